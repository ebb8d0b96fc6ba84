/*
 * Shows a paged, searchable list of purchase orders backed by PurchaseOrderListViewModel, and
 * opens the detail, filter and create screens from it. onCreate wires the action bar, data
 * binding, a RecyclerView whose ConcatAdapter holds the rows and a footer, the result launcher,
 * the search box and the LiveData observers, then asks for the first page. Plain and search
 * results both go through handlePurchaseOrderListResult, which replaces or appends rows by current
 * page and sets the footer and the query-exhausted flag. The view model's isLoading flag and the
 * activity's failedPage are shared by the scroll listener, the observers and the fetch calls.
 * Results from the detail and filter screens come back through one launcher that can reset the
 * list, drop a row or update a row's status.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import com.seldavik.quotationpro.ui.base.BaseActivity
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderListBinding
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterFields
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterPurchaseOrderActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PurchaseOrderListActivity on top of BaseActivity, which is why the class
 * extends that generated type rather than BaseActivity directly.
 */
@AndroidEntryPoint(BaseActivity::class)
class PurchaseOrderListActivity :
    Hilt_PurchaseOrderListActivity<ActivityPurchaseOrderListBinding>() {

    internal val TAG = "PurchaseOrderListActivity"

    /**
     * Kept so the filter badge can be changed after a filter result; it stays null until
     * onCreateOptionsMenu runs, and until then the badge helpers do nothing.
     */
    private var filterMenu: Menu? = null

    /**
     * These lateinit adapters and the launcher are set in setupRecycleView and registerLauncher
     * during onCreate, before any listener or observer can read them.
     */
    private lateinit var purchaseOrderListAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Obtained through viewModels(), so the list state, page counter and filters outlive
     * configuration changes.
     */
    internal val purchaseOrderListViewModel: PurchaseOrderListViewModel by viewModels()
    /**
     * Decides whether a scroll-triggered page load goes to the search request or the plain fetch;
     * it is true while the search box holds typed text.
     */
    internal var searchEnabled = false
    /**
     * Page whose request ended in error with no data, or 0 for none. If page 3 fails, failedPage
     * becomes 3 and currentPage stays 3, so the next scroll skips the increment and asks for page
     * 3 again.
     */
    private var failedPage = 0

    companion object {
        const val FINISH_ACTIVITY_EVENT = "finish_activity_event"
        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"
        /**
         * Writable only through setFromFollowUp, since the setter is private.
         */
        var isFromFollowUp = false
            private set

        fun setFromFollowUp(_isFromFollowUp: Boolean) {
            isFromFollowUp = _isFromFollowUp
        }

        fun getStartIntent(context: Context): Intent {
            return Intent(context, PurchaseOrderListActivity::class.java)
        }
    }

    /**
     * Finishes this screen when a FINISH_ACTIVITY_EVENT broadcast arrives; any other action is
     * ignored.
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

    override fun createBinding(): ActivityPurchaseOrderListBinding {
        val binding = ActivityPurchaseOrderListBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * setupRecycleView must run before subscribeObserver and the first fetch, because
     * handlePurchaseOrderListResult touches the adapters it creates; the launcher is registered
     * here because the Activity Result API requires registration before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        setupUI()
        setupRecycleView()
        registerLauncher()
        bindViewEvent()
        subscribeObserver()
        fetchPurchaseOrderList()
    }

    private fun setupActionBar() {
        // The title string passes through LocaleUtil.translate before it is shown.
        supportActionBar?.apply {
            title =
                LocaleUtil.translate(getString(R.string.purchase_order_list_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // The layout gets the view model, and the lifecycle owner lets its LiveData bindings
        // update on their own.
        binding.purchaseOrderViewModel = purchaseOrderListViewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        // Search icon
        val searchBox = try {
            ContextCompat.getDrawable(this@PurchaseOrderListActivity, R.drawable.ic_search)
        } catch (exception: Exception) {
            null
        }
        if (searchBox != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(searchBox, null, null, null)
                // This padding value is in raw pixels, not converted like the fallback padding
                // below.
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (exception: Exception) {
                binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
        }
        // end of setup search icon
    }

    private fun setupRecycleView() {
        binding.rvPurchaseOrder.layoutManager = LinearLayoutManager(this@PurchaseOrderListActivity)
        // Starts empty; handlePurchaseOrderListResult fills it once each page arrives.
        purchaseOrderListAdapter = ListAdapter(
            purchaseOrderList = mutableListOf(),
            listener = object : ListAdapter.PurchaseOrderListener {
                override fun onPurchaseOrderClick(purchaseOrderSync: PurchaseOrderWithCustomer) {
                    // A row with a null purchaseOrder does nothing on click. The detail screen is
                    // opened through resultLauncher, so removals and status changes made there
                    // come back to registerLauncher.
                    purchaseOrderSync.purchaseOrder?.apply {
                        id.let { id ->
                            PurchaseOrderDetailActivity.showScreen(
                                resultLauncher,
                                this@PurchaseOrderListActivity,
                                id,
                                purchaseOrderSync.purchaseOrder?.pdfFileName,
                                purchaseOrderSync.purchaseOrder?.status
                            )
                        }
                    }
                }
            })
        binding.rvPurchaseOrder.addOnScrollListener(object : PaginationScrollListener(binding.rvPurchaseOrder.layoutManager as LinearLayoutManager) {

            // The loading flag and the page number are raised before the request is sent, so the
            // listener cannot fire again for the same page while this one is in flight. A page
            // that failed with no data is asked for again.
            override fun loadMoreItems() {
                purchaseOrderListViewModel.apply {
                    isLoading = true
                    if (currentPage() != failedPage) incrementPageNumber()
                }
                // While a search is active, the next page comes from searchPurchaseOrder and lands
                // in the searchPurchaseOrderList observer instead of the plain list observer.
                if (searchEnabled) {
                    purchaseOrderListViewModel.searchPurchaseOrder(binding.inputSearch.text.toString(), true)
                } else {
                    Log.i(TAG, "loadNextPage Current page ${purchaseOrderListViewModel.currentPage()}")
                    loadNextPage()
                }
            }

            override fun getTotalPageCount(): Int {
                return purchaseOrderListViewModel.totalPages
            }

            override fun isLastPage(): Boolean {
                return purchaseOrderListViewModel.isQueryExhausted()
            }

            // Any one of three signals blocks another load: the activity's own flag, the list
            // resource still in LOADING, or a running search job.
            override fun isLoading(): Boolean {
                return purchaseOrderListViewModel.isLoading
                        || purchaseOrderListViewModel.purchaseOrderList.value?.status?.isLoading == true
                        || purchaseOrderListViewModel.searchPurchaseOrderJob?.isActive == true
            }
        })

        footerAdapter = FooterAdapter()

        // Rows come first and the footer last, so the footer sits below the list;
        // handlePurchaseOrderListResult later attaches or detaches the footer adapter.
        val adapters = arrayOf<RecyclerView.Adapter<*>>(purchaseOrderListAdapter, footerAdapter)
        concatAdapter = ConcatAdapter(*adapters)
        binding.rvPurchaseOrder.adapter = concatAdapter
    }

    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object: TextWatcher {
            // The close icon appears at the end only when there is text; onDrawableEndClick below
            // uses that icon to clear the box. Any failure while setting drawables is swallowed.
            override fun afterTextChanged(text: Editable) {
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        if (text.isNotEmpty()) R.drawable.ic_input_close else 0,
                        0
                    )
                } catch (e: Exception) {
                }
            }

            // A search starts only when the plain list resource exists and is not loading, and the
            // tag is null. Before the first resource arrives the comparison yields false, so
            // typing is ignored; handleResetList sets the tag to stop its own clearing from
            // starting a search. Empty text also runs searchPurchaseOrder, with "".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (purchaseOrderListViewModel.purchaseOrderList.value?.status?.isLoading == false && binding.inputSearch.tag == null) {
                    searchEnabled = s.toString().isNotEmpty()
                    purchaseOrderListViewModel.isLoading = true
                    purchaseOrderListViewModel.searchPurchaseOrder(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        // Clearing the text here goes through onTextChanged, so with an empty box a search for ""
        // is sent.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        // Opened with plain startActivity, so nothing comes back from the create screen through
        // resultLauncher.
        binding.fbMakePurchaseOrder.setOnClickListener {
            this@PurchaseOrderListActivity.startActivity(
                MakePurchaseOrderActivity.getStartIntent(
                    this@PurchaseOrderListActivity, from = "purchase_order_list"
                )
            )
        }
    }

    /**
     * searchEnabled is cleared before the text, so scroll paging returns to the plain fetch at
     * once; the focus and keyboard are dropped so the box stops taking input.
     */
    private fun clearSearchInput() {
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Relies on loadMoreItems having already raised the page number before this plain fetch runs.
     */
    fun loadNextPage() {
        fetchPurchaseOrderList()
    }

    private fun subscribeObserver() {
        purchaseOrderListViewModel.purchaseOrderList.observe(this@PurchaseOrderListActivity, Observer { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // The shimmer covers only the first page; later pages show the footer instead.
                    if (purchaseOrderListViewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }
                Status.SUCCESS -> {
                    resource.data?.also {
                        handlePurchaseOrderListResult(it)
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                // Partial data on error is handled like a success. With no data, the page is
                // recorded in failedPage and the loading flag is released, so the scroll listener
                // can ask for that page again.
                Status.ERROR -> {
                    resource.data?.also {
                        handlePurchaseOrderListResult(it)
                    } ?: run { failedPage = purchaseOrderListViewModel.currentPage(); purchaseOrderListViewModel.isLoading = false }
                    showErrorMessage(message = resource.message, error = resource.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                else -> {}
            }
        })

        // The search observer has no LOADING branch, so searches never show the shimmer.
        purchaseOrderListViewModel.searchPurchaseOrderList.observe(this@PurchaseOrderListActivity, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.also {
                        handlePurchaseOrderListResult(it, isSearchResult = true)
                    }
                }
                Status.ERROR -> {
                    resource.data?.also {
                        handlePurchaseOrderListResult(it, isSearchResult = true)
                    } ?: run { failedPage = purchaseOrderListViewModel.currentPage(); purchaseOrderListViewModel.isLoading = false }
                    showErrorMessage(message = resource.message, error = resource.error)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Worked case with totalPages 3: page 1 replaces the list and adds the loading footer; page 2
     * appends and adds the footer again since 2 differs from 3; page 3 appends, marks the query
     * exhausted and the footer adapter is detached. With page 1 and totalPages 1 or 0, the query
     * is marked exhausted, and the empty label shows only when the list is empty.
     */
    private fun handlePurchaseOrderListResult(
        list: List<PurchaseOrderWithCustomer>,
        isSearchResult: Boolean = false
    ) {
        Log.i(TAG, "Current page ${purchaseOrderListViewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${purchaseOrderListViewModel.totalPages}")

        when {
            purchaseOrderListViewModel.currentPage() > 1 -> {
                purchaseOrderListAdapter.removeLoadingFooter()
                purchaseOrderListAdapter.addAll(list.toMutableList())

                if (purchaseOrderListViewModel.currentPage() != purchaseOrderListViewModel.totalPages) {
                    purchaseOrderListAdapter.addLoadingFooter()
                } else {
                    purchaseOrderListViewModel.setQueryExhausted(true)
                }

            }
            else -> {
                if (isSearchResult) {
                    purchaseOrderListAdapter.updateList(list.toMutableList())
                } else {
                    purchaseOrderListAdapter.updateList(list.toMutableList())
                }

                if (purchaseOrderListViewModel.currentPage() < purchaseOrderListViewModel.totalPages) {
                    binding.labelEmptyPurchaseOrder.gone()
                    purchaseOrderListAdapter.addLoadingFooter()
                } else {
                    purchaseOrderListViewModel.setQueryExhausted(true)

                    if (list.isEmpty()) {
                        binding.labelEmptyPurchaseOrder.visible()
                    } else {
                        binding.labelEmptyPurchaseOrder.gone()
                    }
                }
            }
        }

        // The footer adapter's presence follows the exhausted flag; the contains checks keep it
        // from being added twice or removed when absent.
        if (purchaseOrderListViewModel.isQueryExhausted()) {
            if (concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.removeAdapter(footerAdapter)
            }
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.addAdapter(footerAdapter)
            }
            footerAdapter.updateFooter(purchaseOrderListViewModel.isQueryExhausted())
        }

        // Every handled result releases the loading flag and clears any recorded failed page.
        purchaseOrderListViewModel.isLoading = false
        failedPage = 0
    }

    /**
     * Hides the empty label so a stale empty message is not shown while the list reloads.
     */
    private fun fetchPurchaseOrderList(){
        purchaseOrderListViewModel.isLoading = true

        binding.labelEmptyPurchaseOrder.gone()
        purchaseOrderListViewModel.fetchPurchaseOrderList()
    }

    /**
     * The menu is kept in filterMenu, and setMenuIcon wires the filter item's action view.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.purchase_order_menu, menu)

        if (menu != null) {
            filterMenu = menu
            setMenuIcon()
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The badge count starts hidden, and a tap on the badge icon opens the filter screen with the
     * current filterFields, just as the menu item does.
     */
    private fun setMenuIcon() {
        if (filterMenu != null) {
            val rootView = (filterMenu?.findItem(R.id.action_filter)?.actionView as RelativeLayout?)
            rootView?.findViewById<TextView>(R.id.badge_textView)?.gone()

            val badgeIcon = rootView?.findViewById<ImageView>(R.id.badge_icon_button)
            badgeIcon?.setOnClickListener {
                FilterPurchaseOrderActivity.showScreen(
                    resultLauncher,
                    this@PurchaseOrderListActivity,
                    this@PurchaseOrderListActivity.purchaseOrderListViewModel.filterFields
                )
            }
        }
    }

    /**
     * Shows the badge when the filter result carries arguments; nothing happens before the menu
     * exists.
     */
    private fun showMenuIcon() {
        if (filterMenu != null) {
            val rootView = (filterMenu?.findItem(R.id.action_filter)?.actionView as RelativeLayout?)
            rootView?.findViewById<TextView>(R.id.badge_textView)?.show()
        }
    }

    /**
     * Hides the badge when the filter result has no arguments.
     */
    private fun hideMenuIcon() {
        if (filterMenu != null) {
            val rootView = (filterMenu?.findItem(R.id.action_filter)?.actionView as RelativeLayout?)
            rootView?.findViewById<TextView>(R.id.badge_textView)?.gone()
        }
    }

    /**
     * Opens the filter screen with the current filterFields, so it starts from the filters already
     * applied.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                FilterPurchaseOrderActivity.showScreen(resultLauncher, this@PurchaseOrderListActivity, purchaseOrderListViewModel.filterFields)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The four result flags are checked on their own in turn, so one result can trigger several
     * actions; results that are not RESULT_OK or carry no data are ignored.
     */
    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                    handleResetList()
                }

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                    // The filter query, arguments and fields are stored in the view model before
                    // handleResetList, so they are in place when the list is fetched again.
                    purchaseOrderListViewModel.apply {
                        filterQueryString = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                        filterArgsList = result.data?.run {
                            // On API 33 and higher the typed getSerializableExtra overload is
                            // used, and older versions use the untyped one; the safe casts give
                            // null on a type mismatch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java) as? ArrayList<Any>?
                            } else {
                                getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<Any>?
                            }
                        }
                        filterFields = result.data?.run {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
                            } else {
                                getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields?
                            }
                        }
                    }
                    handleResetList()

                    // The badge shows whether any filter arguments are active after this result.
                    if (!purchaseOrderListViewModel.filterArgsList.isNullOrEmpty()) {
                        showMenuIcon()
                    } else {
                        hideMenuIcon()
                    }
                }

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                    // -1 is the default when the id extra is absent, and then nothing is removed.
                    val purchaseOrderId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", -1)
                    if (purchaseOrderId != null && purchaseOrderId != -1L) {
                        purchaseOrderListAdapter.deleteItem(purchaseOrderId)

                        // Once the last row is gone, the empty label is shown without a refetch.
                        if (purchaseOrderListAdapter.itemCount == 0) {
                            binding.labelEmptyPurchaseOrder.show()
                        }
                    }
                }

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS", false) == true) {
                    val purchaseOrderId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", -1)
                    val status = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS")
                    // The follow-up date defaults to -1 when absent and is passed on as it is,
                    // while a missing id skips the update.
                    val followupDate = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE", -1)

                    if (purchaseOrderId != null && purchaseOrderId != -1L) {
                        purchaseOrderListAdapter.updateStatus(purchaseOrderId, status, followupDate)
                    }
                }
            }
        }
    }

    /**
     * Resets the view model's list, clears the search box, returns to the first page, empties the
     * adapter and fetches again.
     */
    private fun handleResetList() {
        purchaseOrderListViewModel.resetPurchaseOrderList()

        // The tag is set only while the text is cleared, so onTextChanged skips its search;
        // afterTextChanged still runs and removes the close icon.
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null

        purchaseOrderListViewModel.resetPage()
        purchaseOrderListAdapter.clearList()
        // The footer is told the query is over only if its adapter is attached, since the page
        // state has just been reset.
        if (concatAdapter.adapters.contains(footerAdapter)) {
            footerAdapter.updateFooter(true)
        }
        fetchPurchaseOrderList()
    }

    /**
     * Up navigation simply finishes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app's process reach the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter(
            FINISH_ACTIVITY_EVENT))
    }

    override fun onDestroy() {
        // The receiver is unregistered before the superclass tears the activity down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }
}
