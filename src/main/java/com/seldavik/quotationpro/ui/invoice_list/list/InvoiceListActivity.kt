/*
 * Shows a paged, searchable and filterable list of invoices with their customers, driven by
 * InvoiceListViewModel. onCreate sets up the list, the search box and one result launcher, then
 * starts the first fetch. The scroll listener asks for more pages, and both the plain-list and the
 * search LiveData feed handleListResult, which either replaces or appends rows and decides whether
 * a loading footer stays. Paging state is shared with the view model through currentPage,
 * totalPages, isLoading and isQueryExhausted, plus the local failedPage used for retries. Results
 * from the detail and filter screens come back through the launcher and may delete or update a
 * row, or reset the list and fetch it again.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.annotation.SuppressLint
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
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityInvoiceListBinding
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterFields
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterInvoiceActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity through the Hilt_InvoiceListActivity superclass, which extends the
 * BaseActivity named in the annotation and is typed by the binding that createBinding returns.
 */
@AndroidEntryPoint(BaseActivity::class)
class InvoiceListActivity : Hilt_InvoiceListActivity<ActivityInvoiceListBinding>() {

    val TAG = "InvoiceListActivity"
    /**
     * True while the search box holds text. It decides whether loadMoreItems pages through
     * searchInvoice or through the plain list.
     */
    var searchEnabled = false

    /**
     * Obtained with viewModels(), so it is scoped to this activity and keeps its paging state
     * across configuration changes.
     */
    val viewModel:InvoiceListViewModel by viewModels()
    private lateinit var listAdapter: ListAdapter
    /**
     * Joins the listAdapter rows with footerAdapter. handleListResult adds footerAdapter while
     * more pages exist and removes it once the query is exhausted.
     */
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var footerAdapter: FooterAdapter
    /**
     * Shared by the detail screen and the filter screen. registerLauncher sets it during onCreate,
     * before the activity is started, which registerForActivityResult requires.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>



    /**
     * Kept so the filter badge can be shown or hidden after the menu is built. It stays null until
     * onCreateOptionsMenu runs, and the badge helpers do nothing while it is null.
     */
    private var filterMenu : Menu? = null

    /**
     * Page whose request last failed with no data, or 0 for none. Example: page 2 errors with no
     * data, so failedPage becomes 2. The next loadMoreItems then sees currentPage equal to 2,
     * skips the increment and asks for page 2 again instead of page 3.
     */
    private var failedPage = 0


    /**
     * The order matters. setupRecycleView creates the adapters that handleListResult touches, so
     * it runs before the observers are attached and before the first fetch.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        setupUI()
        setupRecycleView()
        registerLauncher()
        bindViewEvent()
        subscribeObserver()
        fetchInvoiceList()
    }

    private fun setupActionBar() {
        // The title string goes through LocaleUtil.translate. The up arrow is handled by
        // onSupportNavigateUp.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.invoice_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // Giving the layout a lifecycle owner lets the LiveData expressions bound to the view
        // model refresh on their own.
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI() {
        // A failed drawable lookup and a failed attachment both fall back to the same padding, 18
        // on the left and 7 on the right, converted through getDp2px.
        val searchIcon = try{ContextCompat.getDrawable(this, R.drawable.ic_search)}catch (e:Exception){null}
        if(searchIcon != null){
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon,null,null,null)
                // This value is in raw pixels; it is not converted like the fallback padding.
                binding.inputSearch.compoundDrawablePadding = 8
            }catch (e:Exception){
                binding.inputSearch.setPadding(18f.getDp2px(),0,7f.getDp2px(),0)
            }
        }else{
            binding.inputSearch.setPadding(18f.getDp2px(),0,7f.getDp2px(),0)
        }

        onRestoreAppInstanceState()

    }

    override fun onRestoreAppInstanceState() {
        // The make-invoice button is visible only when AppUtils grants the "canAccessInvoice"
        // feature.
        if(AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")){
            binding.fbMakeInvoice.visible()
        }else{
            binding.fbMakeInvoice.gone()
        }
    }

    private fun setupRecycleView() {
        binding.rvInvoice.layoutManager = LinearLayoutManager(this@InvoiceListActivity)
        val layoutManager = binding.rvInvoice.layoutManager
        listAdapter = ListAdapter(ArrayList(),
            object :ListAdapter.InvoiceListener{
                override fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer) {
                    // Rows whose invoice is null ignore the click. The detail screen opens through
                    // resultLauncher, so a deletion or status change made there returns to
                    // registerLauncher.
                    invoiceInfo.invoice?.let{invoice ->
                        InvoiceDetailActivity.showScreen(resultLauncher,this@InvoiceListActivity,invoice.id,invoiceInfo.invoice?.pdfFileName,invoiceInfo.invoice)
                    }
                }
            }
        )
        //call paginationScrollListener
        binding.rvInvoice.addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
            // Each callback reads the paging state straight from the view model, so resets made
            // elsewhere take effect on the next scroll.
            override fun getTotalPageCount(): Int =
                viewModel.totalPages

            override fun isLastPage(): Boolean =
                viewModel.isQueryExhausted

            // No further page is requested while any of these holds: the view model flag is set,
            // the list LiveData reports loading, or a search job is still active.
            override fun isLoading(): Boolean =
                viewModel.isLoading ||
                        viewModel.invoiceList.value?.status?.isLoading == true ||
                        (viewModel.searchInvoiceJob?.isActive == true)

            // The loading flag is set and the page number increased before the request goes out,
            // unless the last page request failed with no data, in which case that page is asked
            // for again. That way the page-number check in handleListResult sees this response as
            // a "load more" page rather than a fresh list. Searches page through searchInvoice
            // with nextPage, and everything else pages through fetchInvoiceList.
            override fun loadMoreItems() {
                Log.i(TAG,"addOnScrollListener : loadMoreItems")
                viewModel.isLoading = true
                if(viewModel.currentPage() != failedPage) viewModel.incrementPageNumber()
                if(searchEnabled){
                    viewModel.searchInvoice(binding.inputSearch.text.toString(),loadNext = true)

                }else{
                    Log.i(TAG,"loadNextPage Current page ${viewModel.currentPage()}")
                    loadNextPage()
                }

            }
        })

        // The footer sits after the invoice rows inside concatAdapter, so it can be added or
        // removed without touching listAdapter.
        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(listAdapter,footerAdapter)
        binding.rvInvoice.adapter = concatAdapter
    }

    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A search starts only once the list LiveData holds a value that is not loading.
                // With no value yet, the comparison is false. The tag check lets handleResetList
                // clear the text without starting a search.
                if(viewModel.invoiceList.value?.status?.isLoading == false && binding.inputSearch.tag == null){
                        // Empty text turns search mode off, so later scrolling pages the plain
                        // list again. searchInvoice is still called with the empty string.
                        searchEnabled = s.toString().isNotEmpty()

                        viewModel.isLoading = true
                        viewModel.searchInvoice(s.toString())
                }
            }
            override fun afterTextChanged(editable: Editable) {
                try {
                    // The close icon shows only while there is text. A resource id of 0 means no
                    // drawable on that side.
                    val rightIcon =  if ( editable.isNotEmpty())
                       R.drawable.ic_input_close
                    else 0
                 binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search, 0,
                     rightIcon, 0
                 )
                }catch (e:Exception){}

            }
        })

            // Tapping the end drawable, which is the close icon, clears the search.
            binding.inputSearch.onDrawableEndClick{
                clearSearchInput()
            }

        binding.fbMakeInvoice.setOnClickListener {
            // This uses plain startActivity, so nothing from the make-invoice screen comes back
            // through resultLauncher.
            startActivity(MakeInvoiceActivity.getStartIntent(this@InvoiceListActivity, from = "invoice_list", invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE))
        }
    }

    /**
     * Clearing the text fires the watcher with an empty string. If the list is not loading, that
     * also runs searchInvoice with the empty string. Focus is dropped before the keyboard is
     * hidden.
     */
    private fun clearSearchInput() {
            searchEnabled = false
            binding.inputSearch.text?.clear()
            binding.inputSearch.clearFocus()
            binding.inputSearch.hideKeyboard()
    }


    /**
     * loadMoreItems has already set the page number, so this only calls fetchInvoiceList.
     */
    fun loadNextPage() {
        fetchInvoiceList()
    }

    private fun subscribeObserver() {
        // On success and on error, any returned data is rendered. The shimmer stops either way.
        viewModel.invoiceList.observe(this) { resource->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        handleListResult(it)
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                     }
                Status.ERROR -> {
                    resource.data?.let {
                        handleListResult(it)
                    }
                    // Only an error with no data records the failed page and clears isLoading.
                    // When data came back, handleListResult has already reset both.
                    if (resource.data == null) {
                        failedPage = viewModel.currentPage()
                        viewModel.isLoading = false
                    }
                    showErrorMessage(message = resource.message, error = resource.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                Status.LOADING -> {
                    // The shimmer shows only for the first page. Later pages rely on the loading
                    // footer in the list.
                    if (viewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }
                else -> {}
            }
        }

        // Search results go through the same handler, flagged as search results, and never touch
        // the shimmer.
        viewModel.searchInvoiceList.observe(this) { resource->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        handleListResult(it, isSearchResult = true)
                    }
                     }
                Status.ERROR -> {
                    resource.data?.let {
                        handleListResult(it, isSearchResult = true)
                    }
                    if (resource.data == null) {
                        failedPage = viewModel.currentPage()
                        viewModel.isLoading = false
                    }
                    showErrorMessage(message = resource.message, error = resource.error)
                }
                else ->{}
            }
        }


    }

    /**
     * Whether rows are appended or replaced depends only on the view model's current page. The
     * page is compared with totalPages to decide between adding a loading footer and marking the
     * query exhausted. It finishes by clearing isLoading and failedPage, so the next scroll asks
     * for a new page.
     */
    private fun handleListResult(list: List<InvoiceWithCustomer>, isSearchResult: Boolean = false) {
        Log.i(TAG,"Current page ${viewModel.currentPage()}")
        Log.i(TAG,"list size ${list.size}")
        Log.i(TAG,"getTotalPages ${viewModel.totalPages}")

        // Example with totalPages 3: page 2 is appended and gets a loading footer because 2
        // differs from 3. Page 3 is appended and marks the query exhausted.
        if (viewModel.currentPage() > 1) { // load more
            listAdapter.removeLoadingFooter()
            listAdapter.addAll(list.toMutableList())

            if(viewModel.currentPage() != viewModel.totalPages){
                Log.i(TAG,"addLoadingFooter")
                listAdapter.addLoadingFooter()
            }else{
                Log.i(TAG,"setQueryExhausted")
                viewModel.isQueryExhausted = true
            }
        } else { // fetch new list
            if(isSearchResult){
                listAdapter.updateList(list.toMutableList())
            }else{
                listAdapter.updateList(list.toMutableList())
            }

            // Example: with currentPage 1 and totalPages 0 or 1, the query is exhausted at once.
            // The empty label shows only when no rows came back.
            if (viewModel.currentPage() < viewModel.totalPages) {
                Log.i(TAG,"addLoadingFooter 1")
                binding.labelEmptyInvoice.gone()
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG,"setQueryExhausted 1")
                viewModel.isQueryExhausted = true
                if(list.isEmpty()){
                    binding.labelEmptyInvoice.visible()
                }else{
                    binding.labelEmptyInvoice.gone()
                }
            }
        }

        // The footer adapter stays in concatAdapter only while more pages can follow. While it is
        // attached, it is refreshed with the current exhausted flag.
        if(viewModel.isQueryExhausted){
            if(concatAdapter.adapters.contains(footerAdapter)) concatAdapter.removeAdapter(footerAdapter)
        }else{
            if(!concatAdapter.adapters.contains(footerAdapter)) concatAdapter.addAdapter(footerAdapter)
            footerAdapter.updateFooter(viewModel.isQueryExhausted)
        }
        viewModel.isLoading = false
        failedPage = 0
    }

    private fun fetchInvoiceList() {
        // isLoading is set before the request so that the scroll listener does not start a second
        // load at the same time.
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.invoice_menu, menu)
        if(menu != null){
            // The menu is stored only when it is non-null, which keeps the badge helpers working
            // on a real menu.
            filterMenu = menu
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun setMenuIcon() {
        filterMenu?.let{actionMenu->
          val filterVIew = (actionMenu.findItem(R.id.action_filter).actionView as RelativeLayout?)
         filterVIew?.findViewById<TextView>(R.id.badge_textView)?.gone()
         val badgeIconButton = filterVIew?.findViewById<ImageView>(R.id.badge_icon_button)
          badgeIconButton?.setOnClickListener {
              // The current filterFields are passed so that the filter screen can show the active
              // selections.
              FilterInvoiceActivity.showScreen(resultLauncher,this@InvoiceListActivity,viewModel.filterFields)
          }
        }
    }

    private fun showMenuIcon() {
        filterMenu?.let{actionMenu->
            val filterVIew = actionMenu.findItem(R.id.action_filter).actionView as RelativeLayout?
            filterVIew?.findViewById<TextView>(R.id.badge_textView)?.show()
        }
    }

    private fun hideMenuIcon() {
        filterMenu?.let{actionMenu->
            val filterVIew = actionMenu.findItem(R.id.action_filter).actionView as RelativeLayout?
            filterVIew?.findViewById<TextView>(R.id.badge_textView)?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            // This opens the same filter screen as the badge button, through the same launcher.
            FilterInvoiceActivity.showScreen(resultLauncher,this@InvoiceListActivity,viewModel.filterFields)
        }
        return super.onOptionsItemSelected(item)
    }


private fun registerLauncher() {
    // Only RESULT_OK results with data are read. Each flag is checked on its own and in this
    // order, so one result can, for example, reset the list and also remove an item.
    resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                // A reset clears the view model list, the search text, the page and the adapter,
                // then fetches page 1.
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                    handleResetList()
                }

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                    // A filter result replaces the query string, the argument list and the fields
                    // in the view model, then reloads the list from page 1.
                    viewModel.filterQueryString = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")

                    @Suppress("UNCHECKED_CAST")
                    val filterArgs = result.data?.let { data ->
                        if (Build.VERSION.SDK_INT >= 33)
                            // From API 33 the typed getSerializableExtra overload is used. Older
                            // versions use the untyped call with a safe cast, so a missing or
                            // wrong-typed extra becomes null.
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java)
                        else
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<*>
                    } as ArrayList<Any>?
                    viewModel.filterArgsList = filterArgs

                    val filterFields = result.data?.let { data ->
                        if (Build.VERSION.SDK_INT >= 33)
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
                        else
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                    }
                    viewModel.filterFields = filterFields
                    handleResetList()

                    // The badge is shown only when the new argument list has entries.
                    if (!viewModel.filterArgsList.isNullOrEmpty())
                        showMenuIcon()
                    else
                        hideMenuIcon()
                }

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                    // -1 is the default when the id extra is absent, and that value skips the
                    // deletion.
                    val invoiceId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1)
                    invoiceId?.let {
                        if (it != -1L) {
                            listAdapter.deleteItem(it)
                            // Once the adapter has no items left, the empty label is shown without
                            // a refetch.
                            if (listAdapter.itemCount == 0)
                                binding.labelEmptyInvoice.show()
                        }
                    }
                }

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", false) == true) {
                    // The status is passed as received and may be null. An id of -1 means the
                    // extra was absent, so nothing is updated.
                    val invoiceId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1)
                    val invoiceStatus = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS")
                    invoiceId?.let {
                        if (invoiceId != -1L)
                            listAdapter.updateInvoiceStatus(invoiceId, invoiceStatus)
                    }
                }
            }
        }
    }
}
    /**
     * The text is cleared while the tag is "clear", so the watcher skips its search. The tag is
     * then set back to null so that typing searches again. The page is reset before the adapter is
     * emptied and page 1 is fetched.
     */
    private fun handleResetList(){
                viewModel.resetInvoiceList()
                binding.inputSearch.tag = "clear"
                binding.inputSearch.text?.clear()
                binding.inputSearch.clearFocus()
                binding.inputSearch.tag = null
                viewModel.resetPage()
                listAdapter.clearList()
                // If the footer adapter is still attached, it is marked exhausted until the new
                // first page decides again.
                if(concatAdapter.adapters.contains(footerAdapter))
                footerAdapter.updateFooter(true)
                fetchInvoiceList()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Lets another screen close this one by sending FINISH_INVOICE_LIST_ACTIVITY_EVENT through
     * LocalBroadcastManager. Other actions are ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when(intent?.action) {
                FINISH_INVOICE_LIST_ACTIVITY_EVENT -> finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered in onStart and unregistered in onDestroy, so it also reacts
        // while the activity is stopped.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter(FINISH_INVOICE_LIST_ACTIVITY_EVENT))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * This binding becomes the binding property that all the setup methods use.
     */
    override fun createBinding(): ActivityInvoiceListBinding {
        return ActivityInvoiceListBinding.inflate(layoutInflater)
    }

    companion object{
        /**
         * The action string that broadcastReceiver listens for. Senders must use exactly this
         * value.
         */
        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"
        var isFromFollowUp = false
        fun getStartIntent(context: Context): Intent {
            return Intent(context, InvoiceListActivity::class.java)
        }

    }
}
