package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.QuotationUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MakeQuotationViewModel @Inject constructor(
    private val quotationRepository: QuotationRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
  
    private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap>> = _businessSettingsMapResult

    
    // LiveData to handle create update quotation
    private val _createUpdateQuotationResult = MutableLiveData<Resource<BaseResponse<CreateQuotation>>?>()
    val createUpdateQuotationResult: LiveData<Resource<BaseResponse<CreateQuotation>>?> = _createUpdateQuotationResult

    // LiveData to handle product result
    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    // LiveData to handle terms result
    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> = _termsList


    var selectedCustomer: CustomerEntity? = null

    private val TAG = "MakeQuotationViewModel"
    var fromSection: FromSection = FromSection.QUOTATION

    var quotationType: MakeQuotationActivity.QuotationType = MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION
    var isForUpdate = false
    var isForDuplicateQuotation = false      // To check if quotation is duplicated or not

    var selectedProductList: ArrayList<ProductEntity> = arrayListOf()
    var selectedTermList: ArrayList<TermsEntity> = arrayListOf()
    var selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
    var quotationDate = ""
    var quotationDateTimeStamp = 0L
    var totalDiscountInPer = 0.0f   // used to store discount in percentage
    var totalDiscountAmount = 0.0   // used to store discount in amount
    var otherChargesLabel = ""
    var otherChargesAmount = 0.0
    var otherChargesTaxInPer = 0.0f
    var otherChargesTaxInAmount = 0.0
    var isOtherChargesTaxable = true
    var quotationSubject = ""

    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null

    var shouldRoundOffAmount = false
    var roundOffAmount = 0.0

    var isSkipSubscriptionVerification = false

    //Lumpsum object
    var lumpsumAmount: Double? = 0.0
    var lumpsumDiscountInPercentage: Float? = 0.0f//used to store discount percentage for lumpsum product
    var lumpsumDiscountInAmount: Double? = 0.0   // used to store discount amount for lumpsum product
    var lumpsumDiscountType: String = SelectedDiscountType.PERCENTAGE.type

    var lumpsumTaxPercentage: Float? = 0.0f
    var lumpsumTaxAmount: Double? = 0.0

    var lumpsumProduct: ArrayList<ProductEntity> = arrayListOf()

    var shouldDisplayProductPrice = true
    var shouldDisplayProductAdditionalFields = false

    //Additional Fields variable
    var additionFieldsList: ArrayList<AdditionalFormFields>? = null

    // Reference name and sales person name
    var referenceName: String? = null
    var salesPersonName: String? = null


    // function to fetch business local settings cache
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect { result ->
                // Post the result to LiveData for observation in the UI
                _businessSettingsMapResult.value = result
            }
        }
    }


    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache()?.collect { result ->
                // Post the result to LiveData for observation in the UI
                _productList.value = result
            }
        }
    }

    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect { result ->
                // Post the result to LiveData for observation in the UI
                _termsList.value = result
            }
        }
    }

    fun createUpdateQuotation(quotationId: Long? = null) {
        // Ignores a second call while a request is still loading, so repeated taps do not submit
        // the same quotation twice.
        if (_createUpdateQuotationResult.value?.status?.isLoading == true) return

        viewModelScope.launch {

            // variable for storing additional fields total taxable amount
            val (additionalFieldsTotalAmount, _, additionalFieldsTotalTaxAmount) = QuotationUtils.calculateAdditionFieldsValues(
                additionFieldsList)

            // sub total is total amount of all products without discount and tax
            val selectedProductSubTotal = QuotationUtils.selectedProductSubTotal(selectedProductList)


            // Discount calculation
            // variable for storing per item discount of products
            val perItemDiscount = QuotationUtils.discountPerItem(selectedProductList)

            // variable for storing sub total after per item discount
            val totalProductSalePrice = selectedProductSubTotal - perItemDiscount

            // variable for storing tax on all item
            val taxPerItem = QuotationUtils.taxPerItem(selectedProductList)

            // variable for storing on total discount
            val onTotalDiscount = QuotationUtils.discountOnTotal(totalProductSalePrice,selectedDiscountType,totalDiscountInPer,totalDiscountAmount)

            // variable for storing tax on total tax
            val onTotalTaxAmount = QuotationUtils.taxOnTotal(totalProductSalePrice + taxPerItem - onTotalDiscount)

            // variable for storing total amount with all charges taxes and additional fields
            val totalAmount = totalProductSalePrice + taxPerItem + onTotalTaxAmount - onTotalDiscount + (otherChargesAmount + otherChargesTaxInAmount) + additionalFieldsTotalAmount

            // variable for options
            val options= hashMapOf<String, String>()

            // The id is sent only when updating; a duplicated quotation or a new one with a stale
            // quotationId still goes out without it, so the server creates a new record.
            if (quotationId != null && isForUpdate) {
                options["id"] = quotationId.toString()
            }

            // The timestamp is formatted first and then reformatted as yyyy-MM-dd HH:mm:ss; with
            // quotationDateTimeStamp left at 0 the date comes from timestamp 0.
            val quotationDate = DateTimeUtils.formatDate(quotationDateTimeStamp)

            options["quotationDate"] =
                DateTimeUtils.formatWithPattern(quotationDate,"yyyy-MM-dd HH:mm:ss")
            val userId = sessionManager.sessionState.value?.data?.businessId
            // Sends "null" when there is no session data or business id.
            options["businessId"] = userId.toString()

            // With no selected customer this sends the string "null", since toString() is called
            // on the null id.
            options["customerId"] = selectedCustomer?.id.toString()

            // A blank or whitespace-only delivery address is sent as "", as is a missing customer;
            // otherwise the untrimmed address is sent.
            options["deliveryAddress"] = if (selectedCustomer?.deliveryAddress?.trim().isNullOrEmpty()) "" else (selectedCustomer?.deliveryAddress ?: "")

            options["quotationItems"] = Gson().toJson(getSelectedProductList(selectedProductList))

            options["termsIds"] = getTermsIds()
            options["discountType"] = selectedDiscountType

            options["discountPercentage"] = "$totalDiscountInPer"

            // Total discount amount from per item discount and on total amount
            options["totalDiscountAmount"] = "${perItemDiscount + onTotalDiscount}"

            // Additional fields tax is counted in the reported tax total, while the additional
            // fields amount already enters totalAmount above.
            val totalTaxAmount = taxPerItem + onTotalTaxAmount + additionalFieldsTotalTaxAmount

            // Check if no tax is applied
            if (QuotationUtils.isNoTaxApplied()) {
                // Add tax without percentage when no tax applied
                options["totalTaxAmount"] = "$totalTaxAmount"
            }
            // Check if per item tax is applied
            else if (QuotationUtils.isPerItemTaxApplied()) {
                // Add tax without percentage when per item tax is applied
                options["totalTaxAmount"] = "$totalTaxAmount"
            }
            // Check if on total tax is applied
            else if (QuotationUtils.isOnTotalTaxApplied()) {
                // Add tax along with percentage when on total tax is applied
                options["taxPercentage"] = "${QuotationUtils.getTaxRateOnTotalTax()}"
                options["totalTaxAmount"] = "$totalTaxAmount"
            }

            options["subTotalAmount"] = "$selectedProductSubTotal"
            // Rounding is applied only when shouldRoundOffAmount is set; otherwise the unrounded
            // total is sent.
            options["totalAmount"] = "${if (shouldRoundOffAmount) QuotationUtils.getRoundOffAmount(totalAmount) else totalAmount}"

            options["isSkipSubscriptionVerification"] = "$isSkipSubscriptionVerification"

            options["otherChargesLabel"] = otherChargesLabel
            options["otherCharges"] = "$otherChargesAmount"

            options["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"

            options["otherChargesTaxPercentage"] = "$otherChargesTaxInPer"
            options["otherChargesTaxAmount"] = "$otherChargesTaxInAmount"

            options["roundOffAmount"] = "$roundOffAmount"

            options["subject"] = quotationSubject

            // Building JSON dynamically
            val jsonMap = hashMapOf<String, Any>()

            // Codes are added only when non-empty, so the settings JSON omits locale_code or
            // language_code instead of sending blanks.
            if (selectedCurrency?.code?.isNotEmpty() == true) {
                jsonMap["locale_code"] = selectedCurrency?.code ?: ""
            }

            if (selectedLanguage?.code?.isNotEmpty() == true) {
                jsonMap["language_code"] = selectedLanguage?.code ?: ""
            }

            jsonMap["shouldDisplayPrice"] = shouldDisplayProductPrice

            // Sent as 1 or 0 while shouldDisplayPrice goes as a JSON boolean.
            jsonMap["shouldDisplayProductAdditionalFields"] = if (shouldDisplayProductAdditionalFields) 1 else 0

            val quotationSettingsJson = Gson().toJson(jsonMap)

            options["quotationSettings"] = quotationSettingsJson

            if(fromSection == FromSection.TEMPLATE){
                options["isTemplate"] = "1"
            }

            // Handle Lumpsum Object
            handleLumpsumAmountParams(options)

            options["additionalFields"] = convertAdditionalFieldsToJSON(additionFieldsList)

            if(AppSettingsUtils.shouldDisplayReferenceName()) {
                options["referenceName"] = referenceName ?: ""
            }
            if(AppSettingsUtils.shouldDisplaySalesPersonName()) {
                options["salesPersonName"] = salesPersonName ?: ""
            }

            // Kotlin Flow
            quotationRepository.createUpdateQuotation(options).collect { result ->

                // Post the result to LiveData for observation in the UI
                _createUpdateQuotationResult.value = result

            }

        }


    }

    /**
     * Returns "{}" for a null or empty list. Duplicate keys keep the last field's value, as
     * associate does.
     */
    private fun convertAdditionalFieldsToJSON(additionalFieldsList: List<AdditionalFormFields>?): String {
        val map = additionalFieldsList?.associate {
            // For currencyTax fields the value becomes a nested JSON string, so it is escaped
            // inside the outer JSON. Example: taxPercentage "18" and value "250" give taxAmount
            // 45.0 and amount 250.0, both sent as they are (18% of 125 sends taxAmount 22.5).
            val value = if (it.type == "json" && it.subType == "currencyTax") {
                // Missing or non-numeric percentage or value count as 0.0 instead of failing.
                val taxPercentage = it.taxPercentage?.toDoubleOrNull() ?: 0.0
                val amount = it.value?.toDoubleOrNull() ?: 0.0
                val taxAmount = (taxPercentage * amount) / 100
                val amountValue =
                    """{"taxAmount":${taxAmount},"amount":${amount}}"""
                amountValue
            } else {
                it.value ?: ""
            }
            it.key to value
        } ?: emptyMap()

        return Gson().toJson(map) // Converts the map to a JSON string
    }


    /**
     * Overwrites keys already put in options by createUpdateQuotation, so it must run after those
     * are set; when lumpsum is off or lumpsumAmount is null or not above zero, options stay as
     * built from the selected products.
     */
    private fun handleLumpsumAmountParams(options: HashMap<String, String>){
        if(QuotationUtils.isLumpsumAmountEnabled()) {

            if ((lumpsumAmount ?: 0.0) > 0.0) {

                options["isLumpsumAmount"] = "1"
                // This value is replaced below by the lumpsum product subtotal; the later write is
                // the one that is sent.
                options["subTotalAmount"] = "$lumpsumAmount"

                val lumpsumProductSubTotal = QuotationUtils.selectedProductSubTotal(lumpsumProduct)

                // Discount calculation
                // variable for storing per item discount
                val perItemDiscount = QuotationUtils.discountPerItem(lumpsumProduct)

                // variable for storing sub total after per item discount
                val totalProductSalePrice = lumpsumProductSubTotal - perItemDiscount

                // variable for storing tax on all item
                val taxPerItem = QuotationUtils.taxPerItem(lumpsumProduct)
                // The on-total discount here still uses the quotation-level type, percentage and
                // amount, while discountType and discountPercentage sent below come from the
                // lumpsum fields.
                val onTotalDiscount = QuotationUtils.discountOnTotal(
                    totalProductSalePrice,
                    selectedDiscountType,
                    totalDiscountInPer,
                    totalDiscountAmount
                )

                // variable for storing tax on total tax
                val onTotalTaxAmount = QuotationUtils.taxOnTotal(totalProductSalePrice + taxPerItem - onTotalDiscount)

                val (additionalFieldsTotalAmount, _, additionalFieldsTotalTaxAmount) = QuotationUtils.calculateAdditionFieldsValues(
                    additionFieldsList)

                // variable for storing total amount with all charges taxes and additional fields
                val totalAmount = totalProductSalePrice + taxPerItem + onTotalTaxAmount - onTotalDiscount + (otherChargesAmount + otherChargesTaxInAmount) + additionalFieldsTotalAmount

                // As in the main path, additional fields tax and amount are added here, so in
                // lumpsum mode totalTaxAmount and totalAmount include them.
                val totalTaxAmount = taxPerItem + onTotalTaxAmount + additionalFieldsTotalTaxAmount


                // Check if no tax is applied
                if (QuotationUtils.isNoTaxApplied()) {
                    // Add tax without percentage when no tax applied
                    options["totalTaxAmount"] = "$totalTaxAmount"
                }
                // Check if per item tax is applied
                else if (QuotationUtils.isPerItemTaxApplied()) {
                    // Add tax along with percentage when per item tax is applied
                    options["taxPercentage"] = "$lumpsumTaxPercentage"
                    options["totalTaxAmount"] = "$totalTaxAmount"
                }
                // Check if on total tax is applied
                else if (QuotationUtils.isOnTotalTaxApplied()) {
                    // Add tax along with percentage when on total tax is applied
                    options["taxPercentage"] = "${QuotationUtils.getTaxRateOnTotalTax()}"
                    options["totalTaxAmount"] = "$totalTaxAmount"
                }

                options["discountType"] = lumpsumDiscountType

                options["discountPercentage"] = "$lumpsumDiscountInPercentage"
                // Total discount amount from per item discount and on total amount
                options["totalDiscountAmount"] = "${perItemDiscount + onTotalDiscount}"

                options["subTotalAmount"] = "$lumpsumProductSubTotal"
                options["totalAmount"] =
                    "${if (shouldRoundOffAmount) QuotationUtils.getRoundOffAmount(totalAmount) else totalAmount}"

                options["otherChargesLabel"] = otherChargesLabel
                options["otherCharges"] = "$otherChargesAmount"

                options["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"

                options["otherChargesTaxPercentage"] = "$otherChargesTaxInPer"
                options["otherChargesTaxAmount"] = "$otherChargesTaxInAmount"

                options["roundOffAmount"] = "$roundOffAmount"
            }
        }
    }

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
     * Each product's per item discount is taken on amount (price times quantity), and tax on
     * amount minus that discount; totalAmount is amount minus discount plus tax.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {

        val selectedProductList = mutableListOf<SelectedProduct>()
        productList.forEach { product: ProductEntity ->
            val amount = QuotationUtils.calculateSubTotal(product.price, product.quantity)
            selectedProductList.add(
                SelectedProduct(
                    product.id,
                    product.quantity ?: 1.0,
                    product.discountType,
                    product.discountPercentage ?: 0.0f,
                    discountAmount = QuotationUtils.calculateProductPerItemDiscount(
                        product.discountType,
                        amount,
                        product.discountPercentage ?: 0f,
                        product.discountAmount ?: 0.0
                    ),
                    taxAmount = QuotationUtils.calculateProductPerItemTax(
                        product.taxPercentage ?: 0f,
                        amount - (QuotationUtils.calculateProductPerItemDiscount(
                            product.discountType,
                            amount,
                            product.discountPercentage ?: 0f,
                            product.discountAmount ?: 0.0
                        ))
                    ),
                    price = product.price ?: 0.0,
                    totalAmount = amount - (QuotationUtils.calculateProductPerItemDiscount(
                        product.discountType,
                        amount,
                        product.discountPercentage ?: 0f,
                        product.discountAmount ?: 0.0
                    )) + QuotationUtils.calculateProductPerItemTax(
                        product.taxPercentage ?: 0f,
                        amount - (QuotationUtils.calculateProductPerItemDiscount(
                            product.discountType,
                            amount,
                            product.discountPercentage ?: 0f,
                            product.discountAmount ?: 0.0
                        ))
                    ),
                    taxPercentage = if (QuotationUtils.isPerItemTaxApplied()) product.taxPercentage
                        ?: 0f else 0f,
                    description = product.description ?: "",
                    amount = amount,
                    additionalFields = product.additionalFields
                )
            )

        }
        return selectedProductList

    }

    private fun getTermsIds(): String {
        return if (selectedTermList.isNotEmpty()) {
            // Ids are joined with ", " as the default separator, for example "3, 7, 12"; an empty
            // list gives "".
            selectedTermList.joinToString { it.id.toString() }
        } else {
            ""
        }
    }

    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat");
    }

    /**
     * Rebuilds the single lumpsum line from the current lumpsum fields; call it after they change
     * so handleLumpsumAmountParams sees the new values.
     */
    fun createLumpsumProduct() {
        lumpsumProduct.clear()

        // A null lumpsumAmount gives a price of 0.0.
        val lumpsumExistingProduct = ProductEntity(1,"Lumpsum product", lumpsumAmount?: 0.0,"")

        // Quantity is fixed at 1 so the line subtotal equals the lumpsum price.
        lumpsumExistingProduct.quantity = 1.0

        lumpsumExistingProduct.taxPercentage = this.lumpsumTaxPercentage

        lumpsumExistingProduct.discountPercentage = this.lumpsumDiscountInPercentage
        lumpsumExistingProduct.discountAmount = this.lumpsumDiscountInAmount
        lumpsumExistingProduct.discountType = lumpsumDiscountType

        lumpsumProduct.add(lumpsumExistingProduct)
    }

}
