package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeBudgetActivity :
    Hilt_MakeBudgetActivity<ActivityMakeBudgetBinding>() {

    private var from: String? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null

    enum class QuotationType {
        DEFAULT_MAKE_QUOTATION,
        IS_TEMPLATE
    }

    companion object {
        fun getStartIntent(
            context: Context?,
            quotationType: QuotationType,
            isForUpdateQuotation: Boolean = false,
            isForDuplicateQuotation: Boolean = false,
            quotationDetail: QuotationDetail.Quotation? = null,
            from: String? = null,
            fromSection: FromSection
        ): Intent {
            // Extra keys must match those read when the activity starts. QuotationType and
            // FromSection are enums and go in as Serializable values. The quotation detail is put
            // as an extra, so it has to be Parcelable or Serializable.
            return Intent(context, MakeBudgetActivity::class.java)
                .putExtra("com.seldavik.quotationpro.EXTRA_TYPE", quotationType)
                .putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateQuotation)
                .putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION", isForDuplicateQuotation)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail)
                .putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                .putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
        }
    }

    private fun showOtherChargeInfoSheet() {
        // Stops a second sheet from stacking on top of one that is already showing.
        if (quotationOtherChargeInfoSheet?.isVisible == true) return
        quotationOtherChargeInfoSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_quotation_other_charge_info,
            theme = R.style.BottomSheetStyle,
            setupBinding = { view, _binding, _, _ ->
                val binding = _binding as DialogSheetQuotationOtherChargeInfoBinding
                binding.textInputOtherChargeTax.hint = "${BudgetUtils.getTaxLabel()} (IN %)"

                // set values
                binding.inputOtherChargeLabel.text = if (makeBudgetViewModel.otherChargesLabel.isEmpty()) {
                    BudgetUtils.getOtherChargesLabel().toEditable()
                } else {
                    makeBudgetViewModel.otherChargesLabel.toEditable()
                }

                if (makeBudgetViewModel.otherChargesAmount != 0.0) {
                    binding.inputOtherChargeAmount.text = makeBudgetViewModel.otherChargesAmount.toString().toEditable()
                    binding.cbIsTaxable.isChecked = makeBudgetViewModel.isOtherChargesTaxable
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible()
                    // A zero percentage is left blank rather than shown as "0.0".
                    if (makeBudgetViewModel.otherChargesTaxInPer != 0f) binding.inputOtherChargeTax.text =
                        makeBudgetViewModel.otherChargesTaxInPer.toString().toEditable()
                } else {
                    // Fresh entry only: defaults to the tax rate used on the total.
                    if (BudgetUtils.isOnTotalTaxApplied()) {
                        binding.cbIsTaxable.isChecked = true
                        binding.inputOtherChargeTax.text = BudgetUtils.getTaxRateOnTotalTax().toString().toEditable()
                        binding.textInputOtherChargeTax.visible()
                    }
                }

                binding.cbIsTaxable.setOnClickListener {
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible() else binding.textInputOtherChargeTax.gone()
                }

                binding.llIsTaxable.setOnClickListener {
                    // Tapping the row goes through the checkbox click, so the tax field's
                    // visibility follows the same listener.
                    binding.cbIsTaxable.performClick()
                }

                binding.btnSave.setOnClickListener {
                    binding.inputOtherChargeAmount.dismissKeyboard()

                    val chargeLabel = binding.inputOtherChargeLabel.text.trim().toString()
                    val chargeAmount = binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                    // The check runs on the trimmed label, so a label of only spaces is rejected.
                    // An amount that is blank or not a number becomes 0.0 and is rejected too.
                    if (isValidateOtherChargeAmount(chargeLabel, chargeAmount)) {
                        makeBudgetViewModel.otherChargesLabel = binding.inputOtherChargeLabel.text.toString()
                        makeBudgetViewModel.otherChargesAmount = binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0

                        makeBudgetViewModel.isOtherChargesTaxable = binding.cbIsTaxable.isChecked
                        if (makeBudgetViewModel.isOtherChargesTaxable) {
                            makeBudgetViewModel.otherChargesTaxInPer = binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f

                            // Tax amount is derived from the percentage and the saved amount, e.g.
                            // 18% on 500.0 gives 18 * 500.0 / 100 = 90.0.
                            makeBudgetViewModel.otherChargesTaxInAmount =
                                makeBudgetViewModel.otherChargesTaxInPer * makeBudgetViewModel.otherChargesAmount / 100
                        } else {
                            // When the charge is not taxable, both tax fields are reset to zero so
                            // the card and totals never show a tax left over from an earlier save.
                            makeBudgetViewModel.otherChargesTaxInPer = 0f
                            makeBudgetViewModel.otherChargesTaxInAmount = 0.0
                        }

                        // Refreshes the card, which also recalculates the amount due, before the
                        // sheet closes.
                        showOtherChargesCard()

                        quotationOtherChargeInfoSheet?.dismiss()
                    }
                }
            },
            cancelable = true,
            expandOnShow = true
        )

        quotationOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }

    private fun isValidateOtherChargeAmount(inputOtherChargeLabel: String, inputOtherChargeAmount: Double): Boolean {
        // Rejects an empty label first. If both are missing, only the label message is shown.
        return if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            Snackbar.make(
                quotationOtherChargeInfoSheet?.dialog?.window?.decorView ?: return false,
                if (inputOtherChargeLabel.isEmpty()) getString(R.string.quotation_other_charge_info_sheet_validate_label_message)
                else getString(R.string.quotation_other_charge_info_sheet_validate_amount_message),
                Snackbar.LENGTH_LONG
            ).apply {
                // Lifts the snackbar by the navigation bar height so the bar does not cover it.
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeBudgetActivity)
            }.show()
            false
        } else true
    }

    private fun showOtherChargesCard() {
        binding.cardQuotationOtherCharges.run {
            labelOtherChargesLabel.text = makeBudgetViewModel.otherChargesLabel
            labelOtherChargesAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeBudgetViewModel.otherChargesAmount,
                locale = makeBudgetViewModel.selectedCurrencyLocale
            )
            labelOtherChargesTaxLabel.text = StringBuilder().apply {
                append(BudgetUtils.getTaxLabel())
                append(" (${CurrencyUtils.numberToCurrencyStringWithFraction(
                    _damount = makeBudgetViewModel.otherChargesTaxInPer,
                    bCurrencySign = false,
                    locale = makeBudgetViewModel.selectedCurrencyLocale
                )}%):")
            }
            labelOtherChargesTaxAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                _damount = makeBudgetViewModel.otherChargesTaxInAmount,
                locale = makeBudgetViewModel.selectedCurrencyLocale
            )

            // The tax row is shown only for a taxable charge. The label and amount are always
            // shown.
            if (makeBudgetViewModel.isOtherChargesTaxable) {
                llOtherCharges.visible()
            } else {
                llOtherCharges.gone()
            }

            container.visible()
        }
        // The amount due depends on the other-charge values, so it must be recalculated after
        // every change to them.
        showAmountDue()
    }

    /**
     * Clears both the view-model values and the card labels so a later save starts from empty
     * defaults.
     */
    private fun hideOtherChargesCard() {
        binding.cardQuotationOtherCharges.container.gone()
        makeBudgetViewModel.otherChargesLabel = ""
        makeBudgetViewModel.otherChargesAmount = 0.0
        makeBudgetViewModel.isOtherChargesTaxable = false
        makeBudgetViewModel.otherChargesTaxInPer = 0f
        makeBudgetViewModel.otherChargesTaxInAmount = 0.0

        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text = ""

        // Runs after the values are zeroed so the amount due no longer includes the removed
        // charge.
        showAmountDue()
    }

    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_open_settings,
            theme = R.style.BottomSheetStyle,
            setupBinding = { view, _binding, _, _ ->
                val binding = _binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text = getString(R.string.quotation_detail_storage_permission_header)
                binding.labelPermissionMessage.text = getString(R.string.quotation_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    // Sends the user to this app's system settings page, where the storage
                    // permission can be granted by hand.
                    startActivity(this.createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            },
            cancelable = true,
            expandOnShow = true
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // From Android 13 onward, back is routed through OnBackInvokedDispatcher. Older versions
        // use the AndroidX dispatcher tied to this activity's lifecycle. Both paths end in
        // handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this@MakeBudgetActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * The toolbar up button, the system back gesture and the back key all pass through here, so
     * they behave the same.
     */
    private fun handleBackEvent() {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding() = ActivityMakeBudgetBinding.inflate(layoutInflater)

    /**
     * Matches by reference (===), not equality, so it finds the exact instance passed in even when
     * another entry holds equal data; returns -1 when that instance is not in the list.
     */
    private fun getProductPosition(list: List<ProductEntity>, item: ProductEntity): Int {
        list.forEachIndexed { index, product ->
            if (product === item) return index
        }
        return -1
    }
}
