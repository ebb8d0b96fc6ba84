/*
 * Activity screen that builds a new invoice or edits, duplicates or converts an existing one, then
 * submits it through MakeInvoiceViewModel. onCreate reads the launch extras into the view model
 * first, then builds the form at once or only after business settings load. The form is filled
 * from a passed invoice or quotation and reconciled with freshly fetched products and terms.
 * Customer, product, terms and payment screens return through one result launcher keyed by a
 * REQUEST_CODE extra, while discount, other-charge and date sheets write straight into the view
 * model. Nearly every edit ends in showAmountDue, which recomputes and formats the totals.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import com.google.gson.Gson
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import java.util.HashMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel.SelectedDiscountType
import android.Manifest
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil.Companion.translate
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import java.util.Currency
import android.app.Activity
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import java.util.Locale
import android.view.View
import com.seldavik.quotationpro.utils.extension.dp2px
import java.util.Date
import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.widget.AdapterView
import android.widget.LinearLayout
import android.text.TextUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import android.content.res.ColorStateList
import android.text.InputType
import androidx.core.content.ContextCompat
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent

/**
 * Hilt generates Hilt_MakeInvoiceActivity as the superclass, typed with this screen's binding and
 * based on BaseActivity. Injection into the base therefore happens inside super.onCreate, before
 * any of the setup below runs.
 */
@AndroidEntryPoint(BaseActivity::class)
class MakeInvoiceActivity : Hilt_MakeInvoiceActivity<ActivityMakeInvoiceBinding>() {

    /**
     * Log tag used by the date-sheet and other-info logging further down.
     */
    internal val TAG = "MakeInvoiceActivity"

    /**
     * Scoped to this activity by the viewModels delegate, so it outlives configuration changes. It
     * holds every value the form edits: customer, products, terms, discount, other charges, dates
     * and paid info.
     */
    internal val makeInvoiceViewModel: MakeInvoiceViewModel by viewModels()

    /**
     * Starts at the current time. For UPDATE_INVOICE it is overwritten from the saved invoice
     * date, and it is replaced by the picker's calendar when the date sheet is saved. It seeds the
     * invoice-date picker and the text shown in the sheet.
     */
    private var invoiceDateCalendar = Calendar.getInstance()
    /**
     * Same role as invoiceDateCalendar for the due date. It keeps the current time unless an
     * updated invoice carries a due date or the user picks one.
     */
    private var invoiceDueDateCalendar = Calendar.getInstance()

    /**
     * Saved rows from the passed invoice, or rows converted from a quotation. They are read only
     * when the product catalog arrives in handleProductList. displayInvoiceData fills this inside
     * setupUI, which runs before fetchProductList, so the list is ready when the catalog comes
     * back.
     */
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems> = ArrayList()
    /**
     * Comma-separated term ids copied from the passed invoice. handleTermList resolves them
     * against the fetched terms.
     */
    private var updateInvoiceTermIds = ""

    /**
     * Caller tag read from EXTRA_FROM, or "" when absent. Only the value "invoice_list" changes
     * behavior: after a successful save a broadcast is sent to close that list.
     */
    private lateinit var from: String

    /**
     * Invoice passed in the extras, used to prefill the form. Its id is sent with
     * createUpdateInvoice, so it is non-null only when the caller passed one.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    /**
     * Quotation passed in the extras. It is read only for CONVERT_QUOTATION_TO_INVOICE.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null

    /**
     * Created in setupRecyclerView, which runs after setupUI. Code that can run earlier, such as
     * handleSelectedCurrencyLanguageInfoUI during prefill, must use safe calls on it.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Adapter for the chosen terms, created alongside the product adapter and null until then.
     */
    private var selectedTermAdapter: TermsListAdapter? = null

    /**
     * Rebuilt every time the discount sheet binds. Its two entries must stay in order, percentage
     * at index 0 and flat amount at index 1, because handleInvoiceDiscount selects by index.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null

    /**
     * Single launcher shared by the customer, product, terms and paid-info screens. Results are
     * told apart by a REQUEST_CODE extra, not by which screen was opened. It must be registered in
     * onCreate, because AndroidX rejects registration once the activity is started.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    /**
     * The discount, date and other-charge sheet references below are checked for isVisible before
     * a new sheet is built, so a second tap while one is showing opens nothing. openSettingsSheet
     * is kept so its own button can dismiss it.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null

    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null

    /**
     * Runs when the user picks in the invoice-date dialog. It only writes the formatted day into
     * the open sheet's inputInvoiceDate field. The calendar and view model are not touched;
     * btnUpdateInfo commits the date later by reading the dialog's DatePicker.
     */
    private val invoiceDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val dialog = invoiceDateInfoSheet?.dialog
            // If the sheet has been dismissed, its dialog is null and the picked date is dropped.
            if (dialog != null) {
                // A fresh calendar keeps the current time of day and receives only the picked day.
                // monthOfYear arrives zero-based from the dialog, which matches Calendar.MONTH.
                val openForCalendar = Calendar.getInstance()
                openForCalendar.set(Calendar.YEAR, year)
                openForCalendar.set(Calendar.MONTH, monthOfYear)
                openForCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val date = openForCalendar.timeInMillis
                dialog.findViewById<EditText>(R.id.inputInvoiceDate)?.text = DateTimeUtils.formatWithPattern(date).toEditable()
            }
        }

    /**
     * Mirror of invoiceDateSetListener for the due-date field. It also only fills the sheet's text
     * and leaves the commit to btnUpdateInfo.
     */
    private val invoiceDueDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val dialog = invoiceDateInfoSheet?.dialog
            if (dialog != null) {
                val openForCalendar = Calendar.getInstance()
                openForCalendar.set(Calendar.YEAR, year)
                openForCalendar.set(Calendar.MONTH, monthOfYear)
                openForCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val date = openForCalendar.timeInMillis
                dialog.findViewById<EditText>(R.id.inputDueDate)?.text = DateTimeUtils.formatWithPattern(date).toEditable()
            }
        }

    /**
     * Order matters here. getIntentData must run before setupActionBar, which titles the screen
     * from invoiceType. registerLauncher must run while the activity is still being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        registerLauncher()

        // When settings must load first, handleOnCreate is deferred until
        // businessSettingsMapResult reports SUCCESS. On ERROR only an error message is shown.
        if (InvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeInvoiceViewModel.getBusinessSettingsCache()

        } else {
            handleOnCreate()
        }
    }

    /**
     * Copies the launch extras into the view model and fields. Serializable extras use the typed
     * getter on Android 13 and later, and the deprecated getter with a safe cast below that.
     * Either way, a missing or mistyped extra becomes null or a default.
     */
    private fun getIntentData() {
        // A missing or unreadable type falls back to DEFAULT_MAKE_INVOICE, so every later branch
        // on invoiceType always sees a non-null value.
        makeInvoiceViewModel.invoiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", InvoiceType::class.java)
                ?: InvoiceType.DEFAULT_MAKE_INVOICE
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? InvoiceType
                ?: InvoiceType.DEFAULT_MAKE_INVOICE
        }

        // getBoolean already returns false for an absent key. The elvis only covers an intent that
        // has no extras bundle at all. isForUpdate is independent of invoiceType and governs the
        // customer controls and the button label.
        makeInvoiceViewModel.isForUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makeInvoiceViewModel.isForDuplicateInvoice = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE") ?: false

        // Left null when the caller passed no invoice, for example for a brand-new invoice.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL",
                InvoiceDetail.Invoice::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? InvoiceDetail.Invoice
        }

        // getString can return null, and the elvis turns that into "" so the lateinit field is
        // always initialised.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""

        // Read for every launch, but only the CONVERT_QUOTATION_TO_INVOICE branch of
        // displayInvoiceData uses it.
        quotationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", QuotationDetail.Quotation::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? QuotationDetail.Quotation
        }
    }

    /**
     * Action bar title and Up arrow. Pressing Up is routed to onSupportNavigateUp, which finishes
     * the screen.
     */
    private fun setupActionBar() {
        // DEFAULT_MAKE_INVOICE, DUPLICATE_INVOICE and CONVERT_INVOICE_TO_DELIVERY_NOTE all fall to
        // the generic title.
        supportActionBar?.title = when (makeInvoiceViewModel.invoiceType) {
            InvoiceType.UPDATE_INVOICE -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title_update))
            InvoiceType.CONVERT_QUOTATION_TO_INVOICE -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title_convert_quotation_to_invoice))
            InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title_convert_proforma_to_invoice))
            else -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Builds the form once the settings it depends on are available. It is called from onCreate or
     * from the settings observer.
     */
    private fun handleOnCreate() {
        // setupUI runs first because it calls displayInvoiceData. That stores the saved rows and
        // term ids the fetch observers match against, and the view model values the adapters read
        // when they are created.
        setupUI()
        setupViewModel()

        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Cleared on each form setup. Only the view model reads it.
        makeInvoiceViewModel.isSkipSubscriptionVerification = false

        // Only these four types carry saved rows or term ids to reconcile, so only they fetch the
        // catalog and terms. A default new invoice starts with empty lists.
        if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE
        ) {
            makeInvoiceViewModel.fetchProductList()
            makeInvoiceViewModel.fetchTermsList()
        }
    }

    /**
     * Lays out the form from global settings, seeds today's date and runs the prefill.
     * showAmountDue runs before displayInvoiceData, so the first totals reflect an empty product
     * list.
     */
    private fun setupUI() {
        // With on-total discount enabled, the add-discount row is shown. Otherwise the row is left
        // as the layout declares it, and the other-charges row has its margins zeroed.
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            binding.llInvoiceAddDiscount.visible()
        } else {
            val params = binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
            val left = 0
            val top = 0
            val right = 0
            val bottom = 0
            params.setMargins(left, top, right, bottom)
            binding.llInvoiceOtherCharges.layoutParams = params
        }

        // Every type except update and duplicate starts from the view model's default other-info
        // entries. Passing true lets labels whose value is still blank show in the summary.
        if (makeInvoiceViewModel.invoiceType != InvoiceType.UPDATE_INVOICE && makeInvoiceViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE) {
            makeInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(true)
        }

        // The default label from InvoiceUtils. displayInvoiceData, which runs later, replaces it
        // with a saved label when one exists.
        makeInvoiceViewModel.otherChargesLabel = InvoiceUtils.getOtherChargesLabel()

        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // The currency and language row is hidden only when both supported lists are null. An
        // empty but non-null list keeps it visible.
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        // Done before prefill so the add controls reflect the user's permissions regardless of
        // invoice type.
        manageAccessFeatures()

        // Today's date goes in first. displayInvoiceData overwrites it only for UPDATE_INVOICE, so
        // duplicates and conversions are dated today.
        getInvoiceDate()
        showAmountDue()
        displayInvoiceData()
    }

    /**
     * Hides the add icon and disables the row for products and terms when AppUtils reports the
     * user lacks access. Disabling the row stops its click listener from firing.
     */
    private fun manageAccessFeatures() {
        if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
            binding.imgAddProduct.visible()
            binding.llInvoiceAddProduct.isEnabled = true
        } else {
            binding.imgAddProduct.gone()
            binding.llInvoiceAddProduct.isEnabled = false
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) {
            binding.imgAddTerms.visible()
            binding.llInvoiceAddTerms.isEnabled = true
        } else {
            binding.imgAddTerms.gone()
            binding.llInvoiceAddTerms.isEnabled = false
        }
    }

    /**
     * Passed through the intent as a Serializable extra. Any value not matched by a branch in this
     * class, such as CONVERT_INVOICE_TO_DELIVERY_NOTE, behaves like DEFAULT_MAKE_INVOICE: generic
     * title, no prefill and no fetch.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE
    }

    /**
     * Copies a passed invoice or quotation into the view model and the views. Invoice sources
     * (update, duplicate, proforma conversion) also copy the PO number, other info and payments;
     * only UPDATE_INVOICE copies the number and dates. A quotation copies settings, other charges,
     * customer, discount, round-off and rows only. Products are not added here; their rows are
     * staged for handleProductList.
     */
    private fun displayInvoiceData() {
        // If the matching extra is null, the let blocks below skip everything and the form stays
        // as setupUI left it.
        if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE) {
            //Update Invoice
            updateInvoiceInfo?.let { invoice ->

                if(makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE){
                    // Only an update keeps the existing invoice number and shows the update label.
                    // A duplicate or converted proforma keeps the new-invoice label.
                    binding.tvInvoiceNo.setText(invoice.invoiceNumber)
                    binding.llInvoiceGenerateInvoice.text = getString(R.string.make_invoice_update_invoice_button)
                }

                // The saved settings JSON restores the language and currency chosen for this
                // invoice, but only when the app offers at least one of those lists.
                with(AppSettingsUtils) {
                    val supportedLanguages = getSupportedLanguagesList()
                    val supportedCurrencies = getSupportedCurrencyList()
                    if (supportedLanguages != null || supportedCurrencies != null) {
                        binding.llSelectCurrencyAndLanguage.visible()
                        if (!invoice.invoiceSettings.isNullOrEmpty()) {
                            // Parsed into an untyped HashMap, so values come back as whatever Gson
                            // builds for each JSON value. The code below casts them to String.
                            val settingsJson = Gson().fromJson(
                                invoice.invoiceSettings,
                                HashMap::class.java
                            )

                            // A saved language code is applied only if it appears in the supported
                            // list. An unknown, empty or missing code leaves selectedLanguage as
                            // it was.
                            if (settingsJson.containsKey("language_code")) {
                                (settingsJson["language_code"] as String?)?.let { langCode ->
                                    if (langCode.isNotEmpty()) {
                                        // indexOfFirst compares with the raw map value and yields
                                        // -1 when nothing matches; takeIf drops that case.
                                        val langIndex =
                                            supportedLanguages?.indexOfFirst { it.code == settingsJson["language_code"] }

                                        // handleSelectedCurrencyLanguageInfoUI runs after each
                                        // match so the locale, labels and totals follow the
                                        // restored choice.
                                        langIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedLanguage =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedLanguages!![it].code,
                                                    supportedLanguages[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }

                            // Currency follows the same rule under the key locale_code. The
                            // matched code is later used as a language tag to build the formatting
                            // Locale.
                            if (settingsJson.containsKey("locale_code")) {
                                (settingsJson["locale_code"] as String?)?.let { currencyCode ->
                                    if (currencyCode.isNotEmpty()) {
                                        val currencyIndex =
                                            supportedCurrencies?.indexOfFirst { it.code == settingsJson["locale_code"] }

                                        currencyIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedCurrency =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedCurrencies!![it].code,
                                                    supportedCurrencies[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The saved invoice date is shown, stored as formatted text for the view model and
                // loaded into invoiceDateCalendar. The picker then opens on that day, and the
                // stored timestamp matches it.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE){
                    if (invoice.invoiceDate != null) {
                        binding.tvInvoiceDate.setText(DateTimeUtils.formatWithPattern(invoice.invoiceDate.toString()))
                        makeInvoiceViewModel.invoiceDate =
                            DateTimeUtils.formatWithPattern(invoice.invoiceDate.toString())
                        // Setting timeInMillis replaces the whole instant, including time of day,
                        // with whatever DateTimeUtils.formatDate parses.
                        invoiceDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(invoice.invoiceDate.toString()).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }
                }

                // A due date is restored only for updates, and only when non-empty. Otherwise
                // invoiceDueDateCalendar stays at now and dueDate keeps its view-model default.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    if (!invoice.dueDate.isNullOrEmpty()) {
                        binding.tvInvoiceDueDate.setText(DateTimeUtils.formatWithPattern(invoice.dueDate.toString()))
                        makeInvoiceViewModel.dueDate =
                            DateTimeUtils.formatWithPattern(invoice.dueDate.toString())
                        invoiceDueDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(invoice.dueDate.toString()).time
                        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                    }
                }

                // The PO number carries over for update, duplicate and proforma conversion alike.
                if (!invoice.poNumber.isNullOrEmpty()) {
                    makeInvoiceViewModel.poNumber = invoice.poNumber
                    binding.tvInvoicePONumber.setText(invoice.poNumber)
                }

                // otherInfo is a JSON list of label/value maps decoded with InvoiceDataTypeToken.
                // The summary is then rebuilt without blank values, since the default argument is
                // false.
                if (!invoice.otherInfo.isNullOrEmpty()) {
                    makeInvoiceViewModel.additionalOtherInfoList =
                        Gson().fromJson(
                            invoice.otherInfo,
                            InvoiceDataTypeToken().type
                        )
                    handleOtherInfoUI()
                }

                // A saved label overrides the default set in setupUI. An empty or null one keeps
                // the default.
                if (!invoice.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel = invoice.otherChargesLabel
                }
                // Other charges are restored only when the amount is non-zero. A missing or zero
                // amount leaves the card hidden and the view-model defaults in place.
                if ((invoice.otherCharges ?: 0.0) != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount = invoice.otherCharges ?: 0.0
                    // Taxability is stored as a string flag, and only the exact value "1" counts
                    // as taxable.
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        invoice.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            invoice.otherChargesTaxPercentage ?: 0.0f
                        // The saved tax amount is taken as stored, not recomputed from percentage
                        // times amount as the other-charge sheet does on save.
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            invoice.otherChargesTaxAmount ?: 0.0
                    } else {
                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    showOtherChargesCard()
                }

                // Both the selection and the customer card come from the same customer.
                // toCustomerEntity is called once for each.
                makeInvoiceViewModel.selectedCustomer =
                    invoice.customer?.toCustomerEntity()

                invoice.customer?.let { handleCustomerInfoUI(it.toCustomerEntity()) }

                // Payment history is copied for all three invoice-based types, including
                // duplicates. handlePaidInfoUI then shows the paid card and recomputes the
                // balance.
                makeInvoiceViewModel.paidInfoList =
                    InvoiceUtils.getPaidInfoList(invoice.paymentHistory)
                handlePaidInfoUI()

                // Discount is restored only when the on-total discount setting is on. Otherwise
                // saved discount fields are ignored.
                if (InvoiceUtils.isOnTotalDiscountApplied()) {
                    // An empty or missing type, or the exact percentage type string, gives
                    // PERCENTAGE. Any other string is treated as FLAT_AMOUNT.
                    makeInvoiceViewModel.selectedDiscountType =
                        if (invoice.discountType.isNullOrEmpty()) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else if (invoice.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        }
                    // Only the field for the chosen type is kept; the other is zeroed.
                    // handleDiscountUI runs here with no products yet, and handleProductList runs
                    // it again once the catalog arrives.
                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer = invoice.discountPercentage ?: 0.0f
                        makeInvoiceViewModel.totalDiscountAmount = 0.0
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        // At this point the discount label shows the restored percentage, while
                        // the amount is computed on an empty product list.
                        handleDiscountUI()
                    } else {
                        makeInvoiceViewModel.totalDiscountAmount = invoice.totalDiscountAmount ?: 0.0
                        makeInvoiceViewModel.totalDiscountInPer = 0.0f
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    // Shows the add-discount row and the discount card for the restored discount.
                    if (InvoiceUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        val params: ViewGroup.MarginLayoutParams =
                            binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 0, 0)
                        binding.llInvoiceOtherCharges.layoutParams = params
                    }
                }

                // Only a positive saved round-off turns rounding on. Zero, negative or null leaves
                // the checkbox unchecked. The stored amount is recalculated by showAmountDue on
                // the next run.
                if ((invoice.roundOffAmount ?: 0.0) > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = invoice.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Products
                updateInvoiceProductList = invoice.invoiceItems ?: ArrayList()

                // Term IDs
                updateInvoiceTermIds = invoice.termsIds ?: ""
            }

        } else if (makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
            // Quotation conversion copies settings, other charges, customer, discount and
            // round-off like the invoice branch, but no dates, PO number, other info or payments.
            // Each quotation row becomes an InvoiceItems and is appended to
            // updateInvoiceProductList, so handleProductList later treats it like a saved invoice
            // row.
            quotationInfo?.let { quotation ->
                with(AppSettingsUtils) {
                    val supportedLanguages = getSupportedLanguagesList()
                    val supportedCurrencies = getSupportedCurrencyList()
                    if (supportedLanguages != null || supportedCurrencies != null) {
                        binding.llSelectCurrencyAndLanguage.visible()
                        // Reads quotationSettings with the same keys and matching rules as the
                        // invoice branch.
                        if (!quotation.quotationSettings.isNullOrEmpty()) {
                            val quotationSettings = Gson().fromJson(
                                quotation.quotationSettings,
                                HashMap::class.java
                            )
                            if (quotationSettings.containsKey("language_code")) {
                                (quotationSettings["language_code"] as String?)?.let { langCode ->
                                    if (langCode.isNotEmpty()) {
                                        val langIndex =
                                            supportedLanguages?.indexOfFirst { it.code == quotationSettings["language_code"] }
                                        langIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedLanguage =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedLanguages!![it].code,
                                                    supportedLanguages[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }

                            if (quotationSettings.containsKey("locale_code")) {
                                (quotationSettings["locale_code"] as String?)?.let { currCode ->
                                    if (currCode.isNotEmpty()) {
                                        val currIndex =
                                            supportedCurrencies?.indexOfFirst { it.code == quotationSettings["locale_code"] }

                                        currIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedCurrency =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedCurrencies!![it].code,
                                                    supportedCurrencies[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Same rules as the invoice branch: a non-empty label overrides the default, and a
                // non-zero amount restores the charge.
                if (!quotation.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel = quotation.otherChargesLabel
                }
                // The taxable flag again counts only the string "1" as true, and the stored tax
                // amount is used as is.
                if ((quotation.otherCharges ?: 0.0) != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount = quotation.otherCharges ?: 0.0
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        quotation.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            quotation.otherChargesTaxPercentage ?: 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            quotation.otherChargesTaxAmount ?: 0.0
                    } else {
                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    showOtherChargesCard()
                }

                // Customer
                makeInvoiceViewModel.selectedCustomer =
                    quotation.customer?.toCustomerEntity()
                // Fills the customer card. In update mode, handleCustomerInfoUI also hides the
                // remove control.
                quotation.customer?.let {
                    handleCustomerInfoUI(it.toCustomerEntity())
                }

                // Discount
                if (InvoiceUtils.isOnTotalDiscountApplied()) {
                    // Empty or the percentage string gives PERCENTAGE; any other value gives
                    // FLAT_AMOUNT.
                    makeInvoiceViewModel.selectedDiscountType =
                        if (quotation.discountType.isNullOrEmpty()) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else if (quotation.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        }

                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer = quotation.discountPercentage ?: 0.0f
                        makeInvoiceViewModel.totalDiscountAmount = 0.0
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeInvoiceViewModel.totalDiscountAmount = quotation.totalDiscountAmount ?: 0.0
                        makeInvoiceViewModel.totalDiscountInPer = 0.0f
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    // Makes the restored discount visible on the form.
                    if (InvoiceUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        val params: ViewGroup.MarginLayoutParams =
                            binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 0, 0)
                        binding.llInvoiceOtherCharges.layoutParams = params
                    }
                }

                // Round-off
                if ((quotation.roundOffAmount ?: 0.0) > 0.0) {
                    // The checkbox is set directly here, so its click listener does not fire. The
                    // flag and the box are kept in step by hand.
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = quotation.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Products
                quotation.quotationItems?.filterNotNull()?.forEach { quotation ->
                    val invoiceItem = InvoiceDetail.InvoiceItems(
                        id = quotation.id,
                        invoiceId = quotation.quotationId,
                        productId = quotation.productId,
                        description = quotation.description,
                        quantity = quotation.quantity,
                        price = quotation.price,
                        taxAmount = quotation.taxAmount,
                        discountType = quotation.discountType,
                        discountPercentage = quotation.discountPercentage,
                        discountAmount = quotation.discountAmount,
                        amount = quotation.amount,
                        totalAmount = quotation.totalAmount,
                        additionalFields = quotation.additionalFields,
                        createdAt = quotation.createdAt
                    )
                    // The quotation item's quotationId is carried into the invoiceId field.
                    updateInvoiceProductList.add(invoiceItem)
                }
            }
        }
    }

    /**
     * Exposes the view model to data-binding expressions. Setting the lifecycle owner lets
     * LiveData used in the layout refresh the views.
     */
    private fun setupViewModel() {
        binding.viewModel = makeInvoiceViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Subscribe app settings observer
     */
    private fun subscribeAppSettingsObserver() {
        // Runs the deferred handleOnCreate once business settings are cached.
        makeInvoiceViewModel.businessSettingsMapResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Builds the whole form on each SUCCESS delivered to this observer.
                    handleOnCreate()
                }
                // The error is shown with a bottom margin so it clears the bottom button.
                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Subscribe observers
     */
    private fun subscribeObservers() {
        // Tracks the create or update request. While it is loading, the button shows a progress
        // bar instead of its label.
        makeInvoiceViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
                // Clears the loader before leaving the screen.
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    // Opens the detail screen for the saved invoice, flagged as coming from a new
                    // invoice. The list screen is then closed when needed, and this form finishes,
                    // so Back from the detail does not return to the filled form.
                    it.data?.let { data ->
                        startActivity(data.data?.invoice?.let { invoice ->
                            InvoiceDetailActivity.getStartIntent(this, invoice.id, invoice.pdfFileName, invoice.toInvoiceEntity(), isFromAddNewInvoice = true)
                        })

                        // Only when launched with from = "invoice_list" is the list screen asked
                        // to close.
                        if (from == "invoice_list") {
                            //Finish invoice-list activity via broadcast receiver
                            val broadcastIntent = Intent("finish_invoice_list_activity_event")
                            // LocalBroadcastManager delivers only within this process, to
                            // receivers registered for this exact action string.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
                        }

                        // finish runs after startActivity so the detail screen is already queued
                        // when this form closes.
                        finish()
                    }
                }
                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }
                else -> {}
            }
        }

        // On ERROR, any data the result carries is still applied before the message is shown. A
        // partial or cached catalog still fills the product rows.
        makeInvoiceViewModel.productList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { productList ->
                        handleProductList(productList)
                    }
                }
                // Same handling as SUCCESS, followed by an error message with room for the bottom
                // button.
                Status.ERROR -> {
                    it.data?.let { productList ->
                        handleProductList(productList)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }

        // Terms follow the same rule: data carried with an ERROR is still applied before the
        // message.
        makeInvoiceViewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { termList ->
                        handleTermList(termList)
                    }
                }
                Status.ERROR -> {
                    it.data?.let { termList ->
                        handleTermList(termList)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }
    }

    /**
     * Use to handle product list
     */
    private fun handleProductList(productList: List<ProductWithCategory>){

        // Rebuilds the selected products from scratch on each catalog delivery, so repeated
        // deliveries do not duplicate rows. Each saved row is matched to the catalog by productId.
        // A row whose product is missing from the catalog is dropped.
        makeInvoiceViewModel.selectedProductList.clear()

        // The name and category come from the catalog. Price, description, quantity and additional
        // fields come from the saved row, so the invoice keeps its own prices.
        updateInvoiceProductList?.let { invoiceItems ->
            invoiceItems.forEach { item ->
                val productWithCategory = productList.firstOrNull { it.product?.id == item.productId }
                productWithCategory?.let { data ->
                    val product = ProductEntity(
                        item.productId ?: 0,
                        data.product?.name,
                        item.price,
                        item.description
                    )
                    // Quantity is copied as saved, since ProductEntity's constructor takes only
                    // id, name, price and description.
                    product.quantity = item.quantity
                    product.category = data.category
                    product.additionalFields = item.additionalFields

                    // With per-item discount enabled, a row keeps FLAT_AMOUNT only when it was
                    // saved as flat; any other value becomes PERCENTAGE. Without it, every row
                    // gets a zero percentage discount.
                    if(InvoiceUtils.isPerItemDiscountApplied()){
                        product.discountType = if(item.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                            SelectedDiscountType.FLAT_AMOUNT.type
                        }else{
                            SelectedDiscountType.PERCENTAGE.type
                        }

                        // A percentage discount is recomputed from the row's price and quantity
                        // via calculateProductPerItemDiscount, rather than trusting the saved
                        // amount.
                        if(product.discountType == SelectedDiscountType.PERCENTAGE.type){
                            product.discountPercentage = item.discountPercentage
                            product.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                                discountType = product.discountType,
                                subTotal = InvoiceUtils.calculateSubTotal(product.price, product.quantity),
                                discountInPer = product.discountPercentage ?: 0f,
                                discountAmount = product.discountAmount ?: 0.0
                            )
                        }else if(product.discountType == SelectedDiscountType.FLAT_AMOUNT.type){
                            // A flat discount keeps its saved amount and carries no percentage.
                            product.discountPercentage = 0f
                            product.discountAmount = item.discountAmount
                        }
                    }else{
                        // Zero discount in PERCENTAGE form keeps later calculations from seeing a
                        // null type.
                        product.discountType = SelectedDiscountType.PERCENTAGE.type
                        product.discountPercentage = 0f
                        product.discountAmount = 0.0
                    }

                    // The tax rate comes from the current catalog product, not from the saved row.
                    // With per-item tax off, it is zero.
                    if(InvoiceUtils.isPerItemTaxApplied()){
                        product.taxPercentage = data.product?.taxPercentage
                    }else{
                        product.taxPercentage = 0f
                    }

                    // Rows are appended in the saved order, and unmatched rows are skipped.
                    makeInvoiceViewModel.selectedProductList.add(product)
                }
            }
            // The adapter, totals and discount label are refreshed once, after the whole list is
            // rebuilt.
            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)

            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * Use to handle term list
     */
    private fun handleTermList(termList: List<TermsEntity>){
        // Restores saved term selections. The selection is cleared first so a repeat delivery does
        // not duplicate terms.
        makeInvoiceViewModel.selectedTermList.clear()
        // With no saved ids, the selection simply stays empty.
        if (updateInvoiceTermIds.isNotBlank()) {
            // Term ids are stored as a comma separated string
            val ids = updateInvoiceTermIds.split(",")
            ids.forEach {
                // Whitespace inside each piece is stripped before toInt, so "3, 7" yields ids 3
                // and 7. Ids with no matching term are skipped.
                val item = termList.firstOrNull { term -> term.id == it.replace("\\s".toRegex(), "").toInt() }
                item?.isSelected = true
                item?.let { termsEntity -> makeInvoiceViewModel.selectedTermList.add(termsEntity) }
            }
            // The adapter shows only the matched terms, in the order their ids were saved.
            selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
        }
    }

    /**
     * Wires every control on the form. Each handler either opens a sheet or screen, or changes
     * view-model state and then re-runs the total calculations.
     */
    private fun bindViewEvents() {
        binding.apply {

            llInvoiceDate.setOnClickListener {
                showDateInformationSheet()
            }

            // validate must pass before any request. On Android 11 and later the request is sent
            // at once. On older versions both storage permissions must be granted; if any is
            // refused, nothing is sent and no message is shown.
            llInvoiceGenerateInvoice.setOnClickListener {
                if (validate()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                         handleGenerateInvoice()
                    } else {
                        // Storage permissions are only requested below Android 11
                        permissionsBuilder(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).build().send { result ->
                            if (result.allGranted()) {
                                handleGenerateInvoice()
                            }
                        }
                    }
                }
            }

            // Opens the picker with the current choices. The listener object is built around this
            // activity.
            llSelectCurrencyAndLanguage.setOnClickListener {
                CurrencyLanguagePickerBottomSheet.newInstance(
                    selectedLanguage = makeInvoiceViewModel.selectedLanguage,
                    selectedCurrency = makeInvoiceViewModel.selectedCurrency
                ).also {
                    it.show(supportFragmentManager, "")
                    it.pickerListener(LanguageCurrencyPickerListener(this@MakeInvoiceActivity))
                }
            }

            // Tapping the summary card reopens the same picker as the row.
            cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
                binding.llSelectCurrencyAndLanguage.performClick()
            }

            // In update mode the add-customer row does nothing. The customer can still be changed
            // through the card, which opens the list in update mode with the current customer.
            llInvoiceAddCustomer.setOnClickListener {
                if (!makeInvoiceViewModel.isForUpdate) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                        null
                    )
                }
            }
            // Changing the customer goes through the list screen. The choice returns under the
            // customer request code and replaces the selection.
            cardInvoiceCustomerDetail.container.setOnClickListener {
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    makeInvoiceViewModel.selectedCustomer
                )
            }
            // Clears the selection and hides the card. validate will then refuse to submit until a
            // customer is chosen.
            cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
                makeInvoiceViewModel.selectedCustomer = null
                binding.cardInvoiceCustomerDetail.container.gone()
            }

            // The product screen receives the ids already chosen and the category of the last row.
            // A new product returns under the product request code and is appended.
            llInvoiceAddProduct.setOnClickListener {
                AddInvoiceProductActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    false,
                    productIdList = makeInvoiceViewModel.selectedProductList.map { it.id } as ArrayList<Long>,
                    categoryFromPreviousProduct = makeInvoiceViewModel.selectedProductList.lastOrNull()?.category
                )
            }

            // The terms screen receives the current selection. Its result replaces the whole list
            // rather than merging.
            llInvoiceAddTerms.setOnClickListener {
                TermsListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    TermsListActivity.From.MAKE_INVOICE,
                    makeInvoiceViewModel.selectedTermList
                )
            }

            // Opens the on-total discount sheet.
            llInvoiceAddDiscount.setOnClickListener {
                showInvoiceDiscountSheet()
            }
            // Removing the discount resets it to a zero percentage. In per-item-tax mode,
            // handleDiscountUI then pushes that zero percentage into every product's own discount.
            cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
                makeInvoiceViewModel.totalDiscountInPer = 0.0F
                makeInvoiceViewModel.totalDiscountAmount = 0.0
                makeInvoiceViewModel.selectedDiscountType =
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                showAmountDue()
                handleDiscountUI()
                binding.cardInvoiceDiscount.rootView.gone()
            }
            // Tapping the discount card reopens the sheet with the current values.
            cardInvoiceDiscount.rootView.setOnClickListener {
                binding.llInvoiceAddDiscount.performClick()
            }

            // The row and the card both open the same sheet, which prefills from the view model.
            llInvoiceOtherCharges.setOnClickListener {
                showOtherChargeInfoSheet()
            }
            cardInvoiceOtherCharges.container.setOnClickListener {
                showOtherChargeInfoSheet()
            }
            // Removing other charges resets every other-charge field and recalculates the totals.
            cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
                hideOtherChargesCard()
            }

            // The row toggles the checkbox by hand. Setting isChecked does not fire the checkbox's
            // own click listener, so the flag is set here too.
            llInvoiceRoundOffAmount.setOnClickListener {
                if (cbRoundOffAmount.isChecked) {
                    makeInvoiceViewModel.shouldRoundOffAmount = false
                    cbRoundOffAmount.isChecked = false
                } else {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    cbRoundOffAmount.isChecked = true
                }
                showAmountDue()
            }
            // By the time a click listener runs, the checkbox has already toggled, so isChecked is
            // the new state.
            cbRoundOffAmount.setOnClickListener {
                makeInvoiceViewModel.shouldRoundOffAmount = cbRoundOffAmount.isChecked
                showAmountDue()
            }

            // The paid-info screen gets the current list and returns a full replacement under the
            // paid-info request code.
            llAddPaidInfo.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    makeInvoiceViewModel.paidInfoList
                )
            }
            cardPaidInfo.container.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    makeInvoiceViewModel.paidInfoList
                )
            }
        }
    }

    /**
     * Sends the id of the invoice passed in the extras, or null when none was passed. The form's
     * values are already held in the view model.
     */
    internal fun handleGenerateInvoice() {
        makeInvoiceViewModel.createUpdateInvoice(
            invoiceId = updateInvoiceInfo?.id
        )
    }

    /**
     * Empties the button text while the progress bar shows.
     */
    private fun showGenerateInvoiceButtonLoader(loading: Boolean) {
        binding.apply {
            if (loading) {
                llInvoiceGenerateInvoice.text = ""
                pbGenerateInvoiceButton.visible()
            } else {
                // The label is restored from isForUpdate, whereas displayInvoiceData chose the
                // label from invoiceType.
                llInvoiceGenerateInvoice.text =
                    if (makeInvoiceViewModel.isForUpdate) getString(R.string.make_invoice_update_invoice_button)
                    else getString(R.string.make_invoice_generate_invoice_button)
                pbGenerateInvoiceButton.gone()
            }
        }
    }

    /**
     * Checks run in this order: a customer with a non-zero id, then the state-code requirement
     * from GSTUtils, then at least one product. The first failure shows its message and returns
     * false. The two messages are fixed English strings.
     */
    private fun validate(): Boolean {
        // A customer object whose id is 0 is treated the same as no customer.
        if (makeInvoiceViewModel.selectedCustomer != null && makeInvoiceViewModel.selectedCustomer?.id != 0L) {
            // When GSTUtils says the customer needs a state code, the alert offers to edit the
            // customer, and submission stops.
            if (GSTUtils.isCustomerStateCodeRequired(makeInvoiceViewModel.selectedCustomer)) {
                showCustomerStateValidationForIndia(makeInvoiceViewModel.selectedCustomer!!)
                return false
            } else {
                // Reached only with a valid customer. An empty product list is the last thing that
                // blocks submission.
                if (makeInvoiceViewModel.selectedProductList.isEmpty()) {
                    showErrorMessage(
                        binding.rootView,
                        "Please add product",
                        null,
                        shouldAddBottomMargin = true,
                        bottomMargin = 75.0f
                    )
                    return false
                }
                return true
            }
        } else {
            // Shown when there is no customer or its id is 0.
            showErrorMessage(
                binding.rootView,
                "Please add customer",
                null,
                shouldAddBottomMargin = true,
                bottomMargin = 75.0f
            )
            return false
        }
    }

    /**
     * Alert whose button opens the customer screen in update mode with this customer. The edited
     * customer returns through the launcher and replaces the selection.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        showCustomAlert(
            this@MakeInvoiceActivity,
            getString(R.string.tax_number_validation_alert_title).translate(),
            getString(R.string.tax_number_validation_alert_message).translate(),
            true,
            getString(R.string.tax_number_validation_alert_button).translate(),
            { dialog, _ ->
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer
                )
                dialog.dismiss()
            }
        )
    }

    /**
     * Creates both adapters. This runs after setupUI, so the product adapter starts with whatever
     * currency locale displayInvoiceData restored. Later changes reach it through updateLocale.
     */
    private fun setupRecyclerView() {
        // The adapter starts empty. Rows arrive through updateList from handleProductList or the
        // launcher results.
        selectedProductListAdapter = SelectedProductListAdapter(
            productList = mutableListOf(),
            selectedCurrencyLocale = makeInvoiceViewModel.selectedCurrencyLocale,
            clickListener = object : SelectedProductListAdapter.SelectedProductListener {
                // Deletion finds the row by reference identity, so removing one of two identical
                // rows removes the one tapped. Totals and discount are then recomputed.
                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
                        // -1 means the row is no longer in the list, and then nothing is removed.
                        getProductPosition(makeInvoiceViewModel.selectedProductList, product).also {
                            if (it != -1) {
                                makeInvoiceViewModel.selectedProductList.removeAt(it)
                                selectedProductListAdapter?.updateList(
                                    makeInvoiceViewModel.selectedProductList
                                )
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }
                    }
                }

                // Left empty; editing goes through onItemClick instead.
                override fun onUpdateClick(product: ProductEntity) {

                }

                // Opens the product editor with the row's index. The edited product returns under
                // the product request code and replaces the row at that index.
                override fun onItemClick(product: ProductEntity) {
                    AddInvoiceProductActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        isForUpdate = true,
                        productInfo = product,
                        positionForUpdate = getProductPosition(
                            makeInvoiceViewModel.selectedProductList,
                            product
                        ),
                        categoryFromPreviousProduct = null
                    )
                }
            }
        )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        // Deleting a term is offered only to users with terms access. The adapter also receives
        // whether the session is an admin.
        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = mutableListOf(),
            shouldShowSelection = false,
            shouldShowDeleteOption = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdminUser = sessionManager.isAdmin(),
            clickListener = object : TermsListAdapter.TermsListener {
                // Removal uses equality through contains and remove, unlike products, which match
                // by reference.
                override fun onDeleteClick(term: TermsEntity) {
                    if (makeInvoiceViewModel.selectedTermList.isNotEmpty() && makeInvoiceViewModel.selectedTermList.contains(term)) {
                        makeInvoiceViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                    }
                }

                // Update and item clicks on a term have no action on this screen.
                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onItemClick(term: TermsEntity) {

                }
            }
        )
        // Attaches the terms adapter to its list.
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    // Request codes: 101 customer, 102 product, 103 terms, 106 paid info
    private fun registerLauncher() {
        // Routes every returned result by its REQUEST_CODE extra. getInt yields null here only
        // when the result has no data or no extras. With extras present but no key, it returns 0,
        // which matches no branch.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                // A result without a request code is logged and ignored, whatever its result code.
                if (requestCode == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                } else if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    // Results that are not RESULT_OK, or that carry no data, fall through to the
                    // info log below.
                    when (requestCode) {
                        // A returned customer replaces the selection and redraws the card. A
                        // missing or mistyped extra changes nothing.
                        Constants.CUSTOMER_REQUEST_CODE -> {
                            val customerEntity =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                            CustomerEntity::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                                    }
                                }
                            // handleCustomerInfoUI also stores the customer in the view model.
                            if (customerEntity != null) {
                                handleCustomerInfoUI(customerEntity)
                            }
                        }

                        // A product result is either an edit of an existing row, flagged by
                        // EXTRA_IS_FOR_UPDATE with an index, or a new row to append.
                        Constants.PRODUCT_REQUEST_CODE -> {
                            val productEntity =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                            ProductEntity::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                                    }
                                }
                            // The index travels as a boxed Integer extra, so the typed read uses
                            // Int's object type.
                            val productIndex =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                            Int::class.javaObjectType
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                                    }
                                }

                            // Without a product nothing changes, including the totals.
                            if (productEntity != null) {
                                // Defaults to false, so a result without the flag is treated as a
                                // new product.
                                val isForUpdate =
                                    result.data?.getBooleanExtra(
                                        "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE",
                                        false
                                    ) ?: false
                                // An edit is applied only when the index is present, not -1, and
                                // inside the list. An out-of-range index drops the edit silently.
                                if (isForUpdate) {
                                    // For example, with three rows an index of 3 is rejected,
                                    // while 0 to 2 replace that row.
                                    if (productIndex != null && productIndex != -1 && makeInvoiceViewModel.selectedProductList.isNotEmpty() && productIndex >= 0 && productIndex < makeInvoiceViewModel.selectedProductList.size) {
                                        makeInvoiceViewModel.selectedProductList[productIndex] =
                                            productEntity
                                        selectedProductListAdapter?.updateList(
                                            makeInvoiceViewModel.selectedProductList
                                        )
                                    }
                                } else {
                                    // New products go to the end of the list.
                                    makeInvoiceViewModel.selectedProductList.add(productEntity)
                                    selectedProductListAdapter?.updateList(
                                        makeInvoiceViewModel.selectedProductList
                                    )
                                }
                                // Both edits and additions change subtotals, so totals and the
                                // discount label are recomputed.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        // The returned list replaces paid info entirely. A missing extra, or a
                        // list of another type, makes the list null, which hides the paid card.
                        Constants.PAID_INFO_REQUEST_CODE -> {
                            val paidInfoList =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                            ArrayList::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<*>
                                    }
                                }

                            // The safe cast checks only that this is an ArrayList; element types
                            // are not checked here.
                            makeInvoiceViewModel.paidInfoList = paidInfoList as? ArrayList<InvoicePaidInfo>
                            handlePaidInfoUI()
                        }

                        // The term result replaces the selection entirely.
                        Constants.TERMS_REQUEST_CODE -> {
                            // Cleared before the result is read, so a result without a list leaves
                            // the selection empty.
                            makeInvoiceViewModel.selectedTermList.clear()
                            val termList =
                                result?.data?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        it.getSerializableExtra(
                                            "com.seldavik.quotationpro.EXTRA_TERMS",
                                            ArrayList::class.java
                                        )
                                    } else {
                                        it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<*>
                                    }
                                }
                            if (termList != null) {
                                // This cast is unchecked: element types are not verified here, so
                                // a list holding other items fails only later, where an
                                // element is read as a TermsEntity.
                                makeInvoiceViewModel.selectedTermList = termList as ArrayList<TermsEntity>
                                // The adapter is refreshed only when a list came back.
                                selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                            }
                        }
                    }
                } else {
                    // Reached for cancelled or data-less results. Nothing on the form changes.
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }

    /**
     * Applies the chosen currency and language. The currency code becomes the Locale used for all
     * money formatting, and the app locale is used when no currency is chosen. Labels, the product
     * adapter, totals and, when present, the other-charges card are then refreshed.
     */
    fun handleSelectedCurrencyLanguageInfoUI() {
        if (makeInvoiceViewModel.selectedCurrency != null) {
            // The currency code is read as a BCP 47 language tag. forLanguageTag does not throw on
            // a malformed tag but returns a Locale built from whatever parses.
            val currencyLocale = Locale.forLanguageTag(makeInvoiceViewModel.selectedCurrency!!.code)
            makeInvoiceViewModel.selectedCurrencyLocale = currencyLocale
        } else {
            // Without a chosen currency, formatting follows CurrencyUtils.getAppLocale.
            makeInvoiceViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        if (makeInvoiceViewModel.selectedCurrency != null) {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                makeInvoiceViewModel.selectedCurrency?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()
        }
        if (makeInvoiceViewModel.selectedLanguage != null) {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                makeInvoiceViewModel.selectedLanguage?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()
        }

        // The summary card is hidden only when neither choice is set.
        if (makeInvoiceViewModel.selectedCurrency == null && makeInvoiceViewModel.selectedLanguage == null) {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        }

        // Safe call because during prefill this runs before setupRecyclerView has created the
        // adapter.
        selectedProductListAdapter?.updateLocale(makeInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        // The other-charges card is redrawn only for a positive amount, so its numbers use the new
        // locale. A zero or negative amount is left as is.
        if (makeInvoiceViewModel.otherChargesAmount > 0) {
            showOtherChargesCard()
        }
    }

    /**
     * Stores the customer and fills the card. If only one of name or company is present, it goes
     * in the name label. If both are present, both labels show. If neither is present, the labels
     * keep their previous contents.
     */
    private fun handleCustomerInfoUI(customerEntity: CustomerEntity?) {
        if (customerEntity != null) {
            makeInvoiceViewModel.selectedCustomer = customerEntity

            // The company name is shown in the name label when the person's name is missing.
            if (!customerEntity.name.isNullOrEmpty() && customerEntity.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customerEntity.name.titlecaseFirstCharIfItIsLowercase()
            } else if (customerEntity.name.isNullOrEmpty() && !customerEntity.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customerEntity.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if (!customerEntity.name.isNullOrEmpty() && !customerEntity.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customerEntity.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                    customerEntity.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            // The contact row shows only for a non-empty phone number.
            if (!customerEntity.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text =
                    customerEntity.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            // Made visible first, then hidden again below in update mode, so the final state
            // depends only on isForUpdate.
            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            // In update mode the customer cannot be removed or added. With a phone number, the
            // name label gets a 7 dp top margin.
            if (makeInvoiceViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!customerEntity.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.apply {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 7f.getDp2px(), 0, 0)
                        layoutParams = params
                    }
                }
            }
            // The edit icon is always hidden, and the card always shown, once a customer is set.
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * Shows the paid card with the summed payments when any exist and hides it otherwise.
     * showAmountDue then recomputes, since the balance-due line depends on the paid total.
     */
    private fun handlePaidInfoUI() {
        // A null list and an empty list are treated alike: the card is hidden.
        if (!makeInvoiceViewModel.paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = InvoiceUtils.calculateTotalPaidInfoAmount(makeInvoiceViewModel.paidInfoList),
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }

        // Always recomputes, so clearing payments also removes the balance line.
        showAmountDue()
    }

    /**
     * Seeds the invoice date with today. The view shows the formatted date, the view model stores
     * the same text, and the timestamp is milliseconds since the epoch.
     */
    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal[cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)] = cal.get(Calendar.DAY_OF_MONTH)

        // Each Date() call takes a fresh now, so the three values can differ by a few
        // milliseconds.
        binding.tvInvoiceDate.text =
            DateTimeUtils.formatWithPattern(Date().time)
        makeInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        // invoiceDateCalendar was already set to now when the field was created, so the picker
        // opens on today.
        setInvoiceDateTimeStamp(Date().time)
    }

    /**
     * Both timestamp setters only store the milliseconds in the view model.
     */
    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeInvoiceViewModel.invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeInvoiceViewModel.invoiceDueDateTimeStamp = timestamp
    }

    /**
     * Recomputes the invoice total from the view model and shows it. Per-item discounts come off
     * the product subtotal. The on-total discount applies to that figure. On-total tax applies to
     * it plus per-item tax minus the discount. Other charges and their tax are then added, and the
     * result is rounded when enabled.
     */
    private fun showAmountDue() {
        // Payments only affect how the total is presented. They are passed on to handleAmountDueUI
        // and never subtracted here.
        val totalPaidInfoAmount =
            InvoiceUtils.calculateTotalPaidInfoAmount(makeInvoiceViewModel.paidInfoList)

        // With products present, the round-off row shows and the paid-info row keeps a 12 dp top
        // gap.
        if (makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 12f.dp2px, 0, 0)
                this.layoutParams = layoutParams
            }

            // The base for the on-total discount already excludes per-item discounts.
            val selectedProductTotalAmount =
                InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList) -
                        InvoiceUtils.discountPerItem(makeInvoiceViewModel.selectedProductList)
            // Tax from each product's own rate, summed by InvoiceUtils.
            val taxPerItem =
                InvoiceUtils.taxPerItem(makeInvoiceViewModel.selectedProductList)
            // Uses the current type, percentage and flat amount. InvoiceUtils decides which of the
            // last two applies.
            val discountOnTotal = InvoiceUtils.discountOnTotal(
                selectedProductTotalAmount,
                makeInvoiceViewModel.selectedDiscountType,
                makeInvoiceViewModel.totalDiscountInPer,
                makeInvoiceViewModel.totalDiscountAmount
            )
            // On-total tax is charged after the discount, on the figure that already includes
            // per-item tax.
            val taxOnTotal =
                InvoiceUtils.taxOnTotal(selectedProductTotalAmount + taxPerItem - discountOnTotal)

            // If the helpers returned 1000 for products, 0 per-item tax, 100 discount and 162
            // on-total tax, then with other charges of 50 and 9 of tax on them the total would be
            // 1000 + 0 + 162 - 100 + 59 = 1121.
            val subTotal =
                selectedProductTotalAmount +
                        taxPerItem +
                        taxOnTotal -
                        discountOnTotal +
                        (
                                makeInvoiceViewModel.otherChargesAmount +
                                        makeInvoiceViewModel.otherChargesTaxInAmount
                                )

            // With rounding on, the displayed amount is the rounded total. roundOffAmount is
            // stored as total minus rounded, so it is negative when rounding goes up. If
            // getRoundOffAmount turned 999.6 into 1000, the stored value would be -0.4.
            if (makeInvoiceViewModel.shouldRoundOffAmount) {
                val roundOffInvoiceAmount = InvoiceUtils.getRoundOffAmount(subTotal)
                // The sign convention matters to whatever reads roundOffAmount from the view
                // model.
                makeInvoiceViewModel.roundOffAmount = subTotal - roundOffInvoiceAmount
                handleAmountDueUI(roundOffInvoiceAmount, totalPaidInfoAmount)
            } else {
                makeInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(subTotal, totalPaidInfoAmount)
            }

            handleTotalTaxUI(taxPerItem, taxOnTotal)
        } else {
            // Without products, the total is just the other charges plus their tax.
            val subTotal =
                0 + (
                        makeInvoiceViewModel.otherChargesAmount +
                                makeInvoiceViewModel.otherChargesTaxInAmount
                        )
            // A positive other-charges total still allows rounding and keeps the round-off row.
            if (subTotal > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 12f.dp2px, 0, 0)
                    this.layoutParams = layoutParams
                }

                if (makeInvoiceViewModel.shouldRoundOffAmount) {
                    val roundOffInvoiceAmount = InvoiceUtils.getRoundOffAmount(subTotal)
                    makeInvoiceViewModel.roundOffAmount = subTotal - roundOffInvoiceAmount
                    handleAmountDueUI(roundOffInvoiceAmount, totalPaidInfoAmount)
                } else {
                    makeInvoiceViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(subTotal, totalPaidInfoAmount)
                }
            } else {
                // With nothing to bill, rounding is forced off, its row hidden and the paid-info
                // gap removed. The total shown is the zero or negative other-charge sum.
                makeInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    this.layoutParams = layoutParams
                }

                makeInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(subTotal, totalPaidInfoAmount)
            }

            // Item tax and on-total tax are zero here, but handleTotalTaxUI still adds the
            // other-charge tax.
            handleTotalTaxUI(taxPerItem = 0.0, taxOnTotal = 0.0)
        }
    }

    /**
     * Formats the total in the selected currency locale. When payments exist, the total is
     * labelled as total amount and a balance line shows total minus paid.
     */
    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        // For example, a total of 1121 with 400 paid shows 1121 and a balance of 721. The balance
        // goes negative if payments exceed the total.
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_total_amount)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = amountDue,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )

            // The balance is computed here and not stored in the view model.
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = amountDue - totalPaidInfoAmount,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_amount_due)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = amountDue,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
        }
    }

    /**
     * Shows one total-tax line whose value always includes the other-charge tax. In per-item mode
     * it adds that tax to the item taxes. In on-total mode it adds it to the on-total tax and
     * shows the global rate in the header. If none of the three tax modes matches, the line is
     * left unchanged.
     */
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        // With 120 of item tax and 9 of other-charge tax, the per-item line reads 129.
        val totalTaxPerTax =
            taxPerItem + makeInvoiceViewModel.otherChargesTaxInAmount
        val totalTaxAmountOnTotalTax =
            taxOnTotal + makeInvoiceViewModel.otherChargesTaxInAmount

        // No-tax mode hides the line whatever the amounts.
        if (InvoiceUtils.isNoTaxApplied()) {
            binding.llTotalTax.gone()
        } else if (InvoiceUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = InvoiceUtils.getTaxLabel()
            binding.labelTaxOnTotalHeader.text = "Total $taxLabel"

            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = totalTaxPerTax,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
        } else if (InvoiceUtils.isOnTotalTaxApplied()) {
            // The rate is formatted without a currency sign, so the header reads "Total <tax
            // label>(<rate>%)".
            binding.llTotalTax.visible()
            val taxLabel = InvoiceUtils.getTaxLabel()
            // The header shows the global on-total rate, not a rate worked out from the amounts.
            val taxRate = InvoiceUtils.getTaxRateOnTotalTax()
            binding.labelTaxOnTotalHeader.text =
                "Total $taxLabel(${CurrencyUtils.numberToCurrencyStringWithFraction(_damount = taxRate, false, makeInvoiceViewModel.selectedCurrencyLocale)}%)"

            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = totalTaxAmountOnTotalTax,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
        }
    }

    /**
     * Refreshes the on-total discount card; it does nothing unless on-total discount is enabled.
     * The two branches use different bases. The percentage branch works from the subtotal after
     * per-item discounts. The flat branch derives its percentage from the subtotal before them and
     * writes it back into totalDiscountInPer.
     */
    private fun handleDiscountUI() {
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            // Both branches end in handlePerItemTaxAndOnTotalDiscountApplied, which in
            // per-item-tax mode copies the resulting percentage into every product.
            if (makeInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                // Same base that showAmountDue uses, so the label amount matches the total's
                // discount.
                val subTotal =
                    InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList) -
                            InvoiceUtils.discountPerItem(makeInvoiceViewModel.selectedProductList)

                val discountAmount = InvoiceUtils.discountOnTotal(
                    subTotal,
                    makeInvoiceViewModel.selectedDiscountType,
                    makeInvoiceViewModel.totalDiscountInPer,
                    makeInvoiceViewModel.totalDiscountAmount
                )

                // The percentage is shown as the raw Float text, so 10 shows as "Total discount
                // (10.0 %)", while the flat branch uses the currency formatter.
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeInvoiceViewModel.totalDiscountInPer} %)"

                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = discountAmount,
                        locale = makeInvoiceViewModel.selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.PERCENTAGE.type,
                    makeInvoiceViewModel.totalDiscountInPer
                )
            } else {
                // The flat branch uses the subtotal before per-item discounts.
                val subTotal =
                    InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList)
                // A flat 50 on a subtotal of 400 gives 50 × 100 / 400 = 12.5 percent. With a zero
                // subtotal, Double division yields Infinity or NaN rather than throwing.
                var tempDiscountInPercentage =
                    (makeInvoiceViewModel.totalDiscountAmount * 100) / subTotal

                // A zero subtotal resets the percentage to 0 and drops it from the label, so the
                // label never shows Infinity or NaN.
                if (subTotal == 0.0) tempDiscountInPercentage = 0.0
                // The flat branch overwrites the stored percentage each time it runs. The view
                // model then holds the derived rate alongside the flat amount.
                makeInvoiceViewModel.totalDiscountInPer = tempDiscountInPercentage.toFloat()
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (subTotal == 0.0) {
                        "Total discount"
                    } else {
                        "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = tempDiscountInPercentage,
                            bCurrencySign = false,
                            locale = makeInvoiceViewModel.selectedCurrencyLocale
                        )} %)"
                    }
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = makeInvoiceViewModel.totalDiscountAmount,
                        locale = makeInvoiceViewModel.selectedCurrencyLocale
                    )

                // In per-item-tax mode the derived percentage is spread onto each product.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.FLAT_AMOUNT.type,
                    tempDiscountInPercentage.toFloat()
                )
            }
        }
    }

    /**
     * In the mode where tax is per item but the discount is on the total, the total discount is
     * turned into a per-product discount. Each product's amount is recomputed from its own price
     * and quantity, and the list and totals are refreshed. In other modes nothing happens.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // Whether this mode is active is decided entirely by InvoiceUtils.
        if (InvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            // Apply the total discount percentage to every product's own discount
            for (product in makeInvoiceViewModel.selectedProductList) {
                // Percentage rows keep their previous amount as the fallback argument. Flat rows
                // pass 0.0 instead, so their new amount comes from the percentage alone.
                if (product.discountType == SelectedDiscountType.PERCENTAGE.type) {
                    product.discountPercentage = discountPercentage
                    val subTotal =
                        InvoiceUtils.calculateSubTotal(product.price, product.quantity)
                    product.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        product.discountType,
                        subTotal,
                        product.discountPercentage ?: 0f,
                        product.discountAmount?.toDouble() ?: 0.0
                    )
                } else if (product.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                    // Flat rows also receive the percentage. A 12.5 percent total discount
                    // therefore sets 12.5 on every row, whatever its own type.
                    product.discountPercentage = discountPercentage
                    val subTotal =
                        InvoiceUtils.calculateSubTotal(product.price, product.quantity)
                    // The calculation is given the row's own discount type, which the loop leaves
                    // unchanged.
                    product.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        product.discountType,
                        subTotal,
                        product.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }

            // Runs showAmountDue itself, so callers that also call it compute the totals twice.
            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
            showAmountDue()
        }
    }

    /**
     * Builds a fresh discount sheet on each open, unless one is already visible. The spinner gets
     * percentage at index 0 and flat amount at index 1, starts on percentage, and then
     * handleInvoiceDiscount prefills and wires it.
     */
    private fun showInvoiceDiscountSheet() {

        // A repeat tap while the sheet is showing does nothing.
        if (invoiceDiscountSheet != null && invoiceDiscountSheet!!.isVisible) {

        } else {

            // The spinner selection and the current values are bound each time the sheet's view is
            // created.
            invoiceDiscountSheet =
                BaseBottomSheet(
                    R.layout.dialog_sheet_invoice_discount,
                    R.style.BottomSheetStyle,
                    null,
                    true,
                    onBind = { view, _binding, _, dialog ->

                        val bottomSheetInvoiceDTBinding =
                            _binding as DialogSheetInvoiceDiscountBinding

                        val discountTypeList: MutableList<String> = mutableListOf()
                        discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                        discountTypeList.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))

                        discountTypeAdapter = NoPaddingArrayAdapter(
                            this, android.R.layout.simple_list_item_1,
                            discountTypeList
                        )
                        bottomSheetInvoiceDTBinding.spinnerDiscountType.adapter =
                            discountTypeAdapter
                        bottomSheetInvoiceDTBinding.spinnerDiscountType.setSelection(0, false)

                        handleInvoiceDiscount(bottomSheetInvoiceDTBinding, dialog)
                    },
                    isDraggable = true
                )
            // The sheet reference is stored before show so the visibility guard sees it on the
            // next tap.
            invoiceDiscountSheet!!.show(supportFragmentManager, "")

        }

    }

    /**
     * Switches the discount field between percentage and flat input by comparing the selected text
     * with the localized labels. As a nested, non-inner class it holds no reference to the
     * activity beyond the context it is given.
     */
    private class InvoiceDiscountItemSelectedListener(
        val bottomSheetInvoiceDTBinding: DialogSheetInvoiceDiscountBinding,
        val context: Context
    ) : AdapterView.OnItemSelectedListener {


        /**
         * Called by the spinner each time a selection is made.
         */
        override fun onItemSelected(
            adapter: AdapterView<*>?,
            view: View?,
            pos: Int,
            id: Long
        ) {

            // The item is the display string, so matching depends on the localized labels, not on
            // the position.
            val selection = adapter!!.getItemAtPosition(pos)
            // A selection matching neither label changes nothing.
            when (selection) {
                context.getString(R.string.invoice_discount_sheet_discount_type_percentage) -> {
                    bottomSheetInvoiceDTBinding.inputDiscountCurrencySymbol.text =
                        context.getString(R.string.invoice_discount_sheet_discount_type_percentage_symbol)
                    // Assigning filters replaces any earlier filters on the field. Percentage
                    // input gets an InputFilterMinMax built with 1 and 100.
                    bottomSheetInvoiceDTBinding.inputDiscount.filters =
                        arrayOf<InputFilter>(InputFilterMinMax(1, 100))

                }

                context.getString(R.string.invoice_discount_sheet_discount_type_flat_amount) -> {
                    bottomSheetInvoiceDTBinding.inputDiscountCurrencySymbol.text =
                        context.getString(R.string.invoice_item_details_sheet_currency_symbol)
                    // Flat amounts get an InputFilterMinMax built with 1 and 1_00_00_00_000, which
                    // is 1,000,000,000.
                    bottomSheetInvoiceDTBinding.inputDiscount.filters =
                        arrayOf<InputFilter>(InputFilterMinMax(1, 1_00_00_00_000))
                }
            }

        }

        /**
         * Nothing to reset when the spinner loses its selection.
         */
        override fun onNothingSelected(p0: AdapterView<*>?) {
        }
    }

    /**
     * Prefills the sheet for an existing discount and wires the type listener and the save button.
     * Saving requires a non-blank value. Text that does not parse as a number becomes 0.
     */
    private fun handleInvoiceDiscount(
        bottomSheetInvoiceDTBinding: DialogSheetInvoiceDiscountBinding,
        dialog: Dialog?
    ) {


        // The sheet is in update mode only when the active type has a non-zero value. A flat
        // discount of 0, for instance, opens as a new discount.
        if ((makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && makeInvoiceViewModel.totalDiscountInPer != 0f) ||
            (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeInvoiceViewModel.totalDiscountAmount != .0)
        ) {
            bottomSheetInvoiceDTBinding.labelHeader.text = "Update Invoice Discount"
            bottomSheetInvoiceDTBinding.btnAddDiscount.text = "Update discount"

            if (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bottomSheetInvoiceDTBinding.spinnerDiscountType.setSelection(0, false)
                bottomSheetInvoiceDTBinding.inputDiscount.text =
                    (makeInvoiceViewModel.totalDiscountInPer.toString()).toEditable()
            } else {
                bottomSheetInvoiceDTBinding.spinnerDiscountType.setSelection(1, false)
                bottomSheetInvoiceDTBinding.inputDiscount.text =
                    (makeInvoiceViewModel.totalDiscountAmount.toString()).toEditable()
            }

        }

        // Attached after the prefill selection, so the symbol and filter follow the spinner's
        // current item.
        bottomSheetInvoiceDTBinding.spinnerDiscountType.onItemSelectedListener =
            InvoiceDiscountItemSelectedListener(
                bottomSheetInvoiceDTBinding,
                this
            )

        // On save, the spinner's text decides the type. The other type's value is zeroed, the card
        // is refreshed, the totals are recomputed, and the sheet closes.
        bottomSheetInvoiceDTBinding.btnAddDiscount.setOnClickListener {

            // Whitespace-only input counts as empty and shows the Snackbar instead.
            if (!TextUtils.isEmpty(bottomSheetInvoiceDTBinding.inputDiscount.text.toString()
                    .trim())
            ) {
                // Compared as text with the percentage label; anything else is treated as flat.
                val discountType = bottomSheetInvoiceDTBinding.spinnerDiscountType.selectedItem
                if (discountType == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {

                    // toFloatOrNull gives null for text such as "1.2.3", which is then stored as
                    // 0.
                    val discount =
                        bottomSheetInvoiceDTBinding.inputDiscount.text.toString().toFloatOrNull()

                    // Choosing percentage clears any flat amount, so only one kind of discount is
                    // stored.
                    makeInvoiceViewModel.totalDiscountInPer = discount ?: 0f
                    makeInvoiceViewModel.totalDiscountAmount = 0.0

                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {

                    val discount =
                        bottomSheetInvoiceDTBinding.inputDiscount.text.toString().toDoubleOrNull()

                    makeInvoiceViewModel.totalDiscountAmount = discount ?: 0.0
                    makeInvoiceViewModel.totalDiscountInPer = 0f

                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // Called after handleDiscountUI, which may already have recomputed through the
                // per-item path.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()

                bottomSheetInvoiceDTBinding.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The message is attached to the sheet's own window so it appears above the sheet.
                // If the sheet has no window, no message shows.
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        "Discount amount required", Snackbar.LENGTH_LONG
                    )
                }?.show()
            }
        }

    }

    /**
     * Date, due date, PO number and other-info sheet. Dates shown come from the calendars, and are
     * shown only when the view model already holds date text. On save, a date is committed only if
     * its picker was opened in this sheet, and it is read from that picker. The PO number and the
     * four other-info rows are always saved.
     */
    private fun showDateInformationSheet() {
        // A visible sheet blocks a second one. isVisible is forced non-null once the reference
        // itself is non-null.
        if (invoiceDateInfoSheet != null && invoiceDateInfoSheet?.isVisible!!) {

        } else {

            // Rebuilt on every open, including the four dynamic other-info rows.
            invoiceDateInfoSheet =
                BaseBottomSheet(
                    R.layout.dialog_sheet_invoice_date_information,
                    R.style.BottomSheetStyle,
                    null,
                    true,
                    onBind = { view, _binding, viewLifecycleOwner, dialog ->

                        val bottomSheetDateInfoBinding =
                            _binding as DialogSheetInvoiceDateInformationBinding
                        bottomSheetDateInfoBinding.setLifecycleOwner(viewLifecycleOwner)

                        Log.i(TAG, "dueDate : ${makeInvoiceViewModel.dueDate}")
                        Log.i(
                            TAG,
                            "inputPONumber dueDate : ${bottomSheetDateInfoBinding.inputDueDate.text}"
                        )

                        if (makeInvoiceViewModel.invoiceDate.isNotEmpty() &&
                            makeInvoiceViewModel.invoiceDate.count() > 0
                        ) {
                            // The sheet shows the calendar's date, not the stored text, so the two
                            // agree only while they are kept in step.
                            bottomSheetDateInfoBinding.inputInvoiceDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    .toEditable()
                        }
                        if (makeInvoiceViewModel.dueDate.isNotEmpty() &&
                            makeInvoiceViewModel.dueDate.count() > 0
                        ) {
                            // The due date appears in the sheet only if one is already set.
                            bottomSheetDateInfoBinding.inputDueDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    .toEditable()
                        }
                        if (makeInvoiceViewModel.poNumber.isNotEmpty() &&
                            makeInvoiceViewModel.poNumber.count() > 0
                        ) {
                            bottomSheetDateInfoBinding.inputPONumber.text =
                                makeInvoiceViewModel.poNumber.toEditable()
                        }
                        bottomSheetDateInfoBinding.labelOtherInfo.visible()
                        bottomSheetDateInfoBinding.llOtherInfo.visible()
                        addFourViews(bottomSheetDateInfoBinding.llOtherInfo)

                        var invoiceDateDatePickerDialog: DatePickerDialog? = null
                        var invoiceDueDateDatePickerDialog: DatePickerDialog? = null

                        bottomSheetDateInfoBinding.inputInvoiceDate.setOnClickListener {
                            // The picker is created only when the field is tapped, and it opens on
                            // the current calendar date. Its reference is what allows
                            // btnUpdateInfo to commit.
                            invoiceDateDatePickerDialog = DatePickerDialog(
                                this, R.style.DatePickerTheme, invoiceDateSetListener,
                                invoiceDateCalendar.get(Calendar.YEAR),
                                invoiceDateCalendar.get(Calendar.MONTH),
                                invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                            invoiceDateDatePickerDialog?.show()
                        }

                        bottomSheetDateInfoBinding.inputDueDate.setOnClickListener {
                            invoiceDueDateDatePickerDialog = DatePickerDialog(
                                this, R.style.DatePickerTheme, invoiceDueDateSetListener,
                                invoiceDueDateCalendar.get(Calendar.YEAR),
                                invoiceDueDateCalendar.get(Calendar.MONTH),
                                invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                            invoiceDueDateDatePickerDialog?.show()
                        }

                        bottomSheetDateInfoBinding.btnUpdateInfo.setOnClickListener {

                            // Both conditions must hold: the field has text, and the picker was
                            // created in this sheet. Opening the sheet and saving without touching
                            // the date leaves the invoice date unchanged.
                            if (!bottomSheetDateInfoBinding.inputInvoiceDate.text.isNullOrEmpty() && invoiceDateDatePickerDialog != null) {
                                if (invoiceDateDatePickerDialog?.datePicker != null) {
                                    // The calendar is replaced by one built from the picker's
                                    // current date, and its formatted text and timestamp go to the
                                    // view and view model together.
                                    invoiceDateCalendar =
                                        invoiceDateDatePickerDialog!!.datePicker.getCalendarObj()
                                    binding.tvInvoiceDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.invoiceDate =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                                }
                            }

                            // The due date follows the same rule: it is committed only from a
                            // picker opened in this sheet.
                            if (!bottomSheetDateInfoBinding.inputDueDate.text.isNullOrEmpty() && invoiceDueDateDatePickerDialog != null) {
                                if (invoiceDueDateDatePickerDialog?.datePicker != null) {
                                    invoiceDueDateCalendar =
                                        invoiceDueDateDatePickerDialog!!.datePicker.getCalendarObj()
                                    binding.tvInvoiceDueDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.dueDate =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                                }
                            }

                            // A non-empty PO number is stored and shown.
                            if (!bottomSheetDateInfoBinding.inputPONumber.text.isNullOrEmpty()) {
                                makeInvoiceViewModel.poNumber =
                                    bottomSheetDateInfoBinding.inputPONumber.text.toString()
                                binding.tvInvoicePONumber.text =
                                    bottomSheetDateInfoBinding.inputPONumber.text.toString()
                            } else {
                                // Clearing the field removes the PO number, and the form shows "-"
                                // in its place.
                                makeInvoiceViewModel.poNumber = ""
                                binding.tvInvoicePONumber.text = "-"
                            }

                            val llOtherInfo = bottomSheetDateInfoBinding.llOtherInfo

                            // The whole other-info list is replaced by what the four rows hold
                            // now, minus rows whose value is blank.
                            val updatedInfo = retrieveAdditionalInfo(llOtherInfo)
                            makeInvoiceViewModel.additionalOtherInfoList = updatedInfo

                            handleOtherInfoUI()

                            // Closes the sheet after all fields are committed.
                            invoiceDateInfoSheet?.dismiss()
                        }

                    },
                    isDraggable = true
                )
            // Stored before show so the visibility guard works on the next tap.
            invoiceDateInfoSheet!!.show(supportFragmentManager, "")

        }

    }

    /**
     * Reads label/value pairs back from the rows addFourViews built. Each row must be a
     * LinearLayout whose first two children are TextInputLayouts. Rows with a blank value are
     * dropped even when they have a label, and an empty label is kept. For example, rows
     * ("Ref","42") and ("Note","") give one map, label Ref and value 42.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): MutableList<MutableMap<String, String>> {

        val infoList = mutableListOf<MutableMap<String, String>>()

        // Children that are not LinearLayouts are skipped.
        for (i in 0 until llOtherInfo.childCount) {
            val view = llOtherInfo.getChildAt(i)
            // If a child is not a TextInputLayout, its text falls back to "".
            if (view is LinearLayout) {
                val labelLayout = view.getChildAt(0) as? TextInputLayout
                val valueLayout = view.getChildAt(1) as? TextInputLayout

                val labelInput = labelLayout?.editText
                val valueInput = valueLayout?.editText

                val label = labelInput?.text?.toString() ?: ""
                val value = valueInput?.text?.toString() ?: ""

                Log.i(TAG, "label: $label, value: $value")

                // The value decides whether a row is kept; the label does not.
                if (value.isNotBlank()) {
                    val map = mutableMapOf<String, String>()
                    map["label"] = label
                    map["value"] = value
                    infoList.add(map)
                }
            }
        }

        return infoList
    }

    /**
     * Appends exactly four label/value input rows to the sheet and fills row n from saved entry
     * n-1. Entries past the fourth are not shown. Because saving reads only these rows, at most
     * four entries survive a save.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        // The loop counts from 1, hence the i - 1 index further down.
        for (i in 1..4) {

            val context: Context = this
            // Outer Linear Layout (Horizontal)
            val linearLayout = LinearLayout(context).apply {
                // Each row is a horizontal LinearLayout, the shape retrieveAdditionalInfo expects.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }


            // A weight of 1 on a zero width makes the two inputs share the row equally.
            val titleInputLayout = TextInputLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f // Equal weight
                ).apply {
                    // setMargins takes pixels, so these gaps are 9 px, not dp.
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.input_hint_color
                        )
                    )
                )
                // Zero stroke widths draw the box with no outline in either state.
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                setBoxStrokeWidthFocused(0)
            }

            // Label input, one line, sentence capitalisation.
            val titleEditText = CustomEditText(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Generated ids keep the dynamic inputs distinct within the view hierarchy.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                // maxLines keeps each input to a single line.
                maxLines = 1
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            // The edit text is added to its TextInputLayout so the layout's editText property
            // returns it when reading back.
            titleInputLayout.addView(titleEditText)


            // Value column, built like the label column but with the gap on the other side.
            val priceInputLayout = TextInputLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f // Equal weight
                ).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.input_hint_color
                        )
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                setBoxStrokeWidthFocused(0)
            }

            val priceEditText = CustomEditText(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                this.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            // Saved entries fill rows in order, and a null list leaves all rows empty.
            val dummyDataList = makeInvoiceViewModel.additionalOtherInfoList
            dummyDataList?.let { list ->
                // Retrieve the item at the current index
                val currentItem = list.getOrNull(i - 1)
                // Only fill in rows that have saved data
                currentItem?.let {
                    // A missing key gives null, and setText(null) shows an empty field.
                    val label = it["label"]
                    val value = it["value"]
                    titleEditText.setText(label)
                    priceEditText.setText(value)
                }
            }

            // Added after the text is set; the order does not affect what is shown.
            priceInputLayout.addView(priceEditText)

            // Add both TextInputLayouts to the main LinearLayout
            linearLayout.addView(titleInputLayout)
            // Label first, then value. This matches the child indices 0 and 1 that
            // retrieveAdditionalInfo reads.
            linearLayout.addView(priceInputLayout)

            // Add the inner LinearLayout to the parent LinearLayout
            parentLayout.addView(linearLayout)
        }
    }

    //region other charges
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        // Builds the one-line other-info summary. Each entry with a non-empty label is appended as
        // "label: value, ". When shouldAllowBlankValue is false, entries with an empty value are
        // skipped. The trailing commas and spaces are then trimmed.
        val otherInfo = StringBuilder().apply {
            append("Other Info: ")
        }
        // A null list leaves only the prefix, which trims to "Other Info:".
        makeInvoiceViewModel.additionalOtherInfoList?.forEach { additionalOtherInfo ->
            val label = additionalOtherInfo["label"]
            val value = additionalOtherInfo["value"]
            // Entries without a label never appear, whatever their value.
            if (!label.isNullOrEmpty()) {
                if (shouldAllowBlankValue || !value.isNullOrEmpty()) {
                    otherInfo.append("${label}: ${value}, ")
                }
            }
        }

        // Remove trailing comma and space
        val finalText = otherInfo.toString().trimEnd(',', ' ')
        // For entries (Ref, 42) and (Note, "") with blanks allowed, the text reads "Other Info:
        // Ref: 42, Note:". With blanks disallowed it reads "Other Info: Ref: 42".
        binding.labelOtherInfo.text = finalText
    }

    /**
     * Sheet for the other-charge label, amount and optional tax. It prefills from an existing
     * charge. When there is none and on-total tax is active, it presets taxable with the global
     * rate. Saving validates, stores the values, computes the tax amount, and shows the card.
     */
    private fun showOtherChargeInfoSheet() {
        // Returns at once while a sheet is already showing.
        if (invoiceOtherChargeInfoSheet?.isVisible == true) return
        // The positional arguments after the bind lambda are passed straight to BaseBottomSheet.
        val sheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, _binding, _, dialog ->
                val binding = _binding as DialogSheetInvoiceOtherChargeInfoBinding

                binding.apply {
                    // The hint uses the configured tax label followed by " (IN %)".
                    textInputOtherChargeTax.hint =
                        InvoiceUtils.getTaxLabel() + " (IN %)"
                    inputOtherChargeLabel.apply {
                        // An empty stored label, such as after hideOtherChargesCard, shows the
                        // default label from InvoiceUtils.
                        if (makeInvoiceViewModel.otherChargesLabel.isEmpty()) {
                            setText(InvoiceUtils.getOtherChargesLabel().toEditable())
                        } else {
                            setText(makeInvoiceViewModel.otherChargesLabel.toEditable())
                        }
                    }

                    // A non-zero stored amount means an existing charge, so its amount, taxable
                    // flag and any non-zero rate are filled in.
                    if (makeInvoiceViewModel.otherChargesAmount != 0.0) {
                        inputOtherChargeAmount.apply {
                            setText(makeInvoiceViewModel.otherChargesAmount.toString().toEditable())
                        }
                        cbIsTaxable.isChecked = makeInvoiceViewModel.isOtherChargesTaxable
                        if (cbIsTaxable.isChecked) textInputOtherChargeTax.visible()

                        if (makeInvoiceViewModel.otherChargesTaxInPer != 0f) {
                            inputOtherChargeTax.apply {
                                setText(makeInvoiceViewModel.otherChargesTaxInPer.toString().toEditable())
                            }
                        }
                    } else if (InvoiceUtils.isOnTotalTaxApplied()) {
                        // A new charge under on-total tax starts as taxable at the global rate,
                        // and the user can untick it.
                        cbIsTaxable.isChecked = true
                        inputOtherChargeTax.apply {
                            setText(InvoiceUtils.getTaxRateOnTotalTax().toString().toEditable())
                        }
                        textInputOtherChargeTax.visible()
                    }

                    // The tax field shows only while the box is ticked. The row forwards its
                    // clicks to the box.
                    cbIsTaxable.setOnClickListener {
                        if (cbIsTaxable.isChecked) textInputOtherChargeTax.visible()
                        else textInputOtherChargeTax.gone()
                    }

                    // performClick toggles the box and runs its listener, so the tax field
                    // follows.
                    llIsTaxable.setOnClickListener {
                        cbIsTaxable.performClick()
                    }

                    // Reads the inputs, validates them, and only then writes them to the view
                    // model. Text that fails to parse counts as 0, which validation rejects for
                    // the amount.
                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()

                        // The label is trimmed for validation, but the view model stores the
                        // untrimmed text further down.
                        val otherChargeLabel =
                            inputOtherChargeLabel.text.toString().trim()
                        val otherChargeAmount =
                            inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                        val isOtherChargesTaxable: Boolean =
                            cbIsTaxable.isChecked
                        val otherChargesTaxInPer =
                            inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                        // On failure the sheet stays open with a Snackbar explaining why.
                        if (isValidateOtherChargeAmount(
                                inputOtherChargeLabel = otherChargeLabel,
                                inputOtherChargeAmount = otherChargeAmount,
                                isOtherChargesTaxable = isOtherChargesTaxable,
                                otherChargesTaxInPer = otherChargesTaxInPer
                            )
                        ) {
                            // The inputs are read again here rather than reusing the validated
                            // locals.
                            makeInvoiceViewModel.otherChargesLabel =
                                inputOtherChargeLabel.text.toString()
                            makeInvoiceViewModel.otherChargesAmount =
                                inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                            makeInvoiceViewModel.isOtherChargesTaxable =
                                cbIsTaxable.isChecked
                            if (makeInvoiceViewModel.isOtherChargesTaxable) {
                                makeInvoiceViewModel.otherChargesTaxInPer =
                                    inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                                // The tax amount is rate times amount over 100. 18 percent of 500
                                // gives 90.
                                makeInvoiceViewModel.otherChargesTaxInAmount =
                                    makeInvoiceViewModel.otherChargesTaxInPer *
                                            makeInvoiceViewModel.otherChargesAmount / 100
                            } else {
                                makeInvoiceViewModel.otherChargesTaxInPer = 0f
                                makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                            }
                            showOtherChargesCard()
                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            },
            0,
            true
        )

        // The reference is stored before show so the guard at the top sees it on a quick second
        // tap.
        invoiceOtherChargeInfoSheet = sheet
        sheet.show(supportFragmentManager, "")
    }

    /**
     * Accepts a charge with a non-empty label and a non-zero amount; negative amounts pass. A
     * taxable charge must also have a rate no higher than 100. Each failure shows a Snackbar
     * lifted above the navigation bar and returns false.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float,
    ): Boolean {
        // The label is checked first, so a charge missing both label and amount reports the label
        // message.
        return if (inputOtherChargeLabel.isEmpty().not() && inputOtherChargeAmount != 0.0) {
            // 100 percent itself is allowed, and rates of 0 or below are not checked.
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {
                invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let { decorView ->
                    Snackbar.make(
                        decorView,
                        InvoiceUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message),
                        Snackbar.LENGTH_LONG
                    )
                }?.apply {
                    // A negative translationY moves the Snackbar up by the navigation bar's
                    // height, so the bar does not cover it.
                    view?.translationY =
                        -CommonUtils.getNavigationBarSize(this@MakeInvoiceActivity).toFloat()
                }?.show()
                false
            } else {
                true
            }
        } else {
            // Picks the label message when the label is empty, and the amount message otherwise.
            invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let { decorView ->
                Snackbar.make(
                    decorView,
                    if (inputOtherChargeLabel.isEmpty()) getString(R.string.invoice_other_charge_info_sheet_validate_label_message) else getString(
                        R.string.invoice_other_charge_info_sheet_validate_amount_message
                    ),
                    Snackbar.LENGTH_LONG
                )
            }?.apply {
                view?.translationY =
                    -CommonUtils.getNavigationBarSize(this@MakeInvoiceActivity).toFloat()
            }?.show()
            false
        }
    }

    /**
     * Fills the other-charges card from the view model using the selected currency locale, then
     * shows it and recomputes totals. The tax row is visible only for a taxable charge.
     */
    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text =
            makeInvoiceViewModel.otherChargesLabel
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeInvoiceViewModel.otherChargesAmount,
                locale = makeInvoiceViewModel.selectedCurrencyLocale
            )
        // Builds "<tax label> (<rate>%):", with the rate formatted without a currency sign. For
        // example, 18 shows as the locale's form of 18.
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text =
            StringBuilder().apply {
                append(InvoiceUtils.getTaxLabel())
                append(
                    " (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = makeInvoiceViewModel.otherChargesTaxInPer,
                            bCurrencySign = false,
                            locale = makeInvoiceViewModel.selectedCurrencyLocale
                        )
                    }%):"
                )
            }
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeInvoiceViewModel.otherChargesTaxInAmount,
                locale = makeInvoiceViewModel.selectedCurrencyLocale
            )
        // A non-taxable charge hides the tax row but keeps its text.
        if (makeInvoiceViewModel.isOtherChargesTaxable) binding.cardInvoiceOtherCharges.llOtherCharges.visible()
        else binding.cardInvoiceOtherCharges.llOtherCharges.gone()
        binding.cardInvoiceOtherCharges.container.visible()
        // Runs even when the amounts are unchanged, so the total always matches the card.
        showAmountDue()
    }

    /**
     * Hides the card and resets every other-charge value in the view model to empty or zero, then
     * recomputes. Because the label becomes empty, the next sheet opens with the default label.
     */
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        // Reset the other charges values in the view model to their initial values
        makeInvoiceViewModel.otherChargesLabel = ""
        // Zeroing the amount also makes handleSelectedCurrencyLanguageInfoUI skip redrawing the
        // card.
        makeInvoiceViewModel.otherChargesAmount = 0.0
        makeInvoiceViewModel.isOtherChargesTaxable = false
        makeInvoiceViewModel.otherChargesTaxInPer = 0F
        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0

        // Reset UI elements related to other charges
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        // Totals drop both the charge and its tax.
        showAmountDue()
    }

    //endregion other charges

    companion object {
        /**
         * getIntentData reads these same keys as string literals, so a change to a key here must
         * be matched there.
         */
        private const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        private const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        private const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        private const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"

        /**
         * Builds the launch intent. Invoice and quotation details travel as Serializable extras,
         * and null values are stored as null extras. invoiceType is required; the other arguments
         * default to false or null.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null,
        ) = Intent(context, MakeInvoiceActivity::class.java).apply {
            // The update and duplicate flags are sent separately from invoiceType, and this screen
            // reads them separately.
            putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateInvoice)
            putExtra(EXTRA_IS_FOR_DUPLICATE_INVOICE, isForDuplicateInvoice)
            putExtra(EXTRA_INVOICE_DETAIL, invoiceDetail)
            putExtra(EXTRA_FROM, from)
            putExtra(EXTRA_TYPE, invoiceType)
            putExtra(EXTRA_QUOTATION_DETAIL, quotationDetail)
        }
    }

    /**
     * Bottom sheet with the storage-permission texts and a button that opens this app's system
     * settings and then dismisses the sheet.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_open_settings,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, bind, _, _ ->
                with(bind as DialogSheetOpenSettingsBinding) {
                    labelPermissionTitle.text = getString(R.string.invoice_detail_storage_permission_header)
                    labelPermissionMessage.text = getString(R.string.invoice_detail_storage_permission_message)
                    btnOpenSettings.setOnClickListener {
                        startActivity(this@MakeInvoiceActivity.createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Registers a back handler that calls handleBackEvent: through OnBackInvokedDispatcher on
     * Android 13 and later, and through the AndroidX OnBackPressedDispatcher below that.
     */
    private fun exitOnBackPressed() {
        // The fully qualified Build is the same android.os.Build imported above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * Back and Up both close the form without a prompt, discarding unsaved edits.
     */
    private fun handleBackEvent() {
        finish()
    }

    /**
     * Up finishes this activity rather than navigating to a declared parent. Returning true marks
     * the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Supplies the inflated view binding. The binding property used throughout this class gives
     * access to the views.
     */
    override fun createBinding(): ActivityMakeInvoiceBinding {
        return ActivityMakeInvoiceBinding.inflate(layoutInflater)
    }

    /**
     * Returns the row's index in the list, or -1 when that exact object is absent.
     */
    private fun getProductPosition(productList: List<ProductEntity>, productEntity: ProductEntity): Int {
        // Reference identity matters here: two rows with equal fields still resolve to the one
        // that was tapped.
        return productList.indexOfFirst { it === productEntity } // use === for reference check
    }
}
