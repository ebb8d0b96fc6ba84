/*
 * Shows payment records in a RecyclerView, one inflated row per record, and hands taps on a row's
 * update or remove icon to the ClickListener along with that row's record. The adapter keeps a
 * reference to the list it is given. updateList swaps in a new list and redraws every row.
 * removePaidInfo(paidInfo) deletes the matching record from that list, then notifies the removed
 * position and the rows after it.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemProformaInvoicePaidInfoListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils

class PaidInfoListAdapter(
    private var list: List<ProformaInvoicePaidInfo>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<PaidInfoListAdapter.ViewHolder>() {


    init {
        setHasStableIds(true)
    }

    inner class ViewHolder(var itemBinding: ItemProformaInvoicePaidInfoListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(paidInfo: ProformaInvoicePaidInfo) {

            // A null amount shows a single space instead of a formatted currency string.
            itemBinding.labelPaidAmount.text =
                paidInfo.amount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) }
                    ?: " "

            itemBinding.labelPaidDate.text = paidInfo.date

            itemBinding.labelNote.text = paidInfo.note

            // The lambda captures the record bound at this moment, so a recycled holder reports
            // whichever record it was last bound to.
            itemBinding.imgUpdate.setOnClickListener{
                clickListener.onUpdateClick(paidInfo)
            }

            itemBinding.imgRemove.setOnClickListener{
                clickListener.onRemoveItemClick(paidInfo)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemProformaInvoicePaidInfoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Redraws every row because no per-item difference is computed.
     */
    fun updateList(updatedList: List<ProformaInvoicePaidInfo>) {
        list = updatedList
        notifyDataSetChanged()
    }

    fun removePaidInfo(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, list.size)
    }

    fun updatePaidInfo(position: Int) {
        notifyItemChanged(position)
    }

    fun removePaidInfo(paidInfo: ProformaInvoicePaidInfo) {
        // indexOf uses data-class equality, so the first record with the same amount, note and
        // date is removed; -1 leaves both the list and the views unchanged.
        val position = list.indexOf(paidInfo)
        if (position != -1) {
            (list as MutableList).removeAt(position)
    notifyItemRemoved(position)
    // Rebinds the removed position and everything after it, so the following rows show their
    // shifted entries.
    notifyItemRangeChanged(position, list.size)
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    interface ClickListener {
        fun onUpdateClick(paidInfo: ProformaInvoicePaidInfo)
        fun onRemoveItemClick(paidInfo: ProformaInvoicePaidInfo)
    }
}
