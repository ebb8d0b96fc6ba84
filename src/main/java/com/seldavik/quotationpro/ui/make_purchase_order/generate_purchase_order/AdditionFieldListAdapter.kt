/*
 * Shows a list of additional form fields as rows with a label, a value and an optional tax line.
 * The list comes from the constructor or from updateList, and onBindViewHolder hands each entry to
 * ViewHolder.bind to fill the row. A tap on any row calls ClickListener.onItemClick, which
 * receives neither the item nor its position.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ItemMakePurchaseOrderAdditionFieldListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

class AdditionFieldListAdapter(
    private var list: List<AdditionalFormFields>,
    private val clickListener: ClickListener
) :
    RecyclerView.Adapter<AdditionFieldListAdapter.ViewHolder>() {

    init {
        setHasStableIds(false)
    }

    inner class ViewHolder(var itemBinding: ItemMakePurchaseOrderAdditionFieldListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(additionalFormFields: AdditionalFormFields) {
            // A null or non-numeric value becomes 0.0, and this number drives both the currency
            // text and the tax amount.
            val amount = additionalFormFields.value?.toDoubleOrNull() ?: 0.0
            itemBinding.labelTitle.text = additionalFormFields.label
            // The subtype is compared in lower case with Locale.ROOT, so "CurrencyTax" also
            // matches; every other subtype shows the raw value string unformatted.
            if (additionalFormFields.subType?.lowercase(Locale.ROOT) == "currencytax") {
                itemBinding.labelValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    amount
                )
            } else {
                itemBinding.labelValue.text = additionalFormFields.value
            }
            // The tax row is hidden in the else branch because recycled holders may still show it
            // from an earlier item.
            if (additionalFormFields.taxPercentage != null) {
                itemBinding.llTax.visible()
                itemBinding.labelTaxPercentage.text =
                    "Tax(${additionalFormFields.taxPercentage})"
                // Tax amount is percentage times amount over 100, so "18" on a value of "250"
                // gives 45.0; a non-numeric percentage yields 0.
                val addTaxPercentage = additionalFormFields.taxPercentage?.toFloatOrNull() ?: 0.0f
                itemBinding.labelTaxAmount.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        (addTaxPercentage * amount) / 100
                    )
            } else {
                itemBinding.llTax.gone()
            }
            itemBinding.container.setOnClickListener {
                clickListener.onItemClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMakePurchaseOrderAdditionFieldListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(updatedList: List<AdditionalFormFields>) {
        list = updatedList
        // Replacing the reference and calling notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun onItemClick()
    }

}
