/*
 * Edits a business's invoice settings. On create it asks InvoiceSettingsViewModel for the business
 * settings, and each result fills the form through updateUI, which reads from the SettingsMap and
 * from InvoiceUtils. Discount, tax, HSN and bank choices are made in bottom sheets that write the
 * chosen option's text into a label in the form. The form therefore keeps those choices as display
 * text, and the Save handler converts them back to request values. Save validates the form, builds
 * a field map and passes it to updateSettings. A success result shows a snackbar, and when that
 * snackbar times out the screen closes.
 */
package com.seldavik.quotationpro.ui.settings.invoice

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
import com.seldavik.quotationpro.databinding.ActivityInvoiceSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * All form state lives in the layout's views rather than in fields, so the save handler reads
 * everything back from the binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class InvoiceSettings : Hilt_InvoiceSettings<ActivityInvoiceSettingsBinding>() {

    /**
     * Shared with the layout through data binding in setupViewModel, and it supplies both the
     * fetch result and the update result observed in subscribeObserver.
     */
    private val invoiceSettingsViewModel: InvoiceSettingsViewModel by viewModels()
    /**
     * Each sheet field holds the last sheet built for that option, so the visible check can stop a
     * second copy from opening and the click handlers can dismiss the current one.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    companion object {
        /**
         * The intent carries no extras because the screen loads everything it shows from the view
         * model.
         */
        fun getStartIntent(context: Context) =
            Intent(context, InvoiceSettings::class.java)
    }

    /**
     * The settings are fetched only after the click handlers and observers are set up, so whatever
     * result comes back is drawn into a fully wired form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        invoiceSettingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        // The title is passed through LocaleUtil.translate, like the other user-facing strings on
        // this screen.
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.invoice_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = invoiceSettingsViewModel
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout refresh while
        // this activity is active.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Keep the parent from stealing the scroll gesture while a message field is touched
        binding.inputTopMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK removes the pointer index bits, so ACTION_UP matches for
            // every pointer, and the parent gets back its scrolling when the finger lifts.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the field still handles the touch
            // itself, for example to place the cursor or scroll its text.
            return@setOnTouchListener false
        }

        // Same scroll handling as the top message field, for the bottom message field.
        binding.inputBottomMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }

        binding.llPrefixNumber.setOnClickListener {
            binding.inputPrefixNumber.requestFocus()
            // Tapping anywhere in the row focuses the field and puts the cursor after the last
            // character; null text is treated as length 0.
            binding.inputPrefixNumber.setSelection(binding.inputPrefixNumber.text?.length ?: 0)
            binding.inputPrefixNumber.showKeyboard()
        }

        binding.llSerialNumber.setOnClickListener {
            binding.inputSerialNumber.requestFocus()
            binding.inputSerialNumber.setSelection(binding.inputSerialNumber.text?.length ?: 0)
            binding.inputSerialNumber.showKeyboard()
        }

        // This row and the tax, HSN and bank rows open a choice sheet instead of a text field, and
        // each sheet writes its answer into the matching label.
        binding.llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }

        binding.llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }

        binding.llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }

        binding.llInvoiceTopMessage.setOnClickListener {
            binding.inputTopMessage.requestFocus()
            binding.inputTopMessage.setSelection(binding.inputTopMessage.text?.length ?: 0)
            binding.inputTopMessage.showKeyboard()
        }

        binding.llInvoiceBottomMessage.setOnClickListener {
            binding.inputBottomMessage.requestFocus()
            binding.inputBottomMessage.setSelection(binding.inputBottomMessage.text?.length ?: 0)
            binding.inputBottomMessage.showKeyboard()
        }

        binding.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }

        // The checks run in order and each one shows an alert and returns, so nothing is sent
        // until the GST check and the percentage check both pass.
        binding.btnSave.setOnClickListener {
            // The GST number requirement applies only when the trimmed tax label equals the
            // per-item or on-total display text, so a "no tax" selection skips this check.
            if (binding.labelSelectedTaxType.text.toString().trim() == TaxType.PER_ITEM.displayValue ||
                binding.labelSelectedTaxType.text.toString().trim() == TaxType.ON_TOTAL.displayValue
            ) {
                if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                    showGSTNumberRequiredAlert()
                    return@setOnClickListener
                }
            }

            // Empty or non-numeric text counts as 0 and passes. For example "150" shows the alert,
            // "12.5" passes, and "abc" passes while the raw text is still sent as the rate.
            if ((binding.inputTaxInPer.text.toString().toFloatOrNull() ?: 0f) > 100f) {
                showTaxPercentageValidationAlertDialog()
                return@setOnClickListener
            }

            // Keys follow a settings[...] bracket form. The values are nullable because the
            // converters below can return null for a label they don't recognise.
            val settingsFields = hashMapOf<String, String?>()
            settingsFields["group"] = "invoice"
            settingsFields["businessId"] =
                sessionManager.sessionState.value?.data?.businessId.toString()
            settingsFields["settings[invoicePrefix]"] = binding.inputPrefixNumber.text.toString()
            settingsFields["settings[invoiceNumber]"] = binding.inputSerialNumber.text.toString()
            // The labels hold the text shown to the user, so convertDisplayToParamValue maps that
            // text back to the value the request expects.
            settingsFields["settings[discount_settings]"] =
                DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
            settingsFields["settings[tax_settings]"] =
                TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
            // The HSN and bank converters return a non-String value, which ?.toString turns into
            // text while leaving a null result null.
            settingsFields["settings[is_display_hsn_code]"] =
                DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())
                    ?.toString()
            settingsFields["settings[top_message]"] = binding.inputTopMessage.text.toString()
            settingsFields["settings[bottom_message]"] = binding.inputBottomMessage.text.toString()
            settingsFields["settings[is_display_bank_details]"] =
                DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())
                    ?.toString()
            settingsFields["settings[tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()
            // Filtering drops every null entry, so a key whose label failed to convert is left out
            // of the request instead of being sent empty. The cast only retypes the filtered copy
            // as non-null.
            @Suppress("UNCHECKED_CAST")
            invoiceSettingsViewModel.updateSettings(HashMap(settingsFields.filterValues { it != null }) as HashMap<String, String>)
        }
    }

    private fun subscribeObserver() {
        // Every status redraws the form when it carries data, so data that arrives during loading
        // or alongside an error is still shown. Only ERROR also shows a message, raised 60 above
        // the bottom.
        invoiceSettingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.let { data -> updateUI(data) }
                }
                Status.SUCCESS -> {
                    it.data?.let { data -> updateUI(data) }
                }
                Status.ERROR -> {
                    it.data?.let { data -> updateUI(data) }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {
                }
            }
        }

        // On success the server's message is shown with callback attached, so the screen closes
        // when that snackbar times out. On error the message is shown and the screen stays open
        // for another attempt.
        invoiceSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        showSuccessMessage(
                            message = data.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs on each settings emission and overwrites whatever the user has typed. Defaults are
     * written first and then replaced when a value exists; for example a null prefix leaves "INV-"
     * and a null number leaves "1".
     */
    private fun updateUI(settingsMap: SettingsMap) {
        binding.inputPrefixNumber.setText("INV-".toEditable())
        settingsMap.business?.invoicePrefix?.let {
            binding.inputPrefixNumber.setText(it.toEditable())
        }
        binding.inputSerialNumber.setText("1".toEditable())
        settingsMap.business?.invoiceNumber?.let {
            binding.inputSerialNumber.setText(it.toString().toEditable())
        }
        // Only the prefix and the serial number come from settingsMap; the discount, tax, HSN,
        // bank and message values are read from InvoiceUtils.
        if (InvoiceUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.setText(
                DiscountType.convertParamToDisplayValue(InvoiceUtils.getDiscountSettingsValue())
                    ?.toEditable()
            )
        }
        // The rate row's visibility changes only when tax settings are available; otherwise it
        // keeps whatever state it already had.
        if (InvoiceUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.setText(
                TaxType.convertParamToDisplayValue(InvoiceUtils.getTaxSettingsValue())?.toEditable()
            )
            if (InvoiceUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }
        // The rate field is filled whether or not tax settings exist, so the on-total rate is
        // already present if the user switches to on-total later.
        binding.inputTaxInPer.setText(InvoiceUtils.getTaxRateOnTotalTax().toString().toEditable())
        // The default display value is written first, so the label is never empty when the key is
        // absent.
        binding.labelSelectedProductHsnType.setText(DisplayHSNCode.getDefaultDisplayValue())
        if (InvoiceUtils.isDisplayHSNCodeKeyAvailable()) {
            binding.labelSelectedProductHsnType.setText(
                DisplayHSNCode.convertParamToDisplayValue(
                    InvoiceUtils.getDisplayHSNCodeValue()
                )
            )
        }

        binding.labelSelectedBankInfoDisplayType.setText(DisplayBankInfo.getDefaultDisplayValue())
        if (InvoiceUtils.isDisplayBankDetailsKeyAvailable()) {
            binding.labelSelectedBankInfoDisplayType.setText(
                DisplayBankInfo.convertParamToDisplayValue(
                    InvoiceUtils.getDisplayBankDetailsValue()
                )
            )
        }
        // Both message fields are cleared before the key check, so text from an earlier emission
        // does not survive when the key is missing.
        binding.inputTopMessage.setText("".toEditable())
        if (InvoiceUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.setText(InvoiceUtils.getTopMessageValue().toEditable())
        }
        binding.inputBottomMessage.setText("".toEditable())
        if (InvoiceUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.setText(InvoiceUtils.getBottomMessageValue().toEditable())
        }

        // The labels are built around the tax label, so a tax label of GST reads "GST Display" and
        // "GST (IN %)".
        binding.labelTax.setText("${InvoiceUtils.getTaxLabel()} Display")
        binding.labelTaxInPer.setText("${InvoiceUtils.getTaxLabel()} (IN %)")
        binding.labelProductHsn.setText("${getString(R.string.quotation_settings_hsn_display_label)} ${InvoiceUtils.getHSNCodeLabel()} Display")
    }

    /**
     * A new sheet is built on every open, and the visible check stops a second copy from stacking
     * over one that is still showing. Inside onBind the parameter named binding is the sheet's
     * binding, so this.binding is used to reach the activity's form.
     */
    private fun showDiscountTypeSheet() {
        if (discountTypeSheet?.isVisible() == true)
            return
        discountTypeSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_discount_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                val discountTypeBinding = (binding as DialogSheetDiscountTypeBinding)

                discountTypeBinding.labelNoDiscount.setOnClickListener {
                    binding@ this.binding.labelSelectedDiscountType.setText(discountTypeBinding.labelNoDiscount.text)
                    discountTypeSheet?.dismiss()
                }
                discountTypeBinding.labelPerItemDiscount.setOnClickListener {
                    binding@ this.binding.labelSelectedDiscountType.setText(discountTypeBinding.labelPerItemDiscount.text)
                    discountTypeSheet?.dismiss()
                }
                discountTypeBinding.labelOnTotalDiscount.setOnClickListener {
                    // Picking on-total discount while per-item tax is selected shows a warning but
                    // keeps both selections.
                    binding@ this.binding.labelSelectedDiscountType.setText(discountTypeBinding.labelOnTotalDiscount.text)
                    discountTypeSheet?.dismiss()
                    if (binding@ this.binding.labelSelectedTaxType.text.toString()
                            .trim() == TaxType.PER_ITEM.displayValue
                    ) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }
            }
        )
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    /**
     * The tax sheet also controls the rate row: only the on-total choice shows it.
     */
    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible() == true)
            return
        taxTypeSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_tax_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                val taxTypeBinding = (binding as DialogSheetTaxTypeBinding)

                taxTypeBinding.labelNoTax.setOnClickListener {
                    // Choosing no tax hides the rate row, so its value is no longer on screen.
                    binding@ this.binding.labelSelectedTaxType.setText(taxTypeBinding.labelNoTax.text)
                    binding@ this.binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()
                }
                taxTypeBinding.labelPerItemTax.setOnClickListener {
                    // When a GST number is required, this choice shows the alert and the sheet
                    // closes with the previous tax selection unchanged.
                    if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                        showGSTNumberRequiredAlert()
                    } else {
                        binding@ this.binding.labelSelectedTaxType.setText(taxTypeBinding.labelPerItemTax.text)
                        binding@ this.binding.llTaxInPer.gone()
                        // The mirror of the discount-sheet warning: selecting per-item tax while
                        // on-total discount is chosen warns but keeps both.
                        if (binding@ this.binding.labelSelectedDiscountType.text.toString().trim() == DiscountType.ON_TOTAL.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                    taxTypeSheet?.dismiss()
                }

                taxTypeBinding.labelOnTotalTax.setOnClickListener {
                    // The same GST gate as per-item tax, but the on-total choice shows the rate
                    // row instead of hiding it.
                    if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                        showGSTNumberRequiredAlert()
                    } else {
                        binding@ this.binding.labelSelectedTaxType.setText(taxTypeBinding.labelOnTotalTax.text)
                        binding@ this.binding.llTaxInPer.visible()
                    }
                    taxTypeSheet?.dismiss()
                }
            }
        )
        taxTypeSheet?.show(supportFragmentManager, "")
    }

    /**
     * A yes/no sheet whose chosen text is converted by DisplayHSNCode when saving.
     */
    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible() == true)
            return
        productHsnDisplaySheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_product_hsn_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                val productHsnDisplayBinding = (binding as DialogSheetProductHsnDisplayBinding)

                productHsnDisplayBinding.labelYes.setOnClickListener {
                    binding@ this.binding.labelSelectedProductHsnType.setText(productHsnDisplayBinding.labelYes.text)
                    productHsnDisplaySheet?.dismiss()
                }
                productHsnDisplayBinding.labelNo.setOnClickListener {
                    binding@ this.binding.labelSelectedProductHsnType.setText(productHsnDisplayBinding.labelNo.text)
                    productHsnDisplaySheet?.dismiss()
                }
            }
        )
        productHsnDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * A yes/no sheet whose chosen text is converted by DisplayBankInfo when saving.
     */
    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible() == true)
            return
        bankInfoDisplaySheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_bank_info_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, binding, _, _ ->
                val productHsnDisplayBinding = (binding as DialogSheetBankInfoDisplayBinding)

                productHsnDisplayBinding.labelYes.setOnClickListener {
                    binding@ this.binding.labelSelectedBankInfoDisplayType.setText(productHsnDisplayBinding.labelYes.text)
                    bankInfoDisplaySheet?.dismiss()
                }
                productHsnDisplayBinding.labelNo.setOnClickListener {
                    binding@ this.binding.labelSelectedBankInfoDisplayType.setText(productHsnDisplayBinding.labelNo.text)
                    bankInfoDisplaySheet?.dismiss()
                }
            }
        )
        bankInfoDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * The dialog can't be cancelled and its only button dismisses it, so it informs without
     * changing any selection.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        showCustomAlert(
            this,
            title = "Contoso Quote Helper",
            message = LocaleUtil.translate(getString(R.string.invoice_settings_per_item_tax_with_on_total_discount_alert_message)),
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.invoice_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveBtnListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Shared by the save handler and the tax sheet, so both places block on the same GST
     * requirement.
     */
    private fun showGSTNumberRequiredAlert() {
        showCustomAlert(
            this,
            title = "Contoso Quote Helper",
            message = LocaleUtil.translate(getString(R.string.invoice_settings_gst_number_required_alert_message)),
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.invoice_settings_gst_number_required_alert_button)),
            positiveBtnListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * The message starts with the current tax label, matching the rate field's label. The button
     * text comes from a quotation_settings string resource.
     */
    private fun showTaxPercentageValidationAlertDialog() {
        showCustomAlert(
            this,
            title = "Contoso Quote Helper",
            message = "${InvoiceUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}",
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveBtnListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Passed to the success snackbar, and it closes the screen only when the snackbar times out.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Only DISMISS_EVENT_TIMEOUT finishes the activity; a swipe or any other dismiss
                // event leaves the screen open.
                if (event == DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        }

    /**
     * Up navigation simply finishes this activity and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    override fun createBinding(): ActivityInvoiceSettingsBinding =
        ActivityInvoiceSettingsBinding.inflate(layoutInflater)
}
