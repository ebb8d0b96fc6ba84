/*
 * Reacts to the discount-type spinner in the discount sheet. On each selection it switches the
 * discount input's hint between percentage and flat-amount wording, clears any typed value, and
 * restyles the spinner's shown item. It decides the type by comparing the selected item with a
 * string resource, so the spinner's entries must match those resources.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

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
    private val bind: DialogSheetQuotationDiscountBinding,
    private val activity: MakeBudgetActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parentView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        //user selected discountType

        val discountType = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $discountType")

        // Any item that does not equal the percentage string gets the flat-amount hint.
        if (discountType == activity.getString(R.string.quotation_discount_sheet_discount_type_percentage))
            bind.inputDiscount.hint =
                activity.getString(R.string.quotation_discount_sheet_discount_type_per_hint)
                    .toEditable()
        else
            bind.inputDiscount.hint =
                activity.getString(R.string.quotation_discount_sheet_discount_type_flat_amount_hint)
                    .toEditable()

        // Clearing stops a value typed under one type from being read as the other, for example 10
        // percent becoming a flat amount of 10.
        bind.inputDiscount.text?.clear()

        (parentView?.getChildAt(0) as? TextView)?.let {
            // The spinner's first child, when it is a TextView, gets black text, the regular font
            // style and a 16sp size; if it is absent or another view type, nothing is styled.
            it.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.text_color_black
                )
            )
            TextViewCompat.setTextAppearance(it, R.style.AppFontRegular)
            // The size is set after the text appearance, so 16sp overrides any size the style
            // sets.
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * The hint and input keep their last state here.
     */
    override fun onNothingSelected(parentView: AdapterView<*>?) {
        //called when selection disappears from view
        //e.g. when the adapter becomes empty.
    }
}
