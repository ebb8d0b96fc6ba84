/*
 * Builds raw SQL for invoice lists and publishes the repository's results as LiveData. The SQL is
 * a role-dependent base query, an optional filter clause, an optional customer-name search, a
 * fixed ordering and 10-row paging. fetchInvoiceList sends the paged query and a matching COUNT
 * query to the remote-backed repository call and fills invoiceList. searchInvoice waits 600 ms,
 * then reads from the cache and fills searchInvoiceList. Both read the shared page counter and the
 * filter fields and update totalPages, so set filters and call resetPage before starting a new
 * list; status updates report through their own LiveData.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterFields
import com.seldavik.quotationpro.ui.session.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InvoiceListViewModel
@Inject
constructor(
    private val invoiceRepository: InvoiceRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    private val TAG: String = "InvoiceListViewModel"
    var isLoading: Boolean = false
    private val _invoiceList: MutableLiveData<Resource<List<InvoiceWithCustomer>>> = MutableLiveData()
    val invoiceList: LiveData<Resource<List<InvoiceWithCustomer>>>
        get() = _invoiceList

    private val _searchInvoiceList: MutableLiveData<Resource<List<InvoiceWithCustomer>>> = MutableLiveData()
    val searchInvoiceList: LiveData<Resource<List<InvoiceWithCustomer>>>
        get() = _searchInvoiceList

    private val _updateInvoiceStatusResult: MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>>> = MutableLiveData()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>
        get() = _updateInvoiceStatusResult

    private var page = 1
    var totalPages: Int = 1
        private set


    var filterFields: FilterFields? = null
    var filterArgsList: ArrayList<Any>? = null
    var filterQueryString: String? = null

    // The admin variant also joins salesperson. The choice is made once, when the ViewModel is
    // built.
    private val invoiceQuery: String =  if (sessionManager.isAdmin()) "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id WHERE is_invoice = 1" else  "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id WHERE is_invoice = 1"
    private val invoiceQueryOld: String = "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id WHERE is_proforma_invoice = 0"


    fun fetchInvoiceList() {
        // A fetch is skipped only while the last published resource reports loading.
        if (invoiceList.value?.status?.isLoading == true) return
        viewModelScope.launch {
            val finalQuery = getInvoiceQuery() + getOrderQuery() + getPageQuery()
            // The count query keeps the same WHERE clause and placeholders but has no ORDER or
            // LIMIT. It therefore counts every matching row and can reuse the same argument array.
            val rowCountQuery = getInvoiceQuery().replace(
                "SELECT *", "SELECT COUNT(*)", true
            )
            Log.i(TAG, "query:" + finalQuery)
            Log.i(TAG, "rowCountQuery:" + rowCountQuery)
            Log.i(TAG, "args:" + filterArgsList?.toTypedArray().contentToString())
            Log.i(TAG, "args size:" + filterArgsList?.toTypedArray()?.size)
            invoiceRepository.getInvoiceListFromRemote(
                SimpleSQLiteQuery(finalQuery, filterArgsList?.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                (currentPage() == 1),
                {
                    // A null count becomes one page; 25 rows give 3 pages.
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:" + totalPages)
                }
            )
                .collect {
                    _invoiceList.value = it
                }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // A new status update is ignored while the previous one still reports loading.
        if (updateInvoiceStatusResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            val values = HashMap<String, String>()
            values["id"] = invoiceId.toString()
            values["status"] = status
            invoiceRepository.updateInvoiceStatus(values).collect {
                _updateInvoiceStatusResult.value = it
            }
        }
    }


    var searchInvoiceJob: Job? = null

    // if loadNext = false then reset page number to 1
    fun searchInvoice(searchText: String, loadNext: Boolean = false) {
        // Cancelling the previous job during its 600 ms delay means only the last search in a
        // burst of typing runs.
        searchInvoiceJob?.cancel()
        searchInvoiceJob = viewModelScope.launch {
            delay(600)
            if (!loadNext) {
                resetPage()
            }
            // The argument order must match the placeholder order: the filter clause's arguments
            // come first, then the two LIKE patterns for the search clause appended after it.
            searchArgs.clear()
            filterArgsList?.let { searchArgs.addAll(it) }
            if (searchText.isNotEmpty()) {
                // The trimmed text is wrapped in % so it matches anywhere in either name.
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }

            val finalQuery = if (searchText.isNotEmpty()) getInvoiceQuery() + getCustomerSearchQuery() + getOrderQuery() + getPageQuery() else getInvoiceQuery() + getOrderQuery() + getPageQuery()
            val rowCountQuery = if (searchText.isNotEmpty()) (getInvoiceQuery() + getCustomerSearchQuery()).replace(
                "SELECT *", "SELECT COUNT(*)", true
            ) else getInvoiceQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            Log.i(TAG, "searchQuotation query: " + finalQuery)
            Log.i(TAG, "searchQuotation args size: " + searchArgs.toTypedArray().size)
            Log.i(TAG, "searchQuotation args:" + searchArgs.toTypedArray().contentToString())
            // The search reads from the cache, and its page count comes from the same WHERE
            // clause, search condition included.
            invoiceRepository.getInvoiceFromCache(
                SimpleSQLiteQuery(finalQuery, searchArgs.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                (currentPage() == 1)
            ) {
                totalPages = numberOfPages(it ?: 1, 10)
                Log.i(TAG, "searchQuotation totalPages: " + totalPages)
            }.collect {
                _searchInvoiceList.value = it
            }
        }
    }

    // This list is reused across searches, so it is cleared at the start of each run.
    private var searchArgs: ArrayList<Any> = ArrayList()
    private fun getInvoiceQuery(): String {
        // The filter clause is appended only when it has arguments; a filter string with an empty
        // or null argument list is dropped.
        return if (!filterArgsList.isNullOrEmpty()) {
            invoiceQuery + filterQueryString
        } else {
            invoiceQuery
        }
    }

    private fun getPageQuery(): String {
        // Page 1 gives OFFSET 0, and page 3 gives OFFSET 20.
        val offset = 10 * currentPage() - 10
        return " LIMIT 10 OFFSET $offset"
    }

    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // This is ceiling division: 25 rows give 2 + 1 = 3 pages, 20 rows give exactly 2, and 0
        // rows give 0.
        return (numberOfObjects / pageSize) + if (numberOfObjects % pageSize == 0) 0 else 1
    }

    fun resetInvoiceList() {
        // Setting the idle resource clears the shown result, and the loading guard in
        // fetchInvoiceList no longer blocks a fetch.
        _invoiceList.value = Resource.idle()
    }

    fun currentPage() = page
    fun incrementPageNumber() {
        page += 1
    }

    var isQueryExhausted: Boolean = false
    // This restores page, exhaustion flag and totalPages to their first-page state before a new
    // list or search.
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }


    private fun getCustomerSearchQuery(): String {
        // The two placeholders match the two patterns that searchInvoice adds.
        return " AND (customer.customer_name LIKE ? OR customer.company_name LIKE ?)"
    }

    private fun getOrderQuery(): String {
        // Using invoice.id as a tie-breaker gives invoices on the same date a fixed order, so
        // consecutive LIMIT/OFFSET pages neither repeat nor skip rows.
        return " ORDER BY invoice.invoice_date DESC, invoice.id DESC"
    }

}
