/*
 * Backs a paged list of quotations or templates. It builds raw SQL over the quotation table joined
 * to customers, and also to salespersons for admins, binds filter and search arguments, and passes
 * the queries to the repository, whose emissions are written into LiveData. fetchQuotationList
 * feeds quotationList; both searchQuotation overloads read the cache and feed searchQuotationList.
 * Both paths share the paging state, so page must be set before a call to pick which 10-row slice
 * is read. filterQueryString and filterArgsList go together, because the placeholders in the
 * string are bound from the list.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterFields
import com.seldavik.quotationpro.ui.session.SessionManager
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class QuotationListViewModel
@Inject
constructor(
    private val quotationRepository: QuotationRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    private val TAG = "QuotationListViewModel"

    var filterFields: FilterFields? = null
    var filterQueryString: String? = null
    // Bound in order to the ? placeholders in filterQueryString, which getQuotationQuery appends
    // only when this list is non-empty.
    var filterArgsList: ArrayList<Any>? = null
    // Kept so each new search can cancel the one still waiting or collecting.
    var searchQuotationJob: Job? = null
    // Decides whether getQuotationQuery starts from quotationQuery or templateQuery.
    var fromSection = FromSection.QUOTATION

    private val _quotationList = MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val quotationList: LiveData<Resource<List<QuotationWithCustomer>>>
        get() = _quotationList

    private val _searchQuotationList = MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val searchQuotationList: LiveData<Resource<List<QuotationWithCustomer>>>
        get() = _searchQuotationList

    var isQueryExhausted = false
    var isLoading = false

    // One-based; getPageQuery turns it into an OFFSET.
    private var page = 1
    var totalPages = 1
        private set

    private val searchArgs = ArrayList<Any>()

    fun fetchQuotationList() {
        // Skips the call while the last emission is still loading, so a second fetch cannot start
        // alongside a running one.
        if (quotationList.value?.status?.isLoading == true) {
            return
        }

        viewModelScope.launch {
            val query = getQuotationQuery() + getOrderQuery() + getPageQuery()
            // Reuses the filtered base query without ORDER BY or LIMIT, so the count covers every
            // matching row and not just one page.
            val rowCountQuery = getQuotationQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            Log.i(TAG, "query:" + query)
            Log.i(TAG, "rowCountQuery:" + rowCountQuery)
            Log.i(TAG, "args:" + Arrays.toString(filterArgsList?.toTypedArray()))
            Log.i(TAG, "args size:" + filterArgsList?.toTypedArray()?.size)
            quotationRepository.getQuotationListFromRemote(
                query = SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                rowCountQuery = SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote = currentPage() == 1,
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:" + totalPages)

                }
            ).collect {
                _quotationList.value = it
            }
        }
    }

    fun searchQuotation(searchText: String, loadNext: Boolean = false) {
        searchQuotationJob?.cancel()
        searchQuotationJob = viewModelScope.launch {
            // Debounce: a call made within 600 ms cancels this job before it gets here, so only
            // the last of a burst of keystrokes runs its query.
            delay(600)
            if (!loadNext) {
                // A new search text starts again from page 1, while loadNext keeps the page the
                // caller has advanced.
                resetPage()
            }

            searchArgs.clear()
            // Filter arguments come first because filterQueryString sits before the search clause
            // in the SQL.
            filterArgsList?.let { searchArgs.addAll(it) }

            if (searchText.isNotEmpty()) {
                // One pattern for each of the two LIKE placeholders in getCustomerSearchQuery; for
                // example "acme" becomes "%acme%" twice.
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }

            val query = if (searchText.isNotEmpty()) {
                getQuotationQuery() + getCustomerSearchQuery() + getOrderQuery() + getPageQuery()
            } else {
                getQuotationQuery() + getOrderQuery() + getPageQuery()
            }

            val rowCountQuery = if (searchText.isNotEmpty()) {
                (getQuotationQuery() + getCustomerSearchQuery()).replace(
                    "SELECT *",
                    "SELECT COUNT(*)",
                    true
                )
            } else {
                getQuotationQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            }

            Log.i(TAG, "searchQuotation query: $query")
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toTypedArray().size}")
            Log.i(TAG, "searchQuotation args:" + Arrays.toString(searchArgs.toTypedArray()))

            quotationRepository.getQuotationFromCache(
                SimpleSQLiteQuery(query, searchArgs.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "searchQuotation totalPages: $totalPages")
                }
            ).collect {
                _searchQuotationList.value = it
            }
        }
    }

    // Evaluated once when the ViewModel is built, so a later change in the admin state does not
    // change it.
    private val quotationQuery =
        if(sessionManager.isAdmin())
            "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_quotation = 1"
        else
            "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_quotation = 1"

    private val templateQuery =
        if(!sessionManager.isAdmin())
            "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_template = 1"
        else
            "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_template = 1"

    private val quotationQueryOld =
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_purchase_order = 0"

    private fun getQuotationQuery(): String {
        // No filter arguments: plain base query
        val query = if(filterArgsList.isNullOrEmpty()) {
            if (fromSection == FromSection.QUOTATION)
                quotationQuery
            else
                templateQuery
        }else{
            // The filter string is expected to start with its own AND clauses, since it is joined
            // directly after the WHERE condition.
            if (fromSection == FromSection.QUOTATION)
                quotationQuery + filterQueryString
            else
                templateQuery + filterQueryString
        }
        return query
    }

    private fun getCustomerSearchQuery() =
        " AND (customer.customer_name LIKE ? OR customer.company_name LIKE ?)"

    private fun getOrderQuery() = " ORDER BY quotation.quotation_date DESC, quotation.id DESC"

    // Page 1 gives OFFSET 0 and page 3 gives OFFSET 20.
    private fun getPageQuery() =
        " LIMIT 10 OFFSET ${currentPage() * 10 - 10}"

    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // Ceiling division: 20 items give 2 pages, 21 give 3, and 0 give 0.
        return numberOfObjects / pageSize + if (numberOfObjects % pageSize == 0) 0 else 1
    }

    // The caller supplies complete queries. The page is always reset, and the count result is
    // turned into a number of pages of 10.
    fun searchQuotation(simpleSQLiteQuery: SimpleSQLiteQuery, rowCountQuery: SimpleSQLiteQuery? = null) {
        searchQuotationJob?.cancel()
        searchQuotationJob = viewModelScope.launch {
            delay(600)
            resetPage()
            quotationRepository.getQuotationFromCache(
                simpleSQLiteQuery,
                rowCountQuery,
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                }
            ).collect {
                _searchQuotationList.value = it
            }
        }
    }

    fun resetQuotationList() {
        // Clears the list state, which also lets the loading guard in fetchQuotationList pass
        // again.
        _quotationList.value = Resource.idle()
    }

    fun currentPage() = page

    fun incrementPageNumber() {
        page += 1
    }

    fun resetPage() {
        // Also clears the exhaustion flag and the page total, so a fresh query starts with a
        // single page until its count arrives.
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }
}
