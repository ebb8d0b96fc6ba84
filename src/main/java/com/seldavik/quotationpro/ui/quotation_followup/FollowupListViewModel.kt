/*
 * Builds paged raw SQL queries for quotation follow-ups and publishes the repository's results
 * through LiveData. A fetch joins four parts: the base select with any filter clause, the
 * follow-up condition for the selected tab, a fixed ordering, and a LIMIT/OFFSET for the current
 * page. A count query is then derived from the unpaged part. The repository's count callback sets
 * totalPages, and each emitted Resource replaces _quotationList. Paging moves forward with
 * incrementPageNumber, and resetPage returns it to page one.
 */
package com.seldavik.quotationpro.ui.quotation_followup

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

@HiltViewModel
class FollowupListViewModel @Inject constructor(
    private val quotationRepository: QuotationRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    private val TAG = "FollowupListViewModel"
    var fromSection: FromSection = FromSection.QUOTATION

    /**
     * Written only inside this class and module; the UI observes the read-only quotationList view
     * of it.
     */
    internal val _quotationList = MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val quotationList: LiveData<Resource<List<QuotationWithCustomer>>>
        get() = _quotationList

    /**
     * Chosen once, when the view model is built, from the session's admin flag. The admin form
     * inner-joins salesperson, so quotations whose assigned_to_id matches no salesperson row are
     * left out. Both forms exclude purchase orders and templates.
     */
    private val quotationQuery = if (sessionManager.isAdmin()) {
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_purchase_order = 0 AND is_template = 0"
    } else {
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_purchase_order = 0 AND is_template = 0"
    }
    private val quotationQueryOld =
        "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_purchase_order = 0"
    /**
     * Appended as-is after the base WHERE clause; its placeholders are bound, in order, from
     * filterArgsList.
     */
    var filterQueryString: String? = null
    var followupFilterFields: FollowupFilterFields? = null
    var filterArgsList: ArrayList<Any>? = null

    enum class QuotationType { UPCOMING, UN_ASSIGNED, EXPIRED }
    /**
     * Decides which follow-up date condition getFollowUpQuery adds.
     */
    var selectedTab: QuotationType = QuotationType.UPCOMING

    private fun getQuotationQuery(): String {
        var queryString = quotationQuery

        // The filter clause is added only when bind arguments exist, so a filter string set
        // without arguments is dropped.
        if (!filterArgsList.isNullOrEmpty()) {
            queryString += filterQueryString
        }
        return queryString
    }

    private fun getFollowUpQuery(): String {

        var followUpQuery = ""
        // The cut-off is the current epoch milliseconds, read each time this runs. A follow-up
        // exactly at that instant counts as upcoming, not expired.
        when (selectedTab) {
            QuotationType.UPCOMING -> {
                followUpQuery =
                    " AND quotation.followup_date is not null AND quotation.followup_date >= ${Date().time}"
            }
            QuotationType.UN_ASSIGNED -> {
                followUpQuery = " AND quotation.followup_date is null"

            }
            QuotationType.EXPIRED -> {
                followUpQuery =
                   " AND quotation.followup_date is not null AND quotation.followup_date < ${Date().time}"

            }

        }
        return followUpQuery
    }


    /**
     * quotation.id breaks ties between equal dates, so rows keep a fixed order from page to page.
     */
    private fun getOrderQuery(): String {
        return " ORDER BY quotation.quotation_date DESC, quotation.id DESC"
    }

    private fun getPageQuery(): String {
        // Pages are 1-based with 10 rows each: page 1 gives offset 0, page 3 gives offset 20.
        val offset = currentPage() * 10 - 10
        return " LIMIT 10 OFFSET $offset"
    }

    fun fetchQuotationList(shouldFetchFromRemote: Boolean) {
        // Skips the call while the last emitted result is still loading, so requests do not
        // overlap.
        if (quotationList.value?.status?.isLoading == true) return

        viewModelScope.launch {
            val query = getQuotationQuery() + getFollowUpQuery() + getOrderQuery() + getPageQuery()
            Log.i(TAG, "query: $query")

            // Leaves out ORDER BY and LIMIT, so it counts every matching row. It reuses the same
            // bind arguments, so the filter and tab conditions match the page query.
            val totalCountQuery =
                (getQuotationQuery() + getFollowUpQuery()).replace("SELECT *", "SELECT COUNT(*)", true)

            quotationRepository.getQuotationListFromRemote(
                SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                SimpleSQLiteQuery(totalCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote,
                {
                    // A null count is treated as 1, giving one page; a count of 0 gives 0 pages.
                    totalPages = numberOfPages(it ?: 1, 10)
                }
            ).collect {
                _quotationList.value = it
            }
        }
    }

    fun fetchQuotationListCache() {
        viewModelScope.launch {
            val query = getQuotationQuery() + getFollowUpQuery() + getOrderQuery() + getPageQuery()


            val totalCountQuery =
                (getQuotationQuery() + getFollowUpQuery()).replace("SELECT *", "SELECT COUNT(*)", true)

            quotationRepository.getQuotationFromCache(
                SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                SimpleSQLiteQuery(totalCountQuery, filterArgsList?.toTypedArray()),
                currentPage() == 1,
                {
                    totalPages = numberOfPages(it ?: 1, 10)
                }
            ).collect {
                _quotationList.value = it
            }
        }
    }

    /**
     * Worked example: 25 objects with page size 10 give 2 + 1 = 3 pages; 20 objects give exactly
     * 2.
     */
    internal fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {

        // number of pages needed, counting a partly filled last page
        val number = numberOfObjects / pageSize + if (numberOfObjects % pageSize == 0) 0 else 1
        return number
    }


    //pagination
    private var page: Int = 1

    var isQueryExhausted: Boolean = false
    var isLoading: Boolean = false
    var totalPages: Int = 1
        /**
         * Changed only by the fetch count callbacks and by resetPage.
         */
        private set

    fun resetQuotationList() {

        // Clears the published list to the idle state without touching the page counters.
        _quotationList.value = Resource.idle()
    }

    fun currentPage(): Int {
        return this.page
    }

    fun incrementPageNumber() {

        // since going to
        // NEXT page so add 1
        this.page++

    }

    /**
     * Restores the first page and clears the exhausted flag and page total; isLoading is left
     * unchanged.
     */
    fun resetPage() {
        this.page = 1
        isQueryExhausted = false
        totalPages = 1
    }

}
