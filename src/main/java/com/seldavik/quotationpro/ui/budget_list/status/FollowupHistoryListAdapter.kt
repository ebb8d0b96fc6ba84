/*
 * Shows a quotation's follow-up log entries as RecyclerView rows. Each row is inflated from the
 * item binding and filled by the view holder from one log entry, with missing values shown as a
 * dash. The list is held by reference and is replaced whole through updateList, which redraws
 * every row.
 */
package com.seldavik.quotationpro.ui.budget_list.status

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ItemFollowupHistoryBinding
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase

class FollowupHistoryListAdapter(var list: List<QuotationDetail.QuotationLogs>) :
        RecyclerView.Adapter<FollowupHistoryListAdapter.ViewHolder>() {

    init {
        // Stable ids let RecyclerView keep row views matched to log entries across the full redraw
        // in updateList, using the ids from getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ItemFollowupHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binds(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the log entry's own id as the stable id, and an entry with no id gets 0.
        return if (list.isEmpty()) 0L else list[position].id ?: 0L
    }

    inner class ViewHolder(var itemBinding: ItemFollowupHistoryBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        fun binds(quotationLog: QuotationDetail.QuotationLogs) {
            // A null status sets null text, which leaves the label blank instead of showing a
            // dash.
            itemBinding.labelStatus.text =
                    quotationLog.status?.titlecaseFirstCharIfItIsLowercase()
            itemBinding.labelSalespersonName.text =
                    quotationLog.salesPersonName ?: "-"
            itemBinding.labelLastUpdateDate.text =
                    quotationLog.updatedAt?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
            itemBinding.labelFollowupDate.text =
                    quotationLog.followupDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
            itemBinding.labelRemarks.text =
                    quotationLog.statusText.takeIf { it?.isNotEmpty() == true } ?: "-"
        }
    }

    fun updateList(list: List<QuotationDetail.QuotationLogs>) {
        this.list = list
        notifyDataSetChanged()
    }

}
