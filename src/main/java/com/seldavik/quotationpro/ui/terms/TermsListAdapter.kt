/*
 * Shows TermsEntity rows in a RecyclerView in one of three modes fixed at construction. In
 * selection mode, tapping a row toggles its isSelected flag and highlight. Delete mode shows a
 * remove icon. Plain mode passes edit and remove clicks to TermsListener. The list is swapped as a
 * whole by updateList, filterList or clearList, and each is followed by a full refresh.
 */
package com.seldavik.quotationpro.ui.terms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ItemTermAndConditionBinding
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class TermsListAdapter constructor(
    private var context: Context,
    private var list: List<TermsEntity>,
    private val shouldShowSelection: Boolean,
    private val shouldShowDeleteOption: Boolean,
    private val isAdminUser: Boolean,
    private val clickListener: TermsListener
) : RecyclerView.Adapter<TermsListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemBinding = ItemTermAndConditionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        list[position].let { holder.bind(it) }
    }

    override fun getItemCount() = list.size

    /**
     * Stable ids come from entity ids, so ids should be unique within the list. An empty list
     * returns 0 instead of indexing.
     */
    override fun getItemId(position: Int): Long {
        return if (list.isNullOrEmpty())
            0
        else
            list[position].id.toLong()
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, which is the same as
     * filterList.
     */
    fun updateList(list: List<TermsEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun filterList(filterList: List<TermsEntity>) {
        list = filterList
        notifyDataSetChanged()
    }

    fun clearList() {
        list = ArrayList()
        notifyDataSetChanged()
    }

    inner class ViewHolder constructor(var itemBinding: ItemTermAndConditionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(term: TermsEntity) {
            itemBinding.labelTermText.text = term.text

            if (shouldShowSelection) {
                if (term.isSelected) {
                    itemBinding.container.background = ContextCompat.getDrawable(context, R.drawable.list_item_card_highlighted)
                } else {
                    itemBinding.container.background = ContextCompat.getDrawable(context, R.drawable.list_item_card)
                }
            }

            // This block runs after the selection block, so with both flags on, the plain card
            // replaces any highlight.
            if (shouldShowDeleteOption){
                itemBinding.imgEditIcon.gone()
                itemBinding.imgRemoveTerm.visible()

                val params: ViewGroup.MarginLayoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                // The root's layout params must be MarginLayoutParams or this cast throws.
                params.setMargins(0, 9.dp2px, 0, 0)
                itemBinding.root.layoutParams = params
                itemBinding.container.background = ContextCompat.getDrawable(context, R.drawable.list_item_card)
            }

            if (shouldShowSelection) {
                itemBinding.imgEditIcon.gone()
                itemBinding.cbTermSelection.visible()
                itemBinding.cbTermSelection.isChecked = term.isSelected

                // itemView is the binding root, so a checkbox click runs the same toggle as a row
                // tap.
                itemBinding.cbTermSelection.setOnClickListener {
                    itemView.performClick()
                }

                // onItemClick sees the term before isSelected flips. A term reported as false
                // becomes true, then rebinds highlighted and checked.
                itemBinding.root.setOnClickListener { view ->
                    clickListener.onItemClick(term)
                    term.isSelected = !term.isSelected
                    // position is the holder's own position, read when the click happens, not when
                    // the row was bound.
                    notifyItemChanged(position)
                }
            } else {
                itemBinding.imgEditIcon.setOnClickListener {
                    clickListener.onUpdateClick(term)
                }
                itemBinding.imgRemoveTerm.setOnClickListener {
                    clickListener.onDeleteClick(term)
                }
            }

            // Plain mode only: non-admins lose the edit icon and get 5.dp2px vertical padding,
            // while admins get the icon made visible again on every bind.
            if (!shouldShowDeleteOption && !shouldShowSelection){
                if (!isAdminUser){
                    itemBinding.imgEditIcon.gone()
                    itemBinding.llWrapper.setPadding(0, 5.dp2px,0,5.dp2px)
                } else {
                    itemBinding.imgEditIcon.visible()
                }
            }
        }
    }

    interface TermsListener {

        fun onItemClick(term: TermsEntity)

        fun onUpdateClick(term: TermsEntity)

        fun onDeleteClick(term: TermsEntity)

    }
}
