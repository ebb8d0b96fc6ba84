/*
 * Shows the stored terms and conditions split into six type tabs, and serves two modes chosen by
 * the launch origin. The default mode lets admins add and edit terms. Every other origin is a
 * picking flow that returns the chosen terms to the caller. `onCreate` reads the origin and any
 * preselected terms, shapes the UI and starts a fetch through `TermsViewModel`. The fetch result
 * is split by type into per-tab lists, and `selectedTab` decides which list the adapter, search,
 * sort and select-all work on. Create, update and remove go through a bottom sheet backed by the
 * same view model, and each success dismisses the sheet and fetches the whole list again.
 */
package com.seldavik.quotationpro.ui.terms

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityTermsListBinding
import com.seldavik.quotationpro.databinding.DialogSheetManageTermsConditionBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.below
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale

/**
 * Hilt generates the `Hilt_TermsListActivity` superclass, which extends `BaseActivity` with the
 * view binding type. `binding` and `sessionManager` used below come from that base.
 */
@AndroidEntryPoint(BaseActivity::class)
class TermsListActivity : Hilt_TermsListActivity<ActivityTermsListBinding>() {

    internal val viewModel: TermsViewModel by viewModels()

    /**
     * Built once in `setupRecycleView`. Every tab switch, filter, sort and select-all pushes a
     * list into this one adapter instead of creating a new one.
     */
    private lateinit var listAdapter: TermsListAdapter

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Chooses the sheet's mode when it opens: true shows the update and remove controls for
     * `termsEntity`, false shows the add button. The add button and the add menu item set it to
     * false, and `onUpdateClick` sets it to true.
     */
    private var isForUpdateInfo = false

    /**
     * The term last passed to `onUpdateClick`. Update and remove both read its id, so both act on
     * whichever term was opened for editing most recently.
     */
    private var termsEntity: TermsEntity? = null

    /**
     * The full list from the last successful or cached fetch, before it is split by type.
     */
    private var termsList = listOf<TermsEntity>()

    /**
     * One list per tab, rebuilt from `termsList` on each fetch result. They are mutable because
     * sorting reorders them in place, and `getTermsList` picks one by `selectedTab`.
     */
    private var quotationTermsList = mutableListOf<TermsEntity>()
    private var invoiceTermsList = mutableListOf<TermsEntity>()
    private var purchaseOrderTermsList = mutableListOf<TermsEntity>()
    private var budgetTermsList = mutableListOf<TermsEntity>()
    private var companyScopeTermsList = mutableListOf<TermsEntity>()
    private var customerScopeTermsList = mutableListOf<TermsEntity>()

    /**
     * Replaced on each open of the sheet, so the result observers dismiss or show snackbars only
     * in the most recent sheet.
     */
    private var manageTermSheet: BaseBottomSheet? = null

    private lateinit var termTypeAdapter: ArrayAdapter<String>

    /**
     * Index of the visible tab: 0 quotation, 1 invoice, 2 purchase order, 3 budget, 4 company
     * scope, 5 customer scope. The `set*Tab` methods, `getTermsList`, `handleListResult` and the
     * sheet's type spinner all rely on this numbering.
     */
    private var selectedTab: Int = 0

    /**
     * Set by `getIntentData` before anything reads it. Because it is `lateinit`, reading it
     * earlier throws instead of defaulting.
     */
    private lateinit var from: From
    /**
     * The terms the caller receives on finish. It starts as the list passed in the intent and then
     * changes with item taps and select-all. It can hold terms from more than one tab.
     */
    private var selectedTerms: ArrayList<TermsEntity> = arrayListOf()

    /**
     * Records which order the last sort used. Each sort tap switches to the other order.
     */
    private var selectedSortType = SortBy.ID

    /**
     * Taken from the `action_checkbox` item's action view when the menu is inflated.
     */
    private var checkBox: CheckBox? = null

    /**
     * Where the screen was opened from. `DEFAULT` is the manage mode. Every other value is a
     * picking flow, and it limits which tabs are shown and which request code is returned.
     */
    enum class From {
        DEFAULT,
        MAKE_QUOTATION,
        MAKE_INVOICE,
        MAKE_PURCHASE_ORDER,
        MAKE_BUDGET,
        BUDGET_COMPANY_SCOPE,
        BUDGET_CUSTOMER_SCOPE
    }

    /**
     * The two orders the sort action switches between: by id descending or by text ascending.
     */
    enum class SortBy{
        ID, NAME
    }

    /**
     * The order matters. `from` must be read before the action bar and UI setup use it. The
     * launcher is registered here because the result API requires registration before the activity
     * starts. The adapter exists before the fetch, and list results reach the observer only once
     * the activity is started, which is after this method returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        setupViewModel()
        subscribeObserver()
        registerLauncher()
        bindViewEvent()
        setupRecycleView()
        viewModel.fetchTermsList()
    }

    /**
     * On API 33 and above the typed `getSerializableExtra` is used; older levels use the untyped
     * call with a safe cast. A missing or mismatched origin falls back to `DEFAULT`.
     */
    private fun getIntentData() {
        this.from = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM", From::class.java)
        } else {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM") as? From
        } ?: From.DEFAULT

        // The preselected terms are read with an unchecked cast to `ArrayList<TermsEntity>`. If
        // the extra is absent or is not an `ArrayList`, `selectedTerms` stays empty.
        intent.extras?.let { bundle ->
            (if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("com.seldavik.quotationpro.EXTRA_TERMS", java.util.ArrayList::class.java)
            } else {
                (bundle.getSerializable("com.seldavik.quotationpro.EXTRA_TERMS") as? java.util.ArrayList<*>)
            } as? ArrayList<TermsEntity>)?.let { tempList ->
                selectedTerms = tempList
            }
        }
    }

    /**
     * Every non-default origin gets the selection title. The title string is passed through
     * `LocaleUtil.translate` before it is shown.
     */
    private fun setupActionBar() {
        supportActionBar?.let {
            val text = if (from in listOf(
                    From.MAKE_QUOTATION,
                    From.MAKE_INVOICE,
                    From.MAKE_PURCHASE_ORDER,
                    From.MAKE_BUDGET,
                    From.BUDGET_COMPANY_SCOPE,
                    From.BUDGET_CUSTOMER_SCOPE,
                )
            ) {
                getString(R.string.terms_list_actionbar_title_selection)
            } else {
                getString(R.string.terms_list_actionbar_title)
            }
            it.title = LocaleUtil.translate(text)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Loading or setting the search icon is wrapped in try/catch. If either step fails, the field
     * gets a 18dp left and 7dp right padding in place of the icon. The `compoundDrawablePadding`
     * of 8 is in raw pixels, not dp.
     */
    private fun setupUI() {
        var icon: Drawable? = null
        try {
            icon = ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (_: Exception) {
        }

        if (icon != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (ex: Exception) {
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
        }

        // Picking layout: the search field and add button are hidden, select-all and done appear,
        // and the list moves below the select-all row. The list's 90dp bottom padding keeps the
        // last rows reachable above the done button.
        if (from in listOf(
                From.MAKE_QUOTATION,
                From.MAKE_INVOICE,
                From.MAKE_PURCHASE_ORDER,
                From.MAKE_BUDGET,
                From.BUDGET_COMPANY_SCOPE,
                From.BUDGET_CUSTOMER_SCOPE
            )
        ) {
            binding.rvTerms.setPadding(0, 20f.getDp2px(), 0, 90f.getDp2px())
            binding.inputSearch.gone()
            binding.fbAddTerm.gone()
            binding.llSelectAll.visible()
            binding.fabDone.visible()
            binding.rvTerms.below(binding.llSelectAll)
            binding.shimmerFrameLayout.below(binding.llSelectAll)
        } else {
            // Manage layout: the add button is pinned bottom-end with 16dp margins. It is made
            // visible first, and the admin check below then decides its final visibility.
            val params = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            )

            params.setMargins(16f.getDp2px(), 16f.getDp2px(), 16f.getDp2px(), 16f.getDp2px())
            params.gravity = Gravity.BOTTOM or GravityCompat.END

            binding.fbAddTerm.layoutParams = params
            binding.fbAddTerm.useCompatPadding = false

            binding.inputSearch.visible()
            binding.fbAddTerm.visible()
            binding.llSelectAll.gone()
            binding.fabDone.gone()
            if (sessionManager.isAdmin()){
                binding.fbAddTerm.visible()
            }else{
                binding.fbAddTerm.gone()
            }
        }

        onRestoreAppInstanceState()
    }

    /**
     * First shows each of the four document tabs whose feature is enabled. Then it narrows the
     * tabs to the one the origin needs and selects it. The company-scope and customer-scope tabs
     * are shown or hidden only in their own branches.
     */
    override fun onRestoreAppInstanceState() {
        if (QuotationUtils.isFeatureEnabled()) {
            binding.llQuotation.visible()
        } else {
            binding.llQuotation.gone()
        }

        if (InvoiceUtils.isFeatureEnabled()) {
            binding.llInvoice.visible()
        } else {
            binding.llInvoice.gone()
        }

        if (PurchaseOrderUtils.isFeatureEnabled()) {
            binding.llPurchaseOrder.visible()
        } else {
            binding.llPurchaseOrder.gone()
        }

        if (BudgetUtils.isFeatureEnabled()) {
            binding.llBudget.visible()
        } else {
            binding.llBudget.gone()
        }
        // `isOnlyQuotationFeatureAvailable` returns false, so this always shows the tab row.
        if (isOnlyQuotationFeatureAvailable()) {
            binding.llTab.gone()
        } else {
            binding.llTab.visible()
        }

        // Example: with `MAKE_INVOICE`, only the invoice tab stays, and `selectedTab` becomes 1.
        // The first fetch result is then shown under that tab. `DEFAULT` keeps every enabled tab
        // and starts on quotation.
        when (from) {
            From.MAKE_QUOTATION -> {
                binding.llInvoice.gone()
                binding.llPurchaseOrder.gone()
                binding.llBudget.gone()
                setQuotationTab()
            }
            From.MAKE_INVOICE -> {
                binding.llQuotation.gone()
                binding.llPurchaseOrder.gone()
                binding.llBudget.gone()
                setInvoiceTab()
            }
            From.MAKE_PURCHASE_ORDER -> {
                binding.llQuotation.gone()
                binding.llInvoice.gone()
                binding.llBudget.gone()
                setPurchaseOrderTab()
            }
            From.MAKE_BUDGET -> {
                binding.llQuotation.gone()
                binding.llInvoice.gone()
                binding.llPurchaseOrder.gone()
                setBudgetTab()
            }
            From.BUDGET_COMPANY_SCOPE -> {
                binding.llQuotation.gone()
                binding.llInvoice.gone()
                binding.llPurchaseOrder.gone()
                binding.llBudget.gone()
                binding.llCompanyScope.visible()
                binding.llCustomerScope.gone()
                setCompanyScopeTab()
            }
            From.BUDGET_CUSTOMER_SCOPE -> {
                binding.llQuotation.gone()
                binding.llInvoice.gone()
                binding.llPurchaseOrder.gone()
                binding.llBudget.gone()
                binding.llCompanyScope.gone()
                binding.llCustomerScope.visible()
                setCustomerScopeTab()
            }
            else -> {
                setQuotationTab()
            }
        }

    }

    /**
     * Each tab setter stores its index in `selectedTab`, underlines its own tab and colours its
     * label blue. The four document setters do not touch the scope tabs' lines or labels.
     */
    private fun setQuotationTab() {
        selectedTab = 0
        binding.viewLineInvoice.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineBudget.gone()
        binding.viewLineQuotation.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelBudget.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
    }

    private fun setInvoiceTab() {
        selectedTab = 1
        binding.viewLineQuotation.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineBudget.gone()
        binding.viewLineInvoice.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelBudget.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
    }

    private fun setPurchaseOrderTab() {
        selectedTab = 2
        binding.viewLineQuotation.gone()
        binding.viewLineInvoice.gone()
        binding.viewLineBudget.gone()
        binding.viewLinePurchaseOrder.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelBudget.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
    }

    private fun setBudgetTab() {
        selectedTab = 3
        binding.viewLineQuotation.gone()
        binding.viewLineInvoice.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineBudget.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelBudget.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
    }

    /**
     * The two scope setters reset all six underlines and labels, because in scope mode the scope
     * tabs are the only ones shown.
     */
    private fun setCompanyScopeTab() {
        selectedTab = 4
        binding.viewLineQuotation.gone()
        binding.viewLineInvoice.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineBudget.gone()
        binding.viewLineCompanyScope.visible()
        binding.viewLineCustomerScope.gone()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelBudget.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelCompanyScope.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
        binding.labelCustomerScope.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
    }

    private fun setCustomerScopeTab() {
        selectedTab = 5
        binding.viewLineQuotation.gone()
        binding.viewLineInvoice.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineBudget.gone()
        binding.viewLineCompanyScope.gone()
        binding.viewLineCustomerScope.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelBudget.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelCompanyScope.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelCustomerScope.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
    }

    /**
     * Lets the layout's data binding read the view model. The lifecycle owner lets bound
     * `LiveData` refresh the views.
     */
    private fun setupViewModel() {
        binding.termsViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * shouldShowSelection is true in every picking flow, meaning any origin other than DEFAULT.
     * isAdminUser comes from the session, so the adapter can gate edit actions.
     */
    private fun setupRecycleView() {
        listAdapter = TermsListAdapter(
            this, mutableListOf(),
            shouldShowSelection = from != From.DEFAULT,
            shouldShowDeleteOption = false,
            isAdminUser = this.sessionManager.isAdmin(),
            clickListener = object : TermsListAdapter.TermsListener {
                // In `DEFAULT` mode, taps do nothing here. In picking mode, a term reported as
                // selected is removed from `selectedTerms` and any other term is added.
                override fun onItemClick(term: TermsEntity) {
                    if (from == From.DEFAULT) {
                        return
                    }
                    if (term.isSelected) {
                        selectedTerms.remove(term)
                    } else {
                        selectedTerms.add(term)
                    }
                    // Select-all is checked only when the picked count equals the size of the
                    // visible tab's list. For example, 3 picked with 3 quotation terms checks it.
                    // The count covers picks from every tab.
                    binding.cbSelectAll.isChecked = selectedTerms.size == getTermsList().size
                }

                // Opens the sheet in update mode for this term. `termsEntity` must be set before
                // `bindManageTermSheet`, because the sheet's bind callback reads it to prefill the
                // fields.
                override fun onUpdateClick(term: TermsEntity) {
                    this@TermsListActivity.isForUpdateInfo = true
                    this@TermsListActivity.termsEntity = term
                    bindManageTermSheet()
                }

                override fun onDeleteClick(term: TermsEntity) {
                }
            })
        binding.rvTerms.adapter = listAdapter
    }


    /**
     * Tab clicks first set `selectedTab` and the underline, then push that tab's list into the
     * adapter. The show methods do not change `selectedTab` themselves.
     */
    private fun bindViewEvent(){

        binding.llQuotation.setOnClickListener {
            setQuotationTab()
            showQuotationTerms()
        }

        binding.llInvoice.setOnClickListener {
            setInvoiceTab()
            showInvoiceTerms()
        }

        binding.llPurchaseOrder.setOnClickListener {
            setPurchaseOrderTab()
            showPurchaseOrderTerms()
        }

        binding.llBudget.setOnClickListener {
            setBudgetTab()
            showBudgetTerms()
        }

        // Clearing `isForUpdateInfo` makes the sheet open in add mode, even after an earlier edit.
        binding.fbAddTerm.setOnClickListener {
            isForUpdateInfo = false
            bindManageTermSheet()
        }

        // After each edit, the search icon is redrawn, with the clear icon at the end only while
        // the field has text. This end icon is the target of `onDrawableEndClick`.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search, 0, if (editable.isNotEmpty()) {
                            R.drawable.ic_input_close
                        } else {
                            0
                        }, 0
                    )
                } catch (_: Exception) {
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Filtering runs only when the list resource exists and is not loading. While a
                // fetch runs, or before the first resource arrives, typing does not change the
                // list.
                if (viewModel.termsList.value?.status?.isLoading == false) {
                    filter(s.toString())
                }
            }
        }
        )

        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        binding.llSelectAll.setOnClickListener {
            binding.cbSelectAll.performClick()
        }

        // `CheckBox` toggles itself before its click listener runs, so `isChecked` here is the new
        // state. Clicks on the whole row are forwarded through `performClick`, so they take the
        // same path.
        binding.cbSelectAll.setOnClickListener {
            if (binding.cbSelectAll.isChecked) {
                selectOrDeSelectTermsList(true)
            } else {
                selectOrDeSelectTermsList(false)
            }
        }

        // Returns `selectedTerms` with a request code for the caller: 107 for company scope, 108
        // for customer scope and 103 for every other origin.
        binding.fabDone.setOnClickListener {
            val backIntent = Intent()
            // Request code tells the caller which term section was picked
            val requestCode = if (from == From.BUDGET_COMPANY_SCOPE){
                107
            } else if(from == From.BUDGET_CUSTOMER_SCOPE){
                108
            }else{
                103
            }
            backIntent.putExtra("REQUEST_CODE", requestCode)
            backIntent.putExtra("com.seldavik.quotationpro.EXTRA_TERMS", selectedTerms)
            setResult(Activity.RESULT_OK, backIntent)
            finish()
        }
    }

    /**
     * Returns the live list object for `selectedTab`, not a copy, so sorting or flag changes on
     * the result change the stored tab list. An index outside 0–5 falls back to the quotation
     * list.
     */
    private fun getTermsList() : MutableList<TermsEntity>{
        return when(selectedTab){
            0 -> {
                quotationTermsList
            }
            1 -> {
                invoiceTermsList
            }
            2 -> {
                purchaseOrderTermsList
            }
            3 -> {
                budgetTermsList
            }
            4 -> {
                companyScopeTermsList
            }
            5 -> {
                customerScopeTermsList
            }
            else -> {
                quotationTermsList
            }
        }
    }


    /**
     * All six show methods follow this pattern: push the tab's list into the adapter, then show
     * either the rows or the empty label.
     */
    private fun showQuotationTerms(){
        listAdapter.updateList(quotationTermsList)
        if (quotationTermsList.isEmpty()){
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        }else{
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    private fun showInvoiceTerms(){
        listAdapter.updateList(invoiceTermsList)
        if (invoiceTermsList.isEmpty()){
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        }else{
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    private fun showPurchaseOrderTerms(){
        listAdapter.updateList(purchaseOrderTermsList)
        if (purchaseOrderTermsList.isEmpty()){
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        }else{
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    private fun showBudgetTerms(){
        listAdapter.updateList(budgetTermsList)
        if (budgetTermsList.isEmpty()){
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        }else{
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    private fun showCompanyScopeTerms(){
        listAdapter.updateList(companyScopeTermsList)
        if (companyScopeTermsList.isEmpty()){
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        }else{
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    private fun showCustomerScopeTerms(){
        listAdapter.updateList(customerScopeTermsList)
        if (customerScopeTermsList.isEmpty()){
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        }else{
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    /**
     * The list observer drives the shimmer: loading starts it and hides the empty label, while
     * success and error stop and hide it.
     */
    private fun subscribeObserver() {
        viewModel.termsList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { result -> handleListResult(result) }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                // An error can still carry data. If it does, that data is shown the same way as a
                // success, before the error message.
                Status.ERROR -> {
                    resource.data?.let { result -> handleListResult(result) }
                    showErrorMessage(message = resource.message, error = resource.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                // The empty label is made invisible, not gone, so the layout keeps its space
                // during loading.
                Status.LOADING -> {
                    binding.labelEmptyTerms.invisible()
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visible()
                }

                else -> {}
            }
        }

        viewModel.createTermResult.observe(this) { resource ->
            handleTermResult(resource)
        }

        viewModel.updateTermResult.observe(this) { baseResponse ->
            handleTermResult(baseResponse)
        }

        // Removal success dismisses the sheet and fetches again without a success message. Create
        // and update pass the response message instead.
        viewModel.removeTermResult.observe(this) { resource ->

            when (resource.status) {
                Status.SUCCESS -> {
                    if (resource.data != null) {
                        manageTermSheet?.dismiss()
                        resetTermsList(null)
                    }
                }

                // Errors are shown as a snackbar on the sheet's window, shifted up by the
                // navigation bar height. If the sheet has no window, or the error has no message,
                // nothing is shown.
                Status.ERROR -> {

                    resource.message?.let { message ->
                        manageTermSheet?.dialog?.window?.decorView?.let {
                            val snackBar =
                                Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                            snackBar.view.translationY = -(CommonUtils.getNavigationBarSize(this)).toFloat()
                            snackBar.show()
                        }
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Shared by create and update. A success that carries data closes the sheet and reloads with
     * the server's message. Errors show a snackbar inside the sheet, so the user can correct the
     * input without losing it.
     */
    private fun handleTermResult(resource: Resource<BaseResponse<AddUpdateTerms>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { result ->
                    manageTermSheet?.dismiss()
                    resetTermsList(result.message)
                }
            }

            Status.ERROR -> {
                resource.message?.let { message ->
                    manageTermSheet?.dialog?.window?.decorView?.let {
                        val snackBar =
                            Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                        snackBar.view.translationY = -(CommonUtils.getNavigationBarSize(this)).toFloat()
                        snackBar.show()
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Rebuilds all tab lists from one fetch result. An empty result returns early and changes
     * neither the tab lists nor the adapter. It only hides the list and shows the empty label.
     */
    private fun handleListResult(result: List<TermsEntity>) {
        termsList = result

        if (termsList.isNotEmpty()) {
            // Marks fetched terms that match a preselected term by id. For example, with 5 fetched
            // terms and 2 preselected ids, those 2 get `isSelected` set so the adapter shows them
            // checked. Flags already set are never cleared here.
            for(t in termsList){
                for(s in selectedTerms){
                    if(t.id == s.id){
                        t.isSelected = true
                    }
                }
            }
            // Each list is a new filtered copy, so sorting done before a fetch is lost and each
            // tab shows fetch order again.
            quotationTermsList = termsList.filter { it.type == TermsViewModel.TermType.QUOTATION.type }.toMutableList()
            invoiceTermsList = termsList.filter { it.type == TermsViewModel.TermType.INVOICE.type }.toMutableList()
            purchaseOrderTermsList = termsList.filter { it.type == TermsViewModel.TermType.PURCHASE_ORDER.type }.toMutableList()
            budgetTermsList = termsList.filter { it.type == TermsViewModel.TermType.BUDGET.type }.toMutableList()
            companyScopeTermsList = termsList.filter { it.type == TermsViewModel.TermType.COMPANY_SCOPE.type }.toMutableList()
            customerScopeTermsList = termsList.filter { it.type == TermsViewModel.TermType.CUSTOMER_SCOPE.type }.toMutableList()

            // Syncs select-all with the selection only when something was preselected. With no
            // selection, the box keeps its current state.
            if(selectedTerms.isNotEmpty()){
                binding.cbSelectAll.isChecked = selectedTerms.size == getTermsList().size
            }

            // Re-displays the current tab, so a fetch after an add or edit keeps the user on the
            // same tab.
            when(selectedTab){
                0 -> {
                    showQuotationTerms()
                }
                1 -> {
                    showInvoiceTerms()
                }
                2 -> {
                    showPurchaseOrderTerms()
                }
                3 -> {
                    showBudgetTerms()
                }
                4 -> {
                    showCompanyScopeTerms()
                }
                5 -> {
                    showCustomerScopeTerms()
                }
            }
        } else {
            binding.rvTerms.invisible()
            binding.labelEmptyTerms.visible()
        }
    }

    /**
     * Clearing the text runs the watcher, which removes the clear icon. If the list is not
     * loading, it also resets the filter to every term that has text.
     */
    private fun clearSearchInput() {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Matches case-insensitively with `Locale.ROOT`, so results do not depend on the device
     * language. Terms with null text never match. For example, "pay" matches "Payment in 30 days".
     * Only the visible tab's list is searched.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filter(text: String) {
        val list = ArrayList<TermsEntity>()
        for (term in getTermsList()) {
            if (term.text?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true) {
                list.add(term)
            }
        }
        listAdapter.filterList(list)
        if (list.isEmpty()) {
            binding.labelEmptyTerms.show()
        } else {
            binding.labelEmptyTerms.gone()
        }
    }

    /**
     * When the result is OK and carries data, shows the returned message if there is one. A true
     * reset flag clears the search, resets the sort state to id and fetches again.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val shouldResetList =
                        result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)
                    result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let { message ->
                        showSuccessMessage(message = message)
                    }
                    if (shouldResetList == true) {
                        clearSearchInput()
                        selectedSortType = SortBy.ID
                        listAdapter.clearList()
                        viewModel.fetchTermsList()
                    }
                }
            }
    }

    /**
     * The fetch that follows puts the observer into loading and then refills every tab. Clearing
     * the adapter first avoids showing old rows meanwhile. The optional `view` is passed on to
     * `showSuccessMessage`.
     */
    private fun resetTermsList(message: String?, view: View? = null) {
        message?.let {
            showSuccessMessage(message = it, view = view)
        }
        clearSearchInput()
        listAdapter.clearList()
        viewModel.fetchTermsList()
    }

    /**
     * Sort is always inflated and add only for admins, then done. Whether add, done and the
     * checkbox are visible is decided in `onPrepareOptionsMenu`.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sort_list, menu)

        if (sessionManager.isAdmin()){
            menuInflater.inflate(R.menu.menu_add, menu)
        }

        menuInflater.inflate(R.menu.menu_done, menu)

        // The non-null cast needs a menu that contains an `action_checkbox` item whose action view
        // is a `CheckBox`.
        checkBox = menu?.findItem(R.id.action_checkbox)?.actionView as CheckBox

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the four `MAKE_*` origins keep add, done and the checkbox. `DEFAULT` and both scope
     * origins hide them. If add was not inflated for a non-admin, its lookup is null and the safe
     * call does nothing.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (from !in listOf(From.MAKE_QUOTATION,From.MAKE_INVOICE,From.MAKE_PURCHASE_ORDER,From.MAKE_BUDGET)) {
            menu?.findItem(R.id.menuAdd)?.isVisible = false
            menu?.findItem(R.id.menuDone)?.isVisible = false
            menu?.findItem(R.id.action_checkbox)?.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


    /**
     * The sort action sorts the visible tab's list in place, then re-applies the current search
     * text so a filtered view stays filtered. It returns the new sort state.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort -> {
                // From id order, sorts by text ascending; a null text sorts before any other text.
                // Lists of 0 or 1 items are left as they are. Example: two terms "B" and "A"
                // become "A", "B", and the state becomes `NAME`.
                selectedSortType = if(selectedSortType == SortBy.ID){
                    getTermsList().let { list ->
                        if (list.size > 1) {
                            list.sortWith(compareBy<TermsEntity> { it.text })
                        }
                        if (binding.inputSearch.text?.isEmpty() == true) {
                            listAdapter.updateList(getTermsList())
                        }else{
                            listAdapter.updateList(
                                getTermsList().mapNotNull { option ->
                                    if (option.text?.lowercase(Locale.ROOT)
                                            ?.contains(
                                                binding.inputSearch.text.toString().lowercase(Locale.ROOT)
                                            ) == true
                                    ) {
                                        option
                                    } else {
                                        null
                                    }
                                }
                            )
                        }
                    }
                    SortBy.NAME
                }else{

                    // From name order, sorts by id descending, so the highest id comes first, and
                    // the state becomes `ID`.
                    getTermsList().let { list ->
                        if (list.size > 1) {
                            list.sortWith(compareByDescending<TermsEntity> { it.id })
                        }
                        if (binding.inputSearch.text?.isNotEmpty() == true) {
                            listAdapter.updateList(
                                getTermsList().mapNotNull { option ->
                                    if (option.text?.lowercase(Locale.ROOT)
                                            ?.contains(
                                                binding.inputSearch.text.toString().lowercase(Locale.ROOT)
                                            ) == true
                                    ) {
                                        option
                                    } else {
                                        null
                                    }
                                }
                            )
                        }else{
                            listAdapter.updateList(getTermsList())
                        }
                    }
                    SortBy.ID
                }
            }

            R.id.menuAdd -> {
                binding.fbAddTerm.performClick()
            }

            // Returns the same selection as the done button, but always with
            // `Constants.TERMS_REQUEST_CODE`, whatever the origin.
            R.id.menuDone -> {
                val backIntent = Intent()
                backIntent.putExtra("REQUEST_CODE", Constants.TERMS_REQUEST_CODE)
                backIntent.putExtra("com.seldavik.quotationpro.EXTRA_TERMS", selectedTerms)
                setResult(Activity.RESULT_OK, backIntent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun createBinding(): ActivityTermsListBinding =
        ActivityTermsListBinding.inflate(layoutInflater)

    /**
     * `getStartIntent` adds no extras, so the screen opens in `DEFAULT` mode with no preselection.
     */
    companion object {

        fun getStartIntent(context: Context): Intent {
            return Intent(context, TermsListActivity::class.java)
        }

        // The origin and preselected list are put under the keys `getIntentData` reads. The result
        // comes back through the caller's own launcher.
        fun showScreen(activityResult : ActivityResultLauncher<Intent>, context: Context, from : From, preSelectedTermList : ArrayList<TermsEntity>) {
            val intent = Intent(context, TermsListActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_TERMS", preSelectedTermList)
            activityResult.launch(intent)
        }

    }

    /**
     * Changes only the visible tab's terms, then pushes that list into the adapter again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectOrDeSelectTermsList(isSelect: Boolean) {
        if (isSelect) {
            for (term in getTermsList()) {
                term.isSelected = true
            }
            // Replaces the whole selection with copies of this tab's terms, so terms picked on
            // other tabs are no longer in `selectedTerms`.
            selectedTerms = ArrayList(getTermsList().map { it.copy() })
            listAdapter.updateList(getTermsList())
        } else {
            for (option in getTermsList()) {
                option.isSelected = false
            }
            // Clears the whole selection, including picks made on other tabs.
            selectedTerms.clear()
            listAdapter.updateList(getTermsList())
        }
    }

    /**
     * Builds a new sheet each time it opens. Its views are wired in onBind, with the sheet's
     * own lifecycle owner.
     */
    private fun bindManageTermSheet() {
        // The bind callback passes the sheet's own binding and lifecycle owner. The observers
        // added there therefore stop with the sheet rather than with the activity.
        manageTermSheet = BaseBottomSheet(
            R.layout.dialog_sheet_manage_terms_condition,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, viewLifecycleOwner, _ ->
                subscribeManageTermSheetObservers(
                    binding, viewLifecycleOwner
                )
            },
        )
        manageTermSheet?.show(supportFragmentManager, manageTermSheet?.tag)
    }

    /**
     * Prepares the sheet for add or update. It clears the name, picks a default type, builds the
     * type spinner from enabled features, wires the buttons, and in update mode prefills the
     * fields from `termsEntity`.
     */
    private fun subscribeManageTermSheetObservers(
        binding: ViewDataBinding,
        viewLifecycleOwner: LifecycleOwner
    ) {
        binding as DialogSheetManageTermsConditionBinding
        binding.termsViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Clears any name left from an earlier open of the sheet, because the view model outlives
        // each sheet.
        viewModel.name.value = ""

        viewModel.termType = TermsViewModel.TermType.QUOTATION

        if(isOnlyQuotationFeatureAvailable()){
            binding.labelDiscountType.gone()
            binding.spinnerTermType.gone()
        }else{
            binding.labelDiscountType.visible()
            binding.spinnerTermType.visible()
        }

        // The current tab's type is listed first, then the other enabled types in a fixed order.
        // For example, on the invoice tab with every feature on, the list is invoice, quotation,
        // purchase order, budget. On tabs 4 and 5 no case matches, so the list stays empty and the
        // type stays `QUOTATION`.
        var termTypes = mutableListOf<String>()

        if (!isOnlyQuotationFeatureAvailable()){
            when (selectedTab) {
                0 -> {
                    viewModel.termType = TermsViewModel.TermType.QUOTATION
                    if (QuotationUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    }
                    if (InvoiceUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                    }
                    if (PurchaseOrderUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                    }
                    if (BudgetUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_budget))
                    }
                }

                1 -> {
                    viewModel.termType = TermsViewModel.TermType.INVOICE
                    if (InvoiceUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                    }
                    if (QuotationUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    }
                    if (PurchaseOrderUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                    }
                    if (BudgetUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_budget))
                    }
                }

                2 -> {
                    viewModel.termType = TermsViewModel.TermType.PURCHASE_ORDER
                    if (PurchaseOrderUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                    }
                    if (QuotationUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    }
                    if (InvoiceUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                    }
                    if (BudgetUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_budget))
                    }
                }

                3 -> {
                    viewModel.termType = TermsViewModel.TermType.BUDGET
                    if (BudgetUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_budget))
                    }
                    if (QuotationUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    }
                    if (InvoiceUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                    }
                    if (PurchaseOrderUtils.isFeatureEnabled()){
                        termTypes.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                    }
                }
            }
        }

        termTypeAdapter = NoPaddingArrayAdapter(
            this, android.R.layout.simple_list_item_1,
            termTypes
        )
        binding.spinnerTermType.adapter = termTypeAdapter
        binding.spinnerTermType.setOnItemSelectedEvenIfUnchangedListener(
            object : AdapterView.OnItemSelectedListener {
                // Compares the chosen label with the same localized strings used to build the
                // list. A label that matches none of them leaves `termType` unchanged.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Maps the picked spinner label back to its term type
                    when (binding.spinnerTermType.getItemAtPosition(position)) {
                        getString(R.string.manage_terms_spinner_term_type_quotation) ->
                            viewModel.termType = TermsViewModel.TermType.QUOTATION
                        getString(R.string.manage_terms_spinner_term_type_invoice) ->
                            viewModel.termType = TermsViewModel.TermType.INVOICE
                        getString(R.string.manage_terms_spinner_term_type_purchase_order) ->
                            viewModel.termType = TermsViewModel.TermType.PURCHASE_ORDER
                        getString(R.string.manage_terms_spinner_term_type_budget) ->
                            viewModel.termType = TermsViewModel.TermType.BUDGET
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        )

        // The view model reads the name and type already set by binding and the spinner. The
        // outcome arrives through `createTermResult`, which `handleTermResult` handles.
        binding.btnAddTerm.setOnClickListener {
            binding.btnAddTerm.dismissKeyboard()
            viewModel.createTerm()
        }

        // Update does nothing when no term is held or the held term has no id.
        binding.btnUpdateTerm.setOnClickListener {
            binding.btnUpdateTerm.dismissKeyboard()
            termsEntity?.id?.let { id ->
                viewModel.updateTerm(id)
            }
        }

        binding.btnRemoveTerm.setOnClickListener {
            showConfirmationAlertDialog()
        }

        // Update mode shows the update and remove row, and fills the name and type from
        // `termsEntity`.
        if (isForUpdateInfo) {
            binding.labelHeader.text =
                LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title_update))
            binding.btnAddTerm.gone()
            binding.llUpdateTerm.visible()
            viewModel.name.value = termsEntity?.text ?: ""
            // The stored type is lowercased and compared with the lowercased localized spinner
            // label. For purchase orders, underscores become spaces first, so a value like X_Y
            // compares as "x y". A type that matches no label leaves the tab's default type.
            if (termsEntity?.type?.lowercase() == getString(R.string.manage_terms_spinner_term_type_quotation).lowercase()){
                viewModel.termType = TermsViewModel.TermType.QUOTATION
            }
            else if (termsEntity?.type?.lowercase() == getString(R.string.manage_terms_spinner_term_type_invoice).lowercase()){
                viewModel.termType = TermsViewModel.TermType.INVOICE
            }
            else if (termsEntity?.type?.lowercase()?.replace(
                    "_",
                    " "
                ) == getString(R.string.manage_terms_spinner_term_type_purchase_order).lowercase()
            ){
                viewModel.termType = TermsViewModel.TermType.PURCHASE_ORDER
            }
            else if (termsEntity?.type?.lowercase() == getString(R.string.manage_terms_spinner_term_type_budget).lowercase()
            ){
                viewModel.termType = TermsViewModel.TermType.BUDGET
            }
        } else {
            binding.labelHeader.text =
                LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title))
            binding.btnAddTerm.visible()
            binding.llUpdateTerm.gone()
        }

        // While the name field is touched, the parent is asked not to intercept, so the field's
        // own scrolling gets the drag instead of the sheet. Intercepting is allowed again on
        // release. Returning false lets the field handle the event normally.
        binding.inputName.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }

        // The background follows a priority order: error first, then valid, otherwise the plain
        // style. A null state is ignored.
        viewModel.termsFormState.observe(viewLifecycleOwner) {
            val termsState = it ?: return@observe

            when {
                termsState.nameError != null -> {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                }
                termsState.isNameFieldValid -> {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
                }
            }


            // The error snackbar appears only when the state also asks for it with `showError`.
            if (termsState.nameError != null && termsState.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                termsState.nameError?.let { message ->
                    binding.root.snack(message = message)
                }
            }
        }
    }

    /**
     * On confirm, removes the term held in `termsEntity`, if it has an id, and closes the dialog.
     * The result reaches the removal observer.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            this,
            title = LocaleUtil.translate(getString(R.string.manage_terms_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_terms_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.manage_terms_dialog_button_positive)),
            positiveBtnListener = { dialog, _ ->
                termsEntity?.id?.let { id -> viewModel.removeTerm(id) }
                dialog.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.manage_terms_dialog_button_negative)),
            negativeBtnListener = { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    /**
     * Always returns false, so the tab row and the sheet's type spinner are always shown, and the
     * spinner list is built from the current tab.
     */
    private fun isOnlyQuotationFeatureAvailable(): Boolean {
        return false
    }
}
