/*
 * A one-row RecyclerView adapter whose footer container is shown or hidden by the isFooterAdded
 * flag; updateFooter sets the flag and rebinds row 0, so bind reads the new value.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter: RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    /**
     * Passing true hides the footer on the next bind, and false shows it.
     */
    fun updateFooter(isQueryExhausted: Boolean) {
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }

    /**
     * The row always exists, even when hidden; only its visibility changes.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val binding = ItemFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Read on each bind through the inner ViewHolder.
     */
    var isFooterAdded :Boolean = false

    inner class ViewHolder: RecyclerView.ViewHolder {
        val binding: ItemFooterBinding
        constructor(binding: ItemFooterBinding): super(binding.root) {
            this.binding = binding
        }
        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                // Using gone means the hidden footer takes no layout space.
                binding.container.gone()
            }
        }
    }
}
