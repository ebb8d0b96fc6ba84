package com.seldavik.quotationpro.utils.formbuilder.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields

/**
 * Common holder for form rows; subclasses call super.bind before setting their own views.
 */
open class BaseViewHolder(
    private val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds data from the [item] to adequate view elements in item layout.
     *
     * @param position adapter position
     * @param elements data source of the list
     */
    open fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>,
    ) {
        val isTextView = this is TextViewHolder
        // Forces pending data binding changes onto the views now, so the row is measured with
        // current values during this bind pass.
        binding.executePendingBindings()
    }
}
