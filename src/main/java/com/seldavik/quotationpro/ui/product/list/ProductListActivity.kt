/*
 * Lists the products of one category, which arrives in the start intent, with a search box over
 * product names. The list is loaded for the category's id, stored through observeList, and
 * filtered by the typed text into the adapter. Only admins can tap or edit a product to open the
 * manage screen. The add button shows for admins or when the salesperson settings allow creating
 * products. The manage screen returns through a launcher that reloads this category's products
 * when the list changed.
 */
package com.seldavik.quotationpro.ui.product.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.observeList
import com.seldavik.quotationpro.ui.base.registerForListResult
import com.seldavik.quotationpro.ui.product.manage.ManageProductActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.SalesUserUtils
import com.seldavik.quotationpro.utils.extension.bindSearchInput
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class ProductListActivity : Hilt_ProductListActivity<ActivityProductListBinding>() {

    private val productViewModel by viewModels<ProductListViewModel>()
    private lateinit var productListAdapter: ProductListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var category: CategoryEntity? = null
    private var productList: List<ProductWithCategory> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 on, the typed getSerializableExtra is used; older versions cast the untyped
        // result. A missing or differently typed extra leaves category null, and the action bar
        // then has no title.
        category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
        else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
        supportActionBar?.title = category?.name
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.productViewModel = productViewModel
        binding.lifecycleOwner = this

        val isAdmin = sessionManager.isAdmin()
        if (isAdmin || SalesUserUtils.canSalespersonCreateProduct()) binding.fbAddProduct.visible() else binding.fbAddProduct.gone()
        productListAdapter = ProductListAdapter(
            this, listOf(), false, false, isAdmin, AppSettingsUtils.shouldDisplayProductImage(),
            object : ProductListAdapter.ProductListener {
                override fun onItemClick(productWithCategory: ProductWithCategory) {
                    // For non-admins a tap does nothing; for admins it opens the same edit screen
                    // as the edit action.
                    if (isAdmin) onUpdateClick(productWithCategory)
                }

                override fun onUpdateClick(productWithCategory: ProductWithCategory) {
                    productWithCategory.product?.let {
                        // Rows without a product are skipped. The product's own category is
                        // preferred, and the screen's category is the fallback.
                        ManageProductActivity.showScreen(resultLauncher, this@ProductListActivity, true, it, productWithCategory.category ?: category)
                    }
                }

                // Deleting does nothing on this screen.
                override fun onDeleteItemClick(productWithCategory: ProductWithCategory) {}
            })
        binding.rvProduct.adapter = productListAdapter

        // Reloads with the same category id used for the first load.
        resultLauncher = registerForListResult { productViewModel.fetchProductList(category?.id) }
        subscribeObservers()
        bindClickEvents()
        productViewModel.fetchProductList(category?.id)
    }

    private fun subscribeObservers() {
        observeList(productViewModel.productList, binding.shimmerFrameLayout) {
            productList = it
            filter(binding.inputSearch.text?.toString() ?: "")
        }
    }

    private fun bindClickEvents() {
        binding.fbAddProduct.setOnClickListener {
            // Opens the manage screen for a new product, passing this screen's category.
            ManageProductActivity.showScreen(resultLauncher, this, false, category)
        }
        binding.inputSearch.bindSearchInput { filter(it) }
    }

    private fun filter(text: String) {
        // Matches the product's name, not the category's. For example, "tea" keeps "Green Tea",
        // and rows with a null product or a null name never match.
        val list = productList.filter { it.product?.name?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true }
        productListAdapter.filterList(list)
        if (list.isEmpty()) binding.labelEmptyProduct.visible() else binding.labelEmptyProduct.gone()
    }

    override fun createBinding(): ActivityProductListBinding =
        ActivityProductListBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * A null category is still put in the intent, and onCreate then reads it back as null.
         */
        fun getStartIntent(context: Context, category: CategoryEntity?): Intent =
            Intent(context, ProductListActivity::class.java).putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
    }
}
