/*
 * RecyclerView adapter that shows one card per quotation: number, customer details, date, amount,
 * salesperson, follow-up date and a coloured status badge. Rows live in a mutable list field.
 * updateList swaps in a new list and redraws everything, while add, addAll, deleteItem and
 * updateStatus change the held list in place and send position-specific notifications.
 * QuotationVH.bind fills one card, formatting the amount with a locale read from the quotation's
 * JSON settings. Row ids come from the quotation id, and taps go to the QuotationListener.
 */
package com.seldavik.quotationpro.ui.budget_list.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * The constructor list is stored by reference, so add, clearList, deleteItem and updateStatus also
 * change the list object the caller passed in, until updateList replaces it.
 */
class ListAdapter(
    private var list: MutableList<QuotationWithCustomer>,
    private val fromSection: FromSection,
    private val clickListener: QuotationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids, RecyclerView matches rows across data changes through getItemId. This
        // has to be set before the adapter gets observers, which is why it is done here in init.
        setHasStableIds(true)
    }

    interface QuotationListener {
        /**
         * Receives the exact QuotationWithCustomer captured when the tapped row was last bound.
         */
        fun onQuotationClick(quotationSync: QuotationWithCustomer)
    }

    inner class QuotationVH(binding: ItemQuotationBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemQuotationBinding = binding

        /**
         * Views are recycled, so every branch sets visibility on each label it uses. A null item
         * returns early and leaves the views as the previous bind left them.
         */
        fun bind(quotationInfo: QuotationWithCustomer?) {
            if (quotationInfo != null) {

                // If quotationNumber is null, the nullable toString() shows the text "null".
                itemBinding.labelQuotationNo.text = quotationInfo.quotation?.quotationNumber.toString()

                // When name, company and phone are all non-empty, each goes in its own label.
                if (quotationInfo.customer?.name?.isNotEmpty() == true && quotationInfo.customer?.companyName?.isNotEmpty() == true && quotationInfo.customer?.phoneNumber?.isNotEmpty() == true) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerPhone.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerPhone.text = quotationInfo.customer?.phoneNumber
                } else if (quotationInfo.customer?.name?.isNotEmpty() == true && quotationInfo.customer?.companyName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                    if (quotationInfo.customer?.phoneNumber?.isNotEmpty() == true) {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text =
                            quotationInfo.customer?.phoneNumber
                    } else {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else if (quotationInfo.customer?.name.isNullOrEmpty() && quotationInfo.customer?.companyName?.isNotEmpty() == true) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                    if (quotationInfo.customer?.phoneNumber?.isNotEmpty() == true) {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text =
                            quotationInfo.customer?.phoneNumber
                    } else {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else if (quotationInfo.customer?.name?.isNotEmpty() == true && quotationInfo.customer?.companyName?.isNotEmpty() == true) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerName.text = quotationInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                    if (quotationInfo.customer?.phoneNumber?.isNotEmpty() == true) {
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerCompanyName.text = quotationInfo.customer?.phoneNumber
                    } else {
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else {
                    // Neither name nor company: all three labels are invisible rather than gone,
                    // so the row keeps its layout space.
                    itemBinding.labelCustomerName.invisible()
                    itemBinding.labelCustomerCompanyName.invisible()
                    itemBinding.labelCustomerPhone.invisible()
                }

                // Null quotation or date shows "-".
                itemBinding.labelQuotationDate.text = quotationInfo.quotation?.quotationDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"

                // Null or empty settings use the default currency formatting. A null total shows a
                // single space.
                if (quotationInfo.quotation?.quotationSettings.isNullOrEmpty()) {
                    itemBinding.labelQuotationAmount.text = quotationInfo.quotation?.totalAmount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) } ?: " "
                } else {
                    // The settings string is parsed with Gson on every bind. Malformed JSON makes
                    // Gson throw, and nothing here catches it.
                    val settingjsonObject = Gson().fromJson(quotationInfo.quotation?.quotationSettings, HashMap::class.java)
                    // Both keys must be present, but only locale_code is used. For example,
                    // locale_code "es-AR" goes through Locale.forLanguageTag and formats the
                    // amount for that locale. A null or blank value falls back to the default.
                    if (settingjsonObject.containsKey("language_code") && settingjsonObject.containsKey("locale_code")) {
                        if (settingjsonObject["locale_code"] != null && settingjsonObject["locale_code"].toString().isNotEmpty()) {
                            itemBinding.labelQuotationAmount.text = quotationInfo.quotation?.totalAmount?.let {
                                CurrencyUtils.numberToCurrencyStringWithFraction(it, locale = Locale.forLanguageTag(settingjsonObject["locale_code"].toString()))
                            } ?: " "
                        } else {
                            itemBinding.labelQuotationAmount.text = quotationInfo.quotation?.totalAmount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) } ?: " "
                        }
                    } else {
                        itemBinding.labelQuotationAmount.text = quotationInfo.quotation?.totalAmount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) } ?: " "
                    }
                }
                // A null or empty salesperson name shows "-".
                itemBinding.labelSalespersonName.text = if (quotationInfo.salesperson?.name.isNullOrEmpty()) "-" else quotationInfo.salesperson?.name.toString()

                // Same formatting and "-" fallback as the quotation date.
                itemBinding.labelFollowupDateValue.text =
                    quotationInfo.quotation?.followupDate?.let { it1 -> DateTimeUtils.formatWithPattern(it1) } ?: "-"

                val status = quotationInfo.quotation?.status
                // A null status skips the lookup. In that case, or when the lookup returns null,
                // the badge is set to gone and takes no space.
                val statusObject = if (status != null) BudgetUtils.getObjectFromBudgetStatus(status) else null
                if (statusObject != null) {
                    val label = statusObject.optString("label")
                    val color = statusObject.optString("color")
                    itemBinding.cardQuotationStatus.visible()
                    itemBinding.labelInvoiceStatus.text = label
                    // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                    // such as an empty color from optString. That case gives a transparent badge
                    // instead of a crash, while "#4CAF50" would tint it green.
                    val tintColor = try {
                        Color.parseColor(color)
                    } catch (e: IllegalArgumentException) {
                        Color.TRANSPARENT
                    }
                    itemBinding.cardQuotationStatus.setCardBackgroundColor(tintColor)
                } else itemBinding.cardQuotationStatus.gone()

                // The follow-up date row shows only in the QUOTATION section.
                if (fromSection == FromSection.QUOTATION)
                    itemBinding.llFollowupDate.visible()
                else
                    itemBinding.llFollowupDate.gone()

                // The listener is reset on every bind, so a recycled view always reports the item
                // it currently shows.
                itemBinding.root.setOnClickListener {
                    clickListener.onQuotationClick(quotationInfo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding: ItemQuotationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_quotation,
            parent, false
        )
        return QuotationVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast works because onCreateViewHolder only ever creates QuotationVH.
        val data = list[position]
        (holder as QuotationVH).bind(data)
    }

    override fun getItemCount(): Int {
        // Gives the same result as list.size.
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Rows without a quotation all get -1.
        return list[position].quotation?.id ?: -1
    }

    fun updateList(quotationList: MutableList<QuotationWithCustomer>) {
        // Swaps the reference and redraws every row, because no per-item changes are known.
        list = quotationList
        notifyDataSetChanged()
    }

    fun addAll(quotationList: MutableList<QuotationWithCustomer>) {
        for (quotation in quotationList) {
            // Sends one insert notification per item instead of a single range insert.
            add(quotation)
        }
    }

    fun add(quotation: QuotationWithCustomer) {
        list.add(quotation)
        // After add, the new item's index is size - 1.
        notifyItemInserted(list.size - 1)
    }

    fun clearList() {
        // Empties the held list in place, which also empties the caller's list if it is the same
        // object.
        list.clear()
        notifyDataSetChanged()
    }

    fun addLoadingFooter() {
    }

    fun removeLoadingFooter() {
    }

    fun deleteItem(quotationId: Long) {
        // Matches the first quotation with this id. Later duplicates stay. An id that is not found
        // does nothing.
        val position = list.indexOfFirst { it.quotation?.id == quotationId }
        if (position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows that moved up. For example, removing index 1 from five items
            // notifies a removal at 1, then a change from 1 with count 4.
            notifyItemRangeChanged(position, list.size)
        }
    }

    fun updateStatus(quotationId: Long, status: String?, followupDate: Long?) {
        val position = list.indexOfFirst { it.quotation?.id == quotationId }
        if (position != -1) {
            val quotation = list[position]
            // The status is always overwritten, including with null. A null or -1 follow-up date
            // leaves the existing date unchanged.
            quotation.quotation?.status = status
            if (followupDate != null && followupDate != -1L) quotation.quotation?.followupDate = followupDate

            // The item was changed in place, so this writes the same object back to its slot.
            list[position] = quotation
            // Rebinds only this row, so bind reads the new status and date again.
            notifyItemChanged(position)
        }
    }
}
