/*
 * Lets the user pick a category and then a product from server lists through ProductListViewModel,
 * edit the line in AddDeliveryNoteProductModel through data binding, and return it. onCreate does
 * all the setup. It reads the launch extras into the model, sets the title and button text for add
 * or update, wires the pickers and registers the observers before the button handler. The result
 * carries the product, its list index and the update flag, so the caller can replace or append the
 * line.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityAddDeliveryNoteProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Edits one delivery note line (the product, its price, quantity, tax and description) and hands it
 * back to the make screen as request 102.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddDeliveryNoteProductActivity : Hilt_AddDeliveryNoteProductActivity<ActivityAddDeliveryNoteProductBinding>() {
    private val addDeliveryNoteProductModel: AddDeliveryNoteProductModel by viewModels()
    private val productListViewModel: ProductListViewModel by viewModels()
    /**
     * Read once from the intent; it picks the title and button text and is returned in the result.
     */
    private var isForUpdate = false
    /**
     * Ids already on the delivery note; these are removed from the product dialog.
     */
    private var selectedProductIds: List<Long> = emptyList()

    companion object {
        fun showScreen(
            resultLauncher: ActivityResultLauncher<Intent>?,
            activity: Context,
            isForUpdate: Boolean,
            selectedProductId: ArrayList<Long>? = null,
            product: ProductEntity? = null,
            index: Int? = null,
            category: CategoryEntity? = null
        ) {
            // Nothing is launched when the launcher is null. index may be null, and onCreate reads
            // it with a default of -1.
            resultLauncher?.launch(Intent(activity, AddDeliveryNoteProductActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_ID_LIST", selectedProductId)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", product)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", index)
                putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
            })
        }
    }

    override fun createBinding(): ActivityAddDeliveryNoteProductBinding =
        ActivityAddDeliveryNoteProductBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = addDeliveryNoteProductModel
        binding.lifecycleOwner = this
        isForUpdate = intent.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)
        // Title and button text are chosen by isForUpdate and then passed through
        // LocaleUtil.translate.
        supportActionBar?.title = LocaleUtil.translate(getString(
            if (isForUpdate) R.string.add_delivery_note_product_actionbar_title_update else R.string.add_delivery_note_product_actionbar_title
        ))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.btnAddProduct.text = LocaleUtil.translate(getString(
            if (isForUpdate) R.string.add_delivery_note_product_button_update else R.string.add_delivery_note_product_button_add
        ))
        addDeliveryNoteProductModel.apply {
            selectedProductIndex = intent.getIntExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", -1)
            // The category extra counts only when no product is passed, because a passed product's
            // category replaces it below.
            selectedCategory = serializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
            serializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)?.let { product ->
                selectedProduct = product
                // Overrides the category extra with the product's own category, even when that is
                // null.
                selectedCategory = product.category
                name.value = product.name ?: ""
                unitCost.value = product.price?.toString() ?: ""
                // The quantity is copied as stored, unlike showProduct, which turns a missing or
                // non-positive quantity into 1.0.
                quantity.value = product.quantity?.toString() ?: ""
                taxPercentage.value = product.taxPercentage?.toString() ?: ""
                masterProductTaxPercentage.value = taxPercentage.value
                description.value = product.description ?: ""
            }
            // Set after both sources are read, so it shows whichever category won; no category
            // gives an empty field.
            categoryName.value = selectedCategory?.name ?: ""
        }
        // The list is read untyped and cast, so a missing or mismatched extra leaves every product
        // choosable.
        @Suppress("UNCHECKED_CAST")
        selectedProductIds = serializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_ID_LIST", ArrayList::class.java) as? ArrayList<Long> ?: emptyList()
        // Category, then one of its products from the server, as the quotation's product screen picks them.
        binding.inputChooseCategory.setOnClickListener { productListViewModel.fetchCategoryList() }
        binding.inputChooseProduct.setOnClickListener {
            productListViewModel.fetchProductList(addDeliveryNoteProductModel.selectedCategory?.id)
        }
        subscribeObservers()
        binding.btnAddProduct.setOnClickListener {
            // The model decides whether the input is valid; when it fails, the screen stays open.
            if (addDeliveryNoteProductModel.addInvoiceProduct()) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
                    putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", addDeliveryNoteProductModel.selectedProduct)
                    putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", addDeliveryNoteProductModel.selectedProductIndex)
                    putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                })
                finish()
            }
        }
    }

    private fun subscribeObservers() {
        // Each category emission with data opens a dialog. Picking a category sets it but keeps
        // any product already chosen.
        productListViewModel.categoryCacheList.observe(this) { result ->
            val categories = result.data ?: return@observe
            AlertDialog.Builder(this)
                .setItems(categories.map { it.name ?: "" }.toTypedArray()) { _, which -> selectCategory(categories[which]) }
                .show()
        }
        productListViewModel.productList.observe(this) { result ->
            if (result.status != Status.SUCCESS) return@observe
            // Products missing a category take it from the wrapper; products already on the note
            // are left out.
            val products = result.data.orEmpty().mapNotNull { it.product?.apply { category = category ?: it.category } }
                .filter { it.id !in selectedProductIds }
            AlertDialog.Builder(this)
                .setItems(products.map { it.name ?: "" }.toTypedArray()) { _, which ->
                    products[which].category?.let { selectCategory(it) }
                    // Picking a product also switches the category to the product's own, when it
                    // has one.
                    showProduct(products[which])
                }.show()
        }
    }

    private fun selectCategory(category: CategoryEntity) {
        addDeliveryNoteProductModel.selectedCategory = category
        addDeliveryNoteProductModel.categoryName.value = category.name
    }

    /**
     * Returns the model from apply, but callers ignore the value. A missing or non-positive
     * quantity becomes 1.0; for example, 0.0 shows as "1.0".
     */
    private fun showProduct(product: ProductEntity) = addDeliveryNoteProductModel.apply {
        selectedProduct = product
        name.value = product.name
        unitCost.value = product.price?.toString() ?: ""
        quantity.value = (product.quantity?.takeIf { it > 0 } ?: 1.0).toString()
        taxPercentage.value = product.taxPercentage?.toString() ?: ""
        masterProductTaxPercentage.value = taxPercentage.value
        description.value = product.description ?: ""
    }

    /**
     * Uses the typed lookup on API 33 and above, and a cast of the untyped lookup below that; a
     * value of the wrong type comes back as null on both paths.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T : Serializable> serializableExtra(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, type)
        else intent.getSerializableExtra(key) as? T

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
