/*
 * Shows invoices, each with its customer, in a RecyclerView and keeps the rows in step with
 * changes made elsewhere. The adapter holds a mutable list that onBindViewHolder reads by
 * position. Each mutating method first changes that list and then sends the matching notify call,
 * so RecyclerView redraws only the affected rows. Each row is an InvoiceVH whose bind fills the
 * status, customer, date and amount views from one InvoiceWithCustomer and sends taps to the
 * InvoiceListener given to the constructor. Amounts use a locale read from the invoice's JSON
 * settings when one is stored there.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.databinding.ItemInvoiceBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * The list passed in is kept by reference, not copied, so add, clearList and deleteItem also
 * change the caller's list. updateList swaps in a new reference the same way.
 */
class ListAdapter(
    private var list: MutableList<InvoiceWithCustomer>,
    private val clickListener: InvoiceListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows by getItemId rather than by position alone, so
        // getItemId must return the same id for the same invoice on every call.
        setHasStableIds(true)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemInvoiceBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_invoice,
            parent,
            false,
        )
        return InvoiceVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val invoiceInfo = list[position]
        // The cast holds because onCreateViewHolder creates nothing but InvoiceVH.
        val viewHolder: InvoiceVH = holder as InvoiceVH
        viewHolder.bind(invoiceInfo)
    }

    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Uses the invoice's database id and falls back to -1 when the row has no invoice.
        return list[position].invoice?.id ?: -1
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item change information is
     * available here.
     */
    fun updateList(invoiceList: MutableList<InvoiceWithCustomer>) {
        list = invoiceList
        notifyDataSetChanged()
    }

    fun addAll(invoiceList: MutableList<InvoiceWithCustomer>) {
        invoiceList.forEach(this::add)
    }

    fun add(invoice: InvoiceWithCustomer) {
        list.add(invoice)
        // The item is appended, so the inserted position is the last index. For example, a list
        // growing from 3 to 4 items notifies position 3.
        notifyItemInserted(list.size - 1)
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
    }

    fun removeLoadingFooter() {
    }

    /**
     * Removes only the first row whose invoice id matches, and an unknown id does nothing. After
     * the removal notice, the rows from that index onward are told to rebind.
     */
    fun deleteItem(invoiceId: Long) {
        val index = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (index != -1) {
            list.removeAt(index)
            this.notifyItemRemoved(index)
            this.notifyItemRangeChanged(index, list.size)
        }
    }
    fun updateInvoiceStatus(invoiceId: Long, invoiceStatus: String?) {
        // Rows with no invoice never match, because their null id is never equal to invoiceId, so
        // the invoice found below is non-null.
        val index = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (index != -1) {
            val invoiceInfo = list[index]
            // The status is changed on the stored invoice object itself. notifyItemChanged then
            // makes bind recompute the status label and the card colour from it.
            invoiceInfo.invoice?.status = invoiceStatus
            list[index] = invoiceInfo
            this.notifyItemChanged(index)
        }
    }

    /**
     * Set on every bind, so a tap reports the item the row currently shows.
     */
    interface InvoiceListener {
        fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer)
    }

    inner class InvoiceVH(binding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemInvoiceBinding = binding
        fun bind(invoiceInfo: InvoiceWithCustomer?) {
            // A null invoiceInfo leaves the row's views as they were from their previous bind.
            invoiceInfo?.let {
                itemBinding.labelInvoiceNo.text = "${invoiceInfo.invoice?.invoiceNumber}"
            val invoiceStatus = InvoiceUtils.getInvoiceStatus( invoiceInfo.invoice)
                // The status card is removed from the layout when InvoiceUtils gives no status
                // text for this invoice.
                if (invoiceStatus==null){
                    itemBinding.cardInvoiceStatus.gone()
                }else{
                    itemBinding.cardInvoiceStatus.visible()
                    itemBinding.labelInvoiceStatus.text = invoiceStatus
                    val color= InvoiceUtils.getInvoiceStatusColor(itemBinding.cardInvoiceStatus.context,invoiceInfo.invoice)
                    // A null colour leaves the card's current background unchanged.
                    color?.let {
                        itemBinding.cardInvoiceStatus.setCardBackgroundColor(it)
                    }
                }

                val customerInfo = invoiceInfo.customer
                // When only one of name / company name is present, the phone number takes the company name slot
                when {
                    // All three fields are present, so each label shows its own value.
                    !(customerInfo?.name.isNullOrEmpty()) && !(customerInfo?.companyName.isNullOrEmpty()) && !(customerInfo?.phoneNumber.isNullOrEmpty()) -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerName.text = customerInfo?.name?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text = customerInfo?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerPhone.text = customerInfo?.phoneNumber

                    }
                    // Name without a company name: a phone number, when present, is moved into the
                    // company label and the phone label stays hidden.
                    !(customerInfo?.name.isNullOrEmpty()) && customerInfo?.companyName.isNullOrEmpty() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text = customerInfo?.name?.titlecaseFirstCharIfItIsLowercase()
                        if(customerInfo?.phoneNumber.isNullOrEmpty()){
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }else{
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text = customerInfo?.phoneNumber
                        }
                    }
                    // Company name without a personal name: the company name takes the name label,
                    // and the phone number again fills the company label.
                    customerInfo?.name.isNullOrEmpty() && !(customerInfo?.companyName.isNullOrEmpty()) -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text = customerInfo?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        if(customerInfo?.phoneNumber.isNullOrEmpty()){
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }else{
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text = customerInfo?.phoneNumber
                        }
                    }
                    // Reached only when the phone is null or empty, because the first branch
                    // already takes the case with a name, a company name and a phone. The phone
                    // label therefore ends up hidden.
                    !(customerInfo?.name.isNullOrEmpty()) && !(customerInfo?.companyName.isNullOrEmpty()) -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerName.text = customerInfo?.name?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text = customerInfo?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        if(customerInfo?.phoneNumber.isNullOrEmpty()){
                            itemBinding.labelCustomerPhone.invisible()
                        }else{
                            itemBinding.labelCustomerPhone.visible()
                            itemBinding.labelCustomerCompanyName.text = customerInfo?.phoneNumber
                        }
                    }
                    else -> {
                        // Neither a name nor a company name is present. Every branch sets the
                        // visibility of all three labels, because a recycled view keeps the state
                        // from its previous item.
                        itemBinding.labelCustomerName.invisible()
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                }
                // Shows "-" when there is no invoice or no invoice date.
                itemBinding.labelInvoiceDate.text = invoiceInfo.invoice?.let {
                    it.invoiceDate?.let { date -> DateTimeUtils.formatWithPattern(date) }
                } ?: "-"

                // The amount uses a locale only when the settings JSON has both "language_code"
                // and "locale_code" and locale_code is a non-empty string. Every other case uses
                // CurrencyUtils' default formatting.
                if (!invoiceInfo.invoice?.invoiceSettings.isNullOrEmpty()) {
                    if (invoiceInfo.invoice?.invoiceSettings?.let {
                            val map: MutableMap<String?, Any?> = HashMap()
                            val gson = Gson()
                            // This first parse only checks that both keys exist. The settings are
                            // parsed again below to read the value.
                            val settings = gson.fromJson(it, map.javaClass) as Map<String?, *>
                            settings.containsKey("language_code") && settings.containsKey("locale_code")
                        } == true) {
                        val settings = invoiceInfo.invoice?.invoiceSettings?.let {
                            val map: MutableMap<String, Any> = HashMap()
                            val gson = Gson()
                            val invoiceSettings: Map<String, Any> =
                                gson.fromJson<Map<String, Any>>(it, map.javaClass)
                            invoiceSettings
                        }

                        // Locale.forLanguageTag turns a language tag such as "en-US" into the
                        // Locale passed to the currency formatter.
                        itemBinding.labelInvoiceAmount.text =
                            if (settings?.containsKey("locale_code") == true && !(settings["locale_code"] as String?)
                                    .isNullOrEmpty()
                            ) {
                                // A missing invoice gives a single space instead of an amount,
                                // here and in the fallbacks below.
                                invoiceInfo.invoice?.let {
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.totalAmount,
                                        locale = Locale.forLanguageTag(settings.get("locale_code") as String)
                                    )
                                } ?: " "
                            } else invoiceInfo.invoice?.let {
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it.totalAmount
                                )
                            } ?: " "

                    } else {
                        // Settings exist but lack one of the two keys, so the default formatting
                        // is used.
                        itemBinding.labelInvoiceAmount.text = invoiceInfo.invoice?.let {
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                it.totalAmount
                            )
                        } ?: " "

                    }

                } else {
                    // No settings are stored, so the default formatting is used.
                    itemBinding.labelInvoiceAmount.text = invoiceInfo.invoice?.let {
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            it.totalAmount
                        )
                    } ?: " "

                }
                // The listener is replaced on each bind, so a recycled view reports the invoice it
                // currently shows and not an earlier one.
                itemBinding.root.setOnClickListener {
                    clickListener.onInvoiceClick(
                        invoiceInfo
                    )
                }
            }
        }
    }

}
