/*
 * Shows one footer row whose container is visible or gone depending on a flag held by the adapter.
 * updateFooter sets the flag and rebinds row 0, and the view holder reads the flag each time it
 * binds.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    /**
     * Starts false, so the footer stays gone until updateFooter(false) is called.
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
        return ViewHolder(
            ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // There is exactly one row, so index 0 in updateFooter always refers to the footer.
        return 1
    }

    /**
     * Shows the footer while more results can be loaded;
     * if `isQueryExhausted` is true the footer is hidden.
     */
    fun updateFooter(isQueryExhausted: Boolean) {
        isFooterAdded = !isQueryExhausted
        // Without this rebind, the row already on screen would keep its old visibility.
        notifyItemChanged(0)
    }
}
