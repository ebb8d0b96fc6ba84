package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity : Hilt_MakeBudgetActivity<ActivityMakeBudgetBinding>() {

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var updateQuotationInfo: QuotationDetail.Quotation? = null

    /**
     * Shows the lumpsum card and works out the amount due from the lumpsum product when the
     * lumpsum amount is above zero. Otherwise it clears all lumpsum state.
     */
    private fun handleLumpsumAmountUI(shouldCallDiscountFunc: Boolean) {
        if ((makeBudgetViewModel.lumpsumAmount ?: 0.0) > 0.0) {
            selectedProductListAdapter?.updateLumpsum(true)

            binding.cardLumpsumAmount.labelLumpsumAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    makeBudgetViewModel.lumpsumAmount, locale = makeBudgetViewModel.selectedCurrencyLocale
                )

            if (BudgetUtils.isPerItemTaxApplied()) {
                binding.cardLumpsumAmount.labelLumpsumTax.text = buildString {
                    append(BudgetUtils.getTaxLabel())
                    append(" ")
                    append(
                        "(${CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeBudgetViewModel.lumpsumTaxPercentage,
                            false,
                            makeBudgetViewModel.selectedCurrencyLocale
                        )}%):"
                    )
                }

                val lumpsumAmount = makeBudgetViewModel.lumpsumAmount ?: 0.0
                val lumpsumDiscountAmount = BudgetUtils.calculateProductPerItemDiscount(
                    makeBudgetViewModel.lumpsumDiscountType, lumpsumAmount,
                    makeBudgetViewModel.lumpsumDiscountInPercentage?.toFloat() ?: 0f,
                    makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0
                )
                // Lumpsum tax is charged on the amount after its own discount, matching how
                // per-item tax is worked out below.
                val netTotal = lumpsumAmount - lumpsumDiscountAmount
                val lumpsumTaxAmount = BudgetUtils.calculateProductPerItemTax(
                    makeBudgetViewModel.lumpsumTaxPercentage?.toFloat() ?: 0f, netTotal
                )
                binding.cardLumpsumAmount.labelLumpsumTaxAmount.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        lumpsumTaxAmount, locale = makeBudgetViewModel.selectedCurrencyLocale
                    )

                binding.cardLumpsumAmount.llLumpsumTax.visible()
            } else binding.cardLumpsumAmount.llLumpsumTax.gone()

            if ((BudgetUtils.isPerItemDiscountApplied() || BudgetUtils.isPerItemTaxAndOnTotalDiscountApplied())
                && (makeBudgetViewModel.lumpsumDiscountInAmount ?: 0.0) > 0.0
            ) {
                binding.cardLumpsumAmount.labelLumpsumDiscountAmount.text = buildString {
                    append("-")
                    append(CurrencyUtils.numberToCurrencyStringWithFraction(makeBudgetViewModel.lumpsumDiscountInAmount,
                        locale = makeBudgetViewModel.selectedCurrencyLocale))
                }
                binding.cardLumpsumAmount.llLumpsumDiscount.visible()
            } else if (BudgetUtils.isOnTotalDiscountApplied()) binding.cardLumpsumAmount.llLumpsumDiscount.gone()

            binding.cardLumpsumAmount.container.visible()

            // The subtotal covers only the lumpsum product list, less its per-item discounts.
            // Other selected products do not count toward this amount due.
            val subTotal = BudgetUtils.selectedProductSubTotal(
                makeBudgetViewModel.lumpsumProduct
            ) - BudgetUtils.discountPerItem(
                makeBudgetViewModel.lumpsumProduct
            )

            val totalPerItemTax = BudgetUtils.taxPerItem(makeBudgetViewModel.lumpsumProduct)

            val discountOnTotal = BudgetUtils.discountOnTotal(
                subTotal, makeBudgetViewModel.selectedDiscountType,
                makeBudgetViewModel.totalDiscountInPer, makeBudgetViewModel.totalDiscountAmount
            )

            // Tax on the total is charged on the discounted sum: the subtotal plus per-item tax,
            // minus the discount on the total. Example: subtotal 100, per-item tax 18, discount 10
            // gives a taxable base of 108.
            val taxOnTotal = BudgetUtils.taxOnTotal((subTotal + totalPerItemTax) - discountOnTotal)

            // The grand total before rounding adds other charges and their tax after the discount
            // on the total, so the discount never reduces those charges.
            val without_discount =
                (subTotal + totalPerItemTax + taxOnTotal) - discountOnTotal + (makeBudgetViewModel.otherChargesAmount + makeBudgetViewModel.otherChargesTaxInAmount)

            if (makeBudgetViewModel.shouldRoundOffAmount) {
                val roundOffAmount = BudgetUtils.getRoundOffAmount(
                    without_discount
                )
                // roundOffAmount stores the gap between the exact total and the rounded figure
                // shown, so the two can be matched up later. Example: 1234.56 rounded to 1235
                // stores -0.44.
                makeBudgetViewModel.roundOffAmount = without_discount - roundOffAmount
                binding.tvQuotationAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        roundOffAmount, locale = makeBudgetViewModel.selectedCurrencyLocale
                    )
            } else {
                makeBudgetViewModel.roundOffAmount = 0.0
                binding.tvQuotationAmountDue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        without_discount, locale = makeBudgetViewModel.selectedCurrencyLocale
                    )
            }

            handleTotalTaxUI(totalPerItemTax, taxOnTotal)

            // Callers that are already updating the discount UI pass false, so
            // handleLumpsumAmountDiscountUI is not run a second time.
            if (shouldCallDiscountFunc) {
                handleLumpsumAmountDiscountUI()
            }

        } else {
            // A lumpsum of zero, negative or null resets every lumpsum field, so no stale discount
            // or tax stays behind for the next total.
            clearLumpsumAmount()
        }
    }

    /**
     * The view model fields are reset to their defaults, with the discount type set to percentage,
     * before showAmountDue recomputes the total without a lumpsum.
     */
    private fun clearLumpsumAmount() {
        binding.cardLumpsumAmount.container.gone()
        makeBudgetViewModel.lumpsumAmount = 0.0
        makeBudgetViewModel.lumpsumDiscountInPercentage = 0f
        makeBudgetViewModel.lumpsumDiscountInAmount = 0.0
        makeBudgetViewModel.lumpsumDiscountType = MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
        makeBudgetViewModel.lumpsumTaxPercentage = 0f
        makeBudgetViewModel.lumpsumTaxAmount = 0.0
        makeBudgetViewModel.lumpsumProduct.clear()
        selectedProductListAdapter?.updateLumpsum(false)
        showAmountDue()
    }

    fun handleGenerateQuotation() {
        // A null id is passed when no existing quotation is being updated.
        makeBudgetViewModel.createUpdateQuotation(updateQuotationInfo?.id)
    }

    private fun showGenerateQuotationButtonLoader(isLoading: Boolean) {
        if (isLoading) {
            // The button label is blanked while loading so that only the progress bar shows. The
            // label is restored to the update or generate text depending on isForUpdate.
            binding.llQuotationGenerateQuotation.text = ""
            binding.pbGenerateQuotationButton.visible()
        } else {
            binding.llQuotationGenerateQuotation.text =
                if (makeBudgetViewModel.isForUpdate) getString(R.string.make_budget_update_quotation_button) else getString(
                    R.string.make_budget_generate_quotation_button
                )
            binding.pbGenerateQuotationButton.gone()
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. A customer whose id is 0
     * counts as no customer.
     */
    private fun validate(): Boolean {
        if (makeBudgetViewModel.selectedCustomer == null || makeBudgetViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(
                binding.rootView,
                "Please add customer",
                null,
                true,
                75f
            )
        } else if (makeBudgetViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(
                binding.rootView,
                "Please add product",
                null,
                true,
                75f
            )
        }else if (makeBudgetViewModel.selectedTermList.isEmpty()) {
            showErrorMessage(
                binding.rootView,
                "Please add terms and condition",
                null,
                true,
                75f
            )
        } else return true

        return false
    }

}
