package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BaseActivity<ActivityMakeProformaInvoiceBinding>() {

    companion object

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var updateInvoiceProductList: List<ProformaInvoiceDetail.ProformaInvoiceItems>? = null
    private var updateInvoiceTermIds: String = ""
    private lateinit var from: String

    private fun setupViewModel() {
        binding.viewModel = makeProformaInvoiceViewModel
        binding.lifecycleOwner = this
    }

    private fun subscribeAppSettingsObserver() {
        makeProformaInvoiceViewModel.businessSettingsMapResult.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // The rest of setup waits for business settings, since discount and tax
                    // behaviour depends on them.
                    handleOnCreate()
                }
                Status.ERROR -> {
                    showErrorMessage(binding.rootView, result.message, result.error, true, 66.0f)
                }
                else -> {
                }
            }
        })
    }

    private fun subscribeObservers() {
        makeProformaInvoiceViewModel.createUpdateInvoiceResult.observe(this, { result ->
            when (result.status) {
                Status.LOADING -> {
                    // The button loader is shown while the request runs and is cleared on both
                    // success and error.
                    showGenerateInvoiceButtonLoader(true)
                }
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)

                    result.data?.let { response ->
                        startActivity(
                            response.data?.proformaInvoice?.let { proformaInvoice ->
                                ProformaInvoiceDetailActivity.getStartIntent(
                                    this,
                                    proformaInvoice.id,
                                    proformaInvoice.pdfFileName,
                                    proformaInvoice.toInvoiceEntity(),
                                    true
                                )
                            }
                        )

                        // Close the proforma invoice list screen this one was opened from
                        if (from == "proforma_invoice_list") {
                            // Sent before finish so the list screen closes too, and back from the
                            // detail screen skips both.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(
                                Intent("finish_proforma_invoice_list_activity_event")
                            )
                        }

                        // Finishing after starting the detail screen removes this form from the
                        // back stack, so the invoice cannot be submitted twice.
                        finish()
                    }
                }
                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    showErrorMessage(binding.rootView, result.message, result.error, true, 66.0f)
                }
                else -> {
                }
            }
        })

        makeProformaInvoiceViewModel.productList.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { data ->
                        handleProductList(data)
                    }
                }
                Status.ERROR -> {
                    // An error result may still carry data, which is shown before the message so
                    // the screen is not left empty.
                    result.data?.let { data ->
                        handleProductList(data)
                    }
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66.0f
                    )
                }
                else -> {
                }
            }
        })

        makeProformaInvoiceViewModel.termsList.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { data ->
                        handleTermList(data)
                    }
                }
                Status.ERROR -> {
                    // As with products, data delivered alongside an error is still applied.
                    result.data?.let { data ->
                        handleTermList(data)
                    }
                    showErrorMessage(
                        message = result.message,
                        error = result.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66.0f
                    )
                }
                else -> {
                }
            }
        })
    }

    /**
     * Rebuilds the selected products from the invoice being edited, matched against the freshly
     * loaded product list. Invoice items whose product is not in that list are dropped. When there
     * is no invoice being edited, the selection is cleared and the adapter is left untouched.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        makeProformaInvoiceViewModel.selectedProductList.clear()
        updateInvoiceProductList?.let { invoiceProductList ->
            invoiceProductList.forEach { item ->
                val product = list.firstOrNull {
                    // The first product with the same id wins. Its name, category and tax come
                    // from the current product, while price, description, quantity and extra
                    // fields come from the invoice item.
                    it.product?.id == item.productId
                }

                product?.let { productWithCategory ->
                    val entity = ProductEntity(
                        item.productId ?: 0L,
                        productWithCategory.product?.name,
                        item.price,
                        item.description
                    )
                    entity.quantity = item.quantity
                    entity.category = productWithCategory.category
                    entity.additionalFields = item.additionalFields

                    // Any stored discount type other than flat amount is treated as a percentage,
                    // so an unknown or null type falls back to percentage.
                    if (ProformaInvoiceUtils.isPerItemDiscountApplied()) {
                        entity.discountType =
                            if (item.discountType == SelectedDiscountType.FLAT_AMOUNT.type)
                                SelectedDiscountType.FLAT_AMOUNT.type
                            else
                                SelectedDiscountType.PERCENTAGE.type

                        if (entity.discountType == SelectedDiscountType.PERCENTAGE.type) {
                            entity.discountPercentage = item.discountPercentage
                            // For percentages, the amount is recalculated from the subtotal of
                            // price and quantity rather than copied from the item. This keeps it
                            // in step with the restored quantity.
                            entity.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                                entity.discountType,
                                ProformaInvoiceUtils.calculateSubTotal(entity.price, entity.quantity),
                                entity.discountPercentage?.toFloat() ?: 0.0f,
                                entity.discountAmount ?: 0.0
                            )
                        } else if (entity.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                            // A flat discount keeps the stored amount and zeroes the percentage,
                            // so only one of the two drives the totals.
                            entity.discountPercentage = 0.0f
                            entity.discountAmount = item.discountAmount
                        }
                    } else {
                        // With per-item discount turned off, stored discounts are reset so they
                        // cannot leak into the totals.
                        entity.discountType = SelectedDiscountType.PERCENTAGE.type
                        entity.discountPercentage = 0.0f
                        entity.discountAmount = 0.0
                    }

                    if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
                        // Tax comes from the product's current rate, not from the value saved on
                        // the invoice item. It is zeroed when per-item tax is off.
                        entity.taxPercentage = productWithCategory.product?.taxPercentage
                    } else {
                        entity.taxPercentage = 0.0f
                    }

                    makeProformaInvoiceViewModel.selectedProductList.add(entity)
                }
            }

            // Totals and discount UI are refreshed only after the whole list is rebuilt, so they
            // see every restored item.
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    private fun handleTermList(list: List<TermsEntity>) {
        makeProformaInvoiceViewModel.selectedTermList.clear()
        // Ids are a comma-separated string. When it is blank the selection is cleared and the
        // adapter is not refreshed.
        if (updateInvoiceTermIds.isNotBlank()) {
            updateInvoiceTermIds.split(",").forEach { id ->
                list.firstOrNull {
                    // Whitespace is stripped before parsing, so "3, 7" yields 3 and 7. Each piece
                    // must parse as an integer or toInt throws.
                    it.id == id.replace("\\s".toRegex(), "").toInt()
                }?.let {
                    // Matched terms are flagged selected so the adapter shows them as chosen.
                    it.selected = true
                    makeProformaInvoiceViewModel.selectedTermList.add(it)
                }
            }

            selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
        }
    }
}
