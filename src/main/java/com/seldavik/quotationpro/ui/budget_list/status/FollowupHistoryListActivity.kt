/*
 * Shows a quotation's follow-up history, with each entry labelled by the salesperson who updated
 * it. The log list arrives as a Serializable extra built by getStartIntent. onCreate reads it,
 * sets up an empty list and observes the view model's salesperson map before starting that load.
 * When the map loads, names are copied onto the logs and the whole list is handed to the adapter;
 * an error result shows a message instead.
 */
package com.seldavik.quotationpro.ui.budget_list.status

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityBudgetFollowupHistoryListBinding
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FollowupHistoryListActivity :
    Hilt_FollowupHistoryListActivity<ActivityBudgetFollowupHistoryListBinding>() {

    /**
     * Scoped to this activity through the viewModels delegate, so it survives configuration
     * changes.
     */
    private val viewModel: ManageFollowupViewModel by viewModels()

    /**
     * Null when the extra is missing. Its entries are changed in place when names are filled in.
     */
    private var quotationLogs: List<QuotationDetail.QuotationLogs>? = null
    private lateinit var listAdapter: FollowupHistoryListAdapter

    override fun createBinding() = ActivityBudgetFollowupHistoryListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        getIntentData()
        setupRecycleView()
        // The observer is attached before the load starts. Its success branch relies on
        // quotationLogs and listAdapter, which the calls above have already set.
        subscribeObserver()
        viewModel.getSalespersonMap()
    }

    private fun getIntentData() {
        // From Android 13 the typed overload is used, and older versions use the untyped one. In
        // both cases the result goes through an unchecked cast to a nullable list.
        quotationLogs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_QUOTATION_LOGS, ArrayList::class.java) as List<QuotationDetail.QuotationLogs>?
        } else {
            intent.getSerializableExtra(EXTRA_QUOTATION_LOGS) as List<QuotationDetail.QuotationLogs>?
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.budget_followup_history_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycleView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Starts empty; rows appear only after the salesperson map loads successfully.
        listAdapter = FollowupHistoryListAdapter(arrayListOf())
        binding.rvList.adapter = listAdapter
    }

    private fun subscribeObserver() {
        viewModel.salespersonsMapResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Each log whose statusUpdatedById is a key in the map gets that salesperson's
                    // name. For example, with logs updated by ids 3 and 9 and only 3 in the map,
                    // only the first log's name is set and the other keeps its current value.
                    result.data?.let { salesPersonMap ->
                        quotationLogs?.let {
                            for (logDetail in it) {
                                if (salesPersonMap.containsKey(logDetail.statusUpdatedById)) {
                                    logDetail.salesPersonName =
                                        salesPersonMap[logDetail.statusUpdatedById]?.name
                                }
                            }
                            // The same list instance, now carrying names, goes to the adapter. If
                            // the map data or the logs are null, nothing is shown.
                            listAdapter.updateList(it)
                        }
                    }
                }

                Status.ERROR -> showErrorMessage(
                    message = result.message,
                    error = result.error
                )

                else -> {}
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes this screen and returns to whatever started it, rather than navigating to a
        // declared parent.
        finish()
        return true
    }

    companion object {
        private const val EXTRA_QUOTATION_LOGS = "com.seldavik.quotationpro.EXTRA_QUOTATION_LOGS"

        /**
         * Takes an ArrayList because it is Serializable, which lets putExtra store it and
         * getIntentData read it back under the same key.
         */
        fun getStartIntent(
            context: Context,
            quotationLogs: ArrayList<QuotationDetail.QuotationLogs>
        ): Intent {
            val intent = Intent(context, FollowupHistoryListActivity::class.java)
            intent.putExtra(EXTRA_QUOTATION_LOGS, quotationLogs)
            return intent
        }
    }
}
