/*
 * Screen for building a new proforma invoice, or for editing, duplicating or converting a
 * quotation into one, before handing it to the view model to save. onCreate reads the intent and
 * then either waits for business settings to load or goes straight to handleOnCreate.
 * handleOnCreate fills the form from any passed invoice or quotation, wires the clicks and
 * observers, and fetches product and term lists so saved line items and term ids can be matched
 * back to current records. Customer, product, terms and paid-info edits return through one
 * activity-result launcher keyed by a REQUEST_CODE extra, while discount, date and other-charge
 * edits happen in bottom sheets. Most form state lives in the view model, and every change that
 * affects money ends in showAmountDue, which recomputes and redraws the totals. A successful save
 * opens the detail screen and closes this one.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ProformaInvoicePaidInfo
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.seldavik.quotationpro.utils.CurrencyUtils
import java.util.Locale
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import java.util.Date
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import android.app.Dialog
import android.text.TextUtils
import android.widget.AdapterView
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBinding
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import android.content.res.ColorStateList
import android.text.InputType
import androidx.core.content.ContextCompat
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import android.content.Context
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import java.io.Serializable

// Parses the json into the type expected by the caller, keeping its generic arguments
private inline fun <reified T> Gson.fromJsonOfType(json: String?): T =
    fromJson(json, object : TypeToken<T>() {}.type)

/**
 * Hilt's annotation form that names the base class: this class extends the generated
 * Hilt_MakeProformaInvoiceActivity, which sits between it and BaseActivity, so injection is done
 * by the time super.onCreate returns and the view model can be used.
 */
@AndroidEntryPoint(BaseActivity::class)
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {

    internal val TAG = MakeProformaInvoiceActivity::class.java.simpleName
    internal val makeProformaInvoiceViewModel by viewModels<MakeProformaInvoiceViewModel>()
    // Each sheet field keeps the last sheet built, so the matching show method can return early
    // while that sheet is still visible instead of stacking a second copy; a fresh sheet is built
    // on every other call.
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    // Rebuilt on every bind of the discount sheet; its item order (percentage first, flat amount
    // second) is what the setSelection(0) and setSelection(1) calls in handleInvoiceDiscount rely
    // on.
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    // Both calendars start at the current moment. displayInvoiceData moves them to the stored
    // dates when updating, and the date sheet replaces them with the picker's date on save; they
    // seed the date pickers and the sheet's prefilled text.
    private var invoiceDateCalendar  = Calendar.getInstance()
    private var invoiceDueDateCalendar  = Calendar.getInstance()
    // Invoice handed in by the intent for update or duplicate. displayInvoiceData copies its
    // values into the view model, and its id is what handleGenerateInvoice passes to the save
    // call, or null when no invoice was passed.
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null
    // Line items waiting to be matched against the product list once it loads. displayInvoiceData
    // replaces it with the invoice's items, or appends the quotation's items when converting;
    // handleProductList reads it every time the product list emits.
    private var updateInvoiceProductList: MutableList<ProformaInvoiceDetail.ProformaInvoiceItems> = ArrayList()
    // Comma-separated term ids from the invoice being edited; left empty for new invoices and
    // quotation conversions, so handleTermList then selects no terms.
    private var updateInvoiceTermIds: String = ""
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    // Shared by every screen opened for a result; each returned intent must carry a REQUEST_CODE
    // extra so the callback in registerLauncher knows which screen answered. It is registered in
    // onCreate because result launchers have to be registered before the activity reaches STARTED.
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    // Quotation handed in by the intent; only read by the CONVERT_QUOTATION_TO_PROFORMA_INVOICE
    // branch of displayInvoiceData.
    private var quotationInfo: QuotationDetail.Quotation? = null
    // Tag naming the screen this one was opened from, defaulting to an empty string; only the
    // value "proforma_invoice_list" changes behaviour, by closing that list after a save.
    private lateinit var from: String

    /*
    * Writes the picked date into the invoice date field of the date info sheet
    * */
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        invoiceDateInfoSheet?.dialog?.let { dialog ->
            val calendar = Calendar.getInstance()
            // Only the year, month and day are replaced, so the time of day stays at the moment of
            // picking. The formatted date only goes into the sheet's text field; the stored
            // invoice date is read from the picker itself when the sheet's save button is pressed.
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            (dialog.findViewById<View>(R.id.inputInvoiceDate) as EditText)
                .setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    /*
    * Writes the picked date into the due date field of the date info sheet
    * */
    private val invoiceDueDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        invoiceDateInfoSheet?.dialog?.let { dialog ->
            val calendar = Calendar.getInstance()
            // As with the invoice date, this text is for display only; btnUpdateInfo reads the due
            // date from the due date picker, not from this field.
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            (dialog.findViewById<View>(R.id.inputDueDate) as EditText)
                .setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    // Carried in EXTRA_TYPE and stored on the view model. Only UPDATE, DUPLICATE and
    // CONVERT_QUOTATION_TO_PROFORMA_INVOICE have branches in this class; DEFAULT is the fallback
    // when no type is passed, and CONVERT_INVOICE_TO_DELIVERY_NOTE is not checked here, so it
    // follows the default path.
    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE, //Make new invoice or save new invoice
        UPDATE_PROFORMA_INVOICE, //Update existing invoice
        DUPLICATE_PROFORMA_INVOICE, //Make a duplicate invoice for existing invoice
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE, // convert quotation to proforma invoice
        CONVERT_INVOICE_TO_DELIVERY_NOTE, // convert invoice to delivery note
    }

    companion object {
        /**
         * Builds the launch intent. The two boolean flags travel separately from the type:
         * isForUpdateInvoice controls customer editing and the save button text, while
         * proformaInvoiceType controls which saved data is restored, so callers must keep them
         * consistent. The invoice and quotation are sent as Serializable extras and may be null.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: ProformaInvoiceDetail.ProformaInvoice? = null,
            from: String? = null,
            proformaInvoiceType: ProformaInvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeProformaInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE", isForDuplicateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", invoiceDetail as Serializable?)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", proformaInvoiceType as Serializable)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail as Serializable?)
            }
        }
    }

    // Order matters here: the intent must be read before setupActionBar picks a title from the
    // type, and the result launcher must be registered before any child screen can be opened.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()

        // When settings must be loaded first, handleOnCreate runs from the SUCCESS branch of
        // subscribeAppSettingsObserver instead of here, so no form setup happens until the
        // settings arrive; on ERROR the form is never built.
        if (ProformaInvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeProformaInvoiceViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    // Reads every extra into the view model or into fields. A missing type falls back to
    // DEFAULT_MAKE_PROFORMA_INVOICE, missing flags to false, and a missing or wrongly typed
    // invoice or quotation to null.
    private fun getIntentData() {
        makeProformaInvoiceViewModel.proformaInvoiceType = (
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as ProformaInvoiceType?
                ?: ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
        )
        // Bundle.getBoolean returns false for an absent key, so the elvis only matters when the
        // intent carries no extras at all.
        makeProformaInvoiceViewModel.isForUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false 
        makeProformaInvoiceViewModel.isForDuplicateInvoice = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE") ?: false 
        // From Android 13 the typed getSerializableExtra overload is used; older versions use the
        // untyped call with a safe cast, so a value of the wrong class becomes null rather than
        // throwing.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL",
                ProformaInvoiceDetail.ProformaInvoice::class.java
            )

        } else {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? ProformaInvoiceDetail.ProformaInvoice
        }
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
        quotationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL",
                QuotationDetail.Quotation::class.java
            )
        } else {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? QuotationDetail.Quotation
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // Only the update and convert types get their own title; duplicate and every other
            // type use the plain make title.
            title = if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                LocaleUtil.translate(getString(R.string.make_proforma_invoice_actionbar_title_update))
            }else if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE) {
                LocaleUtil.translate(getString(R.string.make_proforma_invoice_actionbar_title_convert_quotation_to_invoice))
            } else {
                LocaleUtil.translate(getString(R.string.make_proforma_invoice_actionbar_title))
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // setupUI runs first because it calls displayInvoiceData, which fills updateInvoiceProductList
    // and updateInvoiceTermIds; the fetches come last, after the observers are subscribed, so
    // those saved items are in place when the lists arrive. The adapters are created after
    // setupUI, so adapter calls made during displayInvoiceData are skipped through the null-safe
    // calls.
    private fun handleOnCreate() {
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()

        makeProformaInvoiceViewModel.isSkipSubscriptionVerification = false

        // Lists are only fetched when there is saved data to match; a new invoice starts with
        // empty product and term lists.
        if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE ||
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE ||
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE) {
            makeProformaInvoiceViewModel.fetchProductList()
            makeProformaInvoiceViewModel.fetchTermsList()
        }
    }

    /*
    * All common UI setup with views
    * */
    private fun setupUI() {

        // The add-discount row only shows when discount on total is enabled; otherwise the
        // other-charges row loses its margins so it sits directly where the discount row would be.
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()){
            binding.llInvoiceAddDiscount.visible()
        } else {
            binding.llInvoiceOtherCharges.layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    setMargins(0, 0, 0, 0)
                }
        }

        // New invoices and quotation conversions start from the view model's default other info,
        // shown with blank values allowed; update and duplicate restore the invoice's own other
        // info in displayInvoiceData instead.
        if (makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.UPDATE_PROFORMA_INVOICE &&
            makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE) {
            makeProformaInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(true)
        }

        // Default label for other charges; displayInvoiceData overwrites it when the invoice or
        // quotation carries a non-empty label.
        makeProformaInvoiceViewModel.otherChargesLabel = ProformaInvoiceUtils.otherChargesLabel

        /*
        * Get language and currency to show select type card
        * */
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

        // The picker row is hidden only when neither a language list nor a currency list is
        // configured; either one alone is enough to show it.
        if (supportedLanguagesList == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        // getInvoiceDate sets today's date before displayInvoiceData, so an update replaces it
        // with the stored date while a duplicate keeps today's.
        manageAccessFeatures()

        getInvoiceDate()
        showAmountDue()
        displayInvoiceData()
    }

    private fun manageAccessFeatures() {
        // Each permission gates both the plus icon and the row's enabled state, so a disabled row
        // ignores taps and its click listener never fires.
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

    /*
    * SETUP VIEW MODEL
    * */
    private fun setupViewModel() {
        binding.viewModel = makeProformaInvoiceViewModel
        binding.lifecycleOwner = this
    }

    // Drives the delayed start: handleOnCreate runs on every SUCCESS emission, and an ERROR only
    // shows a message, leaving the form unbuilt.
    private fun subscribeAppSettingsObserver() {
        makeProformaInvoiceViewModel.businessSettingsMapResult.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }
                Status.ERROR -> {
                    showErrorMessage(binding.rootView, result.message, result.error, true, 66.0f)
                }
                else -> {
                }
            }
        })
    }

    /*
    * OBSERVE DATA AND LIVE DATA FROM VIEW MODEL
    * */
    private fun subscribeObservers() {
        // The button shows a spinner while saving and gets its label back on success or error.
        makeProformaInvoiceViewModel.createUpdateInvoiceResult.observe(this, { result ->
            when (result.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)

                    // On success the detail screen is opened with the saved invoice, and this
                    // screen always finishes, even when the response carries no invoice.
                    result.data?.let { response ->
                        startActivity(
                            response.data?.proformaInvoice?.let { proformaInvoice ->
                                ProformaInvoiceDetailActivity.getStartIntent(
                                    this,
                                    proformaInvoice.id,
                                    proformaInvoice.pdfFileName,
                                    proformaInvoice.toInvoiceEntity(),
                                    true
                                )
                            }
                        )

                        // Close the proforma invoice list screen this one was opened from
                        if (from == "proforma_invoice_list") {
                            // Tells the proforma invoice list screen to close itself, so going
                            // back from the detail screen skips it.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(
                                Intent("finish_proforma_invoice_list_activity_event")
                            )
                        }

                        finish()
                    }
                }
                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    showErrorMessage(binding.rootView, result.message, result.error, true, 66.0f)
                }
                else -> {
                }
            }
        })

        // On ERROR any cached data in the result is still applied before the message is shown, so
        // the saved items can be matched against the last known products.
        makeProformaInvoiceViewModel.productList.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { data ->
                        handleProductList(data)
                    }
                }
                Status.ERROR -> {
                    result.data?.let { data ->
                        handleProductList(data)
                    }
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66.0f
                    )
                }
                else -> {
                }
            }
        })

        // Mirrors the product list observer: data carried with an ERROR is still applied before
        // the message is shown.
        makeProformaInvoiceViewModel.termsList.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { data ->
                        handleTermList(data)
                    }
                }
                Status.ERROR -> {
                    result.data?.let { data ->
                        handleTermList(data)
                    }
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66.0f
                    )
                }
                else -> {
                }
            }
        })
    }

    /**
     * Rebuilds the selected products from the invoice being edited, matched against the freshly
     * loaded product list. Invoice items whose product is not in that list are dropped.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        // The selection is cleared first, so a repeated emission of the product list rebuilds it
        // rather than adding duplicates. Each entity takes the name and category from the current
        // product but the price, description, quantity and extra fields from the saved line item.
        makeProformaInvoiceViewModel.selectedProductList.clear()
        updateInvoiceProductList.let { invoiceProductList ->
            invoiceProductList.forEach { item ->
                val product = list.firstOrNull {
                    it.product?.id == item.productId
                }

                product?.let { productWithCategory ->
                    val entity = ProductEntity(
                        item.productId ?: 0L,
                        productWithCategory.product?.name,
                        item.price,
                        item.description
                    )
                    entity.quantity = item.quantity
                    entity.category = productWithCategory.category
                    entity.additionalFields = item.additionalFields

                    // A stored type equal to the flat type stays flat, and any other value,
                    // including null, becomes percentage. When per-item discount is off, each
                    // item's discount is forced to zero percent.
                    if (ProformaInvoiceUtils.isPerItemDiscountApplied()) {
                        entity.discountType =
                            if (item.discountType == SelectedDiscountType.FLAT_AMOUNT.type)
                                SelectedDiscountType.FLAT_AMOUNT.type
                            else
                                SelectedDiscountType.PERCENTAGE.type

                        if (entity.discountType == SelectedDiscountType.PERCENTAGE.type) {
                            entity.discountPercentage = item.discountPercentage
                            // The percentage is kept and the amount recomputed from price times
                            // quantity, e.g. 10 percent on price 50 times quantity 4 is taken from
                            // a subtotal of 200; a flat item keeps its stored amount with zero
                            // percent.
                            entity.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                                entity.discountType,
                                ProformaInvoiceUtils.calculateSubTotal(entity.price, entity.quantity),
                                entity.discountPercentage?.toFloat() ?: 0.0f,
                                entity.discountAmount ?: 0.0
                            )
                        } else if (entity.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                            entity.discountPercentage = 0.0f
                            entity.discountAmount = item.discountAmount
                        }
                    } else {
                        entity.discountType = SelectedDiscountType.PERCENTAGE.type
                        entity.discountPercentage = 0.0f
                        entity.discountAmount = 0.0
                    }

                    // Tax comes from the current product record, not from the saved line item, so
                    // a changed product tax rate shows up when an old invoice is reopened; it is
                    // zero when per-item tax is off.
                    if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
                        entity.taxPercentage = productWithCategory.product?.taxPercentage
                    } else {
                        entity.taxPercentage = 0.0f
                    }

                    makeProformaInvoiceViewModel.selectedProductList.add(entity)
                }
            }

            // Totals and the discount card are redrawn once after the whole list is rebuilt,
            // because the discount card's values depend on the product subtotal.
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    private fun handleTermList(list: List<TermsEntity>) {
        makeProformaInvoiceViewModel.selectedTermList.clear()
        // Each piece must be a number once all whitespace is removed, e.g. "3, 7" selects terms 3
        // and 7. Ids with no matching term are skipped. When no ids are stored the selection is
        // cleared but the adapter is not refreshed.
        if (updateInvoiceTermIds.isNotBlank()) {
            updateInvoiceTermIds.split(",").forEach { id ->
                list.firstOrNull {
                    it.id == id.replace("\\s".toRegex(), "").toInt()
                }?.let {
                    it.isSelected = true
                    makeProformaInvoiceViewModel.selectedTermList.add(it)
                }
            }

            selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
        }
    }

    /*
    * Handler for decimal point
    * */
    private fun putDecimalPoint(editText: AppCompatEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            private var previousText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed here
            }

            override fun afterTextChanged(s: Editable?) {
                val parsableString = s.toString()
                if (parsableString.isNotEmpty()) {
                    val mapData = parsableString.filter {
                        !it.isLetter()
                    }
                    val parsableText = mapData.replace(" ", "0")
                    val parsedValue = parsableText.toDoubleOrNull()
                    editText.removeTextChangedListener(this)
                    when (parsedValue) {
                        null -> {
                            editText.setText(previousText)
                            editText.setSelection(previousText.length)
                        }
                        0.0 -> {
                            editText.setText("")
                        }
                        else -> {
                            editText.setText(s.toString())
                            editText.setSelection(s.toString().length)
                        }
                    }
                    editText.addTextChangedListener(this)
                }
            }
        })
    }

    /**
     * Display invoice related data in form of UI in ui
     */
    private fun displayInvoiceData() {
        // Copies saved values into the view model and UI. Update and duplicate read the invoice;
        // conversion reads the quotation. Neither branch runs when its object is null, leaving a
        // blank form.
        when {
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE || makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE -> {
                updateInvoiceInfo?.let { updateInvoiceInfo ->
                    // if invoice type is update proforma invoice, show invoice number and set update button text
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        binding.tvInvoiceNo.text = updateInvoiceInfo.invoiceNumber
                        binding.llInvoiceGenerateInvoice.text = getString(R.string.make_proforma_invoice_update_invoice_button)
                    }
                    // if supported language or currency info exists in app settings then show currency and language selection on ui
                    val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
                    val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
                    if (supportedLanguagesList != null || supportedCurrencyList != null) {
                        binding.llSelectCurrencyAndLanguage.visible()

                        // display previous invoice selected currency and language info on ui
                        if (updateInvoiceInfo.invoiceSettings?.isNotEmpty() == true) {
                            // The stored settings are parsed as a flat string map; a code is only
                            // taken when it appears in the currently supported language or
                            // currency list, so an unsupported saved code leaves the default
                            // selection.
                            val invoiceSettings: HashMap<String, String> = Gson().fromJson(updateInvoiceInfo.invoiceSettings, HashMap<String, String>().javaClass)
                            if (invoiceSettings.containsKey("language_code") && !invoiceSettings["language_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                    val index = languages.indexOfFirst { it.code == invoiceSettings["language_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(languages[index].code, languages[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                            if (invoiceSettings.containsKey("locale_code") && !invoiceSettings["locale_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                    val index = currencies.indexOfFirst { it.code == invoiceSettings["locale_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(currencies[index].code, currencies[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }

                    }

                    // On update invoice, if invoice date is given for invoice then display its value in ui
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE && updateInvoiceInfo.invoiceDate != null) {
                        // Invoice and due dates are restored only for an update; a duplicate keeps
                        // today's date and no due date. The calendar is moved too, so the date
                        // sheet's picker opens on the stored day.
                        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(updateInvoiceInfo.invoiceDate)
                        makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(updateInvoiceInfo.invoiceDate)
                        invoiceDateCalendar.timeInMillis = DateTimeUtils.formatDate(updateInvoiceInfo.invoiceDate).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }

                    // If on update invoice due date is given for invoice and it is not null or empty then display it's value in ui
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        if (!updateInvoiceInfo.dueDate.isNullOrEmpty()) {
                            binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(updateInvoiceInfo.dueDate)
                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(updateInvoiceInfo.dueDate)
                            invoiceDueDateCalendar.timeInMillis = DateTimeUtils.formatDate(updateInvoiceInfo.dueDate).time
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }

                    // If po number is given for invoice and it is not null or empty then display it's value in ui
                    if (!updateInvoiceInfo.poNumber.isNullOrEmpty()) {
                        // Applies to both update and duplicate, like the other info and other
                        // charges below.
                        makeProformaInvoiceViewModel.poNumber = updateInvoiceInfo.poNumber
                        binding.tvInvoicePONumber.text = updateInvoiceInfo.poNumber
                    }


                    // If other information is given for invoice and it is not null or empty then display it's value in ui
                    if (!updateInvoiceInfo.otherInfo.isNullOrEmpty()) {
                        // The stored JSON is parsed into the view model's other info list, and
                        // only entries with a non-empty value are shown in the summary line.
                        makeProformaInvoiceViewModel.additionalOtherInfoList = Gson().fromJsonOfType(updateInvoiceInfo.otherInfo)
                        handleOtherInfoUI()
                    }

                    // if other charges while creating previous invoice are applied then set data in view model and update ui accordingly
                    if (!updateInvoiceInfo.otherChargesLabel.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.otherChargesLabel = updateInvoiceInfo.otherChargesLabel
                    }
                    // Zero or missing other charges leave the card hidden. The taxable flag is
                    // stored as the string "1"; any other value means not taxable, and the tax
                    // fields are then zeroed.
                    if (updateInvoiceInfo.otherCharges != null && updateInvoiceInfo.otherCharges != 0.0) {
                        makeProformaInvoiceViewModel.otherChargesAmount = updateInvoiceInfo.otherCharges
                        makeProformaInvoiceViewModel.isOtherChargesTaxable = (updateInvoiceInfo.isOtherChargesTaxable == "1")

                        if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = updateInvoiceInfo.otherChargesTaxPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = updateInvoiceInfo.otherChargesTaxAmount ?: 0.0
                        } else {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
                        }
                        // Visible other charges card on ui
                        showOtherChargesCard()
                    }

                    // Set initial selected customer from invoice and display it on ui
                    makeProformaInvoiceViewModel.selectedCustomer = updateInvoiceInfo.customer?.toCustomerEntity()
                    // The customer is converted a second time here; handleCustomerInfoUI sets
                    // selectedCustomer again and draws the card, hiding the remove and add icons
                    // when isForUpdate is true.
                    updateInvoiceInfo.customer?.toCustomerEntity()?.let {
                        handleCustomerInfoUI(it)
                    }

                    // Set invoice paid data and display it on ui
                    makeProformaInvoiceViewModel.paidInfoList = ProformaInvoiceUtils.getPaidInfoList(updateInvoiceInfo.paymentHistory)
                    // Paid entries come from the invoice's payment history and feed the balance
                    // due shown by showAmountDue.
                    handlePaidInfoUI()

                    // if total discount is applied to item then set data in view model for quotation and update ui accordingly and initially check what discount type is applied for this invoice(flat or percentage) and display it on ui
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                        // An empty type means percentage, and any non-empty value other than the
                        // percentage type is treated as flat. Only the field matching the chosen
                        // type is kept; the other is zeroed so the discount calculations read one
                        // value.
                        makeProformaInvoiceViewModel.selectedDiscountType = if (updateInvoiceInfo.discountType.isNullOrEmpty()) {
                            MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            when (updateInvoiceInfo.discountType) {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type -> MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                else -> MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        }

                        if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            makeProformaInvoiceViewModel.totalDiscountInPer = updateInvoiceInfo.discountPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeProformaInvoiceViewModel.totalDiscountAmount = updateInvoiceInfo.totalDiscountAmount ?: 0.0
                            makeProformaInvoiceViewModel.totalDiscountInPer = 0.0F
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }

                        // Visible add discount card on ui
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            // Set other charges margin on ui
                            binding.llInvoiceOtherCharges.layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                setMargins(0, 0, 0, 0)
                            }
                        }
                    }

                    // if round off is applied for previous invoice then set data in view model and update ui accordingly
                    if ((updateInvoiceInfo.roundOffAmount ?: 0.0) > 0.0) {
                        // Only a positive stored round-off ticks the box; a zero or negative value
                        // leaves rounding off. showAmountDue recomputes the amount later from the
                        // items.
                        makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                        makeProformaInvoiceViewModel.roundOffAmount = updateInvoiceInfo.roundOffAmount ?: 0.0
                        binding.cbRoundOffAmount.isChecked = true
                    }

                    // Kept for handleProductList and handleTermList, which run only after the
                    // fetched lists arrive.
                    updateInvoiceProductList = updateInvoiceInfo.invoiceItems as MutableList<ProformaInvoiceDetail.ProformaInvoiceItems>? ?: ArrayList()
                    updateInvoiceTermIds = updateInvoiceInfo.termsIds ?: ""
                }
            }

            // Conversion restores language, currency, other charges, customer, total discount and
            // round-off from the quotation, but not dates, PO number, other info, paid entries or
            // term ids.
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE -> {
                quotationInfo?.let { quotationInfo ->
                    // if supported language or currency info exists in app settings then show currency and language selection on ui
                    val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
                    val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
                    if (supportedLanguagesList != null || supportedCurrencyList != null) {
                        binding.llSelectCurrencyAndLanguage.visible()

                        // display quotation selected currency and language info on ui
                        if (quotationInfo.quotationSettings?.isNotEmpty() == true) {
                            val quotationSettings: HashMap<String, String> = Gson().fromJson(quotationInfo.quotationSettings, HashMap<String, String>().javaClass)
                            if (quotationSettings.containsKey("language_code") && !quotationSettings["language_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                    val index = languages.indexOfFirst { it.code == quotationSettings["language_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(languages[index].code, languages[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                            if (quotationSettings.containsKey("locale_code") && !quotationSettings["locale_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                    val index = currencies.indexOfFirst { it.code == quotationSettings["locale_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(currencies[index].code, currencies[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }

                    // if other charges are applied on quotation then set data in view model and update ui accordingly
                    if (!quotationInfo.otherChargesLabel.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.otherChargesLabel = quotationInfo.otherChargesLabel
                    }
                    // Same rules as the invoice path: a zero or missing amount leaves the card
                    // hidden and the string "1" marks the charges as taxable.
                    if (quotationInfo.otherCharges != null && quotationInfo.otherCharges != 0.0) {
                        makeProformaInvoiceViewModel.otherChargesAmount = quotationInfo.otherCharges
                        makeProformaInvoiceViewModel.isOtherChargesTaxable = (quotationInfo.isOtherChargesTaxable == "1")

                        if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = quotationInfo.otherChargesTaxPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = quotationInfo.otherChargesTaxAmount ?: 0.0
                        } else {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
                        }

                        // Visible other charges card on ui
                        showOtherChargesCard()
                    }


                    // When quotation type is convert quotation to proforma invoice set initial selected customer and display it on ui
                    makeProformaInvoiceViewModel.selectedCustomer = quotationInfo.customer?.toCustomerEntity()
                    quotationInfo.customer?.toCustomerEntity()?.let {
                        handleCustomerInfoUI(it)
                    }

                    // if total discount is applied to item then set data in view model for quotation and update ui accordingly and initially check what discount type is applied for this quotation(flat or percentage) and display it on ui
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                        makeProformaInvoiceViewModel.selectedDiscountType = if (quotationInfo.discountType.isNullOrEmpty()) {
                            MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            when (quotationInfo.discountType) {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type -> MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                else -> MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        }

                        if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            makeProformaInvoiceViewModel.totalDiscountInPer = quotationInfo.discountPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeProformaInvoiceViewModel.totalDiscountAmount = quotationInfo.totalDiscountAmount ?: 0.0
                            makeProformaInvoiceViewModel.totalDiscountInPer = 0.0F
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }

                        // Visible add discount card on ui
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            // Set other charges margin on ui
                            binding.llInvoiceOtherCharges.layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                setMargins(0, 0, 0, 0)
                            }
                        }
                    }

                    // if round off is applied for quotation then set data in view model and update ui accordingly
                    if ((quotationInfo.roundOffAmount ?: 0.0) > 0.0) {
                        makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                        makeProformaInvoiceViewModel.roundOffAmount = quotationInfo.roundOffAmount ?: 0.0
                        binding.cbRoundOffAmount.isChecked = true
                    }

                    // Each quotation line is turned into an invoice line, with the quotation id
                    // placed in the invoice id field, and appended to the pending list for
                    // handleProductList to match against the product list.
                    quotationInfo.quotationItems?.filterNotNull()?.forEach {
                        updateInvoiceProductList.add(
                            ProformaInvoiceDetail.ProformaInvoiceItems(
                                id = it.id,
                                invoiceId = it.quotationId,
                                productId = it.productId,
                                description = it.description,
                                quantity = it.quantity,
                                price = it.price,
                                taxAmount = it.taxAmount,
                                discountType = it.discountType,
                                discountPercentage = it.discountPercentage,
                                discountAmount = it.discountAmount,
                                amount = it.amount,
                                totalAmount = it.totalAmount,
                                additionalFields = it.additionalFields,
                                createdAt = it.createdAt
                            )
                        )
                    }
                }


            }
        }
    }

    // Wires every tap on the form. Most handlers change view model state and then call
    // showAmountDue; screens that return data go through resultLauncher.
    private fun bindViewEvents() {

        binding.llInvoiceDate.setOnClickListener {
            showDateInformationSheet()
        }

        binding.llInvoiceAddCustomer.setOnClickListener {
            // While editing an existing invoice the add-customer row does nothing; the customer
            // card below is still tappable.
            if (!makeProformaInvoiceViewModel.isForUpdate)
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                    null
                )
        }

        // Opens the customer screen with the current customer preloaded for editing; its result
        // comes back under CUSTOMER_REQUEST_CODE.
        binding.cardInvoiceCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                makeProformaInvoiceViewModel.selectedCustomer
            )
        }

        binding.cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makeProformaInvoiceViewModel.selectedCustomer = null
            binding.cardInvoiceCustomerDetail.container.gone()
        }

        binding.llInvoiceAddProduct.setOnClickListener {
            // Passes the category of the last selected product and the ids already chosen, for the
            // product screen to use.
            AddProformaInvoiceProductActivity.showScreen(
                    resultLauncher,
                    this,
                    false,
                    category = makeProformaInvoiceViewModel.selectedProductList.lastOrNull()?.category,
                    selectedProductIds = makeProformaInvoiceViewModel.selectedProductList.map { it.id } as ArrayList<Long>,
                )
        }

        binding.llInvoiceAddTerms.setOnClickListener {
            // Hands the current term selection to the terms screen; the returned list replaces it
            // wholesale under TERMS_REQUEST_CODE.
            TermsListActivity.showScreen(resultLauncher, this,
                from = TermsListActivity.From.MAKE_INVOICE,
                makeProformaInvoiceViewModel.selectedTermList)
        }

        binding.llInvoiceAddDiscount.setOnClickListener {
            showInvoiceDiscountSheet()
        }

        // Resets to a zero percentage discount before recomputing, so the amount due drops the
        // discount before the card hides.
        binding.cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
            makeProformaInvoiceViewModel.totalDiscountInPer = 0f
            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
            makeProformaInvoiceViewModel.selectedDiscountType =
                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardInvoiceDiscount.rootView.gone()
        }

        binding.cardInvoiceDiscount.rootView.setOnClickListener {
            binding.llInvoiceAddDiscount.performClick()
        }

        binding.llInvoiceOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }

        // Tapping the row flips both the checkbox and the view model flag together; the checkbox's
        // own listener is not triggered by setting isChecked in code.
        binding.llInvoiceRoundOffAmount.setOnClickListener {
            if (binding.cbRoundOffAmount.isChecked) {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }

        binding.cbRoundOffAmount.setOnClickListener {
            // A direct tap on the checkbox has already toggled it, so its new state is copied into
            // the flag.
            makeProformaInvoiceViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        // The current paid list goes to the paid-info screen; the list it returns replaces it
        // under PAID_INFO_REQUEST_CODE.
        binding.llAddPaidInfo.setOnClickListener {
            ManageProformaInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeProformaInvoiceViewModel.paidInfoList
            )
        }

        binding.cardPaidInfo.container.setOnClickListener {
            ManageProformaInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeProformaInvoiceViewModel.paidInfoList
            )
        }

        binding.llInvoiceGenerateInvoice.setOnClickListener {
            // Nothing is saved unless validation passes. On Android 11 and later no storage
            // permission is requested; on older versions both storage permissions must be granted,
            // and if either is refused the tap does nothing further.
            if (validate()) {
                // save invoice or update invoice
                //   at this point check if storage permission is granted
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    handleGenerateInvoice()
                } else {
                    permissionsBuilder(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build().send { result ->
                        if (result.allGranted()) {
                            handleGenerateInvoice()
                        }
                    }
                }
            }
        }

        // The picker starts from the current language and currency selection and reports back
        // through MakeProformaInvoiceLanguagePickerListener, which is given this activity.
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                makeProformaInvoiceViewModel.selectedLanguage,
                makeProformaInvoiceViewModel.selectedCurrency
            ).apply {
                show(supportFragmentManager, "")
                pickerListener(MakeProformaInvoiceLanguagePickerListener(this@MakeProformaInvoiceActivity))
            }
        }

        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            binding.llSelectCurrencyAndLanguage.performClick()
        }
    }

    // Passes the id of the invoice handed in by the intent, or null when none was; the result
    // arrives through createUpdateInvoiceResult.
    fun handleGenerateInvoice() {
        makeProformaInvoiceViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
    }

    // The label is cleared while the spinner shows and restored afterwards; the restored text
    // depends on isForUpdate, not on the invoice type.
    private fun showGenerateInvoiceButtonLoader(show: Boolean) {
        if (show) {
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.text =
                if (makeProformaInvoiceViewModel.isForUpdate) getString(R.string.make_proforma_invoice_update_invoice_button)
                else getString(R.string.make_proforma_invoice_generate_invoice_button)
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    // Checks run in order and stop at the first failure: customer present with a non-zero id, then
    // the customer state check from GSTUtils, then at least one product.
    private fun validate(): Boolean {
        if (makeProformaInvoiceViewModel.selectedCustomer == null
            || makeProformaInvoiceViewModel.selectedCustomer!!.id == 0L
        ) {
            showErrorMessage(binding.rootView, "Please add customer", null, true, bottomMargin = 75f)
            return false
        }

        // When GSTUtils reports the state code as required, the user is sent to edit this customer
        // instead of saving.
        if (GSTUtils.isCustomerStateCodeRequired(makeProformaInvoiceViewModel.selectedCustomer)) {
            showCustomerStateValidationForIndia(makeProformaInvoiceViewModel.selectedCustomer!!)
            return false
        }

        if (makeProformaInvoiceViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(binding.rootView, "Please add product", null, true, bottomMargin = 75f)
            return false
        }

        return true
    }

    // The alert's button opens the customer screen in update mode for this customer; the edited
    // customer comes back under CUSTOMER_REQUEST_CODE.
    private fun showCustomerStateValidationForIndia(customerEntity: CustomerEntity) {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            positiveBtnListener = { dialog, _ ->
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customerEntity
                )
                dialog.dismiss()
            }
        )
    }

    // Both adapters start empty and are filled later by handleProductList, handleTermList or
    // returned results; all edits go to the view model's lists and are then pushed to the adapter.
    private fun setupRecyclerView() {
        val productListener = object : SelectedProductListAdapter.SelectedProductListener {
            override fun onItemClick(product: ProductEntity) {
                // The list position goes to the product screen and comes back with the edited
                // product, so the result handler can replace the same slot.
                val index = getProductPosition(makeProformaInvoiceViewModel.selectedProductList, product)
                AddProformaInvoiceProductActivity.showScreen(resultLauncher, this@MakeProformaInvoiceActivity, true, product, productIndex = index)
            }

            override fun onUpdateClick(product: ProductEntity) {
            }

            override fun onDeleteItemClick(product: ProductEntity) {
                // The index is found by reference, so removal only happens for the exact instance
                // held in the view model's list; totals and the discount card are redrawn
                // afterwards.
                if (!makeProformaInvoiceViewModel.selectedProductList.isNullOrEmpty()) {
                    val index = getProductPosition( makeProformaInvoiceViewModel.selectedProductList, product)
                    if (index != -1) {
                        makeProformaInvoiceViewModel.selectedProductList.removeAt(index)
                        selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)

                        showAmountDue()
                        handleDiscountUI()
                    }
                }
            }
        }
        // Created with the locale in effect at this point; later currency changes reach it through
        // updateLocale in handleSelectedCurrencyLanguageInfoUI.
        selectedProductListAdapter =  SelectedProductListAdapter(
            mutableListOf(),
            makeProformaInvoiceViewModel.selectedCurrencyLocale,
            productListener
        )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter


        val termsListener = object : TermsListAdapter.TermsListener {
            override fun onItemClick(term: TermsEntity) {

            }

            override fun onUpdateClick(term: TermsEntity) {
            }

            override fun onDeleteClick(term: TermsEntity) {
                // Removes the term from the view model's selection and redraws; a term not in the
                // selection is ignored.
                if (!makeProformaInvoiceViewModel.selectedTermList.isNullOrEmpty() && makeProformaInvoiceViewModel.selectedTermList.contains(term)) {
                    makeProformaInvoiceViewModel.selectedTermList.remove(term)
                    selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                }
            }

        }
        // Delete buttons follow the terms permission, and selection checkboxes are hidden because
        // this list only shows already chosen terms.
        selectedTermAdapter = TermsListAdapter(
            this,
            mutableListOf(),
            shouldShowSelection = false,
            shouldShowDeleteOption = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isAdminUser = sessionManager.isAdmin(),
            clickListener = termsListener
        )
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    // Single dispatcher for every screen opened from this one; each result is routed by the
    // REQUEST_CODE extra inside the returned intent.
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                // Bundle.getInt gives 0 for a missing key, so null here only means the result had
                // no intent or no extras, for example a cancelled screen.
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                    return@registerForActivityResult
                }
                // Results that are not RESULT_OK are only logged, leaving the form unchanged.
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        // A returned customer replaces the current one; handleCustomerInfoUI also
                        // stores it in the view model.
                        Constants.CUSTOMER_REQUEST_CODE -> {
                            val selectedCustomer: CustomerEntity? = result.data?.let { 
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                                }
                            }
                            if (selectedCustomer != null) {
                                handleCustomerInfoUI(selectedCustomer)
                            }
                        }

                        Constants.PRODUCT_REQUEST_CODE -> {
                            val product: ProductEntity? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                                }
                            }
                            val productIndex = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                                }
                            }
                            // An edit replaces the product at the returned index only if that
                            // index is inside the current list; a new product is appended. Totals
                            // and the discount card are redrawn in both cases.
                            if (product != null) {
                                val isForUpdate = result.data?.getBooleanExtra( "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) ?: false
                                if (isForUpdate) {
                                    if(productIndex != null && productIndex != -1 && !makeProformaInvoiceViewModel.selectedProductList.isNullOrEmpty() && productIndex >= 0 && productIndex < makeProformaInvoiceViewModel.selectedProductList.size) {
                                        makeProformaInvoiceViewModel.selectedProductList[productIndex] = product
                                        selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                                    }
                                } else {
                                    makeProformaInvoiceViewModel.selectedProductList.add(product)
                                    selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                                }

                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        // The selection is cleared before the result is read, so if the returned
                        // extra is missing or of the wrong type the selection ends up empty while
                        // the adapter keeps showing the old terms.
                        Constants.TERMS_REQUEST_CODE -> {
                            makeProformaInvoiceViewModel.selectedTermList.clear()
                            val resultSelectedTerms: ArrayList<TermsEntity>? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java) as? ArrayList<TermsEntity>
                                } else {
                                    it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                }
                            }
                            if (resultSelectedTerms != null) {
                                makeProformaInvoiceViewModel.selectedTermList = resultSelectedTerms
                                selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                            }
                        }

                        // The returned list replaces the current one even when it is null, which
                        // hides the paid card and removes paid amounts from the balance.
                        Constants.PAID_INFO_REQUEST_CODE -> {
                            makeProformaInvoiceViewModel.paidInfoList = (
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java) as? ArrayList<ProformaInvoicePaidInfo>
                                } else {
                                    result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<ProformaInvoicePaidInfo>
                                })
                            handlePaidInfoUI()
                        }
                    }
                } else {
                    Log.i(
                        "FileResultLauncher",
                        "No Uri returned or result wasn't OK."
                    )
                }
            }
    }

    // Derives the display locale from the chosen currency, or the app locale when none is chosen,
    // then shows or hides each row of the selection card; the card hides only when neither is
    // chosen.
    fun handleSelectedCurrencyLanguageInfoUI() {
        if (makeProformaInvoiceViewModel.selectedCurrency != null) {
            // The currency code is read as a language tag, e.g. a code "en-US" gives a locale for
            // English in the United States, which then drives all currency formatting on this
            // screen.
            val locale = Locale.forLanguageTag(makeProformaInvoiceViewModel.selectedCurrency!!.code)
            makeProformaInvoiceViewModel.selectedCurrencyLocale = locale
        } else {
            makeProformaInvoiceViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()
        }

        if (makeProformaInvoiceViewModel.selectedCurrency != null) {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                makeProformaInvoiceViewModel.selectedCurrency?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llCurrency.gone()
        }

        if (makeProformaInvoiceViewModel.selectedLanguage != null) {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.visible()
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                makeProformaInvoiceViewModel.selectedLanguage?.label
        } else {
            binding.cardSelectedCurrencyLanguageInfo.llLanguage.gone()
        }

        if (makeProformaInvoiceViewModel.selectedCurrency == null && makeProformaInvoiceViewModel.selectedLanguage == null) {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        }

        // Everything already formatted with the old locale is redrawn: product rows, totals, and
        // the other charges card when an amount is set.
        selectedProductListAdapter?.updateLocale(makeProformaInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        if (makeProformaInvoiceViewModel.otherChargesAmount > 0.0) {
            showOtherChargesCard()
        }
    }

    // Stores the customer and fills the card. If only one of name and company name is set it goes
    // in the name label; if both are set each gets its own label; if neither is set the labels
    // keep whatever they showed before.
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        customer?.let { it ->
            makeProformaInvoiceViewModel.selectedCustomer = it
            when {
                !it.name.isNullOrEmpty() && it.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        it.name.titlecaseFirstCharIfItIsLowercase()

                }

                it.name.isNullOrEmpty() && !it.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        it.companyName.titlecaseFirstCharIfItIsLowercase()

                }

                !it.name.isNullOrEmpty() && !it.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        it.name.titlecaseFirstCharIfItIsLowercase()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                        it.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            }

            if (!it.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text = it.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()
            // In update mode the customer can't be removed or added, and when a phone number is
            // present the name label gets a 7dp top margin.
            if (makeProformaInvoiceViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!it.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            0,
                            7f.getDp2px(),
                            0,
                            0
                        )
                    }
                }
            }
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }


    // The card shows the sum of paid entries formatted in the selected currency, or hides when the
    // list is null or empty; either way the balance is recomputed.
    private fun handlePaidInfoUI() {
        if (!makeProformaInvoiceViewModel.paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    ProformaInvoiceUtils.calculateTotalPaidInfoAmount(makeProformaInvoiceViewModel.paidInfoList),
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }

        showAmountDue()
    }

    private fun getInvoiceDate() {
        val currentDate = Calendar.getInstance()
        currentDate[currentDate[Calendar.YEAR], currentDate[Calendar.MONTH]] =
            currentDate[Calendar.DAY_OF_MONTH]

        // Shows and stores today's date and its timestamp; displayInvoiceData may replace them
        // afterwards for an update.
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        setInvoiceDateTimeStamp(Date().time)
    }

    // The timestamps are what the view model holds alongside the formatted date strings; the
    // calendar fields here are not touched.
    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeProformaInvoiceViewModel.invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeProformaInvoiceViewModel.invoiceDueDateTimeStamp = timestamp
    }

    // Recomputes the amount due and tax row from the view model. Example: subtotal 1000, item
    // discounts 100 and item tax 90 give 990; with a total discount of 45 and no tax on total,
    // plus other charges 50 and their tax 5, the amount due is 990 - 45 + 55 = 1000.
    private fun showAmountDue() {
        val totalPaidInfoAmount =
            ProformaInvoiceUtils.calculateTotalPaidInfoAmount(makeProformaInvoiceViewModel.paidInfoList)

        if (makeProformaInvoiceViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(
                    0,
                    12f.getDp2px(),
                    0,
                    0
                )
            }
            val subTotalAmount =
                ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList)
            val totalItemDiscount = ProformaInvoiceUtils.discountPerItem(makeProformaInvoiceViewModel.selectedProductList)

            val taxPerItem = ProformaInvoiceUtils.taxPerItem(makeProformaInvoiceViewModel.selectedProductList)

            // The discount on total is worked out on the subtotal after item discounts but before
            // item tax, e.g. 1000 - 100 = 900.
            val totalDiscount = ProformaInvoiceUtils.discountOnTotal(
                subTotalAmount - totalItemDiscount,
                makeProformaInvoiceViewModel.selectedDiscountType,
                makeProformaInvoiceViewModel.totalDiscountInPer,
                makeProformaInvoiceViewModel.totalDiscountAmount
            )
            val subTotalWithTaxPerItem = subTotalAmount - totalItemDiscount + taxPerItem

            // Tax on total is charged on the figure after item tax and after the total discount,
            // e.g. 990 - 45 = 945.
            val taxOnDiscountedSubtotal =
                ProformaInvoiceUtils.taxOnTotal(subTotalWithTaxPerItem - totalDiscount)

            val amountDue =
                subTotalWithTaxPerItem + taxOnDiscountedSubtotal - totalDiscount +
                        (makeProformaInvoiceViewModel.otherChargesAmount + makeProformaInvoiceViewModel.otherChargesTaxInAmount)

            // The local roundOffAmount is the rounded total that gets displayed, while the view
            // model keeps the difference; if getRoundOffAmount turned 1000.40 into 1000.00, the
            // screen shows 1000.00 and the view model stores 0.40. A total rounded up stores a
            // negative difference.
            if (makeProformaInvoiceViewModel.shouldRoundOffAmount) {
                val roundOffAmount = ProformaInvoiceUtils.getRoundOffAmount(amountDue)
                makeProformaInvoiceViewModel.roundOffAmount =
                    amountDue - roundOffAmount

                handleAmountDueUI(roundOffAmount, totalPaidInfoAmount)
            } else {
                makeProformaInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(amountDue, totalPaidInfoAmount)
            }

            handleTotalTaxUI(taxPerItem, taxOnDiscountedSubtotal)
        } else {
            // Without products only other charges and their tax count. A positive amount still
            // allows rounding; a zero amount hides the round-off row and clears the flag and
            // checkbox, so rounding has to be ticked again once products are added.
            var amountDue = 0 +
                    (makeProformaInvoiceViewModel.otherChargesAmount + makeProformaInvoiceViewModel.otherChargesTaxInAmount)

            if (amountDue > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        0,
                        12f.getDp2px(),
                        0,
                        0
                    )
                }

                if (makeProformaInvoiceViewModel.shouldRoundOffAmount) {
                    val roundOffAmount = ProformaInvoiceUtils.getRoundOffAmount(amountDue)
                    makeProformaInvoiceViewModel.roundOffAmount = amountDue - roundOffAmount
                    handleAmountDueUI(roundOffAmount, totalPaidInfoAmount)
                } else {
                    makeProformaInvoiceViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(amountDue, totalPaidInfoAmount)
                }
            } else {

                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked =
                    false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                }

                makeProformaInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(amountDue, totalPaidInfoAmount)
            }

            handleTotalTaxUI(0.0, 0.0)


        }
    }

    // When anything has been paid the first label becomes the total and a balance row appears,
    // e.g. total 1000 with 300 paid shows a balance of 700; with nothing paid only the amount due
    // is shown.
    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text =
                getString(R.string.make_proforma_invoice_total_amount)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
            )
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    amountDue - totalPaidInfoAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text =
                getString(R.string.make_proforma_invoice_amount_due)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
            )
        }
    }


    // Both totals add the other charges tax, so the tax row includes it under either mode. With no
    // tax the row hides; per-item tax shows "Total" plus the tax label; tax on total also shows
    // the configured rate in brackets. If none of the three checks matches, the row keeps its
    // previous state.
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        val total_tax_per_item =
            taxPerItem + makeProformaInvoiceViewModel.otherChargesTaxInAmount
        val total_tax_on_total_tax =
            taxOnTotal + makeProformaInvoiceViewModel.otherChargesTaxInAmount

        if (ProformaInvoiceUtils.isNoTaxApplied()) {
            binding.llTotalTax.gone()
        } else if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            val tax_label = ProformaInvoiceUtils.taxLabel
            binding.labelTaxOnTotalHeader.text = StringBuilder().append(
                "Total $tax_label"
            )
            binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                total_tax_per_item,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
            )
        } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
            binding.llTotalTax.visible()
            val tax_label = ProformaInvoiceUtils.taxLabel
            val tax_percentage = ProformaInvoiceUtils.getTaxRateOnTotalTax()
            binding.labelTaxOnTotalHeader.text =
                StringBuilder().append("Total $tax_label").append("(")
                    .append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            tax_percentage,
                            bCurrencySign = false, makeProformaInvoiceViewModel.selectedCurrencyLocale
                        )
                    )
                    .append("%)")
            binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                total_tax_on_total_tax,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
            )
        }
    }

    // Only acts when discount on total is enabled. It redraws the discount card and, when per-item
    // tax also applies, spreads the total discount onto the products as a percentage.
    private fun handleDiscountUI() {
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
            if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val total_discount_flat_amount =
                    ProformaInvoiceUtils.discountOnTotal(
                        ProformaInvoiceUtils.selectedProductSubTotal(
                            makeProformaInvoiceViewModel.selectedProductList
                        ) - ProformaInvoiceUtils.discountPerItem(makeProformaInvoiceViewModel.selectedProductList),
                        makeProformaInvoiceViewModel.selectedDiscountType,
                        makeProformaInvoiceViewModel.totalDiscountInPer,
                        makeProformaInvoiceViewModel.totalDiscountAmount
                    )
                // Built from the raw Float, so the label reads like "Total discount (10.0 %)"
                // without locale formatting.
                binding.cardInvoiceDiscount.labelDiscountLabel.text = "Total discount (" + makeProformaInvoiceViewModel.totalDiscountInPer + " %" + ")"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text = StringBuilder()
                    .append("-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        total_discount_flat_amount,
                        locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                    ))
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeProformaInvoiceViewModel.totalDiscountInPer
                )
            } else {
                val total_discount_flat_amount =
                    ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList)
                // The flat discount is turned into a percentage of the product subtotal before
                // item discounts, e.g. 50 off a subtotal of 1000 gives 5.0; with a zero subtotal
                // the division yields NaN or Infinity, which is replaced by zero. The result is
                // written back to totalDiscountInPer.
                var total_discount_in_percentage: Double = (makeProformaInvoiceViewModel.totalDiscountAmount * 100) / total_discount_flat_amount

                //Here are handling 0.0 value to avoid NAN value
                if (total_discount_flat_amount == 0.0) {
                    total_discount_in_percentage = 0.0
                }
                makeProformaInvoiceViewModel.totalDiscountInPer = total_discount_in_percentage.toFloat()

                //Here are handling 0.0 value to avoid NAN value
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (total_discount_flat_amount == 0.0) {
                        "Total discount"
                    } else {
                        "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            total_discount_in_percentage,
                            bCurrencySign = false, makeProformaInvoiceViewModel.selectedCurrencyLocale
                        ) + " %" + ")"
                    }
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text = StringBuilder()
                    .append("-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        makeProformaInvoiceViewModel.totalDiscountAmount,
                        locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                    ))
                //Spread the flat total discount, as a percentage, over the products when per item tax applies
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    total_discount_in_percentage.toFloat()
                )
            }
        }
    }

    // Runs only when per-item tax and discount on total are both enabled. Every product is given
    // the total discount percentage and its discount amount is recomputed from price times
    // quantity, then the list and totals are redrawn.
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (ProformaInvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            makeProformaInvoiceViewModel.selectedProductList.forEach { selectedProductEntity ->
                if (selectedProductEntity.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    // A percentage product passes its old discount amount along with the new
                    // percentage to calculateProductPerItemDiscount.
                    selectedProductEntity.discountPercentage = discountPercentage
                    selectedProductEntity.discountAmount =
                        ProformaInvoiceUtils.calculateProductPerItemDiscount(
                            selectedProductEntity.discountType,
                            ProformaInvoiceUtils.calculateSubTotal(
                                selectedProductEntity.price,
                                selectedProductEntity.quantity
                            ),
                            selectedProductEntity.discountPercentage?.toFloat() ?: 0.0f,
                            selectedProductEntity.discountAmount ?: 0.0
                        )

                } else if (selectedProductEntity.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    // A flat product is also given the percentage, but 0.0 is passed as its flat
                    // amount, so its result depends on how calculateProductPerItemDiscount treats
                    // the flat type.
                    selectedProductEntity.discountPercentage = discountPercentage
                    selectedProductEntity.discountAmount =
                        ProformaInvoiceUtils.calculateProductPerItemDiscount(
                            selectedProductEntity.discountType,
                            ProformaInvoiceUtils.calculateSubTotal(
                                selectedProductEntity.price,
                                selectedProductEntity.quantity
                            ),
                            selectedProductEntity.discountPercentage?.toFloat() ?: 0.0f,
                            0.0
                        )
                }

            }
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)

            showAmountDue()
        }
    }

    // Returns early while a discount sheet is already showing; otherwise a new sheet is built
    // whose spinner lists percentage then flat amount and starts on percentage.
    private fun showInvoiceDiscountSheet() {
        if (invoiceDiscountSheet != null) {
            if (invoiceDiscountSheet!!.isVisible) {
                return
            }
        }
        invoiceDiscountSheet =
            BaseBottomSheet(
                R.layout.dialog_sheet_proforma_invoice_discount,
                R.style.BottomSheetStyle,
                isCornered = true,
                onBind = { _, _binding, _, dialog ->
                    val bind =
                        _binding as DialogSheetProformaInvoiceDiscountBinding
                    val list_of_discount_types = arrayListOf<String>()
                        list_of_discount_types.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_percentage))
                        list_of_discount_types.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_flat_amount))
                        discountTypeAdapter =
                            NoPaddingArrayAdapter<String>(this@MakeProformaInvoiceActivity, android.R.layout.simple_list_item_1, list_of_discount_types)

                        bind.spinnerDiscountType.adapter = discountTypeAdapter
                        bind.spinnerDiscountType.setSelection(0, false)

                    handleInvoiceDiscount(bind, dialog)
                },
                fitToContents = true
            )

        invoiceDiscountSheet!!.show(supportFragmentManager, "")
    }

    // Prefills the sheet from any existing discount and wires the save button. A discount counts
    // as existing only when the field matching the selected type is non-zero, which also switches
    // the header and button to update wording.
    private fun handleInvoiceDiscount(
        dialogSheetProformaInvoiceDiscountBinding: DialogSheetProformaInvoiceDiscountBinding,
        dialog: Dialog?
    ) {

        if ((makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type && makeProformaInvoiceViewModel.totalDiscountInPer != 0f) ||
            (makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type && makeProformaInvoiceViewModel.totalDiscountAmount != 0.0)) {
            dialogSheetProformaInvoiceDiscountBinding.labelHeader.text =
                "Update Invoice Discount"
            dialogSheetProformaInvoiceDiscountBinding.btnAddDiscount.text = "Update discount"

            if (makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.setSelection(0, false)
                dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountInPer.toString().toEditable()

            } else {
                dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.setSelection(1, false)
                dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountAmount.toString().toEditable()

            }

        }

        // Each spinner change shows the selected type's text as the input hint.
        dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // show the selected discount type as the input's hint
                    dialogSheetProformaInvoiceDiscountBinding.inputDiscount.hint =
                        parent?.getItemAtPosition(position)?.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Blank input shows a snackbar on the sheet and keeps it open. Otherwise text that doesn't
        // parse as a number is stored as 0, the other discount field is zeroed, and the totals and
        // discount card are redrawn.
        dialogSheetProformaInvoiceDiscountBinding.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(
                    dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text.toString().trim()
                )
            ) {
                // The value is read as a percentage only when the selected spinner item equals the
                // string invoice_discount_sheet_discount_type_percentage; any other selection is
                // stored as a flat amount.
                if (dialogSheetProformaInvoiceDiscountBinding.spinnerDiscountType.selectedItem ==
                    this@MakeProformaInvoiceActivity.getString(R.string.invoice_discount_sheet_discount_type_percentage)
                ) {

                    makeProformaInvoiceViewModel.totalDiscountInPer =
                        dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text.toString()
                            .toFloatOrNull() ?: 0f
                    makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeProformaInvoiceViewModel.totalDiscountAmount =
                        dialogSheetProformaInvoiceDiscountBinding.inputDiscount.text.toString()
                            .toDoubleOrNull() ?: 0.0
                    makeProformaInvoiceViewModel.totalDiscountInPer = 0f
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()

                }
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                dialogSheetProformaInvoiceDiscountBinding.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The snackbar is anchored to the sheet's own window so it appears above the
                // sheet; if that window is gone, nothing is shown.
                val snackBar =
                    invoiceDiscountSheet?.dialog?.window?.decorView?.let { settingsMain ->
                        Snackbar.make(
                            settingsMain, "Discount amount required", Snackbar.LENGTH_LONG
                        )
                    }
                snackBar?.show()

            }
        }
    }


    // Builds the date and info sheet: it prefills the dates, PO number and four other-info rows,
    // lets the user pick dates, and on save copies everything back into the view model and the
    // main form.
    private fun showDateInformationSheet() {
        if (invoiceDateInfoSheet != null && invoiceDateInfoSheet?.isVisible == true) {
            return
        }

        invoiceDateInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_date_information,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { parentView, dialogBinding, lifecycleOwner, dialog ->
                val _dialogBinding = dialogBinding as DialogSheetProformaInvoiceDateInformationBinding
                _dialogBinding.lifecycleOwner = lifecycleOwner

                Log.i(TAG, "dueDate : ${makeProformaInvoiceViewModel.dueDate}")
                Log.i(TAG, "inputPONumber dueDate : ${_dialogBinding.inputDueDate.text}")


                // add previous values
                if (makeProformaInvoiceViewModel.invoiceDate.isNotEmpty()) {
                    // Prefill comes from the calendars, not from the stored strings, so it shows
                    // the last saved date rather than an unsaved pick.
                    _dialogBinding.inputInvoiceDate.text =
                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            .toEditable()
                }

                if (makeProformaInvoiceViewModel.dueDate.isNotEmpty()) {
                    _dialogBinding.inputDueDate.text =
                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            .toEditable()
                }

                if (makeProformaInvoiceViewModel.poNumber.isNotEmpty()) {
                    _dialogBinding.inputPONumber.text =
                        makeProformaInvoiceViewModel.poNumber.toEditable()
                }



                _dialogBinding.labelOtherInfo.visible()
                _dialogBinding.llOtherInfo.visible()
                addFourViews(_dialogBinding.llOtherInfo)

                var datePickerDialog: DatePickerDialog? = null
                var datePickerDialogDueDate: DatePickerDialog? = null


                _dialogBinding.inputInvoiceDate.setOnClickListener {
                    // Each tap builds a new picker opened on the saved calendar's day; the last
                    // one built is the one read on save.
                    datePickerDialog = DatePickerDialog(
                        this,
                        R.style.DatePickerTheme,
                        invoiceDateSetListener,
                        invoiceDateCalendar.get(Calendar.YEAR),
                        invoiceDateCalendar.get(Calendar.MONTH),
                        invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    datePickerDialog?.show()
                }

                _dialogBinding.inputDueDate.setOnClickListener {
                    datePickerDialogDueDate = DatePickerDialog(
                        this, R.style.DatePickerTheme, invoiceDueDateSetListener,
                        invoiceDueDateCalendar.get(Calendar.YEAR),
                        invoiceDueDateCalendar.get(Calendar.MONTH),
                        invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    datePickerDialogDueDate?.show()
                }

                _dialogBinding.btnUpdateInfo.setOnClickListener {
                    // A date is saved only if its field has text and a picker was opened during
                    // this sheet's life; dates typed or left from the prefill are kept as they
                    // were. The new calendar comes from the picker's current state.
                    if (!_dialogBinding.inputInvoiceDate.text.isNullOrEmpty()) {
                        if (datePickerDialog != null && datePickerDialog?.datePicker != null) {
                            invoiceDateCalendar = datePickerDialog!!.datePicker.getCalendarObj()
                            binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(
                                invoiceDateCalendar.timeInMillis
                            )
                            makeProformaInvoiceViewModel.invoiceDate =
                                DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                        }
                    }


                    if (!_dialogBinding.inputDueDate.text.isNullOrEmpty()) {
                        if (datePickerDialogDueDate != null && datePickerDialogDueDate?.datePicker != null) {
                            invoiceDueDateCalendar =
                                datePickerDialogDueDate!!.datePicker.getCalendarObj()
                            binding.tvInvoiceDueDate.text =
                                DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(
                                invoiceDueDateCalendar.timeInMillis
                            )
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }

                    // An empty PO number clears the stored value and shows "-" on the form.
                    if (!_dialogBinding.inputPONumber.text.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.poNumber =
                            _dialogBinding.inputPONumber.text.toString()
                        binding.tvInvoicePONumber.text =
                            _dialogBinding.inputPONumber.text.toString()
                    } else {
                        makeProformaInvoiceViewModel.poNumber = ""
                        binding.tvInvoicePONumber.text = "-"
                    }


                    // The other info rows replace the stored list completely, keeping only rows
                    // with a non-blank value, and the summary line is redrawn.
                    makeProformaInvoiceViewModel.additionalOtherInfoList =
                        retrieveAdditionalInfo(_dialogBinding.llOtherInfo)
                    handleOtherInfoUI()
                    invoiceDateInfoSheet?.dismiss()


                }


            })
        invoiceDateInfoSheet?.show(supportFragmentManager, "")

    }

    // Reads label and value pairs from rows built by addFourViews. Children that aren't
    // LinearLayouts are skipped, a missing field reads as an empty string, and a row is kept only
    // if its value isn't blank, so a row "Site" with an empty value is dropped while an empty
    // label with value "42" is kept.
    private fun retrieveAdditionalInfo(linearLayoutOfLinearLayouts: LinearLayout): MutableList<Map<String, String>> {
        val mutableList = mutableListOf<Map<String, String>>()

        val childCount = linearLayoutOfLinearLayouts.childCount
        for (i in 0 until childCount) {
            val childLinearLayout =
                linearLayoutOfLinearLayouts.getChildAt(i) as? LinearLayout ?: continue

            // each childLinearLayout has 2 text input layouts
            val firstTextInputLayout = childLinearLayout.getChildAt(0) as? TextInputLayout
            val secondTextInputLayout = childLinearLayout.getChildAt(1) as? TextInputLayout
            val firstTextInputEditText = firstTextInputLayout?.editText
            val secondTextInputEditText = secondTextInputLayout?.editText

            val label = firstTextInputEditText?.text?.toString() ?: ""

            val value = secondTextInputEditText?.text?.toString() ?: ""


            Log.i(TAG, "label: $label, value: $value")

            // we add new entry in a list if it has a value
            if (value.isNotBlank()) {
                // Each entry uses the keys "label" and "value", the same keys addFourViews and
                // handleOtherInfoUI read.
                mutableList.add(mutableMapOf("label" to label, "value" to value))
            }
        }


        return mutableList

    }

    // Always adds four label and value rows to the given layout, each prefilled from the stored
    // other info entry at the same index; stored entries beyond the fourth are not shown.
    private fun addFourViews(parentLayout: LinearLayout) {
        for (i in 0 until 4) {
            // Create a horizontal LinearLayout
            val itemLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // TextInputLayout 1
            val inputLayout1 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                ).also {
                    // Margins are raw pixel values, leaving a 9px gap between the two halves of a
                    // row and above each row.
                    it.setMargins(0, 9, 9, 0)
                }

                hint = "Title"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@MakeProformaInvoiceActivity,
                            R.color.input_hint_color
                        )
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
            inputLayout1.addView(editText1)

            // TextInputLayout 2
            val inputLayout2 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                ).also {
                    it.setMargins(9, 9, 0, 0)
                }

                hint = "Value"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@MakeProformaInvoiceActivity,
                            R.color.input_hint_color
                        )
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

            // Prefill the row from the saved other info entry, if there is one
            makeProformaInvoiceViewModel.additionalOtherInfoList?.getOrNull(i)?.let { otherInfo ->
                editText1.setText(otherInfo["label"])
                editText2.setText(otherInfo["value"])
            }
            inputLayout2.addView(editText2)

            // Add TextInputLayouts to the horizontal container
            itemLayout.addView(inputLayout1)
            itemLayout.addView(inputLayout2)

            // Add the horizontal container to the parent LinearLayout
            parentLayout.addView(itemLayout)
        }
    }

    // Builds the summary line from stored entries that have a label and, unless blank values are
    // allowed, a value. E.g. entries Ref 42 and Site with no value give "Other Info: Ref: 42", or
    // "Other Info: Ref: 42, Site:" when blank values are allowed; trailing commas and spaces are
    // trimmed.
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        val labelBuilder = StringBuilder("Other Info: ")

        for (otherInfo in makeProformaInvoiceViewModel.additionalOtherInfoList.orEmpty()) {
            val label = otherInfo["label"]
            val value = otherInfo["value"]
            if (!label.isNullOrEmpty() && (shouldAllowBlankValue || !value.isNullOrEmpty())) {
                labelBuilder.append("$label: $value, ")
            }
        }

        binding.labelOtherInfo.text = labelBuilder.trimEnd(',', ' ').toString()
    }

    // Returns early while the sheet is visible. The sheet prefills from the view model; for a new
    // charge under tax-on-total it starts taxable at the total tax rate. Saving validates, writes
    // the charge and its tax amount to the view model, and redraws the card.
    private fun showOtherChargeInfoSheet() {
        if (invoiceOtherChargeInfoSheet != null && invoiceOtherChargeInfoSheet!!.isVisible) return
        invoiceOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view, _binding, _, dialog ->
                val binding = _binding as DialogSheetProformaInvoiceOtherChargeInfoBinding
                binding.apply {
                    ProformaInvoiceUtils.taxLabel.let {
                        textInputOtherChargeTax.hint = "$it (IN %)"
                    }

                    // An empty stored label, as after hideOtherChargesCard, falls back to the
                    // configured default label.
                    inputOtherChargeLabel.setText(
                        if(makeProformaInvoiceViewModel.otherChargesLabel.isEmpty())
                            ProformaInvoiceUtils.otherChargesLabel.toEditable()
                        else
                            makeProformaInvoiceViewModel.otherChargesLabel.toEditable()
                    )
                    // Existing values are shown only when an amount is set; the tax field shows
                    // only when the charge is marked taxable.
                    if (makeProformaInvoiceViewModel.otherChargesAmount != 0.0) {
                        inputOtherChargeAmount.setText(
                            makeProformaInvoiceViewModel.otherChargesAmount.toString()
                                .toEditable()
                        )
                        cbIsTaxable.isChecked =
                            makeProformaInvoiceViewModel.isOtherChargesTaxable
                        if (cbIsTaxable.isChecked)
                            textInputOtherChargeTax.visible()
                        if (makeProformaInvoiceViewModel.otherChargesTaxInPer != 0.0f)
                            inputOtherChargeTax.setText(
                                makeProformaInvoiceViewModel.otherChargesTaxInPer.toString()
                                    .toEditable()
                            )
                    } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                        // Only a new charge gets this default; the tax field is visible because
                        // the box starts ticked.
                        cbIsTaxable.isChecked = true
                        inputOtherChargeTax.setText(ProformaInvoiceUtils.getTaxRateOnTotalTax().toString().toEditable())
                        textInputOtherChargeTax.visible()
                    }

                    // Toggling the box shows or hides the tax input; the row forwards its tap to
                    // the box so both behave the same.
                    cbIsTaxable.setOnClickListener {
                        if(cbIsTaxable.isChecked)
                            textInputOtherChargeTax.visible()
                        else
                            textInputOtherChargeTax.gone()
                    }

                    llIsTaxable.setOnClickListener {
                        cbIsTaxable.performClick()
                    }


                    // Empty or non-numeric amounts read as 0, which validation rejects. The tax
                    // input is only stored when the box is ticked; otherwise the tax fields are
                    // zeroed.
                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()
                        val inputOtherAmount = inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                        if (isValidateOtherChargeAmount(
                                inputOtherChargeLabel = inputOtherChargeLabel.text.toString().trim(),
                                inputOtherChargeAmount = inputOtherAmount,
                                isOtherChargesTaxable = cbIsTaxable.isChecked,
                                otherChargesTaxInPer = inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0.0f,
                            )
                        ) {
                            makeProformaInvoiceViewModel.apply {
                                otherChargesLabel = inputOtherChargeLabel.text.toString()
                                otherChargesAmount = inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                                isOtherChargesTaxable = cbIsTaxable.isChecked
                                if (isOtherChargesTaxable) {
                                    otherChargesTaxInPer = inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0.0f
                                    // Tax on the charge is the percentage of its amount, e.g. 10
                                    // percent of 250 gives 25.
                                    otherChargesTaxInAmount = (otherChargesTaxInPer * otherChargesAmount / 100)
                                } else {
                                    otherChargesTaxInPer = 0.0f
                                    otherChargesTaxInAmount = 0.0
                                }
                            }
                            showOtherChargesCard()
                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            }
        )

        invoiceOtherChargeInfoSheet?.show(supportFragmentManager,"")
    }

    // Rejects an empty label or a zero amount, then a taxable charge with a rate above 100,
    // showing the reason on the sheet. Negative amounts pass. If the sheet's window is gone it
    // returns false without a message.
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            val message = if (inputOtherChargeLabel.isEmpty())
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_label_message)
            else
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_amount_message)

            Snackbar.make(invoiceOtherChargeInfoSheet?.dialog?.window?.decorView ?: return false, message, Snackbar.LENGTH_LONG).apply {
                // The snackbar is lifted by the navigation bar height so it isn't drawn under it.
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
            }.show()
            return false
        } else if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {

            Snackbar.make(invoiceOtherChargeInfoSheet?.dialog?.window?.decorView ?: return false, "${ProformaInvoiceUtils.taxLabel} (IN %) ${getString(R.string.tax_percentage_validation_message)}", Snackbar.LENGTH_LONG).apply {
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
            }.show()
            return false
        } else {
            return true
        }
    }

    // Fills the other charges card in the selected currency and shows the tax line only when the
    // charge is taxable, then recomputes the totals.
    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.apply {
            labelOtherChargesLabel.text = makeProformaInvoiceViewModel.otherChargesLabel
            labelOtherChargesAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    makeProformaInvoiceViewModel.otherChargesAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            labelOtherChargesTaxLabel.text =
                StringBuilder().apply {
                    append(ProformaInvoiceUtils.taxLabel)
                    append(" (${CurrencyUtils.numberToCurrencyStringWithFraction(
                        makeProformaInvoiceViewModel.otherChargesTaxInPer,
                        false,
                        makeProformaInvoiceViewModel.selectedCurrencyLocale
                    )}%):")
                }
            labelOtherChargesTaxAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    makeProformaInvoiceViewModel.otherChargesTaxInAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                llOtherCharges.visible()
            } else {
                llOtherCharges.gone()
            }
            container.visible()
        }
        showAmountDue()
    }

    // Clears every other charges value, including the label, so the next sheet falls back to the
    // default label, then hides the card and recomputes the totals.
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        makeProformaInvoiceViewModel.apply {
            otherChargesLabel = ""
            otherChargesAmount = 0.0
            isOtherChargesTaxable = false
            otherChargesTaxInPer = 0f
            otherChargesTaxInAmount = 0.0
        }
        binding.cardInvoiceOtherCharges.apply {
            labelOtherChargesLabel.text = ""
            labelOtherChargesAmount.text = ""
            labelOtherChargesTaxLabel.text = ""
            labelOtherChargesTaxAmount.text = ""
        }
        showAmountDue()
    }

    // Explains the storage permission and opens this app's system settings page, closing itself
    // when the button is tapped.
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { _, binding, _, dialog ->
                (binding as DialogSheetOpenSettingsBinding).apply {
                    labelPermissionTitle.text =
                        getString(R.string.invoice_detail_storage_permission_header)
                    labelPermissionMessage.text =
                        getString(R.string.invoice_detail_storage_permission_message)
                    btnOpenSettings.setOnClickListener {
                        startActivity(createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            })
        openSettingsSheet?.show(supportFragmentManager, "")
    }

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
                }
            )
        }
    }

    // Back and the action bar's up button both just close the screen, discarding any unsaved
    // edits.
    private fun handleBackEvent() {
        finish()
    }

    // Returning true tells the framework the up navigation has been handled.
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    // The base activity inflates the screen's layout through this binding.
    override fun createBinding(): ActivityMakeProformaInvoiceBinding {
        return ActivityMakeProformaInvoiceBinding.inflate(layoutInflater)
    }

    // Matches by reference, not by equality.
    private fun getProductPosition(
        productList: List<ProductEntity>,
        searchedProductEntity: ProductEntity
    ): Int {
        // Returns -1 when the product is not one of the list's own instances, e.g. an equal copy,
        // so callers must pass objects taken from the view model's list.
        return productList.indexOfFirst {
            it === searchedProductEntity
        }
    }
}
