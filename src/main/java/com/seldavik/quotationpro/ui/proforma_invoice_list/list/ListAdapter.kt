/*
 * Shows proforma invoices with their customers in a RecyclerView, one item_invoice row per entry,
 * and lets the list screen change that list in place. updateList swaps in a new list and rebinds
 * everything. addAll, clearList, deleteItem and updateInvoiceStatus edit the held list and send
 * the matching notifications. Item IDs come from the invoice ID while stable IDs are on, so
 * RecyclerView can keep each view tied to its invoice across changes. Each bound row sends its tap
 * back through InvoiceListener with the whole invoice-and-customer pair.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.databinding.ItemInvoiceBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * The list passed in is kept by reference, not copied, so addAll, clearList and deleteItem also
 * change the caller's list.
 */
class ListAdapter(
    private var list: MutableList<ProformaInvoiceWithCustomer>,
    private val clickListener: InvoiceListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // setHasStableIds throws once the adapter has observers, so it has to run here, before any
        // RecyclerView attaches.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemInvoiceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_invoice, parent, false
        )
        return InvoiceVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InvoiceVH).bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * A row whose invoice is null gets -1.
     */
    override fun getItemId(position: Int): Long = list[position].invoice?.id ?: -1

    fun updateList(invoiceList: MutableList<ProformaInvoiceWithCustomer>) {
        list = invoiceList
        notifyDataSetChanged()
    }

    /**
     * Rows are appended one at a time, and each position is announced as it is added; adding 10
     * invoices to 20 rows reports inserts at 20 through 29.
     */
    fun addAll(invoiceList: MutableList<ProformaInvoiceWithCustomer>) {
        invoiceList.forEach {
            list.add(it)
            notifyItemInserted(list.size - 1)
        }
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {}

    fun removeLoadingFooter() {}

    /**
     * The row is looked up by invoice ID, so an unknown ID changes nothing. After the removal, the
     * rows from the old index on are rebound so they pick up their new positions.
     */
    fun deleteItem(invoiceId: Long) {
        val index = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, list.size)
        }
    }

    /**
     * Sets the status on the held invoice object itself, then rebinds only that row, so bind
     * recomputes its status text and colour.
     */
    fun updateInvoiceStatus(invoiceId: Long, invoiceStatus: String?) {
        val index = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (index != -1) {
            list[index].invoice?.status = invoiceStatus
            notifyItemChanged(index)
        }
    }

    interface InvoiceListener {
        fun onInvoiceClick(invoiceInfo: ProformaInvoiceWithCustomer)
    }

    inner class InvoiceVH(private val itemBinding: ItemInvoiceBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Visibility is set on both branches of each check, because a reused holder still shows
         * the last row's state.
         */
        fun bind(invoiceInfo: ProformaInvoiceWithCustomer) {
            val invoice = invoiceInfo.invoice
            itemBinding.labelInvoiceNo.text = "${invoice?.invoiceNumber}"
            val invoiceStatus = ProformaInvoiceUtils.getInvoiceStatus(invoice)
            if (invoiceStatus == null) {
                itemBinding.cardInvoiceStatus.gone()
            } else {
                itemBinding.cardInvoiceStatus.visible()
                itemBinding.labelInvoiceStatus.text = invoiceStatus
                ProformaInvoiceUtils.getInvoiceStatusColor(itemBinding.cardInvoiceStatus.context, invoice)?.let {
                    itemBinding.cardInvoiceStatus.setCardBackgroundColor(it)
                }
            }

            // The first name shown is the customer's name, else the company name; the second line
            // holds the company name when both exist, else the phone number.
            val customer = invoiceInfo.customer
            // Null and empty names are dropped first. Example: an empty name, company "Acme" and a
            // phone number give names ["Acme"]. Acme heads the row, the phone fills the second
            // line, and the separate phone label is hidden.
            val names = listOfNotNull(customer?.name, customer?.companyName).filter { it.isNotEmpty() }
            itemBinding.labelCustomerName.text = names.firstOrNull()?.titlecaseFirstCharIfItIsLowercase()
            val secondLine = if (names.size > 1) names[1].titlecaseFirstCharIfItIsLowercase() else customer?.phoneNumber
            itemBinding.labelCustomerCompanyName.text = secondLine
            // Invisible rather than gone keeps the label's space in the layout when there is no
            // second line.
            if (secondLine.isNullOrEmpty()) itemBinding.labelCustomerCompanyName.invisible() else itemBinding.labelCustomerCompanyName.visible()
            // The phone gets its own label only when the company name has taken the second line;
            // otherwise it is already shown there or is absent.
            if (names.size > 1 && !customer?.phoneNumber.isNullOrEmpty()) {
                itemBinding.labelCustomerPhone.visible()
                itemBinding.labelCustomerPhone.text = customer?.phoneNumber
            } else {
                itemBinding.labelCustomerPhone.invisible()
            }

            itemBinding.labelInvoiceDate.text = invoice?.invoiceDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"

            // The amount is formatted with the invoice's own currency locale when its settings
            // name one.
            val localeCode = invoice?.invoiceSettings?.takeIf { it.isNotEmpty() }?.let {
                // invoiceSettings is parsed as a JSON object and only its locale_code entry is
                // read; a missing or non-string value counts as no locale.
                Gson().fromJson(it, HashMap<String, Any>().javaClass)["locale_code"] as? String
            }
            // With no invoice, the amount label shows a single space.
            itemBinding.labelInvoiceAmount.text = invoice?.let {
                if (localeCode.isNullOrEmpty()) CurrencyUtils.numberToCurrencyStringWithFraction(it.totalAmount)
                else CurrencyUtils.numberToCurrencyStringWithFraction(it.totalAmount, locale = Locale.forLanguageTag(localeCode))
            } ?: " "

            // The listener captures this row's item, so it is replaced on every bind.
            itemBinding.root.setOnClickListener { clickListener.onInvoiceClick(invoiceInfo) }
        }
    }
}
