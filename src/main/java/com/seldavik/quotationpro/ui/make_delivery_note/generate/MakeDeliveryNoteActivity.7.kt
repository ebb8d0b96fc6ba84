package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity : BaseActivity<ActivityMakeDeliveryNoteBinding>(R.layout.activity_make_delivery_note, states = arrayOf(Lifecycle.State.STARTED)) {
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private lateinit var discountTypeAdapter: ArrayAdapter<String>

    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        // With a paid amount the title switches to the total label and a balance (amount due minus
        // paid) is computed, yet the balance row stays hidden in both branches.
        if (totalPaidInfoAmount > 0) {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_total_amount)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue, locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
            )
            binding.labelBalanceDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue - totalPaidInfoAmount,
                locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
            )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_amount_due)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue, locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
            )
        }
    }

    private fun handleTotalTaxUI(taxPerProduct: Double, taxOnTotal: Double) {
        // Tax from other charges is added to the product tax in both tax modes, so the shown total
        // includes it.
        val totalTaxInAmount = taxPerProduct + getMakeDeliveryNoteViewModel().otherChargesTaxInAmount
        val totalTaxOnTotalInAmount = taxOnTotal + getMakeDeliveryNoteViewModel().otherChargesTaxInAmount
        when {
            // Tax modes are tested in this order; the first matching mode decides which label and
            // value are shown.
            DeliveryNoteUtils.isNoTaxApplied() -> {
                binding.llTotalTax.gone()
            }
            DeliveryNoteUtils.isPerItemTaxApplied() -> {
                binding.llTotalTax.gone()
                val taxType = DeliveryNoteUtils.getTaxLabel()
                binding.labelTaxOnTotalHeader.text = "Total $taxType"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTaxInAmount,
                    locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                )
            }
            DeliveryNoteUtils.isOnTotalTaxApplied() -> {
                binding.llTotalTax.gone()
                val taxType = DeliveryNoteUtils.getTaxLabel()
                val taxRateOnTotal = DeliveryNoteUtils.getTaxRateOnTotalTax()
                // The rate is formatted without a currency symbol, so the header reads like "Total
                // VAT(18%)".
                binding.labelTaxOnTotalHeader.text = "Total $taxType(${CurrencyUtils.numberToCurrencyStringWithFraction(taxRateOnTotal, false, getMakeDeliveryNoteViewModel().selectedCurrencyLocale)}%)"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    totalTaxOnTotalInAmount,
                    locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                )
            }
        }
    }

    private fun handleDiscountUI() {
        if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
            if (getMakeDeliveryNoteViewModel().selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                // The percentage applies to the subtotal after per-item discounts are taken off,
                // e.g. 10% of (500 - 50) gives 45.
                val totalDiscountAmount = DeliveryNoteUtils.discountOnTotal(
                    DeliveryNoteUtils.selectedProductSubTotal(
                        getMakeDeliveryNoteViewModel().selectedProductList
                    ) - DeliveryNoteUtils.discountPerItem(getMakeDeliveryNoteViewModel().selectedProductList),
                    getMakeDeliveryNoteViewModel().selectedDiscountType,
                    getMakeDeliveryNoteViewModel().totalDiscountInPer,
                    getMakeDeliveryNoteViewModel().totalDiscountAmount
                )
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${getMakeDeliveryNoteViewModel().totalDiscountInPer} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            totalDiscountAmount,
                            locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                        )
                    }"
                // Per-item spreading receives the raw entered percentage; the percentage branch
                // never derives it from an amount.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type,
                    getMakeDeliveryNoteViewModel().totalDiscountInPer
                )
            } else {
                val selectedProductSubTotal = DeliveryNoteUtils.selectedProductSubTotal(
                    getMakeDeliveryNoteViewModel().selectedProductList
                )
                // Flat discount is turned into a percentage of the pre-discount subtotal, e.g. 50
                // off a subtotal of 400 gives 12.5%. A zero subtotal yields Infinity or NaN here,
                // so it is only used after the zero check below.
                val totalDiscountPercentage =
                    (getMakeDeliveryNoteViewModel().totalDiscountAmount * 100) / selectedProductSubTotal
                // A zero subtotal forces 0% so the stored percentage never holds Infinity or NaN.
                val totalDiscountInPer = when (selectedProductSubTotal == 0.0) {
                    true -> {
                        0.0f
                    }
                    false -> {
                        totalDiscountPercentage.toFloat()
                    }
                }
                // The derived percentage is written back to the view model, so a flat discount
                // always keeps a matching percentage for the per-item spread below.
                getMakeDeliveryNoteViewModel().totalDiscountInPer = totalDiscountInPer
                binding.cardInvoiceDiscount.labelDiscountLabel.text = when (selectedProductSubTotal == 0.0) {
                    true -> {
                        "Total discount"
                    }
                    false -> {
                        "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(totalDiscountPercentage, false, getMakeDeliveryNoteViewModel().selectedCurrencyLocale)} %)"
                    }
                }
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            getMakeDeliveryNoteViewModel().totalDiscountAmount,
                            locale = getMakeDeliveryNoteViewModel().selectedCurrencyLocale
                        )
                    }"
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    totalDiscountInPer
                )
            }
        }
    }

    // Applies the on-total discount percentage to every selected product and recalculates its discount amount.
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        type: String,
        totalDiscountPer: Float?
    ) {
        // Only runs when per-item tax and an on-total discount are both active; otherwise product
        // lines keep their own discounts.
        if (DeliveryNoteUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            getMakeDeliveryNoteViewModel().selectedProductList.forEach {
                when (it.discountType) {
                    MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                        // The on-total percentage replaces each product's own percentage, so
                        // per-item tax is computed on the discounted line.
                        it.discountPercentage = totalDiscountPer
                        it.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = it.discountType,
                            subTotal = DeliveryNoteUtils.calculateSubTotal(it.price, it.quantity),
                            discountInPer = it.discountPercentage ?: 0.0f,
                            discountAmount = it.discountAmount ?: 0.0
                        )
                    }
                    // Flat-amount lines are recalculated with a zero amount, so only the spread
                    // percentage drives their discount.
                    MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type -> {
                        it.discountPercentage = totalDiscountPer
                        it.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = it.discountType,
                            subTotal = DeliveryNoteUtils.calculateSubTotal(it.price, it.quantity),
                            discountInPer = it.discountPercentage ?: 0.0f,
                            discountAmount = 0.0
                        )
                    }
                }
            }
            // The list is refreshed and the totals are redrawn after every product has been
            // changed, so the shown amounts match the new line discounts.
            selectedProductListAdapter?.updateList(getMakeDeliveryNoteViewModel().selectedProductList)
            showAmountDue()
        }
    }

    private fun showInvoiceDiscountSheet() {
        // Stops a second sheet from stacking while one is already showing.
        if (invoiceDiscountSheet?.isVisible == true) return
        invoiceDiscountSheet = BaseBottomSheet(R.layout.dialog_sheet_invoice_discount, style = R.style.BottomSheetStyle,
            withCancel = true,
            isDraggable = true,
            onInflate = { _, viewBinding, _, dialog ->
                val bind = viewBinding as DialogSheetInvoiceDiscountBinding
                discountTypeAdapter = NoPaddingArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf<String>().apply {
                    // Spinner order matters: position 0 is percentage and 1 is flat amount, and
                    // the listeners below rely on it.
                    add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                    add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
                })
                bind.spinnerDiscountType.adapter = discountTypeAdapter
                bind.spinnerDiscountType.setSelection(0, false)
                handleInvoiceDiscount(bind, dialog)
            }
        )
        invoiceDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun handleInvoiceDiscount(bind: DialogSheetInvoiceDiscountBinding, dialog: Dialog?) {
        // An existing non-zero discount of the current type switches the sheet into update mode
        // and prefills the input.
        if (getMakeDeliveryNoteViewModel().selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type && getMakeDeliveryNoteViewModel().totalDiscountInPer != 0.0f ||
            getMakeDeliveryNoteViewModel().selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type && getMakeDeliveryNoteViewModel().totalDiscountAmount != 0.0) {
            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"
            when (getMakeDeliveryNoteViewModel().selectedDiscountType) {
                MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                    bind.spinnerDiscountType.setSelection(0, false)
                    bind.inputDiscount.text = getMakeDeliveryNoteViewModel().totalDiscountInPer.toString().toEditable()
                }
                else -> {
                    bind.spinnerDiscountType.setSelection(1, false)
                    bind.inputDiscount.text =
                        getMakeDeliveryNoteViewModel().totalDiscountAmount.toString().toEditable()
                }
            }
        }
        // The listener is set after the prefill selection, so it only updates the label and prefix
        // on later spinner changes.
        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        bind.labelDiscountLabel.text = "Total discount (%) as deducted on total amount"
                        bind.inputLayoutDiscount.prefixText = "%"
                    }
                    1 -> {
                        bind.labelDiscountLabel.text = "Total discount as deducted on total amount"
                        bind.inputLayoutDiscount.prefixText =
                            getMakeDeliveryNoteViewModel().selectedCurrencyLocale.getCurrencySymbol()
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        bind.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {
                // The type is read by comparing the selected text with the percentage string, not
                // by spinner position.
                when (bind.spinnerDiscountType.selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                    true -> {
                        getMakeDeliveryNoteViewModel().totalDiscountInPer =
                            bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                        getMakeDeliveryNoteViewModel().totalDiscountAmount = 0.0
                        getMakeDeliveryNoteViewModel().selectedDiscountType = MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    }
                    else -> {
                        getMakeDeliveryNoteViewModel().totalDiscountAmount =
                            bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                        getMakeDeliveryNoteViewModel().totalDiscountInPer = 0.0f
                        getMakeDeliveryNoteViewModel().selectedDiscountType = MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }
                }
                // Totals are redrawn after the discount state changes and before the sheet closes.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // An empty input keeps the sheet open and shows a message on the sheet's own
                // window, since the activity view lies behind the dialog.
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(it, "Discount amount required", Snackbar.LENGTH_LONG)
                }?.show()
            }
        }
    }
}
