package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.InvoiceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems>? = null
    private var updateInvoiceTermIds: String = ""
    private lateinit var from: String

    private fun setupViewModel() {
        binding.viewModel = makeInvoiceViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Subscribe app settings observer
     */
    private fun subscribeAppSettingsObserver() {
        // Screen set-up runs only after business settings load successfully; on error it is never
        // done.
        makeInvoiceViewModel.businessSettingsMapResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    handleOnCreate()
                }
                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Subscribe observers
     */
    private fun subscribeObservers() {
        makeInvoiceViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    it.data?.let { data ->
                        startActivity(data.data?.invoice?.let { invoice ->
                            InvoiceDetailActivity.getStartIntent(this, invoice.id, invoice.pdfFileName, invoice.toInvoiceEntity(), isFromAddNewInvoice = true)
                        })

                        // The invoice list is closed by broadcast so going back from the detail
                        // screen does not return to a stale list.
                        if (from == "invoice_list") {
                            //Finish invoice-list activity via broadcast receiver
                            val broadcastIntent = Intent("finish_invoice_list_activity_event")
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
                        }

                        // Finished after starting the detail screen so back does not reopen this
                        // form.
                        finish()
                    }
                }
                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }
                else -> {}
            }
        }

        makeInvoiceViewModel.productList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { productList ->
                        handleProductList(productList)
                    }
                }
                // On error the cached product list, if present, is still shown before the message,
                // so the screen is not left empty.
                Status.ERROR -> {
                    it.data?.let { productList ->
                        handleProductList(productList)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }

        makeInvoiceViewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { termList ->
                        handleTermList(termList)
                    }
                }
                // As with products, cached terms are still applied on error.
                Status.ERROR -> {
                    it.data?.let { termList ->
                        handleTermList(termList)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }
    }

    /**
     * Use to handle product list
     */
    private fun handleProductList(productList: List<ProductWithCategory>){

        // Cleared first because this runs on every emission, including an error emission that
        // carries cached data, so rebuilding without clearing would duplicate the products.
        makeInvoiceViewModel.selectedProductList.clear()

        // Only items of the invoice being updated are rebuilt; an item whose product id no longer
        // matches any loaded product is dropped without notice.
        updateInvoiceProductList?.let { invoiceItems ->
            invoiceItems.forEach { item ->
                val productWithCategory = productList.firstOrNull { it.product?.id == item.productId }
                productWithCategory?.let { data ->
                    val product = ProductEntity(
                        item.productId ?: 0,
                        data.product?.name,
                        item.price,
                        item.description
                    )
                    product.quantity = item.quantity
                    product.category = data.category
                    product.additionalFields = item.additionalFields

                    if(InvoiceUtils.isPerItemDiscountApplied()){
                        // Any stored discount type other than flat amount, including null or
                        // unknown values, is treated as a percentage.
                        product.discountType = if(item.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                            SelectedDiscountType.FLAT_AMOUNT.type
                        }else{
                            SelectedDiscountType.PERCENTAGE.type
                        }

                        if(product.discountType == SelectedDiscountType.PERCENTAGE.type){
                            product.discountPercentage = item.discountPercentage
                            // For a percentage discount the amount is recalculated from the
                            // subtotal of price and quantity, so a stored amount is not reused.
                            product.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                                discountType = product.discountType,
                                subTotal = InvoiceUtils.calculateSubTotal(product.price, product.quantity),
                                discountInPer = product.discountPercentage ?: 0f,
                                discountAmount = product.discountAmount ?: 0.0
                            )
                        }else if(product.discountType == SelectedDiscountType.FLAT_AMOUNT.type){
                            // A flat discount keeps the stored amount and zeroes the percentage so
                            // only one kind applies.
                            product.discountPercentage = 0f
                            product.discountAmount = item.discountAmount
                        }
                    }else{
                        // When per-item discount is off, any discount saved on the item is reset
                        // to zero.
                        product.discountType = SelectedDiscountType.PERCENTAGE.type
                        product.discountPercentage = 0f
                        product.discountAmount = 0.0
                    }

                    if(InvoiceUtils.isPerItemTaxApplied()){
                        // Tax comes from the current product record, not from the invoice item, so
                        // a changed product tax rate applies here.
                        product.taxPercentage = data.product?.taxPercentage
                    }else{
                        product.taxPercentage = 0f
                    }

                    makeInvoiceViewModel.selectedProductList.add(product)
                }
            }
            // The adapter may not exist yet; the view model list still holds the rebuilt products.
            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)

            // Totals and discount UI are refreshed only after the whole list is rebuilt.
            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * Use to handle term list
     */
    private fun handleTermList(termList: List<TermsEntity>){
        makeInvoiceViewModel.selectedTermList.clear()
        // With no saved term ids nothing is selected and the adapter is left unchanged.
        if (updateInvoiceTermIds.isNotBlank()) {
            // Term ids are stored as a comma separated string
            val ids = updateInvoiceTermIds.split(",")
            ids.forEach {
                // Whitespace is stripped before parsing, so " 3" matches term 3; a non-numeric id
                // throws NumberFormatException. Ids with no matching term are skipped.
                val item = termList.firstOrNull { term -> term.id == it.replace("\\s".toRegex(), "").toInt() }
                // The selected flag is set on the loaded term itself so the adapter shows it
                // checked.
                item?.selected = true
                item?.let { termsEntity -> makeInvoiceViewModel.selectedTermList.add(termsEntity) }
            }
            selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
        }
    }
}
