/*
 * Lets the user pick one catalogue product for a proforma invoice line, or edit a line already on
 * it, and returns the product to the caller. showScreen packs the request into intent extras, and
 * onCreate reads them, prefills the form through the view model's LiveData fields and starts
 * loading the product list. The category and product dialogs both draw from that list. The Add
 * button lets the view model accept the form and may push a changed tax back to the master
 * product; finishWithProduct then returns the edited ProductEntity with its line index. The
 * Activity and the view model share selectedProduct and selectedCategory as the working state.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityAddProformaInvoiceProductBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks a product of the cached catalogue (category first, then product) or edits one already on
 * the proforma invoice, and hands it back to the make screen under request code 102.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddProformaInvoiceProductActivity : Hilt_AddProformaInvoiceProductActivity<ActivityAddProformaInvoiceProductBinding>() {

    /**
     * Holds the form fields and the current selection; onCreate data-binds the layout to it, and
     * viewModels() keeps it across configuration changes.
     */
    private val viewModel: AddProformaInvoiceProductModel by viewModels()
    /**
     * True when an existing line is edited; it locks both pickers and is returned unchanged in the
     * result extras.
     */
    private var isForUpdate = false
    /**
     * Ids of products already on the invoice; picking one of them again is refused with a message,
     * and an empty list refuses nothing.
     */
    private var selectedProductIds: List<Long> = emptyList()
    /**
     * The last list the view model delivered; both pickers build their choices from it, so before
     * the first load they open empty dialogs.
     */
    private var productList: List<ProductWithCategory> = emptyList()

    companion object {
        // For a new line, pass isForUpdate false and optionally the last used category; for an
        // edit, pass the product and its position as productIndex, which otherwise stays -1.
        fun showScreen(
            resultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdate: Boolean,
            product: ProductEntity? = null,
            category: CategoryEntity? = null,
            selectedProductIds: ArrayList<Long>? = null,
            productIndex: Int = -1
        ) {
            // The keys here must match those read in getIntentData; the product, the category and
            // the id ArrayList travel as Serializable extras.
            resultLauncher.launch(Intent(context, AddProformaInvoiceProductActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", product)
                putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCT_IDS", selectedProductIds)
                putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", productIndex)
            })
        }
    }

    override fun createBinding(): ActivityAddProformaInvoiceProductBinding =
        ActivityAddProformaInvoiceProductBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Order matters: setupDiscountAndTax gives the discount spinner its two entries before
        // getIntentData may call showProduct, whose setSelection needs them, and the spinner
        // listener is attached only afterwards in bindViewEvents.
        setupDiscountAndTax()
        getIntentData()
        bindViewEvents()
        subscribeObservers()
        viewModel.fetchProductList()
    }

    private fun getIntentData() {
        // A missing extra means add mode.
        isForUpdate = intent.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)
        supportActionBar?.title = LocaleUtil.translate(getString(
            if (isForUpdate) R.string.add_proforma_invoice_product_actionbar_title_update
            else R.string.add_proforma_invoice_product_actionbar_title
        ))
        // Stays -1 when the extra is absent, which is the value showScreen uses for a new line.
        viewModel.selectedProductIndex = intent.getIntExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", -1)
        // A missing extra, or one of another type, gives an empty list through the safe cast and
        // orEmpty.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        selectedProductIds = (intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCT_IDS") as? ArrayList<Long>).orEmpty()
        // The typed getSerializableExtra exists from API 33; older releases use the deprecated
        // call with a safe cast, which yields null on a wrong type.
        val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", ProductEntity::class.java)
        else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java)
        else intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as? CategoryEntity
        // An incoming product means edit mode: its own category is selected, the form is filled
        // from it and the button is relabelled; otherwise only the passed category, possibly null,
        // is preselected.
        if (product != null) {
            setCategory(product.category)
            showProduct(product)
            binding.btnAddProduct.text = LocaleUtil.translate(getString(R.string.add_proforma_invoice_product_button_update))
        } else {
            setCategory(category)
        }
    }

    private fun setupDiscountAndTax() {
        // Tax and discount inputs appear only when the proforma invoice settings apply them per
        // item; hidden fields still keep whatever showProduct wrote into the view model.
        if (!ProformaInvoiceUtils.isPerItemTaxApplied()) binding.textInputPercentage.gone()
        if (!ProformaInvoiceUtils.isPerItemDiscountApplied()) {
            binding.labelDiscountType.gone()
            binding.spinnerDiscountType.gone()
            binding.textInputDiscount.gone()
        }
        // rvFormView is always hidden on this screen.
        binding.rvFormView.gone()
        // Position 0 is percentage and 1 is flat amount; showProduct and the selection listener
        // both rely on this order.
        binding.spinnerDiscountType.adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1, listOf(
                getString(R.string.proforma_invoice_discount_sheet_discount_type_percentage),
                getString(R.string.proforma_invoice_discount_sheet_discount_type_flat_amount)
            )
        )
    }

    private fun bindViewEvents() {
        // In edit mode both pickers ignore taps, so the edited line keeps its category and
        // product.
        binding.inputChooseCategory.setOnClickListener { if (!isForUpdate) chooseCategory() }
        binding.inputChooseProduct.setOnClickListener { if (!isForUpdate) chooseProduct() }
        binding.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is mapped back to a discount type. Only a real change touches the
                // product: the type is switched and the typed discount is cleared, since a
                // percentage value does not carry over as an amount. With no product selected
                // nothing is stored.
                val type = if (position == 0) SelectedDiscountType.PERCENTAGE.type else SelectedDiscountType.FLAT_AMOUNT.type
                viewModel.selectedProduct?.let {
                    if (it.discountType != type) {
                        it.discountType = type
                        binding.inputDiscount.text?.clear()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnAddProduct.setOnClickListener {
            // A false result from addInvoiceProduct leaves the screen open. When a master-product
            // update is due, the screen closes from the updateProductResult observer once that
            // request ends; otherwise the product is returned at once.
            if (viewModel.addInvoiceProduct()) {
                if (viewModel.shouldUpdateProductInfo()) viewModel.updateProductInfoRemote() else finishWithProduct()
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.productList.observe(this) { result ->
            result.data?.let { productList = it }
            if (result.status == Status.ERROR) showErrorMessage(binding.root, result.message, result.error)
        }
        viewModel.addProformaInvoiceProductFormState.observe(this) {
            // Every emission sets all four errors; a null value clears that field's error.
            binding.textInputChooseCategory.error = it.categoryNameError
            binding.textInputChooseProduct.error = it.nameError
            binding.inputQuantity.error = it.quantityError
            binding.inputUnitCost.error = it.unitCostError
        }
        // The product is handed back whether or not the master product's tax could be updated.
        viewModel.updateProductResult.observe(this) {
            // LOADING results are ignored, so the screen waits until the request has ended.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) finishWithProduct()
        }
    }

    private fun chooseCategory() {
        // Categories come only from loaded products, so one without products never appears, and
        // distinctBy keeps the first of each id. Example: products in categories A, A and B give
        // the choices A and B.
        val categories = productList.mapNotNull { it.category }.distinctBy { it.id }
        AlertDialog.Builder(this)
            .setItems(categories.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                setCategory(categories[which])
                // A new category drops the chosen product and its name, so a product of another
                // category cannot stay selected.
                viewModel.selectedProduct = null
                viewModel.name.value = ""
            }
            .show()
    }

    private fun chooseProduct() {
        // Without a selected category no dialog opens.
        if (!viewModel.isCategorySelected()) return
        // Only products whose category id matches the selected one are listed, and entries without
        // a product are dropped.
        val products = productList
            .filter { it.category?.id == viewModel.selectedCategory?.id }
            .mapNotNull { it.product }
        AlertDialog.Builder(this)
            .setItems(products.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                if (products[which].id in selectedProductIds) {
                    showErrorMessage(binding.root, LocaleUtil.translate(getString(R.string.add_proforma_invoice_product_product_already_exists)))
                } else {
                    // A fresh pick starts at quantity 1.0; the field is set on the list's own
                    // entity before the form is filled.
                    products[which].quantity = 1.0
                    showProduct(products[which])
                }
            }
            .show()
    }

    private fun setCategory(category: CategoryEntity?) {
        viewModel.selectedCategory = category
        // A null category shows an empty name.
        viewModel.categoryName.value = category?.name.orEmpty()
    }

    private fun showProduct(product: ProductEntity) {
        // Nulls show as empty text. masterProductTaxPercentage keeps the tax as loaded, so a later
        // edit of taxPercentage leaves it unchanged and the two can be compared.
        viewModel.selectedProduct = product
        viewModel.name.value = product.name.orEmpty()
        viewModel.unitCost.value = product.price?.toString().orEmpty()
        viewModel.quantity.value = product.quantity?.toString().orEmpty()
        viewModel.taxPercentage.value = product.taxPercentage?.toString().orEmpty()
        viewModel.masterProductTaxPercentage.value = viewModel.taxPercentage.value
        viewModel.description.value = product.description.orEmpty()
        val isFlat = product.discountType == SelectedDiscountType.FLAT_AMOUNT.type
        // Set without animation: 1 for a flat amount, 0 for anything else.
        binding.spinnerDiscountType.setSelection(if (isFlat) 1 else 0, false)
        // A zero discount shows as an empty field: discountPercentage 0f gives "", 12.5f gives
        // "12.5".
        val discount = if (isFlat) product.discountAmount?.takeIf { it != 0.0 } else product.discountPercentage?.takeIf { it != 0f }
        binding.inputDiscount.setText(discount?.toString().orEmpty())
    }

    private fun finishWithProduct() {
        // The result carries the request code, the edited product, its line index, -1 for a new
        // line, and the edit flag.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("REQUEST_CODE", Constants.PRODUCT_REQUEST_CODE)
            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", viewModel.selectedProduct)
            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", viewModel.selectedProductIndex ?: -1)
            putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
        })
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // No result is set on this path, so the caller receives RESULT_CANCELED.
        finish()
        return true
    }
}
