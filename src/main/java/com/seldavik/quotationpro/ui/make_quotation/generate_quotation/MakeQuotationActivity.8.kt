package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.widget.ArrayAdapter
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.QuotationUtils.calculateProductPerItemDiscount
import com.seldavik.quotationpro.utils.QuotationUtils.calculateSubTotal
import com.seldavik.quotationpro.utils.QuotationUtils.discountOnTotal
import com.seldavik.quotationpro.utils.QuotationUtils.discountPerItem
import com.seldavik.quotationpro.utils.QuotationUtils.isLumpsumAmountEnabled
import com.seldavik.quotationpro.utils.QuotationUtils.isNoTaxApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isOnTotalDiscountApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isOnTotalTaxApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied
import com.seldavik.quotationpro.utils.QuotationUtils.isPerItemTaxApplied
import com.seldavik.quotationpro.utils.QuotationUtils.selectedProductSubTotal
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Class Name: MakeQuotationActivity
 * Description: This class is responsible for managing the process of making and customizing
 * quotations in the application. It provides functionalities for adding products, applying taxes,
 * setting discounts, and calculating the total amount due.
 */
@AndroidEntryPoint
class MakeQuotationActivity : BaseActivity<ActivityMakeQuotationBinding>() {

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    /**
     * Tax on other charges is added to both figures, so the shown total tax includes it in either
     * tax mode.
     */
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        val taxPerItemValue = taxPerItem + getMakeQuotationViewModel().otherChargesTaxInAmount
        val taxOnTotalValue = taxOnTotal + getMakeQuotationViewModel().otherChargesTaxInAmount
        when {
            // With no tax the row is hidden and neither computed value is used.
            isNoTaxApplied -> binding.llTotalTax.gone()
            isPerItemTaxApplied -> {
                binding.llTotalTax.visible()
                val taxLabel = QuotationUtils.getTaxLabel()
                binding.labelTaxOnTotalHeader.text = buildString {
                    append("Total ")
                    append(taxLabel)
                }
                // In per-item mode the header has no rate, since items may carry different rates.
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxPerItemValue,
                        locale = getMakeQuotationViewModel().selectedCurrencyLocale
                    )
            }

            isOnTotalTaxApplied -> {
                binding.llTotalTax.visible()
                val taxLabel = QuotationUtils.getTaxLabel()
                val taxRateOnTotalTax = QuotationUtils.getTaxRateOnTotalTax()
                // In on-total mode one rate applies, so it is shown in the header, formatted with
                // the quotation currency locale.
                binding.labelTaxOnTotalHeader.text = buildString {
                    append("Total ")
                    append(taxLabel)
                    append("(")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            taxRateOnTotalTax,
                            false,
                            getMakeQuotationViewModel().selectedCurrencyLocale
                        )
                    )
                    append("%)")
                }
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxOnTotalValue,
                        locale = getMakeQuotationViewModel().selectedCurrencyLocale
                    )
            }
        }
    }

    /**
    * This function calculates and updates the lumpsum amount discount on the UI based on the
    * selected discount type. It applies the discount to the total amount of lumpsum products.
    */
    private fun handleLumpsumAmountDiscountUI() {
        if (isOnTotalDiscountApplied) {
            if (getMakeQuotationViewModel().selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // The on-total percentage applies to the lumpsum subtotal after its per-item
                // discounts are removed.
                val totalAmount =
                    selectedProductSubTotal(getMakeQuotationViewModel().lumpsumProduct) - discountPerItem(
                        getMakeQuotationViewModel().lumpsumProduct
                    )
                val discountAmount = discountOnTotal(
                    totalAmount,
                    getMakeQuotationViewModel().selectedDiscountType,
                    getMakeQuotationViewModel().totalDiscountInPer,
                    getMakeQuotationViewModel().totalDiscountAmount
                )
                // The raw Float is printed here without locale formatting, unlike the flat branch,
                // which formats the derived percentage.
                binding.cardQuotationDiscount.labelDiscountLabel.text =
                    "Total discount (" + getMakeQuotationViewModel().totalDiscountInPer + " %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            discountAmount,
                            locale = getMakeQuotationViewModel().selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the percentage discount type is applied. */
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type,
                    getMakeQuotationViewModel().totalDiscountInPer
                )
            } else {
                val totalExpense = getMakeQuotationViewModel().lumpsumAmount ?: 0.0
                // Computed before the zero check on purpose: dividing a Double by 0.0 yields
                // Infinity or NaN rather than throwing, so the check below only picks which value
                // to keep.
                val percentageValue = getMakeQuotationViewModel().totalDiscountAmount * 100 / totalExpense
                // Avoid dividing by zero
                val percentage = if (totalExpense != 0.0) {
                    percentageValue
                } else 0.0

                // The flat amount is turned back into a percentage and written to the view model,
                // so later per-item handling and the label see the flat discount as a rate of the
                // lumpsum amount. Example: 50 off a lumpsum of 200 stores 25.0.
                getMakeQuotationViewModel().totalDiscountInPer = percentage.toFloat()
                // With a zero base no percentage is shown, since the stored rate was forced to 0.
                binding.cardQuotationDiscount.labelDiscountLabel.text = if (totalExpense == 0.0) {
                    "Total discount"
                } else {
                    "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        percentage,
                        false,
                        getMakeQuotationViewModel().selectedCurrencyLocale
                    ) + " %)"
                }
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            getMakeQuotationViewModel().totalDiscountAmount,
                            locale = getMakeQuotationViewModel().selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the flat amount discount type is applied.*/
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    percentage.toFloat()
                )
            }
        }
    }

    /**
    * This function handles the discounts based on the per-item tax's inclusion in the total
    * discount type and updates the discount amount for lumpsum products based on the selected
    * discount method (percentage or flat amount).
    */
    private fun handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // Only in per-item-tax plus on-total-discount mode is the on-total rate pushed down into
        // the lumpsum's own discount fields, so tax is computed per item on the discounted value.
        if (isPerItemTaxAndOnTotalDiscountApplied) {
            if (getMakeQuotationViewModel().lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                getMakeQuotationViewModel().lumpsumDiscountInPercentage =
                    discountPercentage
                val subTotal: Double = calculateSubTotal(
                    getMakeQuotationViewModel().lumpsumAmount, 1.0
                )
                getMakeQuotationViewModel().lumpsumDiscountInAmount =
                    calculateProductPerItemDiscount(
                        getMakeQuotationViewModel().lumpsumDiscountType,
                        subTotal,
                        getMakeQuotationViewModel().lumpsumDiscountInPercentage ?: 0f,
                        getMakeQuotationViewModel().lumpsumDiscountInAmount ?: 0.0
                    )

                // Only the first lumpsum entry gets the values; an empty list is skipped by
                // getOrNull.
                getMakeQuotationViewModel().lumpsumProduct.getOrNull(0)?.discountPercentage =
                    getMakeQuotationViewModel().lumpsumDiscountInPercentage
                getMakeQuotationViewModel().lumpsumProduct.getOrNull(0)?.discountAmount =
                    getMakeQuotationViewModel().lumpsumDiscountInAmount

            } else if (getMakeQuotationViewModel().lumpsumDiscountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                getMakeQuotationViewModel().lumpsumDiscountInPercentage =
                    discountPercentage
                val subTotal: Double = calculateSubTotal(
                    getMakeQuotationViewModel().lumpsumAmount, 1.0
                )

                // The flat amount is passed as 0.0, so the discount comes only from the
                // pushed-down percentage and does not reuse the old amount.
                getMakeQuotationViewModel().lumpsumDiscountInAmount =
                    calculateProductPerItemDiscount(
                        getMakeQuotationViewModel().lumpsumDiscountType,
                        subTotal,
                        getMakeQuotationViewModel().lumpsumDiscountInPercentage ?: 0f,
                        0.0
                    )
                getMakeQuotationViewModel().lumpsumProduct.getOrNull(0)?.discountPercentage =
                    getMakeQuotationViewModel().lumpsumDiscountInPercentage
                getMakeQuotationViewModel().lumpsumProduct.getOrNull(0)?.discountAmount =
                    getMakeQuotationViewModel().lumpsumDiscountInAmount
            }
            // Redraws the lumpsum section after its discount fields have changed; false is passed
            // as the only argument.
            handleLumpsumAmountUI(false)
        }
    }

    /**
    * This function calculates and updates the discount based on the discount type (percentage or flat amount).
    * It calculates the discount on the total and discounts applied per item.
    */
    private fun handleDiscountUI() {
        // Nothing is recomputed or relabelled unless an on-total discount mode is active.
        if (isOnTotalDiscountApplied) {
            if (getMakeQuotationViewModel().selectedDiscountType ==
                MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            ) {
                val productList = getMakeQuotationViewModel().selectedProductList
                // The on-total percentage applies to what is left after per-item discounts.
                // Example: subtotal 1000 with 100 per-item discount and 10 % gives a discount of
                // 90.
                val totalAmount =
                    selectedProductSubTotal(productList) - discountPerItem(productList)
                val discountAmount = discountOnTotal(
                    totalAmount,
                    getMakeQuotationViewModel().selectedDiscountType,
                    getMakeQuotationViewModel().totalDiscountInPer,
                    getMakeQuotationViewModel().totalDiscountAmount
                )
                binding.cardQuotationDiscount.labelDiscountLabel.text =
                    "Total discount (" + getMakeQuotationViewModel().totalDiscountInPer + " %)"
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            discountAmount,
                            locale = getMakeQuotationViewModel().selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the percentage discount type is applied. */
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type,
                    getMakeQuotationViewModel().totalDiscountInPer
                )
            } else {
                // The flat percentage is taken against the subtotal before per-item discounts,
                // while the percentage branch applies its rate to the subtotal minus per-item
                // discounts.
                val subTotal = selectedProductSubTotal(getMakeQuotationViewModel().selectedProductList)
                // As above, a zero subtotal gives Infinity or NaN here without an exception;
                // adjustedPercentage discards it.
                val percentage = getMakeQuotationViewModel().totalDiscountAmount * 100 / subTotal

                // Avoid dividing by zero
                val adjustedPercentage = if (subTotal != 0.0) percentage else 0.0
                // The derived rate overwrites totalDiscountInPer, so a flat discount is afterwards
                // also stored as a percentage of the subtotal. Example: 30 off a subtotal of 120
                // stores 25.0.
                getMakeQuotationViewModel().totalDiscountInPer = adjustedPercentage.toFloat()

                binding.cardQuotationDiscount.labelDiscountLabel.text = if (subTotal == 0.0) {
                    "Total discount"
                } else {
                    "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        adjustedPercentage,
                        false,
                        getMakeQuotationViewModel().selectedCurrencyLocale
                    ) + " %)"
                }
                binding.cardQuotationDiscount.labelDiscountAmountValue.text = buildString {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            getMakeQuotationViewModel().totalDiscountAmount,
                            locale = getMakeQuotationViewModel().selectedCurrencyLocale
                        )
                    )
                }
                /** Handles the per-item tax and on-total discount when the flat amount discount type is applied.*/
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    adjustedPercentage.toFloat()
                )
            }
            // Handle lumpsum amount
            if (isLumpsumAmountEnabled && (getMakeQuotationViewModel().lumpsumAmount
                    ?: 0.0) > 0.0
            ) {
                /** Calculate the lumpsum amount UI */
                handleLumpsumAmountDiscountUI()
            }
        }
    }

    /**
    * This function adjusts discount for individual products based on the discount type and applies
    * it. It also recalculates totals and updates the UI accordingly.
    */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // In per-item-tax plus on-total-discount mode the on-total rate replaces each product's
        // own discount percentage, overwriting whatever was entered per item.
        if (isPerItemTaxAndOnTotalDiscountApplied) {
            // Products whose discountType is neither percentage nor flat amount are left
            // unchanged.
            for (productEntity: ProductEntity in getMakeQuotationViewModel().selectedProductList) {
                if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    productEntity.discountPercentage =
                        discountPercentage
                    val subTotal: Double = calculateSubTotal(
                        productEntity.price, productEntity.quantity
                    )
                    productEntity.discountAmount = calculateProductPerItemDiscount(
                        productEntity.discountType,
                        subTotal,
                        productEntity.discountPercentage ?: 0f,
                        productEntity.discountAmount ?: 0.0
                    )
                } else if (productEntity.discountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    productEntity.discountPercentage =
                        discountPercentage
                    val subTotal: Double = calculateSubTotal(
                        productEntity.price, productEntity.quantity
                    )
                    // Unlike the percentage branch, the old discountAmount is not passed in; 0.0
                    // makes the result depend only on the pushed-down percentage.
                    productEntity.discountAmount = calculateProductPerItemDiscount(
                        productEntity.discountType,
                        subTotal,
                        productEntity.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }
            // The list and the amount due are refreshed only after every product has been updated,
            // so the totals come from one consistent set of discounts.
            selectedProductListAdapter?.updateList(getMakeQuotationViewModel().selectedProductList)
            showAmountDue()
        }
    }


    private var quotationDiscountSheet: BaseBottomSheet? = null
    private fun showQuotationDiscountSheet() {
        // Stops a second sheet from being stacked while one is already showing.
        if (quotationDiscountSheet != null && quotationDiscountSheet?.isVisible == true) {
            return
        }
        quotationDiscountSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_quotation_discount,
            style = R.style.BottomSheetStyle,
            peekHeight = true,
            onViewReady = { _, binding, _, dialog ->
                binding as DialogSheetQuotationDiscountBinding
                val typesList: MutableList<String> = mutableListOf()
                typesList.add(getString(R.string.quotation_discount_sheet_discount_type_percentage))
                typesList.add(getString(R.string.quotation_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    typesList
                )
                binding.spinnerDiscountType.adapter = discountTypeAdapter
                binding.spinnerDiscountType.setSelection(0, false)
                handleQuotationDiscount(binding, dialog)
            },
            isExpanded = true
        ).apply {
            // The empty tag means the sheet cannot be found later by tag; the
            // quotationDiscountSheet field is the only reference to it.
            show(supportFragmentManager, "")
        }
    }
}
