/*
 * A one-row RecyclerView adapter whose row shows its container while more results may follow and
 * hides it once the query is exhausted. Callers change it through updateFooter, which flips the
 * flag and redraws the row.
 */
package com.seldavik.quotationpro.ui.budget_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    /**
     * False until updateFooter is called, so the footer row starts hidden.
     */
    var isFooterAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind()

    override fun getItemCount(): Int {
        // The footer row always exists; only its container's visibility changes, so no item is
        // ever inserted or removed.
        return 1
    }

    inner class ViewHolder(val binding: ItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                binding.container.gone()
            }
        }
    }

    fun updateFooter(isQueryExhausted: Boolean) {
        this.isFooterAdded = !isQueryExhausted
        // Rebinds the single row so bind re-reads the flag; for example, updateFooter(true) sets
        // the flag to false and hides the container.
        notifyItemChanged(0)
    }
}
