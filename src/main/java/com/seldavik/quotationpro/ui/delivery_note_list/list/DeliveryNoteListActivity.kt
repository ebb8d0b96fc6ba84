/*
 * Shows a paged, searchable list of delivery notes held as InvoiceWithCustomer rows, and opens the
 * detail, filter and creation screens from it. onCreate sets up the binding, RecyclerView, result
 * launcher, listeners and LiveData observers, then asks the view model for the first page. When
 * the list is scrolled, the view model's page number goes up and either the next plain page or the
 * next search page is requested. Both LiveData streams end in handleListResult, which adds or
 * replaces rows, shows or hides the footer and clears the shared isLoading flag. Results from the
 * detail and filter screens reset, trim or patch the list, and a local broadcast can close the
 * activity.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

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
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteListBinding
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterFields
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DeliveryNoteListActivity : Hilt_DeliveryNoteListActivity<ActivityDeliveryNoteListBinding>() {
    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, DeliveryNoteListActivity::class.java)
        }

        var isFromFollowUp = false
        /**
         * Action of the local broadcast that closes this screen. The receiver is registered in
         * onStart, so any in-app sender using LocalBroadcastManager with this action finishes a
         * started instance.
         */
        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"
    }


    /**
     * True while the search box holds text. It decides whether loadMoreItems pages through search
     * results or through the plain list, and clearSearchInput sets it back to false.
     */
    var searchEnabled = false
    /**
     * Page number whose request failed and returned no data; 0 means none. Example: page 3 fails,
     * so failedPage becomes 3 and the page stays at 3. The next scroll then asks for page 3 again
     * instead of skipping to 4. handleListResult resets it to 0.
     */
    private var failedPage = 0
    val TAG: String = "DeliveryNoteListActivity"


    //Adapter

    private lateinit var concatAdapter: ConcatAdapter
    /**
     * listAdapter holds the rows and its own loading-footer row. footerAdapter follows it inside
     * concatAdapter and is added or removed depending on whether the query is exhausted.
     */
    private lateinit var listAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter


    private val viewModel: DeliveryNoteListViewModel by viewModels()


    /**
     * Kept from onCreateOptionsMenu so the filter badge can be shown or hidden later. It stays
     * null until the menu exists, and until then the badge helpers do nothing.
     */
    private var filterMenu: Menu? = null

    /**
     * Shared by the detail and filter screens, and the callback tells their results apart by
     * extras. It is registered during onCreate, because Android needs registerForActivityResult to
     * be called before the activity reaches STARTED.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        setupUI()
        // Must run before subscribeObserver and fetchInvoiceList, because handleListResult uses
        // the lateinit listAdapter, footerAdapter and concatAdapter that are created here.
        setupRecycleView()
        registerLauncher()

        bindViewEvent()
        subscribeObserver()
        fetchInvoiceList()
    }


    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.delivery_note_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this
    }


    /**
     * Places the search icon at the start of the search box. If loading or setting the drawable
     * fails, left and right padding in dp is used instead, so the text does not touch the edges.
     */
    private fun setupUI() {

        val drawable = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }
        if (drawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // compoundDrawablePadding is measured in pixels, not dp.
                binding.inputSearch.compoundDrawablePadding = 8

            } catch (e: Exception) {

                binding.inputSearch.setPadding(18.0f.getDp2px(), 0, 7.0f.getDp2px(), 0)
            }
        } else {
            binding.inputSearch.setPadding(18.0f.getDp2px(), 0, 7.0f.getDp2px(), 0)
        }
        // Also applies the permission check for the create button when the screen is first built.
        onRestoreAppInstanceState()
    }

    override fun onRestoreAppInstanceState() {
        // The create button is visible only when the user may access the "canAccessInvoice"
        // feature. Otherwise it is removed from the layout with gone.
        if (AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")) {
            binding.fbMakeInvoice.visible()
        } else {
            binding.fbMakeInvoice.gone()
        }
    }


    private fun setupRecycleView() {
        binding.rvInvoice.layoutManager = LinearLayoutManager(this)
        listAdapter = ListAdapter(arrayListOf(), object : ListAdapter.InvoiceListener {
            override fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer) {
                // A row with no invoice or no id does nothing when tapped. The detail screen is
                // launched through resultLauncher, so its result can remove the row or change its
                // status here.
                invoiceInfo.invoice?.id?.let { id ->
                    DeliveryNoteDetailActivity.showScreen(
                        resultLauncher,
                        this@DeliveryNoteListActivity,
                        id,
                        invoiceInfo.invoice?.pdfFileName,
                        invoiceInfo.invoice
                    )
                }
            }
        })

        // The overrides below give PaginationScrollListener the view model's paging state, and the
        // listener calls loadMoreItems to request another page.
        binding.rvInvoice.addOnScrollListener(object :
            PaginationScrollListener(binding.rvInvoice.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                Log.i(TAG, "addOnScrollListener : loadMoreItems")
                // The flag is set before the page number is raised so a second scroll event in the
                // same frame sees loading and does not skip a page. A page that failed with no
                // data is asked for again.
                viewModel.isLoading = true
                if (viewModel.currentPage() != failedPage) viewModel.incrementPageNumber()
                // While searching, the next search page is requested with the current box text and
                // true. Otherwise loadNextPage fetches whatever page the view model now points at.
                if (searchEnabled) {
                    viewModel.searchInvoice(binding.inputSearch.text.toString(), true)
                } else {
                    Log.i(TAG, "loadNextPage Current page ${viewModel.currentPage()}")
                    loadNextPage()
                }
            }

            override fun getTotalPageCount(): Int {
                return viewModel.totalPages
            }

            override fun isLastPage(): Boolean {
                return viewModel.isQueryExhausted
            }

            override fun isLoading(): Boolean {
                // Counts as loading when any of three sources is busy: the local flag, a LOADING
                // status on the list LiveData, or a search job still running. This holds back
                // further page requests while one is in flight.
                return viewModel.isLoading || viewModel.invoiceList.value?.status?.isLoading == true || viewModel?.searchInvoiceJob?.isActive == true
            }

        })
        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(listAdapter, footerAdapter)
        binding.rvInvoice.adapter = concatAdapter
    }

    private fun bindViewEvent() {

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun afterTextChanged(s: Editable) {
                try {
                    // The close icon at the end appears only while the box has text.
                    // onDrawableEndClick relies on it to clear the search. Errors while setting
                    // the icons are ignored.
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search, 0, if (s.isNotEmpty()) {
                            R.drawable.ic_input_close
                        } else 0, 0
                    )
                } catch (e: Exception) {

                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A search starts only when the list LiveData already holds a value that is not
                // loading, and the tag is null. Typing while the first page loads starts no
                // search. handleResetList sets the tag to "clear" so clearing the text there does
                // not start a search.
                if (viewModel.invoiceList.value != null && viewModel.invoiceList.value?.status?.isLoading == false && binding.inputSearch?.tag == null) {
                    // Emptying the box still runs a search with empty text, but it sets
                    // searchEnabled to false, so later paging goes back to plain fetches.
                    searchEnabled = s?.toString()?.isNotEmpty() ?: false
                    viewModel.isLoading = true
                    viewModel.searchInvoice(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })
        // Clearing the text here goes through onTextChanged, which can start a search with empty
        // text when the list is loaded and idle.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }
        binding.fbMakeInvoice.setOnClickListener {
            // The creation screen is started with plain startActivity, not resultLauncher, so
            // returning from it does not reset or update this list.
            startActivity(
                MakeDeliveryNoteActivity.getStartIntent(
                    this,
                    false,
                    false,
                    null,
                    "delivery_note_list",
                    MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE,
                    null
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
     * Fetches whatever page number the view model holds, so the caller must set the page first.
     */
    fun loadNextPage() {
        fetchInvoiceList()
    }

    private fun subscribeObserver() {
        with(viewModel) {
            invoiceList.observe(this@DeliveryNoteListActivity) {
                when (it.status) {
                    Status.LOADING -> {
                        // The shimmer covers only the first page. Later pages rely on the loading
                        // footer instead.
                        if (viewModel.currentPage() == 1) {
                            binding.shimmerFrameLayout.startShimmer()
                            binding.shimmerFrameLayout.visible()
                        }
                    }

                    Status.SUCCESS -> {
                        it.data?.apply {
                            handleListResult(this)
                        }
                        binding.shimmerFrameLayout.stopShimmer()
                        binding.shimmerFrameLayout.gone()
                    }

                    Status.ERROR -> {
                        // An error that still carries data is shown like a success. Without data,
                        // the page is recorded in failedPage and isLoading is cleared, so the next
                        // scroll retries that page.
                        it.data?.apply {
                            handleListResult(this)
                        } ?: run { failedPage = viewModel.currentPage(); viewModel.isLoading = false }
                        showErrorMessage(message = it.message, error = it.error)
                        binding.shimmerFrameLayout.stopShimmer()
                        binding.shimmerFrameLayout.gone()
                    }

                    else -> {}
                }
            }
            // Search results have no LOADING branch, so the shimmer is never shown for them and
            // never hidden by them.
            searchInvoiceList.observe(this@DeliveryNoteListActivity) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.apply {
                            handleListResult(this, true)
                        }
                    }

                    Status.ERROR -> {
                        it.data?.apply {
                            handleListResult(this, true)
                        } ?: run { failedPage = viewModel.currentPage(); viewModel.isLoading = false }
                        showErrorMessage(message = it.message, error = it.error)
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Pages after the first are appended to the list, and the first page replaces it. Example:
     * with totalPages 3, page 1 replaces the rows and adds a loading footer. Page 3 appends its
     * rows and sets isQueryExhausted, which removes footerAdapter below.
     */
    private fun handleListResult(
        list: List<InvoiceWithCustomer>,
        isSearchResult: Boolean = false
    ) {
        Log.i(TAG, "Current page ${viewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${viewModel.totalPages}")
        when {

            viewModel.currentPage() > 1 -> {
                listAdapter.removeLoadingFooter()
                listAdapter.addAll(list.toMutableList())
                if (viewModel.currentPage() != viewModel.totalPages) {
                    Log.i(TAG, "addLoadingFooter")
                    listAdapter.addLoadingFooter()
                } else {
                    Log.i(TAG, "setQueryExhausted")
                    viewModel.isQueryExhausted = true
                }
            }

            else -> {
                // Both branches replace the list the same way, so isSearchResult does not change
                // what happens here.
                if (isSearchResult) {
                    listAdapter.updateList(list.toMutableList())
                } else {
                    listAdapter.updateList(list.toMutableList())
                }
                if (viewModel.currentPage() < viewModel.totalPages) {
                    Log.i(TAG, "addLoadingFooter 1")
                    binding.labelEmptyInvoice.gone()
                    listAdapter.addLoadingFooter()
                } else {
                    Log.i(TAG, "setQueryExhausted 1")
                    viewModel.isQueryExhausted = true
                    // The empty label is shown only when the first page is also the last and has
                    // no rows.
                    if (list.isEmpty()) {
                        binding.labelEmptyInvoice.visible()
                    } else {
                        binding.labelEmptyInvoice.gone()
                    }
                }
            }
        }

        // Keeps footerAdapter inside concatAdapter only while more pages remain, adding it back if
        // a reset made more pages available again.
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

        // Runs after every handled result, including errors that carry data. It lets scrolling ask
        // for more again and clears any retry marker.
        viewModel.isLoading = false
        failedPage = 0
    }

    private fun fetchInvoiceList() {
        // Set before the request so the scroll listener does not start a second fetch, and the
        // empty label stays hidden until a result decides it.
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.invoice_menu, menu)
        menu?.let {
            // The menu is stored so the badge can change later. The badge text starts hidden and
            // the badge icon opens the filter screen with the current filterFields.
            filterMenu = it
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }


    private fun setMenuIcon() {
        filterMenu?.let {
            val item = it.findItem(R.id.action_filter)
            // A null actionView gives a null rootView and the lookups are skipped. A view of
            // another type makes this cast throw.
            val rootView = item.actionView as RelativeLayout?
            rootView?.findViewById<TextView>(R.id.badge_textView)?.gone()
            rootView?.findViewById<ImageView>(R.id.badge_icon_button)?.setOnClickListener {
                FilterDeliveryNoteActivity.showScreen(
                    resultLauncher,
                    this,
                    viewModel.filterFields
                )
            }
        }
    }

    private fun showMenuIcon() {
        filterMenu?.let {
            val item = it.findItem(R.id.action_filter)
            val rootView = item.actionView as RelativeLayout?
            rootView?.findViewById<TextView>(R.id.badge_textView)?.show()
        }
    }


    private fun hideMenuIcon() {
        filterMenu?.let {
            val item = it.findItem(R.id.action_filter)
            val rootView = item.actionView as RelativeLayout?
            rootView?.findViewById<TextView>(R.id.badge_textView)?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // Opens the filter screen through resultLauncher, passing the current
                // filterFields, so the chosen filter comes back to registerLauncher.
                FilterDeliveryNoteActivity.showScreen(resultLauncher, this, viewModel.filterFields)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only RESULT_OK with a data intent is handled. Each extra flag is checked on its own, so one
     * result can reset the list, apply a filter, remove a row and update a status.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // Reloads the list from the first page without changing the filter.
                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                        handleResetList()
                    }
                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                        // Stores the filter query, its argument list and its fields on the view
                        // model, then reloads from page 1. The badge is shown only when the
                        // argument list is non-empty.
                        viewModel.filterQueryString =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                        viewModel.filterArgsList = result.data?.let { intent ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                                    ArrayList::class.java
                                )

                            } else {
                                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<*>
                            }
                        } as ArrayList<Any>?
                        viewModel.filterFields = result.data?.let { intent ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                                    FilterFields::class.java
                                )
                            } else {
                                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                            }
                        }
                        handleResetList()
                        if (viewModel.filterArgsList.isNullOrEmpty()) {
                            hideMenuIcon()
                        } else {
                            showMenuIcon()
                        }
                    }

                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM",
                            false
                        ) == true
                    ) {
                        // -1 stands for a missing id, and then nothing is removed. When the
                        // adapter reports no items after the removal, the empty label is shown.
                        val invoiceId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1L)
                        if (invoiceId != null && invoiceId != -1L) {
                            listAdapter.deleteItem(invoiceId)
                            if (listAdapter.itemCount == 0) {
                                binding.labelEmptyInvoice.show()
                            }
                        }
                    }
                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS",
                            false
                        ) == true
                    ) {
                        val invoiceId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1L)
                        // The status may be null and is passed to the adapter as it is.
                        val invoiceStatus =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS")
                        if (invoiceId != null && invoiceId != -1L) {
                            listAdapter.updateInvoiceStatus(invoiceId, invoiceStatus)
                        }
                    }
                }
            }
    }

    /**
     * The view model's list state is cleared, the search text is emptied under the "clear" tag so
     * no search starts, and the page counter is reset. The adapter is then emptied and the first
     * page fetched again.
     */
    private fun handleResetList() {
        viewModel.resetInvoiceList()
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null
        viewModel.resetPage()
        listAdapter.clearList()
        if (concatAdapter.adapters.contains(footerAdapter)) {
            // Marks the footer finished if it is currently attached. handleListResult decides
            // again after the new first page arrives.
            footerAdapter.updateFooter(true)
        }
        fetchInvoiceList()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation closes this screen directly instead of going through a parent activity.
        finish()
        return true
    }


    @SuppressLint("WrongConstant")
    override fun onStart() {
        super.onStart()
        // Registered each time the activity starts, and removed in onDestroy. The "WrongConstant"
        // lint warning is suppressed for this call.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver, IntentFilter(
                FINISH_INVOICE_LIST_ACTIVITY_EVENT
            )
        )
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        // Only the FINISH_INVOICE_LIST_ACTIVITY_EVENT action is acted on, and it closes the
        // activity. Any other action is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FINISH_INVOICE_LIST_ACTIVITY_EVENT -> {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun createBinding(): ActivityDeliveryNoteListBinding {
        // Inflates the data binding for this screen's layout, which the rest of the class reaches
        // as binding.
        return ActivityDeliveryNoteListBinding.inflate(layoutInflater)
    }
}
