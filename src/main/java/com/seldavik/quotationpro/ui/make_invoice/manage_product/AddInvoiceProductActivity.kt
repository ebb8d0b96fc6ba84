/*
 * Loads the product list once through AddInvoiceProductModel and keeps it in productList. The
 * category and product dialogs are then built from that cache without further requests. The launch
 * extras fill the model, data binding shows its fields, and the button asks the model to validate
 * before returning the product, its index and the update flag. When an existing line is being
 * updated, the pickers do nothing, so only the figures and description can change.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityAddInvoiceProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Edits one invoice line (the product, its price, quantity, tax and description) and hands it
 * back to the make screen as request 102.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddInvoiceProductActivity : Hilt_AddInvoiceProductActivity<ActivityAddInvoiceProductBinding>() {
    private val addInvoiceProductModel: AddInvoiceProductModel by viewModels()
    /**
     * Fixed for the screen's life; it locks the pickers and selects the title and button text.
     */
    private var isForUpdate = false
    /**
     * Latest product list that arrived with data. It stays empty until the first fetch returns, so
     * any dialog opened before then has no entries.
     */
    private var productList: List<ProductWithCategory> = emptyList()

    companion object {
        fun showScreen(
            launcher: ActivityResultLauncher<Intent>?,
            context: Context,
            isForUpdate: Boolean,
            productIdList: ArrayList<Long>? = null,
            productInfo: ProductEntity? = null,
            positionForUpdate: Int? = null,
            categoryFromPreviousProduct: CategoryEntity? = null
        ) {
            // Nothing is launched when the launcher is null; a null position is read back as -1.
            launcher?.launch(Intent(context, AddInvoiceProductActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_ID_LIST", productIdList)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", productInfo)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", positionForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", categoryFromPreviousProduct)
            })
        }
    }

    override fun createBinding(): ActivityAddInvoiceProductBinding =
        ActivityAddInvoiceProductBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = addInvoiceProductModel
        binding.lifecycleOwner = this
        isForUpdate = intent.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)
        supportActionBar?.title = LocaleUtil.translate(getString(
            if (isForUpdate) R.string.add_invoice_product_actionbar_title_update else R.string.add_invoice_product_actionbar_title
        ))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.btnAddProduct.text = LocaleUtil.translate(getString(
            if (isForUpdate) R.string.add_invoice_product_button_update else R.string.add_invoice_product_button_add
        ))
        addInvoiceProductModel.apply {
            selectedProductIndex = intent.getIntExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", -1)
            selectedCategory = serializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
            serializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)?.let { product ->
                selectedProduct = product
                // A passed product's category overrides the category extra.
                selectedCategory = product.category
                name.value = product.name ?: ""
                unitCost.value = product.price?.toString() ?: ""
                // The quantity is shown as stored; only chooseProduct forces it to 1.0.
                quantity.value = product.quantity?.toString() ?: ""
                taxPercentage.value = product.taxPercentage?.toString() ?: ""
                masterProductTaxPercentage.value = taxPercentage.value
                description.value = product.description ?: ""
            }
            categoryName.value = selectedCategory?.name ?: ""
        }
        // Guarded by isForUpdate, so an existing line keeps its product and category.
        binding.inputChooseCategory.setOnClickListener { if (!isForUpdate) chooseCategory() }
        binding.inputChooseProduct.setOnClickListener { if (!isForUpdate) chooseProduct() }
        addInvoiceProductModel.productList.observe(this) { result ->
            result.data?.let { productList = it }
            if (result.status == Status.ERROR) showErrorMessage(binding.root, result.message, result.error)
        }
        // Fetched after the observer is attached; the dialogs use whatever has arrived by the time
        // they open.
        addInvoiceProductModel.fetchProductList()
        binding.btnAddProduct.setOnClickListener {
            // When the check fails, the screen stays open. On success the result uses
            // PRODUCT_REQUEST_CODE and the same extra keys as the launch.
            if (addInvoiceProductModel.addInvoiceProduct()) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
                    putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", addInvoiceProductModel.selectedProduct)
                    putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", addInvoiceProductModel.selectedProductIndex)
                    putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                })
                finish()
            }
        }
    }

    private fun chooseCategory() {
        // Categories are derived from the loaded products and de-duplicated by id, so a category
        // without products never appears. For example, three products spread over two categories
        // give two entries.
        val categories = productList.mapNotNull { it.category }.distinctBy { it.id }
        AlertDialog.Builder(this)
            .setItems(categories.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                addInvoiceProductModel.selectedCategory = categories[which]
                addInvoiceProductModel.categoryName.value = categories[which].name.orEmpty()
                // Changing the category clears the chosen product and its name, since the old
                // product may not belong to the new category.
                addInvoiceProductModel.selectedProduct = null
                addInvoiceProductModel.name.value = ""
            }
            .show()
    }

    // Products already on the invoice are left out of the choice.
    private fun chooseProduct() {
        // Does nothing until the model reports that a category is chosen.
        if (!addInvoiceProductModel.isCategorySelected()) return
        @Suppress("UNCHECKED_CAST")
        val onInvoice = serializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_ID_LIST", ArrayList::class.java).orEmpty()
        val products = productList
            .filter { it.category?.id == addInvoiceProductModel.selectedCategory?.id }
            .mapNotNull { it.product }
            .filter { it.id !in onInvoice }
        AlertDialog.Builder(this)
            .setItems(products.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                addInvoiceProductModel.apply {
                    // The chosen entity's own quantity is reset to 1.0 and the field shows "1.0",
                    // whatever quantity the product had before.
                    selectedProduct = products[which].also { it.quantity = 1.0 }
                    name.value = products[which].name.orEmpty()
                    unitCost.value = products[which].price?.toString().orEmpty()
                    quantity.value = "1.0"
                    taxPercentage.value = products[which].taxPercentage?.toString().orEmpty()
                    masterProductTaxPercentage.value = taxPercentage.value
                    description.value = products[which].description.orEmpty()
                }
            }
            .show()
    }

    /**
     * API 33 and above use the typed getSerializableExtra; older versions cast the untyped result,
     * so a mismatched type yields null either way.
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
