package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity : BaseActivity<ActivityMakeProformaInvoiceBinding>() {

    /**
     * Builds exactly four Title/Value rows whatever the size of the saved list. Rows past the
     * list's end stay empty, and saved entries past the fourth are not shown.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        for (i in 0 until 4) {
            // Create a horizontal LinearLayout
            val itemLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // TextInputLayout 1
            val inputLayout1 = TextInputLayout(this).apply {
                // A width of 0 with weight 1 on both inputs splits each row equally into two
                // columns.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                ).also {
                    it.setMargins(0, 9, 9, 0)
                }

                hint = "Title"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@MakeProformaInvoiceActivity,
                            R.color.input_hint_color
                        )
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val editText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Each field gets a generated id so the framework can tell the dynamically created
                // fields apart.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            inputLayout1.addView(editText1)

            // TextInputLayout 2
            val inputLayout2 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                ).also {
                    it.setMargins(9, 9, 0, 0)
                }

                hint = "Value"
                setHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@MakeProformaInvoiceActivity,
                            R.color.input_hint_color
                        )
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val editText2 = CustomEditText(this).apply {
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
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            // Prefill the row from the saved other info entry, if there is one
            getMakeProformaInvoiceViewModel().additionalOtherInfoList?.getOrNull(i)?.let { otherInfo ->
                editText1.setText(otherInfo["label"])
                editText2.setText(otherInfo["value"])
            }
            inputLayout2.addView(editText2)

            // Add TextInputLayouts to the horizontal container
            itemLayout.addView(inputLayout1)
            itemLayout.addView(inputLayout2)

            // Add the horizontal container to the parent LinearLayout
            parentLayout.addView(itemLayout)
        }
    }

    /**
     * Shows only entries with a non-empty label. Blank values are dropped unless
     * shouldAllowBlankValue is true.
     */
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        val labelBuilder = StringBuilder("Other Info: ")

        for (otherInfo in getMakeProformaInvoiceViewModel().additionalOtherInfoList.orEmpty()) {
            val label = otherInfo["label"]
            val value = otherInfo["value"]
            if (!label.isNullOrEmpty() && (shouldAllowBlankValue || !value.isNullOrEmpty())) {
                labelBuilder.append("$label: $value, ")
            }
        }

        // Strips the trailing ", " left by the loop, e.g. "Other Info: A: 1, " becomes "Other
        // Info: A: 1". With nothing to show, the result is "Other Info:".
        binding.labelOtherInfo.text = labelBuilder.trimEnd(',', ' ').toString()
    }

    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private fun showOtherChargeInfoSheet() {
        // Reopening while the sheet is already showing is ignored, so taps in quick succession
        // don't stack sheets.
        if (invoiceOtherChargeInfoSheet != null && invoiceOtherChargeInfoSheet!!.isVisible) return
        invoiceOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            onViewBind = { view, _binding, _, dialog ->
                val binding = _binding as DialogSheetProformaInvoiceOtherChargeInfoBinding
                binding.apply {
                    ProformaInvoiceUtils.taxLabel.let {
                        textInputOtherChargeTax.hint = "$it (IN %)"
                    }

                    // An empty saved label falls back to the default other-charges label.
                    inputOtherChargeLabel.setText(
                        if(getMakeProformaInvoiceViewModel().otherChargesLabel.isEmpty())
                            ProformaInvoiceUtils.otherChargesLabel.toEditable()
                        else
                            getMakeProformaInvoiceViewModel().otherChargesLabel.toEditable()
                    )
                    // A saved amount of 0.0 is treated as "no charge saved yet". Only then does
                    // the sheet fall back to the on-total tax defaults below.
                    if (getMakeProformaInvoiceViewModel().otherChargesAmount != 0.0) {
                        inputOtherChargeAmount.setText(
                            getMakeProformaInvoiceViewModel().otherChargesAmount.toString()
                                .toEditable()
                        )
                        cbIsTaxable.isChecked =
                            getMakeProformaInvoiceViewModel().isOtherChargesTaxable
                        if (cbIsTaxable.isChecked)
                            textInputOtherChargeTax.visible()
                        // A saved rate of 0.0 leaves the tax field empty instead of showing "0.0".
                        if (getMakeProformaInvoiceViewModel().otherChargesTaxInPer != 0.0f)
                            inputOtherChargeTax.setText(
                                getMakeProformaInvoiceViewModel().otherChargesTaxInPer.toString()
                                    .toEditable()
                            )
                    } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                        cbIsTaxable.isChecked = true
                        inputOtherChargeTax.setText(ProformaInvoiceUtils.getTaxRateOnTotalTax().toString().toEditable())
                        textInputOtherChargeTax.visible()
                    }

                    cbIsTaxable.setOnClickListener {
                        if(cbIsTaxable.isChecked)
                            textInputOtherChargeTax.visible()
                        else
                            textInputOtherChargeTax.gone()
                    }

                    // Clicking anywhere on the row goes through the checkbox, so the tax field
                    // visibility follows the same listener.
                    llIsTaxable.setOnClickListener {
                        cbIsTaxable.performClick()
                    }


                    // Amount is parsed as a Double. Blank or non-numeric text becomes 0.0, so
                    // validation rejects it the same way as a typed zero.
                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()
                        val inputOtherAmount = inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                        if (isValidateOtherChargeAmount(
                                inputOtherChargeLabel = inputOtherChargeLabel.text.toString().trim(),
                                inputOtherChargeAmount = inputOtherAmount,
                                isOtherChargesTaxable = cbIsTaxable.isChecked,
                                otherChargesTaxInPer = inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0.0f,
                            )
                        ) {
                            getMakeProformaInvoiceViewModel().apply {
                                // The label is stored untrimmed, although it was trimmed for
                                // validation.
                                otherChargesLabel = inputOtherChargeLabel.text.toString()
                                otherChargesAmount = inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                                isOtherChargesTaxable = cbIsTaxable.isChecked
                                if (isOtherChargesTaxable) {
                                    otherChargesTaxInPer = inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0.0f
                                    // Tax amount is the percentage of the charge amount, e.g. 18%
                                    // on 500.0 gives 18 * 500 / 100 = 90.0. It is recomputed on
                                    // every save, so it always follows the latest amount and rate.
                                    otherChargesTaxInAmount = (otherChargesTaxInPer * otherChargesAmount / 100)
                                } else {
                                    // Unticking taxable clears both the rate and the tax amount,
                                    // so no old tax stays attached to a non-taxable charge.
                                    otherChargesTaxInPer = 0.0f
                                    otherChargesTaxInAmount = 0.0
                                }
                            }
                            showOtherChargesCard()
                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            },
            canTouchOutside = true,
            isExpended = true
        )

        invoiceOtherChargeInfoSheet?.show(supportFragmentManager,"")
    }

    /**
     * Returns true only when the label is non-empty, the amount is non-zero, and any taxable rate
     * is at most 100. On failure it shows one Snackbar and returns false.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        // The label is checked first, so when both label and amount are missing only the label
        // message is shown.
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            val message = if (inputOtherChargeLabel.isEmpty())
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_label_message)
            else
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_amount_message)

            // The Snackbar is attached to the sheet's own window so it shows above the bottom
            // sheet. If that window can't be reached, save is refused without a message.
            Snackbar.make(invoiceOtherChargeInfoSheet?.dialog?.window?.decorView ?: return false, message, Snackbar.LENGTH_LONG).apply {
                // The Snackbar is raised by the navigation bar height so the bar doesn't cover it.
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
            }.show()
            return false
        } else if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {

            Snackbar.make(invoiceOtherChargeInfoSheet?.dialog?.window?.decorView ?: return false, "${ProformaInvoiceUtils.taxLabel} (IN %) ${getString(R.string.tax_percentage_validation_message)}", Snackbar.LENGTH_LONG).apply {
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
            }.show()
            return false
        } else {
            return true
        }
    }

}
