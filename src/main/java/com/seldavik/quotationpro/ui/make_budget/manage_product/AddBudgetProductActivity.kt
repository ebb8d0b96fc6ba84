/*
 * Builds one budget line. The user picks a category and then a product from server lists, then
 * edits price, quantity, tax and a discount; the finished ProductEntity goes back with its list
 * index and update flag. The product and index live in AddBudgetProductModel, so they survive
 * recreation, while the category and product dialogs are driven by ProductListViewModel's
 * LiveData. The add button first validates through the model and writes the discount onto the
 * product. It then either finishes at once or waits for a remote product-info update, whose
 * result, success or error, finishes the screen.
 */
package com.seldavik.quotationpro.ui.make_budget.manage_product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityAddBudgetProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds a product to the budget being made, or updates one already on it, and hands it back to
 * MakeBudgetActivity (request code 102).
 */
@AndroidEntryPoint(BaseActivity::class)
class AddBudgetProductActivity : Hilt_AddBudgetProductActivity<ActivityAddBudgetProductBinding>() {

    private val addBudgetProductModel: AddBudgetProductModel by viewModels()
    private val productListViewModel: ProductListViewModel by viewModels()
    /**
     * Returned unchanged so the caller knows whether to replace the line at the index or append a
     * new one.
     */
    private var isForUpdate = false
    /**
     * Ids of products already on the budget; they are left out of the product dialog.
     */
    private var selectedProductIds: List<Long> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = addBudgetProductModel
        binding.lifecycleOwner = this
        getIntentData()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val types = listOf(
            getString(R.string.quotation_discount_sheet_discount_type_percentage),
            getString(R.string.quotation_discount_sheet_discount_type_flat_amount)
        )
        binding.spinnerDiscountType.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, types)
        // Fills the form from the model's product: the intent's product on first start, or the
        // kept one after recreation. The spinner adapter must be set first because showProduct
        // selects a spinner position.
        addBudgetProductModel.selectedProduct?.let { showProduct(it) }
        bindViewEvents()
        subscribeObservers()
    }

    private fun getIntentData() {
        isForUpdate = intent.getBooleanExtra(EXTRA_IS_FOR_UPDATE, false)
        // -1 means no position, as for a new line.
        addBudgetProductModel.selectedProductIndex = intent.getIntExtra(EXTRA_PRODUCT_INDEX, -1)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        selectedProductIds = (intent.getSerializableExtra(EXTRA_PRODUCT_ID_LIST) as? ArrayList<Long>) ?: emptyList()
        // A product already held by the model wins over the extra, so a product picked during the
        // session is not replaced by the launch product after recreation.
        @Suppress("DEPRECATION")
        addBudgetProductModel.selectedProduct = addBudgetProductModel.selectedProduct
            ?: intent.getSerializableExtra(EXTRA_PRODUCT) as? ProductEntity
        // The product's own category comes first; the category extra is used only when there is no
        // product or it has no category.
        @Suppress("DEPRECATION")
        val category = addBudgetProductModel.selectedProduct?.category
            ?: intent.getSerializableExtra(EXTRA_CATEGORY) as? CategoryEntity
        category?.let { selectCategory(it) }
    }

    private fun selectCategory(category: CategoryEntity) {
        addBudgetProductModel.selectedCategory = category
        addBudgetProductModel.categoryName.value = category.name
    }

    private fun showProduct(product: ProductEntity) {
        addBudgetProductModel.selectedProduct = product
        addBudgetProductModel.productName.value = product.name
        addBudgetProductModel.unitCost.value = product.price?.toString() ?: ""
        // A missing, zero or negative quantity shows as 1.0; for example, null becomes "1.0".
        addBudgetProductModel.quantity.value = (product.quantity?.takeIf { it > 0 } ?: 1.0).toString()
        addBudgetProductModel.description.value = product.description ?: ""
        val tax = product.taxPercentage?.toString() ?: ""
        addBudgetProductModel.taxPercentage.value = tax
        addBudgetProductModel.masterProductTaxPercentage.value = tax
        // The tax field is also written directly, because the button handler reads tax from the
        // view rather than from the model.
        binding.textInputPercentage.editText?.setText(tax)
        // Spinner position 1 is flat amount and 0 is percentage, matching the order of types built
        // in onCreate. A stored discount of zero or less shows as an empty field.
        if (product.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
            binding.spinnerDiscountType.setSelection(1, false)
            binding.inputDiscount.setText(product.discountAmount?.takeIf { it > 0 }?.toString() ?: "")
        } else {
            binding.spinnerDiscountType.setSelection(0, false)
            binding.inputDiscount.setText(product.discountPercentage?.takeIf { it > 0 }?.toString() ?: "")
        }
    }

    private fun bindViewEvents() {
        // A click only starts a fetch; the dialog opens when the matching LiveData emits in
        // subscribeObservers.
        binding.inputChooseCategory.setOnClickListener { productListViewModel.fetchCategoryList() }
        binding.inputChooseProduct.setOnClickListener {
            // Passes a null category id when no category has been chosen.
            productListViewModel.fetchProductList(addBudgetProductModel.selectedCategory?.id)
        }
        binding.btnAddProduct.setOnClickListener {
            // Copied from the view into the model before validation, since addQuotationProduct
            // works on the model's values.
            addBudgetProductModel.taxPercentage.value = binding.textInputPercentage.editText?.text?.toString() ?: ""
            // Stops when no product has been picked or when the model rejects the input.
            if (addBudgetProductModel.selectedProduct == null || !addBudgetProductModel.addQuotationProduct()) return@setOnClickListener
            applyDiscount(addBudgetProductModel.selectedProduct!!)
            // When the model reports that product info should change, the screen waits for
            // updateProductResult; otherwise the product goes back straight away.
            if (addBudgetProductModel.shouldUpdateProductInfo()) addBudgetProductModel.updateProductInfoRemote()
            else finishWithProduct()
        }
    }

    private fun applyDiscount(product: ProductEntity) {
        // Both discount fields are reset on every call. The percentage is kept only for the
        // percentage type, and discountAmount is always recomputed by BudgetUtils from the type,
        // the line subtotal, the percentage and the typed value. For example, flat type with "5"
        // gives discountPercentage 0 and passes 5.0 as the value; text that does not parse counts
        // as 0.
        val value = binding.inputDiscount.text.toString().trim()
        product.discountType = if (binding.spinnerDiscountType.selectedItemPosition == 1)
            SelectedDiscountType.FLAT_AMOUNT.type else SelectedDiscountType.PERCENTAGE.type
        product.discountPercentage = if (product.discountType == SelectedDiscountType.PERCENTAGE.type) value.toFloatOrNull() ?: 0f else 0f
        product.discountAmount = BudgetUtils.calculateProductPerItemDiscount(
            product.discountType,
            BudgetUtils.calculateSubTotal(product.price, product.quantity),
            product.discountPercentage ?: 0f,
            value.toDoubleOrNull() ?: 0.0
        )
    }

    private fun subscribeObservers() {
        productListViewModel.categoryCacheList.observe(this) { result ->
            val categories = result.data ?: return@observe
            AlertDialog.Builder(this)
                .setItems(categories.map { it.name ?: "" }.toTypedArray()) { _, which ->
                    selectCategory(categories[which])
                }.show()
        }
        productListViewModel.productList.observe(this) { result ->
            if (result.status != Status.SUCCESS) return@observe
            // A product without its own category takes the one from its wrapper, so selectCategory
            // below has a value to show. Products already on the budget are filtered out, which
            // can leave the dialog empty.
            val products = result.data.orEmpty().mapNotNull { it.product?.apply { category = category ?: it.category } }
                .filter { it.id !in selectedProductIds }
            AlertDialog.Builder(this)
                .setItems(products.map { it.name ?: "" }.toTypedArray()) { _, which ->
                    products[which].category?.let { selectCategory(it) }
                    showProduct(products[which])
                }.show()
        }
        addBudgetProductModel.updateProductResult.observe(this) {
            // Success and error both finish with the product, so a failed remote update still
            // returns the edited line.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) finishWithProduct()
        }
    }

    private fun finishWithProduct() {
        // Uses the same keys the launcher writes, plus PRODUCT_REQUEST_CODE so the caller can tell
        // this result from others.
        setResult(RESULT_OK, Intent()
            .putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
            .putExtra(EXTRA_PRODUCT, addBudgetProductModel.selectedProduct)
            .putExtra(EXTRA_PRODUCT_INDEX, addBudgetProductModel.selectedProductIndex)
            .putExtra(EXTRA_IS_FOR_UPDATE, isForUpdate))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityAddBudgetProductBinding =
        ActivityAddBudgetProductBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_PRODUCT = "com.seldavik.quotationpro.EXTRA_PRODUCT"
        private const val EXTRA_PRODUCT_INDEX = "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX"
        private const val EXTRA_PRODUCT_ID_LIST = "com.seldavik.quotationpro.EXTRA_PRODUCT_ID_LIST"
        private const val EXTRA_CATEGORY = "com.seldavik.quotationpro.EXTRA_CATEGORY"

        fun showScreen(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            productInfo: ProductEntity? = null,
            preSelectedProductIdList: ArrayList<Long>? = null,
            position: Int? = null,
            preSelectedProductGroup: CategoryEntity? = null
        ) {
            // A null position is stored as -1, the same value getIntentData uses for a missing
            // index.
            launcher.launch(Intent(context, AddBudgetProductActivity::class.java)
                .putExtra(EXTRA_IS_FOR_UPDATE, isForUpdate)
                .putExtra(EXTRA_PRODUCT, productInfo)
                .putExtra(EXTRA_PRODUCT_INDEX, position ?: -1)
                .putExtra(EXTRA_PRODUCT_ID_LIST, preSelectedProductIdList)
                .putExtra(EXTRA_CATEGORY, preSelectedProductGroup))
        }
    }
}
