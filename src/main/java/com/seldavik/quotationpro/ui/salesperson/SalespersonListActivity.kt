/*
 * Lists salespeople with a search box that filters the loaded list on the device, and opens the
 * manage screen to add or edit one. The full list from the view model is kept in salespersonList.
 * Both a new result and each change of the search text run filter, which hands the matching subset
 * to the adapter. The result launcher's callback fetches the list again, and the new result is
 * filtered with the current search text.
 */
package com.seldavik.quotationpro.ui.salesperson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivitySalespersonListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.observeList
import com.seldavik.quotationpro.ui.base.registerForListResult
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.bindSearchInput
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class SalespersonListActivity : Hilt_SalespersonListActivity<ActivitySalespersonListBinding>() {

    private val viewModel by viewModels<SalespersonViewModel>()
    private lateinit var listAdapter: SalespersonListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The unfiltered copy of the last loaded list; filtering always starts from it, so deleting
     * search characters brings rows back.
     */
    private var salespersonList: List<SalespersonEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.salesperson_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.lifecycleOwner = this

        // Activation and deactivation are offered on the salesperson's own screen.
        listAdapter = SalespersonListAdapter(this, listOf(), object : SalespersonListAdapter.SalespersonListener {
            // A row tap and its update action both open the edit screen.
            override fun onItemClick(salesperson: SalespersonEntity) = onUpdateClick(salesperson)

            override fun onUpdateClick(salesperson: SalespersonEntity) {
                ManageSalespersonActivity.showScreen(
                    resultLauncher, this@SalespersonListActivity,
                    ManageSalespersonActivity.Type.FOR_UPDATE_SALESPERSON, salesperson
                )
            }
        })
        binding.rvSalesperson.adapter = listAdapter

        // The adapter's listener reads resultLauncher only on a tap, after this assignment has
        // run.
        resultLauncher = registerForListResult { viewModel.fetchSalespersonList() }
        subscribeObservers()
        bindClickEvents()
        viewModel.fetchSalespersonList()
    }

    private fun subscribeObservers() {
        observeList(viewModel.salespersonList, binding.shimmerFrameLayout) {
            salespersonList = it
            // Reapplies the current search text, so a reload does not show rows the search would
            // hide.
            filter(binding.inputSearch.text?.toString() ?: "")
        }
    }

    private fun bindClickEvents() {
        binding.fbAddSalesperson.setOnClickListener {
            ManageSalespersonActivity.showScreen(resultLauncher, this, ManageSalespersonActivity.Type.FOR_ADD_SALESPERSON, null)
        }
        binding.inputSearch.bindSearchInput { filter(it) }
    }

    // Matches name, email or phone number, case-insensitively.
    private fun filter(text: String) {
        // An empty query matches any salesperson with a non-null name, email or phone number.
        val query = text.lowercase(Locale.ROOT)
        // Names and emails are lowercased before matching, but phone numbers are matched as typed.
        val list = salespersonList.filter {
            it.name?.lowercase(Locale.ROOT)?.contains(query) == true
                    || it.email?.lowercase(Locale.ROOT)?.contains(query) == true
                    || it.phoneNumber?.contains(query) == true
        }
        listAdapter.filterList(list)
        // The empty label covers both no salespeople at all and no matches.
        if (list.isEmpty()) binding.labelEmptySalesperson.visible() else binding.labelEmptySalesperson.gone()
    }

    override fun createBinding(): ActivitySalespersonListBinding =
        ActivitySalespersonListBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, SalespersonListActivity::class.java)
    }
}
