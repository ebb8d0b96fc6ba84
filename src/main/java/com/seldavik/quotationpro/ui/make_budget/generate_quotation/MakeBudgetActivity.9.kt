package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity :
    BaseActivity<ActivityMakeBudgetBinding>(ActivityMakeBudgetBinding::inflate) {

    /** Calculate the final amount due and show it, together with the round off and total tax rows. */
    fun showAmountDue() {
        /** A lumpsum amount replaces the regular product calculation. */
        if (BudgetUtils.isLumpsumAmountEnabled()) {
            // A lumpsum of null or zero falls through to the regular product calculation, even
            // when the lumpsum option is on.
            if ((getMakeBudgetViewModel().lumpsumAmount ?: 0.0) > 0.0) {
                handleLumpsumAmountUI()
                return
            }
        }

        // These values are computed before the product check but are not read anywhere in this
        // method.
        val (additionFieldsAmount, additionFieldsPercentage, additionFieldsTotal) =
            BudgetUtils.calculateAdditionFieldsValues(getMakeBudgetViewModel().additionFieldsList)

        getBinding().apply {
            if (getMakeBudgetViewModel().selectedProductList.isNotEmpty()) {
                llQuotationRoundOffAmount.visible()
                llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.dp2px, 0, 0)
                }

                val subTotalAfterItemDiscount =
                    BudgetUtils.selectedProductSubTotal(getMakeBudgetViewModel().selectedProductList) -
                            BudgetUtils.discountPerItem(getMakeBudgetViewModel().selectedProductList)
                val taxPerItem = BudgetUtils.taxPerItem(getMakeBudgetViewModel().selectedProductList)
                // The on-total discount is based on the subtotal after per-item discounts but
                // before any tax.
                val discountOnTotal = BudgetUtils.discountOnTotal(
                    subTotalAfterItemDiscount,
                    getMakeBudgetViewModel().selectedDiscountType,
                    getMakeBudgetViewModel().totalDiscountInPer,
                    getMakeBudgetViewModel().totalDiscountAmount
                )
                val subTotalWithTax = subTotalAfterItemDiscount + taxPerItem
                // The on-total tax is charged on the amount after both discounts. For example,
                // with a subtotal of 1000, a per-item tax of 180 and an on-total discount of 100,
                // the tax base is 1080.
                val taxOnTotal = BudgetUtils.taxOnTotal(subTotalWithTax - discountOnTotal)
                // Other charges and their tax are added after the on-total tax, so they are never
                // taxed or discounted again here.
                val finalTotalAmount = subTotalWithTax + taxOnTotal - discountOnTotal +
                        (getMakeBudgetViewModel().otherChargesAmount + getMakeBudgetViewModel().otherChargesTaxInAmount)

                if (getMakeBudgetViewModel().shouldRoundOffAmount) {
                    //round-off the final amount
                    val roundOffAmount = BudgetUtils.getRoundOffAmount(finalTotalAmount)

                    //calculate the difference while round-off the final amount
                    getMakeBudgetViewModel().roundOffAmount = finalTotalAmount - roundOffAmount

                    tvQuotationAmountDue.setText(StringBuilder().apply {
                        append(
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                _damount = roundOffAmount,
                                locale = getMakeBudgetViewModel().selectedCurrencyLocale
                            )
                        )
                    })
                } else {
                    // The round-off difference is cleared whenever rounding is off, so a value
                    // from an earlier call is never kept.
                    getMakeBudgetViewModel().roundOffAmount = 0.0
                    tvQuotationAmountDue.setText(StringBuilder().apply {
                        append(
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                _damount = finalTotalAmount,
                                locale = getMakeBudgetViewModel().selectedCurrencyLocale
                            )
                        )
                    })
                }

                handleTotalTaxUI(taxPerItem, taxOnTotal)
            } else {
                /** Without products only the other charges make up the amount due. */
                val otherChargesTotal = 0.0 + getMakeBudgetViewModel().otherChargesAmount +
                        getMakeBudgetViewModel().otherChargesTaxInAmount

                // A positive other-charges total still offers rounding; a total of zero or less
                // hides the option below.
                if (otherChargesTotal > 0.0) {
                    llQuotationRoundOffAmount.visible()
                    llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 12f.dp2px, 0, 0)
                    }

                    if (getMakeBudgetViewModel().shouldRoundOffAmount) {
                        val roundOffAmount = BudgetUtils.getRoundOffAmount(otherChargesTotal)
                        getMakeBudgetViewModel().roundOffAmount = otherChargesTotal - roundOffAmount
                        tvQuotationAmountDue.setText(StringBuilder().apply {
                            append(
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    _damount = roundOffAmount,
                                    locale = getMakeBudgetViewModel().selectedCurrencyLocale
                                )
                            )
                        })
                    } else {
                        getMakeBudgetViewModel().roundOffAmount = 0.0
                        tvQuotationAmountDue.setText(StringBuilder().apply {
                            append(
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    _damount = otherChargesTotal,
                                    locale = getMakeBudgetViewModel().selectedCurrencyLocale
                                )
                            )
                        })
                    }
                } else {
                    /** Nothing to round off, so reset the round off option and hide it. */
                    getMakeBudgetViewModel().shouldRoundOffAmount = false
                    // The checkbox is unchecked to match the view model flag cleared just above,
                    // so the UI and the state agree.
                    cbRoundOffAmount.isChecked = false
                    llQuotationRoundOffAmount.gone()
                    // The top margin is removed together with the hidden round-off row; both
                    // product and other-charges paths restore it to 12dp.
                    llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                    getMakeBudgetViewModel().roundOffAmount = 0.0
                    tvQuotationAmountDue.setText(StringBuilder().apply {
                        append(
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                _damount = otherChargesTotal,
                                locale = getMakeBudgetViewModel().selectedCurrencyLocale
                            )
                        )
                    })
                }

                // With no products there is no item or on-total tax, so only the other-charges tax
                // reaches the total tax row.
                handleTotalTaxUI(0.0, 0.0)
            }
        }
    }

    /** Show the total tax row according to the selected tax type. */
    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        // Both totals include the other-charges tax, so the tax row is never lower than that tax
        // alone.
        val totalTaxPerItem = taxPerItem + getMakeBudgetViewModel().otherChargesTaxInAmount
        val totalTaxOnTotal = taxOnTotal + getMakeBudgetViewModel().otherChargesTaxInAmount

        getBinding().apply {
            // The tax type checks run in order and only the first match applies. If none match,
            // the row's visibility is left as it was.
            if (BudgetUtils.isNoTaxApplied()) {
                llTotalTax.gone()
            } else if (BudgetUtils.isPerItemTaxApplied()) {
                llTotalTax.visible()
                val taxLabel = BudgetUtils.getTaxLabel()
                labelTaxOnTotalHeader.setText(StringBuilder().apply {
                    append("Total ")
                    append(taxLabel)
                })
                laneTaxOnTotalValue.setText(
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = totalTaxPerItem,
                        locale = getMakeBudgetViewModel().selectedCurrencyLocale
                    )
                )
            } else if (BudgetUtils.isOnTotalTaxApplied()) {
                llTotalTax.visible()
                val taxLabel = BudgetUtils.getTaxLabel()
                // The rate is formatted with the currency locale so that its decimal separator
                // matches the amounts around it.
                val taxRateOnTotalTax: Float = BudgetUtils.getTaxRateOnTotalTax()
                labelTaxOnTotalHeader.setText(StringBuilder().apply {
                    append("Total ")
                    append(taxLabel)
                    append("(")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            taxRateOnTotalTax,
                            false,
                            getMakeBudgetViewModel().selectedCurrencyLocale
                        )
                    )
                    append("%)")
                })
                laneTaxOnTotalValue.setText(
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = totalTaxOnTotal,
                        locale = getMakeBudgetViewModel().selectedCurrencyLocale
                    )
                )
            }
        }
    }

    /** Show the on-total discount rows for the lumpsum product. */
    private fun handleLumpsumAmountDiscountUI() {
        if (BudgetUtils.isOnTotalDiscountApplied()) {
            // Percentage discounts are recomputed from the lumpsum product's subtotal; flat
            // discounts take the else branch, which derives a percentage instead.
            if (getMakeBudgetViewModel().selectedDiscountType == MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val discountOnTotal = BudgetUtils.discountOnTotal(
                    BudgetUtils.selectedProductSubTotal(getMakeBudgetViewModel().lumpsumProduct) -
                            BudgetUtils.discountPerItem(getMakeBudgetViewModel().lumpsumProduct),
                    getMakeBudgetViewModel().selectedDiscountType,
                    getMakeBudgetViewModel().totalDiscountInPer,
                    getMakeBudgetViewModel().totalDiscountAmount
                )
                // Shows the stored percentage in its raw Float text form, not formatted through
                // CurrencyUtils.
                getBinding().cardQuotationDiscount.labelDiscountLabel.setText(
                    "Total discount (" + getMakeBudgetViewModel().totalDiscountInPer + " %)"
                )
                getBinding().cardQuotationDiscount.labelDiscountAmountValue.setText(StringBuilder().apply {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = discountOnTotal,
                            locale = getMakeBudgetViewModel().selectedCurrencyLocale
                        )
                    )
                })
                // The percentage path passes the stored percentage unchanged; the flat path passes
                // the derived one, so both continue with a rate.
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type,
                    getMakeBudgetViewModel().totalDiscountInPer
                )
            } else {
                /** Convert the flat discount into a percentage of the lumpsum amount. */
                val lumpsumAmount = getMakeBudgetViewModel().lumpsumAmount ?: 0.0
                // Dividing by a zero lumpsum gives NaN or infinity in Double; it is not an
                // exception, so the next line replaces that result with 0.0 before it is stored or
                // shown.
                val discountInPer = getMakeBudgetViewModel().totalDiscountAmount * 100 / lumpsumAmount
                val overallDiscountInPer = if (lumpsumAmount == 0.0) 0.0 else discountInPer

                val overallDiscountInPerFloat = overallDiscountInPer.toFloat()
                // Stores the derived percentage back on the view model, overwriting any earlier
                // percentage. For example, a flat discount of 50 on a lumpsum of 400 stores 12.5.
                getMakeBudgetViewModel().totalDiscountInPer = overallDiscountInPerFloat

                // With a zero lumpsum no rate is shown, because the derived percentage is not
                // meaningful there.
                getBinding().cardQuotationDiscount.labelDiscountLabel.setText(
                    if (lumpsumAmount == 0.0) {
                        "Total discount"
                    } else {
                        "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            overallDiscountInPer,
                            false,
                            getMakeBudgetViewModel().selectedCurrencyLocale
                        ) + " %)"
                    }
                )
                // The flat path shows the entered amount itself, not an amount computed back from
                // the rounded percentage.
                getBinding().cardQuotationDiscount.labelDiscountAmountValue.setText(StringBuilder().apply {
                    append("-")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = getMakeBudgetViewModel().totalDiscountAmount,
                            locale = getMakeBudgetViewModel().selectedCurrencyLocale
                        )
                    )
                })
                handleLumpsumPerItemTaxAndOnTotalDiscountApplied(
                    MakeBudgetViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    overallDiscountInPerFloat
                )
            }
        }
    }

}
