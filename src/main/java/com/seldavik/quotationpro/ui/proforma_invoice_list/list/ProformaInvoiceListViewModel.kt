/*
 * Builds raw SQL for a paged list of proforma invoices joined with their customers, runs it
 * through the repository and publishes each emitted result as LiveData. Each query is put together
 * from several pieces: a base SELECT chosen once at construction from the admin flag, an optional
 * filter clause with positional args, an optional customer LIKE clause, a fixed ordering, and a
 * LIMIT/OFFSET taken from the page counter. fetchInvoiceList and searchInvoice both derive a
 * COUNT(*) variant with the same WHERE clause and args to recompute totalPages. Callers advance
 * with incrementPageNumber and call resetPage before starting a fresh listing.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterFields
import com.seldavik.quotationpro.ui.session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ProformaInvoiceListViewModel @Inject constructor(
    private val proformaInvoiceRepository: ProformaInvoiceRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    /**
     * Positional args for the ? placeholders in filterQueryString; the filter clause is appended
     * only while this list is non-empty, so both must be set together.
     */
    var filterArgsList: ArrayList<Any>? = null
    /**
     * Recomputed from the row count callbacks and reset to 1 by resetPage.
     */
    var totalPages: Int = 1
        private set
    var isLoading = false
    private val TAG: String = "ProformaInvoiceListViewModel"

    private val _proformaInvoiceList = MutableLiveData<Resource<List<ProformaInvoiceWithCustomer>>>()
    val proformaInvoiceList: LiveData<Resource<List<ProformaInvoiceWithCustomer>>>
        get() = _proformaInvoiceList

    private val _searchProformaInvoiceList = MutableLiveData<Resource<List<ProformaInvoiceWithCustomer>>>()
    val searchProformaInvoiceList: LiveData<Resource<List<ProformaInvoiceWithCustomer>>>
        get() = _searchProformaInvoiceList

    private val _updateProformaInvoiceStatusResult = MutableLiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>()
    val updateProformaInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>
        get() = _updateProformaInvoiceStatusResult

    /**
     * Kept so each searchInvoice call cancels the previous one, turning its 600 ms delay into a
     * debounce.
     */
    var searchProformaInvoiceJob: Job? = null

    private var page = 1
    var isQueryExhausted = false
    private val proformaInvoiceQuery: String
    var filterFields: FilterFields? = null
    var filterQueryString: String? = null
    /**
     * Buffer rebuilt on each search with filter args first, then the search patterns, matching
     * placeholder order since the filter clause precedes the customer clause.
     */
    private val searchArgs: ArrayList<Any> = ArrayList<Any>()

    /**
     * Admin variant also joins salesperson on assigned_to_id; the non-admin query omits that join.
     */
    private val proformaInvoiceQueryOld = "SELECT * FROM invoice INNER JOIN customer ON customer." +
            "customer_id = invoice.customer_id INNER JOIN salesperson ON salesperson.sp_id = invoice" +
            ".assigned_to_id WHERE is_proforma_invoice = 1"

    /**
     * Runs once, so the admin check is fixed for this ViewModel's lifetime.
     */
    init {
        proformaInvoiceQuery = if(sessionManager.isAdmin()){
            proformaInvoiceQueryOld
        }else {
            "SELECT * FROM invoice INNER JOIN " +
                    "customer ON customer."+"customer_id = invoice.customer_id WHERE is_proforma_invoice = 1"
        }
    }

    fun fetchInvoiceList() {
        // Skips launching another fetch while the current list result is still loading.
        if (proformaInvoiceList.value?.status?.isLoading == true){
            return;
        }
        viewModelScope.launch {
            // Order matters: WHERE clauses, then ORDER BY, then LIMIT/OFFSET.
            val q = getInvoiceQuery() + getOrderQuery() + getPageQuery()
            // Count query keeps the same WHERE and args but drops ordering and paging; replace
            // ignores case.
            val rowCountQuery = getInvoiceQuery().replace("SELECT *","SELECT COUNT(*)",true)
            Log.i(TAG,"query:${q}")
            Log.i(TAG,"rowCountQuery:${rowCountQuery}")
            Log.i(TAG,"args:${filterArgsList?.toTypedArray().contentToString()}")
            Log.i(TAG,"args size:${filterArgsList?.toTypedArray()?.size}")

            // Passes true for shouldFetchFromRemote only on page 1; a null total counts as 1 row,
            // giving 1 page.
            proformaInvoiceRepository.getProformaInvoiceListFromRemote(
                query = SimpleSQLiteQuery(q, filterArgsList?.toTypedArray()),
                rowCountQuery =  SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote = currentPage() == 1,
                onFetchTotalPage = {totals ->
                     this@ProformaInvoiceListViewModel.totalPages = numberOfPages(totals ?: 1, 10)
                    Log.i(TAG,"onFetchTotalPage:${this@ProformaInvoiceListViewModel.totalPages}")
                }
            ).collect { result ->
                 _proformaInvoiceList.value = result
            }
        }
    }

    fun searchInvoice(searchText: String,loadNext: Boolean = false) {
        searchProformaInvoiceJob?.cancel()
        searchProformaInvoiceJob = viewModelScope.launch {
            delay(600)
            // A new search restarts at page 1, while loadNext keeps the page advanced by
            // incrementPageNumber.
            if(!loadNext) resetPage()
            searchArgs.clear()
            filterArgsList?.let {
                searchArgs.addAll(it)
            }
            // The emptiness check runs before trimming, so whitespace-only text still adds the
            // clause with pattern %%.
            if(searchText.isNotEmpty()) {
                // The same pattern is bound twice, once for customer_name and once for
                // company_name.
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }
            val invoiceSearchQuery = if(searchText.isNotEmpty()) {
                getInvoiceQuery() + getCustomerSearchQuery() + getOrderQuery() + getPageQuery()
            } else {
                getInvoiceQuery() + getOrderQuery() + getPageQuery()
            }
            // Uses the same searchArgs as the page query because it has the same placeholders.
            val rowCountQuery = if(searchText.isNotEmpty())
                (getInvoiceQuery() + getCustomerSearchQuery()).replace("SELECT *", "SELECT COUNT(*)", true)
            else
                getInvoiceQuery().replace("SELECT *", "SELECT COUNT(*)", true)

            Log.i(TAG, "searchQuotation query: $invoiceSearchQuery")
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toTypedArray().size}")
            Log.i(TAG, "searchQuotation args:${searchArgs.toTypedArray().contentToString()}")

            proformaInvoiceRepository.getProformaInvoiceFromCache(
                query = SimpleSQLiteQuery(invoiceSearchQuery, searchArgs.toTypedArray()),
                rowCountQuery = SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = { totals ->
                    totalPages = numberOfPages(totals ?: 1, 10)
                    Log.i(TAG, "searchQuotation totalPages: $totalPages")
                }
            ).collect { result ->
                _searchProformaInvoiceList.value = result
            }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Ignores a new status update while the previous one is loading.
        if(updateProformaInvoiceStatusResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["id"] = invoiceId.toString()
            map["status"] = status

            proformaInvoiceRepository.updateProformaInvoiceStatus(map).collect { result ->
                 _updateProformaInvoiceStatusResult.value = result
            }
        }
    }

    private fun getInvoiceQuery(): String {
        // A filter string is dropped whenever no args accompany it.
        if (filterArgsList.isNullOrEmpty()) {
            return proformaInvoiceQuery
        } else {
            return proformaInvoiceQuery + filterQueryString
        }
    }

    private fun getPageQuery(): String {
        // Page 3 gives OFFSET 20; the page size of 10 must match the 10 passed to numberOfPages.
        return " LIMIT 10 OFFSET ${((currentPage() * 10) - 10)}"
    }

    /**
     * 25 rows give 2 + 1 = 3 pages, 20 rows give 2, and 0 rows give 0.
     */
    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // ceiling division
        return (numberOfObjects / pageSize) + if (numberOfObjects % pageSize == 0) 0 else 1;
    }

    fun resetProformaInvoiceList() {
        _proformaInvoiceList.value = Resource.idle()
    }

    fun currentPage(): Int {
        return page
    }

    fun incrementPageNumber() {
        page += 1
    }

    /**
     * Starts with AND because the base query already has a WHERE; both placeholders take the
     * search patterns.
     */
    private fun getCustomerSearchQuery(): String = " AND (customer."+
            "customer_name" + " LIKE ? OR "+"customer." + "company_name" + " LIKE ?"+")"

    /**
     * Ties on invoice_date fall back to id descending, so LIMIT/OFFSET pages don't overlap.
     */
    private fun getOrderQuery(): String = " ORDER BY invoice."+
            "invoice_date"+" DESC, invoice."+"id"+" DESC"

    /**
     * Clears paging state before a fresh listing or search.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }
}
