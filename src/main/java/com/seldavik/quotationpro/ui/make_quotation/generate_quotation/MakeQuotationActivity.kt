/*
 * Runs the screen for building a new quotation or template, and for editing or duplicating one
 * that already exists. All entered values live in MakeQuotationViewModel, and this activity copies
 * them into views. Startup reads the intent extras and may wait for cached business settings. It
 * then sets up each section, copies a passed quotation into the view model, and fetches product
 * and term catalogs whose observers rebuild the saved selections. Sub-screens answer through one
 * shared result launcher, keyed by REQUEST_CODE, and bottom sheets edit the discount and other
 * charges. Almost every change ends in showAmountDue, which recomputes the total shown on screen.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity
import com.seldavik.quotationpro.ui.make_quotation.reference.AddReferenceActivity
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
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
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.QuotationUtils.calculateProductPerItemDiscount
import com.seldavik.quotationpro.utils.QuotationUtils.calculateSubTotal
import com.seldavik.quotationpro.utils.QuotationUtils.discountOnTotal
import com.seldavik.quotationpro.utils.QuotationUtils.discountPerItem
import com.seldavik.quotationpro.utils.QuotationUtils.isLumpsumAmountEnabled
import com.seldavik.quotationpro.utils.QuotationUtils.isNoTaxApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isOnTotalDiscountApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isOnTotalTaxApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isPerItemTaxApplied
import com.seldavik.quotationpro.utils.QuotationUtils.selectedProductSubTotal
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The class extends the Hilt-generated base for BaseActivity, typed with this screen's view
 * binding, and createBinding at the end of the class inflates that binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class MakeQuotationActivity : Hilt_MakeQuotationActivity<ActivityMakeQuotationBinding>() {
    val TAG = "MakeQuotationActivity"
    /**
     * Reassigned each time the discount sheet binds. It holds the two discount type labels,
     * percentage first and flat amount second. handleQuotationDiscount selects by position 0 or 1,
     * so it depends on that order.
     */
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    /**
     * Activity-scoped view model holding everything the quotation is built from: customer,
     * products, terms, discounts, charges, lumpsum fields, rounding and locale.
     * createUpdateQuotation later submits these values.
     */
    val makeQuotationViewModel: MakeQuotationViewModel by viewModels()
    /**
     * Nullable because setupRecyclerView creates it only after setupUI has run. Calls made during
     * setupUI, such as updateLocale and updateLumpsum, go through safe calls and are skipped. The
     * adapter then picks up the locale from the view model when it is constructed.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Value of the from extra, or an empty string when the extra is missing. It is only compared
     * with "quotation_list" after a successful save, to decide whether to send the
     * finish_activity_event broadcast.
     */
    private lateinit var from: String

    /**
     * Assigned in setupUI only when the configured additional field list is non-empty. That is the
     * same condition that makes the add-fields row visible.
     */
    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter

    /**
     * Shows the chosen terms without selection boxes. Deleting a term here edits
     * makeQuotationViewModel.selectedTermList directly.
     */
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Registered in onCreate, before the activity starts, because registerForActivityResult must
     * be called that early. Every sub-screen is launched through it and identifies its result with
     * a REQUEST_CODE extra.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Kept so a second other-charges sheet is not stacked on a visible one, and so the save button
     * can dismiss it and anchor snackbars to its window.
     */
    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null
    /**
     * Checked by showQuotationDiscountSheet so a tap while the sheet is visible returns early
     * instead of opening another sheet.
     */
    private var quotationDiscountSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    /**
     * Quotation passed in for update or duplicate, or null otherwise. setupUI copies its fields
     * into the view model, and handleGenerateQuotation passes its id (null when absent) to
     * createUpdateQuotation.
     */
    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    /**
     * Order matters here. getIntentData must run before setupActionBar, which reads fromSection
     * and isForUpdate. The launcher must be registered during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()

        // When settings must come first, the rest of setup waits until the settings LiveData
        // reports SUCCESS and then runs handleOnCreate. Before that, only the action bar is
        // configured.
        if (QuotationUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeQuotationViewModel.getBusinessSettingsCache()
        } else handleOnCreate()
    }

    /**
     * Reads the extras that getStartIntent writes. On API 33 and above it uses the typed
     * getSerializableExtra; below that it uses the untyped overload with a safe cast. A missing or
     * wrongly typed value falls back to QUOTATION, DEFAULT_MAKE_QUOTATION, false, null or an empty
     * string.
     */
    private fun getIntentData() {
        val fromSection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_SECTION",
                FromSection::class.java
            ) else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION") as? FromSection
        // The default means a caller that omits the section is treated as a quotation, which
        // affects the action bar title and the section passed to the detail screen after saving.
        makeQuotationViewModel.fromSection = fromSection ?: FromSection.QUOTATION

        val type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_TYPE",
                QuotationType::class.java
            ) else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? QuotationType
        makeQuotationViewModel.quotationType = type ?: QuotationType.DEFAULT_MAKE_QUOTATION

        // Bundle.getBoolean already returns false for a missing key. The elvis operator only
        // covers an intent with no extras bundle at all.
        makeQuotationViewModel.isForUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makeQuotationViewModel.isForDuplicateQuotation = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION") ?: false

        // Stays null for a new quotation. setupUI restores values only when this is non-null and
        // the update or duplicate flag is set.
        updateQuotationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL",
                QuotationDetail.Quotation::class.java
            ) else intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
            ) as? QuotationDetail.Quotation

        // getString returns null when the key is absent, including when getStartIntent was called
        // with from = null, so this field becomes an empty string.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

    /**
     * Picks one of four titles from two flags. The quotation strings are used when the section is
     * QUOTATION and the template strings for any other section, each in an update or create form.
     * Every title goes through LocaleUtil.translate.
     */
    private fun setupActionBar() {
        // Set the title based on the mode
        if (makeQuotationViewModel.fromSection == FromSection.QUOTATION) {
            supportActionBar?.title = if (makeQuotationViewModel.isForUpdate) {
                LocaleUtil.translate(getString(R.string.make_quotation_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.make_quotation_actionbar_title))
            }
        } else {
            supportActionBar?.title = if (makeQuotationViewModel.isForUpdate) {
                LocaleUtil.translate(getString(R.string.make_template_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.make_template_actionbar_title))
            }
        }

        // Enable the back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Calendar behind the date picker. Its fields preset the dialog, dateSetListener writes the
     * picked date into it, and setupUI moves it to the saved date in update mode.
     */
    private var cal = Calendar.getInstance()

    /**
     * Saved line items of the quotation being updated or duplicated, captured at the end of
     * setupUI. handleProductList matches them against the fetched catalog by product id. When this
     * is null, that method only clears the selection.
     */
    private var updateQuotationProductList: List<QuotationDetail.QuotationItems>? = null

    /**
     * Comma-separated term ids from the passed quotation. A blank value makes handleTermList leave
     * the selection empty.
     */
    private var updateQuotationTermIds = ""

    /**
     * monthOfYear arrives zero-based, as Calendar.MONTH expects, so it is stored as is. The
     * time-of-day fields of cal keep their earlier values; only the date part changes.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The label and the view model date get the same formatted text, while the raw millis
            // go separately to quotationDateTimeStamp.
            binding.tvQuotationDate.text = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            val date = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            makeQuotationViewModel.quotationDate = date
            setQuotationDateTimeStamp(cal.timeInMillis)
        }

    /**
     * Runs either straight from onCreate or from the settings observer. setupUI comes first
     * because it captures the saved items and term ids that the fetches below rely on. Observers
     * are subscribed before the fetches so their results reach handleProductList and
     * handleTermList.
     */
    private fun handleOnCreate() {
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        makeQuotationViewModel.isSkipSubscriptionVerification = false
        // Only update and duplicate need the catalogs, because a saved quotation stores product
        // and term ids that must be resolved back into entities.
        if (makeQuotationViewModel.isForUpdate || makeQuotationViewModel.isForDuplicateQuotation) {
            makeQuotationViewModel.fetchProductList()
            makeQuotationViewModel.fetchTermsList()
        }
    }

    /**
     * Passed through EXTRA_TYPE and stored as makeQuotationViewModel.quotationType.
     * DEFAULT_MAKE_QUOTATION is used when the extra is missing.
     */
    enum class QuotationType {
        DEFAULT_MAKE_QUOTATION, IS_TEMPLATE
    }



    /**
     * Decides which sections appear, from settings and access rights, then sets today's date and a
     * first total. In update or duplicate mode it then copies the passed quotation into the view
     * model and views. The quotation's JSON quotationSettings string is parsed with Gson
     * separately for language and currency, price display, and additional product fields.
     */
    private fun setupUI() {

        // The discount row is only made visible here. When on-total discount is off, it keeps
        // whatever visibility the layout gives it.
        if (QuotationUtils.isOnTotalDiscountApplied()) {
            binding.llQuotationAddDiscount.visible()
        }

        // Manage Subject Visibility
        if (QuotationUtils.isQuotationSubjectEnabled()) {
            binding.llAddSubject.visible()
        } else {
            binding.llAddSubject.gone()
        }

        // Manage Reference Section Visibility
        if (AppSettingsUtils.shouldDisplayReferenceSection()) {
            binding.llAddReference.visible()
        } else {
            binding.llAddReference.gone()
        }

        // Field definitions come from settings. In update mode, their values are filled from the
        // passed quotation further down.
        val additionalFieldList = QuotationUtils.getAdditionsQuotationFieldList()
        // Show or hide Additional Fields based on the configuration
        if (!additionalFieldList.isNullOrEmpty()) {
            binding.llAddAdditionFields.visible()

            // The adapter starts empty and is filled by handleQuotationAdditionFields. Tapping any
            // item forwards to the card container, which opens the fields screen in edit mode.
            additionalFieldsListAdapter =
                AdditionFieldListAdapter(arrayListOf(),
                    object : AdditionFieldListAdapter.ClickListener {
                        override fun onItemClick() {
                            binding.cardAdditionFields.container.performClick()
                        }
                    })
            val layoutManager = LinearLayoutManager(this)
            binding.cardAdditionFields.rvAdditionFields.apply {
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                adapter = additionalFieldsListAdapter
            }
        } else {
            binding.llAddAdditionFields.gone()
        }

        // Get the supported languages and currencies
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

        // Show or hide the currency and language option based on the supported languages and currencies list
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        // Show or hide the display product price option based on the configuration
        val shouldDisplayProductPrice = AppSettingsUtils.shouldDisplayProductPrice()
        // Only the checkbox is preset to checked here. In update mode, a saved shouldDisplayPrice
        // value replaces it.
        if (shouldDisplayProductPrice) {
            binding.cbDisplayProductPrice.isChecked = true
            binding.llShouldDisplayProductPrice.visible()
        } else {
            binding.llShouldDisplayProductPrice.gone()
        }

        val shouldDisplayAdditionalProductFields =
            AppSettingsUtils.shouldDisplayAdditionalProductFields()
        // Show or hide the display additional product fields option based on the configuration
        if (shouldDisplayAdditionalProductFields) {
            // The additional product fields option starts unchecked for new quotations, and a
            // saved flag can turn it on in update mode.
            binding.cbShouldDisplayAdditionalProductFields.isChecked = false
            binding.llShouldDisplayAdditionalProductFields.visible()
        } else {
            binding.llShouldDisplayAdditionalProductFields.gone()
        }

        // Manage feature access
        manageAccessFeatures()

        // Get the quotation date
        getQuotationDate()

        // Show amount due
        showAmountDue()

        // The block below runs only when a quotation was passed. The number label and the update
        // button text are set only for update, so a duplicate keeps the default number label and
        // the generate button.
        if (makeQuotationViewModel.isForUpdate || makeQuotationViewModel.isForDuplicateQuotation) {
            if (updateQuotationInfo != null) {
                val quotationDetail = updateQuotationInfo
                // Set the quotation number
                if (makeQuotationViewModel.isForUpdate) {
                    binding.tvQuotationNo.text = quotationDetail?.quotationNumber
                    binding.llQuotationGenerateQuotation.text =
                        getString(R.string.make_quotation_update_quotation_button)
                }

                // Each saved code is looked up in the currently supported list. A code that is no
                // longer listed is ignored. A language match and a currency match each call
                // handleSelectedCurrencyLanguageInfoUI, so the locale and total may be recomputed
                // twice.
                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()
                    if (quotationDetail?.quotationSettings != null && quotationDetail.quotationSettings.isNotEmpty()) {
                        // Gson deserialises into the raw HashMap class, so values come back as
                        // generic JSON types: strings, Booleans, and numbers as Double. The flag
                        // check further down has to handle that.
                        val gson = Gson()
                        val map = HashMap<String, Any>()
                        val metaData: Map<String, *> =
                            gson.fromJson(quotationDetail.quotationSettings, map.javaClass)

                        if (metaData.containsKey("language_code")) {
                            val languageCode = metaData["language_code"] as String?
                            if (!languageCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let {
                                    val selectedItemIndex =
                                        it.indexOfFirst { language -> language.code == metaData["language_code"] as String? }
                                    // indexOfFirst returns -1 when no supported language has the
                                    // saved code, and the saved choice is then dropped.
                                    if (selectedItemIndex != -1) {
                                        makeQuotationViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(
                                                it[selectedItemIndex].code,
                                                it[selectedItemIndex].label
                                            )
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }

                        if (metaData.containsKey("locale_code")) {
                            val currencyCode = metaData["locale_code"] as String?
                            if (!currencyCode.isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let {
                                    val selectedItemIndex =
                                        it.indexOfFirst { currency -> currency.code == metaData["locale_code"] as String? }
                                    if (selectedItemIndex != -1) {
                                        makeQuotationViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(
                                                it[selectedItemIndex].code,
                                                it[selectedItemIndex].label
                                            )
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }
                }

                if (shouldDisplayProductPrice) {
                    if (quotationDetail?.quotationSettings != null && quotationDetail.quotationSettings.isNotEmpty()) {
                        val gson = Gson()
                        val map = HashMap<String, Any>()
                        val metaData: Map<String, *> =
                            gson.fromJson(quotationDetail.quotationSettings, map.javaClass)
                        // Only an explicit Boolean changes the checkbox and the view model flag. A
                        // missing key or a null value leaves the checked preset from above.
                        if (metaData.containsKey("shouldDisplayPrice") && metaData["shouldDisplayPrice"] as Boolean? != null) {
                            if (metaData["shouldDisplayPrice"] as Boolean? == true) {
                                binding.cbDisplayProductPrice.isChecked = true
                                makeQuotationViewModel.shouldDisplayProductPrice = true
                            } else {
                                binding.cbDisplayProductPrice.isChecked = false
                                makeQuotationViewModel.shouldDisplayProductPrice = false
                            }
                        }
                    }
                }

                if (shouldDisplayAdditionalProductFields) {
                    if (quotationDetail?.quotationSettings != null && quotationDetail.quotationSettings.isNotEmpty()) {
                        val gson = Gson()
                        val map = HashMap<String, Any>()
                        val metaData: Map<String, *> =
                            gson.fromJson(quotationDetail.quotationSettings, map.javaClass)

                        // Because Gson gives JSON numbers back as Double here, a stored 1 arrives
                        // as 1.0, toInt() gives 1, and the flag is true. The Int branch covers an
                        // Int value. Any other type, or a missing key, gives false.
                        val shouldDisplayAdditionalProductFieldsFlag =
                            if (metaData["shouldDisplayProductAdditionalFields"] is Int) {
                                (metaData["shouldDisplayProductAdditionalFields"] as Int) == 1
                            } else (metaData["shouldDisplayProductAdditionalFields"] is Double) && (metaData["shouldDisplayProductAdditionalFields"] as Double).toInt() == 1

                        binding.cbShouldDisplayAdditionalProductFields.isChecked =
                            shouldDisplayAdditionalProductFieldsFlag
                        makeQuotationViewModel.shouldDisplayProductAdditionalFields = shouldDisplayAdditionalProductFieldsFlag
                    }
                }

                if (!additionalFieldList.isNullOrEmpty()) {
                    // The saved values are merged into the configured definitions. When the merge
                    // returns null, the view model list is left as it was and the card is not
                    // refreshed.
                    QuotationUtils.updateAdditionalFormFieldsValue(
                        additionalFieldList,
                        quotationDetail?.additionalFields
                    )?.let { updatedAdditionFieldsList ->
                        makeQuotationViewModel.additionFieldsList = updatedAdditionFieldsList as ArrayList<AdditionalFormFields>

                        handleQuotationAdditionFields()
                    }
                }

                // Set the quotation date
                if (makeQuotationViewModel.isForUpdate && quotationDetail?.quotationDate != null) {
                    // The date is restored only for updates; a duplicate keeps today's date from
                    // getQuotationDate. cal is moved as well, so the picker opens on the saved
                    // date.
                    binding.tvQuotationDate.text =
                        DateTimeUtils.formatWithPattern(quotationDetail.quotationDate)
                    makeQuotationViewModel.quotationDate = DateTimeUtils.formatWithPattern(quotationDetail.quotationDate)
                    cal.timeInMillis =
                        DateTimeUtils.formatDate(quotationDetail.quotationDate).time
                    setQuotationDateTimeStamp(cal.timeInMillis)
                }

                // Check if the quotation allow lumpsum amount
                val isLumpsumAmount = quotationDetail?.isLumpsumAmount == 1
                if (isLumpsumAmount && QuotationUtils.isLumpsumAmountEnabled()) {
                    makeQuotationViewModel.lumpsumAmount = quotationDetail?.subTotalAmount ?: 0.0

                    // Check if has per item discount applied or checked
                    if (QuotationUtils.isPerItemDiscountApplied()) {
                        makeQuotationViewModel.lumpsumDiscountInPercentage = quotationDetail?.discountPercentage ?: 0f
                        makeQuotationViewModel.lumpsumDiscountInAmount = quotationDetail?.totalDiscountAmount ?: 0.0
                        makeQuotationViewModel.lumpsumDiscountType = quotationDetail?.discountType
                                ?: MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                    }

                    // Check if has per item tax applied or checked
                    if (QuotationUtils.isPerItemTaxApplied()) {
                        // The taxable base is the lumpsum minus its discount. Example: an amount
                        // of 1000, a discount of 100 and a rate of 18 give 18 × 900 / 100 = 162.
                        makeQuotationViewModel.lumpsumTaxPercentage = quotationDetail?.taxPercentage ?: 0f

                        val baseLumpsumAmount = makeQuotationViewModel.lumpsumAmount?.toDouble() ?: 0.0
                        val discountLumpsumAmount = makeQuotationViewModel.lumpsumDiscountInAmount?.toDouble() ?: 0.0
                        val baseTaxableAmount = baseLumpsumAmount - discountLumpsumAmount

                        makeQuotationViewModel.lumpsumTaxAmount = (makeQuotationViewModel.lumpsumTaxPercentage?.toFloat()
                                ?: 0f) * baseTaxableAmount / 100
                    }
                    // Called only after every lumpsum field above is set, so the lumpsum entry it
                    // produces sees the restored values.
                    makeQuotationViewModel.createLumpsumProduct()
                }

                // The label is replaced only when the saved one is non-empty. Otherwise the
                // settings default, set earlier by manageAccessFeatures, remains.
                if (!quotationDetail?.otherChargesLabel.isNullOrEmpty()) {
                    makeQuotationViewModel.otherChargesLabel = quotationDetail?.otherChargesLabel ?: ""
                }
                // Other charges are restored only when non-zero. The taxable flag arrives as a
                // string, and only "1" counts as taxable. A non-taxable charge has its tax fields
                // zeroed so no stored tax enters the total.
                if (quotationDetail?.otherCharges != null && quotationDetail.otherCharges != 0.0) {
                    makeQuotationViewModel.otherChargesAmount = quotationDetail.otherCharges
                    makeQuotationViewModel.isOtherChargesTaxable = quotationDetail.isOtherChargesTaxable == "1"
                    if (makeQuotationViewModel.isOtherChargesTaxable) {
                        makeQuotationViewModel.otherChargesTaxInPer = quotationDetail.otherChargesTaxPercentage?.toFloat() ?: 0.0f
                        makeQuotationViewModel.otherChargesTaxInAmount = quotationDetail.otherChargesTaxAmount ?: 0.0
                    } else {
                        makeQuotationViewModel.otherChargesTaxInPer = 0.0f
                        makeQuotationViewModel.otherChargesTaxInAmount = 0.0
                    }

                    showOtherChargesCard()
                }

                // Set the customer information, if available
                if (quotationDetail?.customer != null) {
                    // Converts the saved customer and shows it. In update mode,
                    // handleCustomerInfoUI also hides the remove and add icons, so the customer
                    // cannot be changed from the card.
                    makeQuotationViewModel.selectedCustomer = quotationDetail.customer?.toCustomerEntity()
                    handleCustomerInfoUI(makeQuotationViewModel.selectedCustomer)
                }

                // Set the subject information, if available
                if (QuotationUtils.isQuotationSubjectEnabled()) {
                    quotationDetail?.let { handleQuotationSubjectData(it.subject) }
                }

                // Set the reference information, if available
                if (AppSettingsUtils.shouldDisplayReferenceSection()) {
                    handleQuotationReferenceData(
                        quotationDetail?.referenceName,
                        quotationDetail?.salesPersonName
                    )
                }

                // Check if the quotation allow discount on total amount
                if (QuotationUtils.isOnTotalDiscountApplied()) {
                    // The saved type is normalised. Null or empty becomes percentage, the
                    // percentage constant stays percentage, and any other value becomes flat
                    // amount. The unused value is then zeroed, so only one of percentage and
                    // amount is non-zero, the same as the discount sheet writes.
                    makeQuotationViewModel.selectedDiscountType = if (!quotationDetail?.discountType.isNullOrEmpty()) {
                            if (quotationDetail?.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                            } else {
                                MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        } else {
                            MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                        }
                    // handleDiscountUI runs before the products are fetched, so it works on
                    // whatever list is current. handleProductList calls it again once the saved
                    // items have been rebuilt.
                    if (makeQuotationViewModel.selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeQuotationViewModel.totalDiscountInPer = quotationDetail?.discountPercentage ?: 0.0f
                        makeQuotationViewModel.totalDiscountAmount = 0.0
                        makeQuotationViewModel.selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type

                        handleDiscountUI()
                    } else {
                        makeQuotationViewModel.totalDiscountAmount = quotationDetail?.totalDiscountAmount ?: 0.0
                        makeQuotationViewModel.totalDiscountInPer = 0.0f
                        makeQuotationViewModel.selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type

                        handleDiscountUI()
                    }

                    // In update or duplicate mode the discount row and card are made visible here
                    // whenever on-total discount is active.
                    if (QuotationUtils.isOnTotalDiscountApplied()) {
                        binding.llQuotationAddDiscount.visible()
                        binding.cardQuotationDiscount.rootView.visible()
                    }
                }

                // Check if the quotation round off amount is available
                if (quotationDetail?.roundOffAmount != null && quotationDetail.roundOffAmount!! != 0.0) {
                    // A non-zero saved round-off turns rounding on. showAmountDue later overwrites
                    // roundOffAmount with the difference from the current total, so in practice
                    // the saved value mainly switches the option on.
                    makeQuotationViewModel.shouldRoundOffAmount = true
                    makeQuotationViewModel.roundOffAmount = quotationDetail.roundOffAmount
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Captured last, after everything above. The fetches started in handleOnCreate
                // consume these values. filterNotNull drops any null items in the saved list.
                updateQuotationProductList = quotationDetail?.quotationItems?.filterNotNull()
                updateQuotationTermIds = quotationDetail?.termsIds ?: ""
            }
        }
    }





  /**
   * Applies feature access to the lumpsum, other charges, product and term sections. Without
   * access, rows stay in place but are disabled, and their add and remove icons are hidden.
   */
  private fun manageAccessFeatures() {

    // In the no-access branch the lumpsum row is not made visible, so its visibility comes from
    // the layout, and only its enabled state and icons change.
    if (QuotationUtils.isLumpsumAmountEnabled()) {
      if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationLumpsumAmount")) {
        binding.llAddLumpsumAmount.visible()
      } else {
        binding.apply {
          llAddLumpsumAmount.isEnabled = false
          cardLumpsumAmount.container.isEnabled = false
          cardLumpsumAmount.imgRemoveLumpsumAmount.gone()
          imgAddLumpsumAmount.gone()
        }
      }
    } else {
      // With lumpsum off, the row is removed and the discount row's margins are cleared, so it
      // sits without the spacing it had next to the lumpsum row.
      binding.llAddLumpsumAmount.gone()
      val layoutParams =
        binding.llQuotationAddDiscount.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.setMargins(0, 0, 0, 0)
      binding.llQuotationAddDiscount.layoutParams = layoutParams
    }

    // The other charges row is visible either way; access only decides whether it and its card
    // respond. With access, the label is preset from settings, and update mode can replace it with
    // the saved label.
    if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationOtherCharges")) {
      binding.llQuotationOtherCharges.visible()
      makeQuotationViewModel.otherChargesLabel = QuotationUtils.getOtherChargesLabel()
    } else {
      binding.llQuotationOtherCharges.visible()
      binding.apply {
        llQuotationOtherCharges.isEnabled = false
        cardQuotationOtherCharges.container.isEnabled = false
        cardQuotationOtherCharges.imgRemoveOtherCharges.gone()
        imgAddOtherCharges.gone()
      }
    }

    // Product and term rows follow the same rule: with access the add icon is shown and the row
    // enabled, without access the icon is hidden and taps are ignored.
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

  /**
   * Sets the layout's data-binding variable and lifecycle owner so that LiveData bound in the XML
   * follows this activity's lifecycle.
   */
  private fun setupViewModel() {
    binding.apply {
      viewModel = makeQuotationViewModel
      lifecycleOwner = this@MakeQuotationActivity
    }
  }

  /**
   * Subscribed only when settings must be fetched first. SUCCESS runs the whole deferred setup,
   * ERROR shows the message with a bottom margin, and other states, such as loading, change
   * nothing.
   */
  private fun subscribeAppSettingsObserver() {
    makeQuotationViewModel.businessSettingsMapResult.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          handleOnCreate()
        }
        Status.ERROR -> {
          showErrorMessage(
            binding.rootView, it.message, it.error, true, 4.4F * 15
          )
        }
        else -> {}
      }
    }
  }

  private fun subscribeObservers() {
    // Null values are skipped. Loading swaps the button label for a progress bar. Success opens
    // the detail screen with the saved quotation's id, PDF file name, status and this screen's
    // section, then finishes. Error restores the button and shows the message.
    makeQuotationViewModel.createUpdateQuotationResult.observe(this) {
      it ?: return@observe
      when (it.status) {
        Status.LOADING -> {
          showGenerateQuotationButtonLoader(true)
        }
        Status.SUCCESS -> {
          showGenerateQuotationButtonLoader(false)
          it.data?.let {
            // The inner it refers to the response data and it1 to the saved quotation, so the
            // intent is built only when the response carries a quotation.
            startActivity(it.data?.quotation?.let { it1 ->
              QuotationDetailActivity.getStartIntent(
                this,
                it1.id, it1.pdfFileName, true,
                it1.status, makeQuotationViewModel.fromSection,
              )
            })
            // The broadcast goes out only when this screen was opened with from =
            // "quotation_list", before this activity finishes.
            if (from == "quotation_list") {
              LocalBroadcastManager.getInstance(this@MakeQuotationActivity)
                .sendBroadcast(Intent("finish_activity_event"))
            }
            finish()
          }
        }
        Status.ERROR -> {
          showGenerateQuotationButtonLoader(false)
          showErrorMessage(
            binding.rootView, it.message, it.error, true, 4.4F * 15
          )
        }
        else -> {}
      }
    }

    // On ERROR, any data that came with the error is still applied before the message is shown, so
    // a partial or cached list can still restore the saved products. The terms observer below
    // follows the same pattern.
    makeQuotationViewModel.productList.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          it.data?.let { products ->
            handleProductList(products)
          }
        }
        Status.ERROR -> {
          it.data?.let { products ->
            handleProductList(products)
          }
          showErrorMessage(
            message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 4.4F * 15
          )
        }
        else -> {}
      }
    }

    makeQuotationViewModel.termsList.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          it.data?.let { terms ->
            handleTermList(terms)
          }
        }
        Status.ERROR -> {
          it.data?.let { terms ->
            handleTermList(terms)
          }
          showErrorMessage(
            message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 4.4F * 15
          )
        }
        else -> {}
      }
    }
  }

  /**
   * Rebuilds the selected products of a saved quotation from the fetched catalog. The selection is
   * cleared first, so repeated emissions do not duplicate items. Without saved items, the method
   * stops after clearing.
   */
  private fun handleProductList(products: List<ProductWithCategory>) {
    makeQuotationViewModel.selectedProductList.clear()
    if (updateQuotationProductList != null) {
      updateQuotationProductList!!.forEach {
        // A saved item is matched to the catalog by product id. An item whose product is no longer
        // in the catalog is dropped. Name and category come from the catalog, while price,
        // description, quantity and extra fields come from the saved item.
        products.find { product ->
          (product.product?.id == it.productId)
        }?.let { selectedProduct ->
          val productEntity = ProductEntity(
            it.productId ?: 0,
            selectedProduct.product?.name,
            it.price,
            it.description
          )
          productEntity.quantity = it.quantity
          productEntity.category = selectedProduct.category
          productEntity.additionalFields = it.additionalFields
          // With per-item discount, a flat saved discount keeps its stored amount. Every other
          // type is treated as a percentage, and its amount is recomputed from price and quantity.
          // Without per-item discount, all discount fields are reset to a 0 percent discount.
          if (QuotationUtils.isPerItemDiscountApplied()) {
            productEntity.discountType =
              if (it.discountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
              } else {
                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
              }
            if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
              productEntity.discountPercentage = it.discountPercentage
              productEntity.discountAmount = QuotationUtils.calculateProductPerItemDiscount(
                productEntity.discountType,
                QuotationUtils.calculateSubTotal(productEntity.price, productEntity.quantity),
                productEntity.discountPercentage ?: 0.0F, productEntity.discountAmount ?: 0.0
              )
            } else if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
              productEntity.discountPercentage = 0.0F
              productEntity.discountAmount = it.discountAmount
            }
          } else {
            productEntity.discountType =
              MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            productEntity.discountPercentage = 0.0F
            productEntity.discountAmount = 0.0
          }
          // The tax rate is taken from the current catalog product, not from the saved line, so a
          // changed catalog rate affects restored items.
          if (QuotationUtils.isPerItemTaxApplied()) {
            productEntity.taxPercentage = selectedProduct.product?.taxPercentage
          } else {
            productEntity.taxPercentage = 0.0F
          }
          makeQuotationViewModel.selectedProductList.add(productEntity)
        }
      }

      // The adapter is refreshed and the totals and discount recomputed only when saved items
      // existed. handleDiscountUI may push the on-total percentage into these items.
      selectedProductListAdapter?.updateList(
        makeQuotationViewModel.selectedProductList
      )

      showAmountDue()
      handleDiscountUI()
    }
  }

  /**
   * Resolves the saved comma-separated term ids into entities. The list is cleared first. Matches
   * are marked isSelected and added in the order the ids appear, and ids with no matching term are
   * skipped.
   */
  private fun handleTermList(terms: List<TermsEntity>) {
    makeQuotationViewModel.selectedTermList.clear()
    // A blank id string leaves the selection empty, and the adapter is not refreshed in that case.
    if (!updateQuotationTermIds.isBlank()) {
      // Term ids are kept as a comma separated string
      updateQuotationTermIds.split(",").forEach { item ->
        terms.find {
          // All whitespace is stripped before parsing, so "3, 7" yields the ids 3 and 7.
          it.id == item.replace("\\s".toRegex(), "").toInt()
        }?.also {
          it.isSelected = true
        }?.let {
          makeQuotationViewModel.selectedTermList.add(it)
        }
      }
      selectedTermAdapter?.updateList(
        makeQuotationViewModel.selectedTermList
      )
    }
  }




    // Wires up the click listeners of the quotation screen's views, which open pickers and sheets
    // or update the view model and the UI.
    private fun bindViewEvents() {
        // The picker opens on the date currently held in cal, and dateSetListener handles the
        // chosen date.
        binding.llQuotationDate.setOnClickListener {
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Validation runs first. On API 30 and above the quotation is generated directly. Below
        // that, legacy storage read and write permissions are requested, and generation goes ahead
        // only when both are granted; a denial simply ends the click.
        binding.llQuotationGenerateQuotation.setOnClickListener {
            if (validate()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateQuotation()
                } else {
                    permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build().send { result ->
                        if (result.allGranted()) handleGenerateQuotation()
                    }
                }
            }
        }


        // The sheet receives the current language and currency selections. Its listener wraps this
        // activity, so choosing an item can call handleSelectedCurrencyLanguageInfoUI.
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                selectedLanguage = makeQuotationViewModel.selectedLanguage,
                selectedCurrency = makeQuotationViewModel.selectedCurrency
            ).apply {
                // The listener is attached after show(). This works because onItemClick can only fire
                // after the user picks something in the sheet.
                show(supportFragmentManager, "")
                pickerListener(CurrencyLanguagePickerListener(this@MakeQuotationActivity))
            }
        }

        // Tapping the summary card of the chosen currency and language reopens the same picker.
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener { binding.llSelectCurrencyAndLanguage.performClick() }

        // In update mode the add-customer row does nothing. The card tap below still opens the
        // customer list in its update type, with the current customer.
        binding.llQuotationAddCustomer.setOnClickListener {
            if (!makeQuotationViewModel.isForUpdate)
                CustomerListActivity.showScreen(resultLauncher, this, CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION, null)
        }

        binding.cardQuotationCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(resultLauncher, this, CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION, makeQuotationViewModel.selectedCustomer)
        }

        // Removing the customer sets the view model's customer to null, so validate blocks
        // generation until a new customer is chosen.
        binding.cardQuotationCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makeQuotationViewModel.selectedCustomer = null
            binding.cardQuotationCustomerDetail.container.gone()
        }

        // The last selected product's category preselects the group, and the ids already added are
        // passed along. The cast assumes the list returned by map is an ArrayList at runtime.
        binding.llQuotationAddProduct.setOnClickListener {
            val lastProduct = makeQuotationViewModel.selectedProductList.lastOrNull()
            val selectedProductIdList = makeQuotationViewModel.selectedProductList.map { p -> p.id } as ArrayList<*>

            AddQuotationProductActivity.showScreen(resultLauncher, this, false, preSelectedProductGroup = lastProduct?.category,
                preSelectedProductIdList = selectedProductIdList as ArrayList<Long>)
        }

        // The terms screen opens with the current selection. Its result replaces selectedTermList
        // in the TERMS_REQUEST_CODE branch.
        binding.llQuotationAddTerms.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.MAKE_QUOTATION,
                preSelectedTermList = makeQuotationViewModel.selectedTermList
            )
        }


        binding.llQuotationAddDiscount.setOnClickListener { showQuotationDiscountSheet() }

        // Resets the discount to 0 in percentage type, recomputes the total and hides the card.
        // handleDiscountUI still runs, and in per-item-tax with on-total-discount mode it writes
        // the 0 percentage into each product.
        binding.cardQuotationDiscount.ivRemoveDiscount.setOnClickListener {
            makeQuotationViewModel.apply {
                totalDiscountInPer = 0f
                totalDiscountAmount = 0.0
                selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            }
            showAmountDue()
            handleDiscountUI()
            binding.cardQuotationDiscount.rootView.gone()
        }

        // Tapping the discount card forwards to the add row, reopening the sheet prefilled with
        // the current discount.
        binding.cardQuotationDiscount.rootView.setOnClickListener {
            binding.llQuotationAddDiscount.performClick()
        }


        // The row and the card both open the same sheet. showOtherChargeInfoSheet ignores the call
        // while one is already visible.
        binding.llQuotationOtherCharges.setOnClickListener { showOtherChargeInfoSheet() }

        binding.cardQuotationOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }


        binding.cardQuotationOtherCharges.imgRemoveOtherCharges.setOnClickListener { hideOtherChargesCard() }


        // Tapping the row flips the checkbox by hand, while the checkbox's own listener reads the
        // state Android has already toggled. Both paths keep the view model flag in step and
        // recompute the total.
        binding.llQuotationRoundOffAmount.setOnClickListener {
            if (binding.cbRoundOffAmount.isChecked) {
                makeQuotationViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeQuotationViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }

        binding.cbRoundOffAmount.setOnClickListener {
            makeQuotationViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        // The third argument is true when a subject is already shown, so the subject screen opens
        // in edit mode with the current text.
        binding.llAddSubject.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(
                resultLauncher,
                this,
                !binding.cardQuotationSubject.labelSubject.text.isNullOrEmpty(),
                binding.cardQuotationSubject.labelSubject.text.toString()
            )
        }

        // Clearing the subject sets the view model subject to an empty string rather than null,
        // the same as handleQuotationSubjectData does for an empty result.
        binding.cardQuotationSubject.imgRemoveSubject.setOnClickListener {
            binding.cardQuotationSubject.container.gone()
            binding.cardQuotationSubject.labelSubject.text = ""
            makeQuotationViewModel.quotationSubject = ""
        }

        binding.cardQuotationSubject.container.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(resultLauncher, this, true, binding.cardQuotationSubject.labelSubject.text.toString())
        }


        // The screen opens in edit mode when either the reference or the sales person label has
        // text, and both current values are passed along.
        binding.llAddReference.setOnClickListener {
            AddReferenceActivity.showScreen(
                resultLauncher,
                this,
                !(binding.cardQuotationReference.labelReference.text.isNullOrEmpty() && binding.cardQuotationReference.labelSalesPersonName.text.isNullOrEmpty()),
                binding.cardQuotationReference.labelReference.text.toString(),
                binding.cardQuotationReference.labelSalesPersonName.text.toString()
            )
        }

        // Removing the reference clears both labels and sets both view model names to null, the
        // same as handleQuotationReferenceData does for two empty values.
        binding.cardQuotationReference.imgRemoveSubject.setOnClickListener {
            binding.cardQuotationReference.container.gone()
            binding.cardQuotationReference.labelReference.text = ""
            binding.cardQuotationReference.labelSalesPersonName.text = ""
            makeQuotationViewModel.referenceName = null
            makeQuotationViewModel.salesPersonName = null
        }

        binding.cardQuotationReference.container.setOnClickListener {
            AddReferenceActivity.showScreen(resultLauncher, this, true, binding.cardQuotationReference.labelReference.text.toString(), binding.cardQuotationReference.labelSalesPersonName.text.toString())
        }


        // The row opens the fields screen in add mode and the card opens it in edit mode. Both
        // pass the current list, which may be null.
        binding.llAddAdditionFields.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this, false, makeQuotationViewModel.additionFieldsList
            )
        }

        binding.cardAdditionFields.container.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this,
                true,
                makeQuotationViewModel.additionFieldsList
            )
        }

        // A null list hides the card, and showAmountDue then drops the fields' amounts and tax
        // from the total.
        binding.cardAdditionFields.imgRemoveAdditionFields.setOnClickListener {
            makeQuotationViewModel.additionFieldsList = null
            handleQuotationAdditionFields()
        }


        // The listener is attached after show, the same order as the currency picker.
        // LumpsumAmountPickerListener wraps this activity so the chosen amount can reach it.
        binding.llAddLumpsumAmount.setOnClickListener {
            LumpsumAmountBottomSheet().apply {
                show(supportFragmentManager, "")
                pickerListener(LumpsumAmountPickerListener(this@MakeQuotationActivity))
            }
        }

        binding.cardLumpsumAmount.container.setOnClickListener { binding.llAddLumpsumAmount.performClick() }

        // Removal goes through clearLumpsumAmount, which resets every lumpsum field and returns
        // the total to product mode.
        binding.cardLumpsumAmount.imgRemoveLumpsumAmount.setOnClickListener {
            clearLumpsumAmount()
        }


        // The price-display toggle and the additional-fields toggle below use the same row and
        // checkbox pattern as rounding, but they only set flags and do not change the total.
        binding.llShouldDisplayProductPrice.setOnClickListener {
            if (binding.cbDisplayProductPrice.isChecked) {
                makeQuotationViewModel.shouldDisplayProductPrice = false
                binding.cbDisplayProductPrice.isChecked = false
            } else {
                makeQuotationViewModel.shouldDisplayProductPrice = true
                binding.cbDisplayProductPrice.isChecked = true
            }
        }

        binding.cbDisplayProductPrice.setOnClickListener { makeQuotationViewModel.shouldDisplayProductPrice = binding.cbDisplayProductPrice.isChecked }

        binding.llShouldDisplayAdditionalProductFields.setOnClickListener {
            if (binding.cbShouldDisplayAdditionalProductFields.isChecked) {
                makeQuotationViewModel.shouldDisplayProductAdditionalFields = false
                binding.cbShouldDisplayAdditionalProductFields.isChecked = false
            } else {
                makeQuotationViewModel.shouldDisplayProductAdditionalFields = true
                binding.cbShouldDisplayAdditionalProductFields.isChecked = true
            }
        }

        binding.cbShouldDisplayAdditionalProductFields.setOnClickListener { makeQuotationViewModel.shouldDisplayProductAdditionalFields = binding.cbShouldDisplayAdditionalProductFields.isChecked }
    }




    /**
     * Draws the lumpsum card and computes the amount due from lumpsumProduct instead of the
     * product list. An amount of 0 or null clears lumpsum mode instead. Pass false for
     * shouldCallDiscountFunc when calling from the discount helpers. handleLumpsumAmountDiscountUI
     * leads back into this method, and false ends that loop.
     */
    private fun handleLumpsumAmountUI(shouldCallDiscountFunc: Boolean = true) {
        binding.apply {
            // The adapter is switched into lumpsum mode before the card is filled, so the product
            // rows show in the state that matches the lumpsum total.
            if ((makeQuotationViewModel.lumpsumAmount ?: 0.0) > 0) {
                selectedProductListAdapter?.updateLumpsum(true)
                cardLumpsumAmount.labelLumpsumAmountValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.lumpsumAmount,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )

                // The tax label shows the rate without a currency sign, formatted for the selected
                // locale, for example "<tax label> (18%):".
                if (QuotationUtils.isPerItemTaxApplied()) {
                    cardLumpsumAmount.labelLumpsumTax.text =
                        "${QuotationUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.lumpsumTaxPercentage,
                            bCurrencySign = false,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )}%):"

                    // The tax base is the lumpsum minus its own discount, computed by the same
                    // per-item helper used for products. Example: 1000 less a discount of 100
                    // gives a base of 900 for calculateProductPerItemTax.
                    val calculateAmount = (makeQuotationViewModel.lumpsumAmount ?: 0.0) -
                            QuotationUtils.calculateProductPerItemDiscount(
                                discountType = makeQuotationViewModel.lumpsumDiscountType,
                                subTotal = makeQuotationViewModel.lumpsumAmount ?: 0.0,
                                discountInPer = makeQuotationViewModel.lumpsumDiscountInPercentage
                                    ?: 0.0F,
                                discountAmount = makeQuotationViewModel.lumpsumDiscountInAmount ?: 0.0
                            )

                    val taxAmount = QuotationUtils.calculateProductPerItemTax(
                        taxInPer = makeQuotationViewModel.lumpsumTaxPercentage ?: 0.0F,
                        subTotalAmount = calculateAmount
                    )
                    cardLumpsumAmount.labelLumpsumTaxAmount.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(taxAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                    cardLumpsumAmount.llLumpsumTax.visible()
                } else {
                    cardLumpsumAmount.llLumpsumTax.gone()
                }

                // The discount line appears in per-item discount mode, or in per-item-tax with
                // on-total-discount mode, when the discount is above 0. Otherwise it is hidden
                // only in on-total discount mode, and in any other mode it keeps its previous
                // visibility.
                if ((QuotationUtils.isPerItemDiscountApplied() || QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied()) && (makeQuotationViewModel.lumpsumDiscountInAmount ?: 0.0) > 0
                ) {
                    cardLumpsumAmount.labelLumpsumDiscountAmount.text =
                        "-${CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.lumpsumDiscountInAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )}"

                    cardLumpsumAmount.llLumpsumDiscount.visible()
                } else {
                    if (QuotationUtils.isOnTotalDiscountApplied()) {
                        cardLumpsumAmount.llLumpsumDiscount.gone()

                    }
                }

                cardLumpsumAmount.container.visible()

                // Amount due is recomputed from the lumpsum product, on-total discount/tax and other charges
                val totalAmount =
                    QuotationUtils.selectedProductSubTotal(makeQuotationViewModel.lumpsumProduct) - QuotationUtils.discountPerItem(
                        makeQuotationViewModel.lumpsumProduct
                    )
                val totalTaxPerItem =
                    QuotationUtils.taxPerItem(makeQuotationViewModel.lumpsumProduct)

                // The on-total discount is computed on the lumpsum after its per-item discount and
                // before any tax is added, the same order showAmountDue uses for products.
                val totalDiscountOnTotal = QuotationUtils.discountOnTotal(
                    totalAmount = totalAmount,
                    selectedDiscountType = makeQuotationViewModel.selectedDiscountType,
                    totalDiscountInPer = makeQuotationViewModel.totalDiscountInPer,
                    totalDiscountAmount = makeQuotationViewModel.totalDiscountAmount
                )

                // On-total tax is charged on the amount plus per-item tax minus the on-total
                // discount. Example: 900 + 0 − 90 gives 810 as the base passed to taxOnTotal.
                val totalTaxOnTotal =
                    QuotationUtils.taxOnTotal((totalAmount + totalTaxPerItem) - totalDiscountOnTotal)


                // Only the first and third components are used, the fields' amount and their tax.
                // The percentage component is ignored here.
                val (additionFieldsAmountDue, _, additionFieldsTaxAmount) =
                    QuotationUtils.calculateAdditionFieldsValues(makeQuotationViewModel.additionFieldsList)
                // Example: with totalAmount 900, no per-item tax, a taxOnTotal result of 81, an
                // on-total discount of 90, other charges of 50 with 9 tax, and no fields, the
                // amount due is 900 + 81 − 90 + 59 = 950.
                val amountDue =
                    (totalAmount + totalTaxPerItem + totalTaxOnTotal - totalDiscountOnTotal) + (makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount) + additionFieldsAmountDue

                // getRoundOffAmount supplies the figure that is displayed, and roundOffAmount
                // stores the amount due minus that figure. For example, if 950.4 rounds to 950,
                // the stored difference is 0.4. Without rounding, the stored difference is reset
                // to 0.
                if (makeQuotationViewModel.shouldRoundOffAmount) {
                    val unRoundAmount = QuotationUtils.getRoundOffAmount(amountDue)
                    makeQuotationViewModel.roundOffAmount = amountDue - unRoundAmount
                    tvQuotationAmountDue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(unRoundAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                } else {
                    makeQuotationViewModel.roundOffAmount = 0.0
                    tvQuotationAmountDue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(amountDue,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                }

                // The fields' tax is added to the on-total part, and handleTotalTaxUI adds the
                // other-charge tax to both parts itself.
                handleTotalTaxUI(
                    totalTaxPerItem,
                    totalTaxOnTotal + additionFieldsTaxAmount
                )

                // Redraws the discount card for the lumpsum. Calls from the discount helpers pass
                // false so they do not loop back.
                if (shouldCallDiscountFunc) {
                    handleLumpsumAmountDiscountUI()
                }
            } else {
                // Also reached when the picker returns 0, so entering 0 has the same effect as
                // removing the lumpsum.
                clearLumpsumAmount()
            }
        }
    }

    /**
     * Resets every lumpsum field to zero and percentage type, empties lumpsumProduct and takes the
     * adapter out of lumpsum mode. With the amount now 0, the closing showAmountDue takes the
     * product path and does not come back here.
     */
    private fun clearLumpsumAmount() {
        binding.apply {
            cardLumpsumAmount.container.gone()
            makeQuotationViewModel.lumpsumAmount = 0.0
            makeQuotationViewModel.lumpsumDiscountInPercentage = 0.0F
            makeQuotationViewModel.lumpsumDiscountInAmount = 0.0
            makeQuotationViewModel.lumpsumDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            makeQuotationViewModel.lumpsumTaxPercentage = 0.0F
            makeQuotationViewModel.lumpsumTaxAmount = 0.0
            makeQuotationViewModel.lumpsumProduct.clear()
            selectedProductListAdapter?.updateLumpsum(false)

            showAmountDue()
        }
    }

    /**
     * Passes the id of the passed quotation, or null when there is none, and the
     * createUpdateQuotationResult observer reacts to the outcome.
     */
    fun handleGenerateQuotation() {

        makeQuotationViewModel.createUpdateQuotation(updateQuotationInfo?.id)
    }

    /**
     * While loading, the button text is blanked and a progress bar shown in its place. The
     * restored label depends only on isForUpdate.
     */
    private fun showGenerateQuotationButtonLoader(isShowLoader: Boolean) {
        binding.apply {
            if (isShowLoader) {
                llQuotationGenerateQuotation.text = ""
                pbGenerateQuotationButton.visible()
            } else {
                llQuotationGenerateQuotation.text =
                    if (makeQuotationViewModel.isForUpdate) getString(R.string.make_quotation_update_quotation_button) else getString(
                        R.string.make_quotation_generate_quotation_button
                    )
                pbGenerateQuotationButton.gone()
            }
        }
    }

    /**
     * Checks in order and reports only the first failure: a customer must exist with a non-zero
     * id, and at least one product must be selected. A lumpsum amount on its own does not pass the
     * product check.
     */
    private fun validate(): Boolean {

        if (makeQuotationViewModel.selectedCustomer == null || makeQuotationViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(binding.rootView, "Please add customer", null, true, 75.0F)
            return false
        }

        if (makeQuotationViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(binding.rootView, "Please add product", null, true, 75.0F)
            return false
        }

        return true
    }

    /**
     * Builds both list adapters. The product adapter starts with the view model's current locale,
     * and its callbacks locate an item by identity so its index can be edited or removed.
     */
    private fun setupRecyclerView() {
        selectedProductListAdapter =
            SelectedProductListAdapter(
                productList = arrayListOf(),
                selectedCurrencyLocale = makeQuotationViewModel.selectedCurrencyLocale,
                clickListener = object : SelectedProductListAdapter.SelectedProductListener {
                    // The edited product returns through PRODUCT_REQUEST_CODE with this position
                    // as EXTRA_PRODUCT_INDEX, which the launcher uses to replace that slot.
                    override fun onItemClick(product: ProductEntity) {
                        AddQuotationProductActivity.showScreen(
                            launcher = resultLauncher,
                            context = this@MakeQuotationActivity,
                            isForUpdate = true,
                            productInfo = product,
                            layoutPosition = getProductPosition(
                                makeQuotationViewModel.selectedProductList,
                                product
                            )
                        )
                    }

                    // Deleting looks the item up by identity and removes that exact index, so two
                    // equal-looking entries are told apart. Totals and discounts are then
                    // recomputed.
                    override fun onDeleteItemClick(product: ProductEntity) {
                        if (makeQuotationViewModel.selectedProductList.isNotEmpty()) {
                            val position =
                                getProductPosition(
                                    makeQuotationViewModel.selectedProductList,
                                    product
                                )
                            if (position != -1) {
                                makeQuotationViewModel.selectedProductList.removeAt(position)
                                selectedProductListAdapter?.updateList(
                                    makeQuotationViewModel.selectedProductList
                                )

                                showAmountDue()
                                handleDiscountUI()
                            }
                        }
                    }

                    // Editing goes through onItemClick, and this callback has no effect.
                    override fun onUpdateClick(product: ProductEntity) {

                    }
                })

        binding.rvQuotationProduct.adapter = selectedProductListAdapter

        // The terms list is read-only apart from deletion, which is offered only to users with
        // terms access.
        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = arrayListOf(),
            shouldShowSelection = false,
            shouldShowDeleteOption = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdminUser = sessionManager.isAdmin(),
            clickListener = object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                // Removal uses remove(term), which drops the first element equal to the reported
                // term, then refreshes the adapter.
                override fun onDeleteClick(term: TermsEntity) {
                    if (makeQuotationViewModel.selectedTermList.isNotEmpty() && makeQuotationViewModel.selectedTermList.contains(
                            term
                        )
                    ) {
                        makeQuotationViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeQuotationViewModel.selectedTermList)
                    }
                }

                override fun onUpdateClick(term: TermsEntity) {

                }
            }
        )

        binding.rvQuotationTerms.adapter = selectedTermAdapter
    }




    /**
     * Handles every sub-screen result in one callback, choosing a branch by the REQUEST_CODE
     * extra. Results without an OK code or without data are only logged. Request codes that match
     * no branch are ignored.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                // Determine the requestCode from the Intent's extras
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")

                // Bundle.getInt returns 0 for a missing key, so requestCode is null only when the
                // result carries no data or no extras.
                if (requestCode == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }

                // Cancelled or data-less results change nothing except a log line.
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        // Selected customer
                        Constants.CUSTOMER_REQUEST_CODE ->
                            result.data?.let {
                                // The customer arrives as a Serializable extra.
                                // handleCustomerInfoUI stores it in the view model and refreshes
                                // the card, and a null customer changes nothing.
                                val customer =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                            CustomerEntity::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                                    }
                                customer?.let { cust ->
                                    handleCustomerInfoUI(cust)
                                }
                            }

                        // Added or updated product
                        Constants.PRODUCT_REQUEST_CODE -> {
                            // EXTRA_PRODUCT_INDEX is read as a serializable boxed Integer rather
                            // than an int extra, on both the typed and untyped paths.
                            val product = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                                }
                            }
                            val index = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                                }
                            }

                            // The update flag from the product screen decides whether the product
                            // replaces a slot or is appended as a new line.
                            product?.let { prod ->
                                val isForUpdate =
                                    result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false
                                if (isForUpdate) {
                                    // The slot is replaced only when the index is within 0 until
                                    // size. An out-of-range index drops the result, but the totals
                                    // are still recomputed below.
                                    if (
                                        index != null &&
                                        index != -1 &&
                                        makeQuotationViewModel.selectedProductList.isNotEmpty() &&
                                        index >= 0 &&
                                        index < makeQuotationViewModel.selectedProductList.size
                                    ) {
                                        makeQuotationViewModel
                                            .selectedProductList[index] = prod
                                        selectedProductListAdapter?.updateList(
                                            makeQuotationViewModel.selectedProductList
                                        )
                                    }
                                } else {
                                    makeQuotationViewModel.selectedProductList.add(prod)
                                    selectedProductListAdapter?.updateList(
                                        makeQuotationViewModel.selectedProductList
                                    )
                                }

                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        // Selected terms
                        Constants.TERMS_REQUEST_CODE -> {
                            // The current selection is cleared first, then replaced wholesale by
                            // the returned list. The cast assumes every element is a TermsEntity.
                            makeQuotationViewModel.selectedTermList.clear()

                            val terms = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_TERMS",
                                        ArrayList::class.java
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<*>
                                }
                            }
                            // Assigning a new list object replaces the one passed to
                            // TermsListActivity, and the adapter then gets this new list.
                            terms?.let { selctedTermList ->
                                makeQuotationViewModel.selectedTermList = selctedTermList as ArrayList<TermsEntity>
                                selectedTermAdapter?.updateList(
                                    makeQuotationViewModel.selectedTermList
                                )
                            }
                        }

                        // Quotation subject
                        Constants.SUBJECT_REQUEST_CODE -> {
                            // A null or empty subject hides the card and stores an empty string,
                            // through handleQuotationSubjectData.
                            val quoteSubject =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT",
                                            String::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT") as? String
                                    }
                                }
                            handleQuotationSubjectData(quoteSubject)
                        }

                        // Additional quotation fields
                        Constants.ADDITION_FIELDS_REQUEST_CODE -> {
                            // A missing list becomes null, which hides the fields card. The cast
                            // assumes the elements are AdditionalFormFields, and
                            // handleQuotationAdditionFields then recomputes the total.
                            makeQuotationViewModel.additionFieldsList =
                                (result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST",
                                            ArrayList::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as?
                                            ArrayList<*>
                                    }
                                }) as ArrayList<AdditionalFormFields>?
                            handleQuotationAdditionFields()
                        }

                        // Reference and sales person names
                        Constants.REFERENCE_REQUEST_CODE -> {
                            // Either name may come back null, and handleQuotationReferenceData
                            // hides the card only when both are empty.
                            val referenceName =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_REFERENCE_NAME",
                                            String::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_REFERENCE_NAME") as? String
                                    }
                                }

                            val salesPersonName =
                                result.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME",
                                            String::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SALES_PERSON_NAME") as? String
                                    }
                                }
                            handleQuotationReferenceData(referenceName, salesPersonName)
                        }
                    }
                } else {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }

    /**
     * A subject with text shows the card and stores the subject. Null or empty hides the card and
     * stores an empty string, never null.
     */
    private fun handleQuotationSubjectData(subject: String?) {
        if (!subject.isNullOrEmpty()) {
            binding.cardQuotationSubject.container.visible()
            binding.cardQuotationSubject.labelSubject.text = subject
            makeQuotationViewModel.quotationSubject = subject
        } else {
            binding.cardQuotationSubject.container.gone()
            makeQuotationViewModel.quotationSubject = ""
        }
    }

    /**
     * Both names empty hides the card and nulls both values. Otherwise each part is shown and
     * stored only when its setting allows it, and a disallowed part leaves its view model value
     * unchanged. Example: reference "A" with no sales person, both allowed, shows both rows, with
     * the sales person text null.
     */
    private fun handleQuotationReferenceData(referenceName: String?, salesPersonName: String?) {
        if (referenceName.isNullOrEmpty() && salesPersonName.isNullOrEmpty()) {
            binding.cardQuotationReference.container.gone()
            makeQuotationViewModel.referenceName = null
            makeQuotationViewModel.salesPersonName = null
        } else {
            binding.cardQuotationReference.container.visible()

            // The reference row and the sales person row below are checked separately, so the card
            // can show just one of them.
            if (AppSettingsUtils.shouldDisplayReferenceName()) {
                binding.cardQuotationReference.llReference.visible()
                binding.cardQuotationReference.labelReference.text = referenceName
                makeQuotationViewModel.referenceName = referenceName
            } else {
                binding.cardQuotationReference.llReference.gone()
            }

            if (AppSettingsUtils.shouldDisplaySalesPersonName()) {
                binding.cardQuotationReference.llSalesperson.visible()
                binding.cardQuotationReference.labelSalesPersonName.text =
                    salesPersonName
                makeQuotationViewModel.salesPersonName = salesPersonName
            } else {
                binding.cardQuotationReference.llSalesperson.gone()
            }
        }
    }

    /**
     * Shows the fields card for any non-null list, even an empty one, then recomputes the total so
     * the fields' amounts and tax are counted or dropped.
     */
    private fun handleQuotationAdditionFields() {
        // The not-null assertion below relies on this check, because the value is a mutable view
        // model property rather than a smart-castable local.
        if (makeQuotationViewModel.additionFieldsList != null) {
            binding.cardAdditionFields.container.visible()

            additionalFieldsListAdapter.updateList(
                makeQuotationViewModel.additionFieldsList!!
            )
        } else {
            binding.cardAdditionFields.container.gone()

            additionalFieldsListAdapter.updateList(arrayListOf())
        }

        showAmountDue()
    }

    /**
     * Called after a language or currency is picked or restored. The selected currency's code is
     * read as a BCP 47 language tag to build the number locale. The chosen labels are shown, the
     * product adapter is re-localised, and the total recomputed.
     */
    internal fun handleSelectedCurrencyLanguageInfoUI() {
        // Use the selected currency's locale, or the app locale when none is selected
        if (makeQuotationViewModel.selectedCurrency != null) {
            // Locale.forLanguageTag treats the stored code as a language tag, so the currency
            // codes in settings must be tags such as a language with a region.
            makeQuotationViewModel.selectedCurrencyLocale =
                Locale.forLanguageTag(makeQuotationViewModel.selectedCurrency!!.code)
        } else {
            makeQuotationViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        // Each row shows only when its selection exists, and the container below is hidden only
        // when neither selection exists.
        makeQuotationViewModel.selectedCurrency?.let {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text = it.label
        } ?: binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()

        makeQuotationViewModel.selectedLanguage?.let {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text = it.label
        } ?: binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()

        if (makeQuotationViewModel.selectedCurrency == null &&
            makeQuotationViewModel.selectedLanguage == null
        ) {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        }

        // Pass the new locale to the product list adapter
        selectedProductListAdapter?.updateLocale(makeQuotationViewModel.selectedCurrencyLocale)

        // The total is recomputed because every amount text is formatted with
        // selectedCurrencyLocale.
        showAmountDue()

        // The other-charges card is redrawn only when a charge exists, so its amounts pick up the
        // new locale formatting.
        if (makeQuotationViewModel.otherChargesAmount > 0) {
            showOtherChargesCard()
        }
    }


    /**
     * A null customer changes nothing. Otherwise the customer is stored and the card is filled.
     * Name and company go on two lines, or a single line shows whichever one exists. When both are
     * empty, the labels keep their previous text.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        customer?.apply {
            makeQuotationViewModel.selectedCustomer = this
            // In the company-only case the company name is shown in labelCustomerName and
            // labelCompanyName is hidden, so one text line is always the top one.
            if (!name.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCompanyName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text =
                    name?.titlecaseFirstCharIfItIsLowercase()
                binding.cardQuotationCustomerDetail.labelCompanyName.text =
                    companyName?.titlecaseFirstCharIfItIsLowercase()
            } else if (!name.isNullOrEmpty() && companyName.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelCompanyName.gone()
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text =
                    name?.titlecaseFirstCharIfItIsLowercase()
            } else if (name.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelCompanyName.gone()
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text =
                    companyName?.titlecaseFirstCharIfItIsLowercase()
            }

            // The phone line shows only when a number exists, and the update-mode margin further
            // down also depends on this value.
            if (!this.phoneNumber.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelContactNumber.visible()
                binding.cardQuotationCustomerDetail.labelContactNumber.text = this.phoneNumber
            } else {
                binding.cardQuotationCustomerDetail.labelContactNumber.gone()
            }
            binding.cardQuotationCustomerDetail.imgRemoveCustomer.visible()
            // In update mode the remove and add icons are hidden, and with a phone number the name
            // label gets a 7 dp top margin.
            if (makeQuotationViewModel.isForUpdate) {
                binding.cardQuotationCustomerDetail.imgRemoveCustomer.gone()
                binding.ivQuotationAddCustomer.gone()
                if (!this.phoneNumber.isNullOrEmpty()) {
                    binding.cardQuotationCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        this.setMargins(0, 7f.dp2px, 0, 0)
                    }
                }
            }
            binding.cardQuotationCustomerDetail.container.visible()
            // The edit icon is hidden whatever the customer data is.
            binding.cardQuotationCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * Sets the date label, the view model's formatted date and the timestamp to the current time.
     * Only Date().time feeds the output.
     */
    private fun getQuotationDate() {
        val calendar = Calendar.getInstance()
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Each call to Date() reads the clock again, so the label, the stored text and the
        // timestamp come from separate readings of the current time.
        binding.tvQuotationDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeQuotationViewModel.quotationDate = DateTimeUtils.formatWithPattern(Date().time)
        setQuotationDateTimeStamp(Date().time)
    }

    /**
     * The only place that writes quotationDateTimeStamp. It is called by the picker, by the update
     * restore and by getQuotationDate.
     */
    private fun setQuotationDateTimeStamp(timestamp: Long) {
        makeQuotationViewModel.quotationDateTimeStamp = timestamp
    }

    /**
     * Recomputes and shows the amount due, and called after nearly every change. It has three
     * paths: lumpsum mode delegates to handleLumpsumAmountUI; with products it uses the full
     * product calculation; without products the total is other charges plus fields. Each path also
     * updates roundOffAmount and the tax row.
     */
    @SuppressLint("SetTextI18n")
    fun showAmountDue() {
        // Lumpsum mode needs both the setting and a positive amount. A zero amount falls through
        // to the product calculation even if the setting is on.
        if (QuotationUtils.isLumpsumAmountEnabled() && (makeQuotationViewModel.lumpsumAmount ?: 0.0) > 0.0) {
            handleLumpsumAmountUI()
        } else {
            // The fields' amounts and tax are computed once and used by both the product path and
            // the no-product path.
            val (additionFieldsAmountDue, additionFieldsPercentage, additionFieldsTaxAmount) =
                QuotationUtils.calculateAdditionFieldsValues(makeQuotationViewModel.additionFieldsList)
            // Whenever there is something to total, the round-off row is shown and the fields row
            // gets a 12 dp top margin.
            if (makeQuotationViewModel.selectedProductList.isNotEmpty()) {
                binding.llQuotationRoundOffAmount.visible()
                binding.llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.dp2px, 0, 0)
                }
                // And Discount
                var amountDueWithDiscount = QuotationUtils.selectedProductSubTotal(
                    makeQuotationViewModel.selectedProductList
                ) - QuotationUtils.discountPerItem(
                    makeQuotationViewModel.selectedProductList
                )
                // And Tax
                val taxPerItem = QuotationUtils.taxPerItem(makeQuotationViewModel.selectedProductList)
                // The on-total discount is computed on the subtotal after per-item discounts and
                // before any tax is added. Example: a 1000 subtotal with 100 of item discounts
                // gives 900 as its base.
                val totalDiscountAmount =
                    QuotationUtils.discountOnTotal(
                        amountDueWithDiscount,
                        makeQuotationViewModel.selectedDiscountType,
                        makeQuotationViewModel.totalDiscountInPer,
                        makeQuotationViewModel.totalDiscountAmount
                    )
                // Per-item tax is added before on-total tax is computed, so on-total tax is
                // charged on top of item tax.
                amountDueWithDiscount += taxPerItem
                // Continuing the example: with 0 item tax and a 90 discount, the base is 900 − 90
                // = 810. If taxOnTotal returns 145.8, the amount due becomes 900 + 145.8 − 90 =
                // 955.8 before charges and fields.
                val taxOnTotal =
                    QuotationUtils.taxOnTotal(amountDueWithDiscount - totalDiscountAmount)
                amountDueWithDiscount += taxOnTotal
                amountDueWithDiscount -= totalDiscountAmount
                // And OtherCharges + TaxOtherCharges
                amountDueWithDiscount += makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount
                // And Addition Fields Amount
                amountDueWithDiscount += additionFieldsAmountDue
                // Set Amount Due
                if (makeQuotationViewModel.shouldRoundOffAmount) {
                    // The rounded figure is shown, and roundOffAmount keeps the exact total minus
                    // the rounded figure; its sign shows whether the total went down or up.
                    val roundOffAmount = QuotationUtils.getRoundOffAmount(amountDueWithDiscount)
                    makeQuotationViewModel.roundOffAmount = amountDueWithDiscount - roundOffAmount
                    binding.tvQuotationAmountDue.text =
                        "${CurrencyUtils.numberToCurrencyStringWithFraction(
                            roundOffAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )}"
                } else {
                    makeQuotationViewModel.roundOffAmount = 0.0
                    binding.tvQuotationAmountDue.text = "${CurrencyUtils.numberToCurrencyStringWithFraction(
                        amountDueWithDiscount,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )}"
                }
                // The fields' tax is passed with the on-total part, while handleTotalTaxUI adds
                // the other-charge tax itself.
                handleTotalTaxUI(taxPerItem, (taxOnTotal + additionFieldsTaxAmount))
            } else {
                // Without products, on-total and per-item amounts do not apply, so the total is
                // only other charges, their tax, and the fields' amounts.
                var otherChargesWithTaxAmount = 0.0
                // And OtherCharges + TaxOtherCharges
                otherChargesWithTaxAmount += makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount
                // And Addition Fields Amount
                otherChargesWithTaxAmount += additionFieldsAmountDue
                // Set Amount Due
                if (otherChargesWithTaxAmount > 0.0) {
                    // A positive total keeps rounding available. With nothing to total, rounding
                    // is switched off and its row hidden.
                    binding.llQuotationRoundOffAmount.visible()
                    binding.llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 12f.dp2px, 0, 0)
                    }
                    if (makeQuotationViewModel.shouldRoundOffAmount) {
                        val roundOffAmount =
                            QuotationUtils.getRoundOffAmount(otherChargesWithTaxAmount)
                        makeQuotationViewModel.roundOffAmount =
                            otherChargesWithTaxAmount - roundOffAmount
                        binding.tvQuotationAmountDue.text =
                            "${CurrencyUtils.numberToCurrencyStringWithFraction(
                                roundOffAmount,
                                locale = makeQuotationViewModel.selectedCurrencyLocale
                            )}"
                    } else {
                        makeQuotationViewModel.roundOffAmount = 0.0
                        binding.tvQuotationAmountDue.text =
                            "${CurrencyUtils.numberToCurrencyStringWithFraction(
                                otherChargesWithTaxAmount,
                                locale = makeQuotationViewModel.selectedCurrencyLocale
                            )}"
                    }
                } else {
                    // Turning rounding off here means adding a charge later starts with rounding
                    // unchecked, even if the user had checked it before.
                    makeQuotationViewModel.shouldRoundOffAmount = false
                    binding.cbRoundOffAmount.isChecked = false
                    binding.llQuotationRoundOffAmount.gone()
                    binding.llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                    makeQuotationViewModel.roundOffAmount = 0.0
                    binding.tvQuotationAmountDue.text = "${CurrencyUtils.numberToCurrencyStringWithFraction(
                        otherChargesWithTaxAmount,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )}"
                }
                // No products means no per-item tax, so only the fields' tax goes to the on-total
                // part.
                handleTotalTaxUI(0.0, (additionFieldsTaxAmount + 0.0))
            }
        }
    }


    /**
     * Fills the total-tax row for the active tax mode. The other-charge tax is added to both
     * incoming values, but only one is shown. When no mode matches, the row keeps its previous
     * state.
     */
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        val taxPerItemValue = taxPerItem + makeQuotationViewModel.otherChargesTaxInAmount
        val taxOnTotalValue = taxOnTotal + makeQuotationViewModel.otherChargesTaxInAmount
        // No-tax mode is checked first and per-item mode before on-total mode, so when more than
        // one check is true, the earlier one wins.
        when {
            isNoTaxApplied() -> binding.llTotalTax.gone()
            // Per-item mode shows the summed tax under "Total <label>". Example: 120 of item tax
            // plus 9 of other-charge tax shows 129.
            isPerItemTaxApplied() -> {
                binding.llTotalTax.visible()
                val taxLabel = QuotationUtils.getTaxLabel()
                binding.labelTaxOnTotalHeader.text = buildString {
                    append("Total ")
                    append(taxLabel)
                }
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxPerItemValue,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )
            }

            // On-total mode adds the configured rate to the header, formatted without a currency
            // sign, for example "Total <label>(18%)".
            isOnTotalTaxApplied() -> {
                binding.llTotalTax.visible()
                val taxLabel = QuotationUtils.getTaxLabel()
                val taxRateOnTotalTax = QuotationUtils.getTaxRateOnTotalTax()
                binding.labelTaxOnTotalHeader.text = buildString {
                    append("Total ")
                    append(taxLabel)
                    append("(")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            taxRateOnTotalTax,
                            false,
                            makeQuotationViewModel.selectedCurrencyLocale
                        )
                    )
                    append("%)")
                }
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxOnTotalValue,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )
            }
        }
    }

    /**
    * This function calculates and updates the lumpsum amount discount on the UI based on the
    * selected discount type. It applies the discount to the total amount of lumpsum products.
    */
    private fun handleLumpsumAmountDiscountUI() {
        if (isOnTotalDiscountApplied()) {
            // In percentage type the discount is computed on the lumpsum product's subtotal minus
            // its own discount. The label prints the raw Float, so 10 shows as "Total discount
            // (10.0 %)".
            if (makeQuotationViewModel.selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val totalAmount =
                    selectedProductSubTotal(makeQuotationViewModel.lumpsumProduct) - discountPerItem(
                        makeQuotationViewModel.lumpsumProduct
                    )
                val discountAmount = discountOnTotal(
                    totalAmount,
                    makeQuotationViewModel.selectedDiscountType,
                    makeQuotationViewModel.totalDiscountInPer,
                    makeQuotationViewModel.totalDiscountAmount
                )
                // The label uses plain string concatenation, so the percentage is not
                // locale-formatted here, unlike the flat-amount branch.
                binding.cardQuotationDiscount.labelDiscountLabel.text =
                    "Total discount (" + makeQuotationViewModel.totalDiscountInPer + " %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            discountAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the percentage discount type is applied. */
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeQuotationViewModel.totalDiscountInPer
                )
            } else {
                // In flat type the equivalent percentage is derived from the lumpsum amount.
                // Example: 50 off 1000 gives 5.0, which is written back into totalDiscountInPer.
                val totalExpense = makeQuotationViewModel.lumpsumAmount ?: 0.0
                // The division runs before the check below, and a zero base gives Infinity or NaN,
                // which the check then replaces with 0.
                val percentageValue = makeQuotationViewModel.totalDiscountAmount * 100 / totalExpense
                // Avoid dividing by zero
                val percentage = if (totalExpense != 0.0) {
                    percentageValue
                } else 0.0

                // Writing the derived percentage back means totalDiscountInPer is non-zero even in
                // flat type. handleQuotationDiscount checks the amount for flat type, so its add
                // or update decision does not depend on this value.
                makeQuotationViewModel.totalDiscountInPer = percentage.toFloat()
                binding.cardQuotationDiscount.labelDiscountLabel.text = if (totalExpense == 0.0) {
                    "Total discount"
                } else {
                    "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        percentage,
                        false,
                        makeQuotationViewModel.selectedCurrencyLocale
                    ) + " %)"
                }
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeQuotationViewModel.totalDiscountAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the flat amount discount type is applied.*/
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    percentage.toFloat()
                )
            }
        }
    }

    /**
    * This function handles the discounts based on the per-item tax's inclusion in the total
    * discount type and updates the discount amount for lumpsum products based on the selected
    * discount method (percentage or flat amount).
    */
    private fun handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // Acts only in per-item-tax with on-total-discount mode. The on-total percentage becomes
        // the lumpsum's own discount, so per-item tax is computed on the discounted lumpsum.
        if (isPerItemTaxAndOnTotalDiscountApplied()) {
            // Percentage type recomputes the amount from the lumpsum subtotal, using quantity 1
            // and the stored amount. Flat type passes 0 as the existing amount. Both then copy the
            // values into the first lumpsumProduct entry, if there is one.
            if (makeQuotationViewModel.lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                makeQuotationViewModel.lumpsumDiscountInPercentage =
                    discountPercentage
                val subTotal: Double = calculateSubTotal(
                    makeQuotationViewModel.lumpsumAmount, 1.0
                )
                makeQuotationViewModel.lumpsumDiscountInAmount =
                    calculateProductPerItemDiscount(
                        makeQuotationViewModel.lumpsumDiscountType,
                        subTotal,
                        makeQuotationViewModel.lumpsumDiscountInPercentage ?: 0f,
                        makeQuotationViewModel.lumpsumDiscountInAmount ?: 0.0
                    )

                // The first entry of lumpsumProduct is the one the total calculation reads, so it
                // must carry the same discount as the view model fields.
                makeQuotationViewModel.lumpsumProduct.getOrNull(0)?.discountPercentage =
                    makeQuotationViewModel.lumpsumDiscountInPercentage
                makeQuotationViewModel.lumpsumProduct.getOrNull(0)?.discountAmount =
                    makeQuotationViewModel.lumpsumDiscountInAmount

            } else if (makeQuotationViewModel.lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                // The percentage derived in the flat branch of handleLumpsumAmountDiscountUI
                // arrives here, so a flat on-total discount is still applied to the lumpsum as a
                // percentage.
                makeQuotationViewModel.lumpsumDiscountInPercentage =
                    discountPercentage
                val subTotal: Double = calculateSubTotal(
                    makeQuotationViewModel.lumpsumAmount, 1.0
                )

                makeQuotationViewModel.lumpsumDiscountInAmount =
                    calculateProductPerItemDiscount(
                        makeQuotationViewModel.lumpsumDiscountType,
                        subTotal,
                        makeQuotationViewModel.lumpsumDiscountInPercentage ?: 0f,
                        0.0
                    )
                makeQuotationViewModel.lumpsumProduct.getOrNull(0)?.discountPercentage =
                    makeQuotationViewModel.lumpsumDiscountInPercentage
                makeQuotationViewModel.lumpsumProduct.getOrNull(0)?.discountAmount =
                    makeQuotationViewModel.lumpsumDiscountInAmount
            }
            // Passing false redraws the card and total without calling
            // handleLumpsumAmountDiscountUI again, which would otherwise loop.
            handleLumpsumAmountUI(false)
        }
    }

    /**
    * This function calculates and updates the discount based on the discount type (percentage or flat amount).
    * It calculates the discount on the total and discounts applied per item.
    */
    private fun handleDiscountUI() {
        // Acts only in on-total discount mode. In percentage type the amount comes from
        // discountOnTotal on the discounted product subtotal. In flat type the percentage is
        // derived from the raw subtotal. Either way the percentage is pushed into products when
        // per-item tax mode needs it.
        if (isOnTotalDiscountApplied()) {
            if (makeQuotationViewModel.selectedDiscountType ==
                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            ) {
                // The base here is the subtotal minus per-item discounts, while the flat branch
                // below divides by the subtotal before those discounts.
                val productList = makeQuotationViewModel.selectedProductList
                val totalAmount =
                    selectedProductSubTotal(productList) - discountPerItem(productList)
                val discountAmount = discountOnTotal(
                    totalAmount,
                    makeQuotationViewModel.selectedDiscountType,
                    makeQuotationViewModel.totalDiscountInPer,
                    makeQuotationViewModel.totalDiscountAmount
                )
                // The label prints the Float through concatenation, for example "Total discount
                // (12.5 %)", without locale formatting.
                binding.cardQuotationDiscount.labelDiscountLabel.text =
                    "Total discount (" + makeQuotationViewModel.totalDiscountInPer + " %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            discountAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the percentage discount type is applied. */
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeQuotationViewModel.totalDiscountInPer
                )
            } else {
                // Example: a flat 100 on a 2000 subtotal gives 5.0 percent, stored in
                // totalDiscountInPer and passed on to the per-item helper.
                val subTotal = selectedProductSubTotal(makeQuotationViewModel.selectedProductList)
                // With an empty product list the subtotal may be 0, and the result of this
                // division is replaced by 0 on the next line.
                val percentage = makeQuotationViewModel.totalDiscountAmount * 100 / subTotal

                // Avoid dividing by zero
                val adjustedPercentage = if (subTotal != 0.0) percentage else 0.0
                // Stored so that per-item tax mode can spread a flat discount across products as a
                // percentage.
                makeQuotationViewModel.totalDiscountInPer = adjustedPercentage.toFloat()

                binding.cardQuotationDiscount.labelDiscountLabel.text = if (subTotal == 0.0) {
                    "Total discount"
                } else {
                    "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        adjustedPercentage,
                        false,
                        makeQuotationViewModel.selectedCurrencyLocale
                    ) + " %)"
                }
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeQuotationViewModel.totalDiscountAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the flat amount discount type is applied.*/
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    adjustedPercentage.toFloat()
                )
            }
            // Handle lumpsum amount
            if (isLumpsumAmountEnabled() && (makeQuotationViewModel.lumpsumAmount
                    ?: 0.0) > 0.0
            ) {
                /** Calculate the lumpsum amount UI */
                handleLumpsumAmountDiscountUI()
            }
        }
    }

    /**
    * This function adjusts discount for individual products based on the discount type and applies
    * it. It also recalculates totals and updates the UI accordingly.
    */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // Acts only in per-item-tax with on-total-discount mode. Every product gets the on-total
        // percentage as its own discount so tax is charged on discounted lines. Products of any
        // other discount type are left untouched. The adapter and the total are refreshed
        // afterwards.
        if (isPerItemTaxAndOnTotalDiscountApplied()) {
            for (productEntity: ProductEntity in makeQuotationViewModel.selectedProductList) {
                // Percentage products recompute their amount, passing their stored amount along.
                // Flat products pass 0 instead, so their new amount comes only from the percentage
                // and subtotal.
                if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    productEntity.discountPercentage =
                        discountPercentage
                    val subTotal: Double = calculateSubTotal(
                        productEntity.price, productEntity.quantity
                    )
                    productEntity.discountAmount = calculateProductPerItemDiscount(
                        productEntity.discountType,
                        subTotal,
                        productEntity.discountPercentage ?: 0f,
                        productEntity.discountAmount ?: 0.0
                    )
                } else if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    // A flat product also gets the shared percentage, so after this every product
                    // in the list uses the same rate.
                    productEntity.discountPercentage =
                        discountPercentage
                    val subTotal: Double = calculateSubTotal(
                        productEntity.price, productEntity.quantity
                    )
                    productEntity.discountAmount = calculateProductPerItemDiscount(
                        productEntity.discountType,
                        subTotal,
                        productEntity.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }
            // This calls showAmountDue, which in lumpsum mode can reach the lumpsum discount
            // helpers. Those end in handleLumpsumAmountUI(false), not back in handleDiscountUI.
            selectedProductListAdapter?.updateList(makeQuotationViewModel.selectedProductList)
            showAmountDue()
        }
    }


    /**
     * Opens the discount sheet unless one is already visible. A fresh sheet is built each time.
     * Its spinner adapter has percentage at position 0 and flat amount at position 1, then
     * handleQuotationDiscount prefills and wires the sheet.
     */
    private fun showQuotationDiscountSheet() {
        // A sheet that exists but is not visible, for example one already dismissed, does not
        // block a new one.
        if (quotationDiscountSheet != null && quotationDiscountSheet?.isVisible == true) {
            return
        }
        // onBind runs with the sheet's inflated binding, which is cast to the discount sheet's
        // binding class. Inside the lambda, binding is that parameter, not the activity's binding.
        quotationDiscountSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_quotation_discount,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, _, dialog ->
                binding as DialogSheetQuotationDiscountBinding
                val typesList: MutableList<String> = mutableListOf()
                typesList.add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
                typesList.add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    typesList
                )
                binding.spinnerDiscountType.adapter = discountTypeAdapter
                binding.spinnerDiscountType.setSelection(0, false)
                handleQuotationDiscount(binding, dialog)
            }
        ).apply {
            // show is called inside apply, after the field is assigned, so a second tap sees the
            // visible sheet and returns early.
            show(supportFragmentManager, "")
        }
    }

    /**
     * Prefills the sheet when a discount already exists and saves the entered value. The
     * percentage label in the spinner decides the type, text that does not parse becomes 0, and
     * the other value is zeroed. Empty input shows a snackbar in the sheet's window and keeps the
     * sheet open.
     */
    private fun handleQuotationDiscount(bind: DialogSheetQuotationDiscountBinding, dialog: Dialog?) {
        // A discount counts as existing when the field for its type is non-zero. A percentage of 0
        // or an amount of 0.0 opens the sheet in add mode.
        if ((
                (makeQuotationViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) &&
                    (makeQuotationViewModel.totalDiscountInPer != 0F)
            ) ||
            (
                (makeQuotationViewModel.selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type) &&
                    (makeQuotationViewModel.totalDiscountAmount != 0.0)
            )
        ) {
            bind.labelHeader.text = "Update Quotation Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeQuotationViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text = makeQuotationViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text = makeQuotationViewModel.totalDiscountAmount.toString().toEditable()
            }
        }
        // The spinner listener is attached after the prefill selection above, and it receives the
        // sheet binding together with this activity.
        bind.spinnerDiscountType.onItemSelectedListener = DiscountTypeSpinnerListener(bind, this)
        bind.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {
                // The type is chosen by comparing the selected item with the percentage label
                // string, so the spinner labels must match the string resources used in
                // showQuotationDiscountSheet.
                if (bind.spinnerDiscountType.selectedItem ==
                    getString(R.string.quotation_discount_sheet_discount_type_percentage)
                ) {
                    // Example: the text "12.5" becomes 12.5 percent, with the amount set to 0.0;
                    // text such as "abc" becomes 0.
                    makeQuotationViewModel.totalDiscountInPer = bind.inputDiscount.text.toString().toFloatOrNull() ?: 0F
                    makeQuotationViewModel.totalDiscountAmount = 0.0
                    makeQuotationViewModel.selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeQuotationViewModel.totalDiscountAmount = bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeQuotationViewModel.totalDiscountInPer = 0F
                    makeQuotationViewModel.selectedDiscountType = SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // Recomputed after handleDiscountUI so the total includes any per-item discounts
                // that the percentage has just changed.
                showAmountDue()
                binding.cardQuotationDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The snackbar is attached to the sheet's window so it shows above the sheet and
                // not behind it.
                quotationDiscountSheet?.dialog?.window?.decorView?.let { view ->
                    Snackbar.make(view, "Discount amount required", Snackbar.LENGTH_LONG)
                }?.show()
            }
        }
    }
    /**
     * Builds and shows the other-charges sheet only when none exists or the last one is not
     * visible. The sheet is prefilled from the view model, or from settings defaults when there is
     * no charge yet. Save validates the input, computes the tax, shows the card and dismisses the
     * sheet.
     */
    private fun showOtherChargeInfoSheet() {
        if (quotationOtherChargeInfoSheet == null || quotationOtherChargeInfoSheet?.isVisible == false) {
            quotationOtherChargeInfoSheet =
                BaseBottomSheet(
                    layoutRes = R.layout.dialog_sheet_quotation_other_charge_info,
                    normalTheme = R.style.BottomSheetStyle,
                    onBind = { _, viewBinding, _, _ ->
                        val bind = viewBinding as DialogSheetQuotationOtherChargeInfoBinding
                        bind.textInputOtherChargeTax.hint = QuotationUtils.getTaxLabel() + " (IN %)"
                        bind.inputOtherChargeLabel.text =
                            (makeQuotationViewModel.otherChargesLabel.ifEmpty { QuotationUtils.getOtherChargesLabel() }).toEditable()
                        if (makeQuotationViewModel.otherChargesAmount != 0.0) {
                            // With an existing charge, the amount, taxable flag and rate are
                            // prefilled. The rate is shown only when it is non-zero, so a taxable
                            // charge at 0 percent opens with an empty rate field.
                            bind.inputOtherChargeAmount.text = makeQuotationViewModel.otherChargesAmount.toString().toEditable()
                            bind.cbIsTaxable.isChecked = makeQuotationViewModel.isOtherChargesTaxable
                            if (bind.cbIsTaxable.isChecked) {
                                bind.textInputOtherChargeTax.visible()
                            }
                            if (makeQuotationViewModel.otherChargesTaxInPer != 0F) {
                                bind.inputOtherChargeTax.text = makeQuotationViewModel.otherChargesTaxInPer.toString().toEditable()
                            }
                        } else {
                            // For a new charge in on-total tax mode, the charge starts as taxable
                            // at the configured on-total rate.
                            if (QuotationUtils.isOnTotalTaxApplied()) {
                                bind.cbIsTaxable.isChecked = true
                                bind.inputOtherChargeTax.text = QuotationUtils.getTaxRateOnTotalTax().toString().toEditable()
                                bind.textInputOtherChargeTax.visible()
                            }
                        }
                        bind.cbIsTaxable.setOnClickListener {
                            // The rate field follows the checkbox, and tapping the row forwards to
                            // the checkbox so both toggle the same state.
                            if (bind.cbIsTaxable.isChecked) {
                                bind.textInputOtherChargeTax.visible()
                            } else {
                                bind.textInputOtherChargeTax.gone()
                            }
                        }
                        bind.llIsTaxable.setOnClickListener {
                            bind.cbIsTaxable.performClick()
                        }
                        bind.btnSave.setOnClickListener {
                            bind.inputOtherChargeAmount.dismissKeyboard()
                            // Text that does not parse becomes 0, so a non-numeric amount fails as
                            // a zero amount in validation.
                            if (isValidateOtherChargeAmount(
                                    bind.inputOtherChargeLabel.text.toString().trim(),
                                    bind.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0,
                                    bind.cbIsTaxable.isChecked,
                                    bind.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0F
                                )
                            ) {
                                makeQuotationViewModel.otherChargesLabel = bind.inputOtherChargeLabel.text.toString()
                                makeQuotationViewModel.otherChargesAmount = bind.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                                makeQuotationViewModel.isOtherChargesTaxable = bind.cbIsTaxable.isChecked
                                if (makeQuotationViewModel.isOtherChargesTaxable) {
                                    makeQuotationViewModel.otherChargesTaxInPer = bind.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0F
                                    // Tax is a flat rate × amount / 100. Example: 18 percent of
                                    // 500 gives 90, which showAmountDue then adds to the total.
                                    makeQuotationViewModel.otherChargesTaxInAmount =
                                        (makeQuotationViewModel.otherChargesTaxInPer * makeQuotationViewModel.otherChargesAmount) / 100
                                } else {
                                    makeQuotationViewModel.otherChargesTaxInPer = 0F
                                    makeQuotationViewModel.otherChargesTaxInAmount = 0.0
                                }
                                showOtherChargesCard()
                                quotationOtherChargeInfoSheet?.dismiss()
                            }
                        }
                    }
                )
            quotationOtherChargeInfoSheet?.show(supportFragmentManager, "")
        }
    }
    /**
     * Checks the other-charges input. The label must be non-empty and the amount non-zero, and a
     * taxable rate above 100 is refused. A rate of exactly 100 passes, and negative numbers are
     * not rejected. Messages appear in the sheet's window, lifted by the navigation bar height.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        // A failure here shows one message, and the empty-label message takes precedence over the
        // zero-amount message.
        return if ((inputOtherChargeLabel.isNotEmpty() && inputOtherChargeAmount != 0.0)) {
            // The rate limit applies only to taxable charges, so a non-taxable charge with any
            // rate text passes.
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {
                val message = "${QuotationUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}"
                quotationOtherChargeInfoSheet?.dialog?.window?.decorView?.let { view ->
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                }?.also { snackbar ->
                    snackbar.view.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
                }?.show()
                return false
            } else {
                return true
            }
        } else {
            // Lifting the snackbar by the navigation bar height keeps it from being drawn under
            // that bar at the bottom of the sheet.
            val message =
                if (inputOtherChargeLabel.isEmpty()) {
                    getString(R.string.quotation_other_charge_info_sheet_validate_label_message)
                } else {
                    getString(R.string.quotation_other_charge_info_sheet_validate_amount_message)
                }
            quotationOtherChargeInfoSheet?.dialog?.window?.decorView?.let { view ->
                Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            }?.also { snackbar ->
                snackbar.view.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
            }?.show()
            false
        }
    }
    /**
     * Fills the card from the view model in the selected locale, shows the tax line only for
     * taxable charges, and ends with showAmountDue, so callers do not need to recompute the total.
     */
    private fun showOtherChargesCard() {
        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = makeQuotationViewModel.otherChargesLabel
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.otherChargesAmount,
                locale = makeQuotationViewModel.selectedCurrencyLocale
            )
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text =
            "${QuotationUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.otherChargesTaxInPer,
                bCurrencySign = false,
                locale = makeQuotationViewModel.selectedCurrencyLocale
            )}%):"
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.otherChargesTaxInAmount,
                locale = makeQuotationViewModel.selectedCurrencyLocale
            )
        // A non-taxable charge still has its tax labels filled, with zero values, but the tax line
        // is hidden.
        if (makeQuotationViewModel.isOtherChargesTaxable) {
            binding.cardQuotationOtherCharges.llOtherCharges.visible()
        } else {
            binding.cardQuotationOtherCharges.llOtherCharges.gone()
        }
        binding.cardQuotationOtherCharges.container.visible()
        // Every path that shows or refreshes the card also recomputes the total, including the
        // locale change and the update restore.
        showAmountDue()
    }
    /**
     * Hides the card, resets every other-charge field and clears the labels, then recomputes the
     * total.
     */
    private fun hideOtherChargesCard() {
        binding.cardQuotationOtherCharges.container.gone()
        // Clearing the label to an empty string means the next sheet falls back to the settings
        // default label through ifEmpty.
        makeQuotationViewModel.otherChargesLabel = ""
        makeQuotationViewModel.otherChargesAmount = 0.0
        makeQuotationViewModel.isOtherChargesTaxable = false
        makeQuotationViewModel.otherChargesTaxInPer = 0F
        makeQuotationViewModel.otherChargesTaxInAmount = 0.0
        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }


    /**
     * Shows a sheet explaining the storage permission with a button that opens this app's system
     * settings. The button also dismisses the sheet.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.quotation_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.quotation_detail_storage_permission_message)
                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Routes system back to handleBackEvent: on API 33 and above through the platform
     * OnBackInvokedDispatcher, and below that through an AndroidX callback tied to this activity's
     * lifecycle.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        }
    }

    /**
     * Back and up both end here, and the activity finishes without saving anything.
     */
    private fun handleBackEvent() {
        finish()
    }

    /**
     * The up arrow enabled in setupActionBar leads here. Returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Called by the base activity to create the typed binding that this class reaches through
     * binding.
     */
    override fun createBinding(): ActivityMakeQuotationBinding {
        return ActivityMakeQuotationBinding.inflate(layoutInflater)
    }


    /**
     * Compares by identity (===), not equals, so the index returned is that of the exact instance
     * the adapter reported, even when another entry has equal fields. It returns -1 when that
     * instance is not in the list.
     */
    private fun getProductPosition(
        listOfProducts: List<ProductEntity>,
        product: ProductEntity
    ): Int {
        for ((index, item) in listOfProducts.withIndex()) {
            if (item === product) {
                return index
            }
        }
        return -1
    }


    /**
     * Extra keys for getStartIntent. getIntentData and the result branches use the same strings as
     * literals, so a changed key must be changed there too.
     */
    companion object {
        private const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        private const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_IS_FOR_DUPLICATE_QUOTATION =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION"
        private const val EXTRA_QUOTATION_DETAIL =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"

        private const val EXTRA_SECTION="com.seldavik.quotationpro.EXTRA_SECTION"

        /**
         * Only the type and section are required. The defaults describe a new quotation with no
         * source quotation and no from value. The quotation detail and enums travel as
         * Serializable extras, which getIntentData reads back.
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
            // A null quotationDetail or from still adds the key. getIntentData then reads null and
            // falls back to null and an empty string respectively.
            return Intent(context, MakeQuotationActivity::class.java)
                .putExtra(EXTRA_TYPE, quotationType)
                .putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateQuotation)
                .putExtra(EXTRA_IS_FOR_DUPLICATE_QUOTATION, isForDuplicateQuotation)
                .putExtra(EXTRA_QUOTATION_DETAIL, quotationDetail)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_SECTION, fromSection)
        }
    }
}
