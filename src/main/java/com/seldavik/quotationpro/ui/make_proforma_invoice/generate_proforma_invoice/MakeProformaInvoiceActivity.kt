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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.ApiResult
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppConstants
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.toast
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {

    private val TAG = MakeProformaInvoiceActivity::class.java.simpleName
    private val makeProformaInvoiceViewModel by viewModels<MakeProformaInvoiceViewModel>()
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var invoiceDateCalendar  = Calendar.getInstance()
    private var invoiceDueDateCalendar  = Calendar.getInstance()
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null
    private var updateInvoiceProductList: List<ProformaInvoiceDetail.ProformaInvoiceItems> = ArrayList()
    private var updateInvoiceTermIds: String = ""
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var quotationInfo: QuotationDetail.Quotation? = null
    private lateinit var from: String

    /*
    * Writes the picked date into the invoice date field of the date info sheet
    * */
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        invoiceDateInfoSheet?.dialog?.let { dialog ->
            val calendar = Calendar.getInstance()
            // A fresh Calendar keeps the current time of day; only year, month and day come from
            // the picker, and month is zero-based.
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
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            (dialog.findViewById<View>(R.id.inputDueDate) as EditText)
                .setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE, //Make new invoice or save new invoice
        UPDATE_PROFORMA_INVOICE, //Update existing invoice
        DUPLICATE_PROFORMA_INVOICE, //Make a duplicate invoice for existing invoice
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE, // convert quotation to proforma invoice
        CONVERT_INVOICE_TO_DELIVERY_NOTE, // convert invoice to delivery note
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()

        // When business settings must be loaded first, the UI build is deferred;
        // onAppSettingsUpdated runs handleOnCreate once the cached settings arrive.
        if (ProformaInvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeProformaInvoiceViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    private fun getIntentData() {
        // Missing or non-matching type extras fall back to creating a new proforma invoice.
        makeProformaInvoiceViewModel.proformaInvoiceType = (
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as ProformaInvoiceType?
                ?: ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
        )
        makeProformaInvoiceViewModel.isForUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false 
        makeProformaInvoiceViewModel.isForDuplicateInvoice = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE") ?: false 
        // From Android 13 the typed overload of getSerializableExtra is used; older releases use
        // the untyped call with a safe cast, which yields null on a type mismatch.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL",
                ProformaInvoiceDetail.ProformaInvoice::class.java
            )

        } else {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? ProformaInvoiceDetail.ProformaInvoice
        }
        // An absent source extra becomes an empty string, so the lateinit field is always set
        // after this call.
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
            // Only update and quotation conversion get their own titles; duplicate and every other
            // type share the default title.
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

    private fun handleOnCreate() {
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()

        // Subscription verification is turned back on each time the screen is rebuilt.
        makeProformaInvoiceViewModel.isSkipSubscriptionVerification = false

        // Only these types start from existing data, so only they load products and terms; a new
        // invoice starts with empty lists.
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

        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()){
            binding.llInvoiceAddDiscount.visible()
        } else {
            // Without the total discount row the other-charges row is first, so its margins are
            // cleared to remove the gap left above it.
            binding.llInvoiceOtherCharges.layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    setMargins(0, 0, 0, 0)
                }
        }

        // Update and duplicate keep the other-info state that came with the existing invoice, so
        // the check runs only for the remaining types.
        if (makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.UPDATE_PROFORMA_INVOICE &&
            makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE) {
            makeProformaInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(true)
        }

        makeProformaInvoiceViewModel.otherChargesLabel = ProformaInvoiceUtils.otherChargesLabel

        /*
        * Get language and currency to show select type card
        * */
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

        // The selector card is hidden only when both lists are null; either list alone keeps it
        // visible.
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

    private fun manageAccessFeatures() {
        // Without product access the add row is disabled as well as hiding its icon, so it cannot
        // be tapped.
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
    * Do operation on app settings updated
    * */
    override fun onAppSettingsUpdated(isSubscribe: Boolean, subsType: String?) {
        // Rebuilds the whole screen on every settings update, so everything handleOnCreate calls
        // runs again each time.
        handleOnCreate()
    }

    /*
    * SETUP VIEW MODEL
    * */
    private fun setupViewModel() {
        binding.viewModel = makeProformaInvoiceViewModel
    }
    /*
    * OBSERVE DATA AND LIVE DATA FROM VIEW MODEL
    * */
    private fun subscribeObservers() {

        makeProformaInvoiceViewModel.selectedProductList.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    binding.llAddProductList.visible()
                    makeProformaInvoiceViewModel.setProductListEmpty(false)
                    selectedProductListAdapter?.setItems(it)
                } else {
                    binding.llAddProductList.gone()
                    makeProformaInvoiceViewModel.setProductListEmpty(true)
                }
                // In update mode the items of the invoice being edited are handed to the adapter
                // after every list change, not just the first.
                if (updateInvoiceProductList.isNotEmpty()) {
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        selectedProductListAdapter?.setUpdateProforamInvoiceProductList(updateInvoiceProductList)
                    }
                }
            }
        }
        makeProformaInvoiceViewModel.selectedTermsList.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    binding.llAddTermsList.visible()
                    selectedTermAdapter?.setItems(it)
                } else {
                    binding.llAddTermsList.gone()
                }
                // Same as the product list: term ids of the edited invoice are reapplied on each
                // terms update in update mode.
                if (updateInvoiceTermIds.isNotEmpty()) {
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        selectedTermAdapter?.setUpdateProforamInvoiceTermList(updateInvoiceTermIds)
                    }
                }
            }
        }

        makeProformaInvoiceViewModel.productListApiCall.observe(this, ::onProductListAPICallResult)
        makeProformaInvoiceViewModel.termListApiCall.observe(this, ::onTermListAPICallResult)

        makeProformaInvoiceViewModel.invoiceDatePickerTrigger.observe(this) {
            // Each trigger is consumed once, so a configuration change that re-delivers the last
            // value does not reopen the picker.
            it?.getEventIfNotHandled()?.let { bool ->
                if (bool) {
                    showDatePicker(invoiceDateCalendar, invoiceDateSetListener)
                }
            }
        }

        makeProformaInvoiceViewModel.invoiceDueDatePickerTrigger.observe(this) {
            it?.getEventIfNotHandled()?.let { bool ->
                if (bool) {
                    showDatePicker(invoiceDueDateCalendar, invoiceDueDateSetListener)
                }
            }
        }

        /*
        * Observe open ad
        * */
        AppUtils.observeOpenAdData(binding.adLayout)

        makeProformaInvoiceViewModel.amountDue.observe(this){
            try {
                // Formatting failures on the amount-due field are swallowed so a bad value cannot
                // crash the observer.
                ProformaInvoiceUtils.putDecimalPoint(binding.edtAmountDue)
            } catch (e: Exception) {}
        }
        resetSettingsFlagObserver()
        manageSubscriptionObserver()
    }

    private fun resetSettingsFlagObserver() {
        try {
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            val mapResultLiveData: Flow<Boolean>? =
                savedStateHandle?.getStateFlow(AppConstants.KEY_RESULT, false)
            mapResultLiveData?.let {
                lifecycleScope.launch {
                    // Collection runs only while the activity is at least STARTED and is cancelled
                    // when it stops.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        mapResultLiveData.collectLatest {
                            if (it) {
                                navBackStackEntry?.savedStateHandle?.set(
                                    AppConstants.KEY_RESULT,
                                    false
                                )
                                // The result flag is reset to false before rebuilding, so the same
                                // true value is not collected again when the lifecycle restarts.
                                handleOnCreate()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    /*
    * HANDLE OBSERVER RESULT
    * */
    private fun onProductListAPICallResult(resultResponse: ApiResult) {
        when (resultResponse.status) {
            ApiResult.Status.LOADING -> {
                // Pagination requests leave the shimmer untouched so the list already shown is not
                // covered by the loading placeholder.
                if (!resultResponse.isPaginationRequest) {
                    binding.productShimmerLayout.startShimmerEffect()
                    binding.productShimmerLayout.visible()
                }
            }

            ApiResult.Status.SUCCESS -> {
                if (!resultResponse.isPaginationRequest) {
                    stopShimmerEffect()
                }
            }

            // Errors stop the shimmer only for non-pagination requests, but the message is shown
            // in both cases when present.
            ApiResult.Status.API_ERROR, ApiResult.Status.ERROR -> {
                if (!resultResponse.isPaginationRequest) stopShimmerEffect()
                resultResponse.message?.let { toast(it) }
            }
        }
    }

    private fun stopShimmerEffect() {
        binding.productShimmerLayout.stopShimmerEffect()
        binding.productShimmerLayout.gone()
    }

    private fun onTermListAPICallResult(resultResponse: ApiResult) {
        when (resultResponse.status) {
            ApiResult.Status.LOADING -> {
                if (!resultResponse.isPaginationRequest) {
                    binding.termsShimmerLayout.startShimmerEffect()
                    binding.termsShimmerLayout.visible()
                }
            }

            ApiResult.Status.SUCCESS -> {
                if (!resultResponse.isPaginationRequest) {
                    stopTermsShimmerEffect()
                }
            }

            ApiResult.Status.API_ERROR, ApiResult.Status.ERROR -> {
                if (!resultResponse.isPaginationRequest) stopTermsShimmerEffect()
                resultResponse.message?.let { toast(it) }
            }
        }
    }

    private fun stopTermsShimmerEffect() {
        binding.termsShimmerLayout.stopShimmerEffect()
        binding.termsShimmerLayout.gone()
    }
    /*
    * Handler for decimal point
    * */
    private fun putDecimalPoint(editText: AppCompatEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            // Holds the text as it was just before the current edit, so an unparsable change can
            // be rolled back to it.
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
                    // Letters are dropped before parsing, so "12a" is read as 12.0 and accepted,
                    // while "1.2.3" still fails to parse and is rolled back.
                    val mapData = parsableString.filter {
                        !it.isLetter()
                    }
                    // Spaces become zeros before parsing, so "1 5" parses as 105.0 rather than
                    // failing.
                    val parsableText = mapData.replace(" ", "0")
                    val parsedValue = parsableText.toDoubleOrNull()
                    // The watcher is detached while it rewrites the text, because setText would
                    // otherwise fire afterTextChanged again and recurse.
                    editText.removeTextChangedListener(this)
                    // A null parse restores the text seen before this edit; a zero value clears
                    // the field; any other value keeps the edit as typed, letters included.
                    when (parsedValue) {
                        null -> {
                            editText.setText(previousText)
                            editText.setSelection(previousText.length)
                        }
                        // Both "0" and "0.00" parse to 0.0, so any zero entry empties the field
                        // instead of showing a leading zero.
                        0.0 -> {
                            editText.setText("")
                        }
                        else -> {
                            editText.setText(s.toString())
                            editText.setSelection(s.toString().length)
                        }
                    }
                    // Re-attached after every rewrite so later edits are still checked; the
                    // empty-text path returns before removal, so it never needs re-adding there.
                    editText.addTextChangedListener(this)
                }
            }
        })
    }
}
