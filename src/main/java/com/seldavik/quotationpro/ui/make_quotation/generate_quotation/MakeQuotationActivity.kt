package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.QuotationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class MakeQuotationActivity : Hilt_MakeQuotationActivity<ActivityMakeQuotationBinding>() {
    val TAG = "MakeQuotationActivity"
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    private val makeQuotationViewModel: MakeQuotationViewModel by viewModels()
    private lateinit var selectedProductListAdapter: SelectedProductListAdapter
    private lateinit var from: String

    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter

    private lateinit var selectedTermAdapter: TermsListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null
    private var quotationDiscountSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent data must be read before setupActionBar, because the title depends on fromSection
        // and isForUpdate set here.
        getIntentData()
        setupActionBar()
        registerLauncher()

        // When business settings must be fetched first, UI setup is deferred to the settings
        // observer instead of running here, so views are not built before the settings exist.
        if (QuotationUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeQuotationViewModel.getBusinessSettingsCache()
        } else handleOnCreate()
    }

    private fun getIntentData() {
        // API 33 (TIRAMISU) adds the typed getSerializableExtra overload; older releases only have
        // the untyped one, so the result is cast with as? and a wrong type becomes null.
        val fromSection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_SECTION",
                FromSection::class.java
            ) else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION") as? FromSection
        // A missing or unreadable section falls back to QUOTATION, which also selects the
        // quotation titles in setupActionBar.
        makeQuotationViewModel.fromSection = fromSection ?: FromSection.QUOTATION

        val type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_TYPE",
                QuotationType::class.java
            ) else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? QuotationType
        makeQuotationViewModel.quotationType = type ?: QuotationType.DEFAULT_MAKE_QUOTATION

        // Missing extras, or a missing key, count as false, so the screen opens in create mode by
        // default.
        makeQuotationViewModel.isForUpdate = (
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        )
        makeQuotationViewModel.isForDuplicateQuotation = (
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION") ?: false
        )

        // Stays null when the extra is absent or of another type.
        updateQuotationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL",
                QuotationDetail.Quotation::class.java
            ) else intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
            ) as? QuotationDetail.Quotation

        // Empty string when no origin is passed, so the lateinit field is always set before use.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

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
     * Holds the picked date between dialogs, so reopening the picker starts from the last choice.
     */
    private var cal = Calendar.getInstance()

    private var updateQuotationProductList: List<QuotationDetail.QuotationItems> = ArrayList()

    private var updateQuotationTermIds = ""

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The same timestamp is formatted for the label and for the view model, so both always
            // show one date.
            binding.tvQuotationDate.text = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            val date = DateTimeUtils.formatWithPattern(cal.timeInMillis)
            makeQuotationViewModel.quotationDate = date
            setQuotationDateTimeStamp(cal.timeInMillis)
        }

    /**
     * Runs setup in this order: views first, then view model state, events, lists, and observers
     * last, so observers never fire into adapters that do not exist yet.
     */
    private fun handleOnCreate() {
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Reset on every setup so a verification skip from an earlier pass is not carried over.
        makeQuotationViewModel.isSkipSubscriptionVerification = false
        // Update and duplicate modes need the product and term catalogues loaded so the existing
        // items and term ids can be matched against them.
        if (makeQuotationViewModel.isForUpdate || makeQuotationViewModel.isForDuplicateQuotation) {
            makeQuotationViewModel.fetchProductList()
            makeQuotationViewModel.fetchTermsList()
        }
    }

    enum class QuotationType {
        DEFAULT_MAKE_QUOTATION, IS_TEMPLATE
    }
}
