/*
 * Lists categories with a search box. Admins also see an add button and edit actions, and anyone
 * can open a category's products. The view model's category list goes through observeList, which
 * stores it here and reapplies the search filter. The manage screen is opened through a launcher
 * that reloads the list when it reports a change. The adapter callbacks read resultLauncher only
 * on click, after onCreate has set it.
 */
package com.seldavik.quotationpro.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.databinding.ActivityCategoryListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.observeList
import com.seldavik.quotationpro.ui.base.registerForListResult
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.bindSearchInput
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class CategoryListActivity : Hilt_CategoryListActivity<ActivityCategoryListBinding>() {

    private val categoryViewModel by viewModels<CategoryViewModel>()
    private lateinit var categoryListAdapter: CategoryListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The full list from the last loaded result; the search always filters from this copy.
     */
    private var categoryList: List<CategoryEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.category_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.lifecycleOwner = this

        // Read once, when the screen is created; the same flag controls the add button and the
        // adapter's edit actions.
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

        // Must be registered inside onCreate; its callback reloads categories only when the manage
        // screen says the list changed.
        resultLauncher = registerForListResult { categoryViewModel.fetchCategoryList() }
        subscribeObservers()
        bindClickEvents()
        categoryViewModel.fetchCategoryList()
    }

    private fun subscribeObservers() {
        // Runs on success and also on an error carrying cached data, and keeps the typed search
        // text applied to each new list.
        observeList(categoryViewModel.categoryList, binding.shimmerFrameLayout) {
            categoryList = it
            filter(binding.inputSearch.text?.toString() ?: "")
        }
    }

    private fun bindClickEvents() {
        binding.fbAddCategory.setOnClickListener {
            // false opens the manage screen for a new category; the edit path passes true along
            // with the category.
            ManageCategoryActivity.showScreen(resultLauncher, this, false)
        }
        binding.inputSearch.bindSearchInput { filter(it) }
    }

    /**
     * Case-insensitive name match under Locale.ROOT. For example, "bev" keeps "Beverages". An
     * empty text keeps every category with a name, a null name never matches, and an empty result
     * shows the empty label.
     */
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
