/*
 * Shows one footer row while more results can still load and hides it once the query is exhausted;
 * updateFooter sets the shared flag and redraws row 0, which bind then reads.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    var isFooterAdded = false

    inner class ViewHolder(
        val binding: ItemFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                // Hidden branch, reached after updateFooter(true) sets the flag false.
                binding.container.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Always one row, even while hidden, so position 0 is always the footer.
     */
    override fun getItemCount(): Int {
        return 1
    }

    fun updateFooter(isQueryExhausted: Boolean) {
        // Inverted on purpose: an exhausted query (true) hides the footer, false shows it.
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }
}
