/*
 * Lets the user choose a category and product for a quotation line, or edit a line already on it,
 * and returns the product to the caller. Category and product choices are fetched through
 * ProductListViewModel on each tap, and the dialogs open from its observers when the lists arrive.
 * The chosen product lives in AddQuotationProductModel.selectedProduct, which getIntentData
 * prefers over the intent extra, and onCreate then fills the form from it. On Add, the tax text
 * and the discount inputs are written into the product, which is returned after an optional update
 * of the master product's tax.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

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
import com.seldavik.quotationpro.databinding.ActivityAddQuotationProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.QuotationUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds a product to the quotation being made, or updates one already on it, and hands it back to
 * MakeQuotationActivity (request code 102).
 */
@AndroidEntryPoint(BaseActivity::class)
class AddQuotationProductActivity : Hilt_AddQuotationProductActivity<ActivityAddQuotationProductBinding>() {

    /**
     * Form fields and working selection; viewModels() keeps it across configuration changes.
     */
    private val addQuotationProductModel: AddQuotationProductModel by viewModels()
    /**
     * Used only to load the category and product lists for the two dialogs.
     */
    private val productListViewModel: ProductListViewModel by viewModels()
    private var isForUpdate = false
    /**
     * Ids already on the quotation; those products are left out of the product dialog.
     */
    private var selectedProductIds: List<Long> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = addQuotationProductModel
        binding.lifecycleOwner = this
        getIntentData()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val types = listOf(
            getString(R.string.quotation_discount_sheet_discount_type_percentage),
            getString(R.string.quotation_discount_sheet_discount_type_flat_amount)
        )
        // The adapter must be in place before showProduct, whose setSelection uses its entries: 0
        // percentage, 1 flat amount.
        binding.spinnerDiscountType.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, types)
        addQuotationProductModel.selectedProduct?.let { showProduct(it) }
        bindViewEvents()
        subscribeObservers()
    }

    private fun getIntentData() {
        isForUpdate = intent.getBooleanExtra(EXTRA_IS_FOR_UPDATE, false)
        addQuotationProductModel.selectedProductIndex = intent.getIntExtra(EXTRA_PRODUCT_INDEX, -1)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        selectedProductIds = (intent.getSerializableExtra(EXTRA_PRODUCT_ID_LIST) as? ArrayList<Long>) ?: emptyList()
        // A product already held by the view model wins, so a recreated screen keeps the user's
        // pick rather than the product it was opened with.
        @Suppress("DEPRECATION")
        addQuotationProductModel.selectedProduct = addQuotationProductModel.selectedProduct
            ?: intent.getSerializableExtra(EXTRA_PRODUCT) as? ProductEntity
        // The product's own category takes precedence over the passed one; with neither, no
        // category is selected.
        @Suppress("DEPRECATION")
        val category = addQuotationProductModel.selectedProduct?.category
            ?: intent.getSerializableExtra(EXTRA_CATEGORY) as? CategoryEntity
        category?.let { selectCategory(it) }
    }

    private fun selectCategory(category: CategoryEntity) {
        addQuotationProductModel.selectedCategory = category
        addQuotationProductModel.categoryName.value = category.name
    }

    private fun showProduct(product: ProductEntity) {
        addQuotationProductModel.selectedProduct = product
        addQuotationProductModel.productName.value = product.name
        addQuotationProductModel.unitCost.value = product.price?.toString() ?: ""
        // A missing or non-positive quantity shows as 1.0: null or 0.0 gives "1.0", while 3.0
        // stays "3.0".
        addQuotationProductModel.quantity.value = (product.quantity?.takeIf { it > 0 } ?: 1.0).toString()
        addQuotationProductModel.description.value = product.description ?: ""
        val tax = product.taxPercentage?.toString() ?: ""
        addQuotationProductModel.taxPercentage.value = tax
        // The same tax text goes to the model, to the master copy kept for comparison, and
        // straight into the percentage field, which the Add button reads back.
        addQuotationProductModel.masterProductTaxPercentage.value = tax
        binding.textInputPercentage.editText?.setText(tax)
        // Only a positive discount is shown; zero or null leaves the field empty.
        if (product.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
            binding.spinnerDiscountType.setSelection(1, false)
            binding.inputDiscount.setText(product.discountAmount?.takeIf { it > 0 }?.toString() ?: "")
        } else {
            binding.spinnerDiscountType.setSelection(0, false)
            binding.inputDiscount.setText(product.discountPercentage?.takeIf { it > 0 }?.toString() ?: "")
        }
    }

    private fun bindViewEvents() {
        // Each tap asks for a fresh list, and the dialog opens once the observer receives it.
        binding.inputChooseCategory.setOnClickListener { productListViewModel.fetchCategoryList() }
        binding.inputChooseProduct.setOnClickListener {
            // The product query is narrowed to the selected category's id, which is null when no
            // category is chosen.
            productListViewModel.fetchProductList(addQuotationProductModel.selectedCategory?.id)
        }
        binding.btnAddProduct.setOnClickListener {
            // The text in the field overrides the model's tax before validation.
            addQuotationProductModel.taxPercentage.value = binding.textInputPercentage.editText?.text?.toString() ?: ""
            // Nothing happens without a chosen product or when addQuotationProduct returns false.
            if (addQuotationProductModel.selectedProduct == null || !addQuotationProductModel.addQuotationProduct()) return@setOnClickListener
            // The discount is written into the product before it is returned or sent on with the
            // master update.
            applyDiscount(addQuotationProductModel.selectedProduct!!)
            if (addQuotationProductModel.shouldUpdateProductInfo()) addQuotationProductModel.updateProductInfoRemote()
            else finishWithProduct()
        }
    }

    /**
     * Reads the discount at click time: position 1 means flat amount, any other position
     * percentage. For a percentage the parsed text becomes discountPercentage, unparsable text
     * giving 0f, and a flat amount keeps 0f. QuotationUtils then computes discountAmount from the
     * type, the subtotal of price and quantity, that percentage and the parsed flat value.
     */
    private fun applyDiscount(product: ProductEntity) {
        val value = binding.inputDiscount.text.toString().trim()
        product.discountType = if (binding.spinnerDiscountType.selectedItemPosition == 1)
            SelectedDiscountType.FLAT_AMOUNT.type else SelectedDiscountType.PERCENTAGE.type
        product.discountPercentage = if (product.discountType == SelectedDiscountType.PERCENTAGE.type) value.toFloatOrNull() ?: 0f else 0f
        product.discountAmount = QuotationUtils.calculateProductPerItemDiscount(
            product.discountType,
            QuotationUtils.calculateSubTotal(product.price, product.quantity),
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
            // A product without its own category takes the wrapper's, so picking it may also
            // switch the selected category.
            val products = result.data.orEmpty().mapNotNull { it.product?.apply { category = category ?: it.category } }
                .filter { it.id !in selectedProductIds }
            AlertDialog.Builder(this)
                .setItems(products.map { it.name ?: "" }.toTypedArray()) { _, which ->
                    products[which].category?.let { selectCategory(it) }
                    showProduct(products[which])
                }.show()
        }
        addQuotationProductModel.updateProductResult.observe(this) {
            // The product is returned once the master update ends, whether it succeeded or failed.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) finishWithProduct()
        }
    }

    private fun finishWithProduct() {
        // The index goes back exactly as read from the intent, -1 for a new line.
        setResult(RESULT_OK, Intent()
            .putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
            .putExtra(EXTRA_PRODUCT, addQuotationProductModel.selectedProduct)
            .putExtra(EXTRA_PRODUCT_INDEX, addQuotationProductModel.selectedProductIndex)
            .putExtra(EXTRA_IS_FOR_UPDATE, isForUpdate))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // No result is set here, so the caller gets RESULT_CANCELED.
        finish()
        return true
    }

    override fun createBinding(): ActivityAddQuotationProductBinding =
        ActivityAddQuotationProductBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_PRODUCT = "com.seldavik.quotationpro.EXTRA_PRODUCT"
        private const val EXTRA_PRODUCT_INDEX = "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX"
        private const val EXTRA_PRODUCT_ID_LIST = "com.seldavik.quotationpro.EXTRA_PRODUCT_ID_LIST"
        private const val EXTRA_CATEGORY = "com.seldavik.quotationpro.EXTRA_CATEGORY"

        // layoutPosition marks the line being edited and defaults to -1; preSelectedProductIdList
        // holds ids to leave out of the picker; preSelectedProductGroup preselects a category when
        // no product is passed.
        fun showScreen(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            productInfo: ProductEntity? = null,
            layoutPosition: Int = -1,
            preSelectedProductIdList: ArrayList<Long>? = null,
            preSelectedProductGroup: CategoryEntity? = null
        ) {
            launcher.launch(Intent(context, AddQuotationProductActivity::class.java)
                .putExtra(EXTRA_IS_FOR_UPDATE, isForUpdate)
                .putExtra(EXTRA_PRODUCT, productInfo)
                .putExtra(EXTRA_PRODUCT_INDEX, layoutPosition)
                .putExtra(EXTRA_PRODUCT_ID_LIST, preSelectedProductIdList)
                .putExtra(EXTRA_CATEGORY, preSelectedProductGroup))
        }
    }
}
