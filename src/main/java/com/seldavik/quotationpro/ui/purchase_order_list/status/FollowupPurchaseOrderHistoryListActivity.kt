/*
 * Shows a purchase order's follow-up history as a list, taking the log entries from the starting
 * intent and filling in salesperson names from a map the view model loads. onCreate sets up the
 * action bar, reads the logs, builds an empty adapter and registers the observer before asking the
 * view model for the map. When the map arrives, each log whose updater id is in it gets that name,
 * then the adapter receives the whole list. An error shows a message and leaves the list empty.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.status

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderFollowupHistoryListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint(BaseActivity::class)
class FollowupPurchaseOrderHistoryListActivity
    : Hilt_FollowupPurchaseOrderHistoryListActivity<ActivityPurchaseOrderFollowupHistoryListBinding>() {

    private val viewModel: ManagePurchaseOrderFollowupViewModel by viewModels()

    private lateinit var listAdapter: FollowupHistoryListAdapter
    // Null until getIntentData runs, and stays null if the intent carried no logs extra, in which
    // case the list stays empty.
    private var purchaseOrderLogs: MutableList<PurchaseOrderDetail.PurchaseOrderLogs>? = null

    companion object {
        private const val EXTRA_QUOTATION_LOGS =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_LOGS"

        /**
         * The list must be an ArrayList so the cast to Serializable holds; it travels under
         * EXTRA_QUOTATION_LOGS and is read back by getIntentData.
         */
        fun getStartIntent(
            context: Context,
            purchaseOrderLogs: ArrayList<PurchaseOrderDetail.PurchaseOrderLogs>
        ): Intent {
            return Intent(
                context,
                FollowupPurchaseOrderHistoryListActivity::class.java
            ).apply {
                putExtra(EXTRA_QUOTATION_LOGS, purchaseOrderLogs as Serializable)
            }
        }
    }

    override fun createBinding(): ActivityPurchaseOrderFollowupHistoryListBinding {
        return ActivityPurchaseOrderFollowupHistoryListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        getIntentData()
        setupRecycleView()
        subscribeObserver()

        // Requested last, so the logs are already read and the lateinit adapter and the observer
        // exist when the result comes back, since the observer's code reads both.
        viewModel.getSalespersonMap()
    }

    private fun getIntentData() {
        // From Android 13 the typed overload is used; both branches cast the extra back to the log
        // list, giving null when the extra is absent.
        purchaseOrderLogs = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                EXTRA_QUOTATION_LOGS,
                Serializable::class.java
            ) as MutableList<PurchaseOrderDetail.PurchaseOrderLogs>?
        } else {
            intent.getSerializableExtra(EXTRA_QUOTATION_LOGS) as MutableList<PurchaseOrderDetail.PurchaseOrderLogs>?
        }
    }

    private fun setupActionBar() {

        supportActionBar?.title =
            LocaleUtil.translate(
                getString(R.string.followup_history_list_actionbar_title)
            )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycleView() {

        binding.rvList.layoutManager = LinearLayoutManager(this)

        listAdapter = FollowupHistoryListAdapter(mutableListOf())

        binding.rvList.adapter = listAdapter
    }

    private fun subscribeObserver() {

        viewModel.salespersonsMapResult.observe(this) { result ->

            when (result.status) {

                Status.SUCCESS -> {

                    val salespersonMap = result.data

                    // With a null map the logs are never handed to the adapter, so the list stays
                    // empty.
                    if (salespersonMap != null) {

                        // Resolve the name of the salesperson who updated each log entry
                        purchaseOrderLogs?.forEach { log ->
                            if (salespersonMap.containsKey(log.statusUpdatedById)) {
                                // Entries are changed in place; an id missing from the map leaves
                                // that entry's name as it was, e.g. a map holding only id 7 names
                                // the id 7 entry and skips an id 9 entry.
                                log.salesPersonName = salespersonMap.get(log.statusUpdatedById)?.name
                            }
                        }

                        purchaseOrderLogs?.let { listAdapter.updateList(it) }
                    }
                }

                Status.ERROR -> {

                    showErrorMessage(
                        null,
                        result.message,
                        result.error,
                        true,
                        60f
                    )
                }

                else -> {}
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
