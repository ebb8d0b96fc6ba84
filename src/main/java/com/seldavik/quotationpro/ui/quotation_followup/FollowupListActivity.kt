/*
 * Shows follow-up quotations in three tabs and loads them page by page, driven by
 * FollowupListViewModel's page counter, loading flags and quotationList stream. Picking a tab
 * resets the page and fetches. Reaching the bottom advances the page and fetches again, while
 * nothing is loading and pages remain. Each non-loading result replaces the list on page 1 or is
 * appended on later pages, then updates the exhausted flag, the footer and the empty label. Every
 * return from the filter or detail screen reloads the selected tab from its first page, after
 * storing the filter the filter screen sent back, if it sent one.
 */
package com.seldavik.quotationpro.ui.quotation_followup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityFollowupListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.quotation_followup.FollowupListViewModel.QuotationType
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Quotations to follow up, from Home: upcoming, unassigned and expired tabs, ten a page.
 */
@AndroidEntryPoint(BaseActivity::class)
class FollowupListActivity : Hilt_FollowupListActivity<ActivityFollowupListBinding>() {

    private val followupListViewModel: FollowupListViewModel by viewModels()
    private lateinit var listAdapter: ListAdapter
    private val footerAdapter = FooterAdapter()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-typed extra falls back to QUOTATION; this section is also passed on
        // to the detail screen.
        @Suppress("DEPRECATION")
        followupListViewModel.fromSection = intent.getSerializableExtra(EXTRA_SECTION) as? FromSection ?: FromSection.QUOTATION
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // both the filter screen and the detail screen report back here.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Back from the filter screen: its query, arguments and fields replace the current filter (none when cleared).
            result.data?.takeIf { it.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) }?.let { data ->
                followupListViewModel.filterQueryString = data.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                followupListViewModel.filterArgsList = data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<Any>
                @Suppress("DEPRECATION")
                followupListViewModel.followupFilterFields = data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FollowupFilterFields
            }
            // Runs on every return, even a cancelled one, so the list is reloaded from page 1 each
            // time.
            selectTab(followupListViewModel.selectedTab)
        }
        listAdapter = ListAdapter(mutableListOf(), object : ListAdapter.QuotationListener {
            override fun onQuotationClick(quotationSync: QuotationWithCustomer) {
                // A row without a quotation opens nothing.
                val quotation = quotationSync.quotation ?: return
                resultLauncher.launch(QuotationDetailActivity.getStartIntent(this@FollowupListActivity, quotation.id,
                    quotation.pdfFileName, quotationStatus = quotation.status, fromSection = followupListViewModel.fromSection))
            }
        })
        binding.rvQuotation.layoutManager = LinearLayoutManager(this)
        // The footer adapter comes after the list adapter, so its row is drawn below the last
        // quotation.
        binding.rvQuotation.adapter = ConcatAdapter(listAdapter, footerAdapter)
        binding.rvQuotation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom. The isLoading
                // check stops repeated scroll callbacks from asking for another page until the
                // observer clears the flag.
                if (!recyclerView.canScrollVertically(1) && !followupListViewModel.isLoading && !followupListViewModel.isQueryExhausted) {
                    followupListViewModel.incrementPageNumber()
                    fetch()
                }
            }
        })
        binding.tabUpcoming.setOnClickListener { selectTab(QuotationType.UPCOMING) }
        binding.tabUnassigned.setOnClickListener { selectTab(QuotationType.UN_ASSIGNED) }
        binding.tabExpired.setOnClickListener { selectTab(QuotationType.EXPIRED) }
        followupListViewModel.quotationList.observe(this) { result ->
            if (result.status == Status.LOADING) return@observe
            val list = result.data.orEmpty().toMutableList()
            // Example: with totalPages 3, page 1 replaces the list and pages 2 and 3 append. After
            // page 3 the query counts as exhausted, so scrolling stops fetching.
            if (followupListViewModel.currentPage() > 1) listAdapter.addAll(list) else listAdapter.updateList(list)
            followupListViewModel.isQueryExhausted = followupListViewModel.currentPage() >= followupListViewModel.totalPages
            footerAdapter.updateFooter(followupListViewModel.isQueryExhausted)
            binding.shimmerFrameLayout.visibility = View.GONE
            // The empty label shows only when the first page comes back empty; an empty later page
            // leaves it hidden.
            binding.labelEmptyQuotation.visibility = if (followupListViewModel.currentPage() == 1 && list.isEmpty()) View.VISIBLE else View.GONE
            // Cleared last, so the scroll listener can ask for the next page only after this page
            // is shown.
            followupListViewModel.isLoading = false
        }
        selectTab(QuotationType.UPCOMING)
    }

    private fun selectTab(tab: QuotationType) {
        followupListViewModel.selectedTab = tab
        // Only the selected tab's indicator is visible; the others are invisible and keep their
        // space.
        binding.indicatorUpcoming.visibility = if (tab == QuotationType.UPCOMING) View.VISIBLE else View.INVISIBLE
        binding.indicatorUpassigned.visibility = if (tab == QuotationType.UN_ASSIGNED) View.VISIBLE else View.INVISIBLE
        binding.indicatorExpired.visibility = if (tab == QuotationType.EXPIRED) View.VISIBLE else View.INVISIBLE
        // Resetting before the fetch makes the observer treat the response as page 1, so it
        // replaces the list instead of appending.
        followupListViewModel.resetPage()
        fetch()
    }

    private fun fetch() {
        // Set before the request, so the scroll listener cannot start a second one.
        followupListViewModel.isLoading = true
        followupListViewModel.fetchQuotationList(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quotation_menu, menu)
        // The filter item's action view has its own button, which needs this listener in addition
        // to onOptionsItemSelected.
        menu?.findItem(R.id.action_filter)?.actionView?.findViewById<View>(R.id.badge_icon_button)?.setOnClickListener { openFilter() }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) openFilter()
        return super.onOptionsItemSelected(item)
    }

    private fun openFilter() =
        FilterFollowupQuotationListActivity.showScreen(resultLauncher, this, followupListViewModel.followupFilterFields)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityFollowupListBinding = ActivityFollowupListBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRA_SECTION = "com.seldavik.quotationpro.EXTRA_SECTION"

        fun getStartIntent(context: Context, fromSection: FromSection): Intent =
            Intent(context, FollowupListActivity::class.java).putExtra(EXTRA_SECTION, fromSection)
    }
}
