package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.annotation.SuppressLint
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "MakeDeliveryNoteActiv"

@AndroidEntryPoint
class MakeDeliveryNoteActivity : BaseActivity<ActivityMakeDeliveryNoteBinding>(){
    @SuppressLint("NotifyDataSetChanged")
    private fun handleOnCreate() {

        setupViewModel()
        setupUI()
        subscribeObservers()
        setClickListener()
    }


    private fun setupViewModel() {
        binding.viewModel = makeDeliveryNoteViewModel
        binding.lifecycleOwner = this
    }

    private fun subscribeAppSettingsObserver(){
        makeDeliveryNoteViewModel.businessSettingsMapResult.observe(this){it->
            when (it.status) {
                Status.LOADING-> {

                }
                Status.SUCCESS -> {
                    // Screen setup waits for business settings because setupUI and the product
                    // restore read per-item discount and tax settings.
                    handleOnCreate()
                }
                Status.ERROR -> {

                    showErrorMessage(binding.rootView, it.message, it.error, true, 66f)

                }
                Status.IDLE->{

                }
            }
        }
    }

    private fun setupUI() {
        from = intent.getStringExtra(from_key) ?: ""


        // The select-product view is moved between two parents; it must be removed from one before
        // being added to the other, since a view can have only one parent.
        if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
            binding.layoutTil.removeView(binding.tvSelectProduct)
            binding.flHeader.addView(binding.tvSelectProduct)
        } else {
            binding.flHeader.removeView(binding.tvSelectProduct)
            binding.layoutTil.addView(binding.tvSelectProduct)
        }

        binding.tvTitle.text = getString(R.string.label_make_delivery_notes)
        binding.btnGenerateDeliveryNote.text = getString(R.string.label_create_delivery_note)

        binding.layoutDate.etFormDate.hint = getString(R.string.label_invoice_date)
        binding.layoutDate.etFormDate.text =
            philosophicalDateStringToPhilosophicalDateDisplay(philosophicalDateToday)

        binding.rvSelectedProductList.adapter = SelectedProductListAdapter(
            makeDeliveryNoteViewModel.selectedProductList, this
        )

        selectedTermAdapter = TermsListAdapter(makeDeliveryNoteViewModel.selectedTermList,
            object : TermsListAdapter.TermClickListener {
                override fun onTermClicked(term: TermsEntity, position: Int) {
                    goToEditTermActivity(term)

                }

            })
        binding.rvSelectedTermList.adapter = selectedTermAdapter

        // The adapter is read back from the RecyclerView rather than kept from construction; the
        // cast holds because it was set just above.
        selectedProductListAdapter = binding.rvSelectedProductList.adapter as SelectedProductListAdapter
    }

    private fun subscribeObservers() {

        makeDeliveryNoteViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)

                  // The detail screen is started before finishing; if the response has no invoice
                  // the intent is null.
                  it.data?.let {response->
                        val startIntent = response.data?.invoice?.let { invoice ->
                            DeliveryNoteDetailActivity.getStartIntent(this, invoice.id, invoice.pdfFileName, invoice.toInvoiceEntity(), true)
                        }
                        startActivity(startIntent)
                        // Only when opened from the invoice list is that list told to close, so
                        // back navigation skips it.
                        if(from == "invoice_list"){
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("finish_invoice_list_activity_event"))
                        }
                        finish()
                    }
                }
                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    showErrorMessage(binding.rootView, it.message, it.error, true, 66f)
                }
                else -> Unit
            }
        }

        makeDeliveryNoteViewModel.productList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        handleProductList(it)
                    }
                }
                // Errors may still carry cached data, so the list is filled from it before the
                // message is shown.
                Status.ERROR -> {
                    it.data?.let {
                        handleProductList(it)
                    }
                    showErrorMessage(null, it.message, it.error, true, 66f)

                }
                Status.LOADING-> {

                }
                Status.IDLE->{

                }
            }
        }

        makeDeliveryNoteViewModel.termsList.observe(this){
            when(it.status){
                Status.LOADING-> {

                }
                Status.SUCCESS -> {
                    it.data?.let {termList->
                        handleTermList(termList)
                    }
                }
                // Same as products: cached terms are restored even when the fetch reports an
                // error.
                Status.ERROR -> {
                    it.data?.let {termList->
                        handleTermList(termList)
                    }
                    showErrorMessage(null, it.message, it.error, true, 66f)
                }
                Status.IDLE->{

                }
            }
        }

    }

    /**
     * Assigned in setupUI, which runs before observers read it; a missing extra becomes an empty
     * string.
     */
    private lateinit var from: String
    private var selectedTermAdapter: TermsListAdapter? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var updateInvoiceProductList: List<InvoiceDetail.InvoiceItems>? = null
    private var updateInvoiceTermIds: String = ""
    private fun handleProductList(productList: List<ProductWithCategory>) {
        makeDeliveryNoteViewModel.selectedProductList.clear()
        updateInvoiceProductList?.let {products->
            products.forEach {product->
                val item = productList.find { it.product?.id == product.productId }
                if (item != null) {
                    // A null productId becomes 0, which cannot occur here because the find above
                    // already matched a non-null product id.
                    val productEntity = ProductEntity(product.productId?: 0, item.product?.name, product.price, product.description)
                    productEntity.quantity = product.quantity
                    productEntity.category = item.category
                    productEntity.additionalFields = product.additionalFields

                    if(DeliveryNoteUtils.isPerItemDiscountApplied()) {
                        // Any stored discount type other than flat amount, including null, is
                        // treated as a percentage.
                        productEntity.discountType = if(product.discountType ==  SelectedDiscountType.FLAT_AMOUNT.type) SelectedDiscountType.FLAT_AMOUNT.type else SelectedDiscountType.PERCENTAGE.type
                       if (productEntity.discountType == SelectedDiscountType.PERCENTAGE.type) {
                            productEntity.discountPercentage = product.discountPercentage
                            // The amount is recomputed from price and quantity rather than taken
                            // from the saved item, so a percentage discount follows the current
                            // subtotal.
                            productEntity.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                                discountType = productEntity.discountType,
                                subTotal = DeliveryNoteUtils.calculateSubTotal(productEntity.price, productEntity.quantity),
                                discountInPer = productEntity.discountPercentage?.toFloat()?:0f,
                                discountAmount = productEntity.discountAmount?: 0.0)
                        } else if (productEntity.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                            // Flat discounts keep the saved amount and zero the percentage so the
                            // two fields never disagree.
                            productEntity.discountPercentage = 0f
                            productEntity.discountAmount = product.discountAmount
                        }

                    }
                    else {
                        // With per-item discount off, every item is reset to a zero percentage
                        // discount whatever was saved.
                        productEntity.discountType = SelectedDiscountType.PERCENTAGE.type
                        productEntity.discountPercentage = 0f
                        productEntity.discountAmount = 0.0
                    }

                    // Tax comes from the loaded product, not the saved item, so a changed product
                    // tax rate shows up here.
                    if (DeliveryNoteUtils.isPerItemTaxApplied()) productEntity.taxPercentage =
                        item.product?.taxPercentage
                    else productEntity.taxPercentage = 0f

                    makeDeliveryNoteViewModel.selectedProductList.add(productEntity)
                }
            }
            // Totals and discount UI are refreshed only when there is saved item data to restore;
            // with none the list is just cleared.
            selectedProductListAdapter?.updateList(makeDeliveryNoteViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    private fun handleTermList(termList : List<TermsEntity>) {
        makeDeliveryNoteViewModel.selectedTermList.clear()
        // A blank id string leaves the selected list cleared and the adapter not refreshed, so any
        // previously shown terms stay visible.
        if(!updateInvoiceTermIds.isBlank()) {
            val ids =
                updateInvoiceTermIds.split(",")
            ids.forEach {id->
                // Stored ids may contain whitespace around the separators
                val term = termList.firstOrNull {
                    // Ids are split on commas only, so whitespace is stripped before parsing; an
                    // empty or non-numeric piece such as from "1,,2" makes toInt throw and stops
                    // the whole term restore.
                    it.id == Regex("\\s").replace(id, "").toInt()
                }
                term?.selected = true
                term?.let {item->
                    makeDeliveryNoteViewModel.selectedTermList.add(item)
                }
            }
            selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
        }
    }

}
