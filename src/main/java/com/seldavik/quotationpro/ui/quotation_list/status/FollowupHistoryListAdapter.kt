/*
 * Binds quotation logs to follow-up history rows and shows "-" for any missing salesperson, date
 * or remark. Row ids come from each log's id for stable-id handling. updateList replaces the whole
 * list reference and refreshes every row.
 */
package com.seldavik.quotationpro.ui.quotation_list.status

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
        // With stable ids on, getItemId is used to match rows across refreshes.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemFollowupHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binds(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Logs with a null id all report 0L.
     */
    override fun getItemId(position: Int) =
        if (list.isEmpty()) 0L else (list[position].id ?: 0L)

    /**
     * Keeps the caller's list reference without copying it. notifyDataSetChanged then rebinds
     * every visible row.
     */
    fun updateList(list: List<QuotationDetail.QuotationLogs>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(var itemBinding: ItemFollowupHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun binds(quotationLog: QuotationDetail.QuotationLogs) {
            // A null status sets null text, so the label shows nothing instead of "-".
            itemBinding.labelStatus.text =
                quotationLog.status?.titlecaseFirstCharIfItIsLowercase()

            itemBinding.labelSalespersonName.text = quotationLog.salesPersonName ?: "-"
            itemBinding.labelLastUpdateDate.text =
                quotationLog.updatedAt?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
            itemBinding.labelFollowupDate.text =
                quotationLog.followupDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"

            // Unlike the other fields, an empty string here also shows "-". For example,
            // statusText "" becomes "-".
            itemBinding.labelRemarks.text =
                if (quotationLog.statusText.isNullOrEmpty()) "-" else quotationLog.statusText
        }
    }
}
