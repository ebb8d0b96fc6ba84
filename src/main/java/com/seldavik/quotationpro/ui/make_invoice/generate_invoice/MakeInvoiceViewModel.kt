/*
 * Holds the state of an invoice being created or edited, loads settings, products and terms for
 * the screen, and sends the finished invoice to the repository. The screen sets the public vars
 * and then calls createUpdateInvoice. That method works out the totals with InvoiceUtils helpers
 * and flattens everything into a map of strings, with lists and maps turned into JSON text by
 * Gson. Each fetch method collects a repository flow in viewModelScope and posts every emission to
 * a private MutableLiveData, which the screen observes through a read-only LiveData.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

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
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils.formatDate
import com.seldavik.quotationpro.utils.DateTimeUtils.formatWithPattern
import com.seldavik.quotationpro.utils.InvoiceUtils.calculateProductPerItemDiscount
import com.seldavik.quotationpro.utils.InvoiceUtils.calculateProductPerItemTax
import com.seldavik.quotationpro.utils.InvoiceUtils.calculateSubTotal
import com.seldavik.quotationpro.utils.InvoiceUtils.calculateTotalPaidInfoAmount
import com.seldavik.quotationpro.utils.InvoiceUtils.discountOnTotal
import com.seldavik.quotationpro.utils.InvoiceUtils.discountPerItem
import com.seldavik.quotationpro.utils.InvoiceUtils.getRoundOffAmount
import com.seldavik.quotationpro.utils.InvoiceUtils.isNoTaxApplied
import com.seldavik.quotationpro.utils.InvoiceUtils.isOnTotalTaxApplied
import com.seldavik.quotationpro.utils.InvoiceUtils.isPerItemTaxApplied
import com.seldavik.quotationpro.utils.InvoiceUtils.selectedProductSubTotal
import com.seldavik.quotationpro.utils.InvoiceUtils.taxOnTotal
import com.seldavik.quotationpro.utils.InvoiceUtils.taxPerItem
import com.seldavik.quotationpro.utils.InvoiceUtils.getTaxRateOnTotalTax

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The public vars are only read when createUpdateInvoice runs, so the screen must set them all
 * before calling it; nothing here checks their values.
 */
@HiltViewModel
class MakeInvoiceViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    private val TAG = "MakeInvoiceViewModel"
    var invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE

    var selectedCustomer: CustomerEntity? = null
    var selectedProductList = arrayListOf<ProductEntity>()
    var selectedTermList = arrayListOf<TermsEntity>()
    /**
     * Holds the type string of a SelectedDiscountType entry; it is sent as discountType and passed
     * to discountOnTotal.
     */
    var selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
    var totalDiscountInPer = 0f //total discount in percentage of (subtotal - discountPerItem)
    var totalDiscountAmount = 0.0 //price from total discount percentage
    var invoiceDateTimeStamp =  0L //invoice date in normal timestamp
    var invoiceDate = "" //invoice date in formatted string
    var invoiceDueDateTimeStamp =  0L //invoice due date in normal timestamp
    var dueDate = "" //invoice due date in formatted string
    var shouldRoundOffAmount = false
    var poNumber = ""
    var otherChargesLabel = ""
    var otherChargesAmount = 0.0
    var isOtherChargesTaxable = true
    var otherChargesTaxInPer = 0f //other charges tax percentage only when isOtherChargesTaxable is true
    /**
     * This amount is added to the grand total as it is, without checking isOtherChargesTaxable, so
     * it must be zero whenever the charges are not taxable.
     */
    var otherChargesTaxInAmount = 0.0 //other charges tax amount only when isOtherChargesTaxable is true
    /**
     * A positive value makes createUpdateInvoice send getRoundOffAmount(grand total) as the total
     * and due base; shouldRoundOffAmount is not consulted there.
     */
    var roundOffAmount = 0.0
    var isSkipSubscriptionVerification = false
    /**
     * A null list is serialized by Gson as the text "null" in paymentHistory.
     */
    var paidInfoList: ArrayList<InvoicePaidInfo>? = null
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()

    /**
     * Stays null until checkOtherInfo finds cached data; in that case otherInfo is sent as the
     * text "null".
     */
    var additionalOtherInfoList: List<MutableMap<String, String>> ?= null

    var isForDuplicateInvoice = false
    /**
     * The invoice id is sent only when this is true and createUpdateInvoice gets a non-null id;
     * isForDuplicateInvoice does not affect the request body.
     */
    var isForUpdate = false


    /**
     * Runs asynchronously; if the cache holds an empty string, the list keeps its current value.
     * Gson builds a mutable map for each entry, so every "value" can be blanked in place, which
     * keeps the cached field definitions but drops the previously entered values.
     */
    fun checkOtherInfo() = viewModelScope.launch {
        val otherInfo = cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_OTHER_INFO", "") ?: ""
        if(otherInfo.isNotEmpty()) {
            additionalOtherInfoList =
                Gson().fromJson(
                        otherInfo,
                        object : TypeToken<List<Map<String, String>>>() {}.type
                )
            //clear the values of the cached other info fields
            additionalOtherInfoList?.forEach { item ->
                item["value"] = ""
            }
        }
    }

    ////////// Live Data Section Start //////////
    //business settings live data
    private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap?>>()
    /**
     * Only this class writes the backing fields; observers get every Resource (loading, success or
     * error) exactly as the repository emits it.
     */
    val businessSettingsMapResult : LiveData<Resource<SettingsMap?>> get() = _businessSettingsMapResult

        //create update invoice live data
    private val _createUpdateInvoiceResult = MutableLiveData<Resource<BaseResponse<CreateInvoice>>>()
    val createUpdateInvoiceResult : LiveData<Resource<BaseResponse<CreateInvoice>>> get() = _createUpdateInvoiceResult

    //product list live data
    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList : LiveData<Resource<List<ProductWithCategory>>> get() = _productList

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> get() = _termsList

////////// Live Data Section End //////////


    //fetch business settings list
    fun getBusinessSettingsCache() {
        // Each call starts another collector on the same LiveData, so calling it twice means both
        // flows keep posting.
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect{
                _businessSettingsMapResult.value = it
            }
        }
    }

    //fetch product list
    fun fetchProductList() {
        viewModelScope.launch {
            // If the repository returns null instead of a flow, nothing is posted and productList
            // keeps its previous value.
            productRepository.getProductListCache()?.collect{
                _productList.value = it
            }
        }
    }


    //fetch terms list
    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect{
                _termsList.value = it
            }
        }
    }

    //create update invoice
    fun createUpdateInvoice(invoiceId: Long? = null) {

        // This guard only works once the repository has emitted a loading Resource; a second call
        // made before that emission is not blocked.
        if (_createUpdateInvoiceResult.value?.status?.isLoading == true) {
            return  // Avoid duplicate API calls
        }

        viewModelScope.launch {

            // Example: subtotal 1000 and per-item discount 100 give 900; per-item tax 90 gives
            // 990; if discountOnTotal returns 90 and taxOnTotal(900) returns 0, then with other
            // charges 50 plus tax 9 the grand total is 990 - 90 + 59 = 959.
            val totalPaidAmount = calculateTotalPaidInfoAmount(paidInfoList)
            val subTotalAmount = selectedProductSubTotal(selectedProductList)
            val totalDiscountAmtPerItem = discountPerItem(selectedProductList)
            val subTotalAfterDiscount = subTotalAmount - totalDiscountAmtPerItem
            val totalTaxAmtPerItem = taxPerItem(selectedProductList)
            // The discount on the total is based on the amount after per-item discounts but before
            // per-item tax, while the tax on the total is based on the amount after that discount.
            val totalDiscountAmtOnTotal = discountOnTotal(subTotalAfterDiscount, selectedDiscountType, totalDiscountInPer, totalDiscountAmount)
            val subTotalAfterDiscountAndTaxPerItem = subTotalAfterDiscount + totalTaxAmtPerItem
            val totalTaxAmountOnTotal = taxOnTotal(subTotalAfterDiscountAndTaxPerItem - totalDiscountAmtOnTotal)
            val mGrandTotal = subTotalAfterDiscountAndTaxPerItem + totalTaxAmountOnTotal - totalDiscountAmtOnTotal + (otherChargesAmount + otherChargesTaxInAmount)

            val body = hashMapOf<String, String>()

            //invoice id should be pass when update invoice
            if(invoiceId != null && isForUpdate) {
                body["id"] = invoiceId.toString()
            }

            //invoice date
            body["invoiceDate"] = invoiceDateTimeStamp.formatDate().formatWithPattern("yyyy-MM-dd HH:mm:ss")

            //invoice due date
            if(invoiceDueDateTimeStamp > 0L)
                body["dueDate"] = invoiceDueDateTimeStamp.formatDate().formatWithPattern("yyyy-MM-dd HH:mm:ss")

            //other info
            body["otherInfo"] =  Gson().toJson(additionalOtherInfoList)

            //business id
            body["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()

            //po number
            body["poNumber"] = poNumber
            body["customerId"] = selectedCustomer?.id.toString()
            // The non-null assertion is only reached after the check has found a non-blank
            // delivery address.
            body["deliveryAddress"] = if(selectedCustomer?.deliveryAddress?.trim()?.isNotEmpty() == true) selectedCustomer?.deliveryAddress!! else ""

            //selected product list
            val productList =
                getSelectedProductList(selectedProductList)
            // Sent as a JSON array of SelectedProduct, keyed by its property names.
            body["invoiceItems"] = Gson().toJson(productList)

            //terms ids list
            body["termsIds"] = getTermsIds()

            //discount type - percentage or flat amount
            body["discountType"] = selectedDiscountType

            //if discount type is percentage of (sub total - discount per item)
            body["discountPercentage"] = totalDiscountInPer.toString()

            //total discount amount - user added + discount per item
            body["totalDiscountAmount"] = (totalDiscountAmtPerItem + totalDiscountAmtOnTotal).toString()

            //tax
            val totalTaxAmount = totalTaxAmtPerItem + totalTaxAmountOnTotal
            // Only the first matching branch runs, and only the on-total mode adds taxPercentage;
            // if none of the three checks matches, totalTaxAmount is left out.
            when {
                isNoTaxApplied() -> body["totalTaxAmount"] = totalTaxAmount.toString()
                isPerItemTaxApplied() -> body["totalTaxAmount"] = totalTaxAmount.toString()
                isOnTotalTaxApplied() -> {
                    body["taxPercentage"] = getTaxRateOnTotalTax().toString()
                    body["totalTaxAmount"] = totalTaxAmount.toString()
                }
            }

            //sub total amount
            body["subTotalAmount"] = subTotalAmount.toString()

            //grand total
            body["totalAmount"] = if(roundOffAmount > 0) {
                getRoundOffAmount(mGrandTotal).toString()
            } else mGrandTotal.toString()

            // Booleans are sent as "true"/"false" here but as "1"/"0" for isOtherChargesTaxable.
            body["isSkipSubscriptionVerification"] = isSkipSubscriptionVerification.toString()

            //other charges label
            body["otherChargesLabel"] = otherChargesLabel
            //other Charges Amount
            body["otherCharges"] = otherChargesAmount.toString()

            //other charges tax details (if add other charges amount add into invoice then only we should add it's tax details)
            body["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            body["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
            body["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()

            //round off amount - if roundoff value is greater than 0 then we will add roundoff value in invoice otherwise it will pass zero
            body["roundOffAmount"] = roundOffAmount.toString()

            //due amount
            body["dueAmount"] = ((if(roundOffAmount > 0) getRoundOffAmount(mGrandTotal).toDouble() else mGrandTotal) - totalPaidAmount).toString()

            //paid amount
            body["paidAmount"] = calculateTotalPaidInfoAmount(paidInfoList).toString()
            body["paymentHistory"] = Gson().toJson(paidInfoList)

            //invoice settings
            val invoiceSettings = hashMapOf<String, String>()
            // Only non-empty codes are added; when neither is set, invoiceSettings is sent as
            // "{}".
            val currencyCode = selectedCurrency?.code
            if(!currencyCode.isNullOrEmpty())
                invoiceSettings["locale_code"] = selectedCurrency?.code ?: ""
            val languageCode = selectedLanguage?.code
            if(!languageCode.isNullOrEmpty())
                invoiceSettings["language_code"] = selectedLanguage?.code ?: ""
            body["invoiceSettings"] = Gson().toJson(invoiceSettings)

            //create update invoice api call
            invoiceRepository.createUpdateInvoice(body).collect{
                _createUpdateInvoiceResult.value = it
            }
        }
    }


    ////////// Create Update Invoice Api Section Start //////////
    private fun getSelectedProductList(productList: List<ProductEntity>) : List<SelectedProduct> {
        val selectedList = arrayListOf<SelectedProduct>()
        productList.forEach {
            val subTotalPerItem = calculateSubTotal(it.price, it.quantity)
            val discountAmountPerItem = calculateProductPerItemDiscount(
                it.discountType,
                subTotalPerItem,
                it.discountPercentage?.toFloat() ?: 0f, //product discount percentage
                it.discountAmount?.toDouble() ?: 0.0 //product discount amount
            )
            val subTotalWithDiscount = subTotalPerItem - discountAmountPerItem
            val taxAmountPerItem = calculateProductPerItemTax(it.taxPercentage?.toFloat() ?: 0f, subTotalWithDiscount)
            val totalAmountPerItem = subTotalWithDiscount + taxAmountPerItem
            selectedList.add(
                SelectedProduct(
                    productId = it.id,
                    quantity = it.quantity?.toDouble() ?: 1.0,
                    discountType = it.discountType,
                    discountPercentage = it.discountPercentage?.toFloat() ?: 0f,
                    discountAmount = discountAmountPerItem,
                    price = it.price ?: 0.0,
                    taxPercentage = if(isPerItemTaxApplied()) it.taxPercentage?.toFloat() ?: 0f else 0f,
                    taxAmount = taxAmountPerItem,
                    description = it.description ?: "",
                    amount = subTotalPerItem,
                    totalAmount = totalAmountPerItem,
                    additionalFields = it.additionalFields,
                )
            )
        }

        return selectedList
    }

    /**
     * Gson serializes this class with its property names as the JSON keys. amount is the line
     * subtotal before discount, and totalAmount is the value after discount and tax.
     */
    data class SelectedProduct(
        val productId: Long,
        val quantity: Double,
        val discountType: String, //discount type is first optional field of discount, means if user selected discount type then other discount field are mandatory otherwise other discount's field are also optional
        val discountPercentage: Float, //percentage on total (total price can be sub total amount or subtotal amount - discountPerItem)
        val discountAmount: Double, //discount amount from discount percentage
        val price: Double,
        val taxPercentage: Float,
        val taxAmount: Double,
        val description: String,
        val totalAmount: Double,
        val amount: Double,
        val additionalFields: String?
    )

    /**
     * Returns an empty string when no terms are selected.
     */
    private fun getTermsIds(): String {
       return if(selectedTermList.isNotEmpty())
           selectedTermList.joinToString { it.id.toString() }
       else ""
    }

    ////////// Create Update Invoice Api Section End //////////

    enum class SelectedDiscountType(var type: String) {
        /**
         * The type string is what selectedDiscountType stores and what is sent as discountType.
         */
        PERCENTAGE(type = "percentage"),
        FLAT_AMOUNT(type =  "flat")
    }
}
