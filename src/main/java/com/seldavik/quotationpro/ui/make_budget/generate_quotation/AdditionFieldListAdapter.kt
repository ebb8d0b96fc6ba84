/*
 * Shows additional form fields in a RecyclerView, one row per field with its label and value, plus
 * a tax line when the field has a tax percentage. updateList replaces the whole list and redraws
 * every row. Row taps go to the ClickListener without the item or its position.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ItemMakeQuotationAdditionFieldListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class AdditionFieldListAdapter(
    private var list: List<AdditionalFormFields>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<AdditionFieldListAdapter.ViewHolder>() {

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemMakeQuotationAdditionFieldListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(var itemBinding: ItemMakeQuotationAdditionFieldListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(additionalFormFields: AdditionalFormFields) {
            val value = additionalFormFields.value

            // A null or non-numeric value falls back to 0.0, so the currency and tax text show
            // zero instead of failing.
            var dataValue = value?.toDoubleOrNull() ?: 0.0

            itemBinding.labelTitle.text = additionalFormFields.label

            // The match ignores case, so a subType such as "CURRENCYTAX" is shown as currency. Any
            // other or null subType shows the raw value text.
            when (additionalFormFields.subType?.lowercase()) {
                "currencyTax".lowercase() -> {
                    itemBinding.labelValue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            dataValue
                        )
                }
                else -> {
                    itemBinding.labelValue.text = additionalFormFields.value
                }
            }

            if (additionalFormFields.taxPercentage != null) {
                itemBinding.llTax.visible()
                itemBinding.labelTaxPercentage.text =
                    "Tax(${additionalFormFields.taxPercentage})"

                // Example: value "200" with taxPercentage "18" gives 18 * 200 / 100 = 36.0. An
                // unparsable percentage gives zero tax, while the label still shows the raw text.
                val taxPercentage =
                    additionalFormFields.taxPercentage?.toFloatOrNull() ?: 0.0f

                val taxAmount = (taxPercentage * dataValue) / 100

                itemBinding.labelTaxAmount.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxAmount
                    )

            } else {
                itemBinding.llTax.gone()
            }
            // The listener is set again on each bind because holders are recycled across
            // positions.
            itemBinding.container.setOnClickListener {
                clickListener.onItemClick()
            }

        }
    }

    /**
     * Swapping the reference and calling notifyDataSetChanged rebinds all rows, with no diffing.
     */
    fun updateList(updatedList: List<AdditionalFormFields>) {
        this.list = updatedList
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun onItemClick()
    }

}
