/*
 * Handles a choice in the discount sheet's discount-type spinner. It matches the input's hint to
 * the chosen type, clears any typed value, and restyles the spinner's displayed text.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class DiscountTypeSpinnerListener(
    private val bind: DialogSheetProformaInvoiceDiscountBinding,
    private val activity: MakeProformaInvoiceActivity
) : OnItemSelectedListener {
    override fun onItemSelected(
        parentView: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {
        val selectedOptionText = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $selectedOptionText")
        // The selected text is compared with the percentage label, and any other option gets the
        // flat-amount hint.
        if (selectedOptionText == activity.getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint = activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
        } else {
            bind.inputDiscount.hint = activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()
        }
        // Clearing the input means a number typed under the previous discount type is not kept.
        bind.inputDiscount.text?.clear()

        (parentView?.getChildAt(0) as TextView?)?.apply {
            // The spinner's child at index 0 is treated as the view showing the selection. It gets
            // black text, the regular font style and a size of 16sp, and nothing happens if that
            // child is absent.
            setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
