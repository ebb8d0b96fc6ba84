/*
 * This holder binds a multi-line text row. It shows the field's label as the hint and the stored
 * value as the text, then copies each edit back into the shared list entry at the bound position.
 * The watcher added last is kept so that a rebind can detach it before new text is set. Otherwise,
 * setting the text would fire the old watcher and overwrite the row bound before, and watchers
 * would pile up on the recycled view.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemInputMultilineBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class MultilineTextViewHolder(
    private val binding: FormItemInputMultilineBinding,
) : BaseViewHolder(binding) {
    /**
     * This holds the watcher attached by the latest bind, and it is null until the first bind.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>,
    ) {
        super.bind(item, position, elements)
        binding.textMultilineInput.hint = item.label
        textWatcher?.let { binding.inputMultilineText.removeTextChangedListener(it) }
        // A null value sets null text, which an EditText shows as empty, so a recycled view does
        // not keep the previous row's text.
        binding.inputMultilineText.text = item.value?.toEditable()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every change, including clearing the field, is written to the model.
                if (s == null) return
                // The position captured at bind decides which entry is written, and that entry is
                // in the list FormAdapter returns from getAdditionFields.
                elements[position].value = s.toString()
            }
        }
        textWatcher = watcher
        binding.inputMultilineText.addTextChangedListener(watcher)
    }

    companion object {
        fun create(parent: ViewGroup): MultilineTextViewHolder {
            val binding =
                FormItemInputMultilineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MultilineTextViewHolder(
                binding,
            )
        }
    }
}
