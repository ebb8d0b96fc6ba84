package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an edit only when the text it leaves is empty or a number from min to max.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Checks the whole text as it would read after the edit: typing "5" after "1" tests 15.
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        // Returning "" rejects the edit. Null keeps it.
        val value = result.toDoubleOrNull() ?: return ""
        return if (value >= min && value <= max) null else ""
    }
}
