package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

// This file shows part of the MakeDeliveryNoteActivity class. This part fills the
// customer, paid-info, invoice date and amount-due views. Members it uses from other parts:
//   val makeDeliveryNoteViewModel: MakeDeliveryNoteViewModel
//   private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double)
//   private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double)
@AndroidEntryPoint
class MakeDeliveryNoteActivity : Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>() {

    /**
     * A null customer leaves every view unchanged. A non-null customer is stored on the view model
     * before the views are filled.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if (customer != null) {
            makeDeliveryNoteViewModel.selectedCustomer = customer

            // show customer name and/or company name, whichever is available
            when {
                // If both name and company name are null or empty, no branch matches and the name
                // labels keep whatever they showed before.
                !customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty() -> {
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.visible()
                    getBinding().cardInvoiceCustomerDetail.labelCompanyName.gone()
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                }

                // With only a company name, it is shown in the customer-name label and the company
                // label stays hidden.
                customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty() -> {
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.visible()
                    getBinding().cardInvoiceCustomerDetail.labelCompanyName.gone()
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }

                !customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty() -> {
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.visible()
                    getBinding().cardInvoiceCustomerDetail.labelCompanyName.visible()
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                    getBinding().cardInvoiceCustomerDetail.labelCompanyName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            }

            if (!customer.phoneNumber.isNullOrEmpty()) {
                getBinding().cardInvoiceCustomerDetail.labelContactNumber.visible()
                getBinding().cardInvoiceCustomerDetail.labelContactNumber.text = customer.phoneNumber
            } else {
                getBinding().cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            // Remove is shown first, then hidden again for updates. The add button is hidden only
            // in update mode.
            getBinding().cardInvoiceCustomerDetail.imgRemoveCustomer.visible()
            if (makeDeliveryNoteViewModel.isForUpdate) {
                // the customer can't be changed while updating
                getBinding().cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                getBinding().ivInvoiceAddCustomer.gone()
                // The top margin on the name label is applied only in update mode with a phone
                // number. It is set in dp and converted to pixels.
                if (!customer.phoneNumber.isNullOrEmpty()) {
                    getBinding().cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 7F.dp2px, 0, 0)
                    }
                }
            }

            getBinding().cardInvoiceCustomerDetail.container.visible()
            getBinding().cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * showAmountDue is called on both branches, so the amount due is refreshed even when the
     * paid-info card is hidden.
     */
    private fun handlePaidInfoUI() {
        if (!makeDeliveryNoteViewModel.paidInfoList.isNullOrEmpty()) {
            getBinding().cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    DeliveryNoteUtils.calculateTotalPaidInfoAmount(makeDeliveryNoteViewModel.paidInfoList),
                    locale = makeDeliveryNoteViewModel.selectedCurrencyLocale,
                )
            getBinding().cardPaidInfo.container.visible()
        } else {
            getBinding().cardPaidInfo.container.gone()
        }
        showAmountDue()
    }

    /**
     * The date shown, the stored text and the stored timestamp all come from one Date instance, so
     * they always describe the same moment.
     */
    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal[Calendar.YEAR]
        cal[Calendar.MONTH] = cal[Calendar.MONTH]
        cal[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]

        val fmInvoiceDate = Date()
        getBinding().tvInvoiceDate.text = DateTimeUtils.formatWithPattern(fmInvoiceDate.time)

        makeDeliveryNoteViewModel.invoiceDate = DateTimeUtils.formatWithPattern(fmInvoiceDate.time)
        setInvoiceDateTimeStamp(timestamp = fmInvoiceDate.time)
    }

    // set invoice date timestamp long
    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeDeliveryNoteViewModel.invoiceDateTimeStamp = timestamp
    }

    // set invoice due date timestamp long
    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeDeliveryNoteViewModel.invoiceDueDateTimeStamp = timestamp
    }

    private fun showAmountDue() {
        val totalPaidInfoAmount: Double =
            DeliveryNoteUtils.calculateTotalPaidInfoAmount(makeDeliveryNoteViewModel.paidInfoList)

        if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {
            getBinding().llInvoiceRoundOffAmount.visible()
            getBinding().llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 12F.dp2px, 0, 0)
            }

            // Handle calculation for selected products
            var amountDue = DeliveryNoteUtils.selectedProductSubTotal(makeDeliveryNoteViewModel.selectedProductList)
            amountDue -= DeliveryNoteUtils.discountPerItem(makeDeliveryNoteViewModel.selectedProductList)

            // add all taxes amount in per products
            val taxPerItemAmount =
                DeliveryNoteUtils.taxPerItem(makeDeliveryNoteViewModel.selectedProductList)

            // calculate discount on total
            val discountOnTotalAmount = DeliveryNoteUtils.discountOnTotal(
                totalAmount = amountDue,
                selectedDiscountType = makeDeliveryNoteViewModel.selectedDiscountType,
                totalDiscountInPer = makeDeliveryNoteViewModel.totalDiscountInPer,
                totalDiscountAmount = makeDeliveryNoteViewModel.totalDiscountAmount,
            )
            amountDue += taxPerItemAmount

            // calculate tax on total
            val taxOnTotalInAmount = DeliveryNoteUtils.taxOnTotal(totalAmount = (amountDue - discountOnTotalAmount))

            // The discount on total is subtracted only after the tax on total has been computed,
            // so the tax base above keeps it excluded exactly once.
            amountDue += taxOnTotalInAmount
            amountDue -= discountOnTotalAmount

            // handle other charges amount
            amountDue += (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount)

            // roundOffAmount holds the gap between the unrounded and rounded totals. If
            // getRoundOffAmount turns 102.4 into 102, roundOffAmount is 0.4 and 102 is shown as
            // due.
            when (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                true -> {
                    val roundOff = DeliveryNoteUtils.getRoundOffAmount(amount = amountDue)
                    makeDeliveryNoteViewModel.roundOffAmount = (amountDue - roundOff)
                    handleAmountDueUI(
                        amountDue = roundOff,
                        totalPaidInfoAmount = totalPaidInfoAmount,
                    )
                }

                else -> {
                    makeDeliveryNoteViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(
                        amountDue = amountDue,
                        totalPaidInfoAmount = totalPaidInfoAmount,
                    )
                }
            }

            // Per-item and on-total taxes are reported separately. Other-charges tax is left out
            // here even though it is included in amountDue.
            handleTotalTaxUI(
                taxPerItem = taxPerItemAmount,
                taxOnTotal = taxOnTotalInAmount
            )

        } else {
            //  if product is not added into generate invoice, handle other charges amount (only)
            var amountDue = 0 + (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount)
            // When this total is zero or negative, round-off is forced off and the checkbox is
            // cleared. This keeps the stored flag, the UI and a zero roundOffAmount in agreement.
            if (amountDue > 0) {
                getBinding().llInvoiceRoundOffAmount.visible()
                getBinding().llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12F.dp2px, 0, 0)
                }

                when (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                    true -> {
                        val roundOff =
                            DeliveryNoteUtils.getRoundOffAmount(
                                amount = amountDue,
                            )
                        makeDeliveryNoteViewModel.roundOffAmount = (amountDue - roundOff)
                        handleAmountDueUI(
                            amountDue = roundOff,
                            totalPaidInfoAmount = totalPaidInfoAmount,
                        )
                    }

                    else -> {
                        makeDeliveryNoteViewModel.roundOffAmount = 0.0
                        handleAmountDueUI(
                            amountDue = amountDue,
                            totalPaidInfoAmount = totalPaidInfoAmount,
                        )
                    }
                }
            } else {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                getBinding().cbRoundOffAmount.isChecked = false
                getBinding().llInvoiceRoundOffAmount.gone()
                getBinding().llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                makeDeliveryNoteViewModel.roundOffAmount = 0.0
                handleAmountDueUI(
                    amountDue = amountDue,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            }

            // Taxes are reset to zero so values from an earlier product list do not stay on
            // screen.
            handleTotalTaxUI(taxPerItem = 0.0, taxOnTotal = 0.0)

        }

        // This runs after every branch above, so the round-off row ends up gone whichever branch
        // made it visible.
        getBinding().llInvoiceRoundOffAmount.gone()
    }
}
