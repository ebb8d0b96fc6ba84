/*
 * Binds a mutable list of quotations, each paired with customer and salesperson data, to rows
 * showing number, customer details, dates, amount and a colored status badge, and reports taps
 * through QuotationListener. The list is the adapter's only state: updateList swaps it wholesale,
 * add and addAll append, and clearList and deleteItem remove entries, each followed by the
 * matching notify call so RecyclerView stays in step. Stable ids come from the quotation id so
 * rows can be matched across full refreshes.
 */
package com.seldavik.quotationpro.ui.budget_followup

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils.formatWithPattern
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

/**
 * The list is held by reference and mutated in place by add, clearList and deleteItem.
 */
class ListAdapter(
    private var list: MutableList<QuotationWithCustomer>,
    private val clickListener: QuotationListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids on, getItemId must give each row a distinct value, which it takes from
        // the quotation id.
        setHasStableIds(true) // Enable stable IDs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemQuotationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_quotation,
            parent,
            false
        )
        return QuotationVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        with(holder as QuotationVH) {
            bind(data)
        }
    }

    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Entries whose quotation is null all report -1, so such rows share one id.
        return list[position].quotation?.id ?: -1
    }

    inner class QuotationVH(binding: ItemQuotationBinding): RecyclerView.ViewHolder(binding.root) {
        var itemBinding = binding
        fun bind(quotationInfo: QuotationWithCustomer?) {
            // A null entry skips every assignment, leaving a recycled row showing whatever it last
            // displayed.
            if (quotationInfo != null) {
                val quotation = quotationInfo.quotation
                val customer = quotationInfo.customer
                itemBinding.labelQuotationNo.text = quotation?.quotationNumber.toString()
                // Customer section
                val customerName = customer?.name
                val customerCompany = customer?.companyName
                val customerPhone = customer?.phoneNumber
                // Branches are checked in order and the first match wins, so the layout depends on
                // which of name, company and phone are non-empty.
                when {
                    customerName.isNullOrEmpty().not()
                            && customerCompany.isNullOrEmpty().not()
                            && customerPhone.isNullOrEmpty().not() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerName.text = customerName?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text = customerCompany?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerPhone.text = customerPhone
                    }
                    // Name without company: a present phone moves up into the company label and
                    // the phone label is hidden, e.g. name plus phone "555" shows the name with
                    // "555" beneath it.
                    customerName.isNullOrEmpty().not() && customerCompany.isNullOrEmpty() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text = customerName?.titlecaseFirstCharIfItIsLowercase()
                        if (customerPhone.isNullOrEmpty().not()) {
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text = customerPhone
                        } else {
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }

                    }
                    // Company without name: the company takes the name label's slot, and the phone
                    // shifts up the same way as in the previous branch.
                    customerName.isNullOrEmpty() && customerCompany.isNullOrEmpty().not() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text = customerCompany?.titlecaseFirstCharIfItIsLowercase()
                        if (customerPhone.isNullOrEmpty().not()) {
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text = customerPhone
                        } else {
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }
                    // Reached only when the phone is null or empty, because the first branch
                    // already takes the case with all three present.
                    customerName.isNullOrEmpty().not() && customerCompany.isNullOrEmpty().not() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerName.text = customerName?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text = customerCompany?.titlecaseFirstCharIfItIsLowercase()
                        if (customerPhone.isNullOrEmpty().not()) {
                            itemBinding.labelCustomerPhone.visible()
                            itemBinding.labelCustomerCompanyName.text = customerPhone
                        } else {
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }
                    else -> {
                        // All three empty: the texts are cleared as well as hidden, so a recycled
                        // row keeps no earlier customer's details.
                        itemBinding.labelCustomerName.text = ""
                        itemBinding.labelCustomerCompanyName.text = ""
                        itemBinding.labelCustomerPhone.text = ""
                        itemBinding.labelCustomerName.invisible()
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }

                }
                itemBinding.labelQuotationDate.text = quotation?.quotationDate?.formatWithPattern() ?: "-"
                // A null quotation leaves the amount as a single space rather than a formatted
                // total.
                itemBinding.labelQuotationAmount.text = quotation?.let {
                    CurrencyUtils
                        .numberToCurrencyStringWithFraction(it.totalAmount)
                } ?: " "
                itemBinding.labelSalespersonName.text = quotationInfo.salesperson?.name.toString()
                itemBinding.labelFollowupDateValue.text = quotation?.followupDate?.formatWithPattern() ?: "-"
                // The status is looked up as a JSON object whose "label" and "color" fields drive
                // the badge; optString yields an empty string for a missing key. When no object
                // comes back, the badge card is hidden.
                val invoiceStatusJsonObject = quotation?.status?.let { BudgetUtils.getObjectFromBudgetStatus(it) }
                if (invoiceStatusJsonObject != null) {
                    val invoiceStatus = invoiceStatusJsonObject.optString("label")
                    val invoiceStatusColor = invoiceStatusJsonObject.optString("color")
                    itemBinding.cardQuotationStatus.visible()
                    itemBinding.labelInvoiceStatus.text = invoiceStatus
                    // Color.parseColor throws IllegalArgumentException for a string it can't
                    // parse, including an empty one, and the badge then falls back to 0, a fully
                    // transparent color.
                    itemBinding.cardQuotationStatus.setCardBackgroundColor(
                        try {
                            Color.parseColor(invoiceStatusColor)
                        } catch (e: IllegalArgumentException) {
                            0
                        }
                    )
                } else {
                    itemBinding.cardQuotationStatus.gone()
                }

                // The listener is reattached on every bind so that a recycled row reports the
                // quotation it currently shows.
                itemBinding.root.setOnClickListener {
                    clickListener.onQuotationClick(quotationInfo)
                }

            }
        }

    }

    /**
     * Takes the caller's list by reference rather than copying it, and redraws every row because
     * no per-item diff is computed.
     */
    fun updateList(quotationList: MutableList<QuotationWithCustomer>) {
        list = quotationList
        notifyDataSetChanged()
    }

    /**
     * Appends one at a time through add, so each item gets its own insert notification; e.g. 3
     * existing rows plus 2 new ones notify positions 3 then 4.
     */
    fun addAll(quotationList: MutableList<QuotationWithCustomer>) {
        quotationList.forEach {
            add(it)
        }
    }

    fun add(quotation: QuotationWithCustomer) {
        list.add(quotation)
        notifyItemInserted(list.size - 1)
    }

    fun addLoadingFooter() {

    }

    fun removeLoadingFooter() {

    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Finds the first entry with a matching quotation id, and nothing changes if none matches.
     * After removal, rows from the removed index onward are rebound so their positions refresh;
     * e.g. deleting index 2 of 5 notifies a removal at 2 and a change starting at 2.
     */
    fun deleteItem(quotationId: Long) {
        val index = list.indexOfFirst { it.quotation?.id == quotationId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, list.size)
        }
    }

    /**
     * Implemented by the host to react to a tapped row, and receives the full entry bound to that
     * row.
     */
    interface QuotationListener {
        fun onQuotationClick(quotationSync: QuotationWithCustomer)
    }
}
