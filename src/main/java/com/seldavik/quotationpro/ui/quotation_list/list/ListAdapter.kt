/*
 * Shows quotations, each with its customer, as rows in a RecyclerView, backed by a mutable list
 * that the adapter both reads and edits in place. onCreateViewHolder inflates item_quotation
 * through data binding, and onBindViewHolder hands the item at each position to QuotationVH.bind.
 * bind fills the labels, decides which labels carry name, company and phone, formats date and
 * amount, and wires up clicks. The label that carries the phone gets a phone icon and, when the
 * setting is on, a WhatsApp icon; handleTouch turns the touch x into a hit on one of them. Callers
 * change rows through updateList, add, addAll, clearList, deleteItem and updateStatus, each of
 * which edits the list and then notifies RecyclerView.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.utils.AppInteraction
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * The list is either replaced by updateList or edited in place by the other mutators. fromSection
 * only decides whether the follow-up row shows, and clickListener receives both row taps and phone
 * icon taps.
 */
class ListAdapter(
    private var list: MutableList<QuotationWithCustomer>,
    private val fromSection: FromSection,
    private val clickListener: QuotationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids on, RecyclerView matches views to rows by getItemId across changes. This
        // must run before the adapter is attached, which is why it sits in init.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_quotation, parent, false
        )
        // viewType is ignored, so every row is a QuotationVH, and the cast depends on
        // item_quotation generating ItemQuotationBinding.
        return QuotationVH(viewDataBinding as ItemQuotationBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only QuotationVH.
        val item = list[position]
        (holder as QuotationVH).bind(item)
    }

    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the quotation id; rows whose quotation is null all report -1.
        return list[position].quotation?.id ?: -1
    }

    /**
     * The touch listener captures this bind's quotationInfo, so a recycled view reports the item
     * it was last bound to.
     */
    private fun setUpCustomerPhoneView(
        view: TextView, quotationInfo: QuotationWithCustomer, clickListener: QuotationListener
    ) {
        // Initialize drawables
        val isDisplayWhatsAppInListOn = QuotationUtils.isDisplayWhatsAppInListValue()
        // The setting is read on every bind, so toggling WhatsApp display takes effect when rows
        // are next bound.
        setDrawablesForCustomerPhone(view, isDisplayWhatsAppInListOn)

        // Set touch listener
        view.setOnTouchListener { v, event ->
            handleTouch(v as TextView, event, quotationInfo, clickListener)
        }
    }

    private fun setDrawablesForCustomerPhone(view: TextView, isDisplayWhatsAppInListOn: Boolean) {
        // handleTouch sizes its hit zones from these bounds widths, so the drawables need bounds
        // before they are set.
        val phoneDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_phone)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // Passing null as the end drawable removes a WhatsApp icon left over from an earlier bind
        // of a recycled view.
        val whatsAppDrawable = when {
            !isDisplayWhatsAppInListOn -> null
            else -> ContextCompat.getDrawable(view.context, R.drawable.ic_whatsapp)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }

        // Set compound drawables with icons
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            phoneDrawable, null, whatsAppDrawable, null
        )
    }

    /**
     * Index 0 of compoundDrawablesRelative is the start icon and index 2 the end icon, matching
     * setDrawablesForCustomerPhone. Returning true consumes the down event so no icon tap reaches
     * other handling. Returning false lets the event go on as a normal touch.
     */
    private fun handleTouch(
        v: TextView, event: MotionEvent, quotationInfo: QuotationWithCustomer, clickListener: QuotationListener
    ): Boolean {
        val phoneDrawable = v.compoundDrawablesRelative[0]
        val whatsAppDrawable = v.compoundDrawablesRelative[2]

        // Check if the event is a touch (down) action
        if (event.action == MotionEvent.ACTION_DOWN) {
            val drawablePadding = v.compoundDrawablePadding
            val phoneDrawableWidth = phoneDrawable?.bounds?.width() ?: 0
            val whatsAppDrawableWidth = whatsAppDrawable?.bounds?.width() ?: 0

            val leftDrawableRight = v.paddingLeft + phoneDrawableWidth
            // Example: width 400, paddingRight 16, WhatsApp width 48, drawablePadding 8 give
            // rightDrawableLeft 328 and rightDrawableRight 384, so x from 328 to 384 hits
            // WhatsApp.
            val rightDrawableLeft = v.width - v.paddingRight - whatsAppDrawableWidth - drawablePadding
            val rightDrawableRight = v.width - v.paddingRight

            val touchX = event.x

            // Check for clicking on the phone drawable
            if (phoneDrawable != null && touchX >= v.paddingLeft && touchX <= leftDrawableRight + drawablePadding) {
                clickListener.onCustomerPhoneClick(quotationInfo)
                return true
            }

            // Check for clicking on the WhatsApp drawable
            if (whatsAppDrawable != null && touchX >= rightDrawableLeft && touchX <= rightDrawableRight) {
                val phoneNumber = quotationInfo.customer?.phoneNumber
                // With no phone number, the touch is not consumed and the method falls through to
                // return false.
                if (!phoneNumber.isNullOrEmpty()) {
                    // The message prefilled for WhatsApp comes from QuotationUtils.
                    AppInteraction.launchWhatsApp(v.context, phoneNumber, QuotationUtils.getWhatsAppMessageForListValue())
                    return true
                }
            }
        }
        return false
    }

    inner class QuotationVH(binding: ItemQuotationBinding) : RecyclerView.ViewHolder(binding.root) {

        var itemBinding: ItemQuotationBinding

        init {
            this.itemBinding = binding
        }

        /**
         * A null item leaves every view as the previous bind left it.
         */
        fun bind(quotationInfo: QuotationWithCustomer?) {
            quotationInfo?.let {
                itemBinding.apply {
                    labelQuotationNo.text = it.quotation?.quotationNumber.toString()

                    // Both labels are cleared first because, on a recycled view, either label may
                    // still hold icons from an item where that label carried the phone.
                    labelCustomerPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    labelCustomerCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    val name = it.customer?.name
                    val companyName = it.customer?.companyName
                    val phoneNumber = it.customer?.phoneNumber

                    // The branches are checked in order, and the first match wins. If both name
                    // and company are empty, the else branch hides all three labels.
                    when {
                        !name.isNullOrEmpty() && !companyName.isNullOrEmpty() && !phoneNumber.isNullOrEmpty() -> {
                            labelCustomerName.visible()
                            labelCustomerCompanyName.visible()
                            labelCustomerPhone.visible()
                            labelCustomerName.text = name.titlecaseFirstCharIfItIsLowercase()
                            labelCustomerCompanyName.text = companyName.titlecaseFirstCharIfItIsLowercase()
                            labelCustomerPhone.text = phoneNumber
                            setUpCustomerPhoneView(labelCustomerPhone, it, clickListener)
                        }

                        // With only a name, the phone moves up into the company label, and only
                        // that label gets the icons.
                        !name.isNullOrEmpty() && companyName.isNullOrEmpty() -> {
                            labelCustomerName.visible()
                            labelCustomerName.text = name.titlecaseFirstCharIfItIsLowercase()

                            if (!phoneNumber.isNullOrEmpty()) {
                                labelCustomerCompanyName.visible()
                                labelCustomerPhone.invisible()
                                labelCustomerCompanyName.text = phoneNumber
                                setUpCustomerPhoneView(labelCustomerCompanyName, it, clickListener)
                            } else {
                                labelCustomerCompanyName.invisible()
                                labelCustomerPhone.invisible()
                            }
                        }

                        // With only a company, the company name is shown in the name label and the
                        // phone again takes the company label.
                        name.isNullOrEmpty() && !companyName.isNullOrEmpty() -> {
                            labelCustomerName.visible()
                            labelCustomerName.text = companyName.titlecaseFirstCharIfItIsLowercase()

                            if (!phoneNumber.isNullOrEmpty()) {
                                labelCustomerCompanyName.visible()
                                labelCustomerPhone.invisible()
                                labelCustomerCompanyName.text = phoneNumber
                                setUpCustomerPhoneView(labelCustomerCompanyName, it, clickListener)
                            } else {
                                labelCustomerCompanyName.invisible()
                                labelCustomerPhone.invisible()
                            }
                        }

                        !name.isNullOrEmpty() && !companyName.isNullOrEmpty() -> {
                            labelCustomerName.visible()
                            labelCustomerCompanyName.visible()
                            labelCustomerName.text = name.titlecaseFirstCharIfItIsLowercase()
                            labelCustomerCompanyName.text = companyName.titlecaseFirstCharIfItIsLowercase()

                            if (!phoneNumber.isNullOrEmpty()) {
                                labelCustomerPhone.visible()
                                labelCustomerCompanyName.text = phoneNumber
                                setUpCustomerPhoneView(labelCustomerCompanyName, it, clickListener)
                            } else {
                                labelCustomerPhone.invisible()
                            }
                        }

                        else -> {
                            labelCustomerName.invisible()
                            labelCustomerCompanyName.invisible()
                            labelCustomerPhone.invisible()
                        }
                    }

                    // A missing quotation date shows "-".
                    labelQuotationDate.text =
                        it.quotation?.quotationDate?.let { date -> DateTimeUtils.formatWithPattern(date) } ?: "-"

                    // quotationSettings holds a JSON object. Gson parses it into a map, and the
                    // amount uses locale_code only when language_code and locale_code are both
                    // present and locale_code is non-empty. Every other case uses the default
                    // format from CurrencyUtils.
                    if (!it.quotation?.quotationSettings.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        // Passing map.javaClass makes Gson build a plain HashMap of raw JSON
                        // values, so locale_code is read back as a String.
                        val json: Map<String, Any> = Gson().fromJson(it.quotation?.quotationSettings, map.javaClass)
                        if (json.containsKey("language_code") && json.containsKey("locale_code")) {
                            if ((json["locale_code"] as String?)?.isNotEmpty() == true) {
                                // Example: a locale_code of "en-IN" becomes
                                // Locale.forLanguageTag("en-IN") for the currency format.
                                labelQuotationAmount.text = it.quotation?.let { quotation ->
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        quotation.totalAmount, locale = Locale.forLanguageTag(json["locale_code"] as String)
                                    )
                                } ?: " "
                            } else {
                                labelQuotationAmount.text = it.quotation?.let { quotation ->
                                    CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount)
                                } ?: " "
                            }
                        } else {
                            labelQuotationAmount.text = it.quotation?.let { quotation ->
                                CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount)
                            } ?: " "
                        }
                    } else {
                        labelQuotationAmount.text = it.quotation?.let { quotation ->
                            CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount)
                        } ?: " "
                    }

                    val salespersonName = it.salesperson?.name
                    // An empty or missing salesperson name shows "-".
                    labelSalespersonName.text = if (salespersonName.isNullOrEmpty()) "-" else salespersonName

                    labelFollowupDateValue.text =
                        it.quotation?.followupDate?.let { date -> DateTimeUtils.formatWithPattern(date) } ?: "-"

                    // Status
                    val quotationStatus = QuotationUtils.getQuotationStatus(it.quotation?.status)

                    // A status that QuotationUtils cannot map returns null, and the status card is
                    // then hidden.
                    if (quotationStatus != null) {
                        cardQuotationStatus.visible()
                        labelInvoiceStatus.text = quotationStatus
                        // setCardBackgroundColor takes a color int, so the returned value is used
                        // as a resolved color, not a resource id.
                        QuotationUtils.getQuotationStatusColor(
                            cardQuotationStatus.context, it.quotation?.status
                        )?.let { colorRes ->
                            cardQuotationStatus.setCardBackgroundColor(colorRes)
                        }
                    } else {
                        cardQuotationStatus.gone()
                    }

                    // The reference row and the salesperson row below both follow this same
                    // setting, so they show or hide together.
                    if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
                        llReferenceName.visible()
                        labelReferenceNameValue.text = it.quotation?.referenceName
                    } else {
                        llReferenceName.gone()
                    }

                    if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
                        llSalespersonReferenceName.visible()
                        labelSalespersonReferenceNameValue.text = it.quotation?.salesPersonName
                    } else {
                        llSalespersonReferenceName.gone()
                    }

                    // The follow-up date row shows only when the list belongs to the QUOTATION
                    // section.
                    if (fromSection == FromSection.QUOTATION) {
                        llFollowupDate.visible()
                    } else {
                        llFollowupDate.gone()
                    }

                    // Quotation Item on click
                    root.setOnClickListener { _ ->
                        clickListener.onQuotationClick(it)
                    }
                }
            }
        }
    }

    /**
     * The adapter keeps the caller's list object rather than a copy, so later add, delete and
     * clear calls change the caller's list as well. The cast requires a list that is mutable at
     * run time, and every row is then rebound.
     */
    fun updateList(quotationList: List<QuotationWithCustomer>) {
        list = quotationList as MutableList<QuotationWithCustomer>
        notifyDataSetChanged()
    }

    fun addAll(quotationList: List<QuotationWithCustomer>) {
        for (quotation in quotationList) {
            // Each element raises its own insert notification, one per item.
            add(quotation)
        }
    }

    fun add(quotation: QuotationWithCustomer) {
        list.add(quotation)
        // The new item is last, so its position is size minus one after the add.
        notifyItemInserted(list.size - 1)
    }

    fun clearList() {
        // The list is cleared in place, which also empties a list handed in through updateList.
        list.clear()
        notifyDataSetChanged()
    }

    fun deleteItem(quotationId: Long) {
        // Only the first row with a matching id is removed. An unknown id changes nothing.
        val index = list.indexOfFirst { it.quotation?.id == quotationId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            // Rows from the removed index onward are rebound so their views pick up their new
            // positions.
            notifyItemRangeChanged(index, list.size)
        }
    }

    /**
     * status is always overwritten, even with null. followupDate is applied only when it is
     * non-null and not -1, so passing -1 keeps the existing date.
     */
    fun updateStatus(quotationId: Long, status: String?, followupDate: Long?) {
        val index = list.indexOfFirst { it.quotation?.id == quotationId }
        if (index != -1) {
            val quotationWithCustomer = list[index]
            quotationWithCustomer.quotation?.status = status
            if (followupDate != null && followupDate != -1L) {
                quotationWithCustomer.quotation?.followupDate = followupDate
            }
            // The object was already changed in place; notifyItemChanged then rebinds that single
            // row.
            list[index] = quotationWithCustomer
            notifyItemChanged(index)
        }
    }

    fun addLoadingFooter() {}

    fun removeLoadingFooter() {}

    /**
     * onQuotationClick fires from a tap on the row root. onCustomerPhoneClick fires from a down
     * touch inside the phone icon zone.
     */
    interface QuotationListener {
        fun onQuotationClick(quotationSync: QuotationWithCustomer)
        fun onCustomerPhoneClick(quotationSync: QuotationWithCustomer)
    }
}
