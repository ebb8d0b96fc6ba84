/*
 * Lists a purchase order's log entries as follow-up history rows, with missing values shown as
 * "-". updateList swaps the whole list and redraws everything, while stable ids taken from each
 * log's id let RecyclerView match rows across that redraw.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.databinding.ItemPurchaseOrderFollowupHistoryListBinding
import com.seldavik.quotationpro.utils.DateTimeUtils.formatWithPattern
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase

class FollowupHistoryListAdapter(
    var list: List<PurchaseOrderDetail.PurchaseOrderLogs>,
) : RecyclerView.Adapter<FollowupHistoryListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            itemBinding = ItemPurchaseOrderFollowupHistoryListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binds(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Returns the log's id, falling back to 0 when the id is null or the list is empty.
     */
    override fun getItemId(position: Int): Long {
        return if (list.isEmpty()) 0 else list[position].id ?: 0
    }

    /**
     * setHasStableIds throws once observers are registered, so it must run here before the adapter
     * is attached.
     */
    init {
        setHasStableIds(true)
    }

    fun updateList(list: List<PurchaseOrderDetail.PurchaseOrderLogs>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder constructor(
        var itemBinding: ItemPurchaseOrderFollowupHistoryListBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun binds(purchaseOrderLog: PurchaseOrderDetail.PurchaseOrderLogs) {
            itemBinding.apply {

                // Status is not defaulted, so a null status leaves the label empty instead of
                // showing "-".
                labelStatus.text =purchaseOrderLog.status?.titlecaseFirstCharIfItIsLowercase()
                labelSalespersonName.text= purchaseOrderLog.salesPersonName ?: "-"
                labelLastUpdateDate.text=purchaseOrderLog.updatedAt?.formatWithPattern() ?: "-"
                labelFollowupDate.text= purchaseOrderLog.followupDate?.formatWithPattern() ?: "-"
                // Both null and empty remarks show "-", e.g. "" becomes "-".
                labelRemarks.text=purchaseOrderLog.statusText.takeIf { !it.isNullOrEmpty() } ?: "-"
            }
        }
    }
}
