/*
 * Shows one footer row whose container is visible only while more results can still be loaded. The
 * caller reports whether the query is exhausted through updateFooter, which stores the inverse in
 * isFooterAdded and asks for position 0 to be rebound. bind then reads that shared flag on each
 * rebind.
 */
package com.seldavik.quotationpro.ui.quotation_followup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {
    /**
     * Read on every bind. It is set only through updateFooter, which stores the inverse of the
     * exhausted flag.
     */
    var isFooterAdded = false

    inner class ViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                binding.container.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun updateFooter(isQueryExhausted: Boolean) {
        // updateFooter(true) stores false, so the next bind hides the container with gone, which
        // also frees its space.
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }
}
