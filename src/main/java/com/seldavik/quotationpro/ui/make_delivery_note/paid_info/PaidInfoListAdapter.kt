/*
 * Shows an invoice's paid entries (amount, date and note) in a RecyclerView and passes each row's
 * update and remove taps to a ClickListener. The adapter reads the MutableList it was built with,
 * or the one last given to updateList. removePaidInfo(paidInfo) edits that same list in place,
 * while removePaidInfo(position) and updatePaidInfo only send change notifications.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.paid_info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.databinding.ItemInvoicePaidInfoListBinding
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.utils.CurrencyUtils

class PaidInfoListAdapter(
    private var list: MutableList<InvoicePaidInfo>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<PaidInfoListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    inner class ViewHolder(var itemBinding: ItemInvoicePaidInfoListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(paidInfo: InvoicePaidInfo) {

            // A null amount shows a single space instead of a formatted currency string.
            itemBinding.labelPaidAmount.text =
                paidInfo.amount?.let{ CurrencyUtils.numberToCurrencyStringWithFraction(it)} ?: " "
            itemBinding.labelPaidDate.text = paidInfo.date
            itemBinding.labelNote.text = paidInfo.note

            // The listener captures the paidInfo bound to this row, so a tap reports that object
            // rather than a position.
            itemBinding.imgUpdate.setOnClickListener {
                clickListener.onUpdateClick(paidInfo)
            }

            itemBinding.imgRemove.setOnClickListener {
                clickListener.onRemoveItemClick(paidInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemBinding = ItemInvoicePaidInfoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateList(updatedList: MutableList<InvoicePaidInfo>) {
        list = updatedList
        notifyDataSetChanged()
    }

    /**
     * This does not change the list, so the caller must already have removed the entry. Rows from
     * position onward are then rebound so their contents refresh.
     */
    fun removePaidInfo(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, list.size)
    }

    fun updatePaidInfo(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * indexOf finds the first entry equal to paidInfo and removes only that one. An entry that is
     * not in the list changes nothing.
     */
    fun removePaidInfo(paidInfo: InvoicePaidInfo) {
        val index = list.indexOf(paidInfo)
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, list.size)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface ClickListener {
        fun onRemoveItemClick(paidInfo: InvoicePaidInfo)

        fun onUpdateClick(paidInfo: InvoicePaidInfo)
    }
}
