package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.view.View
import android.view.ViewGroup
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

/**
 * The invoice editor screen keeps all amounts in the view model and redraws the totals, tax,
 * discount and payment rows from them.
 */
@AndroidEntryPoint
class MakeInvoiceActivity :
    BaseActivity<ActivityMakeInvoiceBinding>(ActivityMakeInvoiceBinding::inflate),
    SelectedProductHelper,
    SearchProductHelper,
    CustomTextWatcher.TextListener,
    View.OnTouchListener,
    CitySearchHelper,
    StateSearchHelper,
    CooameAboutHelper,
    OtherInfoFieldHandler.OtherInfoHelper,
    AddPaidInfoDialog.AddPaidInfoHelper,
    View.OnClickListener {

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private fun handlePaidInfoUI() {
        // The payment list may be null. The card is shown only when it holds at least one entry.
        if (!getMakeInvoiceViewModel().paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = InvoiceUtils.calculateTotalPaidInfoAmount(getMakeInvoiceViewModel().paidInfoList),
                    locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }

        // The amount due is refreshed after every change to payments, because the balance depends
        // on the paid total.
        showAmountDue()
    }

    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal[cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)] = cal.get(Calendar.DAY_OF_MONTH)

        binding.tvInvoiceDate.text =
            DateTimeUtils.formatWithPattern(Date().time)
        // The displayed date, the stored date string and the timestamp all come from the current
        // time, so all three describe the same day.
        getMakeInvoiceViewModel().invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        setInvoiceDateTimeStamp(Date().time)
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        getMakeInvoiceViewModel().invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        getMakeInvoiceViewModel().invoiceDueDateTimeStamp = timestamp
    }

    private fun showAmountDue() {
        val totalPaidInfoAmount =
            InvoiceUtils.calculateTotalPaidInfoAmount(getMakeInvoiceViewModel().paidInfoList)

        if (getMakeInvoiceViewModel().selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                // The gap above the paid-info row exists only while the round-off row is visible,
                // and it is removed again in the branch where that row is hidden.
                layoutParams.setMargins(0, 12f.dp2px, 0, 0)
                this.layoutParams = layoutParams
            }

            val selectedProductTotalAmount =
                InvoiceUtils.selectedProductSubTotal(getMakeInvoiceViewModel().selectedProductList) -
                        InvoiceUtils.discountPerItem(getMakeInvoiceViewModel().selectedProductList)
            val taxPerItem =
                InvoiceUtils.taxPerItem(getMakeInvoiceViewModel().selectedProductList)
            val discountOnTotal = InvoiceUtils.discountOnTotal(
                selectedProductTotalAmount,
                getMakeInvoiceViewModel().selectedDiscountType,
                getMakeInvoiceViewModel().totalDiscountInPer,
                getMakeInvoiceViewModel().totalDiscountAmount
            )
            // Tax on the total is charged on the amount after both discounts, and per-item tax is
            // included in that base.
            val taxOnTotal =
                InvoiceUtils.taxOnTotal(selectedProductTotalAmount + taxPerItem - discountOnTotal)

            // The payable total is products after per-item discount, plus both taxes, minus the
            // total discount, plus other charges and their tax. For example, 400 + 20 + 19 - 38 +
            // (10 + 1) gives 412.
            val subTotal =
                selectedProductTotalAmount +
                        taxPerItem +
                        taxOnTotal -
                        discountOnTotal +
                        (
                                getMakeInvoiceViewModel().otherChargesAmount +
                                        getMakeInvoiceViewModel().otherChargesTaxInAmount
                                )

            if (getMakeInvoiceViewModel().shouldRoundOffAmount) {
                val roundOffInvoiceAmount = InvoiceUtils.getRoundOffAmount(subTotal)
                // The stored round-off is the difference between the exact and the rounded total.
                // If 412.40 is rounded to 412, the stored value is 0.40. It is set on every path,
                // and is 0.0 when rounding is off, so a stale value never remains.
                getMakeInvoiceViewModel().roundOffAmount = subTotal - roundOffInvoiceAmount
                handleAmountDueUI(roundOffInvoiceAmount, totalPaidInfoAmount)
            } else {
                getMakeInvoiceViewModel().roundOffAmount = 0.0
                handleAmountDueUI(subTotal, totalPaidInfoAmount)
            }

            handleTotalTaxUI(taxPerItem, taxOnTotal)
        } else {
            val subTotal =
                0 + (
                        getMakeInvoiceViewModel().otherChargesAmount +
                                getMakeInvoiceViewModel().otherChargesTaxInAmount
                        )
            // With no products, other charges alone decide whether the round-off row is shown.
            if (subTotal > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 12f.dp2px, 0, 0)
                    this.layoutParams = layoutParams
                }

                if (getMakeInvoiceViewModel().shouldRoundOffAmount) {
                    val roundOffInvoiceAmount = InvoiceUtils.getRoundOffAmount(subTotal)
                    getMakeInvoiceViewModel().roundOffAmount = subTotal - roundOffInvoiceAmount
                    handleAmountDueUI(roundOffInvoiceAmount, totalPaidInfoAmount)
                } else {
                    getMakeInvoiceViewModel().roundOffAmount = 0.0
                    handleAmountDueUI(subTotal, totalPaidInfoAmount)
                }
            } else {
                // When there is nothing to charge, the round-off option is cleared both in the
                // view model and on the checkbox, so the two stay in step.
                getMakeInvoiceViewModel().shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.apply {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    this.layoutParams = layoutParams
                }

                getMakeInvoiceViewModel().roundOffAmount = 0.0
                handleAmountDueUI(subTotal, totalPaidInfoAmount)
            }

            // With no products there is no product tax, but handleTotalTaxUI still adds the tax on
            // other charges.
            handleTotalTaxUI(taxPerItem = 0.0, taxOnTotal = 0.0)
        }
    }

    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        // Once any payment is recorded, the label changes to a total amount and a separate balance
        // line shows the amount still unpaid.
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_total_amount)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = amountDue,
                    locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                )

            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = amountDue - totalPaidInfoAmount,
                    locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_amount_due)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = amountDue,
                    locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                )
        }
    }

    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        // Tax on other charges counts towards the displayed total tax in both tax modes.
        val totalTaxPerTax =
            taxPerItem + getMakeInvoiceViewModel().otherChargesTaxInAmount
        val totalTaxAmountOnTotalTax =
            taxOnTotal + getMakeInvoiceViewModel().otherChargesTaxInAmount

        // Exactly one tax mode applies. With no tax, the total-tax row is hidden and its old text
        // is left unchanged.
        if (InvoiceUtils.isNoTaxApplied()) {
            binding.llTotalTax.gone()
        } else if (InvoiceUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = InvoiceUtils.getTaxLabel()
            binding.labelTaxOnTotalHeader.text = "Total $taxLabel"

            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = totalTaxPerTax,
                    locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                )
        } else if (InvoiceUtils.isOnTotalTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = InvoiceUtils.getTaxLabel()
            val taxRate = InvoiceUtils.getTaxRateOnTotalTax()
            binding.labelTaxOnTotalHeader.text =
                "Total $taxLabel(${CurrencyUtils.numberToCurrencyStringWithFraction(_damount = taxRate, false, getMakeInvoiceViewModel().selectedCurrencyLocale)}%)"

            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = totalTaxAmountOnTotalTax,
                    locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                )
        }
    }

    private fun handleDiscountUI() {
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            if (getMakeInvoiceViewModel().selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                // The percentage discount applies to the subtotal after per-item discounts, which
                // is the same base that showAmountDue uses.
                val subTotal =
                    InvoiceUtils.selectedProductSubTotal(getMakeInvoiceViewModel().selectedProductList) -
                            InvoiceUtils.discountPerItem(getMakeInvoiceViewModel().selectedProductList)

                val discountAmount = InvoiceUtils.discountOnTotal(
                    subTotal,
                    getMakeInvoiceViewModel().selectedDiscountType,
                    getMakeInvoiceViewModel().totalDiscountInPer,
                    getMakeInvoiceViewModel().totalDiscountAmount
                )

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${getMakeInvoiceViewModel().totalDiscountInPer} %)"

                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = discountAmount,
                        locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.PERCENTAGE.type,
                    getMakeInvoiceViewModel().totalDiscountInPer
                )
            } else {
                // In flat-amount mode the fixed amount is turned back into a percentage of the
                // gross subtotal, before per-item discounts. For example, 50 off a subtotal of 400
                // gives 12.5.
                val subTotal =
                    InvoiceUtils.selectedProductSubTotal(getMakeInvoiceViewModel().selectedProductList)
                var tempDiscountInPercentage =
                    (getMakeInvoiceViewModel().totalDiscountAmount * 100) / subTotal

                // Resetting after the division keeps the stored percentage finite, because an
                // Infinity or NaN would otherwise spread into every product's discount below.
                if (subTotal == 0.0) tempDiscountInPercentage = 0.0
                getMakeInvoiceViewModel().totalDiscountInPer = tempDiscountInPercentage.toFloat()
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (subTotal == 0.0) {
                        "Total discount"
                    } else {
                        "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = tempDiscountInPercentage,
                            bCurrencySign = false,
                            locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                        )} %)"
                    }
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        _damount = getMakeInvoiceViewModel().totalDiscountAmount,
                        locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                    )

                // The derived percentage is passed on so that per-item discounts follow the same
                // share as the flat total discount.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.FLAT_AMOUNT.type,
                    tempDiscountInPercentage.toFloat()
                )
            }
        }
    }

    /**
     * This copies the total discount percentage into every product's own discount, so the per-item
     * tax is worked out on discounted prices.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (InvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            // Apply the total discount percentage to every product's own discount
            for (product in getMakeInvoiceViewModel().selectedProductList) {
                if (product.discountType == SelectedDiscountType.PERCENTAGE.type) {
                    // Each product's amount is recalculated from its own price times quantity
                    // using the shared percentage.
                    product.discountPercentage = discountPercentage
                    val subTotal =
                        InvoiceUtils.calculateSubTotal(product.price, product.quantity)
                    product.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        product.discountType,
                        subTotal,
                        product.discountPercentage ?: 0f,
                        product.discountAmount?.toDouble() ?: 0.0
                    )
                } else if (product.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                    // For flat-discount products, 0.0 is passed as the amount, so the result
                    // depends only on the copied percentage.
                    product.discountPercentage = discountPercentage
                    val subTotal =
                        InvoiceUtils.calculateSubTotal(product.price, product.quantity)
                    product.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        product.discountType,
                        subTotal,
                        product.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }

            // The list is refreshed before the totals are recalculated. Both read the product
            // discounts that were just changed.
            selectedProductListAdapter?.updateList(getMakeInvoiceViewModel().selectedProductList)
            // Totals are recalculated only when the per-item-tax and total-discount mode applies.
            // Otherwise the product values are left as they were.
            showAmountDue()
        }
    }

}
