/*
 * Shows one footer row whose container is made visible or gone by a flag; updateFooter sets that
 * flag from whether the query is exhausted and re-binds row 0.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {
    var isFooterAdded: Boolean = false

    fun updateFooter(isQueryExhausted: Boolean) {
        // Inverted, so an exhausted query hides the footer and any other query shows it.
        isFooterAdded = !isQueryExhausted
        // The flag is only read during binding, so without this notify the row keeps its old
        // visibility.
        notifyItemChanged(0)
    }

    /**
     * The row always exists; hiding it changes visibility instead of removing the item.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FooterAdapter.ViewHolder {
        val binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FooterAdapter.ViewHolder, position: Int) {
        holder.bind()
    }

    inner class ViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
                if (isFooterAdded) binding.container.visible() else binding.container.gone()

        }
    }
}
