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
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class MakeDeliveryNoteActivity :
    Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>()
{
    internal val TAG = "MakeDeliveryNoteActivity"
    internal val makeDeliveryNoteViewModel: MakeDeliveryNoteViewModel by viewModels()
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems> = mutableListOf()
    private var updateInvoiceTermIds: String = ""
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()
    private var discountTypeAdapter: ArrayAdapter<String?>? = null
    private var quotationInfo: QuotationDetail.Quotation? = null
    private var from: String? = null

    // Writes the picked date into the invoice date field of the date info sheet
    private val invoiceDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            invoiceDateInfoSheet?.dialog?.let { dialog ->
                val calendar = Calendar.getInstance()
                // Only the date fields are set, so the time of day comes from the moment
                // getInstance was called. month is zero-based, as Calendar.MONTH expects.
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
                // Same construction as the invoice date listener. The field is updated only while
                // the date info sheet's dialog exists.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                (dialog.findViewById<EditText>(R.id.inputDueDate) as EditText).text =
                    DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable()
            }
        }

    companion object {
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
    }

    /**
     * Chosen by the caller through EXTRA_TYPE and read once in getIntentData.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent data is read first because setupActionBar and handleOnCreate branch on
        // invoiceType set here.
        getIntentData()
        setupActionBar()
        registerLauncher()

        // Business settings must be loaded before the screen is built; in that case handleOnCreate
        // is expected to run from the settings observer, not here.
        if (DeliveryNoteUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeDeliveryNoteViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    @Suppress("DEPRECATION")
    private fun getIntentData() {
        // Android 13 (TIRAMISU) added the typed getSerializableExtra; older versions use the
        // deprecated untyped call with a safe cast. A missing or wrong-typed extra falls back to
        // DEFAULT_MAKE_INVOICE.
        makeDeliveryNoteViewModel.invoiceType =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_TYPE, InvoiceType::class.java)
            else
                intent.getSerializableExtra(EXTRA_TYPE) as? InvoiceType)
                ?: InvoiceType.DEFAULT_MAKE_INVOICE

        // getBoolean returns false when the key is absent, and the elvis covers an intent with no
        // extras at all.
        makeDeliveryNoteViewModel.isForUpdate = intent.extras?.getBoolean(EXTRA_IS_FOR_UPDATE) ?: false

        makeDeliveryNoteViewModel.isForDuplicateInvoice =
            intent.extras?.getBoolean(EXTRA_IS_FOR_DUPLICATE_INVOICE) ?: false

        // Null when the extra is absent or is not an InvoiceDetail.Invoice; the same version split
        // as invoiceType applies.
        updateInvoiceInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_INVOICE_DETAIL, InvoiceDetail.Invoice::class.java)
            else
                intent.getSerializableExtra(EXTRA_INVOICE_DETAIL) as? InvoiceDetail.Invoice

        // Stored as an empty string rather than null when the caller passed no source.
        from = intent.extras?.getString(EXTRA_FROM) ?: ""

        // Null unless the caller supplied a quotation, which happens for conversions from a
        // quotation.
        quotationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL, QuotationDetail.Quotation::class.java)
            else
                intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL) as? QuotationDetail.Quotation
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            // UPDATE_INVOICE and CONVERT_QUOTATION_TO_INVOICE get their own titles; every other
            // type, including duplicate and invoice-to-delivery-note, uses the default title.
            it.title = if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE)
                LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title_update))
            else if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE)
                LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title_convert_quotation_to_invoice))
            else
                LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title))

        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleOnCreate() {
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()

        // Cleared on every create so that verification is not skipped unless something sets this
        // flag again later.
        makeDeliveryNoteViewModel.isSkipSubscriptionVerification = false

        // Only types that start from existing data load products and terms up front;
        // DEFAULT_MAKE_INVOICE starts empty.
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
            if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                llInvoiceAddDiscount.visible()
            } else {
                // With no total discount row, the other charges row loses its margins so it sits
                // flush.
                llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
            }

            // Update and duplicate keep the other info that came with the source invoice, so the
            // check and its UI are skipped for them.
            if (makeDeliveryNoteViewModel.invoiceType != InvoiceType.UPDATE_INVOICE && makeDeliveryNoteViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE) {
                makeDeliveryNoteViewModel.checkOtherInfo()
                handleOtherInfoUI()
            }

            makeDeliveryNoteViewModel.otherChargesLabel = DeliveryNoteUtils.getOtherChargesLabel()

            val supportedLanguageList = AppSettingsUtils.getSupportedLanguagesList()
            val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

            // The selector is shown when at least one of the two lists exists, but the reset below
            // hides it again regardless.
            if (supportedLanguageList == null && supportedCurrencyList == null) {
                llSelectCurrencyAndLanguage.gone()
            } else {
                llSelectCurrencyAndLanguage.visible()
            }

            manageAccessFeatures()

            // These run before the reset block, so any views they make visible are hidden again by
            // it.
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

            // invisible keeps the layout space for these rows, while gone removes it.
            llAmountDue.invisible()
            llBalanceDue.invisible()
        }
    }

    private fun manageAccessFeatures() {
        binding.apply {
            // Without product access, the add icon is hidden and the row is disabled so it cannot
            // be tapped.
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


}
