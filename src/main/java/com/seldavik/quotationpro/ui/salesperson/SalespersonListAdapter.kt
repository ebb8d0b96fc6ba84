/*
 * Shows salesperson entities in a RecyclerView, inflating one item binding per row and filling it
 * in the inner view holder. Row taps and edit-icon taps go to the supplied listener with the bound
 * entity. The backing list is replaced whole by updateData, filterList or clearList, each followed
 * by a full refresh. Stable ids come from entity ids, and the status badge's text and color are
 * picked from the admin and deleted flags.
 */
package com.seldavik.quotationpro.ui.salesperson

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ItemSalespersonListBinding
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class SalespersonListAdapter(
        private var context: Context,
        private var list: List<SalespersonEntity>,
        private val clickListener: SalespersonListener
) : RecyclerView.Adapter<SalespersonListAdapter.ViewHolder>() {

    init {
        // With stable ids on, getItemId must give each row a distinct value, so entity ids are
        // expected to be unique within the list.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSalespersonListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // An empty list yields 0; otherwise the entity's own id is used.
        if (list.isEmpty())
            return 0L
        return list[position].id
    }

    /**
     * Admin is checked first, so an entity flagged both admin and deleted shows the admin label; a
     * null flag or any value other than 1 gives no status.
     */
    fun getStatus(salesperson: SalespersonEntity): String? {
        if (salesperson.isAdmin?.toInt() == 1) {
            return "Admin"
        }
        if (salesperson.isDeleted?.toInt() == 1) {
            return "Deacticate"
        }
        return null
    }

    /**
     * Uses the same flag order as getStatus, so the color always matches the label shown.
     */
    fun getStatusColor(salesperson: SalespersonEntity): Int? {
        if (salesperson.isAdmin?.toInt() == 1) {
            return ContextCompat.getColor(context, R.color.salesperson_status_admin)
        }
        if (salesperson.isDeleted?.toInt() == 1) {
            return ContextCompat.getColor(context, R.color.salesperson_status_deactivated)
        }
        return null
    }

    /**
     * Swaps in the new list and redraws every row; filterList below has the same effect.
     */
    fun updateData(list: List<SalespersonEntity>) {
        this.list = list
        notifyDataSetChanged()
    }


    fun filterList(filterList: List<SalespersonEntity>) {
        list = filterList
        notifyDataSetChanged()
    }

    /**
     * Replaces the list with a new empty one, so getItemCount becomes 0.
     */
    fun clearList() {
        list = arrayListOf()
        notifyDataSetChanged()
    }

    inner class ViewHolder(
            var itemBinding: ItemSalespersonListBinding,
    ) :
            RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holders are reused, so both branches of each visibility choice set the view; otherwise a
         * phone label or badge from an earlier row could stay on screen.
         */
        fun bind(salesperson: SalespersonEntity) {
            itemBinding.labelName.text = salesperson.name?.titlecaseFirstCharIfItIsLowercase()
            itemBinding.labelDesignation.text =
                    salesperson.designation?.titlecaseFirstCharIfItIsLowercase()
            itemBinding.labelEmail.text = salesperson.email

            if (!salesperson.phoneNumber.isNullOrEmpty()) {
                itemBinding.labelContactNumber.visible()
                itemBinding.labelContactNumber.text = salesperson.phoneNumber
            } else {
                itemBinding.labelContactNumber.gone()
            }

            // The badge appears only when a status exists; a null status hides the whole badge
            // card.
            getStatus(salesperson)?.let {
                itemBinding.labelStatus.text = it
                getStatusColor(salesperson)?.let { color ->
                    itemBinding.cardStatus.setCardBackgroundColor(color)
                }
                itemBinding.cardStatus.visible()
            } ?: itemBinding.cardStatus.gone()
            // Listeners are set again on every bind so each tap reports the entity currently
            // shown, not one from an earlier binding.
            itemBinding.container.setOnClickListener {
                clickListener.onItemClick(salesperson)
            }

            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(salesperson)
            }
        }
    }

    interface SalespersonListener {
        fun onItemClick(salesperson: SalespersonEntity)
        fun onUpdateClick(salesperson: SalespersonEntity)
    }
}
