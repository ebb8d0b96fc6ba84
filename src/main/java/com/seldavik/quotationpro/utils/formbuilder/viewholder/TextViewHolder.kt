/*
 * Binds one form field shown as a single-line text input, with the hint taken from the field's
 * label and the text from its stored value. A text watcher copies every edit back into the
 * elements list at this row's position. The keyboard type switches to decimal numbers for the
 * currency-tax subtype and to capitalised text otherwise.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemInputSingleLineBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class TextViewHolder
    (val binding: FormItemInputSingleLineBinding) :
    BaseViewHolder(binding) {

    // Holds the watcher from the last bind so the next bind can detach it; otherwise a recycled
    // row would keep writing edits into an earlier field's slot.
    private var textWatcher: TextWatcher? = null

    companion object {
        fun create(parent: ViewGroup): TextViewHolder {
            val binding =
                FormItemInputSingleLineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return TextViewHolder(binding)
        }
    }

    override fun bind(item: AdditionalFormFields, position: Int, elements: List<AdditionalFormFields>) {
        super.bind(item, position, elements)
        binding.textInput.hint = item.label
        textWatcher?.let { binding.inputText.removeTextChangedListener(it) }
        // The stored value is set while no watcher is attached, so restoring it is not written
        // back as if it were an edit.
        binding.inputText.text = item.value?.toEditable()
        // The previous watcher is removed before a new one is added on each bind.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every change, including clearing the field, is written to the model.
                if (s != null) {
                    val text = s.toString()
                    elements[position].value = text
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* Not needed */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* Not needed */
            }
        }
        binding.inputText.addTextChangedListener(watcher)
        textWatcher = watcher

        // The subtype is compared in lower case, so "CurrencyTax" and "CURRENCYTAX" both match,
        // and a null subtype falls to text input. Both branches set the type, so a recycled row
        // never keeps the previous field's keyboard.
        if (item.subType?.lowercase() == "currencytax"){
            binding.inputText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }else{
            binding.inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

    }

}
