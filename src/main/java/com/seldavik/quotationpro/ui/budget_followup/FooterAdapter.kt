/*
 * Supplies a single footer row whose container is shown or hidden according to isFooterAdded.
 * updateFooter flips that flag and rebinds position 0, so ViewHolder.bind re-reads it; the row
 * itself always exists, and only its contents appear or vanish.
 */
package com.seldavik.quotationpro.ui.budget_followup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    var isFooterAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val binding = ItemFooterBinding
          .inflate(LayoutInflater.from(parent.context), parent, false)
      return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFooterBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                binding.container.gone()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = 1

    /**
     * Shows the footer while more results remain and hides it once the query is exhausted; e.g.
     * passing false leaves a visible container after the rebind.
     */
    fun updateFooter(isQueryExhausted: Boolean) {
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)

    }

}
