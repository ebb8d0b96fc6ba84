package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.widget.ArrayAdapter
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {

    private lateinit var discountTypeAdapter: ArrayAdapter<String>
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        // The balance row and the "total amount" title appear only once some payment is recorded.
        // With no payment the same amount is shown as "amount due" instead.
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text =
                getString(R.string.make_proforma_invoice_total_amount)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
            )
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    amountDue - totalPaidInfoAmount,
                    locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text =
                getString(R.string.make_proforma_invoice_amount_due)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
            )
        }
    }


    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        // Other-charges tax is added to both candidate totals, so the tax row always includes it
        // whichever tax mode is active.
        val total_tax_per_item =
            taxPerItem + getMakeProformaInvoiceViewModel().otherChargesTaxInAmount
        val total_tax_on_total_tax =
            taxOnTotal + getMakeProformaInvoiceViewModel().otherChargesTaxInAmount

        // The tax modes are checked in this order and only the first match is used. If none
        // matches, the row keeps its earlier visibility and text.
        if (ProformaInvoiceUtils.isNoTaxApplied()) {
            binding.llTotalTax.gone()
        } else if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            val tax_label = ProformaInvoiceUtils.taxLabel
            binding.labelTaxOnTotalHeader.text = StringBuilder().append(
                "Total $tax_label"
            )
            binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                total_tax_per_item,
                locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
            )
        } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
            binding.llTotalTax.visible()
            val tax_label = ProformaInvoiceUtils.taxLabel
            val tax_percentage = ProformaInvoiceUtils.getTaxRateOnTotalTax()
            // The rate is formatted with the currency formatter with the symbol hidden, so it gets
            // the locale's decimal style, such as "Total GST(18.00%)".
            binding.labelTaxOnTotalHeader.text =
                StringBuilder().append("Total $tax_label").append("(")
                    .append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            tax_percentage,
                            bCurrencySign = false, getMakeProformaInvoiceViewModel().selectedCurrencyLocale
                        )
                    )
                    .append("%)")
            binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                total_tax_on_total_tax,
                locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
            )
        }
    }

    private fun handleDiscountUI() {
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
            if (getMakeProformaInvoiceViewModel().selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // In percentage mode the discount applies to the subtotal after per-item discounts
                // are taken off, so the total discount stacks on top of item discounts instead of
                // using the gross subtotal.
                val total_discount_flat_amount =
                    ProformaInvoiceUtils.discountOnTotal(
                        ProformaInvoiceUtils.selectedProductSubTotal(
                            getMakeProformaInvoiceViewModel().selectedProductList
                        ) - ProformaInvoiceUtils.discountPerItem(getMakeProformaInvoiceViewModel().selectedProductList),
                        getMakeProformaInvoiceViewModel().selectedDiscountType,
                        getMakeProformaInvoiceViewModel().totalDiscountInPer,
                        getMakeProformaInvoiceViewModel().totalDiscountAmount
                    )
                binding.cardInvoiceDiscount.labelDiscountLabel.text = "Total discount (" + getMakeProformaInvoiceViewModel().totalDiscountInPer + " %" + ")"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text = StringBuilder()
                    .append("-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        total_discount_flat_amount,
                        locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
                    ))
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type,
                    getMakeProformaInvoiceViewModel().totalDiscountInPer
                )
            } else {
                val total_discount_flat_amount =
                    ProformaInvoiceUtils.selectedProductSubTotal(getMakeProformaInvoiceViewModel().selectedProductList)
                // For a flat discount the percentage is derived from the gross subtotal: a
                // discount of 50 on a subtotal of 200 gives 25 %. Dividing by a zero subtotal
                // yields NaN or Infinity, so the result is reset below before it is stored.
                var total_discount_in_percentage: Double = (getMakeProformaInvoiceViewModel().totalDiscountAmount * 100) / total_discount_flat_amount

                //Here are handling 0.0 value to avoid NAN value
                if (total_discount_flat_amount == 0.0) {
                    total_discount_in_percentage = 0.0
                }
                // The derived percentage is written back to the view model, so later reads of
                // totalDiscountInPer reflect the flat amount rather than a value the user entered.
                getMakeProformaInvoiceViewModel().totalDiscountInPer = total_discount_in_percentage.toFloat()

                //Here are handling 0.0 value to avoid NAN value
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (total_discount_flat_amount == 0.0) {
                        "Total discount"
                    } else {
                        "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            total_discount_in_percentage,
                            bCurrencySign = false, getMakeProformaInvoiceViewModel().selectedCurrencyLocale
                        ) + " %" + ")"
                    }
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text = StringBuilder()
                    .append("-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        getMakeProformaInvoiceViewModel().totalDiscountAmount,
                        locale = getMakeProformaInvoiceViewModel().selectedCurrencyLocale
                    ))
                //Spread the flat total discount, as a percentage, over the products when per item tax applies
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    total_discount_in_percentage.toFloat()
                )
            }
        }
    }

    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (ProformaInvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            // Every selected product has its discount percentage overwritten with the
            // total-discount percentage. Products whose discount type is neither percentage nor
            // flat amount are left unchanged.
            getMakeProformaInvoiceViewModel().selectedProductList.forEach { selectedProductEntity ->
                if (selectedProductEntity.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    selectedProductEntity.discountPercentage = discountPercentage
                    selectedProductEntity.discountAmount =
                        ProformaInvoiceUtils.calculateProductPerItemDiscount(
                            selectedProductEntity.discountType,
                            ProformaInvoiceUtils.calculateSubTotal(
                                selectedProductEntity.price,
                                selectedProductEntity.quantity
                            ),
                            selectedProductEntity.discountPercentage?.toFloat() ?: 0.0f,
                            selectedProductEntity.discountAmount ?: 0.0
                        )

                } else if (selectedProductEntity.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    selectedProductEntity.discountPercentage = discountPercentage
                    // For flat-amount products the stored amount is not passed in, so the new
                    // amount comes only from the overwritten percentage and the product's own
                    // subtotal.
                    selectedProductEntity.discountAmount =
                        ProformaInvoiceUtils.calculateProductPerItemDiscount(
                            selectedProductEntity.discountType,
                            ProformaInvoiceUtils.calculateSubTotal(
                                selectedProductEntity.price,
                                selectedProductEntity.quantity
                            ),
                            selectedProductEntity.discountPercentage?.toFloat() ?: 0.0f,
                            0.0
                        )
                }

            }
            // The list is changed in place, so the adapter has to be handed it again for the rows
            // to show the recalculated discounts.
            selectedProductListAdapter?.updateList(getMakeProformaInvoiceViewModel().selectedProductList)

            // Amounts due depend on the per-item discounts just recalculated, so this runs after
            // the loop. It runs only when per-item tax and total discount both apply.
            showAmountDue()
        }
    }

    private fun showInvoiceDiscountSheet() {
        // If the sheet is already showing, nothing happens. This avoids stacking a second sheet on
        // repeated taps.
        if (invoiceDiscountSheet != null) {
            if (invoiceDiscountSheet!!.isVisible) {
                return
            }
        }
        // A new sheet is built each time it opens, so the adapter and bindings are rebuilt against
        // the fresh dialog layout.
        invoiceDiscountSheet =
            BaseBottomSheet(
                R.layout.dialog_sheet_proforma_invoice_discount,
                R.style.BottomSheetStyle,
                isHaveCrossButton = true,
                onSheetCreatedAction = { _, _binding, _, dialog ->
                    val bind =
                        _binding as DialogSheetProformaInvoiceDiscountBinding
                    val list_of_discount_types = arrayListOf<String>()
                        list_of_discount_types.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_percentage))
                        list_of_discount_types.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_flat_amount))
                        discountTypeAdapter =
                            NoPaddingArrayAdapter<String>(this@MakeProformaInvoiceActivity, android.R.layout.simple_list_item_1, list_of_discount_types)

                        bind.spinnerDiscountType.adapter = discountTypeAdapter
                        bind.spinnerDiscountType.setSelection(0, false)

                    handleInvoiceDiscount(bind, dialog)
                },
                isWrapContentHeight = true
            )

        invoiceDiscountSheet!!.show(supportFragmentManager, "")
    }
}
