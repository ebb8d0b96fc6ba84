/*
 * Builds a quotation, or a template for other sections, from a form of customer, products, terms,
 * scopes and pricing options. onCreate loads intent data into MakeBudgetViewModel, which holds the
 * form state, then builds the form directly or after business settings load. For an update or
 * duplicate, setupUI copies the passed quotation into the view model, and the product and terms
 * fetches later rebuild the selections. Child screens answer through one launcher keyed by a
 * REQUEST_CODE extra, and changes end in showAmountDue. Generate validates, asks the view model to
 * create or update, and opens the detail screen on success.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.kpermissions.allGranted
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
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductActivity
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsActivity
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen for creating, updating or duplicating a quotation or template; Hilt injects it, with
 * BaseActivity as its base class.
 */
@AndroidEntryPoint(BaseActivity::class)
class MakeBudgetActivity : Hilt_MakeBudgetActivity<ActivityMakeBudgetBinding>() {

    val TAG = "MakeBudgetActivity"

    /**
     * The form state lives here rather than in the views, so it survives configuration changes
     * while the layout is rebuilt; most handlers read and write it directly.
     */
    val makeBudgetViewModel: MakeBudgetViewModel by viewModels()

    /**
     * Recreated each time the discount sheet binds; holds the two discount type labels in the
     * order the sheet's selection indexes expect, percentage at 0 and flat amount at 1.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null

    /**
     * Holds the chosen quotation date. The picker opens on its fields, the date listener writes
     * into it, and setupUI seeds it from the stored date when updating; getQuotationDate never
     * resets it.
     */
    private val cal = Calendar.getInstance()

    /**
     * Shows the selected terms. Like the other list adapters it is created in setupRecyclerView,
     * which runs after setupUI, so earlier calls reach it only through the safe call and are
     * skipped.
     */
    private var selectedTermAdapter: TermsListAdapter? = null

    /**
     * Shows the selected customer scope entries, which are terms entries chosen on the terms
     * screen in customer scope mode.
     */
    private var selectedCustomerScopeAdapter: TermsListAdapter? = null

    /**
     * Shows the selected company scope entries, chosen on the terms screen in company scope mode.
     */
    private var selectedCompanyScopeAdapter: TermsListAdapter? = null

    /**
     * Shows the selected products, or switches to the lumpsum view after updateLumpsum(true).
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null

    /**
     * The quotation passed for update or duplicate; its id goes to createUpdateQuotation and its
     * fields prefill the form. Null when no detail extra was sent.
     */
    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    /**
     * Items of the edited quotation, held until the product list arrives so handleProductList can
     * match them by product id.
     */
    private var updateQuotationProductList: List<QuotationDetail.QuotationItems>? = null

    /**
     * Comma-separated term ids of the edited quotation; an empty or blank value means no term is
     * restored.
     */
    private var updateQuotationTermIds: String = ""

    /**
     * Comma-separated customer scope ids; null or blank leaves the customer scope list untouched
     * in handleTermList.
     */
    private var updateCustomerScopeIds: String? = null

    /**
     * Comma-separated company scope ids; null or blank leaves the company scope list untouched in
     * handleTermList.
     */
    private var updateCompanyScopeIds: String? = null

    /**
     * Current discount sheet; its visibility is checked so a second tap while it is shown does not
     * stack another sheet.
     */
    private var quotationDiscountSheet: BaseBottomSheet? = null

    /**
     * Kept so the sheet's own button can dismiss it after opening the settings page.
     */
    private var openSettingsSheet: BaseBottomSheet? = null

    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    /**
     * Current other charges sheet; used to block a second sheet, to anchor its snackbars and to
     * dismiss it after a save.
     */
    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null

    private var upgradePlanSheet: BaseBottomSheet? = null

    /**
     * Assigned only in setupUI when the configured additional fields list is non-empty, so
     * handleQuotationAdditionFields may run only after that assignment.
     */
    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter

    /**
     * One launcher serves the customer, product, terms, scope, subject and additional field
     * screens; it is registered in onCreate because activity result launchers must be registered
     * before the activity is started.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Caller tag from the EXTRA_FROM extra; the value "budget_list" makes a successful save
     * broadcast finish_activity_event before this screen closes.
     */
    private var from: String = ""

    /**
     * Called by the date picker; the month arrives zero based, matching Calendar.MONTH, so it is
     * stored as is. The shown text, the view model's formatted date and its timestamp all come
     * from the same cal value, so they stay in step.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            binding.tvQuotationDate.text = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            makeBudgetViewModel.quotationDate = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            setQuotationDateTimeStamp(cal.timeInMillis)
        }

    /**
     * Intent data is read first because setupActionBar picks its title from fromSection and
     * isForUpdate; the launcher is registered here, before any deferred setup, so it exists in
     * time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()

        /**
         * If BusinessSettings is not available, sync it first via VM call, then continue setup.
         * Otherwise, proceed immediately.
         */
        if (BudgetUtils.shouldFetchBusinessSettingsFirst()) {
            // The observer is attached before the fetch so a SUCCESS result runs handleOnCreate;
            // on ERROR only a message is shown and the form is not built.
            subscribeAppSettingsObserver()
            makeBudgetViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * From Android 13 the typed getSerializableExtra is used, older versions use the deprecated
     * call with a safe cast; a missing or wrongly typed extra becomes null and then the default.
     */
    private fun getIntentData() {
        // Defaults to QUOTATION, which selects the budget titles in setupActionBar and is passed
        // on to the detail screen after saving.
        makeBudgetViewModel.fromSection = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_SECTION,
                    FromSection::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_SECTION) as? FromSection
            } ?: FromSection.QUOTATION)

        makeBudgetViewModel.quotationType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_TYPE, QuotationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_TYPE) as? QuotationType
            } ?: QuotationType.DEFAULT_MAKE_QUOTATION)

        // A missing extras bundle counts as false, so a plain launch behaves as a new quotation.
        makeBudgetViewModel.isForUpdate = intent.extras?.getBoolean(
                EXTRA_IS_FOR_UPDATE,
                false
            ) ?: false

        makeBudgetViewModel.isForDuplicateQuotation = intent.extras?.getBoolean(
                EXTRA_IS_FOR_DUPLICATE_QUOTATION,
                false
            ) ?: false

        // No default here: a null detail leaves the update prefill in setupUI with nothing to
        // copy.
        updateQuotationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_QUOTATION_DETAIL,
                    QuotationDetail.Quotation::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL) as? QuotationDetail.Quotation
            }

        // Read with the same literal key that getStartIntent writes; a null from value ends up as
        // an empty string.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

    private fun setupActionBar() {

        // Four titles: QUOTATION picks the budget strings and every other section the template
        // strings, each split by isForUpdate and passed through LocaleUtil.translate. A duplicate
        // gets the create title because only isForUpdate is checked.
        val actionBarTitle: String = if (makeBudgetViewModel.fromSection == FromSection.QUOTATION) {
            if (makeBudgetViewModel.isForUpdate) {
                LocaleUtil.translate(getString(R.string.make_budget_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.make_budget_actionbar_title))
            }
        } else {
            if (makeBudgetViewModel.isForUpdate) {
                LocaleUtil.translate(getString(R.string.make_template_actionbar_title_update))

            } else {
                LocaleUtil.translate(getString(R.string.make_template_actionbar_title))
            }

        }

        supportActionBar?.title = actionBarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Common entry point after BusinessSettings availability is ensured.
     */
    private fun handleOnCreate() {
        // setupUI runs before setupRecyclerView, so prefill calls that touch the product or terms
        // adapters find them null and skip; the lists are filled later by the observers.
        // subscribeObservers comes before the fetches so their results reach handleProductList and
        // handleTermList.
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()

        makeBudgetViewModel.isSkipSubscriptionVerification = false

        // Only update and duplicate fetch lists, since a new form has no stored items or ids to
        // match.
        if (makeBudgetViewModel.isForUpdate || makeBudgetViewModel.isForDuplicateQuotation) {
            makeBudgetViewModel.fetchProductList()
            makeBudgetViewModel.fetchTermsList()
        }
    }

    /**
     * DEFAULT_MAKE_QUOTATION is the fallback when EXTRA_TYPE is missing; the value is stored on
     * the view model.
     */
    enum class QuotationType {
        DEFAULT_MAKE_QUOTATION, IS_TEMPLATE
    }

    /**
     * Keys read by getIntentData; getStartIntent writes the same text as literals, so a changed
     * constant must be changed there as well.
     */
    companion object {
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"

        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_QUOTATION =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION"

        const val EXTRA_QUOTATION_DETAIL =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"

        const val EXTRA_SECTION = "com.seldavik.quotationpro.EXTRA_SECTION"

        /**
         * Builds the launch intent; the optional flags default to a new quotation, a null from
         * reads back as an empty string, and fromSection has no default so every caller must
         * choose a section.
         */
        fun getStartIntent(
            context: Context?,
            quotationType: QuotationType,
            isForUpdateQuotation: Boolean = false,
            isForDuplicateQuotation: Boolean = false,
            quotationDetail: QuotationDetail.Quotation? = null,
            from: String? = null,
            fromSection: FromSection
        ): Intent {
            return Intent(context, MakeBudgetActivity::class.java)
                .putExtra("com.seldavik.quotationpro.EXTRA_TYPE", quotationType)
                .putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateQuotation)
                .putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION", isForDuplicateQuotation)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail)
                .putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                .putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
        }
    }


    private fun setupUI() {
        // The discount row is only made visible here; when on-total discount is off it keeps the
        // visibility given by the layout.
        if (BudgetUtils.isOnTotalDiscountApplied()) {
            binding.llQuotationAddDiscount.visible()
        }
        if (BudgetUtils.isQuotationSubjectEnabled()) {
            binding.llAddSubject.visible()
        } else {
            binding.llAddSubject.gone()
        }
        //Additional Quotation Form Fields
        val additionalFieldsList = BudgetUtils.getAdditionsQuotationFieldList()
        // The row is hidden when no fields are configured, and additionalFieldsListAdapter then
        // stays unassigned.
        if (!additionalFieldsList.isNullOrEmpty()) {
            binding.llAddAdditionFields.visible()
            additionalFieldsListAdapter = AdditionFieldListAdapter(
                ArrayList(),
                object : AdditionFieldListAdapter.ClickListener {
                    override fun onItemClick() {
                        // Tapping a listed field reopens the fields editor in edit mode through
                        // the card's own click handler.
                        binding.cardAdditionFields.container.performClick()
                    }
                }
            )
            binding.cardAdditionFields.rvAdditionFields.apply {
                layoutManager = LinearLayoutManager(this@MakeBudgetActivity)
                setHasFixedSize(true)
                adapter = additionalFieldsListAdapter
            }
        } else {
            binding.llAddAdditionFields.gone()
        }

        // Currency and language selection is shown only when either list is available
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // Only two nulls hide the selector; an empty list is not null, so it still shows.
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }
        // Besides gating rows by access, this seeds the default other charges label, which the
        // update prefill below replaces only when the stored label is non-empty.
        manageAccessFeatures()

        //Quotation Date
        getQuotationDate()

        // show Amount Due
        showAmountDue()

        // additional details to be shown if update/ duplicate quotation is called
        if (makeBudgetViewModel.isForUpdate || makeBudgetViewModel.isForDuplicateQuotation) {
            // The quotation number, button label and date are copied only for an update, so a
            // duplicate keeps today's date and the generate label but inherits the other values.
            updateQuotationInfo?.let { quotationInfo ->
                if (makeBudgetViewModel.isForUpdate) {
                    //Quotation number
                    binding.tvQuotationNo.text = quotationInfo.quotationNumber

                    //updating Generate quotation button
                    binding.llQuotationGenerateQuotation.text =
                        getString(R.string.make_budget_update_quotation_button)
                }

                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()

                    // assign the selected language and currency
                    if (!quotationInfo.quotationSettings.isNullOrEmpty()) {
                        val map = HashMap<String, Any>()
                        // Gson with a raw HashMap class gives untyped values; the casts below
                        // expect language_code and locale_code to be JSON strings or null.
                        val gsonResult: Map<String, Any> =
                            Gson().fromJson(quotationInfo.quotationSettings, map.javaClass)

                        // check with languages list for label if language_code exists
                        if (gsonResult.containsKey("language_code")) {
                            val languageCode = gsonResult["language_code"] as String?
                            if (!languageCode.isNullOrEmpty()) {
                                // The stored code is matched against the current supported list so
                                // the label comes from settings; an unknown code leaves the
                                // selection as it was.
                                AppSettingsUtils.getSupportedLanguagesList()?.let { languagesList ->
                                    val languageIndex = languagesList
                                        .indexOfFirst {
                                            it.code == gsonResult["language_code"]
                                        }
                                    if (languageIndex != -1) {
                                        // The UI refresh runs after each successful match, so it
                                        // can run twice when both codes match; each run recomputes
                                        // the locale and the amount due.
                                        makeBudgetViewModel.selectedLanguage =
                                            SupportedLanguagesCurrencyFields(
                                                code = languagesList[languageIndex].code,
                                                label = languagesList[languageIndex].label
                                            )

                                        // need to call other UI
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }

                        // check with currencies list for label if locale_code exists
                        if (gsonResult.containsKey("locale_code")) {
                            val localeCode = gsonResult["locale_code"] as String?
                            if (!localeCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let { currenciesList ->
                                    val languageIndex = currenciesList
                                        .indexOfFirst {
                                            it.code == gsonResult["locale_code"]
                                        }
                                    if (languageIndex != -1) {
                                        makeBudgetViewModel.selectedCurrency =
                                            SupportedLanguagesCurrencyFields(
                                                code = currenciesList[languageIndex].code,
                                                label = currenciesList[languageIndex].label
                                            )

                                        // need to call other UI
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }
                }

                //Date
                if (makeBudgetViewModel.isForUpdate && quotationInfo.quotationDate != null) {
                    // Only an update restores the stored date; cal is seeded as well so the picker
                    // opens on that date and the timestamp matches the text.
                    binding.tvQuotationDate.text =
                        DateTimeUtils.formatWithPattern(quotationInfo.quotationDate)

                    makeBudgetViewModel.quotationDate =
                        DateTimeUtils.formatWithPattern(quotationInfo.quotationDate)

                    cal.timeInMillis = DateTimeUtils.formatDate(quotationInfo.quotationDate).time
                    setQuotationDateTimeStamp(cal.timeInMillis)
                }

                //Lumpsum amount
                val isLumpsum = quotationInfo.isLumpsumAmount == 1
                // Lumpsum state is restored only when the quotation was saved as lumpsum, flag
                // value 1, and the feature is still enabled; otherwise the restored products stand
                // alone.
                if (isLumpsum && BudgetUtils.isLumpsumAmountEnabled()) {
                    //Lumpsum total amount
                    makeBudgetViewModel.lumpsumAmount = quotationInfo.subTotalAmount ?: 0.0

                    //Lumpsum discount
                    if (BudgetUtils.isPerItemDiscountApplied()) {
                        // In per-item discount mode the quotation-level percentage, amount and
                        // type become the lumpsum's discount; a missing type defaults to
                        // percentage.
                        makeBudgetViewModel.lumpsumDiscountInPercentage =
                            quotationInfo.discountPercentage ?: 0.0f
                        makeBudgetViewModel.lumpsumDiscountInAmount =
                            quotationInfo.totalDiscountAmount ?: 0.0
                        makeBudgetViewModel.lumpsumDiscountType = quotationInfo.discountType
                            ?: MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type

                    }

                    //Lumpsum tax
                    if (BudgetUtils.isPerItemTaxApplied()) {
                        // Calculate Lumpsum tax on the amount left after discount
                        makeBudgetViewModel.lumpsumTaxPercentage = quotationInfo.taxPercentage ?: 0.0f
                        // The tax works on the amount left after discount, e.g. a lumpsum of 1000
                        // with a 100 discount and 10% tax gives 10 × 900 / 100 = 90.
                        val taxableAmount = (makeBudgetViewModel.lumpsumAmount ?: 0.0) -
                                (makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0)
                        makeBudgetViewModel.lumpsumTaxAmount =
                            (makeBudgetViewModel.lumpsumTaxPercentage ?: 0.0f) * taxableAmount / 100
                    }

                    //Creating Lumpsum Product List
                    makeBudgetViewModel.createLumpsumProduct()
                }

                //Other Charges label
                if (!quotationInfo.otherChargesLabel.isNullOrEmpty()) {
                    // Only a non-empty stored label replaces the default label set by
                    // manageAccessFeatures.
                    makeBudgetViewModel.otherChargesLabel = quotationInfo.otherChargesLabel
                }//Other Charges
                // Null or zero stored charges leave the other charges state at its defaults and
                // the card hidden.
                if (quotationInfo.otherCharges != null && quotationInfo.otherCharges != 0.0) {
                    makeBudgetViewModel.otherChargesAmount = quotationInfo.otherCharges
                    // The taxable flag is stored as the text "1"; any other value means not
                    // taxable, and the tax fields are then zeroed.
                    makeBudgetViewModel.isOtherChargesTaxable =
                        quotationInfo.isOtherChargesTaxable == "1"
                    if (makeBudgetViewModel.isOtherChargesTaxable) {
                        makeBudgetViewModel.otherChargesTaxInPer =
                            quotationInfo.otherChargesTaxPercentage ?: 0.0f
                        makeBudgetViewModel.otherChargesTaxInAmount =
                            quotationInfo.otherChargesTaxAmount ?: 0.0
                    } else {
                        makeBudgetViewModel.otherChargesTaxInPer = 0.0f
                        makeBudgetViewModel.otherChargesTaxInAmount = 0.0
                    }

                    // Showing other charges data
                    showOtherChargesCard()
                }//Customer Info
                if (quotationInfo.customer != null) {
                    // Converted to the local customer entity so it is handled like a customer
                    // picked from the list.
                    makeBudgetViewModel.selectedCustomer =
                        quotationInfo.customer?.toCustomerEntity()

                    // Showing customer Data
                    handleCustomerInfoUI(makeBudgetViewModel.selectedCustomer)
                }//Quotation Subject
                if (BudgetUtils.isQuotationSubjectEnabled()) {
                    handleQuotationSubjectData(quotationInfo.subject)
                }//Quotation Discount
                if (BudgetUtils.isOnTotalDiscountApplied()) {
                    // Any stored type other than an empty value or the exact percentage type is
                    // treated as a flat amount.
                    makeBudgetViewModel.selectedDiscountType = when {
                        quotationInfo.discountType.isNullOrEmpty() -> {
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        }

                        quotationInfo.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        }

                        else -> {
                            MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        }
                    }

                    // Only one discount form stays active, the other value is zeroed.
                    // handleDiscountUI runs here while the product list is still empty;
                    // handleProductList redraws it once products arrive.
                    if (makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeBudgetViewModel.totalDiscountInPer =
                            quotationInfo.discountPercentage ?: 0.0f
                        makeBudgetViewModel.totalDiscountAmount = 0.0
                        makeBudgetViewModel.selectedDiscountType =
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeBudgetViewModel.totalDiscountAmount =
                            quotationInfo.totalDiscountAmount ?: 0.0
                        makeBudgetViewModel.totalDiscountInPer = 0f
                        makeBudgetViewModel.selectedDiscountType =
                            MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (BudgetUtils.isOnTotalDiscountApplied()) {
                        binding.llQuotationAddDiscount.visible()
                        binding.cardQuotationDiscount.rootView.visible()
                    }
                }//Round off Amount
                // Round-off is restored for any nonzero stored amount. A zero round-off leaves
                // the checkbox unchecked.
                if ((quotationInfo.roundOffAmount ?: 0.0) != 0.0) {
                    makeBudgetViewModel.shouldRoundOffAmount = true
                    makeBudgetViewModel.roundOffAmount = quotationInfo.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                // These values are held for later steps that fill products, terms and scopes.
                // A null termsIds becomes an empty text, so no term is restored.
                updateQuotationProductList = quotationInfo.quotationItems?.filterNotNull()
                updateQuotationTermIds = quotationInfo.termsIds ?: ""
                // Scope ids are kept as text and split on commas in handleTermList.
                updateCompanyScopeIds = quotationInfo.companyScopeIds?.toString()
                updateCustomerScopeIds = quotationInfo.customerScopeIds?.toString()
            }
        }

    }



    /**
     * Shows, hides or disables form rows according to feature access checked through
     * AppUtils.isAuthUserCanAccessFeature.
     */
    private fun manageAccessFeatures() {
        if (BudgetUtils.isLumpsumAmountEnabled()) {
            // Without access the lumpsum row stays in place but is disabled, and its add and
            // remove icons are hidden.
            if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationLumpsumAmount")) {
                binding.llAddLumpsumAmount.visible()
            } else {
                binding.llAddLumpsumAmount.isEnabled = false
                binding.cardLumpsumAmount.container.isEnabled = false
                binding.cardLumpsumAmount.imgRemoveLumpsumAmount.gone()
                binding.imgAddLumpsumAmount.gone()
            }
        } else {
            binding.llAddLumpsumAmount.gone()
            // With lumpsum disabled its row is gone and the discount row loses its margins so no
            // gap is left.
            val param =
                binding.llQuotationAddDiscount.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(0, 0, 0, 0)
            binding.llQuotationAddDiscount.layoutParams = param
        }

        // Both branches keep the other charges row visible; without access the row and card are
        // disabled and the icons hidden, so restored charges still show but cannot be edited.
        if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationOtherCharges")) {
            binding.llQuotationOtherCharges.visible()
            makeBudgetViewModel.otherChargesLabel = BudgetUtils.getOtherChargesLabel()
        } else {
            binding.llQuotationOtherCharges.visible()
            binding.llQuotationOtherCharges.isEnabled = false
            binding.cardQuotationOtherCharges.container.isEnabled = false
            binding.cardQuotationOtherCharges.imgRemoveOtherCharges.gone()
            binding.imgAddOtherCharges.gone()
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
            binding.imgAddProduct.visible()
            binding.llQuotationAddProduct.isEnabled = true
        } else {
            binding.imgAddProduct.gone()
            binding.llQuotationAddProduct.isEnabled = false
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) {
            binding.imgAddTerms.visible()
            binding.llQuotationAddTerms.isEnabled = true
        } else {
            binding.imgAddTerms.gone()
            binding.llQuotationAddTerms.isEnabled = false
        }
    }

    private fun setupViewModel() {
        // binds the layout's "viewModel" variable to the activity's view model instance.
        binding.viewModel = makeBudgetViewModel


        // assigned the lifecycleOwner to the enclosing activity
        // so that you can observe the view model livedata using
        // data binding expression.
        binding.lifecycleOwner = this
    }

    /**
     * Attached only when settings must load first; a SUCCESS emission runs handleOnCreate, which
     * builds the whole form.
     */
    private fun subscribeAppSettingsObserver() {
        makeBudgetViewModel.businessSettingsMapResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {}
                else -> {}
            }
        }
    }

    private fun subscribeObservers() {
        // LOADING swaps the button text for a spinner, ERROR restores it and shows the message,
        // and SUCCESS opens the detail screen for the returned quotation and closes this form.
        makeBudgetViewModel.createUpdateQuotationResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showGenerateQuotationButtonLoader(false)
                    it.data?.let { response ->
                        val intent = response.data?.quotation?.let { quotation ->
                            BudgetDetailActivity.getStartIntent(
                                context = this,
                                quotationId = quotation.id,
                                pdfFileName = quotation.pdfFileName,
                                shouldResetList = true,
                                quotationStatus = quotation.status,
                                fromSection = makeBudgetViewModel.fromSection
                            )
                        }
                        startActivity(intent)
                        if (from == "budget_list") {
                            // only broadcast event when from budget list
                            // when following budget list then have to finish the budgetList
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_activity_event"))
                        }
                        // Finishing removes the form from the back stack, so Back from the detail
                        // screen does not return to it.
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateQuotationButtonLoader(false)
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {
                    showGenerateQuotationButtonLoader(true)
                }

                else -> {}
            }
        }

        // Products are used on ERROR too when the result still carries data, so a failed refresh
        // can still restore items from that data.
        makeBudgetViewModel.productList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        handleProductList(result)
                    }
                }

                Status.ERROR -> {
                    it.data?.let { result ->
                        handleProductList(result)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {

                }
                else -> {}
            }
        }

        // As with products, terms carried by an ERROR result are still used to restore the
        // selections before the message shows.
        makeBudgetViewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        handleTermList(result)
                    }
                }

                Status.ERROR -> {
                    it.data?.let { result ->
                        handleTermList(result)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {

                }
                else -> {}
            }
        }
    }

    // Rebuilds the selected products of the quotation being edited from the current product list.
    private fun handleProductList(productList: List<ProductWithCategory>) {
        // Clearing first lets repeated results rebuild without duplicates; with no stored items
        // the list ends empty and the adapter is not refreshed.
        makeBudgetViewModel.selectedProductList.clear()
        updateQuotationProductList?.let { quotationItems ->
            quotationItems.forEach { quotationItem ->
                val product =
                    productList.find { productWithCategory -> productWithCategory.product?.id == quotationItem.productId }
                product?.let {
                    // Price and description come from the quotation item, while name, category and
                    // tax rate come from the current product.
                    val productEntity = ProductEntity(
                        productId = quotationItem.productId ?: 0,
                        productName = product.product?.name,
                        productPrice = quotationItem.price,
                        productDescription = quotationItem.description
                    )
                    productEntity.quantity = quotationItem.quantity
                    productEntity.category = product.category
                    productEntity.additionalFields = quotationItem.additionalFields

                    // In per-item discount mode a percentage item's amount is recomputed from
                    // price, quantity and percentage; e.g. if the subtotal is price times
                    // quantity, 200 × 3 at 10% gives 60. Flat items keep their stored amount with
                    // a zero percentage.
                    if (BudgetUtils.isPerItemDiscountApplied()) {
                        productEntity.discountType =
                            if (quotationItem.discountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            } else {
                                MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                            }

                        if (productEntity.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            productEntity.discountPercentage = quotationItem.discountPercentage

                            productEntity.discountAmount =
                                BudgetUtils.calculateProductPerItemDiscount(
                                    discountType = productEntity.discountType,
                                    subTotal = BudgetUtils.calculateSubTotal(
                                        price = productEntity.price,
                                        quantity = productEntity.quantity
                                    ),
                                    discountInPer = productEntity.discountPercentage ?: 0f,
                                    discountAmount = productEntity.discountAmount ?: 0.0
                                )
                        } else if (productEntity.discountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                            productEntity.discountPercentage = 0f
                            productEntity.discountAmount = quotationItem.discountAmount
                        }
                    } else {
                        // Outside per-item discount mode item discounts are cleared, so a mode
                        // change since the quotation was saved drops them.
                        productEntity.discountType =
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        productEntity.discountPercentage = 0f
                        productEntity.discountAmount = 0.0
                    }

                    // The tax rate comes from the current product, not from the saved item.
                    if (BudgetUtils.isPerItemTaxApplied()) {
                        productEntity.taxPercentage = product.product?.taxPercentage
                    } else {
                        productEntity.taxPercentage = 0f
                    }
                    makeBudgetViewModel.selectedProductList.add(productEntity)
                }
            }
            // The adapter, amount due and discount rows are redrawn only after the whole list is
            // rebuilt.
            selectedProductListAdapter?.updateList(makeBudgetViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }


    /**
     * Restores selected terms and both scope lists by matching stored comma-separated ids; all
     * three lookups search the same dataList.
     */
    private fun handleTermList(dataList: List<TermsEntity>) {
        // Each list is cleared before it is rebuilt, so calling this again does not append
        // duplicate entries.
        makeBudgetViewModel.selectedTermList.clear()

        // Each id has its whitespace removed and must then parse as an Int, e.g. " 4, 12" gives 4
        // and 12; ids not found in dataList are skipped.
        if (updateQuotationTermIds?.isNotBlank() == true) {
            val selectedIds = updateQuotationTermIds?.split(",") ?: emptyList()

            for (id in selectedIds) {
                val item =
                    dataList.find { it.id == id.replace("\\s".toRegex(), "").toInt() }
                // Matched entries are flagged selected on the same objects held in dataList.
                item?.isSelected = true
                item?.let { makeBudgetViewModel.selectedTermList.add(it) }
            }
            selectedTermAdapter?.updateList(makeBudgetViewModel.selectedTermList)
        }

        /*company scope*/
        if (updateCompanyScopeIds?.isNotBlank() == true) {
            // Scope lists are cleared only when ids exist, so a quotation without company scope
            // ids keeps whatever the list already held.
            makeBudgetViewModel.selectedCompanyScopeList.clear()
            val selectedIds = updateCompanyScopeIds?.split(",") ?: emptyList()

            for (id in selectedIds) {
                val item =
                    dataList.find { it.id == id.replace("\\s".toRegex(), "").toInt() }
                item?.isSelected = true
                item?.let { makeBudgetViewModel.selectedCompanyScopeList.add(it) }
            }

            selectedCompanyScopeAdapter?.updateList(makeBudgetViewModel.selectedCompanyScopeList)
        }

        /*customer scope*/
        if (updateCustomerScopeIds?.isNotBlank() == true) {
            makeBudgetViewModel.selectedCustomerScopeList.clear()
            val selectedIds = updateCustomerScopeIds?.split(",") ?: emptyList()

            for (id in selectedIds) {
                val item =
                    dataList.find { it.id == id.replace("\\s".toRegex(), "").toInt() }
                item?.isSelected = true
                item?.let { makeBudgetViewModel.selectedCustomerScopeList.add(it) }
            }

            selectedCustomerScopeAdapter?.updateList(makeBudgetViewModel.selectedCustomerScopeList)
        }
    }


    // Wires the click handlers of the quotation form's actions and cards.
    private fun bindViewEvents() {

        binding.llQuotationDate.setOnClickListener {
            // The picker opens on cal, so it shows the last chosen or restored date.
            DatePickerDialog(
                this, R.style.DatePickerTheme, dateSetListener,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            ).show()
        }
        binding.llQuotationGenerateQuotation.setOnClickListener {

            // Validation runs first; from API 30 generation proceeds without a storage permission
            // request, while older versions need both storage permissions granted and do nothing
            // otherwise.
            if (validate()){
                if (Build.VERSION.SDK_INT>=30){
                    handleGenerateQuotation()
                }else{
                    permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ).build().send { result ->
                        if (result.allGranted()) {
                            handleGenerateQuotation()
                        }
                    }
                }
            }
        }
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            // The sheet starts from the current selections and reports back through a listener
            // bound to this activity.
            CurrencyLanguagePickerBottomSheet.newInstance(
                makeBudgetViewModel.selectedLanguage,
                makeBudgetViewModel.selectedCurrency
            ).apply {
                show(
                    supportFragmentManager,
                    ""
                )
                pickerListener(CurrencyLanguagePickerListener(this@MakeBudgetActivity))
            }
        }

        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        binding.llQuotationAddCustomer.setOnClickListener {

            // In update mode this row does nothing; the customer can then only be changed through
            // the detail card.
            if (!makeBudgetViewModel.isForUpdate)
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION,
                null
            )
        }

        // The card passes the current customer to the list screen in update mode; a returned
        // customer replaces it.
        binding.cardQuotationCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
                makeBudgetViewModel.selectedCustomer
            )
        }

        binding.cardQuotationCustomerDetail.imgRemoveCustomer.setOnClickListener {
            // Clearing the customer makes validate block generation until another one is picked.
            makeBudgetViewModel.selectedCustomer = null
                binding.cardQuotationCustomerDetail.container.gone()
        }
        binding.llQuotationAddProduct.setOnClickListener {
            // The product screen gets the ids of products already chosen and the category of the
            // last one added, or null when none is chosen.
            AddBudgetProductActivity.showScreen(
                resultLauncher,
                this,
                false,
                null,
                ArrayList(makeBudgetViewModel.selectedProductList.map { it.id }),
                null,
                makeBudgetViewModel.selectedProductList.lastOrNull()?.category
            )
        }
        // The current terms go out and the returned list replaces them in the launcher.
        binding.llQuotationAddTerms.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.MAKE_BUDGET,
                makeBudgetViewModel.selectedTermList
            )
        }
        binding.llQuotationAddDiscount.setOnClickListener {
                showQuotationDiscountSheet()
        }
        binding.cardQuotationDiscount.ivRemoveDiscount.setOnClickListener {
            // Removing the discount resets it to a zero percentage, the default type, before
            // redrawing totals.
            makeBudgetViewModel.totalDiscountInPer = 0F
            makeBudgetViewModel.totalDiscountAmount = 0.0
            makeBudgetViewModel.selectedDiscountType =
                MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardQuotationDiscount.rootView.gone()

        }
        binding.cardQuotationDiscount.rootView.setOnClickListener {
            binding.llQuotationAddDiscount.performClick()
        }
        binding.llQuotationOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardQuotationOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardQuotationOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }
        binding.llQuotationRoundOffAmount.setOnClickListener {
            // Tapping the row toggles the checkbox and the flag together, while tapping the
            // checkbox itself reads the state it has just switched to.
            if (binding.cbRoundOffAmount.isChecked) {
                makeBudgetViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeBudgetViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }
        binding.cbRoundOffAmount.setOnClickListener {
            makeBudgetViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }
        binding.llAddSubject.setOnClickListener {
            // The flag tells the subject screen whether a subject already exists, judged from the
            // card's current text.
            AddQuotationSubjectActivity.showScreen(
                resultLauncher, this, binding.cardQuotationSubject.labelSubject.text.isNullOrEmpty().not(),
                binding.cardQuotationSubject.labelSubject.text.toString()
            )
        }

        binding.cardQuotationSubject.imgRemoveSubject.setOnClickListener {
            binding.cardQuotationSubject.container.gone()
            binding.cardQuotationSubject.labelSubject.text = ""
            makeBudgetViewModel.quotationSubject = ""
        }
        binding.cardQuotationSubject.container.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(
                resultLauncher,
                this,
                true,
                binding.cardQuotationSubject.labelSubject.text.toString()
            )
        }
        binding.llAddAdditionFields.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this,
                false,
                makeBudgetViewModel.additionFieldsList
            )
        }
        binding.cardAdditionFields.container.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this,
                true,
                makeBudgetViewModel.additionFieldsList
            )
        }
        binding.cardAdditionFields.imgRemoveAdditionFields.setOnClickListener {
            // Setting the list to null hides the card and empties its adapter.
            makeBudgetViewModel.additionFieldsList = null
            handleQuotationAdditionFields()
        }
        binding.llAddLumpsumAmount.setOnClickListener {
            // The lumpsum sheet writes its values back through a listener bound to this activity.
            LumpsumAmountBottomSheet().apply {
                show(supportFragmentManager, "")
                pickerListener(LumpsumAmountPickerListener(this@MakeBudgetActivity))
            }
        }
        binding.cardLumpsumAmount.container.setOnClickListener {
            binding.llAddLumpsumAmount.performClick()
        }
        binding.cardLumpsumAmount.imgRemoveLumpsumAmount.setOnClickListener {
            // Removing the lumpsum resets every lumpsum value and returns to product totals.
            clearLumpsumAmount()
        }

        binding.llCompanyScope.setOnClickListener {
            // Company scopes are picked on the terms screen in BUDGET_COMPANY_SCOPE mode, starting
            // from the current selection.
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.BUDGET_COMPANY_SCOPE,
                makeBudgetViewModel.selectedCompanyScopeList
            )
        }
        binding.imgAddCompanyScope.setOnClickListener {
            binding.llCompanyScope.performClick()
        }
        binding.llCustomerScope.setOnClickListener {
            // Customer scopes use the same terms screen in BUDGET_CUSTOMER_SCOPE mode, starting
            // from their current selection.
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.BUDGET_CUSTOMER_SCOPE,
                makeBudgetViewModel.selectedCustomerScopeList
            )
        }
        binding.imgAddCustomerScope.setOnClickListener {
            binding.llCustomerScope.performClick()
        }
    }



    /**
     * Redraws the lumpsum card and the amount due from lumpsum values; shouldCallDiscountFunc is
     * false when called from handleLumpsumPerItemTaxAndOnTotalDiscountApplied, which stops the two
     * from calling each other again.
     */
    private fun handleLumpsumAmountUI(shouldCallDiscountFunc: Boolean) {
        // A zero or missing amount clears all lumpsum state instead of drawing the card.
        if ((makeBudgetViewModel.lumpsumAmount ?: 0.0) > 0.0) {
            selectedProductListAdapter?.updateLumpsum(true)

            binding.cardLumpsumAmount.labelLumpsumAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    makeBudgetViewModel.lumpsumAmount, locale = makeBudgetViewModel.selectedCurrencyLocale
                )

            if (BudgetUtils.isPerItemTaxApplied()) {
                binding.cardLumpsumAmount.labelLumpsumTax.text = buildString {
                    append(BudgetUtils.getTaxLabel())
                    append(" ")
                    append(
                        "(${CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeBudgetViewModel.lumpsumTaxPercentage,
                            false,
                            makeBudgetViewModel.selectedCurrencyLocale
                        )}%):"
                    )
                }

                // The card's tax is taken on the lumpsum less its own discount; e.g. if the tax is
                // a plain percentage of the net, 1000 less a flat 100 at 18% shows 162.
                val lumpsumAmount = makeBudgetViewModel.lumpsumAmount ?: 0.0
                val lumpsumDiscountAmount = BudgetUtils.calculateProductPerItemDiscount(
                    makeBudgetViewModel.lumpsumDiscountType, lumpsumAmount,
                    makeBudgetViewModel.lumpsumDiscountInPercentage?.toFloat() ?: 0f,
                    makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0
                )
                val netTotal = lumpsumAmount - lumpsumDiscountAmount
                val lumpsumTaxAmount = BudgetUtils.calculateProductPerItemTax(
                    makeBudgetViewModel.lumpsumTaxPercentage?.toFloat() ?: 0f, netTotal
                )
                binding.cardLumpsumAmount.labelLumpsumTaxAmount.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        lumpsumTaxAmount, locale = makeBudgetViewModel.selectedCurrencyLocale
                    )

                binding.cardLumpsumAmount.llLumpsumTax.visible()
            } else binding.cardLumpsumAmount.llLumpsumTax.gone()

            // The discount row shows in per-item discount modes when a positive lumpsum discount
            // exists; otherwise it is hidden only in on-total discount mode and left as is in
            // others.
            if ((BudgetUtils.isPerItemDiscountApplied() || BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied())
                && (makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0) > 0.0
            ) {
                binding.cardLumpsumAmount.labelLumpsumDiscountAmount.text = buildString {
                    append("-")
                    append(CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.lumpsumDiscountInAmount,
                        locale = makeBudgetViewModel.selectedCurrencyLocale))
                }
                binding.cardLumpsumAmount.llLumpsumDiscount.visible()
            } else if (BudgetUtils.isOnTotalDiscountApplied()) binding.cardLumpsumAmount.llLumpsumDiscount.gone()

            binding.cardLumpsumAmount.container.visible()

            // Totals use lumpsumProduct with the same formula as the product path of
            // showAmountDue.
            val subTotal = BudgetUtils.selectedProductSubTotal(
                makeBudgetViewModel.lumpsumProduct
            ) - BudgetUtils.discountPerItem(
                makeBudgetViewModel.lumpsumProduct
            )

            val totalPerItemTax = BudgetUtils.taxPerItem(makeBudgetViewModel.lumpsumProduct)

            val discountOnTotal = BudgetUtils.discountOnTotal(
                subTotal, makeBudgetViewModel.selectedDiscountType,
                makeBudgetViewModel.totalDiscountInPer, makeBudgetViewModel.totalDiscountAmount
            )

            // Tax on total is taken on the subtotal plus per-item tax, less the on-total discount.
            val taxOnTotal = BudgetUtils.taxOnTotal((subTotal + totalPerItemTax) - discountOnTotal)

            // Full total before round-off, e.g. 900 + 162 per-item tax + 0 tax on total − 0
            // discount + 100 other charges + 18 charge tax = 1180.
            val without_discount =
                (subTotal + totalPerItemTax + taxOnTotal) - discountOnTotal + (makeBudgetViewModel.otherChargesAmount + makeBudgetViewModel.otherChargesTaxInAmount)

            if (makeBudgetViewModel.shouldRoundOffAmount) {
                // Here roundOffAmount holds the rounded total and the view model keeps total minus
                // rounded; if 1180.40 rounded to 1180, the stored difference would be 0.40.
                val roundOffAmount = BudgetUtils.getRoundOffAmount(
                    without_discount
                )
                makeBudgetViewModel.roundOffAmount = without_discount - roundOffAmount
                binding.tvQuotationAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        roundOffAmount, locale = makeBudgetViewModel.selectedCurrencyLocale
                    )
            } else {
                makeBudgetViewModel.roundOffAmount = 0.0
                binding.tvQuotationAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        without_discount, locale = makeBudgetViewModel.selectedCurrencyLocale
                    )
            }

            handleTotalTaxUI(totalPerItemTax, taxOnTotal)

            if (shouldCallDiscountFunc) {
                handleLumpsumAmountDiscountUI()
            }

        } else {
            // clearLumpsumAmount ends in showAmountDue, which now takes the product path because
            // the amount is zero.
            clearLumpsumAmount()
        }
    }

    /**
     * Resets every lumpsum value to its default, empties lumpsumProduct and switches the product
     * list out of lumpsum view before recomputing.
     */
    private fun clearLumpsumAmount() {
        binding.cardLumpsumAmount.container.gone()
        makeBudgetViewModel.lumpsumAmount = 0.0
        makeBudgetViewModel.lumpsumDiscountInPercentage = 0f
        makeBudgetViewModel.lumpsumDiscountInAmount = 0.0
        makeBudgetViewModel.lumpsumDiscountType = MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
        makeBudgetViewModel.lumpsumTaxPercentage = 0f
        makeBudgetViewModel.lumpsumTaxAmount = 0.0
        makeBudgetViewModel.lumpsumProduct.clear()
        selectedProductListAdapter?.updateLumpsum(false)
        showAmountDue()
    }

    /**
     * Passes the id of the quotation received through the intent, or null when none was sent; the
     * view model sends the request and reports through createUpdateQuotationResult.
     */
    fun handleGenerateQuotation() {
        makeBudgetViewModel.createUpdateQuotation(updateQuotationInfo?.id)
    }

    /**
     * The label is blanked while the spinner shows; the restored label depends only on
     * isForUpdate.
     */
    private fun showGenerateQuotationButtonLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.llQuotationGenerateQuotation.text = ""
            binding.pbGenerateQuotationButton.visible()
        } else {
            binding.llQuotationGenerateQuotation.text =
                if (makeBudgetViewModel.isForUpdate) getString(R.string.make_budget_update_quotation_button) else getString(
                    R.string.make_budget_generate_quotation_button
                )
            binding.pbGenerateQuotationButton.gone()
        }
    }

    /**
     * Checks customer, products and terms in that order and shows only the first gap; a customer
     * with id 0 counts as missing, while scopes, subject and discounts are optional.
     */
    private fun validate(): Boolean {
        if (makeBudgetViewModel.selectedCustomer == null || makeBudgetViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(
                binding.rootView,
                "Please add customer",
                null,
                true,
                75f
            )
        } else if (makeBudgetViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(
                binding.rootView,
                "Please add product",
                null,
                true,
                75f
            )
        }else if (makeBudgetViewModel.selectedTermList.isEmpty()) {
            showErrorMessage(
                binding.rootView,
                "Please add terms and condition",
                null,
                true,
                75f
            )
        } else return true

        return false
    }




    /**
     * Creates the product adapter with the current locale and three terms adapters that differ
     * only in which view model list they edit.
     */
    private fun setupRecyclerView() {
        selectedProductListAdapter =
            SelectedProductListAdapter(ArrayList(), makeBudgetViewModel.selectedCurrencyLocale, object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {
                    // The edit screen gets the item's position found by identity, which the
                    // launcher uses to replace that entry when the edit returns.
                    AddBudgetProductActivity.showScreen(resultLauncher,
                        this@MakeBudgetActivity,
                        true,
                        product,
                        position = getProductPosition(
                            makeBudgetViewModel.selectedProductList,
                            product
                        )
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {
                }

                // Deletion finds the tapped object by identity, so two equal products are not
                // confused; totals and discount rows are redrawn afterwards.
                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeBudgetViewModel.selectedProductList.isNotEmpty()) {
                        val position = getProductPosition(
                            makeBudgetViewModel.selectedProductList,
                            product
                        )
                        if (position != -1) {
                            makeBudgetViewModel.selectedProductList.removeAt(position)
                            selectedProductListAdapter?.updateList(makeBudgetViewModel.selectedProductList)
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }

            })
        binding.rvQuotationProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(this,
            ArrayList(),
            false,
            AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            sessionManager.isAdmin(),
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onDeleteClick(term: TermsEntity) {
                    // Terms are removed by equality through contains and remove, unlike products,
                    // which are removed by identity.
                    if (makeBudgetViewModel.selectedTermList.isNotEmpty()) {
                        if (makeBudgetViewModel.selectedTermList.contains(term)) {
                            makeBudgetViewModel.selectedTermList.remove(term)
                            selectedTermAdapter?.updateList(makeBudgetViewModel.selectedTermList)
                        }
                    }
                }

            })
        binding.rvQuotationTerms.adapter = selectedTermAdapter

        selectedCompanyScopeAdapter = TermsListAdapter(this,
            ArrayList(),
            false,
            AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            sessionManager.isAdmin(),
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onDeleteClick(term: TermsEntity) {
                    if (makeBudgetViewModel.selectedCompanyScopeList.isNotEmpty()) {
                        if (makeBudgetViewModel.selectedCompanyScopeList.contains(term)) {
                            makeBudgetViewModel.selectedCompanyScopeList.remove(term)
                            selectedCompanyScopeAdapter?.updateList(makeBudgetViewModel.selectedCompanyScopeList)
                        }
                    }
                }
            })
        binding.rvCompanyScope.adapter = selectedCompanyScopeAdapter

        selectedCustomerScopeAdapter = TermsListAdapter(this,
            ArrayList(),
            false,
            AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            sessionManager.isAdmin(),
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onDeleteClick(term: TermsEntity) {
                    if (makeBudgetViewModel.selectedCustomerScopeList.isNotEmpty()) {
                        if (makeBudgetViewModel.selectedCustomerScopeList.contains(term)) {
                            makeBudgetViewModel.selectedCustomerScopeList.remove(term)
                            selectedCustomerScopeAdapter?.updateList(makeBudgetViewModel.selectedCustomerScopeList)
                        }
                    }
                }
            })
        binding.rvCustomerScope.adapter = selectedCustomerScopeAdapter
    }

    // Handles the data returned by the screens opened from here, keyed by the REQUEST_CODE extra
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                    return@registerForActivityResult
                }

                // Cancelled or failed results are only logged and the form keeps its state.
                if (result.data == null || result.resultCode != Activity.RESULT_OK) {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                } else {
                    when (requestCode) {
                        Constants.CUSTOMER_REQUEST_CODE -> {
                            // A returned customer replaces the current one; a missing extra leaves
                            // the form unchanged.
                            val customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java
                            )
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                            if (customer != null)
                                handleCustomerInfoUI(customer)
                        }

                        Constants.PRODUCT_REQUEST_CODE -> {
                            val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java
                            )
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity

                            val productIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType
                            )
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int

                            // For an edit the product replaces the entry at the returned index
                            // when that index lies within the list, otherwise the edit is ignored;
                            // a new product is appended.
                            if (product != null) {
                                val isForUpdate = result.data?.getBooleanExtra(
                                    "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false
                                ) ?: false

                                if (isForUpdate) {
                                    val productList = makeBudgetViewModel.selectedProductList
                                    if (productIndex != null && productIndex != -1 && productList.isNotEmpty()) {
                                        if (productIndex >= 0 && productIndex < productList.size) {
                                            productList[productIndex] = product
                                            selectedProductListAdapter?.updateList(makeBudgetViewModel.selectedProductList)
                                        }
                                    }
                                } else {
                                    makeBudgetViewModel.selectedProductList.add(product)
                                    selectedProductListAdapter?.updateList(
                                        makeBudgetViewModel.selectedProductList
                                    )
                                }

                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        Constants.TERMS_REQUEST_CODE -> {
                            // The list is cleared before reading, so a missing or wrongly typed
                            // extra leaves no terms selected.
                            makeBudgetViewModel.selectedTermList.clear()
                            val terms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) as? ArrayList<TermsEntity>
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                            }
                            if (terms != null) {
                                // The returned list object becomes the view model's list, so later
                                // removals act on it.
                                makeBudgetViewModel.selectedTermList = terms
                                selectedTermAdapter?.updateList(makeBudgetViewModel.selectedTermList)
                            }
                        }

                        Constants.SUBJECT_REQUEST_CODE -> {
                            val subject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT", String::class.java
                            )
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT") as? String

                            // A null or empty subject hides the card and clears the stored
                            // subject.
                            handleQuotationSubjectData(subject)
                        }

                        Constants.ADDITION_FIELDS_REQUEST_CODE -> {

                            // A missing list becomes null, which hides the fields card.
                            makeBudgetViewModel.additionFieldsList =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", ArrayList::class.java
                                    ) as? ArrayList<AdditionalFormFields>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as? ArrayList<AdditionalFormFields>
                                }

                            handleQuotationAdditionFields()
                        }
                        Constants.COMPANY_SCOPE_REQUEST_CODE -> {
                            // Company scopes follow the same clear-then-replace rule as terms and
                            // read the same EXTRA_TERMS key.
                            makeBudgetViewModel.selectedCompanyScopeList.clear()
                            val termsCompanyScopes =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_TERMS",
                                        ArrayList::class.java
                                    ) as? ArrayList<TermsEntity>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                }
                            if (termsCompanyScopes != null) {
                                makeBudgetViewModel.selectedCompanyScopeList =
                                    termsCompanyScopes
                                selectedCompanyScopeAdapter?.updateList(makeBudgetViewModel.selectedCompanyScopeList)
                            }
                        }
                        Constants.CUSTOMER_SCOPE_REQUEST_CODE -> {
                            // Customer scopes also clear first and read EXTRA_TERMS, so a missing
                            // extra leaves the list empty.
                            makeBudgetViewModel.selectedCustomerScopeList.clear()
                            val customerScopes =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_TERMS",
                                        ArrayList::class.java
                                    ) as? ArrayList<TermsEntity>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                }
                            if (customerScopes != null) {
                                makeBudgetViewModel.selectedCustomerScopeList =
                                    customerScopes
                                selectedCustomerScopeAdapter?.updateList(makeBudgetViewModel.selectedCustomerScopeList)
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    //    -----------------------------
//       Handle Quotation subject
//   --------------------------------
    private fun handleQuotationSubjectData(subject: String?) {
        // A non-empty subject shows the card and is stored; otherwise the card hides and the
        // stored subject becomes an empty text.
        if (!subject.isNullOrEmpty()) {
            binding.cardQuotationSubject.container.visible()
            binding.cardQuotationSubject.labelSubject.text = subject
            makeBudgetViewModel.quotationSubject = subject
        } else {
            binding.cardQuotationSubject.container.gone()
            makeBudgetViewModel.quotationSubject = ""
        }
    }



    /**
     * Shows the fields card with the current list, or hides it and empties the adapter when null,
     * then recomputes the amount due.
     */
    private fun handleQuotationAdditionFields(){
        if(makeBudgetViewModel.additionFieldsList != null){

            // Update MAKE QUOTATION Addition Fields
            binding.cardAdditionFields.container.visible()
            additionalFieldsListAdapter.updateList(
                updatedList = makeBudgetViewModel.additionFieldsList!!
            )
        } else{

            // Show Buttons i.e initial UI to Add Addition Fields
            binding.cardAdditionFields.container.gone()
            additionalFieldsListAdapter.updateList(
                updatedList = arrayListOf()
            )
        }
        showAmountDue()
    }

    /**
     * Applies the chosen currency and language: derives the locale, shows or hides each row and
     * the card, pushes the locale into the product adapter and redraws money text.
     */
    internal fun handleSelectedCurrencyLanguageInfoUI() {

            // Update Currency label i.e Convert currency Label to Locale to show converted amount
            makeBudgetViewModel.let { viewModel ->
                if (viewModel.selectedCurrency != null) {
                    // The currency code is read as a language tag to build the locale; with no
                    // currency the app locale from CurrencyUtils is used.
                    makeBudgetViewModel.selectedCurrencyLocale =
                        Locale.forLanguageTag(viewModel.selectedCurrency!!.code)
                } else {
                    makeBudgetViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
                }
            }

            // Show Currency
            if (
                makeBudgetViewModel.selectedCurrency != null
            ) {

                binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()

                binding.cardSelectedCurrencyLanguageInfo.run {

                    labelSelectedCurrency.text = makeBudgetViewModel.selectedCurrency?.label
                }
            } else {
                binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()
            }

            // Show Language
            if (
                makeBudgetViewModel.selectedLanguage != null
            ) {

                binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
                binding.cardSelectedCurrencyLanguageInfo.run {

                    labelSelectedLanguage.text = makeBudgetViewModel.selectedLanguage?.label
                }
            } else {
                binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()
            }

            // Hide Currency Language Info Card if Currency and Language both are not available
            if(
                makeBudgetViewModel.selectedCurrency == null &&
                makeBudgetViewModel.selectedLanguage == null
            ) {
                binding.cardSelectedCurrencyLanguageInfo.container.gone()
            } else {
                binding.cardSelectedCurrencyLanguageInfo.container.visible()
            }

            // Update Adapter Locale
            selectedProductListAdapter?.updateLocale(makeBudgetViewModel.selectedCurrencyLocale)

            // Recalculate total amount of a quotation
            showAmountDue()

            // Update other charges before generating quotation
            if(makeBudgetViewModel.otherChargesAmount > 0.00) {
                // Other charges are redrawn only when positive so their text uses the new locale;
                // that call recomputes the amount due once more.
                showOtherChargesCard()
            }

    }
    /**
     * Shows a picked or restored customer in the detail card and stores it in the view model; a
     * null customer changes nothing.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if(customer != null){
            makeBudgetViewModel.selectedCustomer = customer
            // When both names are empty neither label is updated, so the card keeps any earlier
            // text.
            if(
                !customer.name.isNullOrEmpty() &&
                !customer.companyName.isNullOrEmpty()
            ) {
                // Show Customer Name and Company Name
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCompanyName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardQuotationCustomerDetail.labelCompanyName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if(
                !customer.name.isNullOrEmpty() &&
                customer.companyName.isNullOrEmpty()
            ) {
                // Show Customer Name
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCompanyName.gone()
                binding.cardQuotationCustomerDetail.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()

            } else if(
                customer.name.isNullOrEmpty() &&
                !customer.companyName.isNullOrEmpty()
            ) {

                // Show Company Name only
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                // With only a company name, it is shown in the customer name label and the company
                // label is hidden.
                binding.cardQuotationCustomerDetail.labelCompanyName.gone()
                binding.cardQuotationCustomerDetail.labelCustomerName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            // Phone Number
            if(!customer.phoneNumber.isNullOrEmpty()){
                binding.cardQuotationCustomerDetail.labelContactNumber.visible()
                binding.cardQuotationCustomerDetail.labelContactNumber.text = customer.phoneNumber
            }
            else
            {
                binding.cardQuotationCustomerDetail.labelContactNumber.gone()
            }

            // Remove Customer Info
            binding.cardQuotationCustomerDetail.imgRemoveCustomer.visible()

            // In update mode the customer cannot be removed and the add icon is hidden; with a
            // phone number the name label also gets a 7 dp top margin.
            if(makeBudgetViewModel.isForUpdate){
                binding.cardQuotationCustomerDetail.imgRemoveCustomer.gone()
                // Hide Add Customer Icon
                binding.ivQuotationAddCustomer.gone()

                if(!customer.phoneNumber.isNullOrEmpty()){
                    // If the customer phone number is available, add a top margin
                    val labelCustomerName = binding.cardQuotationCustomerDetail.labelCustomerName
                    val layoutParams = labelCustomerName.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        0,
                        7f.getDp2px(),
                        0,
                        0
                    )
                    labelCustomerName.layoutParams = layoutParams
                }

            }

            // Show Customer Details Card View
            binding.cardQuotationCustomerDetail.container.visible()

            // The edit icon is hidden in every case.
            binding.cardQuotationCustomerDetail.imgEditIcon.gone()

        }
    }


    /**
     * Sets today as the quotation date text, formatted value and timestamp; cal is untouched, so
     * the picker still opens on the date held there.
     */
    private fun getQuotationDate(){
        // Set Current Date as Quotation Date
        val calendar = Calendar.getInstance()
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))

        binding.tvQuotationDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeBudgetViewModel.quotationDate = DateTimeUtils.formatWithPattern(Date().time)

        // adding current date as Quotation Date
        setQuotationDateTimeStamp(
            timestamp = Date().time
        )
    }


    /**
     * Kept apart from the formatted date so the view model has the exact milliseconds.
     */
    private fun setQuotationDateTimeStamp(timestamp: Long) {
        makeBudgetViewModel.quotationDateTimeStamp = timestamp
    }


    /** Calculate the final amount due and show it, together with the round off and total tax rows. */
    fun showAmountDue() {
        /** A lumpsum amount replaces the regular product calculation. */
        if (BudgetUtils.isLumpsumAmountEnabled()) {
            // Only a positive lumpsum takes over; handleLumpsumAmountUI(true) draws its own
            // totals, so the product path below is skipped.
            if ((makeBudgetViewModel.lumpsumAmount ?: 0.0) > 0.0) {
                handleLumpsumAmountUI(true)
                return
            }
        }

        val (additionFieldsAmount, additionFieldsPercentage, additionFieldsTotal) =
            BudgetUtils.calculateAdditionFieldsValues(makeBudgetViewModel.additionFieldsList)

        binding.apply {
            if (makeBudgetViewModel.selectedProductList.isNotEmpty()) {
                llQuotationRoundOffAmount.visible()
                llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.dp2px, 0, 0)
                }

                // Subtotal less per-item discounts, plus per-item tax, then tax on total on that
                // sum less the on-total discount. E.g. with plain percentages, 1000 less 100 item
                // discount is 900, item tax 90 gives 990, a 10% on-total discount is 90, tax on
                // total is taken on 990 − 90 = 900, and the total is 990 + that tax − 90 + other
                // charges.
                val subTotalAfterItemDiscount =
                    BudgetUtils.selectedProductSubTotal(makeBudgetViewModel.selectedProductList) -
                            BudgetUtils.discountPerItem(makeBudgetViewModel.selectedProductList)
                val taxPerItem = BudgetUtils.taxPerItem(makeBudgetViewModel.selectedProductList)
                val discountOnTotal = BudgetUtils.discountOnTotal(
                    subTotalAfterItemDiscount,
                    makeBudgetViewModel.selectedDiscountType,
                    makeBudgetViewModel.totalDiscountInPer,
                    makeBudgetViewModel.totalDiscountAmount
                )
                val subTotalWithTax = subTotalAfterItemDiscount + taxPerItem
                val taxOnTotal = BudgetUtils.taxOnTotal(subTotalWithTax - discountOnTotal)
                val finalTotalAmount = subTotalWithTax + taxOnTotal - discountOnTotal +
                        (makeBudgetViewModel.otherChargesAmount + makeBudgetViewModel.otherChargesTaxInAmount)

                // The label shows the rounded total while the view model keeps the difference; if
                // 990.60 rounded to 991, the stored difference would be -0.40.
                if (makeBudgetViewModel.shouldRoundOffAmount) {
                    //round-off the final amount
                    val roundOffAmount = BudgetUtils.getRoundOffAmount(finalTotalAmount)

                    //calculate the difference while round-off the final amount
                    makeBudgetViewModel.roundOffAmount = finalTotalAmount - roundOffAmount

                    tvQuotationAmountDue.setText(StringBuilder().apply {
                        append(
                            CurrencyUtils.numberToCurrencyStringWithFraction(roundOffAmount,
                                locale = makeBudgetViewModel.selectedCurrencyLocale
                            )
                        )
                    })
                } else {
                    makeBudgetViewModel.roundOffAmount = 0.0
                    tvQuotationAmountDue.setText(StringBuilder().apply {
                        append(
                            CurrencyUtils.numberToCurrencyStringWithFraction(finalTotalAmount,
                                locale = makeBudgetViewModel.selectedCurrencyLocale
                            )
                        )
                    })
                }

                handleTotalTaxUI(taxPerItem, taxOnTotal)
            } else {
                /** Without products only the other charges make up the amount due. */
                val otherChargesTotal = 0.0 + makeBudgetViewModel.otherChargesAmount +
                        makeBudgetViewModel.otherChargesTaxInAmount

                // With no products the amount due is only the other charges plus their tax; when
                // that is zero, round-off is switched off and its row hidden.
                if (otherChargesTotal > 0.0) {
                    llQuotationRoundOffAmount.visible()
                    llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 12f.dp2px, 0, 0)
                    }

                    if (makeBudgetViewModel.shouldRoundOffAmount) {
                        val roundOffAmount = BudgetUtils.getRoundOffAmount(otherChargesTotal)
                        makeBudgetViewModel.roundOffAmount = otherChargesTotal - roundOffAmount
                        tvQuotationAmountDue.setText(StringBuilder().apply {
                            append(
                                CurrencyUtils.numberToCurrencyStringWithFraction(roundOffAmount,
                                    locale = makeBudgetViewModel.selectedCurrencyLocale
                                )
                            )
                        })
                    } else {
                        makeBudgetViewModel.roundOffAmount = 0.0
                        tvQuotationAmountDue.setText(StringBuilder().apply {
                            append(
                                CurrencyUtils.numberToCurrencyStringWithFraction(otherChargesTotal,
                                    locale = makeBudgetViewModel.selectedCurrencyLocale
                                )
                            )
                        })
                    }
                } else {
                    /** Nothing to round off, so reset the round off option and hide it. */
                    makeBudgetViewModel.shouldRoundOffAmount = false
                    cbRoundOffAmount.isChecked = false
                    llQuotationRoundOffAmount.gone()
                    llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                    makeBudgetViewModel.roundOffAmount = 0.0
                    tvQuotationAmountDue.setText(StringBuilder().apply {
                        append(
                            CurrencyUtils.numberToCurrencyStringWithFraction(otherChargesTotal,
                                locale = makeBudgetViewModel.selectedCurrencyLocale
                            )
                        )
                    })
                }

                // Passing zeros still lets the total tax row show the other charges tax, since
                // handleTotalTaxUI adds it.
                handleTotalTaxUI(0.0, 0.0)
            }
        }
    }

    /** Show the total tax row according to the selected tax type. */
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        // Other charges tax is added to both totals, e.g. 90 item tax plus 18 charge tax shows
        // 108. When no tax mode matches, the row is left unchanged.
        val totalTaxPerItem = taxPerItem + makeBudgetViewModel.otherChargesTaxInAmount
        val totalTaxOnTotal = taxOnTotal + makeBudgetViewModel.otherChargesTaxInAmount

        binding.apply {
            if (BudgetUtils.isNoTaxApplied()) {
                llTotalTax.gone()
            } else if (BudgetUtils.isPerItemTaxApplied()) {
                llTotalTax.visible()
                val taxLabel = BudgetUtils.getTaxLabel()
                labelTaxOnTotalHeader.setText(StringBuilder().apply {
                    append("Total ")
                    append(taxLabel)
                })
                laneTaxOnTotalValue.setText(
                    CurrencyUtils.numberToCurrencyStringWithFraction(totalTaxPerItem,
                        locale = makeBudgetViewModel.selectedCurrencyLocale
                    )
                )
            } else if (BudgetUtils.isOnTotalTaxApplied()) {
                llTotalTax.visible()
                val taxLabel = BudgetUtils.getTaxLabel()
                val taxRateOnTotalTax: Float = BudgetUtils.getTaxRateOnTotalTax()
                labelTaxOnTotalHeader.setText(StringBuilder().apply {
                    append("Total ")
                    append(taxLabel)
                    append("(")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            taxRateOnTotalTax,
                            false,
                            makeBudgetViewModel.selectedCurrencyLocale
                        )
                    )
                    append("%)")
                })
                laneTaxOnTotalValue.setText(
                    CurrencyUtils.numberToCurrencyStringWithFraction(totalTaxOnTotal,
                        locale = makeBudgetViewModel.selectedCurrencyLocale
                    )
                )
            }
        }
    }

    /** Show the on-total discount rows for the lumpsum product. */
    private fun handleLumpsumAmountDiscountUI() {
        // Runs only in on-total discount mode. Percentage uses the lumpsum product's subtotal less
        // its own discount, and the label shows the raw float, e.g. "Total discount (10.0 %)".
        if (BudgetUtils.isOnTotalDiscountApplied()) {
            if (makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val discountOnTotal = BudgetUtils.discountOnTotal(
                    BudgetUtils.selectedProductSubTotal(makeBudgetViewModel.lumpsumProduct) -
                            BudgetUtils.discountPerItem(makeBudgetViewModel.lumpsumProduct),
                    makeBudgetViewModel.selectedDiscountType,
                    makeBudgetViewModel.totalDiscountInPer,
                    makeBudgetViewModel.totalDiscountAmount
                )
                binding.cardQuotationDiscount.labelDiscountLabel.setText(
                    "Total discount (" + makeBudgetViewModel.totalDiscountInPer + " %)"
                )
                binding.cardQuotationDiscount.labelDiscountAmountValue.setText(StringBuilder().apply {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(discountOnTotal,
                            locale = makeBudgetViewModel.selectedCurrencyLocale
                        )
                    )
                })
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeBudgetViewModel.totalDiscountInPer
                )
            } else {
                /** Convert the flat discount into a percentage of the lumpsum amount. */
                val lumpsumAmount = makeBudgetViewModel.lumpsumAmount ?: 0.0
                // The flat amount becomes a percentage of the lumpsum, e.g. 50 on 1000 is 5%; the
                // division runs first and a zero lumpsum then replaces its result with 0. The
                // percentage is written to totalDiscountInPer even in flat mode.
                val discountInPer = makeBudgetViewModel.totalDiscountAmount * 100 / lumpsumAmount
                val overallDiscountInPer = if (lumpsumAmount == 0.0) 0.0 else discountInPer

                val overallDiscountInPerFloat = overallDiscountInPer.toFloat()
                makeBudgetViewModel.totalDiscountInPer = overallDiscountInPerFloat

                binding.cardQuotationDiscount.labelDiscountLabel.setText(
                    if (lumpsumAmount == 0.0) {
                        "Total discount"
                    } else {
                        "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            overallDiscountInPer,
                            false,
                            makeBudgetViewModel.selectedCurrencyLocale
                        ) + " %)"
                    }
                )
                binding.cardQuotationDiscount.labelDiscountAmountValue.setText(StringBuilder().apply {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.totalDiscountAmount,
                            locale = makeBudgetViewModel.selectedCurrencyLocale
                        )
                    )
                })
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    overallDiscountInPerFloat
                )
            }
        }
    }




    /**
     * In per-item tax with on-total discount mode the on-total percentage becomes the lumpsum
     * discount; for a flat lumpsum discount the stored amount is ignored and rebuilt from the
     * percentage. Results go to the first lumpsum product, then handleLumpsumAmountUI(false)
     * redraws without re-entering this path.
     */
    private fun handleLumpsumPerItemTaxAndOnTotalDiscountApplied(discountType: String, discountPercentage: Float?) {
        if (BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            if (makeBudgetViewModel.lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                makeBudgetViewModel.lumpsumDiscountInPercentage = discountPercentage
                makeBudgetViewModel.lumpsumDiscountInAmount = BudgetUtils.calculateProductPerItemDiscount(
                    makeBudgetViewModel.lumpsumDiscountType,
                    BudgetUtils.calculateSubTotal(makeBudgetViewModel.lumpsumAmount, 1.0),
                    makeBudgetViewModel.lumpsumDiscountInPercentage ?: 0f,
                    makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0
                )
                makeBudgetViewModel.lumpsumProduct.getOrNull(0)?.discountPercentage = makeBudgetViewModel.lumpsumDiscountInPercentage
                makeBudgetViewModel.lumpsumProduct.getOrNull(0)?.discountAmount = makeBudgetViewModel.lumpsumDiscountInAmount

            } else if (makeBudgetViewModel.lumpsumDiscountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                makeBudgetViewModel.lumpsumDiscountInPercentage = discountPercentage
                makeBudgetViewModel.lumpsumDiscountInAmount = BudgetUtils.calculateProductPerItemDiscount(
                    makeBudgetViewModel.lumpsumDiscountType,
                    BudgetUtils.calculateSubTotal(makeBudgetViewModel.lumpsumAmount, 1.0),
                    makeBudgetViewModel.lumpsumDiscountInPercentage ?: 0f,
                    0.0
                )
                makeBudgetViewModel.lumpsumProduct.getOrNull(0)?.discountPercentage = makeBudgetViewModel.lumpsumDiscountInPercentage
                makeBudgetViewModel.lumpsumProduct.getOrNull(0)?.discountAmount = makeBudgetViewModel.lumpsumDiscountInAmount
            }
            handleLumpsumAmountUI(false)
        }
    }

    /**
     * Redraws the on-total discount card from the current products and copies it onto items and
     * the lumpsum where the tax mode needs it.
     */
    private fun handleDiscountUI() {
        if (BudgetUtils.isOnTotalDiscountApplied()) {
            if (makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // Percentage mode takes the discount on the subtotal after per-item discounts.
                val discountOnTotal = BudgetUtils.discountOnTotal(
                    BudgetUtils.selectedProductSubTotal(makeBudgetViewModel.selectedProductList) -
                            BudgetUtils.discountPerItem(makeBudgetViewModel.selectedProductList),
                    makeBudgetViewModel.selectedDiscountType,
                    makeBudgetViewModel.totalDiscountInPer,
                    makeBudgetViewModel.totalDiscountAmount
                )
                // The label shows the raw float value, e.g. "Total discount (10.0 %)".
                binding.cardQuotationDiscount.labelDiscountLabel.text = "Total discount (${makeBudgetViewModel.totalDiscountInPer} %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = "-${CurrencyUtils.numberToCurrencyStringWithFraction(discountOnTotal, locale = makeBudgetViewModel.selectedCurrencyLocale)}"

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeBudgetViewModel.totalDiscountInPer
                )
            } else {
                // Derive the percentage from the flat amount; zero when there is no subtotal
                val subTotal = BudgetUtils.selectedProductSubTotal(makeBudgetViewModel.selectedProductList)
                // Flat mode derives its percentage from the subtotal before per-item discounts,
                // e.g. 50 off 200 is 25%. The division runs first and a zero subtotal then
                // replaces its result with 0; the percentage is stored in totalDiscountInPer.
                var discountOnTotal = (makeBudgetViewModel.totalDiscountAmount * 100) / subTotal
                discountOnTotal = if (subTotal == 0.0) 0.0 else discountOnTotal
                makeBudgetViewModel.totalDiscountInPer = discountOnTotal.toFloat()
                binding.cardQuotationDiscount.labelDiscountLabel.text =
                    if (subTotal == 0.0) "Total discount" else "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(
                        discountOnTotal,
                        false,
                        makeBudgetViewModel.selectedCurrencyLocale
                    )} %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text =
                    "-${CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.totalDiscountAmount, locale = makeBudgetViewModel.selectedCurrencyLocale)}"

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    discountOnTotal.toFloat()
                )
            }

            // With a positive lumpsum the lumpsum discount rows are drawn as well.
            if (BudgetUtils.isLumpsumAmountEnabled() && (makeBudgetViewModel.lumpsumAmount ?: 0.0) > 0.0) {
                handleLumpsumAmountDiscountUI()
            }
        }
    }

    /**
     * In per-item tax with on-total discount mode, every percentage or flat item takes the
     * on-total percentage as its own; flat items pass 0 as amount so their amount is rebuilt from
     * it. Other items are untouched. It ends in showAmountDue, which does not call back here.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(discountType: String, discountPercentage: Float?) {
        if (BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            makeBudgetViewModel.selectedProductList.forEach {
                if (it.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = BudgetUtils.calculateProductPerItemDiscount(
                        it.discountType,
                        BudgetUtils.calculateSubTotal(it.price, it.quantity),
                        it.discountPercentage ?: 0f,
                        it.discountAmount ?: 0.0
                    )
                } else if (it.discountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = BudgetUtils.calculateProductPerItemDiscount(
                        it.discountType,
                        BudgetUtils.calculateSubTotal(it.price, it.quantity),
                        it.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }
            selectedProductListAdapter?.updateList(makeBudgetViewModel.selectedProductList)
            showAmountDue()
        }
    }

    /**
     * A new sheet is built each time unless one is already visible. The spinner lists percentage
     * first and flat amount second, which handleQuotationDiscount relies on when selecting by
     * index.
     */
    private fun showQuotationDiscountSheet() {
        if (quotationDiscountSheet?.isVisible != true) {
            quotationDiscountSheet = BaseBottomSheet(
                R.layout.dialog_sheet_quotation_discount,
                normalTheme = R.style.BottomSheetStyle,
                onBind = { _, bind, _, dialog ->
                    bind as DialogSheetQuotationDiscountBinding
                    val discountTypeList = arrayListOf<String>().apply {
                        add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
                        add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))
                    }
                    discountTypeAdapter = NoPaddingArrayAdapter(
                        this,
                        android.R.layout.simple_list_item_1,
                        discountTypeList
                    )
                    bind.spinnerDiscountType.adapter = discountTypeAdapter
                    bind.spinnerDiscountType.setSelection(0, false)
                    handleQuotationDiscount(bind, dialog)
                }
            )
            quotationDiscountSheet?.show(supportFragmentManager, "")
        }
    }

    private fun handleQuotationDiscount(bind: DialogSheetQuotationDiscountBinding, dialog: Dialog?) {
        // An existing nonzero discount switches the sheet to update wording and fills the matching
        // type and value.
        if (makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type && makeBudgetViewModel.totalDiscountInPer != 0f ||
            makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeBudgetViewModel.totalDiscountAmount != 0.0
        ) {
            bind.labelHeader.text = "Update Quotation Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeBudgetViewModel.selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.setText(makeBudgetViewModel.totalDiscountInPer.toString().toEditable())
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.setText(makeBudgetViewModel.totalDiscountAmount.toString().toEditable())
            }
        }
        // The spinner listener does nothing; the type is read from the selected item only when
        // saving.
        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        bind.btnAddDiscount.setOnClickListener {
            // Empty input shows a snackbar on the sheet, and unparsable text saves as 0. The
            // selected label is compared with the percentage string, so any other item counts as
            // flat.
            if (bind.inputDiscount.text.toString().trim().isNotEmpty()) {
                if (bind.spinnerDiscountType.selectedItem == getString(R.string.quotation_discount_sheet_discount_type_percentage)) {
                    makeBudgetViewModel.totalDiscountInPer = bind.inputDiscount.text.toString().toFloatOrNull() ?: 0f
                    makeBudgetViewModel.totalDiscountAmount = 0.0
                    makeBudgetViewModel.selectedDiscountType = MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeBudgetViewModel.totalDiscountAmount = bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeBudgetViewModel.totalDiscountInPer = 0f
                    makeBudgetViewModel.selectedDiscountType = MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // After saving, totals are redrawn and the discount card shown before the sheet
                // closes.
                showAmountDue()
                binding.cardQuotationDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                Snackbar.make(quotationDiscountSheet?.dialog?.window?.decorView ?: return@setOnClickListener, "Discount amount required", Snackbar.LENGTH_SHORT).show()
            }
        }
    }



    private fun showOtherChargeInfoSheet() {
        // Returns early when the sheet is already visible, so a second tap does not open another.
        if (quotationOtherChargeInfoSheet?.isVisible == true) return
        quotationOtherChargeInfoSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_quotation_other_charge_info,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, _binding, _, _ ->
                val binding = _binding as DialogSheetQuotationOtherChargeInfoBinding
                binding.textInputOtherChargeTax.hint = "${BudgetUtils.getTaxLabel()} (IN %)"

                // set values
                binding.inputOtherChargeLabel.text = if (makeBudgetViewModel.otherChargesLabel.isEmpty()) {
                    // An empty label falls back to the default from settings.
                    BudgetUtils.getOtherChargesLabel().toEditable()
                } else {
                    makeBudgetViewModel.otherChargesLabel.toEditable()
                }

                if (makeBudgetViewModel.otherChargesAmount != 0.0) {
                    // Existing charges prefill amount, taxable flag and a nonzero tax rate; a new
                    // charge in on-total tax mode starts taxable with the on-total rate.
                    binding.inputOtherChargeAmount.text = makeBudgetViewModel.otherChargesAmount.toString().toEditable()
                    binding.cbIsTaxable.isChecked = makeBudgetViewModel.isOtherChargesTaxable
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible()
                    if (makeBudgetViewModel.otherChargesTaxInPer != 0f) binding.inputOtherChargeTax.text =
                        makeBudgetViewModel.otherChargesTaxInPer.toString().toEditable()
                } else {
                    if (BudgetUtils.isOnTotalTaxApplied()) {
                        binding.cbIsTaxable.isChecked = true
                        binding.inputOtherChargeTax.text = BudgetUtils.getTaxRateOnTotalTax().toString().toEditable()
                        binding.textInputOtherChargeTax.visible()
                    }
                }

                binding.cbIsTaxable.setOnClickListener {
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible() else binding.textInputOtherChargeTax.gone()
                }

                binding.llIsTaxable.setOnClickListener {
                    binding.cbIsTaxable.performClick()
                }

                binding.btnSave.setOnClickListener {
                    binding.inputOtherChargeAmount.dismissKeyboard()

                    val chargeLabel = binding.inputOtherChargeLabel.text.trim().toString()
                    val chargeAmount = binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                    // Validation uses the trimmed label, while the stored label is the untrimmed
                    // text.
                    if (isValidateOtherChargeAmount(chargeLabel, chargeAmount)) {
                        makeBudgetViewModel.otherChargesLabel = binding.inputOtherChargeLabel.text.toString()
                        makeBudgetViewModel.otherChargesAmount = binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0

                        makeBudgetViewModel.isOtherChargesTaxable = binding.cbIsTaxable.isChecked
                        if (makeBudgetViewModel.isOtherChargesTaxable) {
                            makeBudgetViewModel.otherChargesTaxInPer = binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f

                            // Tax is the percentage of the charge, e.g. 18% of 500 is 18 × 500 /
                            // 100 = 90; untaxed charges zero both tax fields.
                            makeBudgetViewModel.otherChargesTaxInAmount =
                                makeBudgetViewModel.otherChargesTaxInPer * makeBudgetViewModel.otherChargesAmount / 100
                        } else {
                            makeBudgetViewModel.otherChargesTaxInPer = 0f
                            makeBudgetViewModel.otherChargesTaxInAmount = 0.0
                        }

                        // showOtherChargesCard also recomputes the amount due before the sheet
                        // closes.
                        showOtherChargesCard()

                        quotationOtherChargeInfoSheet?.dismiss()
                    }
                }
            }
        )

        quotationOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Rejects an empty label or a zero amount, with the label message taking priority; the
     * snackbar is lifted above the navigation bar. Without a sheet window it returns false and
     * shows nothing.
     */
    private fun isValidateOtherChargeAmount(inputOtherChargeLabel: String, inputOtherChargeAmount: Double): Boolean {
        return if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            Snackbar.make(
                quotationOtherChargeInfoSheet?.dialog?.window?.decorView ?: return false,
                if (inputOtherChargeLabel.isEmpty()) getString(R.string.quotation_other_charge_info_sheet_validate_label_message)
                else getString(R.string.quotation_other_charge_info_sheet_validate_amount_message),
                Snackbar.LENGTH_LONG
            ).apply {
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeBudgetActivity).toFloat()
            }.show()
            false
        } else true
    }

    /**
     * Fills the card from the view model in the current locale; the tax row shows only for taxable
     * charges.
     */
    private fun showOtherChargesCard() {
        binding.cardQuotationOtherCharges.run {
            labelOtherChargesLabel.text = makeBudgetViewModel.otherChargesLabel
            labelOtherChargesAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.otherChargesAmount,
                locale = makeBudgetViewModel.selectedCurrencyLocale
            )
            labelOtherChargesTaxLabel.text = StringBuilder().apply {
                append(BudgetUtils.getTaxLabel())
                append(" (${CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.otherChargesTaxInPer,
                    bCurrencySign = false,
                    locale = makeBudgetViewModel.selectedCurrencyLocale
                )}%):")
            }
            labelOtherChargesTaxAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.otherChargesTaxInAmount,
                locale = makeBudgetViewModel.selectedCurrencyLocale
            )

            if (makeBudgetViewModel.isOtherChargesTaxable) {
                llOtherCharges.visible()
            } else {
                llOtherCharges.gone()
            }

            container.visible()
        }
        showAmountDue()
    }

    /**
     * Resets all other charges values and card text; the empty label makes the sheet fall back to
     * the default label on its next opening.
     */
    private fun hideOtherChargesCard() {
        binding.cardQuotationOtherCharges.container.gone()
        makeBudgetViewModel.otherChargesLabel = ""
        makeBudgetViewModel.otherChargesAmount = 0.0
        makeBudgetViewModel.isOtherChargesTaxable = false
        makeBudgetViewModel.otherChargesTaxInPer = 0f
        makeBudgetViewModel.otherChargesTaxInAmount = 0.0

        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text = ""

        showAmountDue()
    }

    /**
     * Explains the storage permission and opens this app's system settings page, then dismisses
     * itself.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_open_settings,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, _binding, _, _ ->
                val binding = _binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text = getString(R.string.quotation_detail_storage_permission_header)
                binding.labelPermissionMessage.text = getString(R.string.quotation_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    startActivity(this.createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Registers the back handler by platform version: the back invoked dispatcher from Android 13,
     * the back pressed dispatcher before it.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this@MakeBudgetActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * Back closes the form without confirmation, so unsaved entries are discarded.
     */
    private fun handleBackEvent() {
        finish()
    }

    /**
     * The toolbar up arrow closes the form the same way as Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding() = ActivityMakeBudgetBinding.inflate(layoutInflater)

    /**
     * Compares by reference, so it finds the exact object the adapter reported; -1 means that
     * object is no longer in the list.
     */
    private fun getProductPosition(list: List<ProductEntity>, item: ProductEntity): Int {
        list.forEachIndexed { index, product ->
            if (product === item) return index
        }
        return -1
    }
}
