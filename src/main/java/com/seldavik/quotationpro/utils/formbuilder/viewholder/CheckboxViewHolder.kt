package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemCheckboxBinding
import com.seldavik.quotationpro.utils.CommonUtils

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
        // The previous row's listener is removed first, so restoring the stored "1"/"0" state does
        // not write into that row; each tick is then copied into the model by position.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = CommonUtils.toBool(item.value)
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            elements[position].value = if (checked) "1" else "0"
        }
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
