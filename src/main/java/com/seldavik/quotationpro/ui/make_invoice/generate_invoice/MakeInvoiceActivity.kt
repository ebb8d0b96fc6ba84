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

@AndroidEntryPoint(BaseActivity::class)
class MakeInvoiceActivity : Hilt_MakeInvoiceActivity<ActivityMakeInvoiceBinding>() {

    private val TAG = "MakeInvoiceActivity"

    private val makeInvoiceViewModel: MakeInvoiceViewModel by viewModels()

    private var invoiceDateCalendar = Calendar.getInstance()
    private var invoiceDueDateCalendar = Calendar.getInstance()

    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems> = ArrayList()
    private var updateInvoiceTermIds = ""

    private lateinit var from: String

    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    private var quotationInfo: QuotationDetail.Quotation? = null

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    private var discountTypeAdapter: ArrayAdapter<String>? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null

    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null

    private val invoiceDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val dialog = invoiceDateInfoSheet?.dialog
            // The picked date is written only if the date info sheet's dialog exists; a date set
            // after the sheet is dismissed is dropped.
            if (dialog != null) {
                // Starts from the current time and replaces only the date fields, so the stored
                // millis keep today's time of day. monthOfYear is zero-based, matching
                // Calendar.MONTH.
                val openForCalendar = Calendar.getInstance()
                openForCalendar.set(Calendar.YEAR, year)
                openForCalendar.set(Calendar.MONTH, monthOfYear)
                openForCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val date = openForCalendar.timeInMillis
                dialog.findViewById<EditText>(R.id.inputInvoiceDate).text = DateTimeUtils.formatWithPattern(date).toEditable()
            }
        }

    private val invoiceDueDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val dialog = invoiceDateInfoSheet?.dialog
            if (dialog != null) {
                val openForCalendar = Calendar.getInstance()
                openForCalendar.set(Calendar.YEAR, year)
                openForCalendar.set(Calendar.MONTH, monthOfYear)
                openForCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val date = openForCalendar.timeInMillis
                dialog.findViewById<EditText>(R.id.inputDueDate).text = DateTimeUtils.formatWithPattern(date).toEditable()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        registerLauncher()

        // When business settings must be fetched first, UI setup is deferred until the cached
        // settings arrive; calling handleOnCreate here too would build the screen from settings
        // that may not be loaded yet.
        if (InvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeInvoiceViewModel.getBusinessSettingsCache()

        } else {
            handleOnCreate()
        }
    }

    private fun getIntentData() {
        // Android 13 (TIRAMISU) added the typed getSerializableExtra overload; older releases need
        // the deprecated untyped call plus a safe cast, so a missing or mismatched extra yields
        // null rather than throwing.
        makeInvoiceViewModel.invoiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", InvoiceType::class.java)
                ?: InvoiceType.DEFAULT_MAKE_INVOICE
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? InvoiceType
                ?: InvoiceType.DEFAULT_MAKE_INVOICE
        }

        // Both flags default to false when there are no extras or the key is absent.
        makeInvoiceViewModel.isForUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makeInvoiceViewModel.isForDuplicateInvoice = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE") ?: false

        // Stays null when no invoice detail was passed; callers must handle that for every invoice
        // type.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL",
                InvoiceDetail.Invoice::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? InvoiceDetail.Invoice
        }

        // Defaults to an empty string so the lateinit property is always initialised before use.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""

        quotationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", QuotationDetail.Quotation::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? QuotationDetail.Quotation
        }
    }

    private fun setupActionBar() {
        // DUPLICATE_INVOICE and CONVERT_INVOICE_TO_DELIVERY_NOTE fall into the else branch and
        // share the default title.
        supportActionBar?.title = when (makeInvoiceViewModel.invoiceType) {
            InvoiceType.UPDATE_INVOICE -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title_update))
            InvoiceType.CONVERT_QUOTATION_TO_INVOICE -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title_convert_quotation_to_invoice))
            InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title_convert_proforma_to_invoice))
            else -> LocaleUtil.translate(getString(R.string.make_invoice_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleOnCreate() {
        // Order matters: the UI and view model are set up before observers subscribe, and the
        // fetches below run last so their results reach registered observers.
        setupUI()
        setupViewModel()

        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Reset on every setup so subscription verification runs unless something later turns it
        // off again.
        makeInvoiceViewModel.isSkipSubscriptionVerification = false

        // These modes start from an existing document, so its products and terms must be loaded; a
        // new invoice starts empty.
        if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE
        ) {
            makeInvoiceViewModel.fetchProductList()
            makeInvoiceViewModel.fetchTermsList()
        }
    }

    private fun setupUI() {
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            binding.llInvoiceAddDiscount.visible()
        } else {
            // Without the total discount row, the other charges row loses its margins so no gap
            // remains where that row would sit.
            val params = binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
            val left = 0
            val top = 0
            val right = 0
            val bottom = 0
            params.setMargins(left, top, right, bottom)
            binding.llInvoiceOtherCharges.layoutParams = params
        }

        // Update and duplicate modes keep the other info from the source invoice; every other mode
        // computes it afresh and refreshes its UI.
        if (makeInvoiceViewModel.invoiceType != InvoiceType.UPDATE_INVOICE && makeInvoiceViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE) {
            makeInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(true)
        }

        makeInvoiceViewModel.otherChargesLabel = InvoiceUtils.getOtherChargesLabel()

        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // The currency and language row is hidden only when both lists are null; either list alone
        // keeps it visible.
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        manageAccessFeatures()

        getInvoiceDate()
        showAmountDue()
        displayInvoiceData()
    }

    /**
     * Each feature flag both hides the add icon and disables the row, so a user without access
     * cannot open that picker.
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
     * Sent through the intent as a Serializable extra, so renaming or removing a constant breaks
     * callers that pass it.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE
    }
}
