/*
 * Shows an invoice's payment records in a RecyclerView and passes edit and delete taps to a
 * ClickListener. The adapter works on the list it is given, by reference. updateList swaps in a
 * new list and redraws every row. removePaidInfo(paidInfo) removes the entry itself, while
 * removePaidInfo(position) and updatePaidInfo only notify, so the caller must already have changed
 * the list.
 */
package com.seldavik.quotationpro.ui.make_invoice.paid_info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.databinding.ItemInvoicePaidInfoListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils

class PaidInfoListAdapter(
    private var list: MutableList<InvoicePaidInfo>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<PaidInfoListAdapter.ViewHolder>() {

    init {
        // With stable ids turned on, each row's id comes from getItemId, which is simply the row's
        // position.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInvoicePaidInfoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = list[position]
        holder.bind(payment)
    }

    override fun getItemCount(): Int = list.size

    fun updateList(updatedList: MutableList<InvoicePaidInfo>) {
        list = updatedList
        notifyDataSetChanged()
    }

    fun removePaidInfo(position: Int) {
        notifyItemRemoved(position)
        // The range change rebinds the rows that follow, because their positions have moved down
        // by one.
        notifyItemRangeChanged(position, list.size)
    }

    fun updatePaidInfo(position: Int) {
        notifyItemChanged(position)
    }

    fun removePaidInfo(paidInfo: InvoicePaidInfo) {
        // indexOf matches by equals, so the first equal entry is removed, and a missing entry
        // changes nothing.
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

    inner class ViewHolder(var itemBinding: ItemInvoicePaidInfoListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(paidInfo: InvoicePaidInfo) {
            // A null amount is shown as a single space.
            itemBinding.labelPaidAmount.text = paidInfo.amount?.let {
                CurrencyUtils.numberToCurrencyStringWithFraction(it)
            } ?: " "
            itemBinding.labelPaidDate.text = paidInfo.date
            itemBinding.labelNote.text = paidInfo.note

            // Listeners are set again on every bind, so a recycled row reports the payment it now
            // shows.
            itemBinding.imgUpdate.setOnClickListener { clickListener.onUpdateClick(paidInfo) }
            itemBinding.imgRemove.setOnClickListener { clickListener.onRemoveItemClick(paidInfo) }
        }
    }

    interface ClickListener {
        fun onRemoveItemClick(paidInfo: InvoicePaidInfo)
        fun onUpdateClick(paidInfo: InvoicePaidInfo)
    }

}
