package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MakeProformaInvoiceActivity : AppBaseActivity<ActivityMakeProformaInvoiceBinding>() {

    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        // A null customer leaves the card and the selected customer in the viewmodel unchanged.
        customer?.let { it ->
            getMakeProformaInvoiceViewModel().selectedCustomer = it
            // A customer with neither a name nor a company name matches no branch, so the name
            // labels keep whatever visibility and text they had before.
            when {
                !it.name.isNullOrEmpty() && it.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        it.name.titlecaseFirstCharIfItIsLowercase()

                }

                // When only the company name exists, it is shown in the customer-name label and
                // the company label stays hidden.
                it.name.isNullOrEmpty() && !it.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        it.companyName.titlecaseFirstCharIfItIsLowercase()

                }

                !it.name.isNullOrEmpty() && !it.companyName.isNullOrEmpty() -> {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                    binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                        it.name.titlecaseFirstCharIfItIsLowercase()
                    binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                        it.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            }

            if (!it.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text = it.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()
            // When updating an existing invoice, the customer cannot be removed or swapped, so
            // both controls are hidden after the remove icon was first made visible.
            if (getMakeProformaInvoiceViewModel().isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                // The name label gets a 7dp top margin only when a contact number is shown beneath
                // it.
                if (!it.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            0,
                            7f.getDp2px(),
                            0,
                            0
                        )
                    }
                }
            }
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }


    private fun handlePaidInfoUI() {
        // The paid-info card is hidden for a null or empty list, but the amount due is recomputed
        // in either case.
        if (!getMakeProformaInvoiceViewModel().paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    ProformaInvoiceUtils.calculateTotalPaidInfoAmount(getMakeProformaInvoiceViewModel().paidInfoList),
                    locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }

        showAmountDue()
    }

    private fun getInvoiceDate() {
        val currentDate = Calendar.getInstance()
        currentDate[currentDate[Calendar.YEAR], currentDate[Calendar.MONTH]] =
            currentDate[Calendar.DAY_OF_MONTH]

        // The text, the stored date string and the timestamp each read the clock separately, so
        // all three can differ across a midnight boundary.
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(Date().time)
        getMakeProformaInvoiceViewModel().invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        setInvoiceDateTimeStamp(Date().time)
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        getMakeProformaInvoiceViewModel().invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        getMakeProformaInvoiceViewModel().invoiceDueDateTimeStamp = timestamp
    }

    private fun showAmountDue() {
        val totalPaidInfoAmount =
            ProformaInvoiceUtils.calculateTotalPaidInfoAmount(getMakeProformaInvoiceViewModel().paidInfoList)

        // Every path below writes roundOffAmount and calls handleAmountDueUI, so the shown due
        // amount and the stored round-off stay consistent after any change.
        if (getMakeProformaInvoiceViewModel().selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            // The 12dp top gap is set only while the round-off row is visible. The empty-total
            // branch sets it back to zero when that row is hidden.
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(
                    0,
                    12f.getDp2px(),
                    0,
                    0
                )
            }
            val subTotalAmount =
                ProformaInvoiceUtils.selectedProductSubTotal(getMakeProformaInvoiceViewModel().selectedProductList)
            val totalItemDiscount = ProformaInvoiceUtils.discountPerItem(getMakeProformaInvoiceViewModel().selectedProductList)

            val taxPerItem = ProformaInvoiceUtils.taxPerItem(getMakeProformaInvoiceViewModel().selectedProductList)

            // The order-level discount is worked out on the subtotal after per-item discounts and
            // before any tax. With a subtotal of 1000, item discounts of 100 and a 10% order
            // discount, the base is 900 and the discount is 90.
            val totalDiscount = ProformaInvoiceUtils.discountOnTotal(
                subTotalAmount - totalItemDiscount,
                getMakeProformaInvoiceViewModel().selectedDiscountType,
                getMakeProformaInvoiceViewModel().totalDiscountInPer,
                getMakeProformaInvoiceViewModel().totalDiscountAmount
            )
            val subTotalWithTaxPerItem = subTotalAmount - totalItemDiscount + taxPerItem

            // Tax on the total is charged on the amount after per-item tax is added and the order
            // discount is taken off. With 900 + 50 item tax − 90 discount, the base is 860.
            val taxOnDiscountedSubtotal =
                ProformaInvoiceUtils.taxOnTotal(subTotalWithTaxPerItem - totalDiscount)

            // Other charges and their tax go on last, so they are never discounted and never taxed
            // a second time by the totals above.
            val amountDue =
                subTotalWithTaxPerItem + taxOnDiscountedSubtotal - totalDiscount +
                        (getMakeProformaInvoiceViewModel().otherChargesAmount + getMakeProformaInvoiceViewModel().otherChargesTaxInAmount)

            // Rounding changes only the total shown as due, and the viewmodel keeps the gap
            // (amountDue minus the rounded value). With amountDue 100.40 and a rounded value of
            // 100.0, roundOffAmount is stored as 0.40.
            if (getMakeProformaInvoiceViewModel().shouldRoundOffAmount) {
                val roundOffAmount = ProformaInvoiceUtils.getRoundOffAmount(amountDue)
                getMakeProformaInvoiceViewModel().roundOffAmount =
                    amountDue - roundOffAmount

                handleAmountDueUI(roundOffAmount, totalPaidInfoAmount)
            } else {
                getMakeProformaInvoiceViewModel().roundOffAmount = 0.0
                handleAmountDueUI(amountDue, totalPaidInfoAmount)
            }

            handleTotalTaxUI(taxPerItem, taxOnDiscountedSubtotal)
        } else {
            // With no products, only other charges can make up the amount due. Per-item and
            // order-level discount and tax are skipped, so a discount setting left over from
            // earlier cannot bring the total below zero here.
            var amountDue = 0 +
                    (getMakeProformaInvoiceViewModel().otherChargesAmount + getMakeProformaInvoiceViewModel().otherChargesTaxInAmount)

            if (amountDue > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        0,
                        12f.getDp2px(),
                        0,
                        0
                    )
                }

                if (getMakeProformaInvoiceViewModel().shouldRoundOffAmount) {
                    val roundOffAmount = ProformaInvoiceUtils.getRoundOffAmount(amountDue)
                    getMakeProformaInvoiceViewModel().roundOffAmount = amountDue - roundOffAmount
                    handleAmountDueUI(roundOffAmount, totalPaidInfoAmount)
                } else {
                    getMakeProformaInvoiceViewModel().roundOffAmount = 0.0
                    handleAmountDueUI(amountDue, totalPaidInfoAmount)
                }
            } else {

                getMakeProformaInvoiceViewModel().shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked =
                    false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                }

                getMakeProformaInvoiceViewModel().roundOffAmount = 0.0
                handleAmountDueUI(amountDue, totalPaidInfoAmount)
            }

            // Tax figures are reset to zero because no product tax applies when the list is empty.
            handleTotalTaxUI(0.0, 0.0)


        }
    }

}
