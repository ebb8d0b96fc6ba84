/*
 * Holds the state of a delivery-note form and turns it into one string form that the delivery-note
 * repository creates or updates. The screen writes the public vars (customer, products, terms,
 * discounts, dates, other charges, payments, currency and language), and createUpdateInvoice then
 * reads them all at once. It works out the totals with DeliveryNoteUtils, serializes lists with
 * Gson, and forwards every repository emission to createUpdateInvoiceResult. Cached settings,
 * products and terms are each collected from a flow into their own LiveData. checkOtherInfo has to
 * finish before a submit if the cached other-info list is to be sent.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt builds this with its repositories and cache. The form state lives in plain mutable vars,
 * not LiveData, so observers are not told when the screen changes them.
 */
@HiltViewModel
class MakeDeliveryNoteViewModel @Inject constructor(
    private val repository: DeliveryNoteRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    private val TAG = "MakeDeliveryNoteViewModel"

    private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap?>> = _businessSettingsMapResult

    /**
     * Keeps the latest submit result; createUpdateInvoice reads its loading status to block a
     * second submit.
     */
    private val _createUpdateInvoiceResult =
        MutableLiveData<Resource<BaseResponse<CreateInvoice>>>()
    val createUpdateInvoiceResult: LiveData<Resource<BaseResponse<CreateInvoice>>> =
        _createUpdateInvoiceResult

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> get() = _productList

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> get() = _termsList

    var shouldRoundOffAmount: Boolean = false
    /**
     * Any value above zero makes totalAmount and dueAmount use the rounded total; zero or less
     * sends the unrounded total. The value itself is always sent as roundOffAmount.
     */
    var roundOffAmount: Double = 0.0
    var isSkipSubscriptionVerification: Boolean = false
    var selectedCustomer: CustomerEntity? = null
    var invoiceType: MakeDeliveryNoteActivity.InvoiceType =
        MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
    /**
     * Formatted and sent as invoiceDate on every submit, even while it is still 0.
     */
    var invoiceDateTimeStamp: Long = 0
    /**
     * The same list drives the totals and the invoiceItems JSON, so both always describe the same
     * products.
     */
    var selectedProductList: ArrayList<ProductEntity> = ArrayList()
    var selectedTermList: ArrayList<TermsEntity> = ArrayList()
    /**
     * Stays null until checkOtherInfo finds cached JSON; Gson then writes null as the text "null"
     * in the otherInfo field.
     */
    var additionalOtherInfoList: List<Map<String, String>>? = null

    /**
     * Reads the cached other-info JSON. A missing or empty value leaves additionalOtherInfoList as
     * it was, and malformed JSON makes fromJson throw inside the coroutine. The returned Job lets
     * a caller join before submitting.
     */
    fun checkOtherInfo(): Job = viewModelScope.launch {
        val otherInfo = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_DELIVERY_NOTE_OTHER_INFO",
            ""
        ) ?: ""
        if (otherInfo.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the full List<Map<String, String>> type,
            // which Gson needs because generic arguments are erased at runtime.
            val type = object : TypeToken<List<Map<String, String>>>() {}.type
            additionalOtherInfoList = Gson().fromJson(otherInfo, type)
        }
    }

    /**
     * Holds the enum's string, "percentage" or "flat". It is passed to discountOnTotal and sent as
     * discountType.
     */
    var selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
    var totalDiscountInPer = 0.0f
    var totalDiscountAmount = 0.0
    var invoiceDate = ""
    /**
     * Zero or less means no due date, and the dueDate key is then left out.
     */
    var invoiceDueDateTimeStamp: Long = 0
    var dueDate = ""
    var poNumber: String = ""
    var otherChargesLabel: String = ""
    var otherChargesAmount = 0.0
    var isOtherChargesTaxable: Boolean = true
    var otherChargesTaxInPer = 0.0f
    var otherChargesTaxInAmount = 0.0
    /**
     * Null is passed to calculateTotalPaidInfoAmount as it is, and Gson sends it as "null" in
     * paymentHistory.
     */
    var paidInfoList: ArrayList<InvoicePaidInfo>? = null
    var isForUpdate = false
    var isForDuplicateInvoice = false
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null

    /**
     * Each call starts another collector that writes into the same LiveData, so calling it twice
     * gives two collectors.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache()
                .collect { businessSettingsResult ->
                    _businessSettingsMapResult.value = businessSettingsResult
                }
        }
    }

    /**
     * If the repository returns no flow, nothing is posted and productList keeps its previous
     * value.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache()?.collect {
                _productList.value = it
            }
        }
    }

    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect {
                _termsList.value = it
            }
        }
    }

    /**
     * Returns at once while the last result is still loading, so repeated taps during a submit do
     * not start another request.
     */
    fun createUpdateInvoice(invoiceId: Long? = null) {
        val status = createUpdateInvoiceResult.value?.status
        if (status != null && status.isLoading) return

        viewModelScope.launch {

            // Worked example with assumed util results: subtotal 1000 less item discounts 100 is
            // 900; adding item tax 90 gives 990; an on-total discount of 50 leaves a tax base of
            // 940; on-total tax 47 and other charges 20 plus 2 tax give 990 + 47 - 50 + 22 = 1009.
            val totalPaid = DeliveryNoteUtils.calculateTotalPaidInfoAmount(paidInfoList)
            // Subtotal of all products
            val subTotalAmount = DeliveryNoteUtils.selectedProductSubTotal(selectedProductList)
            // Discount given per item
            val totalDiscountPerItem = DeliveryNoteUtils.discountPerItem(selectedProductList)
            // Subtotal after item discounts
            val subTotalAfterDiscount = subTotalAmount - totalDiscountPerItem
            // Tax applied per item
            val totalTaxApplied = DeliveryNoteUtils.taxPerItem(selectedProductList)
            // Discount applied on the total (percentage or flat)
            val onTotalDiscount = DeliveryNoteUtils.discountOnTotal(
                subTotalAfterDiscount,
                selectedDiscountType,
                totalDiscountInPer,
                totalDiscountAmount
            )
            // Total after applying per-item tax
            val totalBeforeOnTotalTaxAndDiscount = subTotalAfterDiscount + totalTaxApplied
            // Tax applied on the total — base amount is net after discount
            val onTotalTaxApplied = DeliveryNoteUtils.taxOnTotal(
                totalBeforeOnTotalTaxAndDiscount - onTotalDiscount
            )
            // Apply on-total discount and tax, then add other charges
            val totalAfterTax = totalBeforeOnTotalTaxAndDiscount + onTotalTaxApplied - onTotalDiscount + (otherChargesAmount + otherChargesTaxInAmount)

            // Values may be null here; null entries are filtered out just before sending.
            val extraParams = hashMapOf<String, String?>()
            // An id is sent only for an update that has an id; otherwise the request has no id.
            if (invoiceId != null && isForUpdate)
                extraParams["id"] = invoiceId.toString()

            // The timestamp is turned into a date string first and then reformatted to the pattern
            // the request uses.
            val formattedDate = DateTimeUtils.formatDate(invoiceDateTimeStamp)
            val invoiceDate =
                DateTimeUtils.formatWithPattern(formattedDate, "yyyy-MM-dd HH:mm:ss")

            extraParams["invoiceDate"] = invoiceDate

            if (invoiceDueDateTimeStamp > 0) {
                val formattedDueDate = DateTimeUtils.formatDate(invoiceDueDateTimeStamp)
                val dueDate =
                    DateTimeUtils.formatWithPattern(
                        formattedDueDate,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                extraParams["dueDate"] = dueDate
            }

            extraParams["otherInfo"] = Gson().toJson(additionalOtherInfoList)

            // Kotlin's toString on a null value gives the text "null", so a missing session or
            // customer sends "null" instead of dropping the key.
            extraParams["businessId"] =
                sessionManager.sessionState.value?.data?.businessId.toString()
            extraParams["poNumber"] = poNumber
            extraParams["customerId"] = selectedCustomer?.id.toString()
            // A null or blank address becomes an empty string, so the key is always present.
            val deliveryAddress =
                if (selectedCustomer?.deliveryAddress.isNullOrBlank()) "" else selectedCustomer?.deliveryAddress
            extraParams["deliveryAddress"] = deliveryAddress
            extraParams["invoiceItems"] = Gson().toJson(getSelectedProductList(selectedProductList))
            extraParams["termsIds"] = getTermsIds()
            extraParams["discountType"] = selectedDiscountType
            extraParams["discountPercentage"] = totalDiscountInPer.toString()
            // Combines item discounts and the on-total discount; in the example above, 100 + 50
            // gives 150.
            extraParams["totalDiscountAmount"] =
                (totalDiscountPerItem + onTotalDiscount).toString()

            val totalTaxAmount = totalTaxApplied + onTotalTaxApplied

            // Every branch sends the same totalTaxAmount, but only on-total mode also sends
            // taxPercentage. If none of the three checks is true, no tax key is sent.
            if (DeliveryNoteUtils.isNoTaxApplied()) {
                extraParams["totalTaxAmount"] = totalTaxAmount.toString()
            } else if (DeliveryNoteUtils.isPerItemTaxApplied()) {
                extraParams["totalTaxAmount"] = totalTaxAmount.toString()
            } else if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                extraParams["taxPercentage"] = DeliveryNoteUtils.getTaxRateOnTotalTax().toString()
                extraParams["totalTaxAmount"] = totalTaxAmount.toString()
            }
            extraParams["subTotalAmount"] = subTotalAmount.toString()
            // Uses the same roundOffAmount > 0 test as dueAmount, so the two amounts agree.
            extraParams["totalAmount"] = if (roundOffAmount > 0) {
                DeliveryNoteUtils.getRoundOffAmount(totalAfterTax).toString()
            } else {
                totalAfterTax.toString()
            }
            extraParams["isSkipSubscriptionVerification"] = isSkipSubscriptionVerification.toString()
            extraParams["otherChargesLabel"] = otherChargesLabel
            extraParams["otherCharges"] = otherChargesAmount.toString()
            extraParams["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            extraParams["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
            extraParams["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()
            extraParams["roundOffAmount"] = roundOffAmount.toString()
            // dueAmount is taken from the same total as totalAmount, rounded when it is. Example:
            // total 1049.6 rounded to 1049 with 300 paid gives dueAmount 749.
            extraParams["dueAmount"] = ((if (roundOffAmount > 0) DeliveryNoteUtils.getRoundOffAmount(totalAfterTax) else totalAfterTax) - totalPaid).toString()
            // Recomputes the same sum as totalPaid from the same list, so it matches the figure
            // used for dueAmount.
            extraParams["paidAmount"] =
                DeliveryNoteUtils.calculateTotalPaidInfoAmount(paidInfoList).toString()
            extraParams["paymentHistory"] = Gson().toJson(paidInfoList)
            // Only non-empty codes are added; with neither set, Gson sends "{}".
            val invoiceSettings = hashMapOf<String, String>()

            if (!selectedCurrency?.code.isNullOrEmpty()) {
                invoiceSettings["locale_code"] = selectedCurrency?.code ?: ""
            }
            if (!selectedLanguage?.code.isNullOrEmpty()) {
                invoiceSettings["language_code"] = selectedLanguage?.code ?: ""
            }
            extraParams["invoiceSettings"] = Gson().toJson(invoiceSettings)
            // This model always marks the request as a delivery note.
            extraParams["isDeliveryNote"] = "1"
            // Unset values are left out of the form.
            @Suppress("UNCHECKED_CAST")
            repository.createUpdateInvoice(HashMap(extraParams.filterValues { it != null }) as HashMap<String, String>).collect {
                // Every emission is forwarded, so observers see each status change of the request.
                _createUpdateInvoiceResult.value = it
            }
        }
    }

    /**
     * Builds the per-item rows for invoiceItems. For each product, amount = price × quantity, the
     * discount is subtracted, tax is added on the remainder, and the total follows. Example: price
     * 50 × qty 2 = 100, discount 10 leaves 90, and if the tax util returns 9 the row total is 99.
     * taxPercentage is zeroed unless per-item tax is on, but taxAmount is still computed from the
     * product's rate.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
        return productList.map {
            val subTotalAmount =
                DeliveryNoteUtils.calculateSubTotal(it.price, it.quantity)
            val perItemDiscountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                it.discountType, subTotalAmount, it.discountPercentage ?: 0.0f, it.discountAmount ?: 0.0
            )
            val perItemTaxableAmount = subTotalAmount - perItemDiscountAmount
            val perItemTaxAmount =
                DeliveryNoteUtils.calculateProductPerItemTax(it.taxPercentage ?: 0.0f, perItemTaxableAmount)
            val perItemTotalAmount = perItemTaxableAmount + perItemTaxAmount
            SelectedProduct(
                productId = it.id,
                quantity = it.quantity ?: 1.0,
                discountType = it.discountType,
                discountPercentage = it.discountPercentage ?: 0.0f,
                discountAmount = perItemDiscountAmount,
                price = it.price ?: 0.0,
                taxPercentage = if (DeliveryNoteUtils.isPerItemTaxApplied()) it.taxPercentage
                    ?: 0.0f else 0.0f,
                taxAmount = perItemTaxAmount,
                description = it.description ?: "",
                totalAmount = perItemTotalAmount,
                amount = subTotalAmount,
                additionalFields = it.additionalFields
            )
        }
    }

    /**
     * joinToString uses ", " between ids, so ids 3 and 7 give "3, 7"; an empty list gives "".
     */
    private fun getTermsIds(): String {
        return if (selectedTermList.isNotEmpty()) {
            selectedTermList.joinToString { (it.id).toString() }
        } else {
            ""
        }
    }

    /**
     * One serialized invoiceItems entry. Gson turns its property names into the JSON keys, so
     * renaming a property changes the request.
     */
    data class SelectedProduct(
        val productId: Long,
        val quantity: Double,
        val discountType: String,
        val discountPercentage: Float,
        val discountAmount: Double,
        val price: Double,
        val taxPercentage: Float,
        val taxAmount: Double,
        val description: String,
        val totalAmount: Double,
        val amount: Double,
        val additionalFields: String?
    )

    /**
     * The type string is what gets sent as discountType and passed to discountOnTotal.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }
}
