/*
 * Loads pages of delivery notes for the current user as LiveData: raw SQL is built from a
 * role-dependent base query, optional filter and customer-name search clauses, a fixed sort and a
 * 10-row LIMIT/OFFSET. Each query goes to the repository with a matching COUNT query, whose result
 * sets totalPages. fetchInvoiceList fills invoiceList from remote, while searchInvoice fills
 * searchInvoiceList from the cache after a debounce. Both read the shared page counter and the
 * filter fields, so callers set the filters and the page before fetching. updateInvoiceStatus
 * sends a status change and publishes the response separately.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterFields
import com.seldavik.quotationpro.ui.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DeliveryNoteListViewModel @Inject constructor(
    private val repository: DeliveryNoteRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * Base delivery note query; admins also join the assigned salesperson.
     */
    private val invoiceQuery =  if(sessionManager.isAdmin()) "SELECT * FROM invoice INNER JOIN customer ON " +
            "customer.customer_id = invoice.customer_id INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id" +
            " WHERE is_delivery_note = 1" else "SELECT * FROM invoice INNER JOIN customer ON " +
            "customer.customer_id = invoice.customer_id" +
            " WHERE is_delivery_note = 1"

    private val invoiceQueryOld = "SELECT * FROM invoice INNER JOIN customer ON " +
            "customer.customer_id = invoice.customer_id INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id" +
            " WHERE is_proforma_invoice = 0"

    fun fetchInvoiceList() {
        // Ignores a new request while the previous result is still loading, which prevents
        // duplicate page loads.
        if (invoiceList.value?.status?.isLoading == true) return
        viewModelScope.launch {
            val queryPass =
                SimpleSQLiteQuery(
                    getInvoiceQuery() + getOrderQuery() + getPageQuery(),
                    filterArgsList?.toTypedArray()
                )
            // The count query has the same filters but no ORDER BY or LIMIT, so it counts every
            // matching row. The case-insensitive replace turns the row query into a COUNT(*)
            // query.
            val countQueryPass = SimpleSQLiteQuery(
                getInvoiceQuery().replace(
                    "SELECT *",
                    "SELECT COUNT(*)",
                    true
                ),
                filterArgsList?.toTypedArray()
            )


            Log.i(TAG, "query:" + getInvoiceQuery() + getOrderQuery() + getPageQuery())
            Log.i(
                TAG,
                "rowCountQuery:" + getInvoiceQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            )
            Log.i(TAG, "args:" + filterArgsList?.toTypedArray().contentToString())
            Log.i(TAG, "args size:" + filterArgsList?.toTypedArray()?.size)

            // The third argument is true only on page 1. The callback converts the row count to
            // pages, e.g. 25 rows gives 3 pages, and a null count is treated as 1 row.
            repository.getInvoiceListFromRemote(
                queryPass,
                countQueryPass,
                currentPage() == 1,
                {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:$totalPages")
                }).collect {
                _invoiceList.value = it
            }
        }
    }

    private val _invoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>>>()
    val invoiceList: LiveData<Resource<List<InvoiceWithCustomer>>>
        get() = _invoiceList


    private val _searchInvoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>>>()
    val searchInvoiceList: LiveData<Resource<List<InvoiceWithCustomer>>>
        get() = _searchInvoiceList


    private val _updateInvoiceStatusResult =
        MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>
        get() = _updateInvoiceStatusResult

    private var page = 1
    var totalPages = 1
        private set

    var isLoading: Boolean = false

    var isQueryExhausted: Boolean = false

    var searchInvoiceJob: Job? = null

    /**
     * Each call cancels the pending search and waits 600 ms, so only the last keystroke in a burst
     * runs. loadNext keeps the current page for paging through results.
     */
    fun searchInvoice(searchText: String, loadNext: Boolean = false) {
        searchInvoiceJob?.cancel()
        searchInvoiceJob = viewModelScope.launch {
            delay(600)
            if (!loadNext) {
                resetPage()
            }
            // Arguments are rebuilt in placeholder order: filter arguments first, because the
            // filter string comes before the search clause, then one pattern for each LIKE. For
            // example, " abc " becomes "%abc%".
            searchArgs.clear()
            filterArgsList?.let { searchArgs.addAll(it) }
            if (searchText.isNotEmpty()) {
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }
            val searchQuery =
                SimpleSQLiteQuery(
                    if (searchText.isNotEmpty()) getInvoiceQuery() + getCustomerSearchQuery() + getOrderQuery() + getPageQuery()
                    else getInvoiceQuery() + getOrderQuery() + getPageQuery()
                    , searchArgs.toTypedArray()
                )

            val countQueryPass = SimpleSQLiteQuery(
                (if (searchText.isNotEmpty()) {
                    getInvoiceQuery() + getCustomerSearchQuery()
                } else {
                    getInvoiceQuery()
                }).replace("SELECT *", "SELECT COUNT(*)", true),
                searchArgs.toTypedArray()
            )

            Log.i(TAG, "searchQuotation query: ${searchQuery.sql}")
            Log.i(TAG, "searchQuotation args size: ${searchQuery.argCount}")
            Log.i(TAG, "searchQuotation args:${searchArgs.toTypedArray().contentToString()}")

            repository.getInvoiceFromCache(
                searchQuery,
                countQueryPass,
                currentPage() == 1,
                {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "searchQuotation totalPages: $totalPages")
                }).collect {
                _searchInvoiceList.value = it
            }

        }
    }

    /**
     * Shared by every search call. It is cleared at the start of each run, and each new search
     * cancels the previous job first.
     */
    private var searchArgs = ArrayList<Any>()

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Drops a new update while the previous one is still loading, so only one status request
        // runs at a time.
        if (updateInvoiceStatusResult.value?.status?.isLoading == true) return
        viewModelScope.launch {

            val map = HashMap<String, String>()
            map["id"] = invoiceId.toString()
            map["status"] = status

            repository.updateInvoiceStatus(map).collect {
                _updateInvoiceStatusResult.value = it
            }
        }
    }

    private fun getInvoiceQuery(): String {
        // The filter string is appended only when there are filter arguments, so a filter string
        // set without arguments is ignored.
        if (filterArgsList.isNullOrEmpty()) return invoiceQuery
        return invoiceQuery + filterQueryString
    }

    /**
     * Set from outside before fetching. filterQueryString must hold exactly as many placeholders
     * as filterArgsList holds values.
     */
    var filterArgsList: ArrayList<Any>? = null
    var filterFields: FilterFields? = null
    var filterQueryString: String? = null

    private fun getPageQuery(): String {
        // Page 3 gives "LIMIT 10 OFFSET 20".
        return " LIMIT 10 " + "OFFSET ${
            (currentPage() * 10 - 10)
        }"
    }

    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // Rounds up: 25 rows with page size 10 is 2 + 1 = 3 pages, 20 rows is 2 pages, and 0 rows
        // is 0 pages.
        return numberOfObjects / pageSize + if (numberOfObjects % pageSize == 0) 0 else 1
    }

    fun resetInvoiceList() {
        // Idle clears the loading status, so the guard in fetchInvoiceList lets the next fetch
        // run.
        _invoiceList.value = Resource.idle()
    }

    fun currentPage(): Int = page

    fun incrementPageNumber() {
        page += 1
    }

    /**
     * Also clears the exhausted flag and the page total, so paging for a new query starts fresh.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    private fun getCustomerSearchQuery(): String {
        return " AND (customer.customer_name LIKE ? OR customer.company_name LIKE ?)"
    }

    private fun getOrderQuery(): String {
        // invoice.id breaks ties between notes with the same date, which keeps the order stable
        // across pages.
        return " ORDER BY invoice.invoice_date DESC, invoice.id DESC"
    }


    private val TAG = "DeliveryNoteListViewModel"
}
