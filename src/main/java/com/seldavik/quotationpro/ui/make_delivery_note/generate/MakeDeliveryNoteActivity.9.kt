package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.os.Build
import android.content.Context
import android.content.Intent
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>() {

    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE, UPDATE_INVOICE, DUPLICATE_INVOICE, CONVERT_QUOTATION_TO_INVOICE, CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    private var from: String? = null

    /**
     * Held so button handlers inside the sheet can dismiss it and so the show check can tell
     * whether one is already up.
     */
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null

    private fun showOtherChargeInfoSheet() {
        // A new sheet is built only when none exists or the previous one is no longer visible, so
        // repeated taps while it is showing do not stack a second sheet.
        if (invoiceOtherChargeInfoSheet == null || invoiceOtherChargeInfoSheet?.isVisible == false) {
            invoiceOtherChargeInfoSheet = BaseBottomSheet(
                layout = com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_other_charge_info,
                style = com.seldavik.quotationpro.R.style.BottomSheetStyle,
                canCancel = true,
                hasTransparentBackground = true,
                onViewCreated = { view, _binding, _, dialog ->
                    val binding = _binding as DialogSheetInvoiceOtherChargeInfoBinding

                    binding.textInputOtherChargeTax.hint =
                        "${DeliveryNoteUtils.getTaxLabel()} (IN %)"

                    binding.inputOtherChargeLabel.setText(if (makeDeliveryNoteViewModel.otherChargesLabel.isEmpty()) DeliveryNoteUtils.getOtherChargesLabel().toEditable() else makeDeliveryNoteViewModel.otherChargesLabel.toEditable())

                    if (makeDeliveryNoteViewModel.otherChargesAmount != 0.0) {
                        binding.inputOtherChargeAmount.setText(makeDeliveryNoteViewModel.otherChargesAmount.toString().toEditable())

                        binding.cbIsTaxable.isChecked = makeDeliveryNoteViewModel.isOtherChargesTaxable
                        if (binding.cbIsTaxable.isChecked) {
                            binding.textInputOtherChargeTax.visible()
                        }

                        // A zero rate leaves the tax field empty rather than showing "0.0".
                        if (makeDeliveryNoteViewModel.otherChargesTaxInPer != 0.0f) {
                            binding.inputOtherChargeTax.setText(
                                makeDeliveryNoteViewModel.otherChargesTaxInPer.toString().toEditable()
                            )
                        }
                    } else {
                        // With no saved charge, the charge starts out taxable at the total-tax
                        // rate when tax on the total is applied; otherwise the checkbox keeps its
                        // layout default.
                        if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                            binding.cbIsTaxable.isChecked = true
                            binding.inputOtherChargeTax.setText(
                                DeliveryNoteUtils.getTaxRateOnTotalTax().toString()
                                    .toEditable()
                            )
                            binding.textInputOtherChargeTax.visible()
                        }
                    }

                    binding.cbIsTaxable.setOnClickListener {
                        if (binding.cbIsTaxable.isChecked) {
                            binding.textInputOtherChargeTax.visible()
                        } else {
                            binding.textInputOtherChargeTax.gone()
                        }
                    }

                    binding.llIsTaxable.setOnClickListener {
                        // Tapping the whole row delegates to the checkbox so its toggle and the
                        // tax-field visibility listener run together.
                        binding.cbIsTaxable.performClick()
                    }

                    binding.btnSave.setOnClickListener {
                        binding.inputOtherChargeAmount.dismissKeyboard()

                        // An amount that does not parse as a number becomes 0.0 and is rejected by
                        // the same check as an explicit zero, so a blank or malformed amount never
                        // reaches the view model.
                        if (isValidateOtherChargeAmount(
                                binding.inputOtherChargeLabel.text.toString().trim(),
                                binding.inputOtherChargeAmount.text.toString().toDoubleOrNull()
                                    ?: 0.0
                            )
                        ) {
                            // The label is stored untrimmed, although validation above ran on the
                            // trimmed text.
                            makeDeliveryNoteViewModel.otherChargesLabel =
                                binding.inputOtherChargeLabel.text.toString()
                            makeDeliveryNoteViewModel.otherChargesAmount =
                                binding.inputOtherChargeAmount.text.toString().toDoubleOrNull()
                                    ?: 0.0
                            makeDeliveryNoteViewModel.isOtherChargesTaxable =
                                binding.cbIsTaxable.isChecked
                            if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                    binding.inputOtherChargeTax.text.toString()
                                        .toFloatOrNull() ?: 0.0f
                                // Tax amount is a percentage of the charge, e.g. 18.0 % on 250.0
                                // gives 18 * 250 / 100 = 45.0. The Float rate is widened to Double
                                // in the product.
                                makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                    makeDeliveryNoteViewModel.otherChargesTaxInPer * makeDeliveryNoteViewModel.otherChargesAmount / 100
                            } else {
                                // Rate and amount are zeroed when untaxed so a rate from an
                                // earlier taxable save does not linger in the totals.
                                makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0f
                                makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                            }

                            showOtherChargesCard()

                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }).also {
                it.show(supportFragmentManager, "")
            }
        }
    }

    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String, inputOtherChargeAmount: Double
    ): Boolean {
        // Label emptiness is reported before amount, so when both fail only the label message is
        // shown. A negative amount passes this check.
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            val message =
                if (inputOtherChargeLabel.isEmpty()) getString(R.string.invoice_other_charge_info_sheet_validate_label_message) else getString(R.string.invoice_other_charge_info_sheet_validate_amount_message)
            // The snackbar is anchored to the sheet's window rather than the activity, so it
            // appears above the bottom sheet; if the sheet or its dialog is already gone, no
            // message is shown.
            invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(
                    it,
                    message,
                    Snackbar.LENGTH_LONG
                )
            }
                ?.apply { view.translationY = -CommonUtils.getNavigationBarSize(this@MakeDeliveryNoteActivity).toFloat() }
                ?.show()
            return false
        }

        return true
    }

    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        // Resets every other-charge field to the same "empty" values the sheet treats as no saved
        // charge (amount 0.0), then recomputes the amount due without it.
        makeDeliveryNoteViewModel.apply {
            otherChargesLabel = ""
            otherChargesAmount = 0.0
            isOtherChargesTaxable = false
            otherChargesTaxInPer = 0.0f
            otherChargesTaxInAmount = 0.0
        }
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }


    private fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layout = com.seldavik.quotationpro.R.layout.dialog_sheet_open_settings,
            style = com.seldavik.quotationpro.R.style.BottomSheetStyle,
            canCancel = true,
            hasTransparentBackground = true,
            onViewCreated = { view, _binding, _, dialog ->
                val binding = _binding as DialogSheetOpenSettingsBinding

                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    // The sheet is dismissed after launching settings, so returning to this screen
                    // shows no stale prompt.
                    startActivity(this@MakeDeliveryNoteActivity.createAppSettingsIntent())

                    openSettingsSheet?.dismiss()
                }
            }).also {
            it.show(supportFragmentManager, "")
        }
    }

    private fun exitOnBackPressed() {
        // On Android 13 and later back is routed through OnBackInvokedDispatcher; older versions
        // use the AndroidX dispatcher. Both paths end in handleBackEvent, so back behaviour is
        // changed in one place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }


    /**
     * Back and Up both just close the screen; nothing entered is kept or confirmed.
     */
    private fun handleBackEvent() {
        finish()
    }

    // Enable Up Navigation
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeDeliveryNoteBinding {
        return ActivityMakeDeliveryNoteBinding.inflate(layoutInflater)
    }

    private fun getProductPosition(
        list: MutableList<ProductEntity>, item: ProductEntity
    ): Int {
        for ((index, value) in list.withIndex()) {
            // Compares by reference, not equals(): two products with equal fields but different
            // instances are told apart, so the index found is the exact object held in the list.
            // Returns -1 when the instance is absent or the list is empty.
            if (value === item) return index
        }

        return -1
    }

    private fun handleSelectedCurrencyLanguageInfoUI() {}

    private fun showOtherChargesCard() {}


    companion object {

        /**
         * InvoiceType is put as a Serializable extra (enum), and the detail objects must be
         * Parcelable or Serializable for putExtra to accept them. A null detail or from is stored
         * as a null extra.
         */
        fun getStartIntent(
            context: Context,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeDeliveryNoteActivity::class.java).apply {
                putExtra(ARG_IS_FOR_UPDATE, isForUpdateInvoice)
                putExtra(ARG_IS_FOR_DUPLICATE_INVOICE, isForDuplicateInvoice)
                putExtra(ARG_INVOICE_DETAIL, invoiceDetail)
                putExtra(ARG_FROM, from)
                putExtra(ARG_TYPE, invoiceType)
                putExtra(ARG_QUOTATION_DETAIL, quotationDetail)
            }
        }

        private const val ARG_IS_FOR_UPDATE =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val ARG_IS_FOR_DUPLICATE_INVOICE =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        private const val ARG_INVOICE_DETAIL =
            "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"

        private const val ARG_QUOTATION_DETAIL =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        private const val ARG_FROM =
            "com.seldavik.quotationpro.EXTRA_FROM"
        private const val ARG_TYPE =
            "com.seldavik.quotationpro.EXTRA_TYPE"
    }
}
