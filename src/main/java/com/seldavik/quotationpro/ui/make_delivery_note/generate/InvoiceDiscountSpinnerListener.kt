/*
 * Reacts to the discount-type spinner in the invoice discount sheet. On each selection it compares
 * the chosen label with the localized percentage string and switches the input hint between
 * percentage and flat-amount text. It then clears any typed value and restyles the spinner's
 * displayed item. Strings, colors and the log tag all come from the owning activity.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.util.Log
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
    private val activity: MakeDeliveryNoteActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parentView: AdapterView<*>?,
        selectedView: View?,
        position: Int,
        id: Long
    ) {

        val discountType = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $discountType")
        // The match is on displayed text, so the spinner entry must equal this resource exactly;
        // any other label is treated as a flat amount.
        if (discountType == activity.getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint =
                activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint)
                    .toEditable()
        } else {
            bind.inputDiscount.hint =
                activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                    .toEditable()
        }
        // Cleared on every selection, so a value typed for one discount type does not carry over
        // to the other.
        bind.inputDiscount.text.clear()

        // The first child is the view that shows the current selection; when there is none, the
        // styling is skipped.
        val tv: TextView? = parentView?.getChildAt(0) as TextView?
        tv?.let {
            //set text color
            it.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            //select only one typeface
            TextViewCompat.setTextAppearance(it, R.style.AppFontRegular)
            //set text size
            it.textSize = 16f

        }
    }

    /**
     * Nothing to reset when the selection disappears.
     */
    override fun onNothingSelected(parentView: AdapterView<*>?) {
    }

}
