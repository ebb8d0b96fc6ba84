/*
 * Shows a paged list of quotations or templates, depending on the section extra, with search,
 * filtering, phone calls and a detail screen. onCreate reads the section into the view model,
 * builds the section-specific UI and a RecyclerView whose ConcatAdapter joins the list adapter and
 * a footer, registers the result launcher, wires events and observers, then fetches page one. The
 * plain list and the search results are two LiveData streams, and both end in
 * handleQuotationListResult. The view model's isLoading flag, page counter and isQueryExhausted
 * are shared by the scroll listener, the observers and the fetch and reset methods. Detail and
 * filter screens report back through one launcher, and a local broadcast can close the screen.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.Manifest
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
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityQuotationListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterFields
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationActivity
import com.seldavik.quotationpro.utils.AppInteraction
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's annotation, with BaseActivity as its argument, makes Hilt_QuotationListActivity extend
 * BaseActivity, so this activity is injected and still runs on BaseActivity typed by its binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuotationListActivity : Hilt_QuotationListActivity<ActivityQuotationListBinding>() {
    /**
     * Log tag
     */
    val TAG = "QuotationListActivity"

    /*
     * Reference to [QuotationListViewModel]
     */
    private val quotationListViewModel: QuotationListViewModel by viewModels()

    /*
    *Current adapter list
    */
    private lateinit var quotationListAdapter: ListAdapter

    /*
    * Adapter for the footer
     */
    private lateinit var footerAdapter: FooterAdapter

    /*
    * ConCatAdapter of list and footer both
     */
    private lateinit var concatAdapter: ConcatAdapter

    companion object {
        /**
         * Builds the launch intent. It puts the section under the same extra key that
         * getIntentData reads back, so the two keys must stay identical.
         */
        fun getStartIntent(
            context: Context?,
            fromSection: FromSection,
        ): Intent {
            return Intent(context, QuotationListActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
            }
        }

        /**
         * Action string for a local broadcast; broadcastReceiver finishes this screen when it
         * receives it.
         */
        const val FINISH_ACTIVITY_EVENT = "finish_activity_event"
    }

    /**
     * Inflates the binding only; the layout's data variables are set later in setupViewModel.
     */
    override fun createBinding(): ActivityQuotationListBinding {
        return ActivityQuotationListBinding.inflate(layoutInflater)
    }

    /**
     * The steps run in a fixed order: getIntentData must come first because the title, empty
     * label, button image and adapter all read fromSection. Observers are attached before the
     * first fetch so the LOADING state of page one starts the shimmer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get the intent data
        getIntentData()
        //initialize the action bar
        setupActionBar()
        //initialize viewModel
        setupViewModel()
        //Setup UI
        setupUI()
        //setup recycler view
        setupRecycleView()
        // Register Launcher
        registerLauncher()
        //Bind the view event, so UI is interactive
        bindViewEvent()
        //subscribe observable to observe live data from viewModel
        subscribeObserver()
        //fetch the first page
        fetchQuotationList()
    }


    /*
     * Get the value from intent
     */
    private fun getIntentData() {
        // API 33 and above use the typed getSerializableExtra; older versions use a safe cast.
        // Both give null when the extra is missing or is of another type.
        val fromSectionData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "com.seldavik.quotationpro.EXTRA_SECTION",
                    FromSection::class.java,
                )
            } else {
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION") as? FromSection
            }
        // A launch without the extra falls back to the quotation list.
        quotationListViewModel.fromSection = fromSectionData ?: FromSection.QUOTATION
    }

    /**
     * setup the action bar from base class
     */
    private fun setupActionBar() {
        // Any section other than QUOTATION gets the template title.
        val actionBarTitle = if (quotationListViewModel.fromSection == FromSection.QUOTATION) {
            LocaleUtil.translate(getString(R.string.quotation_list_actionbar_title))
        } else {
            LocaleUtil.translate(getString(R.string.template_list_actionbar_title))
        }

        supportActionBar?.title = actionBarTitle
        // The up arrow is handled by onSupportNavigateUp, which finishes the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update
        // the views.
        binding.quotationViewModel = quotationListViewModel
        binding.lifecycleOwner = this
    }


    /**
     * Setup the UI
     */
    private fun setupUI() {
        // If the icon can't be loaded, or can't be attached, both fallbacks pad the input by 18dp
        // at the start and 7dp at the end instead of showing it.
        val searchDrawable = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }
        if (searchDrawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    searchDrawable,
                    null,
                    null,
                    null,
                )
                // This setter takes pixels, so the gap is 8px, not 8dp.
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                // Fall back to padding if the drawable can't be set
                val paddingHorizontal = 18f.getDp2px()
                val paddingVerticalEnd = 7f.getDp2px()
                binding.inputSearch.setPadding(
                    paddingHorizontal,
                    0,
                    paddingVerticalEnd,
                    0,
                )
            }
        } else {
            val paddingHorizontal = 18f.getDp2px()
            val paddingVerticalEnd = 7f.getDp2px()
            binding.inputSearch.setPadding(
                paddingHorizontal,
                0,
                paddingVerticalEnd,
                0,
            )
        }

        // The empty-state label and the floating button image follow the section in the same way
        // as the title.
        if (quotationListViewModel.fromSection == FromSection.QUOTATION) {
            binding.labelEmptyQuotation.text =
                LocaleUtil.translate(getString(R.string.quotation_list_empty_label))
            binding.fbMakeQuotation.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_make_quotation_text,
                ),
            )
        } else {
            binding.labelEmptyQuotation.text =
                LocaleUtil.translate(getString(R.string.template_list_empty_label))
            binding.fbMakeQuotation.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_make_template_text,
                ),
            )
        }

        // This admin check is immediately overridden by onRestoreAppInstanceState below, so the
        // canMakeQuotation feature check decides the final visibility.
        if (sessionManager.isAdmin()) {
            binding.fbMakeQuotation.visible()
        } else {
            binding.fbMakeQuotation.gone()
        }

        onRestoreAppInstanceState()
    }

    override fun onRestoreAppInstanceState() {
        // Shows the make button only when the signed-in user may use the canMakeQuotation feature.
        if (AppUtils.isAuthUserCanAccessFeature("canMakeQuotation")) {
            binding.fbMakeQuotation.visible()
        } else {
            binding.fbMakeQuotation.gone()
        }
    }

    private fun setupRecycleView() {
        binding.rvQuotation.layoutManager = LinearLayoutManager(this)
        val clickListener = object : ListAdapter.QuotationListener {
            override fun onQuotationClick(quotationSync: QuotationWithCustomer) {
                // Rows without a quotation are ignored. The detail screen is opened through
                // resultLauncher so that its returned extras reach the callback in
                // registerLauncher.
                quotationSync.quotation?.let { quotation ->
                    QuotationDetailActivity.showScreen(
                        activityResult = resultLauncher,
                        context = this@QuotationListActivity,
                        quotationId = quotation.id,
                        pdfFileName = quotation.pdfFileName,
                        quotationStatus = quotation.status,
                        fromSection = quotationListViewModel.fromSection,
                    )
                }
            }

            override fun onCustomerPhoneClick(quotationSync: QuotationWithCustomer) {
                // A missing or empty phone number does nothing. Otherwise the call goes through
                // AppInteraction with a CALL_PHONE permission request.
                quotationSync.customer?.phoneNumber?.takeIf { it.isNotEmpty() }?.let {
                    AppInteraction.makePhoneCallIfPermissionGranted(
                        this@QuotationListActivity,
                        it,
                        permissionsBuilder(Manifest.permission.CALL_PHONE),
                    )
                }
            }
        }
        // The adapter starts empty; rows arrive through handleQuotationListResult.
        quotationListAdapter = ListAdapter(
            list = mutableListOf(),
            fromSection = quotationListViewModel.fromSection,
            clickListener = clickListener,
        )
        binding.rvQuotation.addOnScrollListener(
            object :
                PaginationScrollListener(binding.rvQuotation.layoutManager as LinearLayoutManager) {
                override fun loadMoreItems() {
                    // The loading flag is raised before the page number moves, so a second scroll
                    // event cannot request the same page twice. A page that failed with no data is
                    // asked for again.
                    quotationListViewModel.isLoading = true
                    // Example: page 3 ends in an error with no data, so the observer sets
                    // failedPage to 3. On the next scroll currentPage() is still 3, so the
                    // increment is skipped and page 3 is fetched again. A later successful result
                    // sets failedPage back to 0.
                    if (quotationListViewModel.currentPage() != failedPage) quotationListViewModel.incrementPageNumber()
                    // While search text is active, the next page comes from searchQuotation with
                    // the current text and true. Otherwise it comes from the plain list fetch.
                    if (searchEnabled) {
                        quotationListViewModel.searchQuotation(binding.inputSearch.text.toString(),true)
                    } else {
                        Log.i(TAG, "loadNextPage Current page ${quotationListViewModel.currentPage()}")
                        loadNextPage()
                    }
                }

                override fun getTotalPageCount(): Int {
                    // Supplies the page total from the view model to PaginationScrollListener.
                    return quotationListViewModel.totalPages
                }

                override fun isLastPage(): Boolean {
                    // Becomes true in handleQuotationListResult once the last page has been shown,
                    // and stops further page loads.
                    return quotationListViewModel.isQueryExhausted
                }

                override fun isLoading(): Boolean {
                    return run {
                        // The list counts as busy if any of three things holds: the local flag is
                        // set, the main LiveData is in a loading state, or a search job is still
                        // running. While it is busy, no further page is requested.
                        quotationListViewModel.isLoading || quotationListViewModel.quotationList.value?.status?.isLoading == true || quotationListViewModel.searchQuotationJob?.isActive == true
                    }
                }
            },
        )
        // The footer adapter is placed after the list adapter, so the footer is always the last
        // row. handleQuotationListResult adds it back or removes it as pages run out.
        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(quotationListAdapter, footerAdapter)
        binding.rvQuotation.adapter = concatAdapter
    }


    /**
     * True while the search box holds user-typed text. It decides whether loadMoreItems pages
     * through search results or through the plain list.
     */
    var searchEnabled = false
    /**
     * Holds the page whose fetch failed without data, or 0 when no retry is pending.
     */
    private var failedPage = 0
    /**
     * Bind the view events
     */
    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Search only when the list isn't loading and the input wasn't cleared programmatically
                quotationListViewModel.let { viewModel ->
                    val quotationList = viewModel.quotationList.value
                    // No search starts until the main list has a value that isn't loading, so
                    // typing before page one arrives triggers nothing.
                    val shouldFetchQuotationList =
                        quotationList != null && quotationList.status?.isLoading == false

                    // handleResetList sets the tag to a non-null value while it clears the box,
                    // which keeps that clearing from starting a search.
                    if (shouldFetchQuotationList && binding.inputSearch.tag == null) {
                        // Emptying the box by hand still calls searchQuotation with an empty
                        // string, and it turns searchEnabled off, so later pages come from the
                        // plain fetch.
                        searchEnabled =  s.toString().length > 0
                        viewModel.isLoading = true
                        viewModel.searchQuotation(s.toString())
                    }
                }

            }

            // The close icon appears at the end only when there is text; 0 means no drawable. Any
            // exception while setting the icons is ignored, so a drawable problem doesn't
            // interrupt typing.
            override fun afterTextChanged(s: Editable) {
                try {
                    val textLength = s.length
                    val endDrawable =
                        if (textLength > 0) R.drawable.ic_input_close else 0

                    val startDrawable = R.drawable.ic_search
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        startDrawable,
                        0,
                        endDrawable,
                        0,
                    )

                } catch (e: Exception) {
                }
            }
        })

        // Tapping the end drawable, the close icon, clears the search.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()

        }

        // The make screen is started with startActivity, not resultLauncher, so its result doesn't
        // come back to this list.
        binding.fbMakeQuotation.setOnClickListener {
            startActivity(
                MakeQuotationActivity.getStartIntent(
                    context = this,
                    quotationType = MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                    from = "quotation_list",
                    fromSection = quotationListViewModel.fromSection,
                ),
            )
        }
    }

    /*
     * Clear the search input and hide the keyboard
     */
    private fun clearSearchInput() {
        // Clearing the text fires onTextChanged. Because the tag is null, that can start a search
        // with an empty string, and it leaves searchEnabled false.
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /*
     * Function that invoke when next page is required
     */
    fun loadNextPage() {
        // Uses the page number the scroll listener already advanced in the view model.
        fetchQuotationList()
    }

    /**
     * Once the data is received, observe it and show it on UI accordingly
     */
    private fun subscribeObserver() {
        // Observer for the plain list. Page results go through handleQuotationListResult without
        // the search flag.
        quotationListViewModel.quotationList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data only hides the shimmer; no rows change.
                    it.data?.let { quotations ->
                        handleQuotationListResult(quotations)
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    // An error that still carries data is rendered like a success. An error
                    // without data records the failed page and clears isLoading so scrolling can
                    // retry it.
                    it.data?.let { quotations ->
                        handleQuotationListResult(quotations)
                    } ?: run { failedPage = quotationListViewModel.currentPage(); quotationListViewModel.isLoading = false }
                    showErrorMessage(message = it.message, error = it.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    // The shimmer covers only the first page; later pages rely on the loading
                    // footer rows.
                    if (quotationListViewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        })
        // Observer for search results. It handles results and errors the same way as the plain
        // list, but marks results as search results and never touches the shimmer.
        quotationListViewModel.searchQuotationList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { quotations ->
                        handleQuotationListResult(quotations, true)
                    }
                }

                Status.ERROR -> {
                    it.data?.let { quotations ->
                        handleQuotationListResult(quotations, true)
                    } ?: run { failedPage = quotationListViewModel.currentPage(); quotationListViewModel.isLoading = false }
                    showErrorMessage(message = it.message, error = it.error)
                }

                else -> {
                    // Do nothing
                }
            }
        })
    }

    /*
     * Handle the quotation list api result
     */
    private fun handleQuotationListResult(
        list: List<QuotationWithCustomer>,
        isSearchResult: Boolean = false,
    ) {
        Log.i(TAG, "Current page ${quotationListViewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${quotationListViewModel.totalPages}")
        // Page numbers above 1 append rows: the adapter's loading footer is removed, the rows are
        // added, and the footer is added back unless this was the last page. Example: with 4 pages
        // in total, page 2 adds the footer again, while page 4 sets isQueryExhausted.
        val currentPages = quotationListViewModel.currentPage()
        if (currentPages > 1) {
            quotationListAdapter.removeLoadingFooter()
            quotationListAdapter.addAll(list.toMutableList())
            if (quotationListViewModel.currentPage() != quotationListViewModel.totalPages) {
                quotationListAdapter.addLoadingFooter()
            } else {
                quotationListViewModel.isQueryExhausted = true
            }
        } else {
            // Page one replaces the whole list. Both branches do the same thing.
            if (isSearchResult) {
                quotationListAdapter.updateList(list.toMutableList())
            } else {
                quotationListAdapter.updateList(list.toMutableList())
            }
            // Example: page 1 of 3 hides the empty label and adds a loading footer. With a total
            // of 1 or 0 the query is exhausted, and the empty label shows only if no rows came
            // back.
            if (quotationListViewModel.currentPage() < quotationListViewModel.totalPages) {
                binding.labelEmptyQuotation.gone()
                quotationListAdapter.addLoadingFooter()
            } else {
                quotationListViewModel.isQueryExhausted = true
                if (list.isEmpty()) {
                    binding.labelEmptyQuotation.visible()
                } else {
                    binding.labelEmptyQuotation.gone()
                }
            }
        }
        // Once exhausted, the footer adapter leaves the ConcatAdapter. Otherwise it is added back
        // if a reset or an earlier page removed it.
        if (quotationListViewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter))
                concatAdapter.removeAdapter(footerAdapter)
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter))
                concatAdapter.addAdapter(footerAdapter)
            // In this branch the flag is always false, so the footer shows its not-finished state.
            footerAdapter.updateFooter(quotationListViewModel.isQueryExhausted)
        }
        // A result has been applied: clear the loading flag so the scroll listener can ask for the
        // next page, and forget any failed page.
        quotationListViewModel.isLoading = false
        failedPage = 0
    }

    /*
    Function fetch the quotation list
     */
    private fun fetchQuotationList() {
        // The flag is raised before the request so the scroll listener can't start a second fetch.
        // The empty label stays hidden until handleQuotationListResult decides whether to show it.
        quotationListViewModel.isLoading = true
        binding.labelEmptyQuotation.gone()
        quotationListViewModel.fetchQuotationList()
    }

    private var filterMenu: Menu? = null
    /**
     * The menu is kept so the filter badge can be shown or hidden later, after the filter screen
     * returns.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.quotation_menu, menu)
        if (menu != null) {
            filterMenu = menu
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /*
     * Set the icon of menu
     */
    private fun setMenuIcon() {
        //updating action bar icon
        filterMenu?.let { menu ->
            val menuItem = menu.findItem(R.id.action_filter)

            // The filter item uses a custom action view. Its inner button gets its own click
            // listener here, which opens the same filter screen as onOptionsItemSelected.
            val actionView = menuItem.actionView as RelativeLayout?
            val badgeTextView = actionView?.findViewById<TextView>(R.id.badge_textView)
            // The badge starts hidden and is shown only after a filter with arguments comes back.
            badgeTextView?.gone()
            val iconButton = actionView?.findViewById<ImageView>(R.id.badge_icon_button)
            iconButton?.setOnClickListener {
                // The current filterFields are passed so the filter screen opens with the user's
                // previous choices.
                FilterQuotationActivity.showScreen(
                    activityResult = this@QuotationListActivity.resultLauncher,
                    context = this@QuotationListActivity,
                    filterFields = quotationListViewModel.filterFields,
                )
            }
        }
    }

    /*
     * Shows the filter badge
     */
    private fun showMenuIcon() {
        filterMenu?.let { menu ->
            val menuItem = menu.findItem(R.id.action_filter)

            val actionView = menuItem.actionView as RelativeLayout?
            val badgeTextView = actionView?.findViewById<TextView>(R.id.badge_textView)
            // Makes the badge visible, marking that a filter is applied.
            badgeTextView?.show()
        }
    }

    /*
     * Hides the filter badge
     */
    private fun hideMenuIcon() {
        filterMenu?.let { menu ->
            val menuItem = menu.findItem(R.id.action_filter)

            val actionView = menuItem.actionView as RelativeLayout?
            val badgeTextView = actionView?.findViewById<TextView>(R.id.badge_textView)
            badgeTextView?.gone()
        }
    }

    /**
     * Open the filter screen when the filter action is selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_filter -> {
                // Opens the filter screen through resultLauncher, so the chosen filter returns to
                // registerLauncher.
                FilterQuotationActivity.showScreen(
                    activityResult = this@QuotationListActivity.resultLauncher,
                    context = this@QuotationListActivity,
                    filterFields = quotationListViewModel.filterFields,
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Launcher for the screens that return results to this list, registered in onCreate.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Must be registered during onCreate, before the activity starts. Only RESULT_OK with non-null
     * data is handled. The reset, filter, remove and update flags are checked one after another,
     * so a single result can trigger several of them.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data

                    if (data != null) {
                        //Check if need to reset the list
                        val shouldResetList =
                            data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)
                        if (shouldResetList) {
                            // Discards every loaded row and fetches page one again.
                            handleResetList()
                        }

                        //Check if the quotation is filtered output
                        val isFromFilter = data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false)
                        if (isFromFilter) {
                            // The query string is stored as given and may be null when the extra
                            // is absent.
                            quotationListViewModel.filterQueryString =
                                data.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                            val filterArgsList: ArrayList<*>? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    data.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                                        ArrayList::class.java,
                                    )
                                } else {
                                    data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<*>
                                }
                            // The arguments list is cast unchecked to ArrayList<Any>; null is kept
                            // as null.
                            quotationListViewModel.filterArgsList = filterArgsList as ArrayList<Any>?

                            // storing the filter filed that user select , so user can be keep previous selection
                            quotationListViewModel.filterFields =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    data.getSerializableExtra(
                                        "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                                        FilterFields::class.java,
                                    )
                                } else {
                                    data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                                }


                            //Reset the list
                            handleResetList()
                            // The badge follows whether any filter arguments are left.
                            if (quotationListViewModel.filterArgsList.isNullOrEmpty()) {
                                hideMenuIcon()
                            } else {
                                //Show the icon identifier
                                showMenuIcon()
                            }
                        }

                        val shouldRemoveItem =
                            data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false)
                        if (shouldRemoveItem) {
                            val itemId =
                                data.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", -1L)
                            // -1 marks a missing id, so no row is touched in that case.
                            if (itemId != -1L) {
                                quotationListAdapter.deleteItem(itemId)
                                // Shows the empty label after the last remaining row is removed.
                                if (quotationListAdapter.itemCount == 0) {
                                    binding.labelEmptyQuotation.show()
                                }
                            }
                        }

                        val shouldUpdateQuotation =
                            data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS", false)
                        if (shouldUpdateQuotation) {
                            val itemId =
                                data.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", -1L)
                            val itemStatus =
                                data.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")
                            val followDate =
                                data.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE", -1L)
                            // The status may be null and the follow-up date -1 when their extras
                            // are absent; both are passed to the adapter unchanged.
                            if (itemId != -1L) {
                                quotationListAdapter.updateStatus(
                                    quotationId = itemId,
                                    status = itemStatus,
                                    followupDate = followDate,
                                )
                            }
                        }

                    }
                }
            }
    }

    /**
     * Resets in order: the view model's list, the search box under the skip tag, the page counter,
     * the adapter rows and the footer state, and only then fetches page one. The tag has to be set
     * before clearing because clearing calls onTextChanged at once.
     */
    private fun handleResetList() {
        quotationListViewModel.resetQuotationList()
        // Tag the input so the text watcher skips the search while it is cleared
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        // Reset the tag
        binding.inputSearch.tag = null
        quotationListViewModel.resetPage()
        quotationListAdapter.clearList()
        if (concatAdapter.adapters.contains(footerAdapter)) {
            // Puts the footer in its finished state while the list is empty and page one is
            // loading.
            footerAdapter.updateFooter(true)
        }
        fetchQuotationList()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish() // close current activity when UP is pressed
        // Returning true marks the up navigation as handled.
        return true
    }

    /**
     * Finishes this screen when the finish event is broadcast locally.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Only the FINISH_ACTIVITY_EVENT action finishes the screen; other actions are ignored.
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
        // The filter accepts only FINISH_ACTIVITY_EVENT. Registering through LocalBroadcastManager
        // means only broadcasts from inside this app process are delivered.
        val filter = IntentFilter().apply {
            addAction(FINISH_ACTIVITY_EVENT)
        }
        /**
         * Register reference to a BroadcastReceiver instance.
         */
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter)
    }

    override fun onDestroy() {
        // Unregisters the receiver before the base class finishes its own teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }
}
