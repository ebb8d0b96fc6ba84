/*
 * Feeds a RecyclerView with rows that pair an invoice with its customer, each row drawn by the
 * inner InvoiceVH holder from the item_invoice data-binding layout. The adapter keeps one mutable
 * list. updateList swaps that list out, while add, addAll, clearList, deleteItem and
 * updateInvoiceStatus edit it in place, each followed by the matching notify call so the
 * RecyclerView redraws what moved or changed. Rows are found by invoice id, which also serves as
 * the stable item id. Taps on a row go back through the InvoiceListener given at construction.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.databinding.ItemInvoiceBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils.formatWithPattern
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * The list is kept as given, not copied, so add, clearList, deleteItem and updateInvoiceStatus
 * change the caller's own list object.
 */
class ListAdapter(
    private var list: MutableList<InvoiceWithCustomer>,
    private val clickListener: InvoiceListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows across data changes by getItemId rather than by
        // position. The setting has to be made before an observer is registered, which is why it
        // sits in init.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemInvoiceBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_invoice, parent, false
            )
        return InvoiceVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever builds InvoiceVH.
        val invoice = list[position]
        (holder as InvoiceVH).bind(invoice)
    }

    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Uses the invoice id; a row with no invoice gets -1.
        return list[position].invoice?.id ?: -1L
    }

    fun updateList(invoiceList: MutableList<InvoiceWithCustomer>) {
        // Replaces the reference outright, so later edits go to the new list; notifyDataSetChanged
        // rebinds every row because no per-item difference is worked out.
        this.list = invoiceList
        notifyDataSetChanged()
    }

    /**
     * Inserts one item at a time so each gets its own notifyItemInserted; adding three items to a
     * list of five notifies positions 5, 6 and 7.
     */
    fun addAll(invoiceList: List<InvoiceWithCustomer>) {
        invoiceList.forEach {
            add(it)
        }
    }

    fun add(invoice: InvoiceWithCustomer) {
        list.add(invoice)
        // The new item always lands at the end, so its position is the size after adding minus
        // one.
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

    fun deleteItem(invoiceId: Long) {
        // Finds the first row whose invoice has this id; rows with no invoice never match, because
        // a null id is not equal to a Long. An unknown id changes nothing.
        val position = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
            // notifyItemRemoved animates the removal, and the range change then rebinds the rows
            // from that position on, since they have each shifted up by one.
            notifyItemRangeChanged(position, list.size)
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, invoiceStatus: String?) {
        val position = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (position != -1) {
            list[position].let {
                // The status is written into the invoice object already held in the list, so the
                // reassignment puts back the same element. It is notifyItemChanged that makes the
                // row redraw with the new status.
                it.invoice?.status = invoiceStatus
                list[position] = it
            }
            notifyItemChanged(position)
        }
    }

    inner class InvoiceVH(binding: ItemInvoiceBinding) : RecyclerView.ViewHolder(binding.root) {

        var itemBinding: ItemInvoiceBinding = binding

        /**
         * A null item skips the whole body, so the row keeps whatever an earlier bind left in its
         * recycled views.
         */
        fun bind(invoiceInfo: InvoiceWithCustomer?) {
            invoiceInfo?.let { invoice ->
                itemBinding.labelInvoiceNo.text = invoiceInfo.invoice?.invoiceNumber.toString()

                //invoice status
                val invoiceStatus = DeliveryNoteUtils.getInvoiceStatus(invoiceInfo.invoice)

                // When DeliveryNoteUtils returns a status, the status card is shown; when it
                // returns none, the card is hidden with gone, so it takes no space in the row.
                if (invoiceStatus != null) {
                    itemBinding.cardInvoiceStatus.visible()
                    itemBinding.labelInvoiceStatus.text = invoiceStatus

                    val backgroundColor = DeliveryNoteUtils.getInvoiceStatusColor(
                        context = itemBinding.cardInvoiceStatus.context,
                        invoice = invoiceInfo.invoice
                    )

                    // If no color comes back, the card keeps the background it had from its last
                    // bind or from the layout.
                    backgroundColor?.let {
                        itemBinding.cardInvoiceStatus.setCardBackgroundColor(it)
                    }
                } else {
                    itemBinding.cardInvoiceStatus.gone()
                }

                //customer info

                val customer = invoiceInfo.customer

                // Branches are tried in order, so each later case only sees customers that failed
                // the earlier ones. A customer with neither name nor company name falls to the
                // final branch, which hides the customer labels.
                when {
                    //customer name, company name and phone not empty
                    customer?.name.isNullOrEmpty().not()
                            && customer?.companyName.isNullOrEmpty().not()
                            && customer?.phoneNumber.isNullOrEmpty().not() -> {
                        // Each branch sets the visibility of the labels it uses, since a recycled
                        // holder may still carry labels that an earlier row hid.
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerName.text =
                            customer?.name?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text =
                            customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerPhone.text = customer?.phoneNumber
                    }

                    //customer name and company name not empty
                    customer?.name.isNullOrEmpty().not()
                            && customer?.companyName.isNullOrEmpty().not() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerName.text =
                            customer?.name?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text =
                            customer?.companyName?.titlecaseFirstCharIfItIsLowercase()

                        if (customer?.phoneNumber.isNullOrEmpty().not()) {
                            itemBinding.labelCustomerPhone.visible()
                            itemBinding.labelCustomerCompanyName.text = customer?.phoneNumber
                        } else {
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }

                    //customer name not empty, company name empty
                    //phone, if any, is shown in the company name label
                    customer?.name.isNullOrEmpty().not() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text =
                            customer?.name?.titlecaseFirstCharIfItIsLowercase()

                        if (customer?.phoneNumber.isNullOrEmpty().not()) {
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text = customer?.phoneNumber
                        } else {
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }

                    //customer name empty, company name not empty
                    //company name is shown in the name label, phone in the company name label
                    customer?.name.isNullOrEmpty()
                            && customer?.companyName.isNullOrEmpty().not() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text =
                            customer?.companyName?.titlecaseFirstCharIfItIsLowercase()

                        if (customer?.phoneNumber.isNullOrEmpty().not()) {
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text = customer?.phoneNumber
                        } else {
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }

                    else -> {
                        itemBinding.labelCustomerName.invisible()
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                }

                // A missing invoice or date shows a dash.
                itemBinding.labelInvoiceDate.text =
                    invoiceInfo.invoice?.invoiceDate?.formatWithPattern() ?: "-"

                //invoice amount
                val invoiceSettingsJson = invoiceInfo.invoice?.invoiceSettings
                // The invoice settings are held as a JSON object string; it is parsed to pick a
                // locale only when present. Otherwise the total uses the default formatting.
                if (invoiceSettingsJson.isNullOrEmpty().not()) {
                    // The empty HashMap only supplies a runtime class for Gson, which builds its
                    // own map from the JSON.
                    val map = HashMap<String, String>()
                    val invoiceSettings: Map<String, String> =
                        Gson().fromJson(invoiceSettingsJson, map.javaClass)

                    when {
                        // Both keys must exist, but only locale_code is read. Settings
                        // {"language_code":"de","locale_code":"de-DE"} format the total with the
                        // de-DE locale. Settings holding only {"locale_code":"de-DE"}, or an empty
                        // locale_code, fall to the else branch and the default formatting.
                        invoiceSettings.containsKey("language_code")
                                && invoiceSettings.containsKey("locale_code")
                                && invoiceSettings["locale_code"].isNullOrEmpty()
                            .not()
                        -> {
                            // A missing invoice yields a single space instead of an amount; the
                            // same fallback is used in every amount branch.
                            itemBinding.labelInvoiceAmount.text =
                                invoiceInfo.invoice?.let {
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.totalAmount,
                                        locale = Locale.forLanguageTag(invoiceSettings["locale_code"] as String)
                                    )
                                } ?: " "
                        }

                        else -> {
                            itemBinding.labelInvoiceAmount.text =
                                invoiceInfo.invoice?.let {
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.totalAmount
                                    )
                                } ?: " "
                        }
                    }
                } else {
                    itemBinding.labelInvoiceAmount.text =
                        invoiceInfo.invoice?.let {
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                it.totalAmount
                            )
                        } ?: " "
                }
                itemBinding.labelInvoiceAmount.gone()

                // The listener is set again on every bind so a recycled row reports the invoice it
                // now shows, not the one it showed before.
                itemBinding.root.setOnClickListener {
                    clickListener.onInvoiceClick(invoiceInfo)
                }
            }

        }
    }

    /**
     * Implemented by whoever builds the adapter; it receives the whole invoice-with-customer item
     * of the tapped row.
     */
    interface InvoiceListener {
        fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer)
    }
}
