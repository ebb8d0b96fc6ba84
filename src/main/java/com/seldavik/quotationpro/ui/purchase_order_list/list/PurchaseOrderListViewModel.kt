/*
 * Backs a paged purchase-order list by building raw SQL over the quotation and customer tables and
 * publishing repository results through LiveData. The full-list path and the two search paths
 * share the page counter, totalPages, the exhausted flag and the filter fields. Each path builds a
 * base query, adds the optional filter clause, then ORDER BY and a LIMIT/OFFSET taken from the
 * current page. Page 1 also triggers a remote fetch or a page count. The page only advances
 * through incrementPageNumber, so callers call it before asking for the next page.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterFields
import com.seldavik.quotationpro.ui.session.SessionManager
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseOrderListViewModel @Inject constructor(
    private val purchaseOrderRepository: PurchaseOrderRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    private val TAG = "PurchaseOrderListViewModel"
    /**
     * Full-list results and search results are kept in separate streams, so a search never
     * overwrites the unfiltered list.
     */
    private val _purchaseOrderList =
        MutableLiveData<Resource<List<PurchaseOrderWithCustomer>>>()
    val purchaseOrderList: LiveData<Resource<List<PurchaseOrderWithCustomer>>> =
        _purchaseOrderList
    private val _searchPurchaseOrderList =
        MutableLiveData<Resource<List<PurchaseOrderWithCustomer>>>()
    val searchPurchaseOrderList: LiveData<Resource<List<PurchaseOrderWithCustomer>>> =
        _searchPurchaseOrderList
    /**
     * One-based page number; page 1 gives OFFSET 0.
     */
    private var page = 1
    var totalPages = 1
        private set

    // Admins also see the salesperson the order is assigned to
    private val purchaseOrderQuery =
        if(sessionManager.isAdmin()) "SELECT * FROM quotation " +
            "INNER JOIN customer ON customer.customer_id = quotation.customer_id " +
            "INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id " +
            "WHERE is_purchase_order = 1" else
                "SELECT * FROM quotation " +
                        "INNER JOIN customer ON customer.customer_id = quotation.customer_id " +
                        "WHERE is_purchase_order = 1"

    private val purchaseOrderQueryOld = "SELECT * FROM quotation " +
            "INNER JOIN customer ON customer.customer_id = quotation.customer_id " +
            "INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id " +
            "WHERE is_purchase_order = 1"

    /**
     * Kept so that each new search cancels the one still waiting, which makes the delay act as a
     * debounce.
     */
    var searchPurchaseOrderJob: Job? = null

    internal var isQueryExhausted = false
    var isLoading: Boolean = false

    /**
     * Reused between searches and cleared at the start of each one, so arguments from an earlier
     * search are not bound again.
     */
    private val searchArgs = arrayListOf<Any>()
    /**
     * Appended to the base query only when filterArgsList is non-empty; its ? placeholders must
     * line up, in order, with filterArgsList.
     */
    var filterQueryString: String? = null
    var filterArgsList: ArrayList<Any>? = null
    var filterFields: FilterFields? = null


    fun fetchPurchaseOrderList() {
        // Skips the call while the last published value still reports loading, so the same page is
        // not requested twice.
        if(purchaseOrderList.value?.status?.isLoading == true){
            return
        }
        viewModelScope.launch {
            var query = getPurchaseOrderQuery().plus(getOrderQuery()).plus(getPageQuery())
            // Turns the filtered base query into a row count, case-insensitively, without ORDER BY
            // or LIMIT, so it counts every matching row.
            val rowCountQuery = getPurchaseOrderQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            Log.i(TAG, "query:$query")
            Log.i(TAG, "rowCountQuery:$rowCountQuery")
            Log.i(TAG, "args:${Arrays.toString(filterArgsList?.toTypedArray())}")
            Log.i(TAG, "args size:${filterArgsList?.size}")
            // Only page 1 asks the repository to fetch from remote; a null count from the callback
            // is treated as 1 row.
            val result = purchaseOrderRepository.getPurchaseOrderListFromRemote(
                SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote = page == 1,
                onFetchTotalPage = {
                  totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:$totalPages")
                })
            result.collect {
                _purchaseOrderList.setValue(it)
            }
        }
    }


    fun searchPurchaseOrder(searchText: String, loadNext: Boolean = false) {
        searchPurchaseOrderJob?.cancel()
        searchPurchaseOrderJob = viewModelScope.launch {
            // debounce typing
            delay(600)
            // New search text restarts at page 1; with loadNext the current page is kept, so the
            // next slice is loaded.
            if(!loadNext){
                resetPage()
            }
            searchArgs.clear()
            // Filter arguments go first because the filter clause comes before the LIKE clause in
            // the SQL, and ? values are bound by position.
            if(filterArgsList != null) searchArgs.addAll(filterArgsList!!)
            if(searchText.isNotEmpty()) {
                // Two identical patterns, one for customer_name and one for company_name; the
                // surrounding % makes this a substring match.
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }
            var query = if(searchText.isNotEmpty()) getPurchaseOrderQuery().plus(getCustomerSearchQuery()).plus(getOrderQuery()).plus(getPageQuery())
            else getPurchaseOrderQuery().plus(getOrderQuery()).plus(getPageQuery())
            val rowCountQuery = if(searchText.isNotEmpty()) getPurchaseOrderQuery().plus(getCustomerSearchQuery()).replace("SELECT *", "SELECT COUNT(*)", true)
            else getPurchaseOrderQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            Log.i(TAG, "searchPurchaseOrder query: $query")
            Log.i(TAG, "searchPurchaseOrder args size: ${searchArgs.size}")
            Log.i(TAG, "searchPurchaseOrder args:${Arrays.toString(searchArgs.toTypedArray())}")
            purchaseOrderRepository.getPurchaseOrderFromCache(SimpleSQLiteQuery(query,  searchArgs.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()), shouldCountTotalPage = page == 1,
                onFetchTotalPage = {
                totalPages = numberOfPages(it ?: 1, 10)
                Log.i(TAG, "searchPurchaseOrder totalPages: $totalPages")
            }).collect {
                _searchPurchaseOrderList.setValue(it)
            }
        }
    }

    /**
     * Uses queries and arguments built elsewhere and always restarts at page 1, so the total page
     * count is always recalculated.
     */
    fun searchPurchaseOrder(simpleSQLiteQuery: SimpleSQLiteQuery, rowCountQuery : SimpleSQLiteQuery) {
        searchPurchaseOrderJob?.cancel()
        searchPurchaseOrderJob = viewModelScope.launch {
            delay(600)
            resetPage()
            purchaseOrderRepository.getPurchaseOrderFromCache(
                simpleSQLiteQuery, rowCountQuery, shouldCountTotalPage = page == 1,
                onFetchTotalPage = {
                totalPages = numberOfPages(it ?: 1, 10)
            }).collect {
                _searchPurchaseOrderList.setValue(it)
            }
        }
    }


    private fun getOrderQuery(): String {
        return " ORDER BY quotation.quotation_date DESC, quotation.id DESC"
    }

    private fun getCustomerSearchQuery(): String {
        return " AND (customer.customer_name LIKE ? OR customer.company_name LIKE ?)"
    }

    private fun getPurchaseOrderQuery(): String {
        // A filter string with an empty or null argument list is dropped entirely.
        return if(filterArgsList?.isNotEmpty() == true){
            "${purchaseOrderQuery}${filterQueryString}"
        }else{
            purchaseOrderQuery
        }
    }


    fun resetPurchaseOrderList() {
        _purchaseOrderList.setValue(Resource.idle())
    }

    fun currentPage() = page

    fun incrementPageNumber() {
        page += 1
    }

    fun isQueryExhausted() = isQueryExhausted

    fun setQueryExhausted(b: Boolean) {
        isQueryExhausted = b
    }

   private fun getPageQuery(): String {
        // For example, page 3 gives OFFSET 20, which returns rows 21 to 30.
        return " LIMIT 10 OFFSET ${(page * 10) - 10}"
    }

    /**
     * Must run before a new query so that stale paging state does not carry over.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // Ceiling division: 25 rows with pageSize 10 gives 2 + 1 = 3 pages, 20 rows gives exactly
        // 2, and 0 rows gives 0.
        return (numberOfObjects / pageSize) + if ((numberOfObjects % pageSize) == 0) 0 else 1
    }
}
