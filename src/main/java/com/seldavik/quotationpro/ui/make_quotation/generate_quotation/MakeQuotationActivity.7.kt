package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

// This file shows part of the MakeQuotationActivity class. This part fills the customer card,
// sets the quotation date, and updates the amount due and tax display.
// Members used here but declared in other parts of the class:
// val makeQuotationViewModel: MakeQuotationViewModel
// fun handleLumpsumAmountUI(...), whose first parameter has a default value
// private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double)
@AndroidEntryPoint
class MakeQuotationActivity :
    BaseActivity<ActivityMakeQuotationBinding>(ActivityMakeQuotationBinding::inflate) {

    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        // A null customer leaves the card and selectedCustomer exactly as they were.
        customer?.apply {
            makeQuotationViewModel.selectedCustomer = this
            if (!name.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCompanyName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text =
                    name?.titlecaseFirstCharIfItIsLowercase()
                binding.cardQuotationCustomerDetail.labelCompanyName.text =
                    companyName?.titlecaseFirstCharIfItIsLowercase()
            } else if (!name.isNullOrEmpty() && companyName.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelCompanyName.gone()
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text =
                    name?.titlecaseFirstCharIfItIsLowercase()
            } else if (name.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                // With only a company name, that name goes into the customer-name label and the
                // company label stays hidden, so one line shows instead of an empty one.
                binding.cardQuotationCustomerDetail.labelCompanyName.gone()
                binding.cardQuotationCustomerDetail.labelCustomerName.visible()
                binding.cardQuotationCustomerDetail.labelCustomerName.text =
                    companyName?.titlecaseFirstCharIfItIsLowercase()
            }

            if (!this.phoneNumber.isNullOrEmpty()) {
                binding.cardQuotationCustomerDetail.labelContactNumber.visible()
                binding.cardQuotationCustomerDetail.labelContactNumber.text = this.phoneNumber
            } else {
                binding.cardQuotationCustomerDetail.labelContactNumber.gone()
            }
            binding.cardQuotationCustomerDetail.imgRemoveCustomer.visible()
            // In update mode the customer can't be removed or replaced. This runs after
            // imgRemoveCustomer.visible(), so it overrides it.
            if (makeQuotationViewModel.isForUpdate) {
                binding.cardQuotationCustomerDetail.imgRemoveCustomer.gone()
                binding.ivQuotationAddCustomer.gone()
                if (!this.phoneNumber.isNullOrEmpty()) {
                    // The top margin is added only when a contact number line is shown below the
                    // name.
                    binding.cardQuotationCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        this.setMargins(0, 7f.dp2px, 0, 0)
                    }
                }
            }
            binding.cardQuotationCustomerDetail.container.visible()
            binding.cardQuotationCustomerDetail.imgEditIcon.gone()
        }
    }

    private fun getQuotationDate() {
        val calendar = Calendar.getInstance()
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        binding.tvQuotationDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeQuotationViewModel.quotationDate = DateTimeUtils.formatWithPattern(Date().time)
        // The date text and the timestamp each read the clock separately, so they can differ by a
        // few milliseconds.
        setQuotationDateTimeStamp(Date().time)
    }

    private fun setQuotationDateTimeStamp(timestamp: Long) {
        makeQuotationViewModel.quotationDateTimeStamp = timestamp
    }

    @SuppressLint("SetTextI18n")
    fun showAmountDue() {
        // A lumpsum amount takes over the whole amount-due display; a null lumpsum counts as 0.0,
        // so this path needs the feature enabled and a positive amount.
        if (QuotationUtils.isLumpsumAmountEnabled() && (makeQuotationViewModel.lumpsumAmount ?: 0.0) > 0.0) {
            handleLumpsumAmountUI()
        } else {
            val (additionFieldsAmountDue, additionFieldsPercentage, additionFieldsTaxAmount) =
                QuotationUtils.calculateAdditionFieldsValues(makeQuotationViewModel.additionFieldsList)
            if (makeQuotationViewModel.selectedProductList.isNotEmpty()) {
                binding.llQuotationRoundOffAmount.visible()
                binding.llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.dp2px, 0, 0)
                }
                // And Discount
                var amountDueWithDiscount = QuotationUtils.selectedProductSubTotal(
                    makeQuotationViewModel.selectedProductList
                ) - QuotationUtils.discountPerItem(
                    makeQuotationViewModel.selectedProductList
                )
                // And Tax
                val taxPerItem = QuotationUtils.taxPerItem(makeQuotationViewModel.selectedProductList)
                // The discount on the total is worked out from the subtotal after per-item
                // discounts, before any per-item tax is added, so it is never charged on tax.
                val totalDiscountAmount =
                    QuotationUtils.discountOnTotal(
                        amountDueWithDiscount,
                        makeQuotationViewModel.selectedDiscountType,
                        makeQuotationViewModel.totalDiscountInPer,
                        makeQuotationViewModel.totalDiscountAmount
                    )
                amountDueWithDiscount += taxPerItem
                // Tax on the total is charged on the amount after per-item tax and after the total
                // discount. For example, with a subtotal of 1000, per-item discounts of 100,
                // per-item tax of 90 and a total discount of 50, this taxes 1000 - 100 + 90 - 50 =
                // 940.
                val taxOnTotal =
                    QuotationUtils.taxOnTotal(amountDueWithDiscount - totalDiscountAmount)
                amountDueWithDiscount += taxOnTotal
                // The total discount is only subtracted here, after taxOnTotal has used it, so
                // moving this line above 117 would take the discount off twice.
                amountDueWithDiscount -= totalDiscountAmount
                // And OtherCharges + TaxOtherCharges
                amountDueWithDiscount += makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount
                // And Addition Fields Amount
                amountDueWithDiscount += additionFieldsAmountDue
                // Set Amount Due
                if (makeQuotationViewModel.shouldRoundOffAmount) {
                    val roundOffAmount = QuotationUtils.getRoundOffAmount(amountDueWithDiscount)
                    // This stores the gap between the exact and rounded amounts, not the rounded
                    // amount. If 1234.56 rounds to 1235, it stores -0.44.
                    makeQuotationViewModel.roundOffAmount = amountDueWithDiscount - roundOffAmount
                    binding.tvQuotationAmountDue.text =
                        "${CurrencyUtils.numberToCurrencyStringWithFraction(
                            roundOffAmount,
                            locale = makeQuotationViewModel.selectedCurrencyLocale
                        )}"
                } else {
                    makeQuotationViewModel.roundOffAmount = 0.0
                    binding.tvQuotationAmountDue.text = "${CurrencyUtils.numberToCurrencyStringWithFraction(
                        amountDueWithDiscount,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )}"
                }
                // Tax from the additional fields is shown together with the tax on the total, not
                // with the per-item tax.
                handleTotalTaxUI(taxPerItem, (taxOnTotal + additionFieldsTaxAmount))
            } else {
                var otherChargesWithTaxAmount = 0.0
                // And OtherCharges + TaxOtherCharges
                otherChargesWithTaxAmount += makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount
                // And Addition Fields Amount
                otherChargesWithTaxAmount += additionFieldsAmountDue
                // Set Amount Due
                if (otherChargesWithTaxAmount > 0.0) {
                    binding.llQuotationRoundOffAmount.visible()
                    binding.llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 12f.dp2px, 0, 0)
                    }
                    if (makeQuotationViewModel.shouldRoundOffAmount) {
                        val roundOffAmount =
                            QuotationUtils.getRoundOffAmount(otherChargesWithTaxAmount)
                        makeQuotationViewModel.roundOffAmount =
                            otherChargesWithTaxAmount - roundOffAmount
                        binding.tvQuotationAmountDue.text =
                            "${CurrencyUtils.numberToCurrencyStringWithFraction(
                                roundOffAmount,
                                locale = makeQuotationViewModel.selectedCurrencyLocale
                            )}"
                    } else {
                        makeQuotationViewModel.roundOffAmount = 0.0
                        binding.tvQuotationAmountDue.text =
                            "${CurrencyUtils.numberToCurrencyStringWithFraction(
                                otherChargesWithTaxAmount,
                                locale = makeQuotationViewModel.selectedCurrencyLocale
                            )}"
                    }
                } else {
                    // With no products and nothing charged there is nothing to round, so the
                    // round-off flag and checkbox are cleared together to keep the view model and
                    // UI in step.
                    makeQuotationViewModel.shouldRoundOffAmount = false
                    binding.cbRoundOffAmount.isChecked = false
                    binding.llQuotationRoundOffAmount.gone()
                    binding.llAddAdditionFields.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The margin drops to zero because the round-off row above it is hidden.
                        setMargins(0, 0, 0, 0)
                    }
                    makeQuotationViewModel.roundOffAmount = 0.0
                    binding.tvQuotationAmountDue.text = "${CurrencyUtils.numberToCurrencyStringWithFraction(
                        otherChargesWithTaxAmount,
                        locale = makeQuotationViewModel.selectedCurrencyLocale
                    )}"
                }
                // Without products there is no per-item tax, so only the additional-fields tax is
                // reported.
                handleTotalTaxUI(0.0, (additionFieldsTaxAmount + 0.0))
            }
        }
    }
}
