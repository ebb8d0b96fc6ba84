/*
 * Reacts to a discount-type pick in the quotation discount sheet: the input hint switches between
 * percentage and flat-amount text, typed input is cleared, and the spinner's shown item is
 * restyled.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class DiscountTypeSpinnerListener(
    private val binding: DialogSheetQuotationDiscountBinding,
    private val activity: MakeQuotationActivity
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(
        parentView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Reads the selection from the spinner in the binding rather than from position; a
        // non-String item would fail this cast.
        val selectedDiscountType = binding.spinnerDiscountType.selectedItem as String

        Log.i(
            activity.TAG,
            "spinnerDiscountType $selectedDiscountType"
        )

        // Compares against the localized label, so any item other than the percentage one gets the
        // flat-amount hint.
        if (selectedDiscountType == activity.getString(R.string.quotation_discount_sheet_discount_type_percentage)) {
            binding.inputDiscount.hint = activity.getString(
                R.string.quotation_discount_sheet_discount_type_per_hint
            ).toEditable()
        } else {
            binding.inputDiscount.hint = activity.getString(
                R.string.quotation_discount_sheet_discount_type_flat_amount_hint
            ).toEditable()
        }
        // Cleared on every pick so a number typed for one type, such as 10, is not read as the
        // other.
        binding.inputDiscount.text.clear()

        // Child 0 of the spinner is its shown item view; it may be absent, hence the nullable
        // cast.
        val textView = parentView?.getChildAt(0) as TextView?
        if (textView != null) {
            textView.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.text_color_black
                )
            )
            TextViewCompat.setTextAppearance(
                textView,
                R.style.AppFontRegular
            )
            // Set after the text appearance so this 16sp size is the one that stays.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }
}
