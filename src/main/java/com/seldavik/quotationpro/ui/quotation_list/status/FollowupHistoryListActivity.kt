/*
 * Shows a list of quotation status logs that arrive in the launch intent, and fills in salesperson
 * names from a map that the view model supplies. onCreate sets the title, reads the logs, attaches
 * an empty adapter, subscribes to the map result and only then requests the map. The list stays
 * empty until a SUCCESS result arrives. The names are written onto the same log objects that are
 * then handed to the adapter. An ERROR result shows a message, and any other status is ignored.
 */
package com.seldavik.quotationpro.ui.quotation_list.status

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
import com.seldavik.quotationpro.databinding.ActivityFollowupHistoryListBinding
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList

@AndroidEntryPoint(BaseActivity::class)
class FollowupHistoryListActivity : Hilt_FollowupHistoryListActivity<ActivityFollowupHistoryListBinding>() {

    companion object {
        fun getStartIntent(context: Context, quotationLogs: ArrayList<QuotationDetail.QuotationLogs>): Intent =
            Intent(context, FollowupHistoryListActivity::class.java).apply {
                // The cast picks the Serializable overload of putExtra. The key must match the one
                // read in getIntentData.
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_LOGS", quotationLogs as Serializable)
            }
    }

    /**
     * Stays null when the extra is missing, and then a successful map result never fills the list.
     */
    private var quotationLogs: List<QuotationDetail.QuotationLogs>? = null

    private val viewModel: ManageFollowupViewModel by viewModels()
    private lateinit var listAdapter: FollowupHistoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        getIntentData()
        // Must run before subscribeObserver, because the observer callback uses the lateinit
        // listAdapter.
        setupRecycleView()
        subscribeObserver()

        viewModel.getSalespersonMap()
    }

    private fun getIntentData() {
        // API 33 and newer use the typed overload, and older versions use the untyped one. Both
        // results get the same unchecked cast to a nullable List.
        quotationLogs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_LOGS",
                Serializable::class.java
            )
        } else {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_LOGS")
        } as List<QuotationDetail.QuotationLogs>?
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.followup_history_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycleView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        listAdapter = FollowupHistoryListAdapter(arrayListOf())
        binding.rvList.adapter = listAdapter
    }

    private fun subscribeObserver() {
        viewModel.salespersonsMapResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        quotationLogs?.let { quotationLogs ->
                            quotationLogs.forEach { quotationLog ->
                                if (data.containsKey(quotationLog.statusUpdatedById)) {
                                    quotationLog.salesPersonName = data[quotationLog.statusUpdatedById]?.name
                                }
                            }
                            // Runs even when no ids matched, so the logs are still listed without
                            // names.
                            listAdapter.updateList(quotationLogs)
                        }
                    }
                }

                Status.ERROR -> {
                    // The 60f bottom margin is passed through to the base activity's error
                    // display.
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> Unit
            }
        }
    }

    override fun createBinding() = ActivityFollowupHistoryListBinding.inflate(layoutInflater)

    /**
     * Up navigation only finishes this activity and returns nothing to the caller.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
