/*
 * Shows a single footer row whose container is visible only while the query is not exhausted.
 * updateFooter sets the shared isFooterAdded flag and rebinds position 0, so ViewHolder.bind reads
 * the new value.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    var isFooterAdded: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemFooterBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The row always exists, even when the footer is hidden; bind hides or shows the container
     * inside it instead of removing the row.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    inner class ViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                binding.container.gone()
            }
        }
    }

    fun updateFooter(isQueryExhausted: Boolean){
        // The flag is the inverse of the argument: an exhausted query (true) hides the footer, and
        // false shows it.
        isFooterAdded = isQueryExhausted == false
        notifyItemChanged(0)
    }
}
