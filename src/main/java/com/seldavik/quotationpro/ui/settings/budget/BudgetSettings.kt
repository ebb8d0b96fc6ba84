/*
 * Edits the budget settings of the current business. onCreate wires the form, registers observers
 * and then asks SettingsViewModel for the business settings, which updateUI copies into the
 * inputs. Each choice row opens a bottom sheet, and the chosen option's text is copied into a
 * label on this screen. Those visible texts are the only record of the choices until save. On
 * save, the texts are turned back into parameter values and sent as one flat map through
 * updateSettings. A success snackbar that times out closes the screen.
 */
package com.seldavik.quotationpro.ui.settings.budget

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityBudgetSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity through the Hilt_BudgetSettings superclass. binding, sessionManager
 * and the showSuccessMessage and showErrorMessage helpers are inherited, not declared here.
 */
@AndroidEntryPoint(BaseActivity::class)
class BudgetSettings : Hilt_BudgetSettings<ActivityBudgetSettingsBinding>() {

    companion object {
        /**
         * The intent carries no extras, because the screen loads all of its data through
         * fetchBusinessSettings.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, BudgetSettings::class.java)
        }
    }

    /**
     * viewModels() scopes the model to this activity. The same instance is handed to the layout in
     * setupViewModel.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Each sheet field holds the most recently shown sheet. Its show method reads the field to
     * avoid opening a second copy while one is visible, and the option handlers read it to dismiss
     * the sheet.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    /**
     * Passed only to the success message after a save. Only a timeout dismissal finishes the
     * activity, so a swipe or any other dismissal keeps the user on the form.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    /**
     * The fetch is started last, after the click handlers and observers are in place. Results from
     * it therefore land on a fully wired form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()

        settingsViewModel.fetchBusinessSettings()
    }


    /**
     * Supplies the inflated layout binding that the inherited binding property exposes.
     */
    override fun createBinding() = ActivityBudgetSettingsBinding.inflate(layoutInflater)

    /**
     * Up only finishes the activity, so edits that were not saved are dropped.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.budget_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.settingsViewModel = settingsViewModel
        // Without a lifecycle owner, layout expressions bound to LiveData on settingsViewModel
        // would not refresh.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {

        // While a finger is down on the top message field, the parent is told not to intercept
        // touches, so it cannot take over the gesture. ACTION_MASK strips the pointer-index bits,
        // and ACTION_UP hands control back. Returning false lets the field handle the touch as
        // usual.
        binding.inputTopMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }

            false
        }

        // Same touch handling as the top message field, applied to the bottom message field.
        binding.inputBottomMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }

            false
        }

        // Tapping anywhere on the row focuses the field, moves the cursor to the end of its text
        // and opens the keyboard. The serial, top and bottom message rows below do the same for
        // their own fields.
        binding.llPrefixNumber.setOnClickListener {
            binding.inputPrefixNumber.requestFocus()
            binding.inputPrefixNumber.setSelection(binding.inputPrefixNumber.text.length)
            binding.inputPrefixNumber.showKeyboard()
        }

        binding.llSerialNumber.setOnClickListener {
            binding.inputSerialNumber.requestFocus()
            binding.inputSerialNumber.setSelection(binding.inputSerialNumber.text.length)
            binding.inputSerialNumber.showKeyboard()
        }

        binding.llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }

        binding.llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }

        binding.llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }

        binding.llQuotationTopMessage.setOnClickListener {
            binding.inputTopMessage.requestFocus()
            binding.inputTopMessage.setSelection(binding.inputTopMessage.text.length)
            binding.inputTopMessage.showKeyboard()
        }

        binding.llQuotationBottomMessage.setOnClickListener {
            binding.inputBottomMessage.requestFocus()
            binding.inputBottomMessage.setSelection(binding.inputBottomMessage.text.length)
            binding.inputBottomMessage.showKeyboard()
        }

        binding.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }

        // Keys use the bracketed settings[...] form under group "budget". Display texts are mapped
        // back to parameter values by the type converters. For the HSN and bank entries, the
        // safe-call toString keeps a null conversion as a null value. The texts are sent
        // untrimmed. The tax rate field is sent even when its row is hidden.
        binding.btnSave.setOnClickListener {
            val map: HashMap<String, String?> = HashMap()
            map["group"] = "budget"
            map["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()
            map["settings[budgetPrefix]"] = binding.inputPrefixNumber.text.toString()
            map["settings[budgetNumber]"] = binding.inputSerialNumber.text.toString()
            map["settings[discount_settings]"] = DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
            map["settings[tax_settings]"] = TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
            map["settings[is_display_hsn_code]"] = DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())?.toString()
            map["settings[top_message]"] = binding.inputTopMessage.text.toString()
            map["settings[bottom_message]"] = binding.inputBottomMessage.text.toString()
            map["settings[is_display_bank_details]"] = DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())?.toString()
            map["settings[tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()
            settingsViewModel.updateSettings(map)
        }

    }

    /**
     * LOADING may already carry data, and that data is drawn at once and redrawn on SUCCESS. On
     * ERROR, any data is drawn first and then the error appears, raised 60 units to clear the
     * bottom of the screen.
     */
    private fun subscribeObserver() {
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    it.data?.let {
                        updateUI(it)
                    }
                }

                Status.SUCCESS -> {
                    it.data?.let {
                        updateUI(it)
                    }
                }

                Status.ERROR -> {
                    it.data?.let {
                        updateUI(it)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60F)
                }
                else -> {}
            }
        }

        // Only the save outcome is shown here. Success passes callback, so a timed-out message
        // closes the screen, while an error leaves the form open for another try.
        settingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {}

                Status.SUCCESS -> {
                    it.data?.let {
                        showSuccessMessage(message = it.message, shouldAddBottomMargin = true, bottomMargin = 60F, callback = callback)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60F)
                }
                else -> {}
            }
        }
    }

    /**
     * Nothing changes when quotationSettingsMap is null. Only the prefix and serial number come
     * from settingsMap. Every other field is read from BudgetUtils.
     */
    private fun updateUI(settingsMap: SettingsMap) {
        if (settingsMap.quotationSettingsMap == null) {
            return
        }

        // A missing prefix falls back to the literal "Budget-". A missing serial number leaves the
        // field as it was.
        if (settingsMap.business?.budgetPrefix != null) {
            binding.inputPrefixNumber.setText(settingsMap.business?.budgetPrefix?.toEditable())
        } else {
            binding.inputPrefixNumber.setText("Budget-".toEditable())
        }

        settingsMap.business?.budgetNumber?.let {
            binding.inputSerialNumber.setText(it.toString().toEditable())
        }

        // Without stored discount settings, the label keeps whatever text it already had.
        if (BudgetUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.setText(DiscountType.convertParamToDisplayValue(BudgetUtils.getDiscountSettingsValue())?.toEditable())
        }

        // The percent row is shown or hidden only when tax settings exist. If they do not, the row
        // keeps its layout default.
        if (BudgetUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.setText(TaxType.convertParamToDisplayValue(BudgetUtils.getTaxSettingsValue())?.toEditable())

            if (BudgetUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }

        if (BudgetUtils.isTaxRateOnTotalTaxSettingAvailable()) {
            binding.inputTaxInPer.setText(BudgetUtils.getTaxRateOnTotalTax().toString().toEditable())
        }

        // These four fields are overwritten on every call, including calls made during LOADING.
        binding.labelSelectedProductHsnType.setText(DisplayHSNCode.convertParamToDisplayValue(BudgetUtils.isDisplayHSNCode()))
        binding.labelSelectedBankInfoDisplayType.setText(DisplayBankInfo.convertParamToDisplayValue(BudgetUtils.isDisplayBankDetail()))
        binding.inputTopMessage.setText(BudgetUtils.getHeaderMessage().toEditable())
        binding.inputBottomMessage.setText(BudgetUtils.getFooterMessage().toEditable())
        // The labels are rebuilt from BudgetUtils.getTaxLabel(). A label "X" gives "X Display" and
        // "X (IN %)".
        binding.labelTax.text = "${BudgetUtils.getTaxLabel()} Display"
        binding.labelTaxInPer.text = "${BudgetUtils.getTaxLabel()} (IN %)"
        binding.labelProductHsn.text = "${getString(R.string.budget_settings_hsn_display_label)} ${BudgetUtils.getHSNCodeLabel()} Display"
    }

    /**
     * If this sheet is already visible, the tap does nothing. Otherwise a new sheet replaces the
     * reference. Inside onBind, "binding" is the sheet's layout and "this.binding" is the
     * activity's form.
     */
    private fun showDiscountTypeSheet() {
        if (discountTypeSheet != null && discountTypeSheet!!.isVisible) {
            return
        }
        discountTypeSheet = BaseBottomSheet(R.layout.dialog_sheet_discount_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val binding = _binding as DialogSheetDiscountTypeBinding
                binding.labelNoDiscount.setOnClickListener {
                    this.binding.labelSelectedDiscountType.text = binding.labelNoDiscount.text
                    discountTypeSheet?.dismiss()
                }

                binding.labelPerItemDiscount.setOnClickListener {
                    this.binding.labelSelectedDiscountType.text = binding.labelPerItemDiscount.text
                    discountTypeSheet?.dismiss()
                }

                binding.labelOnTotalDiscount.setOnClickListener {
                    // On-total discount conflicts with per-item tax, so the alert appears when the
                    // tax label already shows per-item. The label is trimmed and compared to
                    // PER_ITEM.displayValue, so any other text skips the alert.
                    this.binding.labelSelectedDiscountType.text = binding.labelOnTotalDiscount.text
                    discountTypeSheet?.dismiss()

                    if (this.binding.labelSelectedTaxType.text.toString().trim() == TaxType.PER_ITEM.displayValue) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }
            })
        discountTypeSheet!!.show(supportFragmentManager, "")
    }

    /**
     * Same single-visible guard as the discount sheet. The tax choice also decides whether the
     * percent row is shown.
     */
    private fun showTaxTypeSheet() {
        if (taxTypeSheet != null && taxTypeSheet!!.isVisible) {
            return
        }
        taxTypeSheet = BaseBottomSheet(R.layout.dialog_sheet_tax_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val binding = _binding as DialogSheetTaxTypeBinding
                binding.labelNoTax.setOnClickListener {
                    this.binding.labelSelectedTaxType.text = binding.labelNoTax.text
                    this.binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()
                }

                binding.labelPerItemTax.setOnClickListener {
                    this.binding.labelSelectedTaxType.text = binding.labelPerItemTax.text
                    this.binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()

                    // This mirrors the check in the discount sheet, so the alert fires whichever
                    // of the two conflicting choices is made second.
                    if (this.binding.labelSelectedDiscountType.text.toString().trim() == DiscountType.ON_TOTAL.displayValue) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }

                binding.labelOnTotalTax.setOnClickListener {
                    this.binding.labelSelectedTaxType.text = binding.labelOnTotalTax.text
                    this.binding.llTaxInPer.visible()
                    taxTypeSheet?.dismiss()
                }
            })
        taxTypeSheet!!.show(supportFragmentManager, "")
    }

    /**
     * Yes or No is copied into the label as text. DisplayHSNCode converts it back when the form is
     * saved.
     */
    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet != null && productHsnDisplaySheet!!.isVisible) {
            return
        }
        productHsnDisplaySheet = BaseBottomSheet(R.layout.dialog_sheet_product_hsn_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val binding = _binding as DialogSheetProductHsnDisplayBinding
                binding.labelYes.setOnClickListener {
                    this.binding.labelSelectedProductHsnType.text = binding.labelYes.text
                    productHsnDisplaySheet?.dismiss()
                }

                binding.labelNo.setOnClickListener {
                    this.binding.labelSelectedProductHsnType.text = binding.labelNo.text
                    productHsnDisplaySheet?.dismiss()
                }
            })
        productHsnDisplaySheet!!.show(supportFragmentManager, "")
    }

    /**
     * Works like the HSN sheet. The chosen text is converted by DisplayBankInfo on save.
     */
    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet != null && bankInfoDisplaySheet!!.isVisible) {
            return
        }
        bankInfoDisplaySheet = BaseBottomSheet(R.layout.dialog_sheet_bank_info_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val binding = _binding as DialogSheetBankInfoDisplayBinding
                binding.labelYes.setOnClickListener {
                    this.binding.labelSelectedBankInfoDisplayType.text = binding.labelYes.text
                    bankInfoDisplaySheet?.dismiss()
                }

                binding.labelNo.setOnClickListener {
                    this.binding.labelSelectedBankInfoDisplayType.text = binding.labelNo.text
                    bankInfoDisplaySheet?.dismiss()
                }
            })
        bankInfoDisplaySheet!!.show(supportFragmentManager, "")
    }

    /**
     * The alert cannot be cancelled, and its only button just closes it. Both conflicting
     * selections stay in place and are saved as shown.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        val okButton = LocaleUtil.translate(getString(R.string.budget_settings_per_item_tax_with_on_total_discount_alert_button))
        showCustomAlert(
            context = this,
            title = "Orvane Sales Assistance",
            message = LocaleUtil.translate(getString(R.string.budget_settings_per_item_tax_with_on_total_discount_alert_message)),
            isCancelable = false,
            positiveBtnText = okButton,
            positiveBtnListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }
}
