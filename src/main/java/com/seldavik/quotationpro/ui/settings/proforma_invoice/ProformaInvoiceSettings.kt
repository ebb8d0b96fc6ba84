package com.seldavik.quotationpro.ui.settings.proforma_invoice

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
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ProformaInvoiceSettings: Hilt_ProformaInvoiceSettings<ActivityProformaInvoiceSettingsBinding>() {

    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    private val invoiceSettingsViewModel: ProformaInvoiceSettingsViewModel by viewModels()

    override fun createBinding(): ActivityProformaInvoiceSettingsBinding {
        return ActivityProformaInvoiceSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        invoiceSettingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = invoiceSettingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {

        // Let the message inputs scroll inside the parent scroll view
        binding.inputTopMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK removes the pointer index bits, so ACTION_UP is matched for any pointer;
            // interception is given back to the parent only on release, which lets the field
            // scroll while touched. Returning false keeps the field's own touch handling.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.inputBottomMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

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

        binding.llInvoiceTopMessage.setOnClickListener {
            binding.inputTopMessage.requestFocus()
            binding.inputTopMessage.setSelection(binding.inputTopMessage.text.length)
            binding.inputTopMessage.showKeyboard()
        }

        binding.llInvoiceBottomMessage.setOnClickListener {
            binding.inputBottomMessage.requestFocus()
            binding.inputBottomMessage.setSelection(binding.inputBottomMessage.text.length)
            binding.inputBottomMessage.showKeyboard()
        }

        binding.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }

        binding.btnSave.setOnClickListener {
            // Save is blocked only when a tax type of per item or on total is selected and the
            // logged-in user still needs a GST number; no tax, or a user with no such requirement,
            // always passes this check.
            if ((binding.labelSelectedTaxType.text.toString().trim() != TaxType.PER_ITEM.displayValue &&
                    binding.labelSelectedTaxType.text.toString().trim() != TaxType.ON_TOTAL.displayValue) || !GSTUtils.isGSTNumberRequiredForAuthUser) {
                // An empty or non-numeric rate parses to null and is sent as typed; only a parsed
                // value above 100 stops the save, so 100 itself and negative values pass.
                val taxInPer = binding.inputTaxInPer.text.toString().toFloatOrNull()
                if (taxInPer != null && taxInPer > 100f) {
                    showTaxPercentageValidationAlertDialog()
                    return@setOnClickListener
                }
                val hashMap = HashMap<String, String?>()
                hashMap["group"] = "proforma_invoice"
                hashMap["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()
                hashMap["settings[piPrefix]"] = binding.inputPrefixNumber.text.toString()
                hashMap["settings[piNumber]"] = binding.inputSerialNumber.text.toString()
                // The labels hold display text, so each picker value is mapped back to its request
                // parameter here; a label that has no match is passed on as whatever the mapping
                // returns.
                hashMap["settings[discount_settings]"] = DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
                hashMap["settings[tax_settings]"] = TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
                // The yes/no mappings return a non-string value, so it is turned into text; a null
                // result stays null in the map instead of becoming the word "null".
                hashMap["settings[is_display_hsn_code]"] =
                    DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())?.toString()
                hashMap["settings[top_message]"] = binding.inputTopMessage.text.toString()
                hashMap["settings[bottom_message]"] = binding.inputBottomMessage.text.toString()
                hashMap["settings[is_display_bank_details]"] =
                    DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())?.toString()
                // The rate is sent even when the tax type is not on total and its row is hidden,
                // so the server always receives the last value shown in the field.
                hashMap["settings[tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()
                invoiceSettingsViewModel.updateSettings(hashMap)
            } else {
                showGSTNumberRequiredAlert()
            }
        }
    }

    private fun subscribeObserver() {
        invoiceSettingsViewModel.businessSettingsResult.observe(this) { settingsMapResource ->
            when(settingsMapResource.status) {
                // Cached data may come with LOADING and ERROR as well, so every state with data
                // refreshes the screen.
                Status.LOADING -> {
                    settingsMapResource.data?.let {
                        updateUI(it)
                    }
                }
                Status.SUCCESS -> {
                    settingsMapResource.data?.let {
                        updateUI(it)
                    }
                }
                Status.ERROR -> {
                    settingsMapResource.data?.let {
                        updateUI(it)
                    }
                    // Any cached data is shown first and the error is reported on top of it.
                    showErrorMessage(message = settingsMapResource.message, error = settingsMapResource.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }
                else -> {}
            }
        }
        // Progress is not handled; only success and error give feedback.
        invoiceSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { apiSuccess ->
                        showSuccessMessage(apiSuccess.message, shouldAddBottomMargin = true, bottomMargin = 60f, callback = callback)
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }
                else -> {

                }
            }
        }
    }

    private fun updateUI(settings: SettingsMap) {
        // Defaults are written first and then overwritten only when the settings hold a value, so
        // a second call to updateUI never keeps stale text from an earlier load.
        binding.inputPrefixNumber.text = "PI-".toEditable()
        if (!settings.business?.piPrefix.isNullOrEmpty()) {
            binding.inputPrefixNumber.text = settings.business?.piPrefix?.toEditable()
        }
        binding.inputSerialNumber.text = "1".toEditable()
        // A serial number of zero is kept as "0"; only a null number falls back to "1".
        settings.business?.piNumber?.let {
            binding.inputSerialNumber.text = it.toString().toEditable()
        }
        // Discount, tax and the other options are read from ProformaInvoiceUtils, not from the
        // settings argument, so they are expected to be loaded there before this runs.
        if (ProformaInvoiceUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text = DiscountType.convertParamToDisplayValue(ProformaInvoiceUtils.getDiscountSettingsValue())?.toEditable()
        }
        // When no tax setting exists, both the tax label and the visibility of the rate row are
        // left as they were.
        if (ProformaInvoiceUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text = TaxType.convertParamToDisplayValue(ProformaInvoiceUtils.getTaxSettingsValue())?.toEditable()
            if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }
        // The rate field is filled whether or not the rate row is visible.
        binding.inputTaxInPer.setText(ProformaInvoiceUtils.getTaxRateOnTotalTax().toString().toEditable())
        binding.labelSelectedProductHsnType.text = DisplayHSNCode.getDefaultDisplayValue()
        if (ProformaInvoiceUtils.isDisplayHSNCodeKeyAvailable) {
            binding.labelSelectedProductHsnType.text =
                DisplayHSNCode.convertParamToDisplayValue(ProformaInvoiceUtils.displayHSNCodeValue)
        }
        binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.getDefaultDisplayValue()
        if (ProformaInvoiceUtils.isDisplayBankDetailsKeyAvailable) {
            binding.labelSelectedBankInfoDisplayType.text =
                DisplayBankInfo.convertParamToDisplayValue(ProformaInvoiceUtils.displayBankDetailsValue)
        }
        binding.inputTopMessage.text = "".toEditable()

        if (ProformaInvoiceUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.text = ProformaInvoiceUtils.getTopMessageValue().toEditable()
        }
        binding.inputBottomMessage.text = "".toEditable()
        if (ProformaInvoiceUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.text = ProformaInvoiceUtils.getBottomMessageValue().toEditable()
        }

        // labels
        binding.labelTax.text = "${ProformaInvoiceUtils.taxLabel} Display"
        binding.labelTaxInPer.text = "${ProformaInvoiceUtils.taxLabel} (IN %)"
        binding.labelProductHsn.text = "${getString(R.string.quotation_settings_hsn_display_label)} ${ProformaInvoiceUtils.getHSNCodeLabel()} Display"

    }

    private fun showDiscountTypeSheet() {
        // This guard stops a second tap from stacking another sheet over one that is already open.
        if (discountTypeSheet?.isVisible == true) {
            return
        }
        discountTypeSheet = BaseBottomSheet(
            R.layout.dialog_sheet_discount_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val sheetBinding = _binding as DialogSheetDiscountTypeBinding

                sheetBinding.labelNoDiscount.setOnClickListener {
                    binding.labelSelectedDiscountType.text = sheetBinding.labelNoDiscount.text
                    discountTypeSheet?.dismiss()
                }

                sheetBinding.labelPerItemDiscount.setOnClickListener {
                    binding.labelSelectedDiscountType.text = sheetBinding.labelPerItemDiscount.text
                    discountTypeSheet?.dismiss()
                }

                sheetBinding.labelOnTotalDiscount.setOnClickListener {
                    // On-total discount with per-item tax is allowed but gives a warning; the same
                    // pair is checked from the tax picker side too.
                    binding.labelSelectedDiscountType.text = sheetBinding.labelOnTotalDiscount.text
                    discountTypeSheet?.dismiss()
                    if (binding.labelSelectedTaxType.text.toString().trim() == TaxType.PER_ITEM.displayValue) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }
            }
        )
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true) {
            return
        }
        taxTypeSheet = BaseBottomSheet(
            R.layout.dialog_sheet_tax_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val sheetBinding = _binding as DialogSheetTaxTypeBinding

                sheetBinding.labelNoTax.setOnClickListener {
                    binding.labelSelectedTaxType.text = sheetBinding.labelNoTax.text
                    binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()
                }

                sheetBinding.labelPerItemTax.setOnClickListener {
                    // For a user who needs a GST number, choosing a tax type only shows the alert
                    // and leaves the current selection unchanged; the sheet still closes.
                    if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                        showGSTNumberRequiredAlert()
                    } else {
                        binding.labelSelectedTaxType.text = sheetBinding.labelPerItemTax.text
                        binding.llTaxInPer.gone()
                        // The warning appears after the new tax type is set, to match the check
                        // made when on-total discount is chosen.
                        if (binding.labelSelectedDiscountType.text.toString().trim() == DiscountType.ON_TOTAL.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                    taxTypeSheet?.dismiss()
                }

                sheetBinding.labelOnTotalTax.setOnClickListener {
                    if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                        showGSTNumberRequiredAlert()
                    } else {
                        binding.labelSelectedTaxType.text = sheetBinding.labelOnTotalTax.text
                        // Only on-total tax shows the rate row; the other tax choices hide it.
                        binding.llTaxInPer.visible()
                    }
                    taxTypeSheet?.dismiss()
                }
            }
        )
        taxTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true) {
            return
        }
        productHsnDisplaySheet = BaseBottomSheet(
            R.layout.dialog_sheet_product_hsn_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val sheetBinding = _binding as DialogSheetProductHsnDisplayBinding

                sheetBinding.labelYes.setOnClickListener {
                    binding.labelSelectedProductHsnType.text = sheetBinding.labelYes.text
                    productHsnDisplaySheet?.dismiss()
                }

                sheetBinding.labelNo.setOnClickListener {
                    binding.labelSelectedProductHsnType.text = sheetBinding.labelNo.text
                    productHsnDisplaySheet?.dismiss()
                }
            }
        )
        productHsnDisplaySheet?.show(supportFragmentManager, "")
    }

    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible == true) {
            return
        }
        bankInfoDisplaySheet = BaseBottomSheet(
            R.layout.dialog_sheet_bank_info_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _ ->
                val sheetBinding = _binding as DialogSheetBankInfoDisplayBinding

                sheetBinding.labelYes.setOnClickListener {
                    binding.labelSelectedBankInfoDisplayType.text = sheetBinding.labelYes.text
                    bankInfoDisplaySheet?.dismiss()
                }

                sheetBinding.labelNo.setOnClickListener {
                    binding.labelSelectedBankInfoDisplayType.text = sheetBinding.labelNo.text
                    bankInfoDisplaySheet?.dismiss()
                }
            }
        )
        bankInfoDisplaySheet?.show(supportFragmentManager, "")
    }

    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        showCustomAlert(
            context = this,
            title = "Bluefield Advisory",
            message = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_per_item_tax_with_on_total_discount_alert_message)),
            false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveBtnListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun showGSTNumberRequiredAlert() {
        showCustomAlert(
            context = this,
            title = "Bluefield Advisory",
            message = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_gst_number_required_alert_message)),
            false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_gst_number_required_alert_button)),
            positiveBtnListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun showTaxPercentageValidationAlertDialog() {
        showCustomAlert(
            context = this,
            title = "Bluefield Advisory",
            message = ProformaInvoiceUtils.taxLabel + " (IN %) " + getString(R.string.tax_percentage_validation_message),
            false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveBtnListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * A success message closes the screen only when the snackbar times out; when it is dismissed
     * by a swipe or an action, the user stays on the screen.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // The snackbar callback is attached only to the success message, so an error message
            // never closes the screen.
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ProformaInvoiceSettings::class.java)
        }
    }
}
