package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeQuotationActivity :
    BaseBindingActivity<ActivityMakeQuotationBinding>() {

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var selectedTermAdapter: TermsListAdapter? = null
    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    /**
     * Redraws the lumpsum card and recomputes the amount due from the lumpsum product. It writes
     * roundOffAmount back to the view model as a side effect.
     */
    private fun handleLumpsumAmountUI(shouldCallDiscountFunc: Boolean = true) {
        binding.apply {
            // A null or zero lumpsum counts as no lumpsum and goes to the else branch, which
            // clears every lumpsum field.
            if ((makeQuotationViewModel.lumpsumAmount ?: 0.0) > 0) {
                selectedProductListAdapter?.updateLumpsum(true)
                cardLumpsumAmount.labelLumpsumAmountValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = makeQuotationViewModel.lumpsumAmount,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )

                if (QuotationUtils.isPerItemTaxApplied()) {
                    cardLumpsumAmount.labelLumpsumTax.text =
                        "${QuotationUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = makeQuotationViewModel.lumpsumTaxPercentage,
                            bCurrencySign = false,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )}%):"

                    // Tax on the lumpsum is worked out on the amount left after its per-item
                    // discount. For example, a lumpsum of 1000 with a 10% discount is taxed on
                    // 900, so 18% tax gives 162.
                    val calculateAmount = (makeQuotationViewModel.lumpsumAmount ?: 0.0) -
                            QuotationUtils.calculateProductPerItemDiscount(
                                discountType = makeQuotationViewModel.lumpsumDiscountType,
                                subTotal = makeQuotationViewModel.lumpsumAmount ?: 0.0,
                                discountInPer = makeQuotationViewModel.lumpsumDiscountInPercentage
                                    ?: 0.0F,
                                discountAmount = makeQuotationViewModel.lumpsumDiscountInAmount ?: 0.0
                            )

                    val taxAmount = QuotationUtils.calculateProductPerItemTax(
                        taxInPer = makeQuotationViewModel.lumpsumTaxPercentage ?: 0.0F,
                        subTotalAmount = calculateAmount
                    )
                    cardLumpsumAmount.labelLumpsumTaxAmount.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = taxAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                    cardLumpsumAmount.llLumpsumTax.visible()
                } else {
                    cardLumpsumAmount.llLumpsumTax.gone()
                }

                // The lumpsum discount row is shown only in per-item discount modes, and only when
                // a discount amount greater than zero has been set.
                if ((QuotationUtils.isPerItemDiscountApplied() || QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied()) && (makeQuotationViewModel.lumpsumDiscountInAmount ?: 0.0) > 0
                ) {
                    cardLumpsumAmount.labelLumpsumDiscountAmount.text =
                        "-${CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = makeQuotationViewModel.lumpsumDiscountInAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )}"

                    cardLumpsumAmount.llLumpsumDiscount.visible()
                } else {
                    // When neither condition holds, the discount row is hidden only in on-total
                    // discount mode; in every other mode it keeps whatever visibility it already
                    // had.
                    if (QuotationUtils.isOnTotalDiscountApplied()) {
                        cardLumpsumAmount.llLumpsumDiscount.gone()

                    }
                }

                cardLumpsumAmount.container.visible()

                // Amount due is recomputed from the lumpsum product, on-total discount/tax and other charges
                val totalAmount =
                    QuotationUtils.selectedProductSubTotal(makeQuotationViewModel.lumpsumProduct) - QuotationUtils.discountPerItem(
                        makeQuotationViewModel.lumpsumProduct
                    )
                val totalTaxPerItem =
                    QuotationUtils.taxPerItem(makeQuotationViewModel.lumpsumProduct)

                val totalDiscountOnTotal = QuotationUtils.discountOnTotal(
                    totalAmount = totalAmount,
                    selectedDiscountType = makeQuotationViewModel.selectedDiscountType,
                    totalDiscountInPer = makeQuotationViewModel.totalDiscountInPer,
                    totalDiscountAmount = makeQuotationViewModel.totalDiscountAmount
                )

                val totalTaxOnTotal =
                    QuotationUtils.taxOnTotal((totalAmount + totalTaxPerItem) - totalDiscountOnTotal)


                // Other charges and their tax are added after the on-total discount, so that
                // discount never reduces them.
                val amountDue =
                    (totalAmount + totalTaxPerItem + totalTaxOnTotal - totalDiscountOnTotal) + (makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount)

                if (makeQuotationViewModel.shouldRoundOffAmount) {
                    val unRoundAmount = QuotationUtils.getRoundOffAmount(amountDue)
                    // Stores the gap between the exact and displayed total so it can be shown as a
                    // separate round-off line; it is negative when the figure was rounded up.
                    makeQuotationViewModel.roundOffAmount = amountDue - unRoundAmount
                    tvQuotationAmountDue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = unRoundAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                } else {
                    makeQuotationViewModel.roundOffAmount = 0.0
                    tvQuotationAmountDue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = amountDue,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )
                }

                handleTotalTaxUI(
                    totalTaxPerItem,
                    totalTaxOnTotal
                )

                // Callers coming from the discount UI pass false here, so the two handlers do not
                // keep calling each other.
                if (shouldCallDiscountFunc) {
                    handleLumpsumAmountDiscountUI()
                }
            } else {
                clearLumpsumAmount()
            }
        }
    }

    /**
     * Resets every lumpsum value to its default, which is a percentage discount with zero amounts,
     * and empties lumpsumProduct. It then recomputes the amount due from the remaining products.
     */
    private fun clearLumpsumAmount() {
        binding.apply {
            cardLumpsumAmount.container.gone()
            makeQuotationViewModel.lumpsumAmount = 0.0
            makeQuotationViewModel.lumpsumDiscountInPercentage = 0.0F
            makeQuotationViewModel.lumpsumDiscountInAmount = 0.0
            makeQuotationViewModel.lumpsumDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            makeQuotationViewModel.lumpsumTaxPercentage = 0.0F
            makeQuotationViewModel.lumpsumTaxAmount = 0.0
            // lumpsumProduct must be emptied here, otherwise the per-item subtotal, discount and
            // tax would still include the old lumpsum.
            makeQuotationViewModel.lumpsumProduct.clear()
            selectedProductListAdapter?.updateLumpsum(false)

            showAmountDue()
        }
    }

    fun handleGenerateQuotation() {

        // A null id, when no quotation is being edited, is passed straight through to
        // createUpdateQuotation.
        makeQuotationViewModel.createUpdateQuotation(updateQuotationInfo?.id)
    }

    private fun showGenerateQuotationButtonLoader(isShowLoader: Boolean) {
        binding.apply {
            if (isShowLoader) {
                // The label is blanked while loading so the progress bar is not drawn over the
                // button text.
                llQuotationGenerateQuotation.text = ""
                pbGenerateQuotationButton.visible()
            } else {
                // The label is restored to match the mode: update when editing an existing
                // quotation, generate otherwise.
                llQuotationGenerateQuotation.text =
                    if (makeQuotationViewModel.isForUpdate) getString(R.string.make_quotation_update_quotation_button) else getString(
                        R.string.make_quotation_generate_quotation_button
                    )
                pbGenerateQuotationButton.gone()
            }
        }
    }

    /**
     * A customer with id 0 counts as not selected, the same as a null customer.
     */
    private fun validate(): Boolean {

        if (makeQuotationViewModel.selectedCustomer == null || makeQuotationViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(binding.rootView, "Please add customer", null, true, 75.0F)
            return false
        }

        if (makeQuotationViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(binding.rootView, "Please add product", null, true, 75.0F)
            return false
        }

        return true
    }

    private fun setupRecyclerView() {
        selectedProductListAdapter =
            SelectedProductListAdapter(
                selectedProduct = arrayListOf(),
                selectedCurrencyLocale = makeQuotationViewModel.selectedCurrencyLocale,
                listener = object : SelectedProductListAdapter.SelectedProductListener {
                    override fun onItemClick(product: ProductEntity) {
                        AddQuotationProductActivity.showScreen(
                            launcher = resultLauncher,
                            context = this@MakeQuotationActivity,
                            isForUpdate = true,
                            productInfo = product,
                            layoutPosition = getProductPosition(
                                makeQuotationViewModel.selectedProductList,
                                product
                            )
                        )
                    }

                    override fun onDeleteItemClick(product: ProductEntity) {
                        // The product is found by its position in the view model list; a result of
                        // -1 means it is no longer there, and nothing is removed.
                        if (makeQuotationViewModel.selectedProductList.isNotEmpty()) {
                            val position =
                                getProductPosition(
                                    makeQuotationViewModel.selectedProductList,
                                    product
                                )
                            if (position != -1) {
                                makeQuotationViewModel.selectedProductList.removeAt(position)
                                // The view model list is the source of truth. The adapter is
                                // refreshed from it after the removal, not changed on its own.
                                selectedProductListAdapter?.updateList(
                                    makeQuotationViewModel.selectedProductList
                                )

                                // Totals are recomputed before the discount UI is updated, because
                                // removing a product changes the subtotal that the discount
                                // depends on.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }
                    }

                    override fun onUpdateClick(product: ProductEntity) {

                    }
                })

        binding.rvQuotationProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = arrayListOf(),
            isDeleteEnable = false,
            canEdit = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isOwnerLogin = sessionManager.isAdmin,
            listener = object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {

                }

                override fun onDeleteClick(term: TermsEntity) {
                    // A term is removed only if the list contains it, so a repeated delete on the
                    // same term does nothing.
                    if (makeQuotationViewModel.selectedTermList.isNotEmpty() && makeQuotationViewModel.selectedTermList.contains(
                            term
                        )
                    ) {
                        makeQuotationViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeQuotationViewModel.selectedTermList)
                    }
                }

                override fun onUpdateClick(term: TermsEntity) {

                }
            }
        )

        binding.rvQuotationTerms.adapter = selectedTermAdapter
    }

}
