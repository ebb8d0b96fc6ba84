/*
 * Holds the state of a purchase order being built and turns it into one create-or-update request.
 * The screen fills in the public fields (products, terms, discounts, other charges, additional
 * fields, date, customer, currency, language and round-off), then calls createUpdatePurchaseOrder.
 * That method computes the totals in a fixed order, flattens everything into a string map and
 * sends it through the repository. Each result is posted to a LiveData. The fetch methods each
 * start a coroutine that copies a cached flow into its own LiveData.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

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
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MakePurchaseOrderViewModel @Inject constructor(
  private val purchaseOrderRepository: PurchaseOrderRepository,
  private val sessionManager: SessionManager,
  private val productRepository: ProductRepository,
  private val termRepository: TermsRepository,
  private val settingsRepository: SettingsRepository
) :
  ViewModel() {

  private val TAG = "MakePurchaseOrderViewModel"
  /**
   * Products on the order; they drive both the totals and the serialized quotationItems payload.
   */
  var selectedProductList: ArrayList<ProductEntity> = ArrayList()

  /** terms/note */
  var selectedTermList: ArrayList<TermsEntity> = ArrayList()
  /**
   * Holds one of the SelectedDiscountType strings; it tells discountOnTotal whether to use
   * totalDiscountInPer or totalDiscountAmount.
   */
  var selectedDiscountType: String = SelectedDiscountType.PERCENTAGE.type
  var totalDiscountInPer: Float = 0.0f
  var totalDiscountAmount: Double = 0.0

  var isForUpdate: Boolean = false
  var selectedCustomer: CustomerEntity? = null

  /** Whether or not to skip subscription verification. */
  var isSkipSubscriptionVerification: Boolean = false

  var purchaseOrderDate: String = ""
  /**
   * The order date sent to the server is built from this timestamp, not from purchaseOrderDate.
   */
  var purchaseOrderDateTimeStamp: Long = 0L

  /** Additional fields. */
  var additionFieldsList: ArrayList<AdditionalFormFields>? = null
  var otherChargesLabel: String = ""
  /**
   * otherChargesAmount and otherChargesTaxInAmount are added to the total as they are; the
   * percentage and taxable flag are only sent along.
   */
  var otherChargesAmount: Double = 0.0
  var isOtherChargesTaxable: Boolean = true
  var otherChargesTaxInPer: Float = 0.0F
  var otherChargesTaxInAmount: Double = 0.0

  var purchaseOrderSubject: String = ""

  var isForDuplicatePurchaseOrder: Boolean = false

  /** Currency & Language fields. */
  var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
  var selectedCurrency: SupportedLanguagesCurrencyFields? = null
  var selectedLanguage: SupportedLanguagesCurrencyFields? = null

  // round off fields
  var roundOffAmount: Double = 0.0
  var shouldRoundOffAmount: Boolean = false

  private val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap?>>()
  val businessSettingsMapResult: LiveData<Resource<SettingsMap?>>
    get() = _businessSettingsMapResult

  /**
   * Each call launches another collector, so calling it twice leaves two collections writing to
   * the same LiveData.
   */
  fun getBusinessSettingsCache() {
    viewModelScope.launch {
      settingsRepository.fetchBusinessSettingsCache().collect { _businessSettingsMapResult.value = it }
    }
  }

  private val _createUpdatePurchaseOrderResult =
    MutableLiveData<Resource<BaseResponse<CreatePurchaseOrder>>>()
  val createUpdatePurchaseOrderResult: LiveData<Resource<BaseResponse<CreatePurchaseOrder>>>
    get() = _createUpdatePurchaseOrderResult

  fun fetchProductList() {
    viewModelScope.launch {
      // getProductListCache may return null, in which case nothing is posted and productList keeps
      // its previous value.
      productRepository.getProductListCache()?.collect { _productList.value = it }
    }
  }

  private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
  val productList: LiveData<Resource<List<ProductWithCategory>>>
    get() = _productList

  fun fetchTermsList() {
    viewModelScope.launch {
      termRepository.fetchTermsListCache().collect { _termsList.value = it }
    }
  }

  private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
  val termsList: LiveData<Resource<List<TermsEntity>>>
    get() = _termsList

  /**
   * Creates or updates the purchase order.
   *
   * @param purchaseOrderId The purchase order ID. It is sent as the id only when updating.
   */
  fun createUpdatePurchaseOrder(purchaseOrderId: Long? = null) {
    // Drops a second submit while the last posted result is still loading; before the repository
    // posts anything, a repeat call is not blocked.
    if (_createUpdatePurchaseOrderResult.value?.status?.isLoading == true) return

    // Order matters: per-item discount comes off first, discount on total is taken from that
    // reduced subtotal, then per-item tax is added, and tax on total is taken after the discount
    // on total. E.g. subtotal 1000, item discounts 100 gives 900; a discount on total of 90 is
    // taken from 900; item tax 50 makes 950; tax on total works on 860; if it gave 43, the total
    // is 950 + 43 - 90 = 903 plus other charges and additional fields.
    viewModelScope.launch {
      val (totalAdditionalFieldsAmount, totalAdditionalFieldsTaxInPer, totalAdditionalFieldsTaxAmount) =
        PurchaseOrderUtils.calculateAdditionFieldsValues(additionFieldsList)

      /** Selected product sub total */
      val productSubTotal: Double = PurchaseOrderUtils.selectedProductSubTotal(selectedProductList)
      var purchaseOrderSubTotal: Double = productSubTotal

      val discountPerItem: Double = PurchaseOrderUtils.discountPerItem(selectedProductList)

      /** Subtract the total products discount. */
      purchaseOrderSubTotal -= discountPerItem

      val taxPerItem: Double = PurchaseOrderUtils.taxPerItem(selectedProductList)

      /** Total discount on all products */
      val discountAmntOnTotal: Double =
        PurchaseOrderUtils.discountOnTotal(
          purchaseOrderSubTotal,
          selectedDiscountType,
          totalDiscountInPer,
          totalDiscountAmount
        )

      /** Total products sub tax */
      purchaseOrderSubTotal += taxPerItem

      /** Total tax on all product added */
      val purchaseOrderTaxAmountOnTotal: Double = PurchaseOrderUtils.taxOnTotal(purchaseOrderSubTotal - discountAmntOnTotal)

      var purchaseOrderTotalAmount: Double =
        (purchaseOrderSubTotal + purchaseOrderTaxAmountOnTotal - discountAmntOnTotal) +
            (otherChargesAmount + otherChargesTaxInAmount) + totalAdditionalFieldsAmount

      val hashMap: HashMap<String, String?> = HashMap()
      /** Marks the request as a purchase order. */
      hashMap["isPurchaseOrder"] = "1"
      // The id is sent only when an id is given and isForUpdate is true; otherwise the server gets
      // a create request.
      purchaseOrderId?.let {
        if (isForUpdate)
          hashMap["id"] = it.toString()
      }
      hashMap["quotationDate"] =
        DateTimeUtils.formatWithPattern(
          DateTimeUtils.formatDate(purchaseOrderDateTimeStamp),
          "yyyy-MM-dd HH:mm:ss"
        )
      // Kotlin's toString on a null value gives the text "null", so a missing session or customer
      // sends "null" rather than leaving the key out.
      hashMap["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()
      hashMap["customerId"] = selectedCustomer?.id.toString()
      // A null or blank address becomes ""; otherwise the untrimmed original is sent.
      hashMap["deliveryAddress"] =
        selectedCustomer?.deliveryAddress?.trim()?.let {
          if (it.isNotEmpty())
            selectedCustomer?.deliveryAddress
          else
            ""
        } ?: ""
      // Gson writes the SelectedProduct list as a JSON array string.
      hashMap["quotationItems"] = Gson().toJson(getSelectedProductList(selectedProductList))
      hashMap["termsIds"] = getTermsIds()
      hashMap["discountType"] = selectedDiscountType
      hashMap["discountPercentage"] = totalDiscountInPer.toString()

      /** Total discount amount (per item discount + amount on total) */
      hashMap["totalDiscountAmount"] = (discountPerItem + discountAmntOnTotal).toString()
      val purchaseOrderTotalTaxAmount = taxPerItem + purchaseOrderTaxAmountOnTotal
      // The first matching tax mode wins; only the on-total mode also sends taxPercentage, and if
      // no mode matches, totalTaxAmount is not set.
      when {
        (PurchaseOrderUtils.isNoTaxApplied()) ->
          hashMap["totalTaxAmount"] = purchaseOrderTotalTaxAmount.toString()
        (PurchaseOrderUtils.isPerItemTaxApplied()) ->
          hashMap["totalTaxAmount"] = purchaseOrderTotalTaxAmount.toString()
        (PurchaseOrderUtils.isOnTotalTaxApplied()) -> {
          hashMap["taxPercentage"] = PurchaseOrderUtils.getTaxRateOnTotalTax().toString()
          hashMap["totalTaxAmount"] = purchaseOrderTotalTaxAmount.toString()
        }
      }
      // The product subtotal from before any discount or tax is sent, not the running
      // purchaseOrderSubTotal.
      hashMap["subTotalAmount"] = productSubTotal.toString()
      /** Purchase order total amount = subtotal + tax amount - total discount + other charges + additional fields */
      hashMap["totalAmount"] = if (roundOffAmount > 0) PurchaseOrderUtils.getRoundOffAmount(purchaseOrderTotalAmount).toString() else purchaseOrderTotalAmount.toString()
      hashMap["isSkipSubscriptionVerification"] = isSkipSubscriptionVerification.toString()
      /** Other charges. */
      hashMap["otherChargesLabel"] = otherChargesLabel
      hashMap["otherCharges"] = otherChargesAmount.toString()
      hashMap["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
      hashMap["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
      hashMap["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()

      hashMap["roundOffAmount"] = roundOffAmount.toString()

      hashMap["subject"] = purchaseOrderSubject

      /** Currency and language business settings. */
      val quotationSettingsMap = HashMap<String, String>()
      // Each code is added only when non-empty, so with neither selected the JSON is "{}".
      if (selectedCurrency?.code.isNullOrEmpty().not())
        quotationSettingsMap["locale_code"] = selectedCurrency?.code ?: ""
      if (selectedLanguage?.code.isNullOrEmpty().not())
        quotationSettingsMap["language_code"] = selectedLanguage?.code ?: ""
      hashMap["quotationSettings"] = Gson().toJson(quotationSettingsMap)

      // Keys with null values are dropped to fit the repository's non-null map; each emitted
      // Resource then replaces the LiveData value.
      purchaseOrderRepository.createUpdatePurchaseOrder(HashMap(hashMap.filterValues { it != null }.mapValues { it.value!! })).collect {
        _createUpdatePurchaseOrderResult.value = it
      }
    }
  }

  /**
   * Builds each item's line totals on its own, mirroring the order-level steps: amount, minus the
   * item discount, plus tax on the discounted amount. E.g. amount 200 with discount 20 gives 180;
   * if the tax is 18, totalAmount is 198.
   */
  private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
    val listSize: Int = productList.size
    val selectedProductList = ArrayList<SelectedProduct>(listSize)
    for (i in 0 until listSize) {
      val item: ProductEntity = productList[i]
      val amount: Double = PurchaseOrderUtils.calculateSubTotal(item.price, item.quantity)
      val discountType: String = item.discountType
      // Null discount and tax fields count as zero, so items without them add nothing.
      val discountPercentage: Float = item.discountPercentage ?: 0.0f
      val discountAmount: Double = item.discountAmount ?: 0.0
      val productDiscount: Double =
        PurchaseOrderUtils.calculateProductPerItemDiscount(
          discountType,
          amount,
          discountPercentage,
          discountAmount
        )
      val subtotalAmount = amount - productDiscount
      val taxPercentage: Float = item.taxPercentage ?: 0.0f
      val taxAmount: Double = PurchaseOrderUtils.calculateProductPerItemTax(taxPercentage, subtotalAmount)
      val totalAmount = subtotalAmount + taxAmount

      selectedProductList.add(
        SelectedProduct(
          productId = item.id,
          quantity = item.quantity ?: 1.0,
          discountType = discountType,
          discountPercentage = discountPercentage,
          discountAmount = productDiscount,
          price = item.price ?: 0.0,
          taxPercentage = if (PurchaseOrderUtils.isPerItemTaxApplied()) taxPercentage else 0.0f,
          taxAmount = taxAmount,
          description = item.description ?: "",
          totalAmount = totalAmount,
          amount = amount,
          additionalFields = item.additionalFields
        )
      )
    }

    return selectedProductList
  }

  /**
   * Gson serializes this per item, using the property names as JSON keys in quotationItems.
   */
  data class SelectedProduct(
    val productId: Long,
    val quantity: Double,
    val discountType: String,
    val discountPercentage: Float,
    val discountAmount: Double,
    val price: Double,
    val taxPercentage: Float, // Tax in percent. e.g: 10%
    val taxAmount: Double, // Tax amount. e.g: 89.0
    val description: String,
    val totalAmount: Double, // Item's final amount. e.g: 233.0
    val amount: Double, // Item's price x quantity. e.g: 223.0
    val additionalFields: String? // Item's additional fields. JSON string.
  )

  private fun getTermsIds(): String {
    return if (selectedTermList.isNotEmpty()) {
      // joinToString uses ", " by default, so ids 3 and 7 give "3, 7"; an empty selection sends
      // "".
      selectedTermList.joinToString { it.id.toString() }
    } else {
      ""
    }
  }

  /**
   * The type strings are the values stored in selectedDiscountType and sent as discountType.
   */
  enum class SelectedDiscountType(var type: String) {
    PERCENTAGE("percentage"),
    FLAT_AMOUNT("flat"),
  }
}
