/*
 * Shows a list of RegionEntity rows in a RecyclerView, each with its name, currency code and a
 * sample amount, and reports a tapped row through ClickListener. When the list is empty,
 * getItemCount reports one row and getItemViewType returns the empty type, so a single
 * EmptyViewHolder is bound and list[0] is never read. updateList and filterList both replace the
 * held list and redraw every row.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemCurrencyCodeBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import java.util.Locale

class CurrencyPickerAdapter(
    private var list: MutableList<RegionEntity>,
    private val clickListener: ClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view types are returned by getItemViewType and switched on in onCreateViewHolder; the
     * empty type applies to the whole list at once, never to a single row.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_EMPTY = 1

    init {
        // Ids come from getItemId, which returns the position, so row 3 has id 3 whichever region
        // is bound there.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding =
                    ItemCurrencyCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            VIEW_TYPE_EMPTY -> {
                val binding =
                    EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemCurrencyCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(list[position])
            is EmptyViewHolder -> holder.bind()
        }
    }

    override fun getItemCount(): Int {
        // An empty list still yields a count of 1 so the placeholder row appears; a list of 5
        // regions yields 5.
        return if (list.isEmpty()) 1 else list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (list.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: MutableList<RegionEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterList: MutableList<RegionEntity>) {
        this.list = filterList
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(var itemBinding: ItemCurrencyCodeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(region: RegionEntity) {
            itemBinding.labelName.text = region.name
            itemBinding.labelCurrency.text = region.currencyCode
            // Only regions with a non-empty locale tag get the sample amount, formatted through
            // CurrencyUtils for that locale; otherwise labelAmount is not set here.
            if (region.locale?.isNotEmpty() == true) {
                itemBinding.labelAmount.text = CurrencyUtils.numberToCurrencyStringByLocale(
                    999999.99,
                    Locale.forLanguageTag(region.locale)
                )
            }
            // The listener captures the region bound at this moment, so a tap reports that region.
            itemBinding.container.setOnClickListener { clickListener.onItemClick(region) }
        }
    }

    interface ClickListener {
        fun onItemClick(region: RegionEntity)
    }

    inner class EmptyViewHolder(var itemBinding: EmptyItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind() {}
    }
}
