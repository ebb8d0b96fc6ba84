/*
 * Binds one form field shown as a dropdown: the text field shows the current value, and tapping it
 * opens the spinner, whose options come from the field's option list. Each bind rebuilds the
 * adapter and restores the stored value as the spinner's selection. It then installs a listener
 * that writes each pick back into the elements list and the text field.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemSpinnerDropdownBinding
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.toEditable

class SpinnerViewHolder
    (val binding: FormItemSpinnerDropdownBinding) :
    BaseViewHolder(binding) {

    // Rebuilt on every bind from the current item's options, so a recycled row does not keep the
    // previous field's list.
    private var dataAdapter: NoPaddingArrayAdapter<String>? = null

    companion object {
        fun create(parent: ViewGroup): SpinnerViewHolder {
            val binding = FormItemSpinnerDropdownBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SpinnerViewHolder(binding)
        }
    }

    override fun bind(item: AdditionalFormFields, position: Int, elements: List<AdditionalFormFields>) {
        super.bind(item, position, elements)
        binding.textInput.hint = item.label
        binding.inputText.setOnClickListener {
            binding.spinner.performClick()
        }
        dataAdapter = NoPaddingArrayAdapter(
            binding.spinner.context,
            android.R.layout.simple_list_item_1,
            item.spinnerOptions ?: arrayListOf()
        )
        binding.spinner.adapter = dataAdapter
        // Maps the stored value to its option index. For example, options ["A","B"] with value "B"
        // give 1. A null value, null options or a value not in the list give -1, and then no
        // selection is set here.
        val storedIndex = item.value?.let { item.spinnerOptions?.indexOf(it) } ?: -1
        if (storedIndex >= 0) {
            // The animate form skips CustomSpinner's immediate callback, which on a recycled row
            // would reach the previous row's listener.
            binding.spinner.setSelection(storedIndex, false)
        }
        binding.inputText.text = item.value?.toEditable()
        // Installed only after the stored selection and text are restored. Each callback reads the
        // spinner's current item as a String, which holds because the adapter is built from
        // strings.
        binding.spinner.setOnItemSelectedEvenIfUnchangedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val selectedItemText = binding.spinner.selectedItem as String
                // Writes into the shared elements list at this row's position, so the choice is
                // kept in the model rather than only in the recycled view.
                elements[position].value = selectedItemText
                binding.inputText.setText(selectedItemText)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Not selected
            }
        })


    }

}
