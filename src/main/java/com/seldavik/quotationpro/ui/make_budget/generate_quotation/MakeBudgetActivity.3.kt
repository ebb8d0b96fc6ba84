package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.content.Intent
import android.view.ViewGroup
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity : BaseActivity<ActivityMakeBudgetBinding>() {

    private lateinit var from: String
    private var updateQuotationProductList: List<QuotationDetail.QuotationItems>? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null

    private fun manageAccessFeatures() {
        if (BudgetUtils.isLumpsumAmountEnabled()) {
            if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationLumpsumAmount")) {
                binding.llAddLumpsumAmount.visible()
            } else {
                binding.llAddLumpsumAmount.isEnabled = false
                binding.cardLumpsumAmount.container.isEnabled = false
                binding.cardLumpsumAmount.imgRemoveLumpsumAmount.gone()
                binding.imgAddLumpsumAmount.gone()
            }
        } else {
            // With lumpsum turned off, the discount row loses its margins so that no gap is left
            // where the lumpsum row was.
            binding.llAddLumpsumAmount.gone()
            val param =
                binding.llQuotationAddDiscount.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(0, 0, 0, 0)
            binding.llQuotationAddDiscount.layoutParams = param
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationOtherCharges")) {
            binding.llQuotationOtherCharges.visible()
            // The label is set only for users with access.
            makeBudgetViewModel.otherChargesLabel = BudgetUtils.getOtherChargesLabel()
        } else {
            // Other charges stay visible either way; without access they are only disabled and
            // lose their add and remove icons.
            binding.llQuotationOtherCharges.visible()
            binding.llQuotationOtherCharges.isEnabled = false
            binding.cardQuotationOtherCharges.container.isEnabled = false
            binding.cardQuotationOtherCharges.imgRemoveOtherCharges.gone()
            binding.imgAddOtherCharges.gone()
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
            binding.imgAddProduct.visible()
            binding.llQuotationAddProduct.isEnabled = true
        } else {
            binding.imgAddProduct.gone()
            binding.llQuotationAddProduct.isEnabled = false
        }

        if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) {
            binding.imgAddTerms.visible()
            binding.llQuotationAddTerms.isEnabled = true
        } else {
            binding.imgAddTerms.gone()
            binding.llQuotationAddTerms.isEnabled = false
        }
    }

    private fun setupViewModel() {
        // binds the layout's "viewModel" variable to the activity's view model instance.
        binding.viewModel = makeBudgetViewModel


        // assigned the lifecycleOwner to the enclosing activity
        // so that you can observe the view model livedata using
        // data binding expression.
        binding.lifecycleOwner = this
    }

    private fun subscribeAppSettingsObserver() {
        makeBudgetViewModel.businessSettingsMapResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Screen setup waits for business settings, since the lumpsum, per-item
                    // discount and tax flags read later depend on them.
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

                Status.LOADING -> {}
            }
        }
    }

    private fun subscribeObservers() {
        makeBudgetViewModel.createUpdateQuotationResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The loader is turned off first so the button is usable again if the user
                    // comes back to this screen.
                    showGenerateQuotationButtonLoader(false)
                    it.data?.let { response ->
                        val intent = response.data?.quotation?.let { quotation ->
                            BudgetDetailActivity.getStartIntent(
                                context = this,
                                quotationId = quotation.id,
                                quotationPdfUrl = quotation.pdfFileName,
                                isSharePdfEnable = true,
                                budgetStatus = quotation.status,
                                fromSection = makeBudgetViewModel.fromSection
                            )
                        }
                        // If the response carries no quotation, the intent is null and
                        // startActivity is still called before finishing.
                        startActivity(intent)
                        // The broadcast lets the budget list close itself, so going back does not
                        // return to a list that is now out of date.
                        if (from == "budget_list") {
                            // only broadcast event when from budget list
                            // when following budget list then have to finish the budgetList
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_activity_event"))
                        }
                        // Finishing here means a successful save always leaves this screen.
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateQuotationButtonLoader(false)
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {
                    showGenerateQuotationButtonLoader(true)
                }

            }
        }

        makeBudgetViewModel.productList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        handleProductList(result)
                    }
                }

                Status.ERROR -> {
                    // Data that arrives alongside an error is still applied, so cached products
                    // show before the error message.
                    it.data?.let { result ->
                        handleProductList(result)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {

                }
            }
        }

        makeBudgetViewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        handleTermList(result)
                    }
                }

                Status.ERROR -> {
                    // As with products, terms carried with an error are still shown.
                    it.data?.let { result ->
                        handleTermList(result)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {

                }
            }
        }
    }

    // Rebuilds the selected products of the quotation being edited from the current product list.
    private fun handleProductList(productList: List<ProductWithCategory>) {
        // Cleared before rebuilding so repeated product-list emissions, including the
        // error-with-cached-data path, do not duplicate items.
        makeBudgetViewModel.selectedProductList.clear()
        // With no quotation being edited, the list stays empty and the adapter, totals and
        // discount UI are not refreshed here.
        updateQuotationProductList?.let { quotationItems ->
            quotationItems.forEach { quotationItem ->
                val product =
                    productList.find { productWithCategory -> productWithCategory.product?.id == quotationItem.productId }
                product?.let {
                    // A quotation item whose productId is not in the current product list is
                    // dropped here, so it silently disappears from the edited quotation.
                    val productEntity = ProductEntity(
                        id = quotationItem.productId ?: 0,
                        name = product.product?.name,
                        price = quotationItem.price,
                        description = quotationItem.description
                    )
                    productEntity.quantity = quotationItem.quantity
                    productEntity.category = product.category
                    productEntity.additionalFields = quotationItem.additionalFields

                    if (BudgetUtils.isPerItemDiscountApplied()) {
                        productEntity.discountType =
                            if (quotationItem.discountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            } else {
                                MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                            }

                        // For percentage discounts the stored amount is recomputed from price ×
                        // quantity, so a changed product price changes the discount; e.g. price
                        // 200, quantity 3, 10% gives a subtotal of 600 and a discount of 60.
                        if (productEntity.discountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            productEntity.discountPercentage = quotationItem.discountPercentage

                            productEntity.discountAmount =
                                BudgetUtils.calculateProductPerItemDiscount(
                                    discountType = productEntity.discountType,
                                    subTotal = BudgetUtils.calculateSubTotal(
                                        price = productEntity.price,
                                        quantity = productEntity.quantity
                                    ),
                                    discountInPer = productEntity.discountPercentage ?: 0f,
                                    discountAmount = productEntity.discountAmount ?: 0.0
                                )
                        } else if (productEntity.discountType == MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                            productEntity.discountPercentage = 0f
                            productEntity.discountAmount = quotationItem.discountAmount
                        }
                    } else {
                        productEntity.discountType =
                            MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
                        productEntity.discountPercentage = 0f
                        productEntity.discountAmount = 0.0
                    }

                    if (BudgetUtils.isPerItemTaxApplied()) {
                        // Tax comes from the current product record, not from the quotation item,
                        // so editing picks up the latest tax rate.
                        productEntity.taxPercentage = product.product?.taxPercentage
                    } else {
                        productEntity.taxPercentage = 0f
                    }
                    makeBudgetViewModel.selectedProductList.add(productEntity)
                }
            }
            selectedProductListAdapter?.updateList(makeBudgetViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    companion object
}
