/*
 * Reacts to a discount-type choice in the invoice discount sheet. It switches the input hint
 * between the percentage and flat-amount texts, clears any discount already typed, and restyles
 * the spinner's shown item.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class InvoiceDiscountSpinnerListener(
    private val bind: DialogSheetInvoiceDiscountBinding,
    private val activity: MakeInvoiceActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parentView: AdapterView<*>?,
        selectedView: View?,
        position: Int,
        id: Long
    ) {

        // The choice is read from the spinner's selected item rather than from position and
        // compared with the percentage string. Any other value is treated as a flat amount.
        val discountType = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $discountType")

        if (discountType == activity.getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint =
                activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint)
                    .toEditable()
        } else {
            bind.inputDiscount.hint =
                activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                    .toEditable()
        }

        // Clearing on every selection stops a value typed for one discount type from being read as
        // the other.
        bind.inputDiscount.text.clear()

        // Child 0 is taken as the shown selection, and restyling is skipped when there is no
        // child.
        val textView = parentView?.getChildAt(0) as TextView?
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(textView, R.style.AppFontRegular)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {


    }
}
