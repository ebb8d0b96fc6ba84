package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.content.Intent
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeQuotationActivity : CommonBaseActivity<ActivityMakeQuotationBinding>() {

  private lateinit var from: String
  private var updateQuotationTermIds: String = ""

  private var selectedProductListAdapter: SelectedProductListAdapter? = null
  private var selectedTermAdapter: TermsListAdapter? = null
  private var updateQuotationProductList: List<QuotationDetail.QuotationItems>? = null


  private fun manageAccessFeatures() {

    if (QuotationUtils.isLumpsumAmountEnabled()) {
      if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationLumpsumAmount")) {
        visible(binding.llAddLumpsumAmount)
      } else {
        binding.apply {
          // Without access an existing lumpsum amount stays shown but cannot be edited or removed.
          llAddLumpsumAmount.isEnabled = false
          cardLumpsumAmount.container.isEnabled = false
          gone(cardLumpsumAmount.imgRemoveLumpsumAmount)
          gone(imgAddLumpsumAmount)
        }
      }
    } else {
      gone(binding.llAddLumpsumAmount)
      // With the lumpsum row gone, the discount row's margins are zeroed so it takes up the freed
      // space.
      val layoutParams =
        binding.llQuotationAddDiscount.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.setMargins(0, 0, 0, 0)
      binding.llQuotationAddDiscount.layoutParams = layoutParams
    }

    if (AppUtils.isAuthUserCanAccessFeature("canAccessQuotationOtherCharges")) {
      visible(binding.llQuotationOtherCharges)
      makeQuotationViewModel.otherChargesLabel = QuotationUtils.getOtherChargesLabel()
    } else {
      // The other-charges row stays visible without access but is disabled and its add and remove
      // icons are hidden, so existing charges remain readable.
      visible(binding.llQuotationOtherCharges)
      binding.apply {
        llQuotationOtherCharges.isEnabled = false
        cardQuotationOtherCharges.container.isEnabled = false
        gone(cardQuotationOtherCharges.imgRemoveOtherCharges)
        gone(imgAddOtherCharges)
      }
    }

    if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) {
      visible(binding.imgAddProduct)
      binding.llQuotationAddProduct.isEnabled = true
    } else {
      gone(binding.imgAddProduct)
      binding.llQuotationAddProduct.isEnabled = false
    }

    if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) {
      visible(binding.imgAddTerms)
      binding.llQuotationAddTerms.isEnabled = true
    } else {
      gone(binding.imgAddTerms)
      binding.llQuotationAddTerms.isEnabled = false
    }
  }

  private fun setupViewModel() {
    binding.apply {
      viewModel = makeQuotationViewModel
      lifecycleOwner = this@MakeQuotationActivity
    }
  }

  private fun subscribeAppSettingsObserver() {
    makeQuotationViewModel.businessSettingsMapResult.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          // Screen setup waits for business settings, since the QuotationUtils flags read in setup
          // depend on them.
          handleOnCreate()
        }
        Status.ERROR -> {
          showErrorMessage(
            binding.rootView, it.message, it.error, true, 4.4F * 15
          )
        }
        else -> {}
      }
    }
  }

  private fun subscribeObservers() {
    makeQuotationViewModel.createUpdateQuotationResult.observe(this) {
      when (it.status) {
        Status.LOADING -> {
          showGenerateQuotationButtonLoader(true)
        }
        Status.SUCCESS -> {
          showGenerateQuotationButtonLoader(false)
          it.data?.let {
            // If the response has no quotation, startActivity receives null; finish still runs.
            startActivity(it.data?.quotation?.let { it1 ->
              QuotationDetailActivity.getStartIntent(
                this,
                it1.id, it1.pdfFileName, true,
                it1.status, makeQuotationViewModel.fromSection,
              )
            })
            // Only when opened from the quotation list is that screen told to close, so Back from
            // the detail screen skips the stale list.
            if (from == "quotation_list") {
              LocalBroadcastManager.getInstance(this@MakeQuotationActivity)
                .sendBroadcast(Intent("finish_activity_event"))
            }
            finish()
          }
        }
        Status.ERROR -> {
          showGenerateQuotationButtonLoader(false)
          showErrorMessage(
            binding.rootView, it.message, it.error, true, 4.4F * 15
          )
        }
      }
    }

    makeQuotationViewModel.productList.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          it.data?.let { products ->
            handleProductList(products)
          }
        }
        Status.ERROR -> {
          // An ERROR result may still carry data; it is applied before the error is shown so the
          // screen is not left empty.
          it.data?.let { products ->
            handleProductList(products)
          }
          showErrorMessage(
            message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 4.4F * 15
          )
        }
        else -> {}
      }
    }

    makeQuotationViewModel.termsList.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          it.data?.let { terms ->
            handleTermList(terms)
          }
        }
        Status.ERROR -> {
          it.data?.let { terms ->
            handleTermList(terms)
          }
          showErrorMessage(
            message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 4.4F * 15
          )
        }
        else -> {}
      }
    }
  }

  private fun handleProductList(products: List<ProductWithCategory>) {
    // The selection is rebuilt from scratch on every emission, so repeated SUCCESS or ERROR
    // results never duplicate items.
    makeQuotationViewModel.selectedProductList.clear()
    if (updateQuotationProductList != null) {
      // Only saved items whose productId still matches a loaded product are restored; items whose
      // product no longer exists are dropped silently.
      updateQuotationProductList!!.forEach {
        products.find { product ->
          (product.product?.id == it.productId)
        }?.let { selectedProduct ->
          val productEntity = ProductEntity(
            it.productId ?: 0,
            selectedProduct.product?.name,
            it.price,
            it.description
          )
          productEntity.quantity = it.quantity
          productEntity.category = selectedProduct.category
          productEntity.additionalFields = it.additionalFields
          if (QuotationUtils.isPerItemDiscountApplied()) {
            // Any stored discount type other than flat amount is treated as a percentage.
            productEntity.discountType =
              if (it.discountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
              } else {
                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
              }
            // Percentage discounts are recomputed from price × quantity rather than copied, e.g.
            // 10% on 2 × 50.0 gives a discount of 10.0.
            if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
              productEntity.discountPercentage = it.discountPercentage
              productEntity.discountAmount = QuotationUtils.calculateProductPerItemDiscount(
                productEntity.discountType,
                QuotationUtils.calculateSubTotal(productEntity.price, productEntity.quantity),
                productEntity.discountPercentage ?: 0.0F, productEntity.discountAmount ?: 0.0
              )
            } else if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
              productEntity.discountPercentage = 0.0F
              productEntity.discountAmount = it.discountAmount
            }
          } else {
            productEntity.discountType =
              MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            productEntity.discountPercentage = 0.0F
            productEntity.discountAmount = 0.0
          }
          if (QuotationUtils.isPerItemTaxApplied()) {
            productEntity.taxPercentage = selectedProduct.product?.taxPercentage
          } else {
            productEntity.taxPercentage = 0.0F
          }
          makeQuotationViewModel.selectedProductList.add(productEntity)
        }
      }

      selectedProductListAdapter?.updateList(
        makeQuotationViewModel.selectedProductList
      )

      showAmountDue()
      handleDiscountUI()
    }
  }

  private fun handleTermList(terms: List<TermsEntity>) {
    makeQuotationViewModel.selectedTermList.clear()
    // A blank id string leaves selectedTermList cleared and the adapter untouched, so no terms are
    // preselected.
    if (!updateQuotationTermIds.isBlank()) {
      // Term ids are kept as a comma separated string
      updateQuotationTermIds.split(",").forEach { item ->
        terms.find {
          // Each id is stripped of all whitespace before toInt, so "3, 7" matches ids 3 and 7; a
          // non-numeric entry throws NumberFormatException rather than being skipped.
          it.id == item.replace("\\s".toRegex(), "").toInt()
        }?.also {
          // The term is marked selected on the shared entity before it is added, so the terms list
          // reflects the same selection state as selectedTermList.
          it.selected = true
        }?.let {
          makeQuotationViewModel.selectedTermList.add(it)
        }
      }
      selectedTermAdapter?.updateList(
        makeQuotationViewModel.selectedTermList
      )
    }
  }

}
