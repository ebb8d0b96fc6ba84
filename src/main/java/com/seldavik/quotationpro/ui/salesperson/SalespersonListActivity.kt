package com.seldavik.quotationpro.ui.salesperson

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySalespersonListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class SalespersonListActivity : Hilt_SalespersonListActivity<ActivitySalespersonListBinding>() {

    private val viewModel by viewModels<SalespersonViewModel>()
    private lateinit var listAdapter: SalespersonListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var salespersonList: List<SalespersonEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.salesperson_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.lifecycleOwner = this

        // Activation and deactivation are offered on the salesperson's own screen.
        listAdapter = SalespersonListAdapter(this, listOf(), object : SalespersonListAdapter.SalespersonListener {
            override fun onItemClick(salesperson: SalespersonEntity) = onUpdateClick(salesperson)

            override fun onUpdateClick(salesperson: SalespersonEntity) {
                ManageSalespersonActivity.showScreen(
                    resultLauncher, this@SalespersonListActivity,
                    ManageSalespersonActivity.Type.FOR_UPDATE_SALESPERSON, salesperson
                )
            }
        })
        binding.rvSalesperson.adapter = listAdapter

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                    showSuccessMessage(message = it)
                }
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                    viewModel.fetchSalespersonList()
                }
            }
        }
        subscribeObservers()
        bindClickEvents()
        viewModel.fetchSalespersonList()
    }

    private fun subscribeObservers() {
        viewModel.salespersonList.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS, Status.ERROR -> {
                    binding.shimmerFrameLayout.apply { stopShimmer(); gone() }
                    salespersonList = result.data ?: listOf()
                    filter(binding.inputSearch.text?.toString() ?: "")
                    if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
                }

                Status.LOADING -> binding.shimmerFrameLayout.apply { startShimmer(); visible() }
                else -> {}
            }
        }
    }

    private fun bindClickEvents() {
        binding.fbAddSalesperson.setOnClickListener {
            ManageSalespersonActivity.showScreen(resultLauncher, this, ManageSalespersonActivity.Type.FOR_ADD_SALESPERSON, null)
        }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filter(s.toString())
            }

            override fun afterTextChanged(editable: Editable) {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (editable.isNotEmpty()) R.drawable.ic_input_close else 0, 0
                )
            }
        })
        binding.inputSearch.onDrawableEndClick {
            binding.inputSearch.text?.clear()
            binding.inputSearch.clearFocus()
            binding.inputSearch.hideKeyboard()
        }
    }

    // Matches name, email or phone number, case-insensitively.
    private fun filter(text: String) {
        val query = text.lowercase(Locale.ROOT)
        val list = salespersonList.filter {
            it.name?.lowercase(Locale.ROOT)?.contains(query) == true
                    || it.email?.lowercase(Locale.ROOT)?.contains(query) == true
                    || it.phoneNumber?.contains(query) == true
        }
        listAdapter.filterList(list)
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
