/*
 * This holder binds the numeric row that FormAdapter uses for fields of type NUMERIC. The label
 * becomes the hint and the stored value becomes the text. Each edit is stored back, unparsed, into
 * the list entry at the bound position. The stored watcher lets a rebind remove the earlier one
 * first, so text set while recycling does not update the wrong entry.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemInputNumericBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class NumericViewHolder(
    private val binding: FormItemInputNumericBinding,
) : BaseViewHolder(binding) {
    private var textWatcher: TextWatcher? = null

    override fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>,
    ) {
        super.bind(item, position, elements)
        binding.textInputNumeric.hint = item.label
        textWatcher?.let { binding.inputTextNumeric.removeTextChangedListener(it) }
        // A null value clears the field rather than leaving digits from the row this view showed
        // before.
        binding.inputTextNumeric.text = item.value?.toEditable()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every change, including clearing the field, is written to the model.
                if (s == null) return
                // This writes into the shared list by the position captured at bind, so the
                // adapter's list always mirrors what the field shows.
                elements[position].value = s.toString()
            }
        }
        textWatcher = watcher
        binding.inputTextNumeric.addTextChangedListener(watcher)
    }

    companion object {
        fun create(parent: ViewGroup): NumericViewHolder {
            val binding =
                FormItemInputNumericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NumericViewHolder(
                binding,
            )
        }
    }
}
