/*
 * Shows and edits the current business's purchase-order settings. onCreate binds the view model to
 * the layout, attaches click handlers and observers, and then asks the view model to fetch
 * settings. Every fetch result that carries data repaints the form through updateUI. Choice fields
 * are edited through bottom sheets that copy the tapped option's text into a label on this screen.
 * On save, the converters turn those label texts back into request values and send them with the
 * typed inputs to updateSettings. A success snackbar that times out closes the screen through
 * callback.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PurchaseOrderSettings from BaseActivity. The generic parameter makes the
 * inherited binding the purchase-order settings layout binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class PurchaseOrderSettings : Hilt_PurchaseOrderSettings<ActivityPurchaseOrderSettingsBinding>() {

    /**
     * The view model is scoped to this activity, so it keeps its LiveData across configuration
     * changes.
     */
    private val viewModel: PurchaseOrderSettingsViewModel by viewModels()
    /**
     * Each sheet reference is kept so a second tap can see the open sheet and return early. The
     * option listeners also use it to dismiss the sheet that holds them.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because the screen loads all of its own
         * data in onCreate.
         */
        fun getStartIntent(context: Context): Intent {
            return  Intent(context, PurchaseOrderSettings::class.java)
        }
    }

    /**
     * The fetch is started after the observers are attached, so its first result finds
     * businessSettingsResult already observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()

        viewModel.fetchBusinessSettings()
    }

    /**
     * Inflates the layout binding that every other method here reaches through binding.
     */
    override fun createBinding(): ActivityPurchaseOrderSettingsBinding = ActivityPurchaseOrderSettingsBinding.inflate(layoutInflater)

    private fun setupActionBar() {
        // The string resource is passed through LocaleUtil.translate before it is shown as the
        // title.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.purchase_order_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // Setting lifecycleOwner lets the layout's LiveData-backed expressions update while the
        // activity is active.
        binding.settingsViewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Let the multi-line inputs scroll on their own instead of the parent
        binding.inputTopMessage.setOnTouchListener({ v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The parent is told not to intercept on every event, so a drag scrolls the text
            // instead of the page. On ACTION_UP interception is allowed again. Returning false
            // leaves normal EditText touch handling in place.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            false
        })

        // Same scroll hand-off as for the top message, applied to the bottom message input.
        binding.inputBottomMessage.setOnTouchListener({ v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            false
        })
        
        // Tapping anywhere on the row focuses the input, moves the cursor to the end of the
        // existing text and opens the keyboard. The serial, top message and bottom message rows
        // below do the same.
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

        // Validation runs before anything is sent. A tax percentage that parses to more than 100
        // shows an alert and stops the save. For example, "150" is blocked and "100" passes. Text
        // that does not parse as a float gives null and passes unchecked.
        binding.btnSave.setOnClickListener {
            val taxInPerInString = binding.inputTaxInPer.text.toString().toFloatOrNull()
            taxInPerInString.let {
                if (it != null && it > 100) {
                    showTaxPercentageValidationAlertDialog()
                    return@setOnClickListener
                }
            }

            // Keys use the settings[...] form, with group set to purchase_order. The whole map is
            // handed to updateSettings once it is filled.
            HashMap<String, String?>().apply {
                put("group", "purchase_order")
                // The business id is read from the session state held by sessionManager.
                put("businessId", sessionManager.sessionState.value?.data?.businessId.toString())
                put("settings[poPrefix]", binding.inputPrefixNumber.text.toString())
                put("settings[poNumber]", binding.inputSerialNumber.text.toString())
                // Discount and tax are stored as the selected labels' display text, so they must
                // be converted back to request values here.
                put("settings[discount_settings]", DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString()))
                put("settings[tax_settings]", TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString()))
                // The HSN and bank flags are converted and then stringified. A display text that
                // does not convert leaves the value null.
                put("settings[is_display_hsn_code]", DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text.toString())?.toString())
                put("settings[top_message]", binding.inputTopMessage.text.toString())
                put("settings[bottom_message]", binding.inputBottomMessage.text.toString())
                put("settings[is_display_bank_details]", DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())?.toString())
                // The tax rate is sent as typed, even when the tax-in-percent row is hidden.
                put("settings[tax_rate_on_total]", binding.inputTaxInPer.text.toString())

                viewModel.updateSettings(this)
            }
        }
    }

    private fun subscribeObserver() {
        // Loading, success and error all repaint the form whenever the resource carries data, so
        // cached settings can appear before the fetch ends. An error also shows a message raised
        // 60 units above the bottom.
        viewModel.businessSettingsResult.observe(this) {
            when(it.status) {
                Status.LOADING -> {
                    it.data?.let { settingsMap -> updateUI(settingsMap) }
                }
                Status.SUCCESS -> {
                    it.data?.let { settingsMap -> updateUI(settingsMap) }
                }
                Status.ERROR -> {
                    it.data?.let { settingsMap -> updateUI(settingsMap) }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }
                else -> {}
            }
        }

        // Only success and error are handled; the other statuses are ignored.
        viewModel.updateSettingsResult.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    // The success snackbar gets callback, so letting it time out also closes this
                    // screen.
                    it.data?.let { commonResponse ->
                        showSuccessMessage(commonResponse.message, shouldAddBottomMargin = true, bottomMargin = 60f, callback = this.callback)
                    }
                }
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                else -> {}
            }
        }
    }

    /**
     * Each field first gets a default and is then overwritten when a stored value exists. The
     * prefix uses "PO-" unless the business prefix is non-empty, and the serial uses "1" unless
     * poNumber is set. Every field after the serial number is read from PurchaseOrderUtils rather
     * than from settingsMap.
     */
    private fun updateUI(settingsMap: SettingsMap) {
        binding.inputPrefixNumber.text = "PO-".toEditable()

        if (!settingsMap.business?.poPrefix.isNullOrEmpty()) {
            binding.inputPrefixNumber.text = settingsMap.business?.poPrefix?.toEditable()
        }

        binding.inputSerialNumber.text = "1".toEditable()

        if (settingsMap.business?.poNumber != null) {
            binding.inputSerialNumber.text = settingsMap.business?.poNumber?.toString()?.toEditable()
        }

        // When no discount setting is available, the label keeps whatever text it already has.
        if (PurchaseOrderUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text = DiscountType.convertParamToDisplayValue(PurchaseOrderUtils.getDiscountSettingsValue())?.toEditable()
        }

        if (PurchaseOrderUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text = TaxType.convertParamToDisplayValue(PurchaseOrderUtils.getTaxSettingsValue())?.toEditable()

            // The tax-in-percent row is shown only for on-total tax. Its visibility changes only
            // when a tax setting exists; otherwise it stays as the layout or the last sheet choice
            // left it.
            if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }

        // The tax rate is written on every repaint, whatever the tax type is.
        binding.inputTaxInPer.text = PurchaseOrderUtils.getTaxRateOnTotalTax().toString().toEditable()

        // The HSN and bank-info labels start from their type's default display value and are
        // replaced only when the key is present.
        binding.labelSelectedProductHsnType.text = DisplayHSNCode.getDefaultDisplayValue()
        if (PurchaseOrderUtils.isDisplayHSNCodeKeyAvailable()) {
            binding.labelSelectedProductHsnType.text = DisplayHSNCode.convertParamToDisplayValue(PurchaseOrderUtils.getDisplayHSNCodeValue())
        }

        binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.getDefaultDisplayValue()
        if (PurchaseOrderUtils.isDisplayBankDetailsKeyAvailable()) {
            binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.convertParamToDisplayValue(PurchaseOrderUtils.getDisplayBankDetailsValue())
        }

        binding.inputTopMessage.text = "Dear Sir/Mam,\nWe are pleased to submit the purchase order as below.".toEditable()
        if (PurchaseOrderUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.text = PurchaseOrderUtils.getTopMessageValue().toEditable()
        }

        binding.inputBottomMessage.text = "Your prompt attention to this order is greatly appreciated, and we look forward to a successful transaction.".toEditable()
        if (PurchaseOrderUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.text = PurchaseOrderUtils.getBottomMessageValue().toEditable()
        }

        // The labels are built from the tax label. If getTaxLabel returns X, they read "X Display"
        // and "X (IN %)".
        binding.labelTax.text = "${PurchaseOrderUtils.getTaxLabel()} Display"
        binding.labelTaxInPer.text = "${PurchaseOrderUtils.getTaxLabel()} (IN %)"
        binding.labelProductHsn.text = "${getString(R.string.quotation_settings_hsn_display_label)} ${PurchaseOrderUtils.getHSNCodeLabel()} Display"
    }

    /**
     * A new sheet is built on each call, unless the current one is still visible. The onBind
     * lambda wires each option to write its own text into labelSelectedDiscountType.
     */
    private fun showDiscountTypeSheet() {
        if (discountTypeSheet?.isVisible == true)
            return

        discountTypeSheet = BaseBottomSheet(R.layout.dialog_sheet_discount_type,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view: View, viewBinding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                (viewBinding as DialogSheetDiscountTypeBinding).apply {
                    labelNoDiscount.setOnClickListener {
                        binding.labelSelectedDiscountType.text = labelNoDiscount.text
                        discountTypeSheet?.dismiss()
                    }

                    labelPerItemDiscount.setOnClickListener {
                        binding.labelSelectedDiscountType.text = labelPerItemDiscount.text
                        discountTypeSheet?.dismiss()
                    }

                    // Choosing on-total discount checks the trimmed tax label against
                    // TaxType.PER_ITEM.displayValue. If they match, a warning appears after the
                    // sheet is dismissed. The choice itself is still kept.
                    labelOnTotalDiscount.setOnClickListener {
                        binding.labelSelectedDiscountType.text = labelOnTotalDiscount.text
                        discountTypeSheet?.dismiss()

                        if (binding.labelSelectedTaxType.text.toString().trim() == TaxType.PER_ITEM.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                }
            }
        )

        // The sheet is shown with an empty fragment tag; repeat opening is blocked by the
        // isVisible guard, not by the tag.
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    /**
     * Each tax option also sets the tax-in-percent row's visibility. Only on-total tax shows the
     * row.
     */
    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true)
            return

        taxTypeSheet = BaseBottomSheet(R.layout.dialog_sheet_tax_type,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view: View, viewBinding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                (viewBinding as DialogSheetTaxTypeBinding).apply {
                    labelNoTax.setOnClickListener {
                        binding.labelSelectedTaxType.text = labelNoTax.text
                        binding.llTaxInPer.gone()
                        taxTypeSheet?.dismiss()
                    }

                    labelPerItemTax.setOnClickListener {
                        binding.labelSelectedTaxType.text = labelPerItemTax.text
                        binding.llTaxInPer.gone()
                        taxTypeSheet?.dismiss()

                        // This mirrors the discount sheet's check: per-item tax chosen while the
                        // discount label reads on-total gives the same warning.
                        if (binding.labelSelectedDiscountType.text.toString().trim() == DiscountType.ON_TOTAL.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }

                    labelOnTotalTax.setOnClickListener {
                        binding.labelSelectedTaxType.text = labelOnTotalTax.text
                        binding.llTaxInPer.visible()
                        taxTypeSheet?.dismiss()
                    }
                }
            }
        )

        taxTypeSheet?.show(supportFragmentManager, "")
    }

    /**
     * A yes/no sheet whose chosen text is converted by DisplayHSNCode when saving.
     */
    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true)
            return

        productHsnDisplaySheet = BaseBottomSheet(R.layout.dialog_sheet_product_hsn_display,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view: View, viewBinding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                (viewBinding as DialogSheetProductHsnDisplayBinding).apply {
                    labelYes.setOnClickListener {
                        binding.labelSelectedProductHsnType.text = labelYes.text
                        productHsnDisplaySheet?.dismiss()
                    }

                    labelNo.setOnClickListener {
                        binding.labelSelectedProductHsnType.text = labelNo.text
                        productHsnDisplaySheet?.dismiss()
                    }
                }
            }
        )

        productHsnDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * A yes/no sheet whose chosen text is converted by DisplayBankInfo when saving.
     */
    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible == true)
            return

        bankInfoDisplaySheet = BaseBottomSheet(R.layout.dialog_sheet_bank_info_display,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view: View, viewBinding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                (viewBinding as DialogSheetBankInfoDisplayBinding).apply {
                    labelYes.setOnClickListener {
                        binding.labelSelectedBankInfoDisplayType.text = labelYes.text
                        bankInfoDisplaySheet?.dismiss()
                    }

                    labelNo.setOnClickListener {
                        binding.labelSelectedBankInfoDisplayType.text = labelNo.text
                        bankInfoDisplaySheet?.dismiss()
                    }
                }
            }
        )

        bankInfoDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * The message joins the tax label, " (IN %) " and a resource string. The button text reuses
     * the quotation-settings alert button string.
     */
    private fun showTaxPercentageValidationAlertDialog() {
        val message = PurchaseOrderUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message)
        val okayButtonText = getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)

        // Only a positive button is offered, and it just closes the dialog.
        showCustomAlert(this, "Acme Assist", message, false,
            positiveBtnText = LocaleUtil.translate(translateText = okayButtonText),
            positiveBtnListener = { dialog, which ->
                dialog.dismiss()
            })
    }

    /**
     * Warns about per-item tax combined with on-total discount. Both the message and the button
     * text go through LocaleUtil.translate.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {

        val message = getString(R.string.purchase_order_settings_per_item_tax_with_on_total_discount_alert_message)
        val okayButtonText = getString(R.string.purchase_order_settings_per_item_tax_with_on_total_discount_alert_button)

        showCustomAlert(this, "Acme Assist", LocaleUtil.translate(translateText = message), false,
            positiveBtnText = LocaleUtil.translate(translateText = okayButtonText),
            positiveBtnListener = { dialog, which ->
                dialog.dismiss()
            })
    }

    /**
     * Passed to the update-success snackbar. Only a timeout dismissal closes the activity. Other
     * dismiss events leave the screen open.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    /**
     * Up navigation finishes this activity instead of starting a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
