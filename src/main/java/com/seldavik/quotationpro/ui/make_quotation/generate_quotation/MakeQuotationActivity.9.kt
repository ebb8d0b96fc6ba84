package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.app.Dialog
import android.text.TextUtils
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeQuotationActivity : Hilt_MakeQuotationActivity<ActivityMakeQuotationBinding>() {
    private var quotationDiscountSheet: BaseBottomSheet? = null
    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null
    private fun handleQuotationDiscount(bind: DialogSheetQuotationDiscountBinding, dialog: Dialog?) {
        // The sheet switches to update mode only when the stored value of the currently selected
        // type is non-zero. Otherwise it keeps its default labels and an empty input.
        if ((
                (makeQuotationViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) &&
                    (makeQuotationViewModel.totalDiscountInPer != 0F)
            ) ||
            (
                (makeQuotationViewModel.selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type) &&
                    (makeQuotationViewModel.totalDiscountAmount != 0.0)
            )
        ) {
            bind.labelHeader.text = "Update Quotation Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeQuotationViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                // Spinner position 0 is percentage and 1 is flat amount. Passing false turns off
                // the selection animation, and the setSelection calls come before the listener is
                // attached below.
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text = makeQuotationViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text = makeQuotationViewModel.totalDiscountAmount.toString().toEditable()
            }
        }
        bind.spinnerDiscountType.onItemSelectedListener = QuotationDiscountItemSelectedListener(bind, this)
        bind.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {
                // The discount type is decided by comparing the spinner's selected item with the
                // percentage string resource, not by its position, so the two must stay equal.
                if (bind.spinnerDiscountType.selectedItem ==
                    getString(R.string.quotation_discount_sheet_discount_type_percentage)
                ) {
                    // Picking percentage clears the flat amount, and picking flat clears the
                    // percentage, so only one discount value is ever non-zero. A value that fails
                    // to parse is stored as 0.
                    makeQuotationViewModel.totalDiscountInPer = bind.inputDiscount.text.toString().toFloatOrNull() ?: 0F
                    makeQuotationViewModel.totalDiscountAmount = 0.0
                    makeQuotationViewModel.selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeQuotationViewModel.totalDiscountAmount = bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeQuotationViewModel.totalDiscountInPer = 0F
                    makeQuotationViewModel.selectedDiscountType = SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                showAmountDue()
                binding.cardQuotationDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // The snackbar is anchored to the sheet's own window so it shows above the sheet
                // rather than behind it. If the sheet or its dialog is null, nothing is shown.
                quotationDiscountSheet?.dialog?.window?.decorView?.let { view ->
                    Snackbar.make(view, "Discount amount required", Snackbar.LENGTH_LONG)
                }?.show()
            }
        }
    }
    private fun showOtherChargeInfoSheet() {
        // The sheet is built again only if none exists or the old one is not visible, which stops
        // a double tap from stacking two sheets.
        if (quotationOtherChargeInfoSheet == null || quotationOtherChargeInfoSheet?.isVisible == false) {
            quotationOtherChargeInfoSheet =
                BaseBottomSheet(
                    layoutId = R.layout.dialog_sheet_quotation_other_charge_info,
                    dialogStyle = R.style.BottomSheetStyle,
                    cancellable = true,
                    onCreateView = { _, viewBinding, _, _ ->
                        val bind = viewBinding as DialogSheetQuotationOtherChargeInfoBinding
                        bind.textInputOtherChargeTax.hint = QuotationUtils.getTaxLabel() + " (IN %)"
                        bind.inputOtherChargeLabel.text =
                            (makeQuotationViewModel.otherChargesLabel.ifEmpty { QuotationUtils.getOtherChargesLabel() }).toEditable()
                        if (makeQuotationViewModel.otherChargesAmount != 0.0) {
                            bind.inputOtherChargeAmount.text = makeQuotationViewModel.otherChargesAmount.toString().toEditable()
                            bind.cbIsTaxable.isChecked = makeQuotationViewModel.isOtherChargesTaxable
                            if (bind.cbIsTaxable.isChecked) {
                                bind.textInputOtherChargeTax.visible()
                            }
                            if (makeQuotationViewModel.otherChargesTaxInPer != 0F) {
                                bind.inputOtherChargeTax.text = makeQuotationViewModel.otherChargesTaxInPer.toString().toEditable()
                            }
                        } else {
                            // For a new charge, when tax on total is applied, the sheet starts as
                            // taxable with the on-total tax rate filled in.
                            if (QuotationUtils.isOnTotalTaxApplied()) {
                                bind.cbIsTaxable.isChecked = true
                                bind.inputOtherChargeTax.text = QuotationUtils.getTaxRateOnTotalTax().toString().toEditable()
                                bind.textInputOtherChargeTax.visible()
                            }
                        }
                        bind.cbIsTaxable.setOnClickListener {
                            if (bind.cbIsTaxable.isChecked) {
                                bind.textInputOtherChargeTax.visible()
                            } else {
                                bind.textInputOtherChargeTax.gone()
                            }
                        }
                        bind.llIsTaxable.setOnClickListener {
                            // The whole row acts as the checkbox; performClick also fires the
                            // listener above that toggles the tax field.
                            bind.cbIsTaxable.performClick()
                        }
                        bind.btnSave.setOnClickListener {
                            // The keyboard is closed before validation, so any error snackbar is
                            // not hidden behind it.
                            bind.inputOtherChargeAmount.dismissKeyboard()
                            if (isValidateOtherChargeAmount(
                                    bind.inputOtherChargeLabel.text.toString().trim(),
                                    bind.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0,
                                    bind.cbIsTaxable.isChecked,
                                    bind.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0F
                                )
                            ) {
                                makeQuotationViewModel.otherChargesLabel = bind.inputOtherChargeLabel.text.toString()
                                makeQuotationViewModel.otherChargesAmount = bind.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                                makeQuotationViewModel.isOtherChargesTaxable = bind.cbIsTaxable.isChecked
                                if (makeQuotationViewModel.isOtherChargesTaxable) {
                                    // An unparseable tax rate is stored as 0, which passes
                                    // validation.
                                    makeQuotationViewModel.otherChargesTaxInPer = bind.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0F
                                    // Tax amount is derived from the stored percentage and amount,
                                    // e.g. 18% on 500.0 gives 90.0; this works because
                                    // otherChargesTaxInPer is set just above.
                                    makeQuotationViewModel.otherChargesTaxInAmount =
                                        (makeQuotationViewModel.otherChargesTaxInPer * makeQuotationViewModel.otherChargesAmount) / 100
                                } else {
                                    // A non-taxable charge resets both tax fields, so no earlier
                                    // rate carries into the amount due.
                                    makeQuotationViewModel.otherChargesTaxInPer = 0F
                                    makeQuotationViewModel.otherChargesTaxInAmount = 0.0
                                }
                                showOtherChargesCard()
                                quotationOtherChargeInfoSheet?.dismiss()
                            }
                        }
                    },
                    isExpanded = true
                )
            quotationOtherChargeInfoSheet?.show(supportFragmentManager, "")
        }
    }
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        // A label is required and the amount must not be zero; an unparseable amount arrives here
        // as 0.0 and is rejected. The tax rate is checked only when taxable, and only against an
        // upper bound of 100.
        return if ((inputOtherChargeLabel.isNotEmpty() && inputOtherChargeAmount != 0.0)) {
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {
                val message = "${QuotationUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}"
                quotationOtherChargeInfoSheet?.dialog?.window?.decorView?.let { view ->
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                }?.also { snackbar ->
                    snackbar.view.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
                }?.show()
                return false
            } else {
                return true
            }
        } else {
            // The label check wins, so an empty label with a zero amount shows only the label
            // message.
            val message =
                if (inputOtherChargeLabel.isEmpty()) {
                    getString(R.string.quotation_other_charge_info_sheet_validate_label_message)
                } else {
                    getString(R.string.quotation_other_charge_info_sheet_validate_amount_message)
                }
            quotationOtherChargeInfoSheet?.dialog?.window?.decorView?.let { view ->
                Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            }?.also { snackbar ->
                snackbar.view.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
            }?.show()
            false
        }
    }
    private fun showOtherChargesCard() {
        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = makeQuotationViewModel.otherChargesLabel
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeQuotationViewModel.otherChargesAmount,
                locale = makeQuotationViewModel.selectedCurrencyLocale
            )
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text =
            "${QuotationUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeQuotationViewModel.otherChargesTaxInPer,
                bCurrencySign = false,
                locale = makeQuotationViewModel.selectedCurrencyLocale
            )}%):"
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeQuotationViewModel.otherChargesTaxInAmount,
                locale = makeQuotationViewModel.selectedCurrencyLocale
            )
        // The tax row is shown only for taxable charges, while the card itself always becomes
        // visible.
        if (makeQuotationViewModel.isOtherChargesTaxable) {
            binding.cardQuotationOtherCharges.llOtherCharges.visible()
        } else {
            binding.cardQuotationOtherCharges.llOtherCharges.gone()
        }
        binding.cardQuotationOtherCharges.container.visible()
        // The amount due is recomputed after the view model fields change, so it reflects the new
        // charge.
        showAmountDue()
    }
    /**
     * Clears every other-charge field to its empty value. The next sheet then opens in its
     * new-charge state, and the amount due drops the charge.
     */
    private fun hideOtherChargesCard() {
        binding.cardQuotationOtherCharges.container.gone()
        makeQuotationViewModel.otherChargesLabel = ""
        makeQuotationViewModel.otherChargesAmount = 0.0
        makeQuotationViewModel.isOtherChargesTaxable = false
        makeQuotationViewModel.otherChargesTaxInPer = 0F
        makeQuotationViewModel.otherChargesTaxInAmount = 0.0
        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }
}
