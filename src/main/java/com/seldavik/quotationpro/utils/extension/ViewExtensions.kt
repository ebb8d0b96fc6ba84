/*
 * Small view helpers used across screens for visibility, dp conversion, keyboard control, snackbar
 * tweaks and layout placement. The touch handling carries the rules: onDrawableEndClick decides
 * whether a release landed on the end drawable. bindSearchInput builds on it, pairing a text
 * watcher that feeds a filter and toggles a close icon with a tap handler that clears the box.
 */
package com.seldavik.quotationpro.utils.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import java.util.Calendar

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Density-independent pixels to pixels, with the system display density. */
fun Number.getDp2px(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates toward zero: 3 at density 1.5 gives 4.5, returned as 4.
 */
val Number.dp2px: Int
    /**
     * The getter would otherwise compile to getDp2px(Number), the same JVM signature as the
     * function above.
     */
    @JvmName("dp2pxValue") get() = getDp2px()

fun View.snack(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Takes the focus away from the view as well as hiding the keyboard. */
fun View.dismissKeyboard() {
    clearFocus()
    hideKeyboard()
}

fun EditText.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSoftKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

/**
 * Runs [action] when a touch is released over the end compound drawable, set as a relative end or,
 * failing that, as an absolute right drawable.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.onDrawableEndClick(action: () -> Unit) {
    setOnTouchListener { v, event ->
        val relativeEnd = (v as EditText).compoundDrawablesRelative[2]
        val drawableEnd = relativeEnd ?: v.compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_UP && drawableEnd != null) {
            // Example: with a drawable 24 px wide, paddingEnd 16 and a view 300 px wide, endZone
            // is 40, so in left-to-right layout a release counts at x of 260 or more.
            val endZone = drawableEnd.bounds.width() + v.paddingEnd
            // An absolute right drawable always sits on the right, so only a relative end in
            // right-to-left layout is measured from the left edge.
            val touched = if (relativeEnd != null && v.layoutDirection == View.LAYOUT_DIRECTION_RTL) event.x <= endZone
            else event.x >= v.width - endZone
            if (touched) {
                action()
                return@setOnTouchListener true
            }
        }
        // Returning false lets the EditText handle every other touch itself, such as placing the
        // cursor.
        false
    }
}

/**
 * A list screen's search box: each change of text goes to [filter], the close icon shows while there is
 * text, and tapping it clears the text, the focus and the keyboard.
 */
fun EditText.bindSearchInput(filter: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clearing through the close icon also passes through here, so the filter receives an
            // empty string.
            filter(s.toString())
        }

        override fun afterTextChanged(editable: Editable) {
            // A resource id of 0 removes the end drawable, so the close icon is shown only while
            // the text is non-empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (editable.isNotEmpty()) R.drawable.ic_input_close else 0, 0)
        }
    })
    onDrawableEndClick {
        text?.clear()
        clearFocus()
        hideKeyboard()
    }
}

/**
 * DatePicker and Calendar both count months from 0, so month passes straight through, and the time
 * of day stays at the current time.
 */
fun DatePicker.getCalendarObj(): Calendar =
    Calendar.getInstance().apply { set(year, month, dayOfMonth) }

/** Places the view below [other] in a RelativeLayout or ConstraintLayout parent. */
fun View.below(other: View) {
    when (val params = layoutParams) {
        is RelativeLayout.LayoutParams -> params.addRule(RelativeLayout.BELOW, other.id)
        is ConstraintLayout.LayoutParams -> {
            // The existing top-to-top constraint is cleared so the top edge is anchored only to
            // the other view's bottom.
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = other.id
        }
    }
    requestLayout()
}

fun Snackbar.allowInfiniteLines(): Snackbar = apply {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = Int.MAX_VALUE
}

/** Shows [drawable], tinted with [colorTint], before the snackbar's text. */
fun Snackbar.setIcon(drawable: Drawable, colorTint: Int): Snackbar = apply {
    val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) ?: return@apply
    // mutate() gives this drawable its own state, so the tint does not reach other drawables
    // loaded from the same resource.
    drawable.mutate().setTint(colorTint)
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    textView.compoundDrawablePadding = 8.dp2px
}
