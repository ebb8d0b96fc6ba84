package com.seldavik.quotationpro.ui.category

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
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityCategoryListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class CategoryListActivity : Hilt_CategoryListActivity<ActivityCategoryListBinding>() {

    private val categoryViewModel by viewModels<CategoryViewModel>()
    private lateinit var categoryListAdapter: CategoryListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var categoryList: List<CategoryEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.category_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.lifecycleOwner = this

        val isAdmin = sessionManager.isAdmin()
        // Only an admin adds or edits categories; everyone can open a category's products.
        if (isAdmin) binding.fbAddCategory.visible() else binding.fbAddCategory.gone()
        categoryListAdapter = CategoryListAdapter(listOf(), isAdmin, object : CategoryListAdapter.CategoryListener {
            override fun onItemClick(category: CategoryEntity) {
                startActivity(ProductListActivity.getStartIntent(this@CategoryListActivity, category))
            }

            override fun onUpdateClick(category: CategoryEntity) {
                ManageCategoryActivity.showScreen(resultLauncher, this@CategoryListActivity, true, category)
            }
        })
        binding.rvCategory.adapter = categoryListAdapter

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                    showSuccessMessage(message = it)
                }
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                    categoryViewModel.fetchCategoryList()
                }
            }
        }
        subscribeObservers()
        bindClickEvents()
        categoryViewModel.fetchCategoryList()
    }

    private fun subscribeObservers() {
        categoryViewModel.categoryList.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS, Status.ERROR -> {
                    binding.shimmerFrameLayout.apply { stopShimmer(); gone() }
                    categoryList = result.data ?: listOf()
                    filter(binding.inputSearch.text?.toString() ?: "")
                    if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
                }

                Status.LOADING -> binding.shimmerFrameLayout.apply { startShimmer(); visible() }
                else -> {}
            }
        }
    }

    private fun bindClickEvents() {
        binding.fbAddCategory.setOnClickListener {
            ManageCategoryActivity.showScreen(resultLauncher, this, false)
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

    private fun filter(text: String) {
        val list = categoryList.filter { it.name?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true }
        categoryListAdapter.filterList(list)
        if (list.isEmpty()) binding.labelEmptyCategory.visible() else binding.labelEmptyCategory.gone()
    }

    override fun createBinding(): ActivityCategoryListBinding =
        ActivityCategoryListBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, CategoryListActivity::class.java)
    }
}
