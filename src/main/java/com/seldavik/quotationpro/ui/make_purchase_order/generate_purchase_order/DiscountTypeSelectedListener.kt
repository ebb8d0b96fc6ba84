/*
 * Reacts when the discount type spinner changes. It sets the input hint to the percentage or flat
 * amount text, clears what was typed and restyles the spinner's displayed text. The dialog binding
 * and the activity are both supplied by the caller.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class DiscountTypeSelectedListener(
    private val bind: DialogSheetPurchaseOrderDiscountBinding,
    private val activity: MakePurchaseOrderActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val discountType = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $discountType")
        // The choice is identified by comparing the selected string with the localized percentage
        // label, so the spinner entries must use these same string resources.
        if (discountType == activity.getString(R.string.purchase_order_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint = activity.getString(R.string.purchase_order_discount_sheet_discount_type_per_hint).toEditable()
        } else {
            bind.inputDiscount.hint = activity.getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount_hint).toEditable()
        }
        // Clearing the input stops a number typed for one discount type from being kept under the
        // other.
        bind.inputDiscount.text.clear()
        (parent?.getChildAt(0) as? TextView)?.let { adapter ->
            adapter.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            // The spinner shows its selection in its first child view, which gets black text, the
            // regular font style and 16sp after every selection.
            TextViewCompat.setTextAppearance(adapter, R.style.AppFontRegular)
            adapter.textSize = 16f
        }
    }

    /**
     * Nothing changes when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
