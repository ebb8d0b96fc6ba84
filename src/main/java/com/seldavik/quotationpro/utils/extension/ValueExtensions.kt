package com.seldavik.quotationpro.utils.extension

import android.content.res.Resources
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigDecimal
import java.util.Locale

fun String?.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this ?: "")

fun Boolean?.nullAsFalse(): Boolean = this ?: false

fun Any?.isNull(): Boolean = this == null

fun Long?.orElse(default: Long): Long = this ?: default

/** The text itself, or [default] when it is null or empty. */
infix fun String?.or(default: String): String = if (isNullOrEmpty()) default else this

/** Null gives an empty string. */
fun String?.titlecaseFirstCharIfItIsLowercase(): String =
    this?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: ""

/**
 * Null and "" fail before the pattern runs.
 */
fun String?.isValidEmail(): Boolean = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** 2.0 gives "2", 2.50 gives "2.5", never an exponent. */
fun Double.convertDoubleToPlainString(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/**
 * BigDecimal.valueOf goes through Double.toString, so 0.1 gives 0.1. It does not give the long
 * binary value that new BigDecimal(0.1) holds.
 */
fun Double.toBigDecimal(): BigDecimal = BigDecimal.valueOf(this)

fun String.toPlainTextBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())

/** The locale the device is set to, not the one the app may have changed to. */
fun getDefaultLocale(): Locale = Resources.getSystem().configuration.locales[0]

/**
 * JvmName keeps the getter from compiling to getDefaultLocale(), the same name as the function
 * above.
 */
val defaultLocale: Locale
    @JvmName("defaultLocaleValue") get() = getDefaultLocale()

/**
 * Makes every underlined part of [text] clickable; [onUnderlineClick] gets the index of the part, counted
 * from the start. The TextView needs a LinkMovementMethod for the clicks to arrive.
 */
fun makeUnderlineClickable(text: CharSequence, onUnderlineClick: (Int) -> Unit): CharSequence {
    // This is a copy, so the spans are added to it and [text] is left unchanged.
    val spannable = SpannableString(text)
    // Sorting by start makes the index follow reading order rather than the order the spans were
    // added in.
    spannable.getSpans(0, spannable.length, UnderlineSpan::class.java)
        .sortedBy { spannable.getSpanStart(it) }
        .forEachIndexed { index, span ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onUnderlineClick(index)
            }, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    return spannable
}
