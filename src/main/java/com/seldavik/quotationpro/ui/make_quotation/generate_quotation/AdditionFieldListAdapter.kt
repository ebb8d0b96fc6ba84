/*
 * RecyclerView adapter that shows additional quotation form fields, each row with a label, a value
 * and an optional tax line. The value is formatted as currency only when the sub type is
 * currencytax. The tax amount is derived from the field's tax percentage and its numeric value.
 * updateList swaps in a whole new list and redraws everything. Every row click goes to one
 * listener callback that receives no item or position.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ItemMakeQuotationAdditionFieldListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import kotlin.text.toDoubleOrNull
import kotlin.text.toFloatOrNull

class AdditionFieldListAdapter(
    private var list: List<AdditionalFormFields>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<AdditionFieldListAdapter.ViewHolder>() {

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMakeQuotationAdditionFieldListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the given list reference as is and rebinds all rows, since no per-item change
     * notifications are computed.
     */
    fun updateList(updatedList: List<AdditionalFormFields>) {
        this.list = updatedList
        notifyDataSetChanged()
    }

    inner class ViewHolder(var itemBinding: ItemMakeQuotationAdditionFieldListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(additionalFormFields: AdditionalFormFields) = with(itemBinding) {
            // A missing or non-numeric value becomes 0.0, so the currency text and the tax amount
            // show zero instead of failing.
            val amount =additionalFormFields.value?.toDoubleOrNull() ?: 0.0

            labelTitle.text = additionalFormFields.label

            // The sub type is lowercased, so it is compared against the lowercase form
            when(additionalFormFields.subType?.lowercase()){
                "currencytax" ->{
                    labelValue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(amount)
                }else->{
                    labelValue.text = additionalFormFields.value
                }
            }
            val taxPercentage = additionalFormFields.taxPercentage
            // Only the exact string "0" hides the tax row; a value such as "0.0" still shows it,
            // with a zero amount.
            if (!taxPercentage.isNullOrEmpty() && taxPercentage != "0") {
                llTax.visible()

                labelTaxPercentage.text = "Tax(${additionalFormFields.taxPercentage})"

                // Computes percentage × amount / 100. For example, "18" on a value of "200" gives
                // 36.0. An unparsable percentage counts as 0.
                labelTaxAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    ((taxPercentage.toFloatOrNull()
                        ?: 0F) * amount) / 100
                )
            } else {
                // A recycled holder may have shown the tax row for an earlier item, so it must be
                // hidden explicitly here.
                llTax.gone()
            }

            // The listener is set again on each bind.
            container.setOnClickListener {
                clickListener.onItemClick()
            }
        }
    }

    interface ClickListener {
        fun onItemClick()
    }
}
