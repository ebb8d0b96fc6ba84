package com.seldavik.quotationpro.ui.budget_list.list

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.budget.BudgetRepository
import com.seldavik.quotationpro.ui.budget_list.filter.FilterFields
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps two paged lists of budget quotations, a main list filled through the repository's remote
 * call and a search list read from the cache. Both are built by joining a base query, an optional
 * filter clause, an optional customer search clause, a fixed ordering and a LIMIT/OFFSET taken
 * from the current page.
 */
@HiltViewModel
class BudgetListViewModel @Inject constructor(
    private val budgetRepository: BudgetRepository,
    private val sessionManager: SessionManager
) : ViewModel() {
    private val TAG = "BudgetListViewModel"

    /**
     * Chooses which base query getQuotationQuery returns when no filter arguments are set.
     */
    var fromSection: FromSection = FromSection.QUOTATION

    private val _quotationList = MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val quotationList: LiveData<Resource<List<QuotationWithCustomer>>> = _quotationList

    private val _searchQuotationList = MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val searchQuotationList: LiveData<Resource<List<QuotationWithCustomer>>> = _searchQuotationList

    /**
     * One-based page number read by getPageQuery and by the first-page flag passed to the
     * repository; resetPage sets it back to 1.
     */
    private var page = 1
    internal var isLoading = false
    var isQueryExhausted = false
    /**
     * Holds the running search so that a newer search call can cancel it before its delay ends.
     */
    var searchQuotationJob: Job? = null
    /**
     * Set from the repository's row count callback through numberOfPages.
     */
    var totalPages = 1
        private set
    /**
     * Reused for every search; it is cleared and refilled each time, so its argument order must
     * match the placeholder order in the built query.
     */
    private val searchArgs: ArrayList<Any> = ArrayList()
    /**
     * Filter clause appended after the base query; its placeholders are bound from filterArgsList.
     */
    var filterQueryString: String? = null
    var filterArgsList: ArrayList<Any>? = null
    var filterFields: FilterFields? = null

    /**
     * Admin users also get the salesperson join, so rows only appear when assigned_to_id matches a
     * salesperson.
     */
    private val quotationQuery = if (sessionManager.isAdmin()) {
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_budget = 1"
    } else {
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_budget = 1"
    }

    private val templateQuery =
        if (!sessionManager.isAdmin()) "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_budget = 1"
        else "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_budget = 1"
    private val quotationQueryOld =
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_purchase_order = 0"


    /**
     * Skips the call when the current list value reports a loading status, so two fetches do not
     * collect into the same LiveData at once.
     */
    fun fetchQuotationList() {
        if (quotationList.value?.status?.isLoading == true) {
            return
        }

        viewModelScope.launch {
            val query = (getQuotationQuery() + getOrderQuery()) + getPageQuery()
            // The count query reuses the base and filter text without ordering or paging, so it
            // counts every matching row; replace ignores case when matching "SELECT *".
            val rowCountQuery: String =
                (getQuotationQuery()).replace("SELECT *", "SELECT COUNT(*)", true)

            Log.i(TAG, "query:$query")
            Log.i(TAG, "rowCountQuery:$rowCountQuery")
            Log.i(TAG, "args:${filterArgsList?.toTypedArray().contentToString()}")
            Log.i(TAG, "args size:${filterArgsList?.toTypedArray()?.size}")

            // The same filter arguments fit both queries because LIMIT and OFFSET are written as
            // literals, not placeholders.
            budgetRepository.getQuotationListFromRemote(
                SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                currentPage() == 1,
                { count ->
                    totalPages = numberOfPages(count ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:$totalPages")
                },
            ).collect {
                _quotationList.value = it
            }
        }
    }

    fun searchQuotation(searchText: String, loadNext: Boolean = false) {
        searchQuotationJob?.cancel()
        searchQuotationJob = viewModelScope.launch {
            // Debounce typing before running the search
            delay(600)
            // A new search text starts at page 1, while loadNext keeps the page that the caller
            // has already advanced.
            if (!loadNext) {
                resetPage()
            }

            searchArgs.clear()
            if(filterArgsList!=null)
                // Filter arguments go first because the filter clause comes before the customer
                // search clause in the query.
                searchArgs.addAll(filterArgsList!!)

            if(searchText.isNotEmpty()) {
                // Two copies are needed, one for each LIKE placeholder (customer name and company
                // name).
                searchArgs.add("%" + searchText.trim() + "%")
                searchArgs.add("%" + searchText.trim() + "%")
            }

            val query = if(searchText.isNotEmpty()) {
                (getQuotationQuery() + getCustomerSearchQuery() + getOrderQuery()) + getPageQuery()
            } else {
                (getQuotationQuery() + getOrderQuery()) + getPageQuery()
            }
            val rowCountQuery = if(searchText.isNotEmpty()) {
                (getQuotationQuery() + getCustomerSearchQuery()).replace("SELECT *", "SELECT COUNT(*)", true)
            } else {
                (getQuotationQuery()).replace("SELECT *", "SELECT COUNT(*)", true)
            }

            Log.i(TAG, "searchQuotation query: $query")
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toTypedArray().size}")
            Log.i(TAG, "searchQuotation args:${searchArgs.toTypedArray().contentToString()}")

            budgetRepository.getQuotationFromCache(
                SimpleSQLiteQuery(query, searchArgs.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                currentPage() == 1
            ) { count ->
                totalPages = numberOfPages(count ?: 1, 10)
                Log.i(TAG, "searchQuotation totalPages: $totalPages")
            }.collect {
                _searchQuotationList.value = it
            }
        }
    }

    internal fun getQuotationQuery(): String {
        // An empty filter list counts the same as null, so the bare base query is used and
        // filterQueryString is ignored.
        return if(filterArgsList == null || filterArgsList?.isEmpty() == true) {
            if(fromSection == FromSection.QUOTATION) quotationQuery
            else this.templateQuery
        } else {
            if(fromSection == FromSection.TEMPLATE)
                quotationQuery + filterQueryString
            else
                templateQuery + filterQueryString
        }
    }

    private fun getCustomerSearchQuery(): String {
        return " AND (customer.customer_name LIKE ? OR customer.company_name LIKE ?)"
    }

    private fun getOrderQuery(): String {
        return " ORDER BY quotation.quotation_date DESC, quotation.id DESC"
    }

    internal fun getPageQuery(): String {
        // Converts the one-based page to a row offset, for example page 3 gives OFFSET 20.
        return " LIMIT 10 OFFSET ${currentPage() * 10 - 10}"
    }

    /**
     * Rounds up, for example 25 rows with a page size of 10 give 2 + 1 = 3 pages, and 20 rows give
     * exactly 2.
     */
    internal fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        return (numberOfObjects / pageSize) + if (numberOfObjects % pageSize == 0) 0 else 1
    }

    /**
     * Runs a query that the caller has already built, after the same 600 ms delay; the page is
     * always reset, so the repository always gets the first-page flag.
     */
    fun searchQuotation(simpleSQLiteQuery: SimpleSQLiteQuery, rowCountQuery: SimpleSQLiteQuery? = null) {
        searchQuotationJob?.cancel()
        searchQuotationJob = viewModelScope.launch {
            // Debounce typing before running the search
            delay(600)
            resetPage()
            budgetRepository.getQuotationFromCache(
                simpleSQLiteQuery,
                rowCountQuery, currentPage() == 1
            ) { totalPages = numberOfPages(it ?: 1, 10) }.collect {
                _searchQuotationList.value = it
            }
        }
    }

    fun resetQuotationList() {
        // Puts the main list back to the idle state, which also clears a loading status that would
        // otherwise block fetchQuotationList.
        _quotationList.value = Resource.idle()
    }

    fun currentPage() = page

    fun incrementPageNumber() {
        page++
    }

    fun setLoading(value: Boolean) {
        isLoading = value
    }

    fun isLoading() = isLoading

    /**
     * Restores paging state for a fresh query: page 1, not exhausted, one page.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }
}
