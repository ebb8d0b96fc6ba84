package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {

    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null

    private fun addFourViews(parentLayout: LinearLayout) {
        // Exactly four title/value rows are always built, whatever the size of the saved list.
        for (i in 1..4) {

            val context: Context = this
            // Outer Linear Layout (Horizontal)
            val linearLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }


            val titleInputLayout = TextInputLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f // Equal weight
                ).apply {
                    // The title field's right margin and the value field's left margin together
                    // make the gap between the two halves.
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.input_hint_color
                        )
                    )
                )
                // The box stroke is set to zero both through the property and through the setter
                // for the focused stroke, so no outline is drawn in either state.
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                setBoxStrokeWidthFocused(0)
            }

            val titleEditText = CustomEditText(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Each field gets a generated id so the framework can tell the rows apart when
                // saving and restoring view state.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            titleInputLayout.addView(titleEditText)


            val priceInputLayout = TextInputLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f // Equal weight
                ).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.input_hint_color
                        )
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                setBoxStrokeWidthFocused(0)
            }

            val priceEditText = CustomEditText(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                // The value field accepts free text rather than numbers, so any string entered
                // here is kept as it is.
                this.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            // Rows are filled by position, so row i takes list entry i - 1. Only the first four
            // entries are ever shown, and rows with no matching entry stay empty.
            val dummyDataList = getMakeInvoiceViewModel().additionalOtherInfoList
            dummyDataList?.let { list ->
                // Retrieve the item at the current index
                val currentItem = list.getOrNull(i - 1)
                // Only fill in rows that have saved data
                currentItem?.let {
                    val label = it["label"]
                    val value = it["value"]
                    titleEditText.setText(label)
                    priceEditText.setText(value)
                }
            }

            priceInputLayout.addView(priceEditText)

            // Add both TextInputLayouts to the main LinearLayout
            linearLayout.addView(titleInputLayout)
            linearLayout.addView(priceInputLayout)

            // Add the inner LinearLayout to the parent LinearLayout
            parentLayout.addView(linearLayout)
        }
    }

    //region other charges
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        val otherInfo = StringBuilder().apply {
            append("Other Info: ")
        }
        // A pair is listed only when its label is non-empty. A blank value is allowed only when
        // shouldAllowBlankValue is true; otherwise the pair is skipped.
        getMakeInvoiceViewModel().additionalOtherInfoList?.forEach { additionalOtherInfo ->
            val label = additionalOtherInfo["label"]
            val value = additionalOtherInfo["value"]
            if (!label.isNullOrEmpty()) {
                if (shouldAllowBlankValue || !value.isNullOrEmpty()) {
                    otherInfo.append("${label}: ${value}, ")
                }
            }
        }

        // Remove trailing comma and space
        val finalText = otherInfo.toString().trimEnd(',', ' ')
        binding.labelOtherInfo.text = finalText
    }

    private fun showOtherChargeInfoSheet() {
        // This stops a second sheet from opening while one is already showing, for example after a
        // quick double tap.
        if (invoiceOtherChargeInfoSheet?.isVisible == true) return
        val sheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, _binding, _, dialog ->
                val binding = _binding as DialogSheetInvoiceOtherChargeInfoBinding

                binding.apply {
                    textInputOtherChargeTax.hint =
                        InvoiceUtils.getTaxLabel() + " (IN %)"
                    inputOtherChargeLabel.apply {
                        // When no label has been saved, the default label from InvoiceUtils is
                        // shown.
                        if (getMakeInvoiceViewModel().otherChargesLabel.isEmpty()) {
                            setText(InvoiceUtils.getOtherChargesLabel().toEditable())
                        } else {
                            setText(getMakeInvoiceViewModel().otherChargesLabel.toEditable())
                        }
                    }

                    // A stored amount of 0.0 means no charge has been saved yet. In that case the
                    // sheet falls back to the on-total tax settings, if they are applied, instead
                    // of the stored taxable flag and rate.
                    if (getMakeInvoiceViewModel().otherChargesAmount != 0.0) {
                        inputOtherChargeAmount.apply {
                            setText(getMakeInvoiceViewModel().otherChargesAmount.toString().toEditable())
                        }
                        cbIsTaxable.isChecked = getMakeInvoiceViewModel().isOtherChargesTaxable
                        if (cbIsTaxable.isChecked) textInputOtherChargeTax.visible()

                        // A stored rate of zero leaves the tax field empty rather than showing
                        // "0.0".
                        if (getMakeInvoiceViewModel().otherChargesTaxInPer != 0f) {
                            inputOtherChargeTax.apply {
                                setText(getMakeInvoiceViewModel().otherChargesTaxInPer.toString().toEditable())
                            }
                        }
                    } else if (InvoiceUtils.isOnTotalTaxApplied()) {
                        cbIsTaxable.isChecked = true
                        inputOtherChargeTax.apply {
                            setText(InvoiceUtils.getTaxRateOnTotalTax().toString().toEditable())
                        }
                        textInputOtherChargeTax.visible()
                    }

                    // The click listener only toggles the visibility of the tax field. The
                    // checkbox state itself is read when Save is pressed.
                    cbIsTaxable.setOnClickListener {
                        if (cbIsTaxable.isChecked) textInputOtherChargeTax.visible()
                        else textInputOtherChargeTax.gone()
                    }

                    // Tapping anywhere on the row forwards the tap to the checkbox, so the
                    // checkbox's own listener runs as well.
                    llIsTaxable.setOnClickListener {
                        cbIsTaxable.performClick()
                    }

                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()

                        val otherChargeLabel =
                            inputOtherChargeLabel.text.toString().trim()
                        val otherChargeAmount =
                            inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                        val isOtherChargesTaxable: Boolean =
                            cbIsTaxable.isChecked
                        val otherChargesTaxInPer =
                            inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                        if (isValidateOtherChargeAmount(
                                inputOtherChargeLabel = otherChargeLabel,
                                inputOtherChargeAmount = otherChargeAmount,
                                isOtherChargesTaxable = isOtherChargesTaxable,
                                otherChargesTaxInPer = otherChargesTaxInPer
                            )
                        ) {
                            // The view model takes the untrimmed label text, while the check above
                            // ran on the trimmed label. A label of only spaces fails the check,
                            // but a label with spaces around it is saved with those spaces kept.
                            getMakeInvoiceViewModel().otherChargesLabel =
                                inputOtherChargeLabel.text.toString()
                            getMakeInvoiceViewModel().otherChargesAmount =
                                inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                            getMakeInvoiceViewModel().isOtherChargesTaxable =
                                cbIsTaxable.isChecked
                            // Tax percent and tax amount are only stored when the charge is
                            // taxable; otherwise both go back to zero so an old rate can't leak
                            // into the totals after the box is unchecked.
                            if (getMakeInvoiceViewModel().isOtherChargesTaxable) {
                                getMakeInvoiceViewModel().otherChargesTaxInPer =
                                    inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                                // The tax amount is the percentage of the stored amount, for
                                // example 18% of 500.0 gives 90.0.
                                getMakeInvoiceViewModel().otherChargesTaxInAmount =
                                    getMakeInvoiceViewModel().otherChargesTaxInPer *
                                            getMakeInvoiceViewModel().otherChargesAmount / 100
                            } else {
                                getMakeInvoiceViewModel().otherChargesTaxInPer = 0f
                                getMakeInvoiceViewModel().otherChargesTaxInAmount = 0.0
                            }
                            showOtherChargesCard()
                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            },
            0,
            true
        )

        // The sheet is kept in this field so the validation snackbars and the Save button can
        // reach its dialog.
        invoiceOtherChargeInfoSheet = sheet
        sheet.show(supportFragmentManager, "")
    }

    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float,
    ): Boolean {
        // A charge is accepted only with a non-blank label and a non-zero amount. Negative amounts
        // pass, and text that doesn't parse has already become 0.0, so it fails here.
        return if (inputOtherChargeLabel.isEmpty().not() && inputOtherChargeAmount != 0.0) {
            // The tax rate is checked only when the charge is taxable, and only against an upper
            // bound of 100. Zero and negative rates pass.
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {
                invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let { decorView ->
                    Snackbar.make(
                        decorView,
                        InvoiceUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message),
                        Snackbar.LENGTH_LONG
                    )
                }?.apply {
                    // The snackbar is lifted by the height of the navigation bar so it isn't drawn
                    // behind it inside the sheet's window.
                    view?.translationY =
                        -CommonUtils.getNavigationBarSize(this@MakeInvoiceActivity).toFloat()
                }?.show()
                false
            } else {
                true
            }
        } else {
            invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let { decorView ->
                Snackbar.make(
                    decorView,
                    if (inputOtherChargeLabel.isEmpty()) getString(R.string.invoice_other_charge_info_sheet_validate_label_message) else getString(
                        R.string.invoice_other_charge_info_sheet_validate_amount_message
                    ),
                    Snackbar.LENGTH_LONG
                )
            }?.apply {
                view?.translationY =
                    -CommonUtils.getNavigationBarSize(this@MakeInvoiceActivity).toFloat()
            }?.show()
            false
        }
    }

    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text =
            getMakeInvoiceViewModel().otherChargesLabel
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = getMakeInvoiceViewModel().otherChargesAmount,
                locale = getMakeInvoiceViewModel().selectedCurrencyLocale
            )
        // The tax label shows the rate through the currency formatter without a currency code, so
        // the number follows the selected locale, for example "GST (18.00%):".
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text =
            StringBuilder().apply {
                append(InvoiceUtils.getTaxLabel())
                append(
                    " (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            _damount = getMakeInvoiceViewModel().otherChargesTaxInPer,
                            bCurrencySign = false,
                            locale = getMakeInvoiceViewModel().selectedCurrencyLocale
                        )
                    }%):"
                )
            }
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = getMakeInvoiceViewModel().otherChargesTaxInAmount,
                locale = getMakeInvoiceViewModel().selectedCurrencyLocale
            )
        // The tax line is shown only for a taxable charge, while the card itself is always made
        // visible.
        if (getMakeInvoiceViewModel().isOtherChargesTaxable) binding.cardInvoiceOtherCharges.llOtherCharges.visible()
        else binding.cardInvoiceOtherCharges.llOtherCharges.gone()
        binding.cardInvoiceOtherCharges.container.visible()
        // The amount due is recalculated after the card is updated so it includes the new charge.
        showAmountDue()
    }

    private fun hideOtherChargesCard() {
        // Clearing the view model fields here means the next time the sheet opens it starts from
        // the default label and the on-total tax settings.
        binding.cardInvoiceOtherCharges.container.gone()
        // Reset the other charges values in the view model to their initial values
        getMakeInvoiceViewModel().otherChargesLabel = ""
        getMakeInvoiceViewModel().otherChargesAmount = 0.0
        getMakeInvoiceViewModel().isOtherChargesTaxable = false
        getMakeInvoiceViewModel().otherChargesTaxInPer = 0F
        getMakeInvoiceViewModel().otherChargesTaxInAmount = 0.0

        // Reset UI elements related to other charges
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        // The amount due is recalculated after the reset so the removed charge no longer counts.
        showAmountDue()
    }

    //endregion other charges
}
