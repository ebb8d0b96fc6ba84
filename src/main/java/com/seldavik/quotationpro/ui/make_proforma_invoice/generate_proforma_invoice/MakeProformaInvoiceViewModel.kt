/*
 * Holds the form state for building or updating a proforma invoice and turns it into a request to
 * the proforma invoice repository. The UI sets the public fields (products, terms, customer,
 * dates, discounts, other charges, payments, currency and language) and then calls
 * createUpdateInvoice. That method derives every total from those fields, flattens them into a
 * string map, and publishes each repository emission through createUpdateInvoiceResult. The three
 * fetch methods expose cached business settings, products and terms as LiveData. checkOtherInfo
 * needs to finish before submitting, or otherInfo is sent as the JSON text null.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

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
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ProformaInvoicePaidInfo
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MakeProformaInvoiceViewModel @Inject constructor(
    private val proformaInvoiceRepository: ProformaInvoiceRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager,
) : ViewModel() {
    private val TAG = "MakeProformaInvoiceViewModel"

    var proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType =
        MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
    var selectedProductList: ArrayList<ProductEntity> = arrayListOf()
    var selectedTermList: ArrayList<TermsEntity> = arrayListOf()
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    /**
     * Holds the type string of a SelectedDiscountType value; it chooses how discountOnTotal reads
     * totalDiscountInPer versus totalDiscountAmount, and it is sent as discountType.
     */
    var selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
    var invoiceDate = ""
    var invoiceDateTimeStamp = 0L
    /**
     * Zero means no due date, and the dueDate key is then left out of the payload.
     */
    var invoiceDueDateTimeStamp = 0L
    var dueDate = ""
    var poNumber = ""
    var selectedCustomer: CustomerEntity? = null
    var isForDuplicateInvoice = false
    /**
     * Only when this is true does a passed invoiceId go into the payload as id; otherwise the
     * request carries no id.
     */
    var isForUpdate = false
    var otherChargesLabel = ""
    var isOtherChargesTaxable = true
    var otherChargesTaxInAmount = 0.0
    var otherChargesTaxInPer = 0F
    var otherChargesAmount = 0.0
    var totalDiscountInPer = 0F
    var shouldRoundOffAmount = false
    /**
     * Any positive value makes both totalAmount and dueAmount use the rounded total; zero or a
     * negative value sends the unrounded one.
     */
    var roundOffAmount = 0.0
    var totalDiscountAmount = 0.0
    /**
     * Null is allowed; the list is summed for paidAmount and dueAmount and serialized whole as
     * paymentHistory.
     */
    var paidInfoList: ArrayList<ProformaInvoicePaidInfo>? = null
    var isSkipSubscriptionVerification = false
    var additionalOtherInfoList: List<Map<String, String>>? = null

    // Loads the stored other-info fields and clears their values
    fun checkOtherInfo() = viewModelScope.launch {
        // A missing preference comes back as null and is folded to the empty string, so nothing is
        // parsed and the list keeps its current value.
        val storedAdditionalOtherInfo = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_PROFORMA_INVOICE_OTHER_INFO",
            ""
        ) ?: ""
        if (storedAdditionalOtherInfo.isNotEmpty()) {
            // A TypeToken is needed because the generic element type is erased at runtime, and
            // Gson could not rebuild List<Map<String, String>> otherwise.
            val type = object : TypeToken<List<Map<String, String>>>() {}.type
            additionalOtherInfoList = Gson().fromJson(storedAdditionalOtherInfo, type)

            if (!additionalOtherInfoList.isNullOrEmpty()) {
                // The cast relies on Gson building mutable maps for this type. Entries without a
                // value key gain one set to the empty string.
                additionalOtherInfoList!!.forEach { item ->
                    (item as MutableMap<String, String>)["value"] = ""
                }
            }
        }
    }

    /**
     * The type string, not the enum name, is what gets stored and sent, for example "flat" for
     * FLAT_AMOUNT.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }

    /**
     * Each result has an internal mutable backing field paired with a read-only LiveData that the
     * UI observes.
     */
    internal val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap?>> = _businessSettingsMapResult

    internal val  _createUpdateInvoiceResult = MutableLiveData<Resource<BaseResponse<CreateProformaInvoice>>>()
    val createUpdateInvoiceResult: LiveData<Resource<BaseResponse<CreateProformaInvoice>>> = _createUpdateInvoiceResult

    internal val  _productList = MutableLiveData<Resource<List<ProductWithCategory>?>>()
    val productList: LiveData<Resource<List<ProductWithCategory>?>> = _productList

    internal val  _termsList = MutableLiveData<Resource<List<TermsEntity>?>>()
    val termsList: LiveData<Resource<List<TermsEntity>?>> = _termsList

    fun getBusinessSettingsCache() {
        // Every call starts another collector in viewModelScope, so calling it twice makes two
        // collections both writing the same LiveData.
        viewModelScope.launch { settingsRepository.fetchBusinessSettingsCache().collect {
            _businessSettingsMapResult.value = it
        } }
    }

    fun fetchProductList() {
        // When getProductListCache returns null, nothing is collected and productList keeps its
        // previous value.
        viewModelScope.launch { productRepository.getProductListCache()?.collect {
            _productList.value = it
        } }
    }

    fun fetchTermsList() {
        viewModelScope.launch { termRepository.fetchTermsListCache().collect {
            _termsList.value = it
        } }
    }

    fun createUpdateInvoice(invoiceId: Long? = null) {
        // Blocks a second submission only while the last emitted result reports loading; before
        // the first emission there is no value and the call goes through.
        if (_createUpdateInvoiceResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            val totalPaidInfoAmount = ProformaInvoiceUtils.calculateTotalPaidInfoAmount(paidInfoList)

            val subTotal = ProformaInvoiceUtils.selectedProductSubTotal(selectedProductList)
            val discOnItem = ProformaInvoiceUtils.discountPerItem(selectedProductList)
            // Worked example: subTotal 100 with 10 item discount and 9 item tax gives 90 here and
            // 99 in subTotalAfterTotalDisc. If discOnTotal is 9, taxOnTotal gets a base of 90.
            val subTotalAfterDiscOnItem = subTotal - discOnItem
            val taxOnItem = ProformaInvoiceUtils.taxPerItem(selectedProductList)
            val discOnTotal= ProformaInvoiceUtils.discountOnTotal(
                totalAmount = subTotal - discOnItem,
                selectedDiscountType = selectedDiscountType,
                totalDiscountInPer = totalDiscountInPer,
                totalDiscountAmount = totalDiscountAmount
            )
            val subTotalAfterTotalDisc = subTotalAfterDiscOnItem + taxOnItem
            val taxOnTotalAmount = subTotalAfterTotalDisc - discOnTotal
            val taxOnTotal= ProformaInvoiceUtils.taxOnTotal(
                totalAmount = taxOnTotalAmount,
            )

            // Continuing the example: if taxOnTotal returns 4.5 and there are no other charges,
            // totalAmount is 99 + 4.5 - 9 = 94.5.
            val totalAmount = (subTotalAfterTotalDisc + taxOnTotal - discOnTotal) + (otherChargesAmount + otherChargesTaxInAmount)


            val payloads = HashMap<String, String?>().apply {
                put("isProformaInvoice", "1")

                // With no invoiceId, or isForUpdate false, the payload has no id and describes a
                // new proforma invoice.
                if (invoiceId != null) {
                    if (isForUpdate)put("id", invoiceId.toString())
                }

                // The timestamp is first formatted by formatDate and that string is then
                // reformatted to the fixed pattern; a zero timestamp is still formatted and sent.
                put("invoiceDate", DateTimeUtils.formatWithPattern(
                    DateTimeUtils.formatDate(invoiceDateTimeStamp),
                    "yyyy-MM-dd HH:mm:ss"))

                if (invoiceDueDateTimeStamp > 0L) {
                    put("dueDate", DateTimeUtils.formatWithPattern(
                        dateStr = DateTimeUtils.formatDate(invoiceDueDateTimeStamp),
                        pattern = "yyyy-MM-dd HH:mm:ss"))
                }

                put("otherInfo", Gson().toJson(additionalOtherInfoList))

                // With no session data, Kotlin renders the null businessId as the text null;
                // customerId below behaves the same when no customer is selected.
                put("businessId", sessionManager.sessionState.value?.data?.businessId.toString())
                put("poNumber", poNumber)
                put("customerId", "${selectedCustomer?.id}")
                // Null or blank delivery addresses become the empty string; otherwise the
                // untrimmed original is sent.
                put(
                    "deliveryAddress",
                    if (selectedCustomer?.deliveryAddress?.trim().isNullOrEmpty()) "" else selectedCustomer?.deliveryAddress,
                )
                put("invoiceItems", Gson().toJson(getSelectedProductList(selectedProductList)))
                // Term ids are joined with the default ", " separator, so ids 3 and 7 become "3,
                // 7".
                put("termsIds", getTermsIds())
                put("discountType", selectedDiscountType)
                put("discountPercentage", "$totalDiscountInPer")

                // Item-level and whole-invoice discounts are sent as one combined figure.
                put("totalDiscountAmount", "${(discOnItem + discOnTotal)}")

                val totalTax = taxOnItem + taxOnTotal

                // Each tax mode sends the same combined tax figure, and only on-total mode adds
                // taxPercentage. If none of the three checks holds, totalTaxAmount is left out.
                if (ProformaInvoiceUtils.isNoTaxApplied()) {
                    put("totalTaxAmount", "$totalTax")
                } else if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
                    put("totalTaxAmount", "$totalTax")
                } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                    put(
                        "taxPercentage",
                        "${ProformaInvoiceUtils.getTaxRateOnTotalTax()}"
                    )
                    put("totalTaxAmount", "$totalTax")
                }

                put("subTotalAmount", "$subTotal")

                // add round off

                if (roundOffAmount > 0.0) {
                    // The round-off result comes from getRoundOffAmount applied to the computed
                    // total, not from roundOffAmount itself, which is sent separately below.
                    put(
                        "totalAmount",
                        "${ProformaInvoiceUtils.getRoundOffAmount(totalAmount)}",
                    )
                } else {
                    put("totalAmount", "$totalAmount")
                }

                // This flag is sent as "true" or "false", while isOtherChargesTaxable just below
                // uses "1" or "0".
                put(
                    "isSkipSubscriptionVerification",
                    "$isSkipSubscriptionVerification",
                )
                put("otherChargesLabel", "$otherChargesLabel")
                put("otherCharges", "$otherChargesAmount")
                put("isOtherChargesTaxable", if (isOtherChargesTaxable) "1" else "0")
                put("otherChargesTaxPercentage", "$otherChargesTaxInPer")
                put("otherChargesTaxAmount", "$otherChargesTaxInAmount")
                put("roundOffAmount", "$roundOffAmount")

                // The due amount is based on the same total as the sent totalAmount, rounded when
                // it is, and it can be negative if more was paid than is owed.
                put("dueAmount", "${(if (roundOffAmount > 0.0) ProformaInvoiceUtils.getRoundOffAmount(totalAmount) else totalAmount) - totalPaidInfoAmount}")
                // Computes the same sum again that totalPaidInfoAmount already holds for
                // dueAmount.
                put("paidAmount", "${ProformaInvoiceUtils.calculateTotalPaidInfoAmount(paidInfoList)}")

                // A null paidInfoList is serialized by Gson as the text null.
                put("paymentHistory", Gson().toJson(paidInfoList))

                // invoice settings

                val invoiceSettingsMap = HashMap<String, String?>().apply {
                    // Codes are added only when present, so with neither selected invoiceSettings
                    // is sent as an empty JSON object.
                    if (!selectedCurrency?.code.isNullOrEmpty()) put("locale_code", "${selectedCurrency?.code}")
                    if (!selectedLanguage?.code.isNullOrEmpty()) put("language_code", "${selectedLanguage?.code}")
                }

                put("invoiceSettings", Gson().toJson(invoiceSettingsMap))
            }

            // Null values are dropped before the remaining ones are unwrapped, which turns the map
            // into HashMap<String, String>. setValue works here because viewModelScope runs on the
            // main thread.
            proformaInvoiceRepository.createUpdateProformaInvoice(HashMap(payloads.filterValues { it != null }.mapValues { it.value!! })).collect {
                _createUpdateInvoiceResult.setValue(it)
            }
        }
    }

    /**
     * Builds one request item per selected product, computing the discount, tax and total per line
     * in the same order as the invoice totals: subtotal, then discount, then tax on the discounted
     * amount.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
        return productList.map { item ->
            val subTotal = ProformaInvoiceUtils.calculateSubTotal(
                price = item.price,
                quantity = item.quantity
            )

            val discAmountPerItem = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                discountType = item.discountType,
                subTotal = subTotal.toDouble(),
                discountInPer = item.discountPercentage ?: 0F,
                discountAmount = item.discountAmount ?: 0.0
            )

            val subTotalAfterItemDisc = subTotal - discAmountPerItem

            val taxAmountPerItem = ProformaInvoiceUtils.calculateProductPerItemTax(
                taxInPer = item.taxPercentage ?: 0F,
                subTotalAmount = subTotalAfterItemDisc
            )

            val totalAmountPerItem = subTotalAfterItemDisc + taxAmountPerItem

            // Missing quantity defaults to 1.0 and missing price to 0.0. taxPercentage is zeroed
            // unless per-item tax is active, but taxAmount is still computed from the item's own
            // percentage.
            SelectedProduct(
                productId = item.id,
                quantity = item.quantity ?: 1.0,
                discountType = item.discountType,
                discountPercentage = item.discountPercentage ?: 0F,
                discountAmount = discAmountPerItem,
                price = item.price ?: 0.0,
                taxPercentage = if (ProformaInvoiceUtils.isPerItemTaxApplied()) item.taxPercentage ?: 0F else 0F,
                taxAmount = taxAmountPerItem,
                description = item.description ?: "",
                totalAmount = totalAmountPerItem,
                amount = subTotal,
                additionalFields = item.additionalFields
            )
        }
    }

    private fun getTermsIds(): String {
        selectedTermList.let { termsList ->
            return if (termsList.isEmpty()) {
                ""
            } else {
                termsList.joinToString {
                    "${it.id}"
                }
            }
        }
    }

    /**
     * Gson uses these property names as the JSON keys in invoiceItems. amount is the line subtotal
     * before discount, and discountAmount is the computed discount rather than the product's
     * stored value.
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
        val additionalFields: String?,
    )
}
