/*
 * Builds the form for creating, updating or duplicating a purchase order. The user picks a
 * customer, products, terms, subject, extra fields, discount, other charges, date, currency and
 * language, and the screen shows the running amount due. Nearly all form state lives in
 * MakePurchaseOrderViewModel: this activity writes to it from intent extras, child-screen results
 * and bottom sheets, then calls showAmountDue and handleDiscountUI to rebuild the totals. When
 * editing or duplicating, setupUI copies the passed order into the view model, and the product and
 * term observers rebuild the selections from the fetched catalogs. Submitting validates the form,
 * may ask for storage permission, then asks the view model to save and opens the detail screen on
 * success.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakePurchaseOrderBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductActivity
import com.seldavik.quotationpro.ui.make_purchase_order.subject.AddPurchaseOrderSubjectActivity
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Hilt entry point built on BaseActivity with this screen's binding type; it is what lets
 * viewModels() below supply a Hilt-injected MakePurchaseOrderViewModel.
 */
@AndroidEntryPoint(BaseActivity::class)
class MakePurchaseOrderActivity : Hilt_MakePurchaseOrderActivity<ActivityMakePurchaseOrderBinding>() {

    /* ViewModel */
    val TAG = "MakePurchaseOrderActivity"
    /**
     * Holds the form state (mode flags, selections, amounts, date, locale) and the LiveData
     * results observed here. Being a ViewModel, it outlives configuration changes while the views
     * are rebuilt.
     */
    internal val makePurchaseOrderViewModel: MakePurchaseOrderViewModel by viewModels()

    /* Variables */
    private val cal = Calendar.getInstance()
    /**
     * The order passed in for update or duplicate, or null on a fresh create. setupUI reads its
     * fields to prefill the form, and its id is sent with the save call.
     */
    private var updatePurchaseOrderInfo: PurchaseOrderDetail.PurchaseOrder? = null
    /**
     * Name of the calling screen from the intent, or empty text when absent. Only the value
     * purchase_order_list changes behaviour: it makes a successful save send the finish broadcast
     * before closing.
     */
    private lateinit var from: String

    /* Result launcher */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /* Bottom sheets */
    private var purchaseOrderDiscountSheet: BaseBottomSheet? = null
    /**
     * Kept so showOtherChargeInfoSheet can refuse to open a second copy while one is visible. Its
     * save handler and validation also use it to dismiss the sheet and to anchor snackbars to its
     * window.
     */
    private var purchaseOrderOtherChargeInfoSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    /**
     * Sheet that offers to open the system app settings after storage permission was permanently
     * denied; its button dismisses it through this reference.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    /* Adapters */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Assigned each time the discount sheet binds, so it exists only after
     * showPurchaseOrderDiscountSheet has run. The spinner listener reads the hint label from it.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    /**
     * Shows selectedTermList. It is created in setupRecyclerView, so refreshes made through ?.
     * before that point draw nothing.
     */
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Assigned only in setupUI, and only when PurchaseOrderUtils reports a non-empty
     * additional-field list. That is also the only case where the row that opens the fields screen
     * is shown.
     */
    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter

    /* Update purchase order variables */
    private var updatePurchaseOrderProductList: List<PurchaseOrderDetail.PurchaseOrderItems>? =
        mutableListOf()
    /**
     * Comma-separated term ids of the order being edited. It starts empty on a fresh create, and
     * blank text makes handleTermList restore no terms.
     */
    private var updatePurchaseOrderTermIds: String = ""


    /**
     * Order matters here. Intent data must be read before setupActionBar picks the title from
     * isForUpdate. The result launcher must be registered during onCreate, because AndroidX
     * rejects registration once the activity is started. When business settings must load first,
     * the form setup in handleOnCreate waits for the settings observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()
        if (PurchaseOrderUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            // The result comes back through businessSettingsMapResult, which the observer
            // subscribed just above handles.
            makePurchaseOrderViewModel.getBusinessSettingsCache()
        } else handleOnCreate()
    }

    /**
     * Inflates the screen layout into the binding that the rest of the class reaches as binding.
     */
    override fun createBinding(): ActivityMakePurchaseOrderBinding {
        return ActivityMakePurchaseOrderBinding.inflate(layoutInflater)
    }


    companion object {
        /**
         * Builds the launch intent; the extra keys here must match the ones getIntentData reads.
         * The order travels as a Serializable extra. A null from is stored as a null string, which
         * getIntentData turns into empty text.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdatePurchaseOrder: Boolean = false,
            isForDuplicatePurchaseOrder: Boolean = false,
            purchaseOrderDetail: PurchaseOrderDetail.PurchaseOrder? = null,
            from: String? = null
        ): Intent {
            return Intent(context, MakePurchaseOrderActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdatePurchaseOrder)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION", isForDuplicatePurchaseOrder)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", purchaseOrderDetail)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
            }
        }
    }

    /**
     * This function is used get values from intent
     */
    private fun getIntentData() {
        // getBoolean already returns false for a missing key; the ?: false only covers an intent
        // that has no extras bundle at all.
        makePurchaseOrderViewModel.isForUpdate =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makePurchaseOrderViewModel.isForDuplicatePurchaseOrder =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION") ?: false
        // API 33 added the typed getSerializableExtra. Older versions use the deprecated untyped
        // call plus a safe cast, so a value of the wrong type becomes null rather than throwing.
        updatePurchaseOrderInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL",
                PurchaseOrderDetail.PurchaseOrder::class.java
            )
        } else (intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? PurchaseOrderDetail.PurchaseOrder)
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

    /**
     * This function is used to setup action bar
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            // Update mode gets its own title. Both strings pass through LocaleUtil.translate
            // before display.
            title = if (makePurchaseOrderViewModel.isForUpdate) LocaleUtil.translate(getString(R.string.make_purchase_order_actionbar_title_update)) else LocaleUtil.translate(
                getString(R.string.make_purchase_order_actionbar_title)
            )
        }
        // Shows the Up arrow; pressing it reaches onSupportNavigateUp, which closes the screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    //region  handle UI rendering
    /**
     * This function is used for handle functions of onCreate
     */
    private fun handleOnCreate() {
        // Order matters. setupUI copies an existing order into the view model, including the
        // currency locale, before setupRecyclerView, so the product adapter is built with that
        // locale. The observers are subscribed before the fetches below, so the results rebuild
        // the selections with the adapters already in place.
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        /** Reset skipSubscriptionVerification Variable */
        makePurchaseOrderViewModel.isSkipSubscriptionVerification = false
        // Only edit and duplicate modes need the catalogs. handleProductList and handleTermList
        // match the passed order's item and term ids against them to rebuild the selections.
        if (makePurchaseOrderViewModel.isForUpdate || makePurchaseOrderViewModel.isForDuplicatePurchaseOrder) {
            makePurchaseOrderViewModel.fetchProductList()
            makePurchaseOrderViewModel.fetchTermsList()
        }
    }

    /**
     * This function is used setup UI
     */
    private fun setupUI() {
        // When on-total discounts are off, the discount row stays hidden and the other-charges row
        // has its margins set to zero instead.
        if (PurchaseOrderUtils.isOnTotalDiscountApplied()) {
            binding.llPurchaseOrderAddDiscount.visible()
        } else (binding.llPurchaseOrderOtherCharges.layoutParams as MarginLayoutParams).apply {
            setMargins(0, 0, 0, 0)
            binding.llPurchaseOrderOtherCharges.layoutParams = this
        }

        /** Set other charges label */
        makePurchaseOrderViewModel.otherChargesLabel = PurchaseOrderUtils.getOtherChargesLabel()

        /** Check if Purchase Order Subject is enabled or not */
        if (PurchaseOrderUtils.isPurchaseOrderSubjectEnabled()) {
            // The subject row follows the subject setting from PurchaseOrderUtils; when it is off,
            // a subject is never restored or collected.
            binding.llAddSubject.visible()
        } else binding.llAddSubject.gone()

        /** Check if purchase order addition fields is enabled or not */
        if (!PurchaseOrderUtils.getAdditionsPurchaseOrderFieldList().isNullOrEmpty()) {
            binding.llAddAdditionFields.visible()
            // The adapter starts empty. Tapping a field row forwards to the card's own click,
            // which reopens the fields screen in update mode.
            additionalFieldsListAdapter =
                AdditionFieldListAdapter(mutableListOf(), object : AdditionFieldListAdapter.ClickListener {
                    override fun onItemClick() {
                        binding.cardAdditionFields.container.performClick()
                    }
                })
            with(binding.cardAdditionFields.rvAdditionFields) {
                layoutManager = LinearLayoutManager(this@MakePurchaseOrderActivity)
                setHasFixedSize(true)
                adapter = additionalFieldsListAdapter
            }
        } else binding.llAddAdditionFields.gone()

        val supportedLanguageList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // The currency/language row hides only when both supported lists are null; an empty but
        // non-null list still shows it.
        if (supportedLanguageList == null && supportedCurrencyList == null) binding.llSelectCurrencyAndLanguage.gone()
        else binding.llSelectCurrencyAndLanguage.visible()

        // Access rules, today's date and a first amount due are set in every mode. The block below
        // then overrides them for update or duplicate, except that the date is only overridden for
        // update.
        manageAccessFeatures()
        getPurchaseOrderDate()
        showAmountDue()
        if (makePurchaseOrderViewModel.isForUpdate || makePurchaseOrderViewModel.isForDuplicatePurchaseOrder) {
            // If the edit or duplicate flag is set but no order extra arrived, nothing is
            // prefilled and the form behaves like a fresh create.
            if (updatePurchaseOrderInfo != null) {

                // Only update shows the existing order number and relabels the button; a duplicate
                // keeps the generate label.
                if (makePurchaseOrderViewModel.isForUpdate) {
                    binding.tvPurchaseOrderNo.text = updatePurchaseOrderInfo?.purchaseOrderNumber
                    binding.llPurchaseOrderGeneratePurchaseOrder.text =
                        getString(R.string.make_purchase_order_update_purchase_order_button)
                }

                /** Get currency and language */
                if (supportedLanguageList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()
                    // purchaseOrderSettings is a JSON object parsed into a string map. Both
                    // language_code and locale_code must be present and non-empty, otherwise the
                    // saved language and currency are ignored.
                    if (!updatePurchaseOrderInfo?.purchaseOrderSettings.isNullOrEmpty()) {
                        val settings: Map<String, String> = Gson().fromJson(
                            updatePurchaseOrderInfo?.purchaseOrderSettings,
                            HashMap<String, String>().javaClass
                        )
                        if (settings.containsKey("language_code") && settings.containsKey("locale_code")) {
                            if (!settings["locale_code"].isNullOrEmpty() && !settings["language_code"].isNullOrEmpty()) {
                                /** Language */
                                val index = supportedLanguageList?.indexOfFirst {
                                    // A code missing from the supported list leaves the view
                                    // model's current choice unchanged. The !! below cannot fail,
                                    // because an index other than -1 means the list was non-null.
                                    it.code == settings["language_code"]
                                } ?: -1
                                if (index != -1) {
                                    makePurchaseOrderViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            supportedLanguageList!![index].code,
                                            supportedLanguageList[index].label
                                        )
                                }
                                /** Currency */
                                val currencyIndex = supportedCurrencyList?.indexOfFirst {
                                    // The saved locale_code is matched against the currency list's
                                    // codes, so the currency choice is stored under that key.
                                    it.code == settings["locale_code"]
                                } ?: -1
                                if (currencyIndex != -1) {
                                    makePurchaseOrderViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            supportedCurrencyList!![currencyIndex].code,
                                            supportedCurrencyList[currencyIndex].label
                                        )
                                }
                                // Runs even if neither code matched, so the card and
                                // selectedCurrencyLocale reflect whatever the view model holds.
                                handleSelectedCurrencyLanguageInfoUI()
                            }
                        }
                    }
                }

                // Update purchase order date
                if (makePurchaseOrderViewModel.isForUpdate && updatePurchaseOrderInfo?.purchaseOrderDate != null) {
                    // The stored date is formatted for display and for the view model. It is also
                    // loaded into cal, so the date picker opens on it. A duplicate keeps today's
                    // date from getPurchaseOrderDate.
                    binding.tvPurchaseOrderDate.text =
                        DateTimeUtils.formatWithPattern(updatePurchaseOrderInfo?.purchaseOrderDate!!)
                    makePurchaseOrderViewModel.purchaseOrderDate = (
                        DateTimeUtils.formatWithPattern(
                            updatePurchaseOrderInfo?.purchaseOrderDate!!
                        )
                    )
                    cal.timeInMillis =
                        DateTimeUtils.formatDate(updatePurchaseOrderInfo?.purchaseOrderDate!!).time
                    setPurchaseOrderDateTimeStamp(cal.timeInMillis)
                }

                // A saved label replaces the default from setupUI only when it is non-empty.
                if (!updatePurchaseOrderInfo?.otherChargesLabel.isNullOrEmpty()) {
                    makePurchaseOrderViewModel.otherChargesLabel =
                        updatePurchaseOrderInfo?.otherChargesLabel!!
                }
                // Other charges are restored only when non-zero. A stored isOtherChargesTaxable of
                // exactly "1" marks them taxable and any other text untaxed; untaxed charges get
                // zero tax values.
                if (updatePurchaseOrderInfo?.otherCharges != null && updatePurchaseOrderInfo?.otherCharges != 0.0) {
                    makePurchaseOrderViewModel.otherChargesAmount =
                        updatePurchaseOrderInfo?.otherCharges!!
                    makePurchaseOrderViewModel.isOtherChargesTaxable =
                        updatePurchaseOrderInfo?.isOtherChargesTaxable == "1"
                    if (makePurchaseOrderViewModel.isOtherChargesTaxable) {
                        makePurchaseOrderViewModel.otherChargesTaxInPer = (
                            updatePurchaseOrderInfo?.otherChargesTaxPercentage ?: 0f
                        )
                        makePurchaseOrderViewModel.otherChargesTaxInAmount = (
                            updatePurchaseOrderInfo?.otherChargesTaxAmount ?: 0.0
                        )
                    } else {
                        makePurchaseOrderViewModel.otherChargesTaxInPer = 0f
                        makePurchaseOrderViewModel.otherChargesTaxInAmount = 0.0
                    }
                    // Drawing the card also recomputes the amount due.
                    showOtherChargesCard()
                }

                // Update customer info
                makePurchaseOrderViewModel.selectedCustomer =
                    updatePurchaseOrderInfo?.customer?.toCustomerEntity()
                // The selection is assigned even when null, but the card is drawn only for a
                // present customer; handleCustomerInfoUI then assigns the same customer again.
                if (updatePurchaseOrderInfo?.customer != null) {
                    handleCustomerInfoUI(updatePurchaseOrderInfo?.customer?.toCustomerEntity())
                }

                // Handle subject data
                if (PurchaseOrderUtils.isPurchaseOrderSubjectEnabled()) handlePurchaseOrderSubjectData(
                    updatePurchaseOrderInfo?.subject
                )

                // Handle discount
                if (PurchaseOrderUtils.isOnTotalDiscountApplied()) {
                    // A missing saved type means percentage, and any saved type other than
                    // percentage becomes flat amount. Only the value for the chosen type is
                    // restored; the other is zeroed.
                    makePurchaseOrderViewModel.selectedDiscountType =
                        if (!updatePurchaseOrderInfo?.discountType.isNullOrEmpty()) {
                            if (updatePurchaseOrderInfo?.discountType == SelectedDiscountType.PERCENTAGE.type) SelectedDiscountType.PERCENTAGE.type
                            else SelectedDiscountType.FLAT_AMOUNT.type
                        } else SelectedDiscountType.PERCENTAGE.type
                    if (makePurchaseOrderViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                        makePurchaseOrderViewModel.totalDiscountInPer =
                            updatePurchaseOrderInfo?.discountPercentage ?: 0f
                        makePurchaseOrderViewModel.totalDiscountAmount = 0.0
                        makePurchaseOrderViewModel.selectedDiscountType =
                            SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makePurchaseOrderViewModel.totalDiscountAmount =
                            updatePurchaseOrderInfo?.totalDiscountAmount ?: 0.0
                        makePurchaseOrderViewModel.totalDiscountInPer = 0f
                        makePurchaseOrderViewModel.selectedDiscountType =
                            SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (PurchaseOrderUtils.isOnTotalDiscountApplied()) {
                        // The discount card is shown for the restored order whatever the restored
                        // value, even zero.
                        binding.llPurchaseOrderAddDiscount.visible()
                        binding.cardPurchaseOrderDiscount.rootView.visible()
                    } else (binding.llPurchaseOrderOtherCharges.layoutParams as MarginLayoutParams).apply {
                        setMargins(0, 0, 0, 0)
                        binding.llPurchaseOrderOtherCharges.layoutParams = this
                    }
                }

                // Handle Round Off amount
                if (updatePurchaseOrderInfo?.roundOffAmount != null && updatePurchaseOrderInfo?.roundOffAmount!! > 0) {
                    makePurchaseOrderViewModel.shouldRoundOffAmount = true
                    makePurchaseOrderViewModel.roundOffAmount = updatePurchaseOrderInfo?.roundOffAmount!!
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Kept for handleProductList, which runs when the product catalog arrives and
                // turns these items into ProductEntity rows.
                updatePurchaseOrderProductList = updatePurchaseOrderInfo?.purchaseOrderItems
                // A null termsIds becomes an empty text, so handleTermList restores no term.
                updatePurchaseOrderTermIds = updatePurchaseOrderInfo?.termsIds ?: ""
            }
        }
    }

    /**
     * When the signed-in user lacks the matching feature, this hides the add icon and disables the
     * row for products and for terms, so taps on those rows do nothing.
     */
    private fun manageAccessFeatures() {
        if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
            binding.imgAddProduct.visible()
            binding.llPurchaseOrderAddProduct.isEnabled = true
        } else {
            binding.imgAddProduct.gone()
            binding.llPurchaseOrderAddProduct.isEnabled = false
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) {
            binding.imgAddTerms.visible()
            binding.llPurchaseOrderAddTerms.isEnabled = true
        } else {
            binding.imgAddTerms.gone()
            binding.llPurchaseOrderAddTerms.isEnabled = false
        }
    }

    /**
     * This function is used setup view model
     */
    private fun setupViewModel() {
        // Hands the view model to the data-bound layout. Setting lifecycleOwner lets bound
        // LiveData update the views.
        binding.viewModel = makePurchaseOrderViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Observers
     */
    private fun subscribeAppSettingsObserver() {
        // Drives the deferred start from onCreate. SUCCESS builds the form through handleOnCreate;
        // ERROR shows a message and leaves the form unbuilt; LOADING is ignored.
        makePurchaseOrderViewModel.businessSettingsMapResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView, it.message, it.error, true, 66f
                    )
                }

                else -> {}
            }
        }
    }

    private fun subscribeObservers() {
        // Save result. LOADING swaps the button text for a spinner. SUCCESS opens the detail
        // screen for the returned order and closes this one. ERROR restores the button label and
        // shows the message.
        makePurchaseOrderViewModel.createUpdatePurchaseOrderResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGeneratePurchaseOrderButtonLoader(true)
                }

                Status.SUCCESS -> {
                    showGeneratePurchaseOrderButtonLoader(false)
                    // If SUCCESS carries no data, the button gets its label back and the screen
                    // stays open.
                    it.data?.let { response ->
                        startActivity(
                            response.data?.purchaseOrder?.let { purchaseOrder ->
                                PurchaseOrderDetailActivity.getStartIntent(
                                    this@MakePurchaseOrderActivity,
                                    purchaseOrder.id,
                                    response.data.purchaseOrder.pdfFileName,
                                    true,
                                    response.data.purchaseOrder.status
                                )
                            }
                        )

                        // When the screen was opened from the list, a local broadcast with action
                        // finish_activity_event is sent before finishing; any receiver registered
                        // for that action gets it.
                        if (from == "purchase_order_list") {
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_activity_event"))
                        }
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGeneratePurchaseOrderButtonLoader(false)
                    showErrorMessage(
                        binding.rootView, it.message, it.error, true, 66f
                    )
                }

                else -> {}
            }
        }

        // On ERROR, any data carried in the response is still applied before the message shows, so
        // returned items are not lost.
        makePurchaseOrderViewModel.productList.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let {
                        handleProductList(it)
                    }
                }

                Status.ERROR -> {
                    response.data?.let {
                        handleProductList(it)
                    }
                    showErrorMessage(
                        message = response.message,
                        error = response.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                else -> {}
            }

        }

        // Same pattern as products: SUCCESS, or ERROR with data, rebuilds the selected terms
        // through handleTermList.
        makePurchaseOrderViewModel.termsList.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let {
                        handleTermList(it)
                    }
                }

                Status.ERROR -> {
                    response.data?.let {
                        handleTermList(it)
                    }
                    showErrorMessage(
                        message = response.message,
                        error = response.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                else -> {}
            }

        }
    }

    /**
     * Rebuilds selectedProductList from the stored order items by matching each productId against
     * the catalog; items whose product is no longer in the catalog are dropped. The name and tax
     * rate come from the catalog product. Price, description, quantity, extra fields and discount
     * come from the order item.
     */
    private fun handleProductList(mProductList: List<ProductWithCategory>) {
        // Cleared first, so a second catalog emission replaces the selection instead of appending
        // to it.
        makePurchaseOrderViewModel.selectedProductList.clear()

        // The field starts as an empty list, so it is null only when the passed order had no item
        // list. In that case the selection stays empty and nothing is redrawn.
        if (updatePurchaseOrderProductList != null) {
            updatePurchaseOrderProductList?.forEach { itemProduct ->
                mProductList.find { itemWithCategory ->
                    itemWithCategory.product?.id == itemProduct.productId
                }?.let { selectedProductWithCategory ->
                    ProductEntity(
                        itemProduct.productId ?: 0L,
                        selectedProductWithCategory.product?.name,
                        itemProduct.price,
                        itemProduct.description
                    ).apply {
                        quantity = itemProduct.quantity
                        category = selectedProductWithCategory.category
                        additionalFields = itemProduct.additionalFields
                        // With per-item discounts off, every item gets a zero percentage discount,
                        // whatever was saved.
                        if (!PurchaseOrderUtils.isPerItemDiscountApplied()) {
                            discountType = SelectedDiscountType.PERCENTAGE.type
                            discountPercentage = 0f
                            discountAmount = 0.0
                        } else {
                            // Any saved type other than flat becomes percentage. For percentage
                            // items the amount is recalculated from price × quantity and the saved
                            // percentage. Flat items keep the saved amount with a zero percentage.
                            discountType =
                                if (itemProduct.discountType == SelectedDiscountType.FLAT_AMOUNT.type) SelectedDiscountType.FLAT_AMOUNT.type
                                else SelectedDiscountType.PERCENTAGE.type
                            if (discountType == SelectedDiscountType.PERCENTAGE.type) {
                                discountPercentage = itemProduct.discountPercentage
                                discountAmount = PurchaseOrderUtils.calculateProductPerItemDiscount(
                                    discountType = discountType,
                                    subTotal = PurchaseOrderUtils.calculateSubTotal(
                                        price,
                                        quantity
                                    ),
                                    discountInPer = discountPercentage ?: 0f,
                                    discountAmount = discountAmount ?: 0.0
                                )
                            } else if (discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                                discountPercentage = 0f
                                discountAmount = itemProduct.discountAmount
                            }
                        }
                        // Tax uses the catalog product's current rate, not one stored on the order
                        // item, and is zero when per-item tax is off.
                        if (!PurchaseOrderUtils.isPerItemTaxApplied()) {
                            taxPercentage = 0f
                        } else {
                            taxPercentage = selectedProductWithCategory.product?.taxPercentage
                        }
                        makePurchaseOrderViewModel.selectedProductList.add(this)
                    }
                }
            }

            // The adapter refresh and totals run once, after the loop. handleDiscountUI may then
            // rewrite per-item discounts when per-item tax is combined with an on-total discount.
            selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * Turns the stored id text into selected terms. Ids are split on commas and stripped of
     * whitespace before parsing, so "3, 7" selects terms 3 and 7 if both are in mTermList; unknown
     * ids are skipped. Matched catalog entries are flagged isSelected in place.
     */
    private fun handleTermList(mTermList: List<TermsEntity>) {
        // Cleared first, so repeated emissions do not duplicate terms.
        makePurchaseOrderViewModel.selectedTermList.clear()
        if (updatePurchaseOrderTermIds.isNotBlank()) {
            updatePurchaseOrderTermIds.split(",").forEach { itemId ->
                mTermList.find {
                    it.id == itemId.replace("\\s".toRegex(), "").toInt()
                }?.let { term ->
                    term.isSelected = true
                    makePurchaseOrderViewModel.selectedTermList.add(term)
                }
            }
            selectedTermAdapter?.updateList(makePurchaseOrderViewModel.selectedTermList)
        }
    }

    //endregion

    //region handle events
    /**
     * This function is used for bind view listeners
     */
    private fun bindViewEvents() {
        // The picker opens on cal, which holds now, the restored update date or the last picked
        // date.
        binding.llPurchaseOrderDate.setOnClickListener {
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Validation runs first. On API 30 and above the save starts at once; below that, storage
        // read and write must both be granted. A denial that is not permanent does nothing, so the
        // user can tap again.
        binding.llPurchaseOrderGeneratePurchaseOrder.setOnClickListener {
            if (validate()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGeneratePurchaseOrder()
                } else {
                    permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ).build().send { result ->
                        if (result.allGranted()) {
                            handleGeneratePurchaseOrder()
                        } else if (result.anyPermanentlyDenied()) {
                            showOpenSettingsSheet()
                        }
                    }
                }
            }
        }

        // The picker starts from the current choices. Its callback stores both values, even null
        // ones, then redraws the card, the locale, the product prices and the totals.
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                selectedLanguage = makePurchaseOrderViewModel.selectedLanguage,
                selectedCurrency = makePurchaseOrderViewModel.selectedCurrency
            ).apply {
                show(supportFragmentManager, "")
                pickerListener(object : CurrencyLanguagePickerBottomSheet.PickerListener {
                    override fun onItemClick(
                        language: SupportedLanguagesCurrencyFields?,
                        currency: SupportedLanguagesCurrencyFields?
                    ) {
                        makePurchaseOrderViewModel.selectedLanguage = language
                        makePurchaseOrderViewModel.selectedCurrency = currency
                        handleSelectedCurrencyLanguageInfoUI()
                    }
                })
            }
        }

        // Tapping the summary card reopens the same picker.
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        binding.llPurchaseOrderAddCustomer.setOnClickListener {
            // In update mode this row does nothing. The customer card still opens the customer
            // list, with the update Type and the current customer.
            if (!makePurchaseOrderViewModel.isForUpdate) {
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION,
                    null
                )
            }
        }

        binding.cardPurchaseOrderCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
                makePurchaseOrderViewModel.selectedCustomer
            )
        }

        // Removing clears only the selection and hides the card; validate then blocks saving until
        // a customer is chosen again.
        binding.cardPurchaseOrderCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makePurchaseOrderViewModel.selectedCustomer = null
            binding.cardPurchaseOrderCustomerDetail.container.gone()
        }

        // Passes the ids of the selected products and the category of the last one to the product
        // screen. Its result is handled by the launcher under PRODUCT_REQUEST_CODE.
        binding.llPurchaseOrderAddProduct.setOnClickListener {
            AddPurchaseOrderProductActivity.showScreen(
                resultLauncher = resultLauncher,
                context = this,
                isForUpdate = false,
                lastSelectedProductCategory = makePurchaseOrderViewModel.selectedProductList.lastOrNull()?.category,
                selectedPositionAndProductIds = ArrayList(makePurchaseOrderViewModel.selectedProductList.map { it.id })
            )
        }

        binding.llPurchaseOrderAddTerms.setOnClickListener {
            // The current selection is passed in, and the launcher replaces selectedTermList with
            // whatever list the terms screen returns.
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                from = TermsListActivity.From.MAKE_PURCHASE_ORDER,
                preSelectedTermList = makePurchaseOrderViewModel.selectedTermList
            )
        }

        binding.llPurchaseOrderAddDiscount.setOnClickListener {
            showPurchaseOrderDiscountSheet()
        }

        // Removing the discount resets it to a zero percentage, the same state as no discount,
        // before hiding the card. In the combined per-item-tax mode, handleDiscountUI then pushes
        // that zero back onto the products.
        binding.cardPurchaseOrderDiscount.ivRemoveDiscount.setOnClickListener {
            makePurchaseOrderViewModel.totalDiscountInPer = 0f
            makePurchaseOrderViewModel.totalDiscountAmount = 0.0
            makePurchaseOrderViewModel.selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardPurchaseOrderDiscount.rootView.gone()
        }

        // Tapping the discount card reopens the discount sheet.
        binding.cardPurchaseOrderDiscount.rootView.setOnClickListener {
            binding.llPurchaseOrderAddDiscount.performClick()
        }

        binding.llPurchaseOrderOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardPurchaseOrderOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardPurchaseOrderOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }

        // The row flips the checkbox by hand. A tap on the checkbox itself has already flipped
        // isChecked, so its listener just copies that state. Both paths end in showAmountDue,
        // which computes roundOffAmount.
        binding.llPurchaseOrderRoundOffAmount.setOnClickListener {
            if (binding.cbRoundOffAmount.isChecked) {
                makePurchaseOrderViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                showAmountDue()
                return@setOnClickListener
            }
            makePurchaseOrderViewModel.shouldRoundOffAmount = true
            binding.cbRoundOffAmount.isChecked = true
            showAmountDue()
        }

        binding.cbRoundOffAmount.setOnClickListener {
            makePurchaseOrderViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        // Opens the subject screen in update mode when a subject is already shown; the entered
        // text comes back under SUBJECT_REQUEST_CODE.
        binding.llAddSubject.setOnClickListener {
            AddPurchaseOrderSubjectActivity.showScreen(
                resultLauncher,
                this,
                isForUpdate = binding.cardPurchaseOrderSubject.labelSubject.text.isNullOrEmpty()
                    .not(),
                subject = binding.cardPurchaseOrderSubject.labelSubject.text.toString()
            )
        }

        // Also clears the card text, so the next tap on the add row opens in add mode.
        binding.cardPurchaseOrderSubject.imgRemoveSubject.setOnClickListener {
            binding.cardPurchaseOrderSubject.container.gone()
            binding.cardPurchaseOrderSubject.labelSubject.text = ""
            makePurchaseOrderViewModel.purchaseOrderSubject = ""
        }

        binding.cardPurchaseOrderSubject.container.setOnClickListener {
            AddPurchaseOrderSubjectActivity.showScreen(
                resultLauncher,
                this,
                isForUpdate = true,
                subject = binding.cardPurchaseOrderSubject.labelSubject.text.toString()
            )
        }

        // The add row and the card both open the fields screen with the current list; they differ
        // only in the isForUpdate flag.
        binding.llAddAdditionFields.setOnClickListener {
            AdditionalPurchaseOrderFieldsActivity.showScreen(
                resultLauncher,
                this,
                isForUpdate = false,
                additionFieldsList = makePurchaseOrderViewModel.additionFieldsList
            )
        }

        binding.cardAdditionFields.container.setOnClickListener {
            AdditionalPurchaseOrderFieldsActivity.showScreen(
                resultLauncher,
                this,
                isForUpdate = true,
                additionFieldsList = makePurchaseOrderViewModel.additionFieldsList
            )
        }

        // Dropping the list hides the card and, through handlePurchaseOrderAdditionFields, removes
        // the fields' amount from the due.
        binding.cardAdditionFields.imgRemoveAdditionFields.setOnClickListener {
            makePurchaseOrderViewModel.additionFieldsList = null
            handlePurchaseOrderAdditionFields()
        }
    }

    /**
     * This function is used for add date picker listener
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            // monthOfYear is zero-based, as Calendar.MONTH expects, so it is stored without
            // adjustment.
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            // cal keeps its time of day, so the picked day at that time becomes the display text,
            // the view-model string and the timestamp, all from the same millis.
            binding.tvPurchaseOrderDate.text = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            makePurchaseOrderViewModel.purchaseOrderDate = (
                DateTimeUtils.formatWithPattern(
                    cal.timeInMillis
                )
            )
            setPurchaseOrderDateTimeStamp(cal.timeInMillis)
        }

    /**
     * This function is used to call API for generate purchase order
     */
    fun handleGeneratePurchaseOrder() {
        // The id is null when no order was passed in. The view model builds the request from its
        // own state and reports through createUpdatePurchaseOrderResult.
        makePurchaseOrderViewModel.createUpdatePurchaseOrder(purchaseOrderId = updatePurchaseOrderInfo?.id)
    }

    /**
     * Empties the button text while loading so the spinner stands alone, then restores the label
     * that fits the mode.
     */
    private fun showGeneratePurchaseOrderButtonLoader(isVisible: Boolean) {
        if (isVisible) {
            binding.llPurchaseOrderGeneratePurchaseOrder.text = ""
            binding.pbGeneratePurchaseOrderButton.visible()
        } else {
            binding.llPurchaseOrderGeneratePurchaseOrder.text =
                if (makePurchaseOrderViewModel.isForUpdate) getString(R.string.make_purchase_order_update_purchase_order_button) else getString(
                    R.string.make_purchase_order_generate_purchase_order_button
                )
            binding.pbGeneratePurchaseOrderButton.gone()
        }
    }

    /**
     * This function is used for validate fields
     * @return true if successfully validate and return false if for an error occurs
     */
    private fun validate(): Boolean {
        // validate for customer
        if (makePurchaseOrderViewModel.selectedCustomer == null || makePurchaseOrderViewModel.selectedCustomer?.id == 0L) {
            // A customer with id 0 counts as missing, the same as a null one.
            showErrorMessage(binding.rootView, "Please add customer", null, true, 75f)
            return false
        }

        // Validate for product
        if (makePurchaseOrderViewModel.selectedProductList.isEmpty()) {
            // At least one product is required; terms, subject, discount and charges are optional.
            showErrorMessage(binding.rootView, "Please add product", null, true, 75f)
            return false
        }
        return true
    }
    //endregion

    //region View related function
    private fun setupRecyclerView() {
        /** Set up selected products adapter */
        selectedProductListAdapter = SelectedProductListAdapter(
            productList = mutableListOf(),
            selectedCurrencyLocale = makePurchaseOrderViewModel.selectedCurrencyLocale,
            clickListener = object : SelectedProductListAdapter.SelectedProductListener {
                // Opens the product screen in update mode with the tapped product and its
                // position, found by identity. The launcher writes the returned product back at
                // that position.
                override fun onItemClick(product: ProductEntity) {
                    AddPurchaseOrderProductActivity.showScreen(
                        resultLauncher = resultLauncher,
                        context = this@MakePurchaseOrderActivity,
                        isForUpdate = true,
                        product = product,
                        requestedUpdatePosition = this@MakePurchaseOrderActivity.getProductPosition(
                            makePurchaseOrderViewModel.selectedProductList,
                            product
                        ),
                        lastSelectedProductCategory = null
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {

                }

                // Removal finds the product by identity, so the adapter must hand back the
                // instance held in selectedProductList; if none matches, -1 leaves the list
                // unchanged. After a removal, totals and discounts are recomputed.
                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makePurchaseOrderViewModel.selectedProductList.isEmpty()) return
                    val index = this@MakePurchaseOrderActivity.getProductPosition(
                        makePurchaseOrderViewModel.selectedProductList,
                        product
                    )
                    if (index != -1) {
                        makePurchaseOrderViewModel.selectedProductList.removeAt(index)
                        selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
                        showAmountDue()
                        handleDiscountUI()
                    }
                }

            }
        )
        binding.rvPurchaseOrderProduct.adapter = selectedProductListAdapter

        // Set up terms adapter
        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = mutableListOf(),
            shouldShowSelection = false,
            shouldShowDeleteOption = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdminUser = sessionManager.isAdmin(),
            clickListener = object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {

                }

                // Deleting a term only drops it from the selection; contains and remove rely on
                // TermsEntity equality.
                override fun onDeleteClick(term: TermsEntity) {
                    if (makePurchaseOrderViewModel.selectedTermList.isEmpty()) return
                    if (makePurchaseOrderViewModel.selectedTermList.contains(term)) {
                        makePurchaseOrderViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makePurchaseOrderViewModel.selectedTermList)
                    }
                }

            }
        )
        binding.rvPurchaseOrderTerms.adapter = selectedTermAdapter
    }

    /**
     * Compares with === rather than equals, so only the exact instance matches and equal products
     * at different positions are told apart. Returns -1 when the instance is absent. Example: for
     * list [a, b] where b equals a, passing b yields 1, not 0.
     */
    private fun getProductPosition(list: MutableList<ProductEntity>, item: ProductEntity): Int {
        list.forEachIndexed { index, value ->
            if (value === item) {
                return index
            }
        }
        return -1
    }


    /**
     * One launcher serves every child screen. The child must put REQUEST_CODE in its result data:
     * a result without it is logged and dropped before resultCode is checked. After that, only
     * RESULT_OK with data is dispatched by code.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE") ?: run {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }

                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        // Customer selected
                        Constants.CUSTOMER_REQUEST_CODE -> {
                            // The returned customer replaces the selection and redraws the card. A
                            // missing extra gives null and changes nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                handleCustomerInfoUI(
                                    customer = result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                        CustomerEntity::class.java
                                    )
                                )
                            } else handleCustomerInfoUI(
                                customer = result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                            )
                        }

                        // Product added or updated
                        Constants.PRODUCT_REQUEST_CODE -> {
                            val product: ProductEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                )
                            } else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                            // The position travels as a Serializable Int, so the typed API asks
                            // for the boxed Integer class.
                            val position: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                    Int::class.javaObjectType
                                )
                            } else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                            // With the update flag, the product replaces the one at the returned
                            // position only if that index is in bounds; -1 or a missing index is
                            // ignored. Without the flag the product is appended. Totals and
                            // discounts are recomputed in both cases.
                            if (product != null) {
                                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) == true) {
                                    if (position != null && position != -1) {
                                        if (makePurchaseOrderViewModel.selectedProductList.isNotEmpty() && position >= 0 && position < makePurchaseOrderViewModel.selectedProductList.size) {
                                            makePurchaseOrderViewModel.selectedProductList[position] =
                                                product
                                            selectedProductListAdapter?.updateList(
                                                makePurchaseOrderViewModel.selectedProductList
                                            )
                                        }
                                    }
                                } else {
                                    makePurchaseOrderViewModel.selectedProductList.add(product)
                                    selectedProductListAdapter?.updateList(
                                        makePurchaseOrderViewModel.selectedProductList
                                    )
                                }
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        // Terms selected
                        Constants.TERMS_REQUEST_CODE -> {
                            // The old selection is cleared before reading, so a result without a
                            // terms list leaves no terms selected. A returned list becomes the
                            // view model's list itself.
                            makePurchaseOrderViewModel.selectedTermList.clear()
                            val terms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // The element type cannot be checked at runtime; the cast only
                                // verifies that the value is an ArrayList.
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) as ArrayList<TermsEntity>?
                            } else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                            terms?.let {
                                makePurchaseOrderViewModel.selectedTermList = it
                                selectedTermAdapter?.updateList(makePurchaseOrderViewModel.selectedTermList)
                            }
                        }

                        // Subject entered
                        Constants.SUBJECT_REQUEST_CODE -> {
                            // An empty or missing subject hides the card and clears the stored
                            // subject.
                            val subject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT",
                                    String::class.java
                                )
                            } else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT") as? String
                            handlePurchaseOrderSubjectData(subject)
                        }

                        // Addition fields entered
                        Constants.ADDITION_FIELDS_REQUEST_CODE -> {
                            // A missing list sets the fields to null, which hides the card.
                            makePurchaseOrderViewModel.additionFieldsList =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST",
                                        ArrayList::class.java
                                    ) as ArrayList<AdditionalFormFields>?
                                } else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as? ArrayList<AdditionalFormFields>

                            handlePurchaseOrderAdditionFields()
                        }

                        else -> {}
                    }
                } else Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
            }
    }

    /**
     * Shared by the update restore and the subject result. Non-empty text shows the card and
     * stores the subject; anything else hides the card and stores empty text.
     */
    private fun handlePurchaseOrderSubjectData(subject: String?) {
        if (!subject.isNullOrEmpty()) {
            binding.cardPurchaseOrderSubject.container.visible()
            binding.cardPurchaseOrderSubject.labelSubject.text = subject
            makePurchaseOrderViewModel.purchaseOrderSubject = subject
        } else {
            binding.cardPurchaseOrderSubject.container.gone()
            makePurchaseOrderViewModel.purchaseOrderSubject = ""
        }
    }

    /**
     * Syncs the card with additionFieldsList, then recomputes the due, because showAmountDue adds
     * an amount derived from these fields.
     */
    private fun handlePurchaseOrderAdditionFields() {
        if (makePurchaseOrderViewModel.additionFieldsList != null) {
            binding.cardAdditionFields.container.visible()
            additionalFieldsListAdapter.updateList(makePurchaseOrderViewModel.additionFieldsList!!)
        } else {
            binding.cardAdditionFields.container.gone()
            additionalFieldsListAdapter.updateList(ArrayList())
        }
        showAmountDue()
    }

    /**
     * This function is used for handle selected currency, locale
     */
    fun handleSelectedCurrencyLanguageInfoUI() {
        // The currency code becomes the formatting locale through Locale.forLanguageTag, so it is
        // read as a BCP 47 language tag. With no currency, the app locale from CurrencyUtils is
        // used.
        if (makePurchaseOrderViewModel.selectedCurrency != null) {
            makePurchaseOrderViewModel.selectedCurrencyLocale =
                makePurchaseOrderViewModel.selectedCurrency!!.code.let {
                    Locale.forLanguageTag(
                        it
                    )
                }
        } else {
            makePurchaseOrderViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        // Each half of the card shows only for a non-null choice, and the card hides when both
        // choices are null.
        if (makePurchaseOrderViewModel.selectedCurrency != null) {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                makePurchaseOrderViewModel.selectedCurrency?.label
        } else binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()

        if (makePurchaseOrderViewModel.selectedLanguage != null) {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                makePurchaseOrderViewModel.selectedLanguage?.label
        } else binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()

        if (makePurchaseOrderViewModel.selectedCurrency != null || makePurchaseOrderViewModel.selectedLanguage != null) {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else binding.cardSelectedCurrencyLanguageInfo.container.gone()

        // Every amount on screen is formatted again with the new locale: product rows, the amount
        // due and, when a charge exists, the other-charges card.
        selectedProductListAdapter?.updateLocale(currentLocale = makePurchaseOrderViewModel.selectedCurrencyLocale)
        showAmountDue()
        if (makePurchaseOrderViewModel.otherChargesAmount > 0) showOtherChargesCard()
    }

    /**
     * Fills the customer card and stores the customer; null input changes nothing. Name and
     * company show as name only, company only (in the name label), or both. If both are empty,
     * neither label is rewritten.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if (customer != null) {
            makePurchaseOrderViewModel.selectedCustomer = customer
            if (customer.name.isNullOrEmpty().not() && customer.companyName.isNullOrEmpty()
            ) {
                binding.cardPurchaseOrderCustomerDetail.labelCustomerName.visible()
                binding.cardPurchaseOrderCustomerDetail.labelCompanyName.gone()
                binding.cardPurchaseOrderCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
            } else if (customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()
                    .not()
            ) {
                binding.cardPurchaseOrderCustomerDetail.labelCustomerName.visible()
                binding.cardPurchaseOrderCustomerDetail.labelCompanyName.gone()
                binding.cardPurchaseOrderCustomerDetail.labelCustomerName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if (customer.name.isNullOrEmpty().not() && customer.companyName.isNullOrEmpty()
                    .not()
            ) {
                binding.cardPurchaseOrderCustomerDetail.labelCustomerName.visible()
                binding.cardPurchaseOrderCustomerDetail.labelCompanyName.visible()
                binding.cardPurchaseOrderCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardPurchaseOrderCustomerDetail.labelCompanyName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            if (customer.phoneNumber.isNullOrEmpty().not()) {
                binding.cardPurchaseOrderCustomerDetail.labelContactNumber.visible()
                binding.cardPurchaseOrderCustomerDetail.labelContactNumber.text =
                    customer.phoneNumber
            } else binding.cardPurchaseOrderCustomerDetail.labelContactNumber.gone()

            binding.cardPurchaseOrderCustomerDetail.imgRemoveCustomer.visible()
            // In update mode the customer cannot be removed and the add icon hides; when a phone
            // number is present, the name label gets a 7 dp top margin.
            if (makePurchaseOrderViewModel.isForUpdate) {
                binding.cardPurchaseOrderCustomerDetail.imgRemoveCustomer.gone()
                binding.ivPurchaseOrderAddCustomer.gone()
                if (customer.phoneNumber.isNullOrEmpty().not()) {
                    (binding.cardPurchaseOrderCustomerDetail.labelCustomerName.layoutParams as MarginLayoutParams).apply {
                        setMargins(0, 7f.getDp2px(), 0, 0)
                        binding.cardPurchaseOrderCustomerDetail.labelCustomerName.layoutParams = this
                    }
                }
            }
            // The edit icon is hidden on every call.
            binding.cardPurchaseOrderCustomerDetail.container.visible()
            binding.cardPurchaseOrderCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * This function is used for get current date and set in view
     */
    private fun getPurchaseOrderDate() {
        val mCal = Calendar.getInstance()
        mCal.set(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), mCal.get(Calendar.DAY_OF_MONTH))
        // Display text, view-model string and timestamp all use the current time. cal is not
        // touched, so the picker still opens on cal's own value.
        binding.tvPurchaseOrderDate.text = DateTimeUtils.formatWithPattern(time = Date().time)
        makePurchaseOrderViewModel.purchaseOrderDate = (
            DateTimeUtils.formatWithPattern(
                time = Date().time
            )
        )
        setPurchaseOrderDateTimeStamp(time = Date().time)
    }


    /**
     * Stores only the millis used for saving; each caller sets the formatted string separately.
     */
    private fun setPurchaseOrderDateTimeStamp(time: Long) {
        makePurchaseOrderViewModel.purchaseOrderDateTimeStamp = time
    }

    /**
     * This function is used for handle amount due ui
     */
    private fun showAmountDue() {
        /** Calculate addition fields amount value */
        val (additionalFieldsAmount, _, _) = PurchaseOrderUtils.calculateAdditionFieldsValues(
            makePurchaseOrderViewModel.additionFieldsList
        )

        // Central total, called after nearly every change. With products, it is built as: item
        // subtotal, minus per-item discounts, plus per-item tax, minus the total discount, plus
        // tax on total, plus other charges and their tax, plus the first value from
        // calculateAdditionFieldsValues. The other two values that helper returns are ignored
        // here.
        if (makePurchaseOrderViewModel.selectedProductList.isNotEmpty()) {
            // The 12 dp top margin on the fields row is set only while the round-off row is shown.
            binding.llPurchaseOrderRoundOffAmount.visible()
            (binding.llAddAdditionFields.layoutParams as MarginLayoutParams).apply {
                setMargins(0, 12f.getDp2px(), 0, 0)
                binding.llAddAdditionFields.layoutParams = this
            }
            //Get selected item SubTotal (itemAmount * quantity)
            val selectedProductSubTotal =
                PurchaseOrderUtils.selectedProductSubTotal(makePurchaseOrderViewModel.selectedProductList)
            //Subtract total discount on each item
            val discountOnSelectedProductSubTotal =
                PurchaseOrderUtils.discountPerItem(makePurchaseOrderViewModel.selectedProductList)
            val totalDiscountSubTotal =
                selectedProductSubTotal - discountOnSelectedProductSubTotal
            //Finally Calculate itemTax on each item
            val taxOnSelectedProductSubTotal =
                PurchaseOrderUtils.taxPerItem(makePurchaseOrderViewModel.selectedProductList)
            //Sum with subTotal and tax on each item
            val taxExclusivePrice = totalDiscountSubTotal + taxOnSelectedProductSubTotal
            /**Apply Discount On Total Purchase Order Amount*/
            val totalDiscount = PurchaseOrderUtils.discountOnTotal(
                totalAmount = totalDiscountSubTotal,
                selectedDiscountType = makePurchaseOrderViewModel.selectedDiscountType,
                totalDiscountInPer = makePurchaseOrderViewModel.totalDiscountInPer,
                totalDiscountAmount = makePurchaseOrderViewModel.totalDiscountAmount
            )
            // Example with helper results of subtotal 200, per-item discount 20, per-item tax 18,
            // total discount 9 and total tax 0: totalDiscountSubTotal is 180, taxExclusivePrice
            // 198 and afterDiscountSubTotal 189. With other charges of 50 plus 9 tax and no
            // fields, the due is 198 + 0 - 9 + 59 = 248.
            val afterDiscountSubTotal = taxExclusivePrice - totalDiscount
            /**Apply Tax On Total Purchase Order Amount*/
            val taxOnAfterDiscountSubTotal = PurchaseOrderUtils.taxOnTotal(afterDiscountSubTotal)
            // Tax on total is computed after the total discount. The total discount itself is
            // based on the discounted subtotal before any per-item tax.
            val finalAmountDue =
                (taxExclusivePrice + taxOnAfterDiscountSubTotal) - totalDiscount + (makePurchaseOrderViewModel.otherChargesAmount + makePurchaseOrderViewModel.otherChargesTaxInAmount) + additionalFieldsAmount

            // roundOffAmount stores the raw due minus the rounded due, and the rounded value is
            // the one shown. Example: if getRoundOffAmount turns 248.4 into 248, the stored
            // difference is 0.4; rounding up gives a negative difference.
            if (makePurchaseOrderViewModel.shouldRoundOffAmount) {
                val roundOffAmount = PurchaseOrderUtils.getRoundOffAmount(finalAmountDue)
                makePurchaseOrderViewModel.roundOffAmount = finalAmountDue - roundOffAmount
                binding.tvPurchaseOrderAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        roundOffAmount,
                        locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                    )
            } else {
                makePurchaseOrderViewModel.roundOffAmount = 0.0
                binding.tvPurchaseOrderAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        finalAmountDue,
                        locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                    )
            }
            // The tax summary gets per-item and on-total tax separately; handleTotalTaxUI shows
            // whichever fits the tax mode.
            handleTotalTaxUI(
                taxForPerItem = taxOnSelectedProductSubTotal,
                taxOnTotal = taxOnAfterDiscountSubTotal
            )
        } else {
            // Without products, only other charges, their tax and the fields' amount count;
            // discounts and product taxes are skipped.
            val finalAmountDue =
                (0.0 + makePurchaseOrderViewModel.otherChargesAmount + makePurchaseOrderViewModel.otherChargesTaxInAmount + additionalFieldsAmount)
            // When that sum is positive, the round-off row shows and rounding works as above.
            // Otherwise round-off is switched off, its row hidden and the fields row's top margin
            // removed.
            if (finalAmountDue > 0.0) {
                binding.llPurchaseOrderRoundOffAmount.visible()
                (binding.llAddAdditionFields.layoutParams as MarginLayoutParams).apply {
                    setMargins(0, 12f.getDp2px(), 0, 0)
                    binding.llAddAdditionFields.layoutParams = this
                }
                if (makePurchaseOrderViewModel.shouldRoundOffAmount) {
                    val roundOffAmount = PurchaseOrderUtils.getRoundOffAmount(finalAmountDue)
                    makePurchaseOrderViewModel.roundOffAmount = finalAmountDue - roundOffAmount
                    binding.tvPurchaseOrderAmountDue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            roundOffAmount,
                            locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                        )
                } else {
                    makePurchaseOrderViewModel.roundOffAmount = 0.0
                    binding.tvPurchaseOrderAmountDue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            finalAmountDue,
                            locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                        )
                }
            } else {
                makePurchaseOrderViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                binding.llPurchaseOrderRoundOffAmount.gone()
                (binding.llAddAdditionFields.layoutParams as MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    binding.llAddAdditionFields.layoutParams = this
                }
                makePurchaseOrderViewModel.roundOffAmount = 0.0
                binding.tvPurchaseOrderAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        finalAmountDue,
                        locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                    )
            }
            // Passing zeros still shows the other-charges tax, because handleTotalTaxUI adds it to
            // both totals.
            handleTotalTaxUI(0.0, 0.0)
        }
    }

    /**
     * Both totals include the other-charges tax. No-tax mode hides the row. Per-item mode labels
     * it with the tax label. On-total mode also shows the configured rate, formatted by
     * CurrencyUtils with its second argument set to false. If none of the three modes holds, the
     * row is left as it was.
     */
    private fun handleTotalTaxUI(taxForPerItem: Double, taxOnTotal: Double) {
        val totalTaxForPerItem =
            taxForPerItem + makePurchaseOrderViewModel.otherChargesTaxInAmount
        val totalTaxOnTotal = taxOnTotal + makePurchaseOrderViewModel.otherChargesTaxInAmount
        if (PurchaseOrderUtils.isNoTaxApplied()) binding.llTotalTax.gone()
        else if (PurchaseOrderUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            binding.labelTaxOnTotalHeader.text = "Total ${PurchaseOrderUtils.getTaxLabel()}"
            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTaxForPerItem,
                    locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                )
        } else if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
            binding.llTotalTax.visible()
            binding.labelTaxOnTotalHeader.text =
                "Total ${PurchaseOrderUtils.getTaxLabel()}(${CurrencyUtils.numberToCurrencyStringWithFraction(
                    PurchaseOrderUtils.getTaxRateOnTotalTax(),
                    false,
                    makePurchaseOrderViewModel.selectedCurrencyLocale
                )}%)"
            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTaxOnTotal,
                    locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                )
        }
    }

    /**
     * This fun is used handle discounts ui
     */
    private fun handleDiscountUI() {
        // Runs only when discounts apply on the total. It redraws the discount card and, in the
        // combined per-item-tax mode, pushes the order-level percentage down to every product.
        if (PurchaseOrderUtils.isOnTotalDiscountApplied()) {
            if (makePurchaseOrderViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                // Percentage case: the discount is computed on the subtotal minus per-item
                // discounts. The label prints the raw float, so 10 shows as "10.0 %".
                val taxExclusivePrice =
                    PurchaseOrderUtils.selectedProductSubTotal(makePurchaseOrderViewModel.selectedProductList)
                val discountOnSelectedProductSubTotal =
                    PurchaseOrderUtils.discountPerItem(makePurchaseOrderViewModel.selectedProductList)
                val productSubTotal = taxExclusivePrice - discountOnSelectedProductSubTotal
                val totalDiscount = PurchaseOrderUtils.discountOnTotal(
                    totalAmount = productSubTotal,
                    selectedDiscountType = makePurchaseOrderViewModel.selectedDiscountType,
                    totalDiscountInPer = makePurchaseOrderViewModel.totalDiscountInPer,
                    totalDiscountAmount = makePurchaseOrderViewModel.totalDiscountAmount
                )
                binding.cardPurchaseOrderDiscount.labelDiscountLabel.text =
                    "Total discount (${makePurchaseOrderViewModel.totalDiscountInPer} %)"
                binding.cardPurchaseOrderDiscount.labelDiscountAmountValue.text =
                    "-${CurrencyUtils.numberToCurrencyStringWithFraction(totalDiscount, locale = makePurchaseOrderViewModel.selectedCurrencyLocale)}"
                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.PERCENTAGE.type,
                    makePurchaseOrderViewModel.totalDiscountInPer
                )
            } else {
                val productSubTotal =
                    PurchaseOrderUtils.selectedProductSubTotal(makePurchaseOrderViewModel.selectedProductList)
                // Flat case: the amount becomes a percentage of the product subtotal before
                // per-item discounts, so 30 on 200 gives 15. With a zero subtotal the division
                // gives NaN or infinity, so the result is replaced by 0 and the label drops the
                // percentage.
                var percentDiscount =
                    (makePurchaseOrderViewModel.totalDiscountAmount * 100) / productSubTotal
                percentDiscount = if (productSubTotal == 0.0) 0.0 else percentDiscount
                // The derived percentage is written back to totalDiscountInPer even though the
                // discount type stays flat.
                makePurchaseOrderViewModel.totalDiscountInPer = percentDiscount.toFloat()
                binding.cardPurchaseOrderDiscount.labelDiscountLabel.text =
                    if (productSubTotal == 0.0) "Total discount" else "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(
                        percentDiscount,
                        false,
                        makePurchaseOrderViewModel.selectedCurrencyLocale
                    )} %)"
                binding.cardPurchaseOrderDiscount.labelDiscountAmountValue.text =
                    "-${CurrencyUtils.numberToCurrencyStringWithFraction(
                        makePurchaseOrderViewModel.totalDiscountAmount,
                        locale = makePurchaseOrderViewModel.selectedCurrencyLocale
                    )}"
                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.FLAT_AMOUNT.type,
                    percentDiscount.toFloat()
                )
            }
        }
    }

    /**
     * Acts only when per-item tax is combined with an on-total discount. Each product of either
     * discount type takes the order-level percentage, and its discountAmount is recomputed from
     * price × quantity; flat products pass 0.0 as their old amount. Products are changed in place,
     * then the list and the totals redraw.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String?,
        discountPercentage: Float?
    ) {
        if (PurchaseOrderUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            makePurchaseOrderViewModel.selectedProductList.forEach { product ->
                if (product.discountType == SelectedDiscountType.PERCENTAGE.type) {
                    product.discountPercentage = discountPercentage
                    product.discountAmount = PurchaseOrderUtils.calculateProductPerItemDiscount(
                        discountType = product.discountType,
                        subTotal = PurchaseOrderUtils.calculateSubTotal(
                            product.price,
                            product.quantity
                        ),
                        discountInPer = product.discountPercentage ?: 0f,
                        discountAmount = product.discountAmount ?: 0.0
                    )
                } else if (product.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                    product.discountPercentage = discountPercentage
                    product.discountAmount = PurchaseOrderUtils.calculateProductPerItemDiscount(
                        discountType = product.discountType,
                        subTotal = PurchaseOrderUtils.calculateSubTotal(
                            product.price,
                            product.quantity
                        ),
                        discountInPer = product.discountPercentage ?: 0f,
                        discountAmount = 0.0
                    )
                }
            }
            selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
            showAmountDue()
        }
    }

    /**
     * This function is used to show add discount bottom sheet
     */
    private fun showPurchaseOrderDiscountSheet() {
        // A second tap while the sheet is visible is ignored; otherwise a new sheet is built each
        // time.
        if (purchaseOrderDiscountSheet != null && purchaseOrderDiscountSheet?.isVisible == true) return
        purchaseOrderDiscountSheet = BaseBottomSheet(
            R.layout.dialog_sheet_purchase_order_discount,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view, bind, _, dialog ->
                with(bind as DialogSheetPurchaseOrderDiscountBinding) {
                    // setup discount type selection spinner
                    val items = mutableListOf<String>().apply {
                        // The order of these labels matters. Index 0 is percentage and 1 is flat
                        // amount, as setSelection in handlePurchaseOrderDiscount expects, and the
                        // save handler compares the selected text with the percentage label.
                        add(getString(R.string.purchase_order_discount_sheet_discount_type_percentage))
                        add(getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount))
                    }
                    discountTypeAdapter = NoPaddingArrayAdapter(
                        this@MakePurchaseOrderActivity,
                        android.R.layout.simple_list_item_1,
                        items
                    )
                    spinnerDiscountType.adapter = discountTypeAdapter
                    // Defaults to percentage; handlePurchaseOrderDiscount switches to flat when a
                    // flat discount already exists.
                    spinnerDiscountType.setSelection(0, false)
                    handlePurchaseOrderDiscount(bind, dialog)
                }
            }
        )
        purchaseOrderDiscountSheet?.show(supportFragmentManager, "")
    }


    /**
     * This function is used for handle purchase order discount
     */
    private fun handlePurchaseOrderDiscount(
        bind: DialogSheetPurchaseOrderDiscountBinding,
        dialog: Dialog?
    ) {
        // Prefills only for an active discount: percentage with a non-zero rate, or flat with a
        // non-zero amount. Values are shown through toString, so 10 percent appears as 10.0.
        if ((makePurchaseOrderViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type && makePurchaseOrderViewModel.totalDiscountInPer != 0F) || (makePurchaseOrderViewModel.selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type && makePurchaseOrderViewModel.totalDiscountAmount != 0.0)) {
            bind.labelHeader.text = "Update PurchaseOrder Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makePurchaseOrderViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text =
                    makePurchaseOrderViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text =
                    makePurchaseOrderViewModel.totalDiscountAmount.toString().toEditable()
            }
        }

        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The input hint mirrors the label of the chosen type.
                bind.inputDiscount.hint = discountTypeAdapter.getItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        bind.btnAddDiscount.setOnClickListener {
            // Blank input shows a snackbar inside the sheet and keeps it open. Text that does not
            // parse becomes 0, which saves a zero discount. After a save, totals are redrawn and
            // the discount card is shown.
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {
                if (bind.spinnerDiscountType.selectedItem == getString(R.string.purchase_order_discount_sheet_discount_type_percentage)) {
                    makePurchaseOrderViewModel.totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0f
                    makePurchaseOrderViewModel.totalDiscountAmount = 0.0
                    makePurchaseOrderViewModel.selectedDiscountType =
                        SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makePurchaseOrderViewModel.totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makePurchaseOrderViewModel.totalDiscountInPer = 0f
                    makePurchaseOrderViewModel.selectedDiscountType =
                        SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                showAmountDue()
                binding.cardPurchaseOrderDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else purchaseOrderDiscountSheet?.dialog?.window?.decorView?.let { rootView ->
                Snackbar.make(
                    rootView,
                    "Discount amount required",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * This function is used for add other charges
     */
    private fun showOtherChargeInfoSheet() {
        // Same guard against opening twice as the discount sheet.
        if (purchaseOrderOtherChargeInfoSheet != null && purchaseOrderOtherChargeInfoSheet?.isVisible == true) return
        purchaseOrderOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_purchase_order_other_charge_info,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view, bind, _, dialog ->
                with(bind as DialogSheetPurchaseOrderOtherChargeInfoBinding) {
                    textInputOtherChargeTax.hint = PurchaseOrderUtils.getTaxLabel() + " (IN %)"
                    //set user entered values
                    inputOtherChargeLabel.text =
                        if (makePurchaseOrderViewModel.otherChargesLabel.isNotEmpty()) makePurchaseOrderViewModel.otherChargesLabel.toEditable() else PurchaseOrderUtils.getOtherChargesLabel()
                            .toEditable()
                    // Editing an existing charge prefills the amount, the taxable state and any
                    // non-zero tax rate. For a new charge in on-total tax mode, the sheet starts
                    // taxable with the configured rate.
                    if (makePurchaseOrderViewModel.otherChargesAmount != 0.0) {
                        inputOtherChargeAmount.text =
                            makePurchaseOrderViewModel.otherChargesAmount.toString().toEditable()
                        cbIsTaxable.isChecked = makePurchaseOrderViewModel.isOtherChargesTaxable
                        if (cbIsTaxable.isChecked) textInputOtherChargeTax.visible()
                        if (makePurchaseOrderViewModel.otherChargesTaxInPer != 0f) inputOtherChargeTax.text =
                            makePurchaseOrderViewModel.otherChargesTaxInPer.toString().toEditable()
                    } else if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
                        cbIsTaxable.isChecked = true
                        inputOtherChargeTax.text =
                            PurchaseOrderUtils.getTaxRateOnTotalTax().toString().toEditable()
                        textInputOtherChargeTax.visible()
                    }

                    // Set listeners
                    cbIsTaxable.setOnClickListener {
                        // The tax field shows only while the checkbox is ticked; tapping the row
                        // reuses the checkbox's click.
                        if (cbIsTaxable.isChecked) textInputOtherChargeTax.visible() else textInputOtherChargeTax.gone()
                    }
                    llIsTaxable.setOnClickListener {
                        cbIsTaxable.performClick()
                    }

                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()
                        // Validation sees the trimmed label, the amount and the tax, with
                        // unparseable numbers as 0; the save below stores the untrimmed label. The
                        // tax amount is rate × amount / 100, so 18% on 50 gives 9.0.
                        if (isValidateOtherChargeAmount(
                                inputOtherChargeLabel = inputOtherChargeLabel.text.toString()
                                    .trim(),
                                inputOtherChargeAmount = inputOtherChargeAmount.text.toString()
                                    .toDoubleOrNull() ?: 0.0,
                                isOtherChargesTaxable = cbIsTaxable.isChecked,
                                otherChargesTaxInPer = inputOtherChargeTax.text.toString()
                                    .toFloatOrNull() ?: 0f
                            )
                        ) {
                            // save data
                            makePurchaseOrderViewModel.otherChargesLabel =
                                inputOtherChargeLabel.text.toString()
                            makePurchaseOrderViewModel.otherChargesAmount =
                                inputOtherChargeAmount.text.toString()
                                    .toDoubleOrNull() ?: 0.0
                            makePurchaseOrderViewModel.isOtherChargesTaxable = cbIsTaxable.isChecked
                            if (makePurchaseOrderViewModel.isOtherChargesTaxable) {
                                makePurchaseOrderViewModel.otherChargesTaxInPer = (
                                    inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                                )
                                makePurchaseOrderViewModel.otherChargesTaxInAmount = (
                                    makePurchaseOrderViewModel.otherChargesTaxInPer * makePurchaseOrderViewModel.otherChargesAmount / 100
                                )
                            } else {
                                makePurchaseOrderViewModel.otherChargesTaxInPer = 0f
                                makePurchaseOrderViewModel.otherChargesTaxInAmount = 0.0
                            }
                            // Showing the card also recomputes the due, and the sheet closes only
                            // after a valid save.
                            showOtherChargesCard()
                            purchaseOrderOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            }
        )
        purchaseOrderOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }


    /**
     * Accepts a non-empty label with any non-zero amount, negatives included; a taxable rate above
     * 100 is rejected. Rejections show a snackbar on the sheet's window, shifted up by the
     * navigation bar height so the bar does not cover it.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        if (inputOtherChargeLabel.isNotEmpty() && inputOtherChargeAmount != 0.0) {
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100F) {
                val snackBar = purchaseOrderOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        PurchaseOrderUtils.getTaxLabel() + " (IN %) " + getString(
                            R.string.tax_percentage_validation_message
                        ),
                        Snackbar.LENGTH_LONG
                    )
                }
                snackBar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
                snackBar?.show()
                return false
            }
            return true
        } else {
            // When both the label and the amount fail, the label message is the one shown.
            val message =
                if (inputOtherChargeLabel.isEmpty()) {
                    getString(R.string.purchase_order_other_charge_info_sheet_validate_label_message)
                } else {
                    getString(R.string.purchase_order_other_charge_info_sheet_validate_amount_message)
                }
            val snackBar = purchaseOrderOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            }
            snackBar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
            snackBar?.show()
            return false
        }
    }


    /**
     * Formats every value with the current locale; the tax row shows only for a taxable charge. It
     * ends with showAmountDue, so callers need not recompute the total.
     */
    private fun showOtherChargesCard() {
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesLabel.text =
            makePurchaseOrderViewModel.otherChargesLabel
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                makePurchaseOrderViewModel.otherChargesAmount,
                locale = makePurchaseOrderViewModel.selectedCurrencyLocale
            )
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesTaxLabel.text =
            "${PurchaseOrderUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(
                makePurchaseOrderViewModel.otherChargesTaxInPer,
                false,
                makePurchaseOrderViewModel.selectedCurrencyLocale
            )}%):"
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                makePurchaseOrderViewModel.otherChargesTaxInAmount,
                locale = makePurchaseOrderViewModel.selectedCurrencyLocale
            )
        if (makePurchaseOrderViewModel.isOtherChargesTaxable) {
            binding.cardPurchaseOrderOtherCharges.llOtherCharges.visible()
        } else binding.cardPurchaseOrderOtherCharges.llOtherCharges.gone()

        binding.cardPurchaseOrderOtherCharges.container.visible()
        showAmountDue()
    }

    /**
     * Resets every other-charge value to its empty state, including the label, so the next sheet
     * falls back to the default label from PurchaseOrderUtils.
     */
    private fun hideOtherChargesCard() {
        binding.cardPurchaseOrderOtherCharges.container.gone()
        makePurchaseOrderViewModel.otherChargesLabel = ""
        makePurchaseOrderViewModel.otherChargesAmount = 0.0
        makePurchaseOrderViewModel.isOtherChargesTaxable = false
        makePurchaseOrderViewModel.otherChargesTaxInPer = 0f
        makePurchaseOrderViewModel.otherChargesTaxInAmount = 0.0
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }

    /**
     * Explains the storage permission and sends the user to this app's system settings; the submit
     * handler opens it only after a permanent denial.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view, bind, _, dialog ->
                bind as DialogSheetOpenSettingsBinding

                bind.labelPermissionTitle.text =
                    getString(R.string.purchase_order_detail_storage_permission_header)
                bind.labelPermissionMessage.text =
                    getString(R.string.purchase_order_detail_storage_permission_message)
                bind.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * This function is used for handle back press action using back press callback
     */
    private fun exitOnBackPressed() {
        // API 33 and above register with the platform back dispatcher; older versions use the
        // AndroidX dispatcher tied to this lifecycle. Both paths just run handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        }
    }

    /**
     * This is used For Handle Back Event
     */
    private fun handleBackEvent() {
        // Back and Up both just finish, dropping the unsaved form without asking.
        finish()
    }

    /**
     * Returning true marks Up as handled, so no further navigation runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }
    //endregion
}
