/*
 * Shows three selectable lists (terms, company scope, customer scope), each in its own
 * RecyclerView backed by a TermsListAdapter over the matching list in MakeBudgetViewModel. Those
 * view-model lists are the shared state: the adapters display them, and both the remove callbacks
 * and handleTermList change them and then push them back to the matching adapter. handleTermList
 * rebuilds the selections from comma-separated id strings held in the update fields by matching
 * those ids against a full list of terms.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.os.Build
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity :
    BaseActivity<ActivityMakeBudgetBinding>(R.layout.activity_make_budget) {

    private val makeBudgetViewModel: MakeBudgetViewModel by viewModels()

    /**
     * Loaded lazily because getFont needs the activity as a Context, which is not ready while
     * fields are being initialised.
     */
    private val sfRegular by lazy {
        ResourcesCompat.getFont(this, R.font.sf_pro_display_regular)
    }
    private val sfBold by lazy {
        ResourcesCompat.getFont(this, R.font.sf_pro_display_bold)
    }
    private val sfSemiBold by lazy {
        ResourcesCompat.getFont(this, R.font.sf_pro_display_bold)
    }
    /**
     * Kept as nullable fields so each remove callback can reach its own adapter after the adapter
     * is built.
     */
    private var selectedTermAdapter: TermsListAdapter? = null
    private var selectedCompanyScopeAdapter: TermsListAdapter? = null
    private var selectedCustomerScopeAdapter: TermsListAdapter? = null
    /**
     * Comma-separated term ids; when one is null or blank, handleTermList leaves that section's
     * adapter as it is.
     */
    private var updateQuotationTermIds: String? = null
    private var updateCompanyScopeIds: String? = null
    private var updateCustomerScopeIds: String? = null

    /**
     * Callers must run on API level 35 (VANILLA_ICE_CREAM) or higher.
     */
    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    override fun ActivityMakeBudgetBinding.initView() {
        // On removal, the item is dropped from the view-model list and that same list is handed
        // back to the adapter, so the view matches the stored state.
        selectedTermAdapter = TermsListAdapter(binding, onItemClick = { item ->

        }, onItemRemove = { item ->
            makeBudgetViewModel.selectedTermList.remove(item)
            selectedTermAdapter?.updateList(makeBudgetViewModel.selectedTermList)
        })
        rvSelectedTermList.adapter = selectedTermAdapter

        selectedCompanyScopeAdapter =
            TermsListAdapter(binding, onItemClick = { item ->

            }, onItemRemove = { item ->
                makeBudgetViewModel.selectedCompanyScopeList.remove(item)
                selectedCompanyScopeAdapter?.updateList(makeBudgetViewModel.selectedCompanyScopeList)
            })

        rvCompanyScops.adapter = selectedCompanyScopeAdapter
        selectedCustomerScopeAdapter =
            TermsListAdapter(binding, onItemClick = { item ->

            }, onItemRemove = { item ->
                makeBudgetViewModel.selectedCustomerScopeList.remove(item)
                selectedCustomerScopeAdapter?.updateList(makeBudgetViewModel.selectedCustomerScopeList)
            })

        rvCustomerScops.adapter = selectedCustomerScopeAdapter
        // Called last, once all three adapters are assigned.
        allObservers()
    }

    private fun handleTermList(dataList: List<TermsEntity>) {
        // Each list is cleared before it is rebuilt, so calling this again does not append
        // duplicate entries.
        makeBudgetViewModel.selectedTermList.clear()

        // Example: " 3, 7" splits into " 3" and " 7", whitespace is stripped, and the entries with
        // ids 3 and 7 are added in that order. Ids with no match are skipped, and a non-numeric
        // token makes toInt throw NumberFormatException.
        if (updateQuotationTermIds?.isNotBlank() == true) {
            val selectedIds = updateQuotationTermIds?.split(",") ?: emptyList()

            for (id in selectedIds) {
                val item =
                    dataList.find { it.id == id.replace("\\s".toRegex(), "").toInt() }
                // Sets the flag on the entity object inside dataList, so the caller's list also
                // shows it as selected.
                item?.selected = true
                item?.let { makeBudgetViewModel.selectedTermList.add(it) }
            }
            selectedTermAdapter?.updateList(makeBudgetViewModel.selectedTermList)
        }

        /*company scope*/
        if (updateCompanyScopeIds?.isNotBlank() == true) {
            // This list is cleared only when ids are present, whereas the term list is always
            // cleared.
            makeBudgetViewModel.selectedCompanyScopeList.clear()
            val selectedIds = updateCompanyScopeIds?.split(",") ?: emptyList()

            for (id in selectedIds) {
                val item =
                    dataList.find { it.id == id.replace("\\s".toRegex(), "").toInt() }
                item?.selected = true
                item?.let { makeBudgetViewModel.selectedCompanyScopeList.add(it) }
            }

            selectedCompanyScopeAdapter?.updateList(makeBudgetViewModel.selectedCompanyScopeList)
        }

        /*customer scope*/
        if (updateCustomerScopeIds?.isNotBlank() == true) {
            makeBudgetViewModel.selectedCustomerScopeList.clear()
            val selectedIds = updateCustomerScopeIds?.split(",") ?: emptyList()

            for (id in selectedIds) {
                val item =
                    dataList.find { it.id == id.replace("\\s".toRegex(), "").toInt() }
                item?.selected = true
                item?.let { makeBudgetViewModel.selectedCustomerScopeList.add(it) }
            }

            selectedCustomerScopeAdapter?.updateList(makeBudgetViewModel.selectedCustomerScopeList)
        }
    }
}
