/*
 * Shows a business's quotation settings in an editable form and sends the edited values back
 * through SettingsViewModel. onCreate binds the view model, attaches the click listeners,
 * subscribes to the fetch and update results, and then starts the fetch. Each fetch result that
 * carries data refills the form through updateUI. Discount, tax, HSN and bank-info choices are
 * kept only as display text in label views. The bottom sheets write the picked option's text into
 * those labels, and Save converts each label back into a request value through the DiscountType,
 * TaxType, DisplayHSNCode and DisplayBankInfo converters. A successful save shows a snackbar whose
 * callback closes the screen.
 */
package com.seldavik.quotationpro.ui.settings.quotation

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
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.SettingsViewModel
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint(BaseActivity::class)
class QuotationSettings :
    Hilt_QuotationSettings<ActivityQuotationSettingsBinding>() {

    companion object {
        // use for launch activity intent
        fun getStartIntent(context: Context): Intent {
            return Intent(context, QuotationSettings::class.java)
        }
    }

    /**
     * Obtained through viewModels(), so this instance belongs to the activity and is kept across
     * configuration changes. Fetching, saving and both result streams all go through it.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Each sheet field holds the most recent sheet of its kind and is null until that sheet is
     * first opened. The show methods read isVisible on it to avoid stacking a second copy. The
     * sheet's own click handlers also use it to dismiss themselves.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    override fun createBinding(): ActivityQuotationSettingsBinding {
        return ActivityQuotationSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observers are attached before fetchBusinessSettings runs, so the LOADING, SUCCESS
        // and ERROR results of that first fetch all reach subscribeObserver.
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()

        settingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.quotation_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // The layout's data-binding expressions refer to settingsViewModel. Setting lifecycleOwner
        // lets any LiveData used in those expressions update the views while this activity is
        // active.
        binding.settingsViewModel = settingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.apply {
            // The top message field can scroll inside a scrolling parent. On any touch the field
            // asks the parent not to intercept, and it releases that request on ACTION_UP.
            // Returning false leaves the event to the EditText's normal handling, so typing and
            // cursor placement still work.
            inputTopMessage.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking with ACTION_MASK removes the pointer-index bits, so ACTION_UP is matched
                // no matter which pointer produced it.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
                false
            }

            // The same scroll handling as the top message, applied to the bottom message field.
            inputBottomMessage.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
                false
            }

            // Tapping anywhere on the row focuses its input, moves the cursor to the end of the
            // text (the selection is set to the text length), and then opens the keyboard.
            llPrefixNumber.setOnClickListener {
                inputPrefixNumber.apply {
                    requestFocus()
                    setSelection(text.length)
                }
                inputPrefixNumber.showKeyboard()
            }

            llSerialNumber.setOnClickListener {
                inputSerialNumber.apply {
                    requestFocus()
                    setSelection(text.length)
                }
                inputSerialNumber.showKeyboard()
            }

            // The discount, tax, HSN and bank rows open a choice sheet instead of a text field.
            llDiscountType.setOnClickListener {
                showDiscountTypeSheet()
            }

            llTaxType.setOnClickListener {
                showTaxTypeSheet()
            }

            llProductHsnType.setOnClickListener {
                showProductHsnDisplaySheet()
            }

            llQuotationTopMessage.setOnClickListener {
                inputTopMessage.apply {
                    requestFocus()
                    setSelection(text.length)
                }

                inputTopMessage.showKeyboard()
            }

            llQuotationBottomMessage.setOnClickListener {
                inputBottomMessage.apply {
                    requestFocus()
                    setSelection(text.length)
                }

                inputBottomMessage.showKeyboard()
            }

            llBankInfoDisplayType.setOnClickListener {
                showBankInfoDisplaySheet()
            }

            btnSave.setOnClickListener {
                // Only values that parse as a number above 100 block the save. For example, "150"
                // becomes 150f, which shows the alert and returns early. "12.5" passes. Empty or
                // non-numeric text becomes null, passes the check, and is sent as typed.
                val taxRate = binding.inputTaxInPer.text.toString().toFloatOrNull()
                if (taxRate != null && taxRate > 100) {
                    showTaxPercentageValidationAlertDialog()
                    return@setOnClickListener
                }

                // The keys use bracketed settings[...] names, all under group "quotation". Values
                // are nullable because some of the converters can return null.
                val params = HashMap<String, String?>()
                // default value
                params["group"] = "quotation"

                // required value
                params["businessId"] =
                    (sessionManager.sessionState.value?.data?.businessId).toString()

                // pass non-network selected value to network's param
                params["settings[quotationPrefix]"] = inputPrefixNumber.text.toString()
                params["settings[quotationNumber]"] = inputSerialNumber.text.toString()

                // Discount and tax are converted from the label's current display text into their
                // request values. They therefore reflect both the values loaded by updateUI and
                // any later choice made in a sheet.
                params["settings[discount_settings]"] = DiscountType.convertDisplayToParamValue(
                    binding.labelSelectedDiscountType.text.toString()
                )
                params["settings[tax_settings]"] = TaxType.convertDisplayToParamValue(
                    binding.labelSelectedTaxType.text.toString()
                )
                // The converter result is nullable, and the null-safe toString keeps a null result
                // as a null map value instead of turning it into text.
                params["settings[is_display_hsn_code]"] =
                    DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())?.toString()
                params["settings[top_message]"] = inputTopMessage.text.toString()
                params["settings[bottom_message]"] = inputBottomMessage.text.toString()
                params["settings[is_display_bank_details]"] = DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())?.toString()
                // The tax rate is sent as raw text. The only check on it is the greater-than-100
                // test at the start of this handler.
                params["settings[tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()
                this@QuotationSettings.settingsViewModel.updateSettings(params)
            }
        }
    }

    private fun subscribeObserver() {
        // The form is refreshed for every status that carries data, including LOADING and ERROR.
        // On ERROR the message is shown as well, with a 60f bottom margin.
        settingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.let { it1 -> updateUI(it1) }
                }
                Status.SUCCESS -> {
                    it.data?.let { it1 -> updateUI(it1) }
                }
                Status.ERROR -> {
                    it.data?.let { it1 -> updateUI(it1) }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }

                else -> {}
            }
        }

        // On a successful save the server message is shown together with callback, which closes
        // the screen once the snackbar times out. A failure only shows the message, and the form
        // stays open for another try.
        settingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 ->
                        showSuccessMessage(message = it1.message, shouldAddBottomMargin = true, bottomMargin = 60f, callback = callback)
                    }
                }
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                else -> {}
            }
        }
    }

    /**
     * Each field first gets a default and is then overwritten when a stored value exists. For
     * example, a null quotationPrefix leaves "Quote-", and a quotationNumber of 42 shows "42".
     * Prefix and serial number come from settingsMap.business. Every other field is read through
     * QuotationUtils.
     */
    private fun updateUI(settingsMap: SettingsMap) {
        binding.inputPrefixNumber.setText("Quote-".toEditable())
        if (settingsMap.business?.quotationPrefix != null) {
            binding.inputPrefixNumber.setText(settingsMap.business?.quotationPrefix?.toEditable())
        }

        binding.inputSerialNumber.setText("1".toEditable())
        if (settingsMap.business?.quotationNumber != null) {
            binding.inputSerialNumber.setText(settingsMap.business?.quotationNumber?.toString()?.toEditable())
        }

        // When no discount or tax setting is available, the label keeps whatever text it already
        // has.
        if (QuotationUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text = (DiscountType.convertParamToDisplayValue(QuotationUtils.getDiscountSettingsValue())?.toEditable())
        }

        // The tax-rate row's visibility changes only when a tax setting exists, and it is shown
        // only for on-total tax.
        if (QuotationUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text = (TaxType.convertParamToDisplayValue(QuotationUtils.getTaxSettingsValue())?.toEditable())

            if (QuotationUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }

        // The rate field is filled unconditionally from the QuotationUtils value, even while its
        // row is hidden.
        binding.inputTaxInPer.setText(QuotationUtils.getTaxRateOnTotalTax().toString().toEditable())

        // HSN and bank-info labels start from their enum defaults and are replaced only when the
        // matching key is available.
        binding.labelSelectedProductHsnType.text = DisplayHSNCode.getDefaultDisplayValue()
        if (QuotationUtils.isDisplayHSNCodeKeyAvailable()) {
            val selectedValue = QuotationUtils.getDisplayHSNCodeValue()
            binding.labelSelectedProductHsnType.text = DisplayHSNCode.convertParamToDisplayValue(selectedValue)
        }

        binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.getDefaultDisplayValue()
        if (QuotationUtils.isDisplayBankDetailsKeyAvailable()) {
            val selectedValue = QuotationUtils.getDisplayBankDetailsValue()
            binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.convertParamToDisplayValue(selectedValue)
        }

        binding.inputTopMessage.setText("Dear Sir/Mam,\nThank you for your valuable inquiry. We are pleased to quote as below:".toEditable())
        if (QuotationUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.setText(QuotationUtils.getTopMessageValue().toEditable())
        }

        binding.inputBottomMessage.setText("We hope you find our offer to be in line with your requirement.".toEditable())
        if (QuotationUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.setText(QuotationUtils.getBottomMessageValue().toEditable())
        }

        // Both tax captions are built from the tax label. For example, a label of "VAT" gives "VAT
        // Display" and "VAT (IN %)".
        binding.labelTax.text = QuotationUtils.getTaxLabel() + " Display"
        binding.labelTaxInPer.text = "${QuotationUtils.getTaxLabel()} (IN %)"

        binding.labelProductHsn.text = "${getString(R.string.quotation_settings_hsn_display_label)} ${QuotationUtils.getHSNCodeLabel()} Display"
    }

    // Closes the screen once the success message times out
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        // Only a timeout dismissal closes the screen. A swipe or any other dismissal leaves the
        // user on the form.
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)

            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    /**
     * A new sheet is built on every open and replaces the stored reference. Each option copies its
     * own text into the activity's label and then dismisses the sheet.
     */
    private fun showDiscountTypeSheet() {
        // Check if the bottom sheet is already visible
        if (discountTypeSheet?.isVisible == true) {
            return
        }

        // No discount, Per Item Discount, On Total Discount
        discountTypeSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_discount_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, binding, _, _ ->
                (binding as DialogSheetDiscountTypeBinding).apply {
                    labelNoDiscount.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedDiscountType.text = labelNoDiscount.text
                        discountTypeSheet?.dismiss()
                    }

                    labelPerItemDiscount.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedDiscountType.text = labelPerItemDiscount.text
                        discountTypeSheet?.dismiss()
                    }

                    labelOnTotalDiscount.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedDiscountType.text = labelOnTotalDiscount.text
                        discountTypeSheet?.dismiss()

                        // Choosing on-total discount while per-item tax is selected shows a
                        // warning. The choice itself is still kept. The check compares trimmed
                        // label text with TaxType.PER_ITEM.displayValue.
                        val taxDisplayType = this@QuotationSettings.binding.labelSelectedTaxType.text.toString().trim()
                        if (taxDisplayType == TaxType.PER_ITEM.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                }
            }
        )

        // The sheet is shown with an empty fragment tag. Duplicates are prevented only by the
        // isVisible guard above.
        discountTypeSheet?.show(this.supportFragmentManager, "")
    }

    /**
     * The tax sheet also controls the tax-rate row. The row is hidden for no tax and per-item tax,
     * and shown for on-total tax, matching the rule in updateUI.
     */
    private fun showTaxTypeSheet() {
        // Check if tax sheet is already visible
        if (taxTypeSheet?.isVisible == true) {
            return
        }

        // No Tax, Per Item Tax, On Total Tax
        taxTypeSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_tax_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, binding, _, _ ->
                (binding as DialogSheetTaxTypeBinding).apply {
                    labelNoTax.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedTaxType.text = labelNoTax.text
                        this@QuotationSettings.binding.llTaxInPer.gone()
                        taxTypeSheet?.dismiss()
                    }

                    labelPerItemTax.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedTaxType.text = labelPerItemTax.text
                        this@QuotationSettings.binding.llTaxInPer.gone()
                        taxTypeSheet?.dismiss()

                        // This is the same conflict check as in the discount sheet, run from the
                        // tax side, so selecting the combination in either order gives the
                        // warning.
                        val discountDisplayType = this@QuotationSettings.binding.labelSelectedDiscountType.text.toString().trim()
                        if (discountDisplayType == DiscountType.ON_TOTAL.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }

                    labelOnTotalTax.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedTaxType.text = labelOnTotalTax.text
                        this@QuotationSettings.binding.llTaxInPer.visible()
                        taxTypeSheet?.dismiss()
                    }
                }
            }
        )

        taxTypeSheet?.show(this.supportFragmentManager, "")
    }

    /**
     * A yes/no sheet whose chosen text is later turned into a request value by DisplayHSNCode on
     * Save.
     */
    private fun showProductHsnDisplaySheet() {
        // Check if product HSN Display sheet is already visible
        if (productHsnDisplaySheet?.isVisible == true) {
            return
        }

        // Yes, No
        productHsnDisplaySheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_product_hsn_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, binding, _, _ ->
                (binding as DialogSheetProductHsnDisplayBinding).apply {
                    labelYes.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedProductHsnType.text = labelYes.text
                        productHsnDisplaySheet?.dismiss()
                    }

                    labelNo.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedProductHsnType.text = labelNo.text
                        productHsnDisplaySheet?.dismiss()
                    }
                }
            }
        )

        productHsnDisplaySheet?.show(this.supportFragmentManager, "")
    }

    /**
     * A yes/no sheet whose chosen text is later turned into a request value by DisplayBankInfo on
     * Save.
     */
    private fun showBankInfoDisplaySheet() {
        // Check if Bank Information Display sheet is already visible
        if (bankInfoDisplaySheet?.isVisible == true) {
            return
        }

        // Yes, No
        bankInfoDisplaySheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_bank_info_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { view, binding, _, _ ->
                (binding as DialogSheetBankInfoDisplayBinding).apply {
                    labelYes.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedBankInfoDisplayType.text = labelYes.text
                        bankInfoDisplaySheet?.dismiss()
                    }

                    labelNo.setOnClickListener {
                        this@QuotationSettings.binding.labelSelectedBankInfoDisplayType.text = labelNo.text
                        bankInfoDisplaySheet?.dismiss()
                    }
                }
            }
        )

        bankInfoDisplaySheet?.show(this.supportFragmentManager, "")
    }

    /**
     * This alert only informs the user. Its button dismisses it, and the selection already written
     * to the label stays unchanged.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        showCustomAlert(
            this,
            "Larkspur Desk",
            LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_message)),
            false,
            LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    /**
     * The message starts with the current tax label, so it names the same tax as the rate field's
     * caption. The button text reuses the string of the per-item-tax alert.
     */
    private fun showTaxPercentageValidationAlertDialog() {
        showCustomAlert(
            this,
            "Larkspur Desk",
            "${QuotationUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}",
            false,
            LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Up navigation finishes this activity instead of starting a parent screen. Returning true
     * marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
