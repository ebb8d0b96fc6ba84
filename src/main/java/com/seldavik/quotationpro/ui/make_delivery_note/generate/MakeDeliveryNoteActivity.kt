/*
 * Runs one form screen that builds a delivery note, either new or prefilled from an invoice
 * (update, duplicate, convert) or from a quotation, and keeps every form value in
 * MakeDeliveryNoteViewModel. onCreate reads the intent extras into the view model and registers a
 * single result launcher. It then builds the form at once, or waits for the business settings
 * cache to load first. handleOnCreate builds the UI and prefills it from the source document; for
 * non-default types it fetches products and terms, and their observers rebuild the selected lists
 * by matching stored ids. Child screens for customer, product, terms and paid info all answer
 * through the one launcher and are told apart by a REQUEST_CODE extra. Each edit to products,
 * discount, charges or payments re-runs showAmountDue, and the generate button validates the form
 * before calling createUpdateInvoice.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import java.util.HashMap
import android.annotation.SuppressLint
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel.SelectedDiscountType
import android.Manifest
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import java.util.Date
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import android.content.res.ColorStateList
import android.text.InputType
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import android.content.Context
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard

@AndroidEntryPoint(BaseActivity::class)
class MakeDeliveryNoteActivity :
    Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>()
{
    /**
     * Tag for the Log.i calls in the date information sheet and in retrieveAdditionalInfo.
     */
    internal val TAG = "MakeDeliveryNoteActivity"
    /**
     * Holds all form state (customer, products, terms, discount, charges, dates, paid info). The
     * activity reads and writes its fields directly. Because it comes from viewModels(), it
     * outlives configuration changes while the activity's own fields do not.
     */
    internal val makeDeliveryNoteViewModel: MakeDeliveryNoteViewModel by viewModels()
    /**
     * Created in setupRecyclerView, which runs after displayInvoiceData. Calls made before that go
     * through ?. and do nothing.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Assigned in registerLauncher during onCreate, before any click listener can use it. Activity
     * result launchers must be registered before the activity reaches STARTED, so this cannot move
     * into a click handler.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    /**
     * Kept in a field so the sheet's own button can dismiss it after opening system settings.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * The date set listeners look up their input fields through this sheet's dialog. While it is
     * null or dismissed, picked dates are not written anywhere.
     */
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    /**
     * Invoice passed in the intent. displayInvoiceData prefills the form from it, and its id goes
     * to createUpdateInvoice whenever it is present.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    /**
     * Items of the source invoice or converted quotation. They are held here until the product
     * catalogue arrives; handleProductList then turns the entries that match into ProductEntity
     * rows.
     */
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems> = mutableListOf()
    /**
     * Comma-separated term ids from the source invoice. handleTermList resolves them against the
     * fetched terms, and an empty value means no term is preselected.
     */
    private var updateInvoiceTermIds: String = ""
    /**
     * Reused only while visible; showOtherChargeInfoSheet builds a new sheet once the old one is
     * no longer visible.
     */
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    /**
     * Checked with isVisible in showInvoiceDiscountSheet so a second tap does not stack another
     * sheet.
     */
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    /**
     * Initial values for the delivery date picker. The calendar is replaced by the picker's date
     * when the date sheet is saved, and set from the stored date in the update flow.
     */
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Same role as invoiceDateCalendar, but for the due date field.
     */
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Rebuilt each time the discount sheet binds. Its item order (percentage, then flat amount) is
     * what the spinner positions 0 and 1 in handleInvoiceDiscount rely on.
     */
    private var discountTypeAdapter: ArrayAdapter<String?>? = null
    /**
     * Quotation passed for the CONVERT_QUOTATION_TO_INVOICE flow. It is read only in
     * displayInvoiceData.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null
    /**
     * Caller marker. The value "invoice_list" makes a successful save send a local broadcast
     * before this screen finishes.
     */
    private var from: String? = null

    // Writes the picked date into the invoice date field of the date info sheet
    private val invoiceDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoiceDateInfoSheet?.dialog?.let { dialog ->
                val calendar = Calendar.getInstance()
                // Calendar.getInstance starts at the current moment, and only year, month and day
                // are replaced, so the time of day stays the current one. The month comes 0-based
                // from the picker and is passed through unchanged.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                (dialog.findViewById<EditText>(R.id.inputInvoiceDate) as EditText).text =
                    DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable()
            }
        }

    // Writes the picked date into the due date field of the date info sheet
    private val invoiceDueDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoiceDateInfoSheet?.dialog?.let { dialog ->
                val calendar = Calendar.getInstance()
                // Same steps as the delivery date listener. Only the text field changes here; the
                // calendar and the view model change later, when btnUpdateInfo reads the picker.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                (dialog.findViewById<EditText>(R.id.inputDueDate) as EditText).text =
                    DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable()
            }
        }

    /**
     * Public extra keys plus a factory for the start intent, so callers do not build the intent by
     * hand.
     */
    companion object {
        /**
         * Every EXTRA_* key below is what getIntentData reads back.
         */
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        /**
         * Builds the start intent. invoiceType is required; the other arguments default to false
         * or null, and null details are stored as null extras. isForUpdateInvoice is stored apart
         * from invoiceType. invoiceType chooses the prefill source and the title, while
         * isForUpdate controls the button text and the customer lock, so callers must keep the two
         * consistent.
         */
        fun getStartIntent(
            context: Context,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            // Example: getStartIntent(ctx, invoiceType = InvoiceType.DEFAULT_MAKE_INVOICE) gives
            // an intent with both booleans false, null details and null from, which getIntentData
            // turns into a new, empty form.
            return Intent(context, MakeDeliveryNoteActivity::class.java).apply {
                putExtra(ARG_IS_FOR_UPDATE, isForUpdateInvoice)
                putExtra(ARG_IS_FOR_DUPLICATE_INVOICE, isForDuplicateInvoice)
                putExtra(ARG_INVOICE_DETAIL, invoiceDetail)
                putExtra(ARG_FROM, from)
                // InvoiceType is an enum and therefore Serializable, so this resolves to the
                // Serializable overload of putExtra.
                putExtra(ARG_TYPE, invoiceType)
                putExtra(ARG_QUOTATION_DETAIL, quotationDetail)
            }
        }

        /**
         * The private ARG_* keys hold the same strings as the public EXTRA_* keys. Values written
         * with ARG_* in getStartIntent are therefore found by getIntentData under EXTRA_*.
         * Changing one set without the other breaks that link.
         */
        private const val ARG_IS_FOR_UPDATE =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val ARG_IS_FOR_DUPLICATE_INVOICE =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        private const val ARG_INVOICE_DETAIL =
            "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"

        private const val ARG_QUOTATION_DETAIL =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        private const val ARG_FROM =
            "com.seldavik.quotationpro.EXTRA_FROM"
        private const val ARG_TYPE =
            "com.seldavik.quotationpro.EXTRA_TYPE"
    }

    /**
     * Drives the action bar title, which source displayInvoiceData prefills from, and whether
     * product and term lists are fetched. DEFAULT_MAKE_INVOICE is the only value that neither
     * prefills nor fetches. The spelling of the last constant is used as it stands wherever it is
     * compared.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    /**
     * The order matters: intent data first, because the title and the whole setup read
     * invoiceType; then the launcher, before any UI can start a child screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        registerLauncher()

        // When settings must be loaded first, handleOnCreate runs from the SUCCESS branch of
        // businessSettingsMapResult, not here. On ERROR only the action bar exists and the form is
        // never set up.
        if (DeliveryNoteUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeDeliveryNoteViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * From API 33 the typed getSerializableExtra is used; older versions use the deprecated
     * untyped call with a safe cast. A missing extra or one of the wrong type becomes null, and
     * invoiceType then falls back to DEFAULT_MAKE_INVOICE.
     */
    @Suppress("DEPRECATION")
    private fun getIntentData() {
        makeDeliveryNoteViewModel.invoiceType =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_TYPE, InvoiceType::class.java)
            else
                intent.getSerializableExtra(EXTRA_TYPE) as? InvoiceType)
                ?: InvoiceType.DEFAULT_MAKE_INVOICE

        // getBoolean returns false for a missing key, and ?: false covers an intent with no extras
        // at all.
        makeDeliveryNoteViewModel.isForUpdate = intent.extras?.getBoolean(EXTRA_IS_FOR_UPDATE) ?: false

        makeDeliveryNoteViewModel.isForDuplicateInvoice =
            intent.extras?.getBoolean(EXTRA_IS_FOR_DUPLICATE_INVOICE) ?: false

        // Null when no invoice was passed. displayInvoiceData then skips every invoice-based
        // prefill, even for the update types.
        updateInvoiceInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_INVOICE_DETAIL, InvoiceDetail.Invoice::class.java)
            else
                intent.getSerializableExtra(EXTRA_INVOICE_DETAIL) as? InvoiceDetail.Invoice

        // Stored as an empty string, never null, when the extra is absent.
        from = intent.extras?.getString(EXTRA_FROM) ?: ""

        // Read with the same version switch as the invoice. It is only used when invoiceType is
        // CONVERT_QUOTATION_TO_INVOICE.
        quotationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL, QuotationDetail.Quotation::class.java)
            else
                intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL) as? QuotationDetail.Quotation
    }

    /**
     * Only UPDATE_INVOICE and CONVERT_QUOTATION_TO_INVOICE get their own title. Default, duplicate
     * and invoice-to-delivery-note flows share the base title. Every title goes through
     * LocaleUtil.translate.
     */
    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE)
                LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title_update))
            else if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE)
                LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title_convert_quotation_to_invoice))
            else
                LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title))

        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * setupUI runs displayInvoiceData, which fills updateInvoiceProductList and
     * updateInvoiceTermIds. That happens before the fetches below, whose observers match against
     * those values. setupRecyclerView must come before any product or term result arrives, so the
     * adapters exist to receive the lists.
     */
    private fun handleOnCreate() {
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()

        // Reset every time the form is built, including when handleOnCreate runs again after a
        // later settings SUCCESS.
        makeDeliveryNoteViewModel.isSkipSubscriptionVerification = false

        // Only types that carry source items fetch the catalogue and terms, because the lists are
        // needed only to resolve stored product and term ids.
        if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE ||
            makeDeliveryNoteViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE ||
            makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE ||
            makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE
        ) {
            makeDeliveryNoteViewModel.fetchProductList()
            makeDeliveryNoteViewModel.fetchTermsList()
        }
    }

    // setup Initial UI
    private fun setupUI() {
        binding.apply {
            // When the on-total discount setting is off, the discount row stays hidden and the
            // other charges row loses its margins, so it sits flush where the discount row would
            // be.
            if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                llInvoiceAddDiscount.visible()
            } else {
                llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
            }

            // New and converted forms ask the view model for default other info and render it.
            // Update and duplicate skip this because displayInvoiceData fills other info from the
            // source invoice.
            if (makeDeliveryNoteViewModel.invoiceType != InvoiceType.UPDATE_INVOICE && makeDeliveryNoteViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE) {
                makeDeliveryNoteViewModel.checkOtherInfo()
                handleOtherInfoUI()
            }

            // Default label from settings. displayInvoiceData, which runs after this, replaces it
            // when the source document has its own non-empty label.
            makeDeliveryNoteViewModel.otherChargesLabel = DeliveryNoteUtils.getOtherChargesLabel()

            val supportedLanguageList = AppSettingsUtils.getSupportedLanguagesList()
            val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

            // The picker row is shown when either the language list or the currency list exists.
            if (supportedLanguageList == null && supportedCurrencyList == null) {
                llSelectCurrencyAndLanguage.gone()
            } else {
                llSelectCurrencyAndLanguage.visible()
            }

            // Feature access is checked before prefilling, so a user without product or term
            // rights still sees the prefilled items but cannot open the add screens.
            manageAccessFeatures()

            // Sets today's date first. displayInvoiceData runs next and, for UPDATE_INVOICE only,
            // overwrites it with the stored date.
            getInvoiceDate()
            showAmountDue()
            displayInvoiceData()

            // reset data
            llSelectCurrencyAndLanguage.gone()
            makeDeliveryNoteViewModel.selectedLanguage = null
            makeDeliveryNoteViewModel.selectedCurrency = null

            llInvoiceAddDiscount.gone()

            llInvoiceOtherCharges.gone()

            llInvoiceRoundOffAmount.gone()
            llAddPaidInfo.gone()
            llTotalTax.gone()

            llAmountDue.invisible()
            llBalanceDue.invisible()
        }
    }

    /**
     * Each feature key decides both the plus icon and whether its row takes clicks. A disabled row
     * ignores its click listener, so the add screen cannot be opened.
     */
    private fun manageAccessFeatures() {
        binding.apply {
            if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
                imgAddProduct.visible()
                llInvoiceAddProduct.isEnabled = true
            } else {
                imgAddProduct.gone()
                llInvoiceAddProduct.isEnabled = false
            }

            if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) {
                imgAddTerms.visible()
                llInvoiceAddTerms.isEnabled = true
            } else {
                imgAddTerms.gone()
                llInvoiceAddTerms.isEnabled = false
            }
        }
    }

    /**
     * Copies a source document into the view model and the views. Invoices are used for update,
     * duplicate and invoice-to-delivery-note; the quotation is used for
     * CONVERT_QUOTATION_TO_INVOICE. The default type copies nothing, and so does any type whose
     * source object is null.
     */
    private fun displayInvoiceData() {
        if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.DUPLICATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
            updateInvoiceInfo?.let {
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE) {
                    // The invoice number and the update button text are applied only when
                    // updating; duplicates and conversions keep the number the layout already
                    // shows.
                    binding.tvInvoiceNo.text = it.invoiceNumber
                    binding.llInvoiceGenerateInvoice.text =
                        getString(R.string.delivery_note_update_invoice_button)
                }
                // Language and currency are restored only when at least one supported list exists,
                // matching the rule that shows the picker row in setupUI.
                if (AppSettingsUtils.getSupportedLanguagesList() != null || AppSettingsUtils.getSupportedCurrencyList() != null) {

                    binding.llSelectCurrencyAndLanguage.visible()

                    if (!it.invoiceSettings.isNullOrEmpty()) {
                        // The settings string is parsed as a JSON object into a map with untyped
                        // values. Each code is then looked up by exact match in the supported
                        // list. When no entry matches, the current selection stays as it was.
                        val mapData = HashMap<String, Any>()
                        val data: Map<String, Any> = Gson().fromJson(
                            it.invoiceSettings,
                            mapData.javaClass
                        )
                        // The key must be present and non-empty. The stored code picks the
                        // SupportedLanguagesCurrencyFields entry with the same code, and that
                        // entry's code and label are copied.
                        if (data.containsKey("language_code") && !(data["language_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                val index = languages.indexOfFirst { i ->
                                    i.code == data["language_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            languages[index].code,
                                            languages[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                        // Same lookup as the language, but keyed on locale_code against the
                        // currency list. The result becomes selectedCurrency.
                        if (data.containsKey("locale_code") && !(data["locale_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                val index = currencies.indexOfFirst { i ->
                                    i.code == data["locale_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            currencies[index].code,
                                            currencies[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                    }
                }

                // Only UPDATE_INVOICE keeps the stored date; a duplicate or conversion keeps
                // today's date set by getInvoiceDate. formatWithPattern gives the display string,
                // and formatDate gives the Date whose millis seed the picker calendar and the
                // timestamp.
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE && it.invoiceDate != null) {
                    binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(it.invoiceDate)
                    makeDeliveryNoteViewModel.invoiceDate =
                        DateTimeUtils.formatWithPattern(it.invoiceDate)
                    invoiceDateCalendar.timeInMillis =
                        DateTimeUtils.formatDate(it.invoiceDate).time
                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                }

                // The due date is restored under the same UPDATE_INVOICE-only rule, with an empty
                // or null value skipped.
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE && !it.dueDate.isNullOrEmpty()) {
                    binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(it.dueDate)
                    makeDeliveryNoteViewModel.dueDate = DateTimeUtils.formatWithPattern(it.dueDate)
                    invoiceDueDateCalendar.timeInMillis = DateTimeUtils.formatDate(it.dueDate).time
                    setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                }

                // The source invoice number becomes the PO number of the delivery note
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    // A null invoice number stores an empty string in the view model, while the
                    // text view receives the null itself.
                    makeDeliveryNoteViewModel.poNumber = it.invoiceNumber ?: ""
                    binding.tvInvoicePONumber.text = it.invoiceNumber
                }

                // For every other type, the source's own PO number is copied only when it is
                // non-empty. The conversion flow never copies it because the invoice number has
                // already been used instead.
                if (!it.poNumber.isNullOrEmpty() && makeDeliveryNoteViewModel.invoiceType != MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    makeDeliveryNoteViewModel.poNumber = it.poNumber
                    binding.tvInvoicePONumber.text = it.poNumber
                }

                if (!it.otherInfo.isNullOrEmpty()) {
                    // The TypeToken keeps the generic list type for Gson, so the JSON array
                    // becomes a list of string maps with label and value keys that
                    // handleOtherInfoUI can render.
                    val type = object : TypeToken<List<HashMap<String, String>>>() {}.type
                    makeDeliveryNoteViewModel.additionalOtherInfoList =
                        Gson().fromJson(it.otherInfo, type)
                    handleOtherInfoUI()
                }

                if (!it.otherChargesLabel.isNullOrEmpty()) {
                    makeDeliveryNoteViewModel.otherChargesLabel = it.otherChargesLabel
                }

                // A null or zero charge leaves the view model's defaults untouched. The taxable
                // flag is true only for the exact string "1"; any other value clears both tax
                // fields so a stale percentage cannot be carried over.
                if (it.otherCharges != null && it.otherCharges != 0.0) {
                    makeDeliveryNoteViewModel.otherChargesAmount = it.otherCharges
                    makeDeliveryNoteViewModel.isOtherChargesTaxable =
                        it.isOtherChargesTaxable == "1"
                    if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer =
                            it.otherChargesTaxPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                            it.otherChargesTaxAmount?.toDouble() ?: 0.0
                    } else {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                    }

                    showOtherChargesCard()
                }

                // The customer is assigned even when null, which clears any earlier choice. The
                // card is filled only when a customer exists.
                makeDeliveryNoteViewModel.selectedCustomer = it.customer?.toCustomerEntity()
                if (it.customer != null) {
                    handleCustomerInfoUI(it.customer.toCustomerEntity())
                }


                // The payment history of the source invoice becomes the paid info list used by
                // showAmountDue.
                makeDeliveryNoteViewModel.paidInfoList =
                    DeliveryNoteUtils.getPaidInfoList(it.paymentHistory)

                // The discount is restored only when the on-total discount setting is on. An empty
                // type counts as percentage; any type other than exactly the percentage value
                // counts as flat amount.
                if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        if (it.discountType.isNullOrEmpty()) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else if (it.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type

                    // Only one discount value is kept: the percentage branch zeroes the flat
                    // amount, and the flat branch zeroes the percentage, which handleDiscountUI
                    // later derives from the amount.
                    if (makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            it.discountPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            it.totalDiscountAmount?.toDouble() ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0F
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        binding.llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            this@updateLayoutParams.setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

                // Round off is restored only for a positive stored amount. Zero, null or negative
                // leaves the checkbox as it is.
                if ((it.roundOffAmount ?: 0.0) > 0.0) {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                    makeDeliveryNoteViewModel.roundOffAmount = it.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Items are held as a mutable list so the quotation branch and handleProductList
                // can work with them. A null item list becomes an empty list, and no products are
                // then preselected.
                updateInvoiceProductList = it.invoiceItems as MutableList<InvoiceDetail.InvoiceItems>? ?: mutableListOf()
                updateInvoiceTermIds = it.termsIds ?: ""
            }
        } else if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
            // Same restore steps as the invoice branch, except that the invoice number, dates, PO
            // number, other info and paid info are not taken from the quotation.
            quotationInfo?.let {
                if (AppSettingsUtils.getSupportedLanguagesList() != null || AppSettingsUtils.getSupportedCurrencyList() != null) {

                    binding.llSelectCurrencyAndLanguage.visible()
                    if (!it.quotationSettings.isNullOrEmpty()) {
                        val mapData = HashMap<String, Any>()
                        val data: Map<String, Any> = Gson().fromJson(
                            it.quotationSettings,
                            mapData.javaClass
                        )
                        if (data.containsKey("language_code") && !(data["language_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                val index = languages.indexOfFirst { i ->
                                    i.code == data["language_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            languages[index].code,
                                            languages[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }

                        if (data.containsKey("locale_code") && !(data["locale_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                val index = currencies.indexOfFirst { i ->
                                    i.code == data["locale_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            currencies[index].code,
                                            currencies[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                    }
                }

                if (!it.otherChargesLabel.isNullOrEmpty()) {
                    makeDeliveryNoteViewModel.otherChargesLabel = it.otherChargesLabel
                }

                if (it.otherCharges != null && it.otherCharges != 0.0) {
                    makeDeliveryNoteViewModel.otherChargesAmount = it.otherCharges
                    makeDeliveryNoteViewModel.isOtherChargesTaxable =
                        it.isOtherChargesTaxable == "1"
                    if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer =
                            it.otherChargesTaxPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                            it.otherChargesTaxAmount?.toDouble() ?: 0.0
                    } else {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                    }

                    showOtherChargesCard()
                }

                // As in the invoice branch, the customer is assigned even when null, and the card
                // is filled only when one exists.
                makeDeliveryNoteViewModel.selectedCustomer = it.customer?.toCustomerEntity()
                if (it.customer != null) {
                    handleCustomerInfoUI(it.customer?.toCustomerEntity())
                }

                if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        if (it.discountType.isNullOrEmpty()) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else if (it.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type

                    if (makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            it.discountPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            it.totalDiscountAmount?.toDouble() ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0F
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        binding.llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            this@updateLayoutParams.setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

                // The rounding rule is the same as for invoices: only a positive stored round-off
                // turns the checkbox on.
                if ((it.roundOffAmount ?: 0.0) > 0.0) {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                    makeDeliveryNoteViewModel.roundOffAmount = it.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Null entries are skipped. Every other quotation item is copied field by field
                // into an InvoiceItems, so handleProductList can treat converted items like
                // invoice items.
                it.quotationItems?.filterNotNull()?.forEach { quotationItems ->
                    val invoiceItems = InvoiceDetail.InvoiceItems(
                        id = quotationItems.id,
                        invoiceId = quotationItems.quotationId,
                        productId = quotationItems.productId,
                        description = quotationItems.description,
                        quantity = quotationItems.quantity,
                        price = quotationItems.price,
                        taxAmount = quotationItems.taxAmount,
                        discountType = quotationItems.discountType,
                        discountPercentage = quotationItems.discountPercentage,
                        discountAmount = quotationItems.discountAmount,
                        amount = quotationItems.amount,
                        totalAmount = quotationItems.totalAmount,
                        additionalFields = quotationItems.additionalFields,
                        createdAt = quotationItems.createdAt,
                    )
                    // Converted quotation items are appended to whatever list exists rather than
                    // starting a new one. Each quotation item's quotationId is carried into
                    // invoiceId.
                    updateInvoiceProductList.add(invoiceItems)
                }
            }
        }
    }

    /**
     * Lets the layout bind to the view model. With the lifecycle owner set, LiveData used in
     * binding expressions refreshes the views.
     */
    private fun setupViewModel() {
        binding.viewModel = makeDeliveryNoteViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Decides when the deferred form setup runs. LOADING and IDLE do nothing. handleOnCreate runs
     * on every SUCCESS value this LiveData sends while the activity observes it.
     */
    private fun subscribeAppSettingsObserver(){
        makeDeliveryNoteViewModel.businessSettingsMapResult.observe(this){it->
            when (it.status) {
                Status.LOADING-> {

                }
                Status.SUCCESS -> {
                    handleOnCreate()
                }
                Status.ERROR -> {

                    // The error is shown on the root view and the form stays unbuilt; no retry is
                    // started from here.
                    showErrorMessage(binding.rootView, it.message, it.error, true, 66f)

                }
                Status.IDLE->{

                }
            }
        }
    }

    private fun subscribeObservers() {

        // While the save is loading, the button text is blanked and a progress bar shows in its
        // place. Both outcomes restore the button before anything else happens.
        makeDeliveryNoteViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)

                  // The detail screen opens with the saved invoice's id, PDF file name and entity.
                  // The intent is built only when the response carries an invoice.
                  it.data?.let {response->
                        val startIntent = response.data?.invoice?.let { invoice ->
                            DeliveryNoteDetailActivity.getStartIntent(this, invoice.id, invoice.pdfFileName, invoice.toInvoiceEntity(), true)
                        }
                        startActivity(startIntent)
                        // When this screen was opened from the invoice list, a local broadcast
                        // with this action goes out before finishing, so a screen listening for it
                        // can react.
                        if(from == "invoice_list"){
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("finish_invoice_list_activity_event"))
                        }
                        // Finishing after the detail screen starts means Back from the detail
                        // screen does not return to this filled form.
                        finish()
                    }
                }
                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    showErrorMessage(binding.rootView, it.message, it.error, true, 66f)
                }
                else -> Unit
            }
        }

        // On ERROR any data still present is applied before the message appears, so stored items
        // can still be resolved against cached products.
        makeDeliveryNoteViewModel.productList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        handleProductList(it)
                    }
                }
                Status.ERROR -> {
                    it.data?.let {
                        handleProductList(it)
                    }
                    showErrorMessage(null, it.message, it.error, true, 66f)

                }
                Status.LOADING-> {

                }
                Status.IDLE->{

                }
            }
        }

        // Terms follow the same rule: data that comes with an ERROR is still applied, and then the
        // message is shown.
        makeDeliveryNoteViewModel.termsList.observe(this){
            when(it.status){
                Status.LOADING-> {

                }
                Status.SUCCESS -> {
                    it.data?.let {termList->
                        handleTermList(termList)
                    }
                }
                Status.ERROR -> {
                    it.data?.let {termList->
                        handleTermList(termList)
                    }
                    showErrorMessage(null, it.message, it.error, true, 66f)
                }
                Status.IDLE->{

                }
            }
        }

    }

    /**
     * Rebuilds the selected products from the stored source items. Each item is matched by
     * productId against the catalogue, and items with no catalogue match are dropped. The name
     * comes from the catalogue; price, description, quantity and extra fields come from the stored
     * item.
     */
    private fun handleProductList(productList: List<ProductWithCategory>) {
        makeDeliveryNoteViewModel.selectedProductList.clear()
        updateInvoiceProductList?.let {products->
            products.forEach {product->
                val item = productList.find { it.product?.id == product.productId }
                if (item != null) {
                    // A null productId becomes 0 in the new entity. The catalogue match above
                    // already required equal ids.
                    val productEntity = ProductEntity(product.productId?: 0, item.product?.name, product.price, product.description)
                    productEntity.quantity = product.quantity
                    productEntity.category = item.category
                    productEntity.additionalFields = product.additionalFields

                    // With per-item discount on, the stored type counts as flat only when it
                    // equals the flat value exactly; anything else is percentage. A percentage
                    // item has its amount recalculated from price times quantity, while a flat
                    // item keeps its stored amount.
                    if(DeliveryNoteUtils.isPerItemDiscountApplied()) {
                        productEntity.discountType = if(product.discountType ==  SelectedDiscountType.FLAT_AMOUNT.type) SelectedDiscountType.FLAT_AMOUNT.type else SelectedDiscountType.PERCENTAGE.type
                       if (productEntity.discountType == SelectedDiscountType.PERCENTAGE.type) {
                            productEntity.discountPercentage = product.discountPercentage
                            productEntity.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                                discountType = productEntity.discountType,
                                subTotal = DeliveryNoteUtils.calculateSubTotal(productEntity.price, productEntity.quantity),
                                discountInPer = productEntity.discountPercentage?.toFloat()?:0f,
                                discountAmount = productEntity.discountAmount?: 0.0)
                        } else if (productEntity.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                            productEntity.discountPercentage = 0f
                            productEntity.discountAmount = product.discountAmount
                        }

                    }
                    else {
                        // Without per-item discount, every item gets a zero percentage discount so
                        // none reaches the totals.
                        productEntity.discountType = SelectedDiscountType.PERCENTAGE.type
                        productEntity.discountPercentage = 0f
                        productEntity.discountAmount = 0.0
                    }

                    // The tax rate comes from the current catalogue product, not from the stored
                    // invoice item, so a rate changed since the document was saved applies here.
                    if (DeliveryNoteUtils.isPerItemTaxApplied()) productEntity.taxPercentage =
                        item.product?.taxPercentage
                    else productEntity.taxPercentage = 0f

                    makeDeliveryNoteViewModel.selectedProductList.add(productEntity)
                }
            }
            // The adapter and the totals refresh once, after the whole list is rebuilt, followed
            // by the discount card, which depends on the new subtotal.
            selectedProductListAdapter?.updateList(makeDeliveryNoteViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * Resolves stored term ids against the fetched terms. The list is cleared first. With blank
     * ids it stays empty and the adapter is not updated, so previously shown terms remain in the
     * view.
     */
    private fun handleTermList(termList : List<TermsEntity>) {
        makeDeliveryNoteViewModel.selectedTermList.clear()
        if(!updateInvoiceTermIds.isBlank()) {
            val ids =
                updateInvoiceTermIds.split(",")
            ids.forEach {id->
                // Stored ids may contain whitespace around the separators
                val term = termList.firstOrNull {
                    it.id == Regex("\\s").replace(id, "").toInt()
                }
                // Marks the fetched term object itself as selected, so the same object is flagged
                // in termList as well.
                term?.isSelected = true
                term?.let {item->
                    makeDeliveryNoteViewModel.selectedTermList.add(item)
                }
            }
            selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
        }
    }

    /**
     * Connects every row, card and button to its sheet or child screen. Every child screen answers
     * through resultLauncher, and each value change ends in a totals refresh.
     */
    private fun bindViewEvents() {
        binding.apply {
            llInvoiceDate.setOnClickListener { showDateInformationSheet() }

            // The form is validated before anything else. From Android 11 the save starts
            // directly; earlier versions first request storage permissions, and if any is denied
            // nothing happens.
            llInvoiceGenerateInvoice.setOnClickListener {
                if (validate()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        handleGenerateInvoice()
                    } else {
                        // Storage permissions are only needed before Android 11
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

            // SELECT CURRENCY AND LANGUAGE
            llSelectCurrencyAndLanguage.setOnClickListener {
                // The picker opens with the current language and currency so it can show them as
                // selected. The listener object receives this activity.
                CurrencyLanguagePickerBottomSheet
                    .newInstance(
                        makeDeliveryNoteViewModel.selectedLanguage,
                        makeDeliveryNoteViewModel.selectedCurrency
                    )
                    .apply {
                        show(supportFragmentManager, "")
                        pickerListener(MakeDeliveryNoteLanguagePickerListener(this@MakeDeliveryNoteActivity))
                    }
            }
            // Tapping the currency and language card does the same as tapping the row.
            cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
                llSelectCurrencyAndLanguage.performClick()
            }

            // CUSTOMER
            llInvoiceAddCustomer.setOnClickListener {
                // Adding a customer is blocked in update mode. The filled customer card below
                // still opens the customer list in its update mode.
                if (!makeDeliveryNoteViewModel.isForUpdate) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeDeliveryNoteActivity,
                        CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                        null
                    )
                }
            }
            cardInvoiceCustomerDetail.apply {
                container.setOnClickListener {
                    // Passes the current customer so the list screen can open it for editing. The
                    // result comes back with CUSTOMER_REQUEST_CODE.
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeDeliveryNoteActivity,
                        CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                        makeDeliveryNoteViewModel.selectedCustomer
                    )
                }
                // Removing the customer clears the view model's value, so validate asks for a
                // customer again.
                imgRemoveCustomer.setOnClickListener {
                    makeDeliveryNoteViewModel.selectedCustomer = null
                    container.gone()
                }
            }

            // PRODUCT
            llInvoiceAddProduct.setOnClickListener {
                // The category of the most recently added product and the ids already chosen go to
                // the product screen. The result comes back with PRODUCT_REQUEST_CODE and is
                // appended.
                val lastCategory =
                    makeDeliveryNoteViewModel.selectedProductList.lastOrNull()?.category
                AddDeliveryNoteProductActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    false,
                    selectedProductId = ArrayList(makeDeliveryNoteViewModel.selectedProductList.map { it.id }),
                    category = lastCategory
                )
            }

            // TERMS
            llInvoiceAddTerms.setOnClickListener {
                // The current term list goes to the terms screen. Its result replaces the whole
                // list in the TERMS_REQUEST_CODE branch.
                TermsListActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    TermsListActivity.From.MAKE_INVOICE,
                    makeDeliveryNoteViewModel.selectedTermList
                )
            }

            // DISCOUNT
            llInvoiceAddDiscount.setOnClickListener {
                showInvoiceDiscountSheet()
            }
            cardInvoiceDiscount.apply {
                // Removing the discount returns to a 0 percent percentage discount, so both stored
                // values are zero before the totals and the card are refreshed.
                ivRemoveDiscount.setOnClickListener {
                    makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                    makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                    showAmountDue()
                    handleDiscountUI()
                    // Hide the discount card
                    rootView.gone()
                }

                // Open discount sheet directly
                this.rootView.setOnClickListener {
                    llInvoiceAddDiscount.performClick()
                }
            }

            // OTHER CHARGES
            llInvoiceOtherCharges.setOnClickListener {
                // The same sheet serves both for adding charges and, from the card, for editing
                // them.
                showOtherChargeInfoSheet()
            }
            cardInvoiceOtherCharges.apply {
                container.setOnClickListener {
                    // Opening sheet to edit data
                    showOtherChargeInfoSheet()
                }
                imgRemoveOtherCharges.setOnClickListener {
                    // Clears every other-charge value and refreshes the totals.
                    hideOtherChargesCard()
                }
            }

            // ROUND OFF AMOUNT
            llInvoiceRoundOffAmount.setOnClickListener {
                // Tapping the row flips both the flag and the checkbox. Tapping the checkbox
                // itself reads its already toggled state instead.
                if (cbRoundOffAmount.isChecked) {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                    cbRoundOffAmount.isChecked = false
                } else {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                    cbRoundOffAmount.isChecked = true
                }
                showAmountDue()
            }
            cbRoundOffAmount.setOnClickListener {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = cbRoundOffAmount.isChecked
                showAmountDue()
            }

            // ADD PAID INFO
            llAddPaidInfo.setOnClickListener {
                // Both the row and the card open the paid info editor with the current list. The
                // result is handled under PAID_INFO_REQUEST_CODE.
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    makeDeliveryNoteViewModel.paidInfoList
                )
            }
            cardPaidInfo.container.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    makeDeliveryNoteViewModel.paidInfoList
                )
            }
        }
    }

    /**
     * The source invoice id is passed whenever an invoice came with the intent, including
     * duplicate and conversion flows; it is null only when no invoice was passed.
     */
    internal fun handleGenerateInvoice() {
        makeDeliveryNoteViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
    }

    /**
     * The restored button text depends on isForUpdate, not on invoiceType.
     */
    private fun showGenerateInvoiceButtonLoader(loading: Boolean) {
        if (loading) {
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.text = if (makeDeliveryNoteViewModel.isForUpdate) {
                getString(R.string.delivery_note_update_invoice_button)
            } else {
                getString(R.string.delivery_note_generate_invoice_button)
            }
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    /**
     * Checks run in a fixed order: customer, then the customer's state code, then products. Only
     * the first failure is reported, and a customer whose id is 0 counts as no customer.
     */
    private fun validate(): Boolean {
        if (makeDeliveryNoteViewModel.selectedCustomer == null || makeDeliveryNoteViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(
                binding.rootView,
                "Please add customer",
                null,
                true,
                75f
            )
            return false
        } else {
            // When the tax rules need a state code this customer lacks, an alert is shown instead
            // of a snackbar. The !! relies on the null check in the first branch.
            if (GSTUtils.isCustomerStateCodeRequired(makeDeliveryNoteViewModel.selectedCustomer)) {
                showCustomerStateValidationForIndia(makeDeliveryNoteViewModel.selectedCustomer!!)
                return false
            } else {
                if (makeDeliveryNoteViewModel.selectedProductList.isEmpty()) {
                    showErrorMessage(
                        binding.rootView,
                        "Please add product",
                        null,
                        true,
                        75f
                    )
                    return false
                } else {
                    return true
                }
            }
        }
    }

    /**
     * The alert's button opens the customer list in update mode for this customer. The corrected
     * customer returns through the CUSTOMER_REQUEST_CODE branch and replaces the selection.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            positiveBtnListener = { dialogInterface, _ ->
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer
                )
                dialogInterface.dismiss()
            }
        )
    }

    private fun setupRecyclerView() {

        // The adapter starts empty and is filled by handleProductList or by results from the
        // product screen. The currency locale is passed once, when the adapter is created.
        selectedProductListAdapter = SelectedProductListAdapter(
            productList = arrayListOf(),
            selectedCurrencyLocale = makeDeliveryNoteViewModel.selectedCurrencyLocale,
            clickListener = object : SelectedProductListAdapter.SelectedProductListener {

                // Opens the product editor in update mode together with the item's position. The
                // edited product comes back and replaces the entry at that index.
                override fun onItemClick(product: ProductEntity) {
                    AddDeliveryNoteProductActivity.showScreen(
                        resultLauncher = resultLauncher,
                        activity = this@MakeDeliveryNoteActivity,
                        isForUpdate = true,
                        product = product,
                        index = getProductPosition(
                            list = makeDeliveryNoteViewModel.selectedProductList,
                            item = product
                        )
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {

                }

                // The position is found by identity. An index of -1 (item not found) is ignored;
                // otherwise the item is removed and totals and discount are recalculated.
                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {

                        val index = getProductPosition(
                            list = makeDeliveryNoteViewModel.selectedProductList,
                            item = product
                        )

                        if (index != -1) {
                            makeDeliveryNoteViewModel.selectedProductList
                                .removeAt(index)

                            selectedProductListAdapter?.updateList(
                                productList = makeDeliveryNoteViewModel.selectedProductList
                            )

                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }

            }
        )

        // Attaches the product adapter to its list view.
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        // Setup selected terms recycler view
        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = arrayListOf(),
            shouldShowSelection = false,
            shouldShowDeleteOption = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdminUser = sessionManager.isAdmin(),
            clickListener = object : TermsListAdapter.TermsListener {

                override fun onItemClick(term: TermsEntity) {}

                // Terms are removed with contains and remove, which compare with equals, unlike
                // the identity lookup used for products.
                override fun onDeleteClick(term: TermsEntity) {
                    if (makeDeliveryNoteViewModel.selectedTermList.isNotEmpty()) {
                        if (makeDeliveryNoteViewModel.selectedTermList.contains(term)) {
                            makeDeliveryNoteViewModel.selectedTermList.remove(term)
                            selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                        }
                    }
                }

                override fun onUpdateClick(term: TermsEntity) {}

            }
        )

        // Attaches the terms adapter to its list view.
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    /**
     * One launcher serves every child screen. Each child must put a REQUEST_CODE int in its result
     * extras. A result with no extras is logged and dropped, even when it is RESULT_OK.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->

                val requestCode =
                    if (result.data != null && result.data?.extras != null) {
                        // getInt returns 0 when the key is absent but extras exist. That value
                        // simply matches none of the request codes.
                        result.data?.extras?.getInt("REQUEST_CODE")
                    } else null

                if (requestCode == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }

                val customer: CustomerEntity?
                val product: ProductEntity?
                val productIndex: Int?
                val termList: ArrayList<TermsEntity>?

                if (result.data != null && result.resultCode == RESULT_OK) {
                    // Each branch reads its payload with the API 33 typed call or the deprecated
                    // untyped call plus a safe cast. A missing or wrongly typed payload becomes
                    // null.
                    when (requestCode) {
                        // A returned customer replaces the current one through
                        // handleCustomerInfoUI, which also updates the view model.
                        Constants.CUSTOMER_REQUEST_CODE -> {
                            customer =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity?
                                }

                            customer?.let {
                                handleCustomerInfoUI(it)
                            }
                        }

                        // When the update flag is set, the product replaces the entry at the
                        // returned index, but only if that index is in range. Otherwise the
                        // product is appended. Example: with 3 items, index 3 is out of range, so
                        // nothing changes.
                        Constants.PRODUCT_REQUEST_CODE -> {
                            product =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity?
                                }

                            productIndex =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // The index is read as a boxed Integer, hence javaObjectType,
                                    // which is the class a serialized Int extra has.
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int?
                                }

                            product?.let {

                                val isForUpdate =
                                    result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false

                                if (isForUpdate) {
                                    if (productIndex != null && productIndex != -1) {
                                        if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty() &&
                                            productIndex in 0 until makeDeliveryNoteViewModel.selectedProductList.size
                                        ) {
                                            makeDeliveryNoteViewModel.selectedProductList[productIndex] = it

                                            selectedProductListAdapter?.updateList(
                                                productList = makeDeliveryNoteViewModel.selectedProductList
                                            )
                                        }
                                    }
                                } else {
                                    makeDeliveryNoteViewModel.selectedProductList.add(it)

                                    selectedProductListAdapter?.updateList(
                                        productList = makeDeliveryNoteViewModel.selectedProductList
                                    )
                                }

                                // Every product change refreshes totals and then the discount
                                // card, because both depend on the subtotal.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        // The list is cleared before the payload is read. If the extra is missing,
                        // the selection ends up empty, although the adapter is not refreshed in
                        // that case.
                        Constants.TERMS_REQUEST_CODE -> {
                            makeDeliveryNoteViewModel.selectedTermList.clear()

                            @Suppress("UNCHECKED_CAST")
                            termList =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java) as ArrayList<TermsEntity>?
                                }  else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>?
                                }

                            if (termList != null) {
                                // The returned list object itself becomes the selection, with no
                                // copy made.
                                makeDeliveryNoteViewModel.selectedTermList = termList

                                selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                            }
                        }

                        // The paid info list may become null here. handlePaidInfoUI then hides the
                        // card and showAmountDue treats the total paid as whatever
                        // calculateTotalPaidInfoAmount returns for null.
                        Constants.PAID_INFO_REQUEST_CODE -> {

                            @Suppress("UNCHECKED_CAST")
                            val paidInfoLisTerms: ArrayList<InvoicePaidInfo>? =
                                if (Build.VERSION.SDK_INT >= 33) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java) as ArrayList<InvoicePaidInfo>?
                                }  else {
                                    @Suppress("DEPRECATION")
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<InvoicePaidInfo>?
                                }
                            makeDeliveryNoteViewModel.paidInfoList = paidInfoLisTerms

                            handlePaidInfoUI()
                        }
                    }
                } else Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
            }
    }

    /**
     * A null customer is ignored. Otherwise the customer becomes the selection and the card shows
     * name, company and phone. When both name and company are empty, none of the name branches
     * match and the labels keep their earlier text.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if (customer != null) {
            makeDeliveryNoteViewModel.selectedCustomer = customer

            // show customer name and/or company name, whichever is available
            when {
                !customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                }

                // With only a company name, that name is shown in the customer name label and the
                // company label stays hidden.
                customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }

                !customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            }

            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text = customer.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()
            // In update mode the remove icon and the add icon are hidden, so the customer cannot
            // be removed. When a phone number is shown, the name gets a 7dp top margin.
            if (makeDeliveryNoteViewModel.isForUpdate) {
                // the customer can't be changed while updating
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 7F.dp2px, 0, 0)
                    }
                }
            }

            // The card always becomes visible with its edit icon hidden, whichever name branch
            // ran.
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * The card shows the sum of all payments in the selected currency. Totals are always refreshed
     * afterwards, because payments change the balance display.
     */
    private fun handlePaidInfoUI() {
        if (!makeDeliveryNoteViewModel.paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    DeliveryNoteUtils.calculateTotalPaidInfoAmount(makeDeliveryNoteViewModel.paidInfoList),
                    locale = makeDeliveryNoteViewModel.selectedCurrencyLocale,
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }
        showAmountDue()
    }

    /**
     * Puts the current date and time into the date label, the view model string and the timestamp.
     * This is the default that update prefill may replace.
     */
    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal[Calendar.YEAR]
        cal[Calendar.MONTH] = cal[Calendar.MONTH]
        cal[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]

        val fmInvoiceDate = Date()
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(fmInvoiceDate.time)

        // The formatted string and the millis timestamp are kept side by side; both setters must
        // be updated together whenever the date changes.
        makeDeliveryNoteViewModel.invoiceDate = DateTimeUtils.formatWithPattern(fmInvoiceDate.time)
        setInvoiceDateTimeStamp(timestamp = fmInvoiceDate.time)
    }

    // set invoice date timestamp long
    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeDeliveryNoteViewModel.invoiceDateTimeStamp = timestamp
    }

    // set invoice due date timestamp long
    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeDeliveryNoteViewModel.invoiceDueDateTimeStamp = timestamp
    }

    /**
     * Recomputes the total from products, discounts, taxes and other charges. Tax on total is
     * taken on the amount after per-item tax and after the on-total discount. Example, assuming
     * these helper results: subtotal 1000, per-item discount 100, per-item tax 50, total discount
     * 90, total tax 86, charges 20 with 2 tax: 1000-100+50+86-90+22 = 968.
     */
    private fun showAmountDue() {
        val totalPaidInfoAmount: Double =
            DeliveryNoteUtils.calculateTotalPaidInfoAmount(makeDeliveryNoteViewModel.paidInfoList)

        if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 12F.dp2px, 0, 0)
            }

            // Handle calculation for selected products
            var amountDue = DeliveryNoteUtils.selectedProductSubTotal(makeDeliveryNoteViewModel.selectedProductList)
            // The on-total discount below is computed on this figure (subtotal less per-item
            // discounts), before any tax is added.
            amountDue -= DeliveryNoteUtils.discountPerItem(makeDeliveryNoteViewModel.selectedProductList)

            // add all taxes amount in per products
            val taxPerItemAmount =
                DeliveryNoteUtils.taxPerItem(makeDeliveryNoteViewModel.selectedProductList)

            // calculate discount on total
            val discountOnTotalAmount = DeliveryNoteUtils.discountOnTotal(
                totalAmount = amountDue,
                selectedDiscountType = makeDeliveryNoteViewModel.selectedDiscountType,
                totalDiscountInPer = makeDeliveryNoteViewModel.totalDiscountInPer,
                totalDiscountAmount = makeDeliveryNoteViewModel.totalDiscountAmount,
            )
            // Per-item tax is added only after the on-total discount has been computed, so that
            // discount never applies to tax.
            amountDue += taxPerItemAmount

            // calculate tax on total
            val taxOnTotalInAmount = DeliveryNoteUtils.taxOnTotal(totalAmount = (amountDue - discountOnTotalAmount))

            amountDue += taxOnTotalInAmount
            // Other charges and their tax are added after every discount and tax on products, so
            // neither discount reaches them.
            amountDue -= discountOnTotalAmount

            // handle other charges amount
            amountDue += (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount)

            when (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                true -> {
                    // roundOffAmount stores the difference between the exact total and the rounded
                    // total. Example: exact 946.40 rounded to 946 stores 0.40, and 946 is
                    // displayed.
                    val roundOff = DeliveryNoteUtils.getRoundOffAmount(amount = amountDue)
                    makeDeliveryNoteViewModel.roundOffAmount = (amountDue - roundOff)
                    handleAmountDueUI(
                        amountDue = roundOff,
                        totalPaidInfoAmount = totalPaidInfoAmount,
                    )
                }

                else -> {
                    // Without rounding the stored difference is 0, so no stale round-off remains
                    // from an earlier rounded total.
                    makeDeliveryNoteViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(
                        amountDue = amountDue,
                        totalPaidInfoAmount = totalPaidInfoAmount,
                    )
                }
            }

            handleTotalTaxUI(
                taxPerProduct = taxPerItemAmount,
                taxOnTotal = taxOnTotalInAmount
            )

        } else {
            //  if product is not added into generate invoice, handle other charges amount (only)
            var amountDue = 0 + (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount)
            // With no products, the total is only the other charges plus their tax. Rounding is
            // offered when that is positive; otherwise rounding is forced off and the paid info
            // row loses its top margin.
            if (amountDue > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12F.dp2px, 0, 0)
                }

                when (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                    true -> {
                        val roundOff =
                            DeliveryNoteUtils.getRoundOffAmount(
                                amount = amountDue,
                            )
                        makeDeliveryNoteViewModel.roundOffAmount = (amountDue - roundOff)
                        handleAmountDueUI(
                            amountDue = roundOff,
                            totalPaidInfoAmount = totalPaidInfoAmount,
                        )
                    }

                    else -> {
                        makeDeliveryNoteViewModel.roundOffAmount = 0.0
                        handleAmountDueUI(
                            amountDue = amountDue,
                            totalPaidInfoAmount = totalPaidInfoAmount,
                        )
                    }
                }
            } else {
                // The flag, the checkbox and the stored round-off are all cleared together so they
                // cannot disagree.
                makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                makeDeliveryNoteViewModel.roundOffAmount = 0.0
                handleAmountDueUI(
                    amountDue = amountDue,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            }

            // With no products there is no product tax, but handleTotalTaxUI still adds the other
            // charges' tax to the figures.
            handleTotalTaxUI(taxPerProduct = 0.0, taxOnTotal = 0.0)

        }

        binding.llInvoiceRoundOffAmount.gone()
    }

    /**
     * With any payment recorded, the title switches to the total amount and the balance label
     * receives the total minus payments. Example: 946 total and 300 paid gives 646. Without
     * payments the title is the amount due.
     */
    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        if (totalPaidInfoAmount > 0) {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_total_amount)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue, locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
            binding.labelBalanceDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue - totalPaidInfoAmount,
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_amount_due)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue, locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
        }
    }

    /**
     * The tax of other charges is added to both totals, so the displayed tax covers product tax
     * and charge tax. The header uses the configured tax label, and for tax on total it also shows
     * the configured rate.
     */
    private fun handleTotalTaxUI(taxPerProduct: Double, taxOnTotal: Double) {
        val totalTaxInAmount = taxPerProduct + makeDeliveryNoteViewModel.otherChargesTaxInAmount
        val totalTaxOnTotalInAmount = taxOnTotal + makeDeliveryNoteViewModel.otherChargesTaxInAmount
        when {
            DeliveryNoteUtils.isNoTaxApplied() -> {
                binding.llTotalTax.gone()
            }
            DeliveryNoteUtils.isPerItemTaxApplied() -> {
                binding.llTotalTax.gone()
                val taxType = DeliveryNoteUtils.getTaxLabel()
                binding.labelTaxOnTotalHeader.text = "Total $taxType"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTaxInAmount,
                    locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                )
            }
            DeliveryNoteUtils.isOnTotalTaxApplied() -> {
                binding.llTotalTax.gone()
                val taxType = DeliveryNoteUtils.getTaxLabel()
                val taxRateOnTotal = DeliveryNoteUtils.getTaxRateOnTotalTax()
                binding.labelTaxOnTotalHeader.text = "Total $taxType(${CurrencyUtils.numberToCurrencyStringWithFraction(taxRateOnTotal, false, makeDeliveryNoteViewModel.selectedCurrencyLocale)}%)"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTaxOnTotalInAmount,
                    locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                )
            }
        }
    }

    /**
     * Runs only with the on-total discount setting. For a percentage discount, the amount is
     * computed on the subtotal less per-item discounts. For a flat amount, the percentage is
     * derived from the amount and the plain subtotal and stored back into the view model.
     */
    private fun handleDiscountUI() {
        if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
            if (makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val totalDiscountAmount = DeliveryNoteUtils.discountOnTotal(
                    DeliveryNoteUtils.selectedProductSubTotal(
                        makeDeliveryNoteViewModel.selectedProductList
                    ) - DeliveryNoteUtils.discountPerItem(makeDeliveryNoteViewModel.selectedProductList),
                    makeDeliveryNoteViewModel.selectedDiscountType,
                    makeDeliveryNoteViewModel.totalDiscountInPer,
                    makeDeliveryNoteViewModel.totalDiscountAmount
                )
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeDeliveryNoteViewModel.totalDiscountInPer} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            totalDiscountAmount,
                            locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                        )
                    }"
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeDeliveryNoteViewModel.totalDiscountInPer
                )
            } else {
                // Example: a flat discount of 50 on a subtotal of 1000 gives 50 * 100 / 1000 = 5
                // percent, and the label shows 5 %. A zero subtotal gives 0 and a label without a
                // percentage, because the division would not give a usable number.
                val selectedProductSubTotal = DeliveryNoteUtils.selectedProductSubTotal(
                    makeDeliveryNoteViewModel.selectedProductList
                )
                val totalDiscountPercentage =
                    (makeDeliveryNoteViewModel.totalDiscountAmount * 100) / selectedProductSubTotal
                val totalDiscountInPer = when (selectedProductSubTotal == 0.0) {
                    true -> {
                        0.0f
                    }
                    false -> {
                        totalDiscountPercentage.toFloat()
                    }
                }
                makeDeliveryNoteViewModel.totalDiscountInPer = totalDiscountInPer
                binding.cardInvoiceDiscount.labelDiscountLabel.text = when (selectedProductSubTotal == 0.0) {
                    true -> {
                        "Total discount"
                    }
                    false -> {
                        "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(totalDiscountPercentage, false, makeDeliveryNoteViewModel.selectedCurrencyLocale)} %)"
                    }
                }
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeDeliveryNoteViewModel.totalDiscountAmount,
                            locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                        )
                    }"
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    totalDiscountInPer
                )
            }
        }
    }

    // Applies the on-total discount percentage to every selected product and recalculates its discount amount.
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        type: String,
        totalDiscountPer: Float?
    ) {
        // Runs only when per-item tax is combined with an on-total discount. Each percentage or
        // flat item takes the total percentage and gets its discount amount recalculated, so
        // per-item tax is later computed after the discount. Items of any other type are left as
        // they are.
        if (DeliveryNoteUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            makeDeliveryNoteViewModel.selectedProductList.forEach {
                when (it.discountType) {
                    MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                        it.discountPercentage = totalDiscountPer
                        it.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = it.discountType,
                            subTotal = DeliveryNoteUtils.calculateSubTotal(it.price, it.quantity),
                            discountInPer = it.discountPercentage ?: 0.0f,
                            discountAmount = it.discountAmount ?: 0.0
                        )
                    }
                    MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type -> {
                        it.discountPercentage = totalDiscountPer
                        it.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = it.discountType,
                            subTotal = DeliveryNoteUtils.calculateSubTotal(it.price, it.quantity),
                            discountInPer = it.discountPercentage ?: 0.0f,
                            discountAmount = 0.0
                        )
                    }
                }
            }
            selectedProductListAdapter?.updateList(makeDeliveryNoteViewModel.selectedProductList)
            // Totals are refreshed because every item's discount amount has changed.
            showAmountDue()
        }
    }

    /**
     * Returns early while the sheet is visible. The spinner items are built in the same order that
     * handleInvoiceDiscount assumes: index 0 for percentage and index 1 for flat amount.
     */
    private fun showInvoiceDiscountSheet() {
        if (invoiceDiscountSheet?.isVisible == true) return
        invoiceDiscountSheet = BaseBottomSheet(R.layout.dialog_sheet_invoice_discount, normalTheme = R.style.BottomSheetStyle,
            isDraggable = true,
            onBind = { _, viewBinding, _, dialog ->
                val bind = viewBinding as DialogSheetInvoiceDiscountBinding
                discountTypeAdapter = NoPaddingArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf<String>().apply {
                    add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                    add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
                })
                bind.spinnerDiscountType.adapter = discountTypeAdapter
                bind.spinnerDiscountType.setSelection(0, false)
                handleInvoiceDiscount(bind, dialog)
            }
        )
        invoiceDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun handleInvoiceDiscount(bind: DialogSheetInvoiceDiscountBinding, dialog: Dialog?) {
        // && binds tighter than ||, so the sheet switches to update wording when either the
        // percentage type has a non-zero percentage or the flat type has a non-zero amount. The
        // stored value is then prefilled.
        if (makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type && makeDeliveryNoteViewModel.totalDiscountInPer != 0.0f ||
            makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeDeliveryNoteViewModel.totalDiscountAmount != 0.0) {
            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"
            when (makeDeliveryNoteViewModel.selectedDiscountType) {
                MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                    bind.spinnerDiscountType.setSelection(0, false)
                    bind.inputDiscount.text = makeDeliveryNoteViewModel.totalDiscountInPer.toString().toEditable()
                }
                else -> {
                    bind.spinnerDiscountType.setSelection(1, false)
                    bind.inputDiscount.text =
                        makeDeliveryNoteViewModel.totalDiscountAmount.toString().toEditable()
                }
            }
        }
        // Only the label and the prefix change with the spinner. For a flat amount the prefix is
        // the currency symbol of the selected locale.
        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        bind.labelDiscountLabel.text = "Total discount (%) as deducted on total amount"
                        bind.inputLayoutDiscount.prefixText = "%"
                    }
                    1 -> {
                        bind.labelDiscountLabel.text = "Total discount as deducted on total amount"
                        bind.inputLayoutDiscount.prefixText =
                            java.util.Currency.getInstance(makeDeliveryNoteViewModel.selectedCurrencyLocale).symbol
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        bind.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {
                // The type is decided by comparing the selected item's text with the percentage
                // string. Input that does not parse is stored as 0, and the other discount value
                // is zeroed.
                when (bind.spinnerDiscountType.selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                    true -> {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType = MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    }
                    else -> {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                        makeDeliveryNoteViewModel.selectedDiscountType = MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }
                }
                // After saving, totals are refreshed, the discount card is shown, the keyboard is
                // hidden and the sheet closes.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // An empty input keeps the sheet open and shows the message on the sheet's own
                // window.
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(it, "Discount amount required", Snackbar.LENGTH_LONG)
                }?.show()
            }
        }
    }

    private fun showDateInformationSheet() {
        // Avoid showing the sheet multiple times
        if (invoiceDateInfoSheet?.isVisible == true) {
            return
        }

        invoiceDateInfoSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_invoice_date_information,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, dataBinding, lifecycleOwner, dialog ->
                (dataBinding as DialogSheetInvoiceDateInformationBinding).run {

                    this.lifecycleOwner = lifecycleOwner

                    Log.i(TAG, "dueDate : ${makeDeliveryNoteViewModel.dueDate}")

                    Log.i(TAG, "inputPONumber dueDate : ${inputDueDate.text}")
                    // The shared invoice date layout is relabelled for delivery notes. The due
                    // date field is hidden, and the other info rows are shown.
                    labelHeader.text = "Update Delivery Note Info"

                    textInputInvoiceDate.hint = "Delivery Date"

                    textInputPONumber.hint = "Reference Number"
                    // Fields are prefilled from the calendars only when the view model already
                    // holds a date string, so an empty value leaves the field blank.
                    if (makeDeliveryNoteViewModel.invoiceDate.isNotEmpty()) {
                        inputInvoiceDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis).toEditable()
                    }

                    if (makeDeliveryNoteViewModel.dueDate.isNotEmpty()) {
                        inputDueDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis).toEditable()
                    }

                    if (makeDeliveryNoteViewModel.poNumber.isNotEmpty()) {
                        inputPONumber.text = makeDeliveryNoteViewModel.poNumber.toEditable()
                    }
                    textInputDueDate.gone()
                    labelOtherInfo.visible()
                    llOtherInfo.visible()

                    // Four label and value rows are built on every bind and filled from the stored
                    // other info by position.
                    addFourViews(llOtherInfo)

                    // Declare a variable for DatePickerDialog
                    var invoiceDatePickerDialog: DatePickerDialog? = null
                    // Both picker dialogs live only for this bind. btnUpdateInfo can read a date
                    // only from a picker that was opened while this sheet was showing.
                    var invoiceDueDatePickerDialog: DatePickerDialog? = null

                    inputInvoiceDate.setOnClickListener {
                        invoiceDatePickerDialog =
                            DatePickerDialog(
                                this@MakeDeliveryNoteActivity,
                                R.style.DatePickerTheme,
                                invoiceDateSetListener,
                                invoiceDateCalendar.get(Calendar.YEAR),
                                invoiceDateCalendar.get(Calendar.MONTH),
                                invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                        invoiceDatePickerDialog?.show()
                    }


                    inputDueDate.setOnClickListener {
                        invoiceDueDatePickerDialog =
                            DatePickerDialog(
                                this@MakeDeliveryNoteActivity,
                                R.style.DatePickerTheme,
                                invoiceDueDateSetListener,
                                invoiceDueDateCalendar.get(Calendar.YEAR),
                                invoiceDueDateCalendar.get(Calendar.MONTH),
                                invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                            )
                        invoiceDueDatePickerDialog?.show()
                    }


                    // A date is applied only if its field has text and its picker was opened
                    // during this sheet. The date comes from the picker itself, so opening the
                    // sheet and saving without picking leaves both dates unchanged.
                    btnUpdateInfo.setOnClickListener {

                        if (!inputInvoiceDate.text.isNullOrEmpty() &&
                            invoiceDatePickerDialog != null &&
                            invoiceDatePickerDialog!!.datePicker != null
                        ) {
                            val datePicker = invoiceDatePickerDialog!!.datePicker

                            invoiceDateCalendar = datePicker.getCalendarObj()
                            binding.tvInvoiceDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            makeDeliveryNoteViewModel.invoiceDate =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                        }


                        if (!inputDueDate.text.isNullOrEmpty() &&
                            invoiceDueDatePickerDialog != null &&
                            invoiceDueDatePickerDialog!!.datePicker != null
                        ) {
                            val datePicker = invoiceDueDatePickerDialog!!.datePicker

                            invoiceDueDateCalendar = datePicker.getCalendarObj()
                            binding.tvInvoiceDueDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            makeDeliveryNoteViewModel.dueDate =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }

                        // An empty reference number clears the view model's value and shows "-" in
                        // the form.
                        if (!inputPONumber.text.isNullOrEmpty()) {
                            makeDeliveryNoteViewModel.poNumber = inputPONumber.text.toString()
                            binding.tvInvoicePONumber.text = inputPONumber.text.toString()

                        } else {
                            makeDeliveryNoteViewModel.poNumber = ""
                            binding.tvInvoicePONumber.text = "-"


                        }

                        // The other info list is replaced by the rows whose value is not blank,
                        // and then the summary label is rebuilt.
                        val additionalList = retrieveAdditionalInfo(llOtherInfo)
                        makeDeliveryNoteViewModel.additionalOtherInfoList = additionalList
                        handleOtherInfoUI()


                        invoiceDateInfoSheet?.dismiss()
                    }

                }
            }
        ).apply {
            show(supportFragmentManager, "")
        }
    }

    /**
     * Reads the rows built by addFourViews: every LinearLayout child must hold a label
     * TextInputLayout and then a value TextInputLayout. Rows with a blank value are dropped even
     * if a label was entered; an empty label is kept.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): List<Map<String, String>> {
        val result = mutableListOf<Map<String, String>>()
        for (i in 0 until llOtherInfo.childCount) {
            val view = llOtherInfo.getChildAt(i)
            if (view is LinearLayout) {
                val label = view.getChildAt(0) as? TextInputLayout
                val value = view.getChildAt(1) as? TextInputLayout
                val labelTitle = label?.editText?.text?.toString() ?: ""
                val labelValue = value?.editText?.text?.toString() ?: ""
                Log.i(TAG, "label: $labelTitle, value: $labelValue")
                // Example: rows ("Ref", "A1"), ("", "x") and ("Note", "") give [{label=Ref,
                // value=A1}, {label=, value=x}].
                if (labelValue.isNotBlank()) {
                    result.add(mapOf("label" to labelTitle, "value" to labelValue))

                }
            }
        }

        return result
    }

    /**
     * Builds four rows that must keep the structure retrieveAdditionalInfo reads. Saved entries
     * are restored by index; because blank rows are dropped on save, filled rows 1 and 3 come back
     * as rows 1 and 2 next time.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        for (i in 1..4) {
            // Create the horizontal LinearLayout
            val horizontalLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // TextInputLayout 1 (Label)
            val layout1 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    // setMargins takes raw pixels, so this gap is 9 px and not scaled by screen
                    // density.
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title $i"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val editText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Generated ids give each dynamically built field a distinct id.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            layout1.addView(editText1)

            // TextInputLayout 2 (Value)
            val layout2 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value $i"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }
            val editText2 = CustomEditText(this).apply {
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
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }


            //Restore Values
            val saved =
                makeDeliveryNoteViewModel.additionalOtherInfoList?.getOrNull(i - 1) // i-1 since loop starts at 1

            // No saved entry at this index leaves both fields empty.
            if (saved != null) {
                editText1.setText(saved["label"])
                editText2.setText(saved["value"])
            }

            layout2.addView(editText2)


            // Add TextInputLayouts to horizontal layout
            horizontalLayout.addView(layout1)
            horizontalLayout.addView(layout2)

            // Add horizontalLayout to parent (vertical)
            parentLayout.addView(horizontalLayout)
        }
    }

    /**
     * Builds the summary from entries that have both a label and a value. Example: [{label=Ref,
     * value=A1}] gives "Other Info: Ref: A1". An empty or null list gives "Other Info:" because
     * trimEnd removes the trailing space.
     */
    private fun handleOtherInfoUI() {
        val finalText = buildString {
            append("Other Info: ")

            makeDeliveryNoteViewModel.additionalOtherInfoList?.forEach { item ->
                val label = item["label"]
                val value = item["value"]

                if (!label.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    append("$label: $value, ")
                }
            }
        }.trimEnd(' ', ',') // remove last space & comma

        binding.labelOtherInfo.text = finalText
    }

    private fun showOtherChargeInfoSheet() {
        // A new sheet is built only when none exists or the previous one is not visible, so
        // repeated taps do not stack sheets.
        if (invoiceOtherChargeInfoSheet == null || invoiceOtherChargeInfoSheet?.isVisible == false) {
            invoiceOtherChargeInfoSheet = BaseBottomSheet(
                layoutRes = com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_other_charge_info,
                normalTheme = com.seldavik.quotationpro.R.style.BottomSheetStyle,
                onBind = { view, _binding, _, dialog ->
                    val binding = _binding as DialogSheetInvoiceOtherChargeInfoBinding

                    binding.textInputOtherChargeTax.hint =
                        "${DeliveryNoteUtils.getTaxLabel()} (IN %)"

                    binding.inputOtherChargeLabel.setText(if (makeDeliveryNoteViewModel.otherChargesLabel.isEmpty()) DeliveryNoteUtils.getOtherChargesLabel().toEditable() else makeDeliveryNoteViewModel.otherChargesLabel.toEditable())

                    if (makeDeliveryNoteViewModel.otherChargesAmount != 0.0) {
                        // An existing charge prefills its amount, its taxable flag and a non-zero
                        // tax rate.
                        binding.inputOtherChargeAmount.setText(makeDeliveryNoteViewModel.otherChargesAmount.toString().toEditable())

                        binding.cbIsTaxable.isChecked = makeDeliveryNoteViewModel.isOtherChargesTaxable
                        if (binding.cbIsTaxable.isChecked) {
                            binding.textInputOtherChargeTax.visible()
                        }

                        if (makeDeliveryNoteViewModel.otherChargesTaxInPer != 0.0f) {
                            binding.inputOtherChargeTax.setText(
                                makeDeliveryNoteViewModel.otherChargesTaxInPer.toString().toEditable()
                            )
                        }
                    } else {
                        // For a first charge under the tax-on-total setting, taxable is checked
                        // and the total tax rate is prefilled.
                        if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                            binding.cbIsTaxable.isChecked = true
                            binding.inputOtherChargeTax.setText(
                                DeliveryNoteUtils.getTaxRateOnTotalTax().toString()
                                    .toEditable()
                            )
                            binding.textInputOtherChargeTax.visible()
                        }
                    }

                    binding.cbIsTaxable.setOnClickListener {
                        if (binding.cbIsTaxable.isChecked) {
                            binding.textInputOtherChargeTax.visible()
                        } else {
                            binding.textInputOtherChargeTax.gone()
                        }
                    }

                    binding.llIsTaxable.setOnClickListener {
                        binding.cbIsTaxable.performClick()
                    }

                    binding.btnSave.setOnClickListener {
                        binding.inputOtherChargeAmount.dismissKeyboard()

                        // A blank label or an amount that is zero or does not parse is rejected.
                        // The sheet stays open and shows a message.
                        if (isValidateOtherChargeAmount(
                                binding.inputOtherChargeLabel.text.toString().trim(),
                                binding.inputOtherChargeAmount.text.toString().toDoubleOrNull()
                                    ?: 0.0
                            )
                        ) {
                            makeDeliveryNoteViewModel.otherChargesLabel =
                                binding.inputOtherChargeLabel.text.toString()
                            makeDeliveryNoteViewModel.otherChargesAmount =
                                binding.inputOtherChargeAmount.text.toString().toDoubleOrNull()
                                    ?: 0.0
                            makeDeliveryNoteViewModel.isOtherChargesTaxable =
                                binding.cbIsTaxable.isChecked
                            if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                    binding.inputOtherChargeTax.text.toString()
                                        .toFloatOrNull() ?: 0.0f
                                // The charge tax is percentage times amount over 100. Example: 18
                                // percent of 500 gives 90.
                                makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                    makeDeliveryNoteViewModel.otherChargesTaxInPer * makeDeliveryNoteViewModel.otherChargesAmount / 100
                            } else {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0f
                                makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                            }

                            showOtherChargesCard()

                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }).also {
                it.show(supportFragmentManager, "")
            }
        }
    }

    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String, inputOtherChargeAmount: Double
    ): Boolean {
        // When both fields are invalid, the label message wins. The snackbar is lifted by the
        // navigation bar height so it stays visible above it.
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            val message =
                if (inputOtherChargeLabel.isEmpty()) getString(R.string.invoice_other_charge_info_sheet_validate_label_message) else getString(R.string.invoice_other_charge_info_sheet_validate_amount_message)
            invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(
                    it,
                    message,
                    Snackbar.LENGTH_LONG
                )
            }
                ?.apply { view.translationY = -CommonUtils.getNavigationBarSize(this@MakeDeliveryNoteActivity).toFloat() }
                ?.show()
            return false
        }

        return true
    }

    private fun hideOtherChargesCard() {
        // Hides the card and resets every other-charge field in the view model, including the
        // label, then clears the card texts and recalculates the total.
        binding.cardInvoiceOtherCharges.container.gone()
        makeDeliveryNoteViewModel.apply {
            otherChargesLabel = ""
            otherChargesAmount = 0.0
            isOtherChargesTaxable = false
            otherChargesTaxInPer = 0.0f
            otherChargesTaxInAmount = 0.0
        }
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }

    /**
     * Shows the storage permission explanation. Its button opens this app's system settings page
     * and closes the sheet.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutRes = com.seldavik.quotationpro.R.layout.dialog_sheet_open_settings,
            normalTheme = com.seldavik.quotationpro.R.style.BottomSheetStyle,
            onBind = { view, _binding, _, dialog ->
                val binding = _binding as DialogSheetOpenSettingsBinding

                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    startActivity(this@MakeDeliveryNoteActivity.createAppSettingsIntent())

                    openSettingsSheet?.dismiss()
                }
            }).also {
            it.show(supportFragmentManager, "")
        }
    }

    private fun exitOnBackPressed() {
        // From API 33 the platform back callback is used; older versions use the AndroidX
        // dispatcher tied to this lifecycle. Both end in handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    private fun handleBackEvent() {
        // Back finishes the screen without asking, so unsaved form data is lost.
        finish()
    }

    // Enable Up Navigation
    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow behaves the same as Back. Returning true marks the navigation as handled.
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeDeliveryNoteBinding {
        // Inflates the screen's generated binding.
        return ActivityMakeDeliveryNoteBinding.inflate(layoutInflater)
    }

    /**
     * Finds a product by identity (===), not equals, so two equal products at different positions
     * are told apart. Returns -1 when this exact object is not in the list.
     */
    private fun getProductPosition(
        list: MutableList<ProductEntity>, item: ProductEntity
    ): Int {
        for ((index, value) in list.withIndex()) {
            if (value === item) return index
        }

        return -1
    }

    internal fun handleSelectedCurrencyLanguageInfoUI() {}

    private fun showOtherChargesCard() {}
}
