/*
 * This is the fallback row for any field that FormAdapter does not map to an input type. It
 * inflates its own layout and sets nothing from the field; it only runs the base bind, which
 * flushes pending data bindings. create inflates without attaching to the parent, because
 * RecyclerView attaches rows itself.
 */
package com.seldavik.quotationpro.utils.formbuilder.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.FormItemEmptyStateViewBinding

class EmptyStateViewHolder(
    private val binding: FormItemEmptyStateViewBinding,
) : BaseViewHolder(binding) {

    override fun bind(
        item: AdditionalFormFields,
        position: Int,
        elements: List<AdditionalFormFields>,
    ) {
        super.bind(item, position, elements)
    }

    companion object {
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            val binding =
                FormItemEmptyStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyStateViewHolder(
                binding,
            )
        }
    }
}
