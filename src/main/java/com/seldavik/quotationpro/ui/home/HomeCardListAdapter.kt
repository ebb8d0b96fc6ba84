/*
 * Binds HomeCardItem cards into a RecyclerView, using each item's id as its stable id. updateList
 * swaps in the whole new list and rebinds every row. A card whose feature is disabled or
 * inaccessible stays in the list but is shrunk to zero size and hidden, so row positions still
 * match list indexes. A tap calls the listener with the bound position and item.
 */
package com.seldavik.quotationpro.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.seldavik.quotationpro.databinding.ItemHomeCardBinding
import com.seldavik.quotationpro.utils.extension.gone

class HomeCardListAdapter(
    private var list: List<HomeCardItem>,
    private val listener: (Int, HomeCardItem) -> Unit
) : RecyclerView.Adapter<HomeCardListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    interface ClickListener {
        fun onItemClick(homeCardItem: HomeCardItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHomeCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.bind(position, item)
    }

    override fun getItemId(position: Int): Long {
        // Returns the card's own id for the stable-id lookup. An empty list yields 0 instead of
        // indexing into it.
        return if (list.isNotEmpty()) list[position].id else 0
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(updatedList: List<HomeCardItem>) {
        this.list = updatedList
        notifyDataSetChanged()
    }

    inner class ViewHolder(var itemBinding: ItemHomeCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The size is read once, when the holder is created. A recycled holder that was zeroed for
         * a hidden card can then get its layout size back when it shows an enabled card.
         */
        private val originalWidth = itemBinding.root.layoutParams.width
        private val originalHeight = itemBinding.root.layoutParams.height

        fun bind(position: Int, homeCardItem: HomeCardItem) {

            if (homeCardItem.isFeatureEnabled && homeCardItem.canAccessFeature) {
                val shownParams = itemBinding.root.layoutParams
                shownParams.width = originalWidth
                shownParams.height = originalHeight
                itemBinding.root.layoutParams = shownParams
                itemBinding.root.visibility = View.VISIBLE
                itemBinding.labelTitle.text = homeCardItem.title
                itemBinding.labelSubTitle.text = homeCardItem.subTitle
                itemBinding.imgCardIcon.load(homeCardItem.drawable)
            } else {
                // Width and height are set to zero as well as hiding the view, so a hidden card
                // takes up no space.
                val params = itemBinding.root.layoutParams
                params.height = 0
                params.width = 0
                itemBinding.root.layoutParams = params
                itemBinding.root.gone()
            }

            itemBinding.root.setOnClickListener {
                // This passes the position captured at bind time, not the holder's current adapter
                // position.
                listener(position, homeCardItem)
            }
        }
    }
}
