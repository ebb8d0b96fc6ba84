/*
 * Shows a paginated list of either quotations or templates, depending on the section passed in the
 * starting intent, backed by BudgetListViewModel. onCreate wires everything in a fixed order, then
 * requests the first page. Results arrive through two LiveData observers, one for the normal list
 * and one for search, and both feed handleQuotationListResult, which replaces or appends rows and
 * adds or drops the loading footer. Scrolling asks for further pages, typing runs a search, and
 * results from the detail and filter screens come back through a single launcher that can reset,
 * filter, delete or update rows. A local broadcast can close the screen.
 */
package com.seldavik.quotationpro.ui.budget_list.list

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityBudgetListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
import com.seldavik.quotationpro.ui.budget_list.filter.FilterBudgetActivity
import com.seldavik.quotationpro.ui.budget_list.filter.FilterFields
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the list of budgets or templates
 * */
@AndroidEntryPoint(BaseActivity::class)
class BudgetListActivity : Hilt_BudgetListActivity<ActivityBudgetListBinding>() {

    /**
     * Holds the section, the page counter, the loading flag, totalPages, isQueryExhausted and the
     * filter values that this activity reads and writes throughout.
     */
    private val budgetListViewModel: BudgetListViewModel by viewModels()

    /**
     * Created in setupRecycleView, which must run before any observer or launcher result touches
     * it, because it is lateinit.
     */
    private lateinit var quotationListAdapter: ListAdapter
    /**
     * Chains the rows and footerAdapter so the footer sits after the last row.
     * handleQuotationListResult adds or removes footerAdapter as pages run out.
     */
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * True while the search box holds text, set by the text watcher and cleared by
     * clearSearchInput. loadMoreItems uses it to page through search results instead of the normal
     * list.
     */
    var searchEnabled = false
    /**
     * Page whose request ended in ERROR with no data, or 0 when none has. Example: page 3 fails,
     * so failedPage is 3. On the next scroll the current page 3 equals failedPage, the page is not
     * advanced, and page 3 is requested again. It is reset to 0 after any handled result.
     */
    private var failedPage = 0
    /**
     * Kept from onCreateOptionsMenu so the filter badge can be toggled later. It stays null until
     * the menu is created, so badge calls made before then do nothing.
     */
    private var filterMenu: Menu? = null
    /**
     * Registered in onCreate and shared by the detail and filter screens, so all their results
     * come back to the callback in registerLauncher.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var footerAdapter: FooterAdapter
    val TAG = "BudgetListActivity"

    companion object {
        fun getStartIntent(
            context: Context?,
            fromSection: com.seldavik.quotationpro.ui.budget_list.FromSection
        ): Intent {
            // The section is passed as a Serializable extra under the same key getIntentData
            // reads, matched by name to the FromSection type that getIntentData reads.
            return Intent(context, BudgetListActivity::class.java).apply {
                putExtra(
                    "com.seldavik.quotationpro.EXTRA_SECTION",
                    FromSection.values().firstOrNull { it.name == fromSection.toString() }
                )
            }
        }

        /**
         * Action of the local broadcast that makes broadcastReceiver finish this activity.
         */
        const val FINISH_ACTIVITY_EVENT = "finish_activity_event"
    }

    override fun createBinding(): ActivityBudgetListBinding {
        return ActivityBudgetListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters here. The section must be read first because the action bar, the UI and
        // the adapter all depend on it. The adapter must exist before the observers can deliver
        // rows. registerForActivityResult has to run during creation, before the activity is
        // started. The first fetch comes last, once the observers are in place.
        getIntentData()
        setupActionBar()
        setupViewModel()
        setupUI()
        setupRecycleView()
        registerLauncher()
        bindViewEvent()
        subscribeObserver()
        fetchQuotationList()
    }

    /**
     * Definisce se la lista verrà visualizzata per i quotation o per i template
     */
    private fun getIntentData() {
        // On Android 13 and later the typed getSerializableExtra is used, and older versions fall
        // back to the untyped call with a safe cast. A missing or wrong-typed extra defaults to
        // QUOTATION.
        budgetListViewModel.fromSection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION", FromSection::class.java)
                ?: FromSection.QUOTATION
        } else {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION") as? FromSection
                ?: FromSection.QUOTATION
        }

    }

    /**
     * The title is chosen by section and passed through LocaleUtil.translate. The up arrow is
     * enabled here, and onSupportNavigateUp handles it by finishing.
     */
    @Suppress("DEPRECATION")
    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = if (budgetListViewModel.fromSection == FromSection.QUOTATION)
                LocaleUtil.translate(getString(R.string.budget_list_actionbar_title))
            else LocaleUtil.translate(getString(R.string.template_list_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.run {
            quotationViewModel = budgetListViewModel
            lifecycleOwner = this@BudgetListActivity
        }
    }

    private fun setupUI() {
        // The search icon is loaded and applied inside try blocks. If loading returns null or
        // throws, or if applying it throws, the box gets a static 18dp start and 7dp end padding
        // instead. The drawable padding of 8 is in pixels.
        val drawable = try {
            ContextCompat.getDrawable(this@BudgetListActivity, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }

        if (drawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                binding.inputSearch.compoundDrawablePadding = 8 // Padding opzionale tra icona e testo
            } catch (e: Exception) {
                // In caso di errore con le drawable, usa padding statico
                binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
            }
        } else {
            // Drawable non disponibile, usa padding statico
            binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
        }

        // The empty-list label and the floating button image both follow the section.
        if (budgetListViewModel.fromSection == FromSection.QUOTATION) {
            binding.labelEmptyQuotation.text =
                LocaleUtil.translate(getString(R.string.budget_list_empty_label))

            binding.fbMakeQuotation.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BudgetListActivity,
                    R.drawable.ic_make_budget_text
                )
            )
        } else {
            binding.labelEmptyQuotation.text =
                LocaleUtil.translate(getString(R.string.template_list_empty_label))
            binding.fbMakeQuotation.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BudgetListActivity,
                    R.drawable.ic_make_template_text
                )
            )
        }

        // Visibility is first set from the admin flag, then onRestoreAppInstanceState sets it
        // again from the feature check, so the later check decides the result.
        if(sessionManager.isAdmin()) binding.fbMakeQuotation.visible()
        else binding.fbMakeQuotation.gone()

        onRestoreAppInstanceState()
    }

    override fun onRestoreAppInstanceState() {
        // Shows the make-quotation button only when the "canMakeQuotation" feature is allowed for
        // the user. setupUI calls this as its last step.
        if(AppUtils.isAuthUserCanAccessFeature("canMakeQuotation")) binding.fbMakeQuotation.visible()
        else binding.fbMakeQuotation.gone()
    }

    private fun setupRecycleView() {
        binding.rvQuotation.layoutManager = LinearLayoutManager(this)
        // A row tap opens the detail screen through resultLauncher, so delete and status changes
        // made there return to registerLauncher. Rows whose quotation is null ignore the tap.
        quotationListAdapter = ListAdapter(
            list = mutableListOf(),
            fromSection = budgetListViewModel.fromSection,
            clickListener = object : ListAdapter.QuotationListener {
                override fun onQuotationClick(quotationSync: QuotationWithCustomer) {
                    quotationSync.quotation?.let {
                        BudgetDetailActivity.showScreen(
                            activityResult = resultLauncher,
                            context = this@BudgetListActivity,
                            quotationId = it.id,
                            pdfFileName = it.pdfFileName,
                            quotationStatus = it.status,
                            fromSection = budgetListViewModel.fromSection
                        )
                    }
                }
            }
        )

        binding.rvQuotation.addOnScrollListener(object :
            PaginationScrollListener(binding.rvQuotation.layoutManager as LinearLayoutManager) {
            // Sets the loading flag and advances the page before the request, so further scroll
            // events are ignored until the result arrives; a page that failed with no data is
            // asked for again. The current query is searched in search mode, otherwise the normal
            // list is fetched.
            override fun loadMoreItems() {
                // Setting the loading flag here makes isLoading report true at once, before the
                // request has started.
                budgetListViewModel.setLoading(true)
                if (budgetListViewModel.currentPage() != failedPage) budgetListViewModel.incrementPageNumber()

                if (searchEnabled)
                    budgetListViewModel.searchQuotation(binding.inputSearch.text.toString(), true)
                else {
                    Log.i(TAG, "loadNextPage Current page ${budgetListViewModel.currentPage()}")
                    loadNextPage()
                }

            }

            // Comes from the view model, which is where handleQuotationListResult compares it with
            // the current page.
            override fun getTotalPageCount() = budgetListViewModel.totalPages

            // handleQuotationListResult sets this once the last page, or a first page that covers
            // everything, has arrived, and handleResetList's resetPage is followed by a fresh
            // first page.
            override fun isLastPage(): Boolean {
                return budgetListViewModel.isQueryExhausted
            }

            // Counts as loading when the manual flag is set, when the list resource currently
            // reports loading, or when a search job is still active. Any one of these is enough.
            override fun isLoading() =
                budgetListViewModel.isLoading() || budgetListViewModel.quotationList.value?.status?.isLoading == true
                        || budgetListViewModel.searchQuotationJob?.isActive == true

        })

        // The footer is appended after the list adapter at start, and it is removed later only
        // when the query is exhausted.
        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(quotationListAdapter, footerAdapter)
        binding.rvQuotation.adapter = concatAdapter
    }

    private fun bindViewEvent() {
        //setup on search event
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A search runs only when the list resource exists and is not loading, and the search
            // box tag is null. A null resource makes the check false, and handleResetList sets the
            // tag to skip this while it clears the text. Empty text also disables search mode and
            // still calls searchQuotation with an empty string.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val resources = budgetListViewModel.quotationList.value
                if (resources?.status?.isLoading == false && binding.inputSearch.tag == null) {
                    searchEnabled = s.toString().isNotEmpty()
                    budgetListViewModel.setLoading(true)
                    budgetListViewModel.searchQuotation(s.toString())
                }
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    // A resource id of 0 means no end drawable, so the close icon shows only while
                    // there is text. Any exception is swallowed.
                    val drawableEnd = if (editable.isNotEmpty()) {
                        R.drawable.ic_input_close
                    } else {
                        0
                    }
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0, // top
                        drawableEnd, // Drawable a destra
                        0  // bottom
                    )
                } catch (e: Exception) {
                    // Gestisci l'errore silenziosamente se necessario
                }

            }

        })

        // Clearing the text fires onTextChanged, which reruns the search with empty text when
        // nothing is loading.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        binding.fbMakeQuotation.setOnClickListener {
            // This starts the screen with startActivity rather than resultLauncher, so no result
            // comes back here from it.
            startActivity(
                MakeBudgetActivity.getStartIntent(
                    context = this@BudgetListActivity,
                    quotationType = MakeBudgetActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                    from = "budget_list",
                    fromSection = budgetListViewModel.fromSection
                )
            )
        }
    }

    private fun clearSearchInput() {
        // Search mode is turned off before the text is cleared, so the scroll listener pages the
        // normal list again.
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    fun loadNextPage() {
        // Only delegates to the fetch. loadMoreItems advances the page number in the view model
        // beforehand.
        fetchQuotationList()
    }

    private fun subscribeObserver() {
        budgetListViewModel.quotationList.observe(this, Observer {
            when (it.status) {
                // Data from a successful result is handed on, and the first-page shimmer is
                // stopped in every case.
                Status.SUCCESS -> {
                    it.data?.let { list ->
                        handleQuotationListResult(list)
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    // Partial data from an error is still shown. With no data, the current page is
                    // remembered as failed and the loading flag is cleared so a later scroll can
                    // retry it. The message is shown in both cases.
                    it.data?.let { list ->
                        handleQuotationListResult(list)
                    } ?: run { failedPage = budgetListViewModel.currentPage(); budgetListViewModel.setLoading(false) }
                    showErrorMessage(message = it.message, error = it.error)

                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    // The shimmer appears only while page 1 loads. Later pages rely on the footer
                    // instead.
                    when (budgetListViewModel.currentPage()) {
                        1 -> {
                            binding.shimmerFrameLayout.startShimmer()
                            binding.shimmerFrameLayout.visible()
                        }
                    }
                }

                else -> {}
            }
        })

        // Search results skip the shimmer and have no LOADING branch. They pass isSearchResult as
        // true, and errors are handled the same way as in the normal list.
        budgetListViewModel.searchQuotationList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { list ->
                        handleQuotationListResult(list, true)
                    }
                }

                Status.ERROR -> {
                    it.data?.let { list ->
                        handleQuotationListResult(list, true)
                    } ?: run { failedPage = budgetListViewModel.currentPage(); budgetListViewModel.setLoading(false) }
                    showErrorMessage(message = it.message, error = it.error)
                }

                else -> {}
            }
        })

    }

    /**
     * Gestisce il risultato della lista recuperata
     */
    private fun handleQuotationListResult(
        list: List<QuotationWithCustomer>,
        isSearchResult: Boolean = false
    ) {
        Log.i(TAG, "Current page ${budgetListViewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${budgetListViewModel.totalPages}")

        // Pages after the first are appended, and page 1 replaces the rows. Example with
        // totalPages 3: page 1 replaces the rows and adds the footer, page 2 swaps the footer for
        // its rows plus a new footer, and page 3 appends its rows and, matching the total, marks
        // the query exhausted.
        when (budgetListViewModel.currentPage() > 1) {
            true -> {
                //rimuovo il footer dalla lista
                quotationListAdapter.removeLoadingFooter()

                //aggiungo tutte le entry della lista ricevuta
                quotationListAdapter.addAll(list.toMutableList())

                //se l'ultima pagina viene caricata
                if (budgetListViewModel.currentPage() == budgetListViewModel.totalPages) {
                    // An equality check means the end is detected only when the last page loaded
                    // is exactly totalPages.
                    budgetListViewModel.isQueryExhausted = true
                }
                //altrimenti ricopio il footer
                else {
                    quotationListAdapter.addLoadingFooter()
                }
            }
            else -> {
                if (isSearchResult) quotationListAdapter.updateList(list.toMutableList())
                else quotationListAdapter.updateList(list.toMutableList())
                // For a single-page result, or when totalPages is 0, the query is exhausted right
                // away. The empty label appears only when that first page has no rows.
                if (budgetListViewModel.currentPage() < budgetListViewModel.totalPages) {
                    binding.labelEmptyQuotation.gone()
                    quotationListAdapter.addLoadingFooter()
                } else {
                    budgetListViewModel.isQueryExhausted = true
                    if (list.isEmpty()) {
                        binding.labelEmptyQuotation.visible()
                    } else {
                        binding.labelEmptyQuotation.gone()
                    }
                }
            }
        }

        // The footer adapter is dropped once nothing is left to load. Otherwise it is re-added if
        // missing and told that more pages follow. The contains checks keep it from being added
        // twice.
        if (budgetListViewModel.isQueryExhausted) {
            if(concatAdapter.adapters.contains(footerAdapter))
                concatAdapter.removeAdapter(footerAdapter)
        }else {
            if(!concatAdapter.adapters.contains(footerAdapter))
                concatAdapter.addAdapter(footerAdapter)

            footerAdapter.updateFooter(budgetListViewModel.isQueryExhausted)
        }

        // Clearing the loading flag lets the scroll listener ask for the next page. Resetting
        // failedPage means the following scroll advances the page again.
        budgetListViewModel.setLoading(false)
        failedPage = 0
    }

    private fun fetchQuotationList() {
        // The flag is set before the request so scroll events are ignored meanwhile. The empty
        // label is hidden until the result decides.
        budgetListViewModel.setLoading(true)
        binding.labelEmptyQuotation.gone()
        budgetListViewModel.fetchQuotationList()
    }

    //region setup filter menu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is stored for later badge updates, and the badge text starts hidden.
        menuInflater.inflate(R.menu.quotation_menu, menu)
        if (menu != null) {
            filterMenu = menu
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun setMenuIcon() {
        filterMenu?.let {
            val rootView =
                it.findItem(R.id.action_filter).actionView as RelativeLayout?
            rootView?.findViewById<TextView>(R.id.badge_textView)?.gone()
            // The filter item uses a custom action view, so the click listener goes on the icon
            // inside it. It opens the same filter screen as onOptionsItemSelected, passing the
            // current filter fields.
            rootView?.findViewById<ImageView>(R.id.badge_icon_button)?.setOnClickListener {
                FilterBudgetActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this@BudgetListActivity,
                    filterFields = budgetListViewModel.filterFields
                )
            }
        }
    }

    /**
     * Shows the filter badge text. It does nothing until the menu exists.
     */
    private fun showMenuIcon() {
        filterMenu?.let {
            val rootView =
                it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val filterValueView =
                rootView?.findViewById<TextView>(R.id.badge_textView)
            filterValueView?.show()
        }
    }

    /**
     * Hides the filter badge text. It does nothing until the menu exists.
     */
    private fun hideMenuIcon() {
        filterMenu?.let {
            val rootView =
                it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val filterValueView =
                rootView?.findViewById<TextView>(R.id.badge_textView)
            filterValueView?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The filter screen is opened through resultLauncher with the view model's current
            // filterFields, and its result is read in registerLauncher.
            R.id.action_filter -> {
                FilterBudgetActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this@BudgetListActivity,
                    filterFields = budgetListViewModel.filterFields
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun registerLauncher() {
        // Acts only on RESULT_OK with data. Each boolean extra is checked on its own, so one
        // result can trigger a reset, a filter, a delete and an update together.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {

                    //handle reset list request
                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                        handleResetList()
                    }

                    //handle filter result
                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                        // The query string, argument list and fields are stored on the view model
                        // before handleResetList, so the refetch it starts runs with the new
                        // values in place. A missing argument list stays null through the
                        // unchecked cast.
                        budgetListViewModel.filterQueryString =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                        budgetListViewModel.filterArgsList =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                   "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                                    ArrayList::class.java
                                )
                            } else {
                                result.data?.getSerializableExtra(
                                   "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST"
                                ) as? ArrayList<*>
                            } as ArrayList<Any>?
                        budgetListViewModel.filterFields =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                  "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                                    FilterFields::class.java
                                )
                            } else {
                                result.data?.getSerializableExtra(
                                   "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS"
                                ) as? FilterFields
                            }

                        handleResetList()

                        //show filter value after the data is changed
                        if (!budgetListViewModel.filterArgsList.isNullOrEmpty())
                            // The badge is shown only when the filter arguments are non-empty. A
                            // null or empty list hides it.
                            showMenuIcon()
                        else hideMenuIcon()
                    }

                    //handle delete operation
                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                        // A missing id comes back as -1 and is ignored. The row is removed locally
                        // without a refetch, and the empty label appears once the adapter reports
                        // 0 items.
                        val quotationId =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", -1)

                        if (quotationId != null && quotationId != -1L) {
                            quotationListAdapter.deleteItem(quotationId)
                            if (quotationListAdapter.itemCount == 0) {
                                binding.labelEmptyQuotation.show()
                            }
                        }
                    }

                    //handle edit operation (update quotation status, followup date)
                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS",
                            false
                        ) == true
                    ) {
                        // The status may be null and the follow-up date defaults to -1 when
                        // absent. Both are passed to the adapter as they are, keyed by the
                        // quotation id.
                        val quotationId =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", -1)
                        val status =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")
                        val followupDate =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE", -1)
                        if (quotationId != null && quotationId != -1L) {
                            quotationListAdapter.updateStatus(quotationId, status, followupDate)
                        }
                    }
                }
            }
    }
    //endregion

    private fun handleResetList() {
        // The tag is set to "clear" around clearing the text so onTextChanged skips its search. It
        // is set back to null afterwards so typing searches again. The page is then reset, the
        // rows and footer state are cleared, and the first page is fetched.
        budgetListViewModel.resetQuotationList()
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null

        budgetListViewModel.resetPage()
        quotationListAdapter.clearList()
        if(concatAdapter.adapters.contains(footerAdapter))
            footerAdapter.updateFooter(true)
        fetchQuotationList()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true after finishing tells the framework that up navigation has been handled.
        finish()
        return true
    }

    /**
     * Finishes the activity on FINISH_ACTIVITY_EVENT and ignores any other action.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FINISH_ACTIVITY_EVENT -> {
                    finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Because it is registered with LocalBroadcastManager, only broadcasts sent through
        // LocalBroadcastManager within this app process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter(FINISH_ACTIVITY_EVENT)
        )
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy runs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }
}
