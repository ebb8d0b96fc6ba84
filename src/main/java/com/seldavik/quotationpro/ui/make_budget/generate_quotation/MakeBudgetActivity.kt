package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeBudgetActivity :
    BaseActivity<ActivityMakeBudgetBinding>(ActivityMakeBudgetBinding::inflate) {

    val TAG = "MakeBudgetActivity"

    private val makeBudgetViewModel: MakeBudgetViewModel by viewModels()

    private var discountTypeAdapter: ArrayAdapter<String>? = null

    private val cal = Calendar.getInstance()

    private var selectedTermAdapter: TermsListAdapter? = null

    private var selectedCustomerScopeAdapter: TermsListAdapter? = null

    private var selectedCompanyScopeAdapter: TermsListAdapter? = null

    private var selectedProductListAdapter: SelectedProductListAdapter? = null

    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    private var updateQuotationProductList: List<QuotationDetail.QuotationItems> = mutableListOf()

    private var updateQuotationTermIds: String = ""

    private var updateCustomerScopeIds: String? = null

    private var updateCompanyScopeIds: String? = null

    private var quotationDiscountSheet: BaseBottomSheet? = null

    private var openSettingsSheet: BaseBottomSheet? = null

    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null

    private var upgradePlanSheet: BaseBottomSheet? = null

    private var additionalFieldsListAdapter: AdditionFieldListAdapter? = null

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var from: String = ""

    /**
     * The chosen date is written into the shared cal field, so its time of day is kept from when
     * cal was created; the same millisecond value drives the label, the view model date string and
     * the timestamp.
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
     * The order of steps matters: intent data must reach the view model before the action bar
     * title is chosen, and the launcher must be registered here, before the activity is started,
     * or registration fails.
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
            // The observer is subscribed before the fetch is started so the settings result cannot
            // be missed.
            subscribeAppSettingsObserver()
            makeBudgetViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    private fun getIntentData() {
        // On Android 13 and above the typed getSerializableExtra overload is used; older versions
        // fall back to the deprecated call with a safe cast, so a value of the wrong type becomes
        // null rather than throwing. A missing section defaults to QUOTATION.
        makeBudgetViewModel.fromSection = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_SECTION,
                    FromSection::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_SECTION) as? FromSection
            } ?: FromSection.QUOTATION
        )

        // A missing or unreadable type defaults to DEFAULT_MAKE_QUOTATION.
        makeBudgetViewModel.quotationType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_TYPE, QuotationType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_TYPE) as? QuotationType
            } ?: QuotationType.DEFAULT_MAKE_QUOTATION
        )

        // intent.extras can be null when the caller passed no extras at all, hence the second
        // false fallback.
        makeBudgetViewModel.isForUpdate = (
            intent.extras?.getBoolean(
                EXTRA_IS_FOR_UPDATE,
                false
            ) ?: false
        )

        makeBudgetViewModel.isForDuplicateQuotation = (
            intent.extras?.getBoolean(
                EXTRA_IS_FOR_DUPLICATE_QUOTATION,
                false
            ) ?: false
        )

        // Stays null when no quotation detail was passed, as for a new quotation.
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

        // This key is read as a literal string rather than a companion constant; an absent extra
        // leaves from empty.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

    private fun setupActionBar() {

        // Any section other than QUOTATION is titled as a template.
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
        setupUI()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()

        // Reset on every setup so subscription checks run for this screen.
        makeBudgetViewModel.isSkipSubscriptionVerification = false

        // Only update and duplicate flows need existing products and terms loaded; a fresh
        // quotation starts empty.
        if (makeBudgetViewModel.isForUpdate || makeBudgetViewModel.isForDuplicateQuotation) {
            makeBudgetViewModel.fetchProductList()
            makeBudgetViewModel.fetchTermsList()
        }
    }

    /**
     * Passed through EXTRA_TYPE as a Serializable; renaming constants changes what older intents
     * can carry.
     */
    enum class QuotationType {
        DEFAULT_MAKE_QUOTATION, IS_TEMPLATE
    }

    companion object {
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"

        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_QUOTATION =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION"

        const val EXTRA_QUOTATION_DETAIL =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"

        const val EXTRA_SECTION = "com.seldavik.quotationpro.EXTRA_SECTION"
    }
}
