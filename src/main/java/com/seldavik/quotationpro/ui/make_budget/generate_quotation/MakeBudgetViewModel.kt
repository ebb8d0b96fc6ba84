/*
 * Holds the state of a quotation being built on screen and turns it into a flat string map that
 * the budget repository uses to create or update a quotation. Screens set the public fields
 * (products, terms, scopes, discounts, other charges, lumpsum values, currency and language) and
 * then call createUpdateQuotation. That method computes the totals through BudgetUtils, serializes
 * the line items and settings to JSON with Gson, and publishes each repository emission on
 * createUpdateQuotationResult. When lumpsum mode is enabled and lumpsumAmount is positive,
 * handleLumpsumAmountParams overwrites the totals using lumpsumProduct, which only
 * createLumpsumProduct fills. Separate fetch methods collect cached settings, products and terms
 * into their own LiveData.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import dagger.hilt.android.lifecycle.HiltViewModel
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
import com.seldavik.quotationpro.data.model.remote.budget.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.budget.BudgetRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A Hilt-injected ViewModel whose mutable fields act as the draft quotation, read all at once at
 * submit time.
 */
@HiltViewModel
class MakeBudgetViewModel @Inject constructor(
    private val quotationRepository: BudgetRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {
    /**
     * Read only in createUpdateQuotation, where it selects the branch that sets isBudget.
     */
    var fromSection: FromSection = FromSection.QUOTATION
    var quotationType: MakeBudgetActivity.QuotationType =
        MakeBudgetActivity.QuotationType.DEFAULT_MAKE_QUOTATION
    /**
     * Drives the subtotal, discount and tax figures and is serialized as quotationItems.
     */
    var selectedProductList = ArrayList<ProductEntity>()
    /**
     * The ids of these terms are sent as a comma-separated termsIds value, or an empty string when
     * the list is empty.
     */
    var selectedTermList = ArrayList<TermsEntity>()
    var selectedCompanyScopeList = ArrayList<TermsEntity>()
    var selectedCustomerScopeList = ArrayList<TermsEntity>()
    /**
     * Holds "percentage" or "flat". It is passed to discountOnTotal along with both
     * totalDiscountInPer and totalDiscountAmount.
     */
    var selectedDiscountType: String = SelectedDiscountType.PERCENTAGE.type

    var quotationDate: String = ""
    /**
     * The only date source that gets sent; it is formatted as yyyy-MM-dd HH:mm:ss for
     * quotationDate, while the quotationDate string above is not read here.
     */
    var quotationDateTimeStamp: Long = 0

    // other charges
    var otherChargesLabel: String = ""
    /**
     * Added to the grand total together with otherChargesTaxInAmount. The tax amount is not
     * derived here from otherChargesTaxInPer, so the caller sets both.
     */
    var otherChargesAmount: Double = 0.0
    var isOtherChargesTaxable: Boolean = true
    var otherChargesTaxInPer: Float = 0f
    var otherChargesTaxInAmount: Double = 0.0

    var totalDiscountInPer: Float = 0f
    var totalDiscountAmount: Double = 0.0

    /**
     * When true, totalAmount is sent after passing through BudgetUtils.getRoundOffAmount.
     */
    var shouldRoundOffAmount: Boolean = false
    var isForDuplicateQuotation: Boolean = false

    /**
     * Passed as is, even when null, to BudgetUtils.calculateAdditionFieldsValues.
     */
    var additionFieldsList: ArrayList<AdditionalFormFields>? = null
    var selectedCustomer: CustomerEntity? = null
    var quotationSubject: String = ""

    /**
     * The id parameter is sent only when this is true and a non-null quotationId is passed in.
     */
    var isForUpdate: Boolean = false

    /**
     * A currency or language code reaches quotationSettings only when it is non-empty.
     */
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null

    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()

    private val TAG = "MakeBudgetViewModel"

    var isSkipSubscriptionVerification: Boolean = false

    /**
     * Sent unchanged as roundOffAmount; this class never computes it.
     */
    var roundOffAmount = 0.0

    // For budget lumpsum amount key.
    var lumpsumAmount: Double? = 0.0
    /**
     * These lumpsum fields are copied onto the synthetic product by createLumpsumProduct. The
     * percentage and type fields are also sent directly as the discount and tax parameters in
     * lumpsum mode.
     */
    var lumpsumDiscountInPercentage: Float? = 0f
    var lumpsumDiscountInAmount: Double? = 0.0
    var lumpsumDiscountType: String = SelectedDiscountType.PERCENTAGE.type
    var lumpsumTaxPercentage: Float? = 0f
    var lumpsumTaxAmount: Double? = 0.0
    /**
     * Holds at most one synthetic product, which replaces selectedProductList in the lumpsum total
     * calculations.
     */
    var lumpsumProduct = ArrayList<ProductEntity>()

    private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap>> = _businessSettingsMapResult
    /**
     * Each value the cached settings flow emits, including loading and error states, is pushed to
     * businessSettingsMapResult on the main-scope coroutine.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsMapResult.value = it
            }
        }
    }
    /**
     * The type strings are what gets sent as discountType.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"), FLAT_AMOUNT("flat")
    }

    /**
     * Also serves as the duplicate-submit guard, because createUpdateQuotation reads its last
     * status.
     */
    private val _createUpdateQuotationResult =
        MutableLiveData<Resource<BaseResponse<CreateQuotation>>>()
    val createUpdateQuotationResult: LiveData<Resource<BaseResponse<CreateQuotation>>> =
        _createUpdateQuotationResult

    fun createUpdateQuotation(quotationId: Long? = null) {
        // Returns early while the last emitted status is loading. A second tap during an in-flight
        // request therefore sends nothing.
        if (createUpdateQuotationResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // Additional field charges
            val additionalFieldTotalCharges =
                BudgetUtils.calculateAdditionFieldsValues(additionFieldsList)
            // Only the first element of the triple is added to the quotation total below.
            val additionalFieldTaxableString = additionalFieldTotalCharges.first
            val additionalChargesField = additionalFieldTotalCharges.second
            val additionalFieldTaxInPercentageString = additionalFieldTotalCharges.third
            val productSubTotal =
                BudgetUtils.selectedProductSubTotal(selectedProductList)
            val perItemDiscount =
                BudgetUtils.discountPerItem(selectedProductList)
            // product per discount total.
            val productSubTotalAfterPerItem = productSubTotal - perItemDiscount
            val perItemTax = BudgetUtils.taxPerItem(selectedProductList)
            // The on-total discount is based on the subtotal after per-item discounts and before
            // any tax.
            val onTotalDiscount = BudgetUtils.discountOnTotal(
                productSubTotalAfterPerItem,
                selectedDiscountType,
                totalDiscountInPer,
                totalDiscountAmount
            )
            // Worked example: subtotal 1000 minus per-item discount 100 gives 900, and per-item
            // tax 90 makes 990. If discountOnTotal returns 90, then taxOnTotal receives 900; if it
            // returns 45, this total is 945. With other charges 50 plus 5 tax and additional
            // fields 20, the grand total is 1020.
            val productSubTotalAfterDiscountAndTax = productSubTotalAfterPerItem + perItemTax
            val onTotalTax =
                BudgetUtils.taxOnTotal(productSubTotalAfterDiscountAndTax - onTotalDiscount)
            val productSubTotalAfterDiscountAndOnTotalTax =
                productSubTotalAfterDiscountAndTax + onTotalTax - onTotalDiscount
            val quotationBudgetTotal =
                productSubTotalAfterDiscountAndOnTotalTax +
                        (otherChargesAmount + otherChargesTaxInAmount) + additionalFieldTotalCharges.first

            // Values are nullable here and are filtered out just before the repository call.
            val params = HashMap<String, String?>()

            if (quotationId != null && isForUpdate)
                params["id"] = quotationId.toString()
            params["quotationDate"] = DateTimeUtils.formatWithPattern(
                DateTimeUtils.formatDate(quotationDateTimeStamp),
                "yyyy-MM-dd HH:mm:ss"
            )
            // Calling toString on a null value yields the text "null", so businessId and
            // customerId are always present in the map.
            val authToken = sessionManager.sessionState.value?.data
            params["businessId"] = authToken?.businessId.toString()
            params["customerId"] = selectedCustomer?.id.toString()
            // A missing or blank delivery address is sent as an empty string.
            params["deliveryAddress"] =
                selectedCustomer?.deliveryAddress?.takeIf { it.isNotBlank() } ?: ""
            val gsonProduct = Gson()
            // Each product goes through getSelectedProductList, so the JSON keys are the
            // SelectedProduct property names.
            val quotationItems = gsonProduct.toJson(getSelectedProductList(selectedProductList))
            params["quotationItems"] = quotationItems
            // joinToString uses its default separator, a comma followed by a space.
            params["termsIds"] = getTermsIds()
            params["discountType"] = selectedDiscountType
            params["discountPercentage"] =
                totalDiscountInPer.toString()
            // Reports both discount layers combined, for example 100 per item plus 90 on the total
            // gives 190.
            params["totalDiscountAmount"] =
                (perItemDiscount + onTotalDiscount).toString()

            val totalTax = perItemTax + onTotalTax
            // Every tax mode sends the combined tax amount, but only on-total mode also sends a
            // taxPercentage. If no mode matches, no tax keys are sent.
            if (BudgetUtils.isNoTaxApplied()) {
                params["totalTaxAmount"] = totalTax.toString()
            } else if (BudgetUtils.isPerItemTaxApplied()) {
                params["totalTaxAmount"] = totalTax.toString()
            } else if (BudgetUtils.isOnTotalTaxApplied()) {
                params["taxPercentage"] = BudgetUtils.getTaxRateOnTotalTax().toString()
                params["totalTaxAmount"] = totalTax.toString()
            }
            // This is the gross subtotal before any discount or tax.
            params["subTotalAmount"] = productSubTotal.toString()
            // The round-off decision depends on shouldRoundOffAmount.
            params["totalAmount"] = if (shouldRoundOffAmount) BudgetUtils.getRoundOffAmount(
                quotationBudgetTotal
            )
                .toString() else quotationBudgetTotal.toString()
            params["isSkipSubscriptionVerification"] =
                isSkipSubscriptionVerification.toString()

            // Other charges.
            params["otherChargesLabel"] = otherChargesLabel
            params["otherCharges"] = otherChargesAmount.toString()
            // The server receives booleans as "1" or "0", while isSkipSubscriptionVerification is
            // sent as "true" or "false".
            params["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            params["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
            params["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()

            // Round of amount.
            params["roundOffAmount"] = roundOffAmount.toString()

            // Subject.
            params["subject"] = quotationSubject

            // Other settings.
            val settingsMap = hashMapOf<String, String>()
            if (selectedCurrency?.code?.isNotEmpty() == true) {
                settingsMap["locale_code"] = selectedCurrency?.code ?: ""
            }

            if (selectedLanguage?.code?.isNotEmpty() == true) {
                settingsMap["language_code"] = selectedLanguage?.code ?: ""
            }

            // Serializes to a JSON object with zero, one or two keys, giving "{}" when neither
            // code is set.
            params["quotationSettings"] = Gson().toJson(settingsMap)

            // Both branches currently send the same isBudget value.
            when (fromSection) {
                FromSection.TEMPLATE -> {
                    params["isBudget"] = "1"
                }

                else -> {
                    params["isBudget"] = "1"
                }
            }

            // This must run after the base parameters are filled, because in lumpsum mode it
            // overwrites the subtotal, total, tax and discount keys.
            handleLumpsumAmountParams(params)

            params["companyScopeIds"] = getCompanyScopeIds()
            params["customerScopeIds"] = getCustomerScopeIds()

            // Null values are dropped and the rest are copied into a non-null HashMap. Each
            // emission, from loading through success or error, is published to the LiveData.
            quotationRepository.createUpdateQuotation(
                HashMap(params.filterValues { it != null }.mapValues { it.value!! })
            ).collect {
                _createUpdateQuotationResult.value = it
            }
        }
    }

    /**
     * Does nothing unless lumpsum mode is enabled and lumpsumAmount is greater than zero, with a
     * null amount counted as zero. Otherwise it repeats the main total calculation on
     * lumpsumProduct instead of selectedProductList.
     */
    private fun handleLumpsumAmountParams(params: HashMap<String, String?>) {
        if (BudgetUtils.isLumpsumAmountEnabled()) {
            if ((lumpsumAmount ?: 0.0) > 0.0) {
                // Add lumpsum key to param.
                params["isLumpsumAmount"] = "1"
                params["subTotalAmount"] = lumpsumAmount.toString()
                // Handle product list params.
                val lumpsumSubTotal = BudgetUtils.selectedProductSubTotal(lumpsumProduct)
                val perItemDiscount = BudgetUtils.discountPerItem(lumpsumProduct)
                val productSubTotalAfterPerItem = lumpsumSubTotal - perItemDiscount
                val perItemTax = BudgetUtils.taxPerItem(lumpsumProduct)
                // The on-total discount still uses the general discount type and values, while the
                // discount parameters sent below come from the lumpsum fields.
                val onTotalDiscount = BudgetUtils.discountOnTotal(
                    productSubTotalAfterPerItem,
                    selectedDiscountType,
                    totalDiscountInPer,
                    totalDiscountAmount
                )
                val productSubTotalAfterDiscountAndTax =
                    productSubTotalAfterPerItem + perItemTax
                val onTotalTax =
                    BudgetUtils.taxOnTotal(productSubTotalAfterDiscountAndTax - onTotalDiscount)
                val productSubTotalAfterDiscountAndOnTotalTax =
                    productSubTotalAfterDiscountAndTax + onTotalTax - onTotalDiscount
                // Unlike the main total, this one leaves out the additional-field charges.
                val quotationBudgetTotal =
                    productSubTotalAfterDiscountAndOnTotalTax +
                            (otherChargesAmount + otherChargesTaxInAmount)

                val totalTax = perItemTax + onTotalTax
                if (BudgetUtils.isNoTaxApplied()) {
                    params["totalTaxAmount"] = totalTax.toString()
                } else if (BudgetUtils.isPerItemTaxApplied()) {
                    // In per-item mode the lumpsum tax percentage is sent as well, since the
                    // single lumpsum product carries that rate.
                    params["taxPercentage"] = lumpsumTaxPercentage.toString()
                    params["totalTaxAmount"] = totalTax.toString()
                } else if (BudgetUtils.isOnTotalTaxApplied()) {
                    params["taxPercentage"] = BudgetUtils.getTaxRateOnTotalTax().toString()
                    params["totalTaxAmount"] = totalTax.toString()
                }
                params["discountType"] = lumpsumDiscountType
                params["discountPercentage"] =
                    lumpsumDiscountInPercentage.toString()
                params["totalDiscountAmount"] =
                    (perItemDiscount + onTotalDiscount).toString()
                // Replaces the lumpsumAmount written earlier, so the final subtotal comes from the
                // synthetic product.
                params["subTotalAmount"] = lumpsumSubTotal.toString()
                params["totalAmount"] = if (shouldRoundOffAmount) BudgetUtils.getRoundOffAmount(
                    quotationBudgetTotal
                )
                    .toString() else quotationBudgetTotal.toString()

                // Other charges.
                params["otherChargesLabel"] = otherChargesLabel
                params["otherCharges"] = otherChargesAmount.toString()
                params["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
                params["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
                params["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()

                // Round of amount.
                params["roundOffAmount"] = roundOffAmount.toString()
            }
        }
    }

    /**
     * Rebuilds each product's figures in order: amount, then discount on the amount, then tax on
     * the discounted amount. For example, if price 200 and quantity 3 give 600, a 10% discount of
     * 60 leaves 540, and 18% tax on that adds 97.2, the totalAmount is 637.2.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
        val selectedProductList = ArrayList<SelectedProduct>()
        productList.forEach {
            val amount = BudgetUtils.calculateSubTotal(
                it.price,
                it.quantity,
            )
            val discountAmount =
                BudgetUtils.calculateProductPerItemDiscount(
                    it.discountType,
                    amount,
                    it.discountPercentage ?: 0f,
                    it.discountAmount ?: 0.0
                )
            val afterDiscountSubtotal = amount - discountAmount
            val taxAmount =
                BudgetUtils.calculateProductPerItemTax(
                    it.taxPercentage ?: 0f,
                    afterDiscountSubtotal,
                )
            val productSubTotal = afterDiscountSubtotal + taxAmount

            selectedProductList.add(
                SelectedProduct(
                    productId = it.id,
                    quantity = it.quantity ?: 1.0,
                    discountType = it.discountType,
                    discountPercentage = it.discountPercentage ?: 0f,
                    discountAmount = discountAmount,
                    price = it.price ?: 0.0,
                    taxPercentage = if (BudgetUtils.isPerItemTaxApplied())
                        it.taxPercentage ?: 0f else 0f,
                    description = it.description ?: "",
                    taxAmount = taxAmount,
                    totalAmount = productSubTotal,
                    amount = amount,
                    additionalFields = it.additionalFields
                )
            )
        }

        return selectedProductList
    }

    /**
     * Gson uses these property names as JSON keys, so renaming one changes the request payload.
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
     * Returns ids like "4, 9" for two terms and an empty string for none; the two scope helpers
     * below follow the same pattern.
     */
    private fun getTermsIds(): String {
        return if (selectedTermList.isNotEmpty())
            selectedTermList.joinToString {
                it.id.toString()
            } else ""
    }

    private fun getCompanyScopeIds(): String {
        return if (selectedCompanyScopeList.isNotEmpty()) {
            selectedCompanyScopeList.joinToString {
                it.id.toString()
            }
        } else ""
    }

    private fun getCustomerScopeIds(): String {
        return if (selectedCustomerScopeList.isNotEmpty()) {
            selectedCustomerScopeList.joinToString {
                it.id.toString()
            }
        } else ""
    }

    // For lumpsum amount add this data
    fun createLumpsumProduct() {

        // create lumpsum product.
        val lumpsumProductEntity = ProductEntity(
            productId = 1L,
            "Lumpsum product",
            productPrice = lumpsumAmount ?: 0.0,
            productDescription = ""
        )
        // Quantity 1 makes the subtotal equal the lumpsum amount, which lets the shared per-item
        // BudgetUtils functions handle the lumpsum case.
        lumpsumProductEntity.quantity = 1.0
        lumpsumProductEntity.taxPercentage = lumpsumTaxPercentage
        lumpsumProductEntity.discountPercentage = lumpsumDiscountInPercentage
        lumpsumProductEntity.discountAmount = lumpsumDiscountInAmount
        lumpsumProductEntity.discountType = lumpsumDiscountType

        // Clearing first keeps exactly one product, so repeated calls replace it rather than add
        // to it.
        lumpsumProduct.clear()
        lumpsumProduct.add(lumpsumProductEntity)
    }

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList
    /**
     * If the repository returns no flow, nothing is collected and productList never gets a value.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache()?.collect {
                _productList.value = it
            }
        }
    }

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> = _termsList
    /**
     * Each emission of the cached terms flow is forwarded to termsList.
     */
    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect {
                _termsList.value = it
            }
        }
    }
}
