/*
 * Builds SQLite queries for budget quotations (is_budget = 1) and passes them to
 * QuotationRepository, then republishes each emitted Resource through quotationList. A query joins
 * customer, plus salesperson for admins, and adds the stored filter clause, a follow-up date
 * condition for the selected tab, newest-first ordering and a LIMIT/OFFSET page. A matching COUNT
 * query is built from the same filter and tab parts, and its result sets totalPages through a
 * callback. Paging state (page, totalPages, exhausted and loading flags) lives here and is
 * advanced or reset by callers. Callers set filterQueryString and filterArgsList together, since
 * the arguments bind to the clause's placeholders in both queries.
 */
package com.seldavik.quotationpro.ui.budget_followup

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
import com.seldavik.quotationpro.ui.session.SessionManager

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

private const val DEFAULT_PAGE_SIZE = 10

@HiltViewModel
class FollowupListViewModel @Inject constructor(private val quotationRepository: QuotationRepository, private val sessionManager: SessionManager) : ViewModel() {

    private val TAG = "FollowupListViewModel"
    var fromSection = FromSection.QUOTATION
    /**
     * Written only from the collectors below and from resetQuotationList; the UI observes
     * quotationList.
     */
    internal val _quotationList = MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val quotationList: LiveData<Resource<List<QuotationWithCustomer>>> get() = _quotationList
    var totalPages = 1
        private set
     var followupFilterFields: FollowupFilterFields? = null
     var filterQueryString: String? = null
     var filterArgsList: ArrayList<Any>? = null
    var selectedTab: QuotationType = QuotationType.UPCOMING
    private var page = 1
    /**
     * Chosen once, when the view model is built, from the session's admin flag.
     */
    private val quotationQuery =
            if (sessionManager.isAdmin())
                "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_budget = 1"
            else
                "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_budget = 1"
    private val quotationQueryOld = "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_purchase_order = 0"
    private var isQueryExhausted = false

    private var isLoading = false

    /**
     * Returns early while the current value reports loading, so a second call cannot start an
     * overlapping collection.
     */
    fun fetchQuotationList(shouldFetchFromRemote: Boolean) {
        if (quotationList.value?.status?.isLoading == true)
            return

        viewModelScope.launch {
            val query = getQuotationQuery() + getFollowUpQuery() + getOrderQuery() + getPageQuery()
            Log.i(TAG, "query: $query")

            // Case-insensitive replace turns the filtered, tab-limited select into a count,
            // leaving out ORDER BY and LIMIT so every matching row is counted.
            val queryForTotalItems = (getQuotationQuery() + getFollowUpQuery()).replace("SELECT *", "SELECT COUNT(*)", true)

            val quotationFromApi = quotationRepository.getQuotationListFromRemote(SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()), SimpleSQLiteQuery(queryForTotalItems, filterArgsList?.toTypedArray()), shouldFetchFromRemote,
                    onFetchTotalPage = {
                        totalPages = numberOfPages(it ?: 1, DEFAULT_PAGE_SIZE)
                    })

            quotationFromApi.collect {
                _quotationList.value = it
            }

        }
    }

    fun fetchQuotationListCache() {
        viewModelScope.launch {

            val query = getQuotationQuery() + getFollowUpQuery() + getOrderQuery() + getPageQuery()
            val queryForTotalItems = (getQuotationQuery() + getFollowUpQuery()).replace("SELECT *", "SELECT COUNT(*)", true)
            // The third argument is true only on the first page.
            val quotationFromCache = quotationRepository.getQuotationFromCache(SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()), SimpleSQLiteQuery(queryForTotalItems, filterArgsList?.toTypedArray()), currentPage() == 1,
                    onFetchTotalPage = {
                        totalPages = numberOfPages(it ?: 1, DEFAULT_PAGE_SIZE)
                    }
            )
            quotationFromCache.collect {
                _quotationList.value = it
            }
        }
    }

    /**
     * Rounds up: 25 items at page size 10 give 2 + 1 = 3 pages, 20 items give exactly 2, and 0
     * items give 0.
     */
    internal fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int = (numberOfObjects / pageSize) + (if (numberOfObjects % pageSize == 0) 0 else 1)

    private fun getQuotationQuery(): String {
        // The filter clause is added only when bind arguments exist, so a clause without arguments
        // is ignored.
        return if (!filterArgsList.isNullOrEmpty()) quotationQuery + filterQueryString else quotationQuery
    }

    private fun getFollowUpQuery(): String {
        return when (selectedTab) {
            // The cutoff is the current time in milliseconds at build time, so a row moves from
            // UPCOMING to EXPIRED once its follow-up date passes.
            QuotationType.UPCOMING -> " AND quotation.followup_date is not null AND quotation.followup_date >= ${Date().time}"
            QuotationType.UN_ASSIGNED -> " AND quotation.followup_date is null"
            QuotationType.EXPIRED -> " AND quotation.followup_date is not null AND quotation.followup_date < ${Date().time}"
        }
    }

    private fun getPageQuery(): String {
        // Pages are 1-based: page 1 gives OFFSET 0, page 3 gives OFFSET 20.
        return " LIMIT ${DEFAULT_PAGE_SIZE} OFFSET ${(currentPage() * DEFAULT_PAGE_SIZE) - DEFAULT_PAGE_SIZE}"

    }

    private fun getOrderQuery(): String {
        // quotation.id breaks ties between equal dates, so page boundaries stay stable between
        // fetches.
        return " ORDER BY quotation.quotation_date DESC, quotation.id DESC"

    }

    fun resetQuotationList() {
        // Clears the list to idle, which also releases the loading guard in fetchQuotationList.
        _quotationList.value = Resource.idle()
    }

    fun currentPage(): Int = page

    fun incrementPageNumber() {
        page++
    }

    fun isQueryExhausted(): Boolean = isQueryExhausted

    fun setQueryExhausted(b: Boolean) {
        isQueryExhausted = b;
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun isLoading(): Boolean = isLoading

    /**
     * Page drives the OFFSET, so this must run before fetching again after a tab or filter change
     * to start from the first page.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    enum class QuotationType {
        UPCOMING, UN_ASSIGNED, EXPIRED
    }
}
