package com.seldavik.quotationpro.ui.product.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.product.manage.ManageProductActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.SalesUserUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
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
                    if (isAdmin) onUpdateClick(productWithCategory)
                }

                override fun onUpdateClick(productWithCategory: ProductWithCategory) {
                    productWithCategory.product?.let {
                        ManageProductActivity.showScreen(resultLauncher, this@ProductListActivity, true, it, productWithCategory.category ?: category)
                    }
                }

                override fun onDeleteItemClick(productWithCategory: ProductWithCategory) {}
            })
        binding.rvProduct.adapter = productListAdapter

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                    showSuccessMessage(message = it)
                }
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                    productViewModel.fetchProductList(category?.id)
                }
            }
        }
        subscribeObservers()
        bindClickEvents()
        productViewModel.fetchProductList(category?.id)
    }

    private fun subscribeObservers() {
        productViewModel.productList.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS, Status.ERROR -> {
                    binding.shimmerFrameLayout.apply { stopShimmer(); gone() }
                    productList = result.data ?: listOf()
                    filter(binding.inputSearch.text?.toString() ?: "")
                    if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
                }

                Status.LOADING -> binding.shimmerFrameLayout.apply { startShimmer(); visible() }
                else -> {}
            }
        }
    }

    private fun bindClickEvents() {
        binding.fbAddProduct.setOnClickListener {
            ManageProductActivity.showScreen(resultLauncher, this, false, category)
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
        fun getStartIntent(context: Context, category: CategoryEntity?): Intent =
            Intent(context, ProductListActivity::class.java).putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
    }
}
