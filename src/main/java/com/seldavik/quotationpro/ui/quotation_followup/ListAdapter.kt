/*
 * Binds quotation records with their customer and salesperson into list rows, and forwards row
 * taps to a QuotationListener. Each row shows the quotation number, customer lines, dates, amount,
 * salesperson and a coloured status card. The adapter holds the list it is given rather than a
 * copy, so add, addAll, clearList and deleteItem edit the caller's list in place and then send the
 * matching change notice. Row ids come from the quotation id, which lets RecyclerView match rows
 * across full refreshes.
 */
package com.seldavik.quotationpro.ui.quotation_followup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

class ListAdapter(
    private var list: MutableList<QuotationWithCustomer>,
    private val clickListener: QuotationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // This has to run before any observer is registered, which is why it sits in init. From
        // then on RecyclerView matches rows by getItemId.
        setHasStableIds(true)
    }

    inner class QuotationVH(binding: ItemQuotationBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemQuotationBinding = binding

        /**
         * A null record leaves the holder's views as they were from its last use. Otherwise the
         * customer block picks one of five layouts from which of name, company and phone are
         * non-empty. Every branch sets the visibility of all three customer labels, so a recycled
         * row never keeps stale visibility. The branches use invisible, which keeps each label's
         * space.
         */
        fun bind(quotationInfo: QuotationWithCustomer?) {
            quotationInfo?.let {
                itemBinding.labelQuotationNo.text = quotationInfo.quotation?.quotationNumber.toString()
                // When only one of name/company is set, the company label is reused for the phone number
                if (quotationInfo.customer?.name.isNullOrEmpty().not() && quotationInfo.customer?.companyName.isNullOrEmpty().not() && quotationInfo.customer?.phoneNumber.isNullOrEmpty().not()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerPhone.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerPhone.text = quotationInfo.customer?.phoneNumber
                }
                else if (quotationInfo.customer?.name.isNullOrEmpty().not() && quotationInfo.customer?.companyName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                    if (quotationInfo.customer?.phoneNumber.isNullOrEmpty()) {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    } else {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.phoneNumber
                    }
                }
                else if (quotationInfo.customer?.name.isNullOrEmpty() && quotationInfo.customer?.companyName.isNullOrEmpty().not()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                    if (quotationInfo.customer?.phoneNumber.isNullOrEmpty()) {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    } else {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.phoneNumber
                    }
                }
                else if (quotationInfo.customer?.name.isNullOrEmpty().not() && quotationInfo.customer?.companyName.isNullOrEmpty().not()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                    if (quotationInfo.customer?.phoneNumber.isNullOrEmpty()) {
                        itemBinding.labelCustomerPhone.invisible()
                    } else {
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.phoneNumber
                    }
                }
                else {
                    itemBinding.labelCustomerName.invisible()
                    itemBinding.labelCustomerCompanyName.invisible()
                    itemBinding.labelCustomerPhone.invisible()
                }
                // A missing quotation date shows "-", and a null quotation shows a single space in
                // place of the amount.
                itemBinding.labelQuotationDate.text = quotationInfo.quotation?.quotationDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
                itemBinding.labelQuotationAmount.text = quotationInfo.quotation?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it.totalAmount) } ?: " "

                itemBinding.labelSalespersonName.text = quotationInfo.salesperson?.name.toString()
                itemBinding.labelFollowupDateValue.text = quotationInfo.quotation?.followupDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
                // When getQuotationStatus gives null, the card is removed with gone instead of
                // being shown empty. When the color lookup gives null, the card keeps whatever
                // background it already had.
                val invoiceState = QuotationUtils.getQuotationStatus(quotationInfo.quotation?.status)
                if (invoiceState != null) {
                    itemBinding.cardQuotationStatus.visible()
                    itemBinding.labelInvoiceStatus.text = invoiceState
                    val stateColor = QuotationUtils.getQuotationStatusColor(itemBinding.cardQuotationStatus.context, quotationInfo.quotation?.status)
                    if (stateColor != null) {
                        itemBinding.cardQuotationStatus.setCardBackgroundColor(stateColor)
                    }
                } else {
                    itemBinding.cardQuotationStatus.gone()
                }
                // The listener is replaced on every bind, so a recycled row reports the record it
                // shows now rather than the one it held before.
                itemBinding.root.setOnClickListener {
                    clickListener.onQuotationClick(quotationInfo)
                }
            }
        }
    }

    interface QuotationListener {
        fun onQuotationClick(quotationSync: QuotationWithCustomer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_quotation, parent, false
        ) as ItemQuotationBinding
        return QuotationVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates QuotationVH, which is why the cast below holds for
        // every holder.
        val quotationInfo = list[position]
        (holder as QuotationVH).bind(quotationInfo)
    }

    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // A record without a quotation gets -1, the same value as RecyclerView.NO_ID.
        return list[position].quotation?.id ?: -1
    }

    fun addLoadingFooter() {
    }

    fun removeLoadingFooter() {
    }

    fun updateList(quotationList: MutableList<QuotationWithCustomer>) {
        // This swaps in the caller's list reference without copying it. notifyDataSetChanged then
        // rebinds every row, and the stable ids let existing views follow their records.
        list = quotationList
        notifyDataSetChanged()
    }

    /**
     * Each record goes through add, so every insertion is announced separately at its own index.
     */
    fun addAll(quotationList: List<QuotationWithCustomer>) {
        for (result in quotationList) {
            add(result)
        }
    }

    fun add(quotation: QuotationWithCustomer) {
        // The record is appended and announced at the new last index. For example, with 10 rows it
        // appears at position 10.
        list.add(quotation)
        notifyItemInserted(list.size - 1)
    }

    fun clearList() {
        // This clears the same list object the caller passed in, not a private copy.
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * A linear scan finds the first record whose quotation id matches. Nothing changes if no
     * record matches.
     */
    fun deleteItem(quotationId: Long) {
        var index = -1
        var i = 0
        val n = list.size
        while (i < n) {
            if (list[i].quotation?.id == quotationId) {
                index = i
                break
            }
            i++
        }
        if (index != -1) {
            // With 5 rows and a match at index 2, removeAt(2) and notifyItemRemoved(2) run, and
            // then notifyItemRangeChanged(2, 4) rebinds the rows that shifted up.
            list.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, list.size)
        }
    }
}
