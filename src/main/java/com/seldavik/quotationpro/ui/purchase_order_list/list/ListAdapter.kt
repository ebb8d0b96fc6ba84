/*
 * Shows purchase orders, each with its customer and salesperson, in a RecyclerView, and lets the
 * list screen change that list in place. updateList replaces the held list and rebinds everything.
 * addAll, clearList, deleteItem and updateStatus edit the held list and send the matching
 * notifications. Item IDs come from the purchase order ID under stable IDs, so RecyclerView can
 * match rows to orders across changes. Each bound row sends its tap back through
 * PurchaseOrderListener.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * Purchase orders are quotation records, so each row uses the quotation item layout.
 */
class ListAdapter(
    private var purchaseOrderList: MutableList<PurchaseOrderWithCustomer>,
    private val listener: PurchaseOrderListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // setHasStableIds throws once the adapter has observers, so it stays in init, before any
        // RecyclerView attaches.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemQuotationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_quotation, parent, false
        )
        return PurchaseOrderVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PurchaseOrderVH).bind(purchaseOrderList[position])
    }

    override fun getItemCount(): Int = purchaseOrderList.size

    /**
     * A row whose purchase order is null gets -1.
     */
    override fun getItemId(position: Int): Long = purchaseOrderList[position].purchaseOrder?.id ?: -1

    /**
     * The given list is kept by reference, so later addAll, clearList and deleteItem calls also
     * change the caller's list.
     */
    fun updateList(list: MutableList<PurchaseOrderWithCustomer>) {
        purchaseOrderList = list
        notifyDataSetChanged()
    }

    /**
     * Rows are appended and announced one by one; adding 10 orders to 30 rows reports inserts at
     * 30 through 39.
     */
    fun addAll(list: MutableList<PurchaseOrderWithCustomer>) {
        list.forEach {
            purchaseOrderList.add(it)
            notifyItemInserted(purchaseOrderList.size - 1)
        }
    }

    fun clearList() {
        purchaseOrderList.clear()
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {}

    fun removeLoadingFooter() {}

    /**
     * An unknown ID is ignored. Otherwise the row is removed and the rows from its old index on
     * are rebound with their new positions.
     */
    fun deleteItem(purchaseOrderId: Long) {
        val index = purchaseOrderList.indexOfFirst { it.purchaseOrder?.id == purchaseOrderId }
        if (index != -1) {
            purchaseOrderList.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, purchaseOrderList.size)
        }
    }

    // A follow-up date of -1 means none came back, so the stored one is kept.
    fun updateStatus(purchaseOrderId: Long, status: String?, followupDate: Long?) {
        val index = purchaseOrderList.indexOfFirst { it.purchaseOrder?.id == purchaseOrderId }
        if (index != -1) {
            // A row whose purchase order is null is left unchanged but is still rebound.
            purchaseOrderList[index].purchaseOrder?.let {
                it.status = status
                // A null date is treated like -1, so only a real date replaces the stored one.
                if (followupDate != null && followupDate != -1L) it.followupDate = followupDate
            }
            notifyItemChanged(index)
        }
    }

    interface PurchaseOrderListener {
        fun onPurchaseOrderClick(purchaseOrderSync: PurchaseOrderWithCustomer)
    }

    inner class PurchaseOrderVH(private val itemBinding: ItemQuotationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PurchaseOrderWithCustomer) {
            val purchaseOrder = item.purchaseOrder
            // Every view whose content varies is reset here, because holders are reused for other
            // orders.
            itemBinding.apply {
                labelQuotationNo.text = purchaseOrder?.quotationNumber.toString()

                val customer = item.customer
                // Null and empty names are dropped. The first name left heads the row, and the
                // second line shows the company name when both names exist, else the phone.
                // Example: a customer name, no company and a phone number give the name over the
                // phone, with the separate phone label hidden.
                val names = listOfNotNull(customer?.name, customer?.companyName).filter { it.isNotEmpty() }
                labelCustomerName.text = names.firstOrNull()?.titlecaseFirstCharIfItIsLowercase()
                val secondLine = if (names.size > 1) names[1].titlecaseFirstCharIfItIsLowercase() else customer?.phoneNumber
                labelCustomerCompanyName.text = secondLine
                if (secondLine.isNullOrEmpty()) labelCustomerCompanyName.invisible() else labelCustomerCompanyName.visible()
                // The separate phone label appears only when the company name has taken the second
                // line.
                if (names.size > 1 && !customer?.phoneNumber.isNullOrEmpty()) {
                    labelCustomerPhone.visible()
                    labelCustomerPhone.text = customer?.phoneNumber
                } else {
                    labelCustomerPhone.invisible()
                }

                labelQuotationDate.text = purchaseOrder?.quotationDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
                // Shows the stored follow-up date, which updateStatus may have replaced.
                labelFollowupDateValue.text = purchaseOrder?.followupDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
                // A missing or empty salesperson name shows "-".
                labelSalespersonName.text = item.salesperson?.name?.takeIf { it.isNotEmpty() } ?: "-"
                // The reference rows of the shared quotation layout are always hidden here, so a
                // reused holder never shows them.
                llReferenceName.gone()
                llSalespersonReferenceName.gone()

                // Only locale_code is read from the settings JSON. A missing, empty or non-string
                // value falls back to the default currency formatting.
                val localeCode = purchaseOrder?.quotationSettings?.takeIf { it.isNotEmpty() }?.let {
                    Gson().fromJson(it, HashMap<String, Any>().javaClass)["locale_code"] as? String
                }
                labelQuotationAmount.text = purchaseOrder?.let {
                    if (localeCode.isNullOrEmpty()) CurrencyUtils.numberToCurrencyStringWithFraction(it.totalAmount)
                    else CurrencyUtils.numberToCurrencyStringWithFraction(it.totalAmount, locale = Locale.forLanguageTag(localeCode))
                } ?: " "

                // Status text and colour both come from the raw status string. A null text hides
                // the card, and a null colour leaves the card's current background as it is.
                val status = PurchaseOrderUtils.getPurchaseOrderStatus(purchaseOrder?.status)
                if (status != null) {
                    cardQuotationStatus.visible()
                    labelInvoiceStatus.text = status
                    PurchaseOrderUtils.getPurchaseOrderStatusColor(cardQuotationStatus.context, purchaseOrder?.status)?.let {
                        cardQuotationStatus.setCardBackgroundColor(it)
                    }
                } else {
                    cardQuotationStatus.gone()
                }

                // Each bind replaces the listener, so a tap always reports the item now shown.
                root.setOnClickListener { listener.onPurchaseOrderClick(item) }
            }
        }
    }
}
