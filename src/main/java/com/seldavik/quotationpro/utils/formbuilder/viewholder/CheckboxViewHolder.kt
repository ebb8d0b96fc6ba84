package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemCheckboxBinding

/**
 * Row for a checkbox field; the field label becomes the checkbox text.
 */
class CheckboxViewHolder(val binding: FormItemCheckboxBinding) :
    BaseViewHolder(binding) {
    override fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>,
    ) {
        // Runs the shared binding flush before the label is set.
        super.bind(item, position, elements)
        binding.checkbox.text = item.label
    }

    companion object {
        /**
         * Inflates without attaching to the parent, as RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): CheckboxViewHolder {
            val binding =
                FormItemCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckboxViewHolder(
                binding,
            )
        }
    }
}
