/*
 * Shows CategoryEntity rows in a RecyclerView, each with a name, an image loaded by Coil, and an
 * edit icon that only admins see. The adapter keeps the current list in a public var. updateList,
 * filterList and clearList each replace the whole list and call notifyDataSetChanged, so every
 * visible row is rebound. Taps on a row or on its edit icon are passed, with the bound category,
 * to the CategoryListener given at construction.
 */
package com.seldavik.quotationpro.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.databinding.ItemCategoryBinding
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import androidx.recyclerview.widget.RecyclerView

class CategoryListAdapter(
    var list: List<CategoryEntity>,
    private val isAdminUser: Boolean,
    val clickListener: CategoryListener
) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows across whole-list refreshes, so category ids need
        // to be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Stable IDs come from the category id; an empty list yields 0
        return if (list.isEmpty()) 0L else list[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCategoryBinding.inflate(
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

    fun updateList(list: List<CategoryEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * This behaves like updateList. The caller passes a list that is already filtered, because
     * nothing is filtered here.
     */
    fun filterList(filterList: List<CategoryEntity>) {
        this.list = filterList
        notifyDataSetChanged()
    }

    fun clearList() {
        // The list becomes a new empty list, so getItemCount returns 0 and no rows are bound.
        list = mutableListOf()
        notifyDataSetChanged()
    }

    inner class ViewHolder(var itemBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(category: CategoryEntity) {
            itemBinding.labelCategoryName.text = category.name
            itemBinding.imgCategory.load(category.image) {
                placeholder(R.drawable.ic_image_placeholder)
                error(R.drawable.ic_image_placeholder)
            }
            // isAdminUser is fixed for the adapter's lifetime, so every row takes the same branch.
            // For non-admins, gone frees the icon's space and the image margins become 0 start,
            // 9dp top, 16dp end and 9dp bottom.
            if (isAdminUser) {
                itemBinding.imgEditIcon.visible()
            } else {
                itemBinding.imgEditIcon.gone()
                val layoutParams = itemBinding.imgCategory.layoutParams as ViewGroup.MarginLayoutParams
                // set margins in pixels
                layoutParams.setMargins(0, 9.dp2px, 16.dp2px, 9.dp2px)
                itemBinding.imgCategory.layoutParams = layoutParams
            }
            // Listeners are reset on each bind so they capture this holder's current category and
            // not the one it held before it was recycled.
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(category)
            }
            itemBinding.container.setOnClickListener {
                clickListener.onItemClick(category)
            }
        }
    }

    interface CategoryListener {
        fun onItemClick(category: CategoryEntity)

        fun onUpdateClick(category: CategoryEntity)
    }
}
