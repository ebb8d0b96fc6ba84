/*
 * Shows a paged list of proforma invoices with a search box, a filter screen, a detail screen and
 * a button to make a new invoice. onCreate sets up the views, the scroll pager, the result
 * launcher and two LiveData observers, then asks the view model for the first page. Both the
 * normal list and the search results go through handleListResult, which replaces the rows on page
 * 1, appends them on later pages and decides whether the footer stays. The view model's isLoading
 * flag and this activity's failedPage are shared by the scroll listener, the observers and the
 * fetch methods, so the pager can tell that a load is running and a failed page is asked for
 * again. One launcher receives the results of the detail and filter screens, and their extras
 * decide whether the list is reset, a row is removed or a status is changed.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceListBinding
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterFields
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterProformaInvoiceActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * With Hilt's Gradle plugin, the class extends Hilt_ProformaInvoiceListActivity, which in turn
 * extends the BaseActivity named in the annotation; the binding type argument is passed through to
 * it.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProformaInvoiceListActivity :
    Hilt_ProformaInvoiceListActivity<ActivityProformaInvoiceListBinding>() {

    companion object {
        /**
         * Action of the local broadcast that closes this screen; the receiver only hears it
         * between onStart and onDestroy.
         */
        const val FINISH_PROFORMA_INVOICE_LIST_ACTIVITY_EVENT =
            "finish_proforma_invoice_list_activity_event"
        /**
         * Kept on the companion, so every instance shares one value, and it outlives a finished
         * activity for as long as the process runs.
         */
        var isFromFollowUp: Boolean = false
        /**
         * Builds a plain intent with no extras; the list opens with no filter and page state comes
         * from the view model.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ProformaInvoiceListActivity::class.java)
        }
    }

    private val viewModel: ProformaInvoiceListViewModel by viewModels()
    val TAG = "ProformaInvoiceListActivity"

    private lateinit var listAdapter: ListAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var footerAdapter: FooterAdapter

    /**
     * Set in onCreateOptionsMenu so the badge methods can reach the filter item later; while it is
     * null, showMenuIcon and hideMenuIcon do nothing.
     */
    private var filterMenu: Menu? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * True once the user has typed non-empty search text; it makes loadMoreItems ask searchInvoice
     * for the next page instead of the normal fetch.
     */
    var searchEnabled = false

    /**
     * Page that last ended in an error with no data, or 0 for none. For example, if page 3 fails,
     * this becomes 3 while currentPage is also 3, so the next scroll does not increment and asks
     * for page 3 again; handleListResult sets it back to 0.
     */
    private var failedPage = 0

    /**
     * setupRecycleView must run before any observer or launcher callback touches the lateinit
     * adapters. registerLauncher must run before the activity reaches STARTED, as
     * registerForActivityResult requires. The first fetch comes last, once everything it feeds is
     * in place.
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
        fetchProformaInvoiceList()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.proforma_invoice_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Puts the search icon at the start of the input; if the drawable cannot be loaded or set, the
     * text gets fixed left and right padding instead.
     */
    private fun setupUI() {
        val searchIcon =  try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        }catch (_:Exception){
            null
        }
        if (searchIcon != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null)
                binding.inputSearch.compoundDrawablePadding = 8

            }catch (_:Exception){
                binding.inputSearch.setPadding(18f.dp2px,0,7f.dp2px,0)
            }
        }else {
            binding.inputSearch.setPadding(18f.dp2px,0,7f.dp2px,0)
        }

    }

    private fun setupRecycleView() {

        // Must be set before the scroll listener below casts the layout manager to
        // LinearLayoutManager.
        binding.rvInvoice.layoutManager = LinearLayoutManager(this)

        // The list starts empty. A tap opens the detail screen through resultLauncher, so its
        // delete and status extras come back to registerLauncher; a row with a null invoice
        // ignores taps.
        listAdapter = ListAdapter(mutableListOf(), object : ListAdapter.InvoiceListener {
            override fun onInvoiceClick(invoiceInfo: ProformaInvoiceWithCustomer) {
                invoiceInfo.invoice?.let { invoice ->
                    ProformaInvoiceDetailActivity.showScreen(
                        resultLauncher,
                        this@ProformaInvoiceListActivity,
                        invoice.id,
                        invoiceInfo.invoice?.pdfFileName,
                        invoiceInfo.invoice
                    )
                }
            }
        })

        binding.rvInvoice.addOnScrollListener(object : PaginationScrollListener(
            binding.rvInvoice.layoutManager as LinearLayoutManager
        ) {
            override fun loadMoreItems() {
                Log.i(TAG, "addOnScrollListener : loadMoreItems")
                // The flag is set before the page number changes, so a second scroll event in
                // between sees isLoading() as true. A page that failed with no data is asked for
                // again rather than skipped. While a search is active, the next page comes
                // from the search call with the current text and the paging flag set; otherwise it
                // comes from the normal fetch.
                viewModel.isLoading = true
                if (viewModel.currentPage() != failedPage) viewModel.incrementPageNumber()
                if (searchEnabled) {
                    viewModel.searchInvoice(binding.inputSearch.text.toString(), true)
                } else {
                    Log.i(
                        TAG,
                        "loadNextPage Current page ${viewModel.currentPage()}"
                    )
                    loadNextPage()
                }

            }

            // Both of these come from the view model; isQueryExhausted is set in handleListResult
            // once the last page has arrived.
            override fun getTotalPageCount(): Int {
                return viewModel.totalPages
            }

            override fun isLastPage(): Boolean {
                return viewModel.isQueryExhausted
            }

            // Reports a load in progress if any of three holds: the flag, a LOADING status on the
            // normal list resource, or a search job that is still active. This covers the gap
            // before and after the flag is set.
            override fun isLoading(): Boolean {
                return viewModel.isLoading || viewModel.proformaInvoiceList.value?.let {
                    it.status != null && it.status.isLoading } == true ||
                        viewModel.searchProformaInvoiceJob?.isActive == true
            }
        })
        // The footer adapter follows the list adapter, so its row sits below all items;
        // handleListResult adds it to the ConcatAdapter or removes it.
        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(listAdapter, footerAdapter)
        binding.rvInvoice.adapter = concatAdapter

    }

    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // A search starts only when the last list resource has a status that is not loading,
            // so typing before or during the first load does nothing. A non-null tag means
            // handleResetList is clearing the text itself. Clearing the text sets searchEnabled to
            // false but still calls searchInvoice with an empty string.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (viewModel.proformaInvoiceList.value?.let {
                        it.status != null && !it.status.isLoading
                    } == true){
                    if (binding.inputSearch.tag == null) {
                        searchEnabled = s.toString().isNotEmpty()
                        viewModel.isLoading = true
                        viewModel.searchInvoice(s.toString())
                    }
                }
            }

            // Shows the close icon at the end only while there is text; 0 means no drawable. If
            // setting the icons fails, the previous icons stay.
            override fun afterTextChanged(s: Editable) {
                try {
                    val endIcon = if (s.isNotEmpty()) R.drawable.ic_input_close else 0
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        endIcon,
                        0
                    )
                }catch (_:Exception){

                }
            }

        })
        // Clearing here fires onTextChanged with empty text, which, when the tag is null, resets
        // searchEnabled and searches with an empty query.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }
        // Started with startActivity rather than the launcher, so this screen gets no result back
        // from it.
        binding.fbMakeInvoice.setOnClickListener {
            startActivity(
                MakeProformaInvoiceActivity.getStartIntent(
                    this@ProformaInvoiceListActivity, from = "proforma_invoice_list",
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
                )
            )
        }
    }

    private fun clearSearchInput() {
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * The page number has already been advanced by loadMoreItems, so this simply fetches whatever
     * page the view model now holds.
     */
    fun loadNextPage() {
        fetchProformaInvoiceList()
    }

    private fun subscribeObserver() {

        // Results of the normal list fetch.
        viewModel.proformaInvoiceList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        handleListResult(it)
                    } ?: run { viewModel.isLoading = false }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    resource.data?.let {
                        handleListResult(it)
                    } ?: run { failedPage = viewModel.currentPage(); viewModel.isLoading = false }

                    showErrorMessage(message = resource.message, error = resource.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    // The shimmer only covers the first page, so loading later pages does not hide
                    // rows already shown.
                    if (viewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }

                else -> {}
            }
        }
        // Search results follow the same rules as the normal list, but without the shimmer, and
        // they are marked as search results.
        viewModel.searchProformaInvoiceList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        handleListResult(it, true)
                    } ?: run { viewModel.isLoading = false }
                }

                Status.ERROR -> {
                    resource.data?.let {
                        handleListResult(it, true)
                    } ?: run { failedPage = viewModel.currentPage(); viewModel.isLoading = false }

                    showErrorMessage(message = resource.message, error = resource.error)
                }

                else -> {}
            }
        }
    }

    /**
     * On page 1 it replaces all rows; on later pages it removes the loading row and appends. For
     * example, with totalPages 3, pages 1 and 2 add a loading footer, and page 3 marks the query
     * exhausted and takes the footer adapter out. With totalPages 0 or 1, page 1 is exhausted at
     * once, and the empty label shows if the list is empty.
     */
    private fun handleListResult(
        list: List<ProformaInvoiceWithCustomer>, isSearchResult: Boolean = false
    ) {
        Log.i(TAG, "Current page ${viewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${viewModel.totalPages}")
        if (viewModel.currentPage() > 1) {
            listAdapter.removeLoadingFooter()
            listAdapter.addAll(list.toMutableList())
            if(viewModel.currentPage() != viewModel.totalPages){
                Log.i(TAG, "addLoadingFooter")
                listAdapter.addLoadingFooter()
            }else {
                Log.i(TAG, "setQueryExhausted")
                viewModel.isQueryExhausted = true
            }
        } else {
            if (isSearchResult){
                listAdapter.updateList(list.toMutableList())
            }else {
                listAdapter.updateList(list.toMutableList())
            }
           if (viewModel.currentPage() < viewModel.totalPages){
               Log.i(TAG, "addLoadingFooter 1")
               binding.labelEmptyInvoice.gone()
               listAdapter.addLoadingFooter()
           }else {
               Log.i(TAG, "setQueryExhausted 1")
               viewModel.isQueryExhausted = true
               if (list.isEmpty()){
                   binding.labelEmptyInvoice.visible()
               }else {
                   binding.labelEmptyInvoice.gone()
               }
           }
        }
        // The footer adapter stays in the ConcatAdapter only while more pages remain, and it is
        // told the query is not exhausted.
        if (viewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.removeAdapter(footerAdapter)
            }
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.addAdapter(footerAdapter)
            }
            footerAdapter.updateFooter(viewModel.isQueryExhausted)
        }

        // Runs for every delivered list, error results with data included, so the pager may load
        // again and no page is marked as failed.
        viewModel.isLoading = false
        failedPage = 0
    }

    /**
     * The flag is set before the request so the scroll listener does not start a second load
     * meanwhile.
     */
    private fun fetchProformaInvoiceList() {
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }

    /**
     * Stores the menu, then hides the filter badge and wires its button.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.proforma_invoice_menu, menu)
        if (menu != null) {
            filterMenu = menu
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun setMenuIcon() {
        filterMenu?.let {

            // The filter item uses a custom action view, whose clicks do not reach
            // onOptionsItemSelected, so its inner button opens the filter screen itself with the
            // current filterFields.
            val notificationActionView =
                it.findItem(R.id.action_filter).actionView as RelativeLayout?

            val notificationsBadgeTextView =
                notificationActionView?.findViewById<TextView>(R.id.badge_textView)
            notificationsBadgeTextView?.gone()

            val notificationsBadgeButton =
                notificationActionView?.findViewById<ImageView>(R.id.badge_icon_button)
            notificationsBadgeButton?.setOnClickListener {
                FilterProformaInvoiceActivity.showScreen(resultLauncher,this,viewModel.filterFields)
            }
        }
    }

    /**
     * Shows the badge on the filter item; called after a filter result whose argument list has at
     * least one entry.
     */
    private fun showMenuIcon() {
        filterMenu?.let {
            val notificationActionView =
                it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val notificationsBadgeTextView =
                notificationActionView?.findViewById<TextView>(R.id.badge_textView)
            notificationsBadgeTextView?.show()
        }
    }

    /**
     * Hides the badge again when the filter result leaves no arguments.
     */
    private fun hideMenuIcon() {
        filterMenu?.let {
            val notificationActionView =
                it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val notificationsBadgeTextView =
                notificationActionView?.findViewById<TextView>(R.id.badge_textView)
            notificationsBadgeTextView?.gone()
        }
    }

    /**
     * Opens the filter screen through the same launcher, handing it the view model's current
     * filterFields.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            FilterProformaInvoiceActivity.showScreen(resultLauncher,this,viewModel.filterFields)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only RESULT_OK results with an intent are handled. Each extra is checked on its own in this
     * order: reset, filter, remove, status. One result can therefore trigger several actions.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    //reset list
                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false
                        ) == true
                    ) {
                       handleResetList()
                    }
                    //from filter
                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_FROM_FILTER", false
                        ) == true
                    ) {
                        viewModel.filterQueryString =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                        // From API 33 the typed getSerializableExtra is used; older versions use
                        // the untyped call with a safe cast, which gives null on a type mismatch.
                        viewModel.filterArgsList = result.data?.let {
                            if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java
                            ) as ArrayList<Any>?
                            else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<Any>
                        }
                        viewModel.filterFields = result.data?.let {
                            if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java
                            )
                            else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                        }
                        // Runs after the filter values are stored on the view model, so the page-1
                        // fetch it starts happens with them already in place.
                        handleResetList()
                        if (!viewModel.filterArgsList.isNullOrEmpty()){
                            showMenuIcon()
                        }else {
                            hideMenuIcon()
                        }
                    }
                    //should remove item
                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false
                        ) == true
                    ) {
                        val proformaInvoiceId =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", -1L)
                        // -1 is the default when the id extra is missing; in that case no row is
                        // removed.
                        if (proformaInvoiceId != null && proformaInvoiceId != -1L) {
                            listAdapter.deleteItem(proformaInvoiceId)
                            // Removing the last row shows the empty label without fetching again.
                            if (listAdapter.itemCount == 0){
                                binding.labelEmptyInvoice.show()
                            }
                        }
                    }

                    //should update item status
                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", false
                        ) == true
                    ) {
                        val proformaInvoiceId =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", -1L)
                        val status = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_STATUS")
                        // The status string may be null and is passed on as it is.
                        if (proformaInvoiceId != null && proformaInvoiceId != -1L) {
                            listAdapter.updateInvoiceStatus(proformaInvoiceId,status)
                        }
                    }
                }
            }
    }

    /**
     * Drops the current results and page state and fetches page 1 again. The tag is set while the
     * text is cleared so onTextChanged starts no search, then cleared so that later typing
     * searches again.
     */
    private fun handleResetList() {
        viewModel.resetProformaInvoiceList()
        binding.inputSearch.tag = "clear"
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null

        //Reset
        viewModel.resetPage()
        listAdapter.clearList()
        // The footer is only updated here, not removed; the next handleListResult decides whether
        // it stays.
        if (concatAdapter.adapters.contains(footerAdapter)) {
            footerAdapter.updateFooter(true)
        }
        fetchProformaInvoiceList()
    }

    /**
     * Finishes this activity instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Paired with the unregister in onDestroy, so the finish broadcast is heard from onStart until
     * the activity is destroyed.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter(FINISH_PROFORMA_INVOICE_LIST_ACTIVITY_EVENT)
        )
    }

    /**
     * Initialised as a property, so it exists before onStart registers it.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FINISH_PROFORMA_INVOICE_LIST_ACTIVITY_EVENT -> finish()
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Inflates the screen's view binding from this activity's layoutInflater, with no parent view.
     */
    override fun createBinding(): ActivityProformaInvoiceListBinding {
        return ActivityProformaInvoiceListBinding.inflate(layoutInflater)
    }
}
