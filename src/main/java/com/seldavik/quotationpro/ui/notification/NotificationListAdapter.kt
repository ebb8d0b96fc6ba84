/*
 * Binds NotificationEntity items to rows that show each notification's message. The list starts as
 * the one given to the constructor and is replaced whole by updateList, which redraws every row.
 * Row ids come from each entity's id.
 */
package com.seldavik.quotationpro.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.databinding.ItemNotificationBinding

class NotificationListAdapter(private var list: List<NotificationEntity>) :
    RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    init {
        // With stable ids, RecyclerView matches rows by getItemId across a full
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    inner class ViewHolder(var itemBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(notification: NotificationEntity) {
            itemBinding.tvNotificationMessage.text = notification.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemId(position: Int): Long {
        // The empty check returns 0 instead of indexing into an empty list.
        return if (list.isEmpty()) 0L else list[position].id
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(updatedList: List<NotificationEntity>) {
        list = updatedList
        // The new list is swapped in without diffing, so every row is rebound.
        notifyDataSetChanged()
    }
}
