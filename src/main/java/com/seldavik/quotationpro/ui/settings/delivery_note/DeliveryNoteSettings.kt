/*
 * Shows and edits the delivery-note settings of the signed-in business. On create it wires data
 * binding, click handlers and two LiveData observers, then asks the view model for the stored
 * settings; every settings result that carries data fills the form through updateUI, including
 * loading and error results. Discount, tax, HSN display and bank display are chosen in bottom
 * sheets that copy the tapped label's text into the form. Save converts those labels and the text
 * inputs back into request parameters for updateSettings. A successful save shows a snackbar, and
 * the screen closes only when that snackbar times out.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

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
import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DeliveryNoteSettings : Hilt_DeliveryNoteSettings<ActivityDeliveryNoteSettingsBinding>() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because the screen loads its own data
         * when it is created.
         */
        fun getStartIntent(context: Context): Intent =
            Intent(context, DeliveryNoteSettings::class.java)
    }

    /**
     * Holds the last discount sheet built; it is replaced on every open and read only to skip a
     * second open while one is visible and to dismiss it after a pick. The three fields below
     * follow the same rule for their pickers.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null
    /**
     * Scoped to this activity through viewModels, so it and its LiveData survive configuration
     * changes.
     */
    private val deliveryNoteSettingsViewModel by viewModels<DeliveryNoteSettingsViewModel>()

    /**
     * Binding and observers are set up before the fetch, so the first settings result already has
     * an observer and a bound layout to update.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()

        // The result arrives through businessSettingsResult rather than as a return value, and is
        // handled in subscribeObserver.
        deliveryNoteSettingsViewModel.fetchBusinessSettings()
    }

    override fun createBinding(): ActivityDeliveryNoteSettingsBinding =
        ActivityDeliveryNoteSettingsBinding.inflate(layoutInflater)

    /**
     * Up simply closes this screen instead of navigating to a declared parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setupActionBar() {
        // The title string is passed through LocaleUtil.translate before it is shown, like the
        // alert texts further down.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.delivery_note_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = deliveryNoteSettingsViewModel
        // A lifecycle owner is required for LiveData used in the layout's binding expressions to
        // push updates into the views.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Asking the parent not to intercept lets this message input scroll its own text instead
        // of the enclosing scroll container taking the gesture.
        binding.inputTopMessage.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking strips the pointer-index bits, so ACTION_UP is still recognised on events
            // that carry them.
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }

            // Returning false leaves the event unconsumed, so the text field still handles focus,
            // cursor placement and scrolling normally.
            false
        }
        // Same scroll handling as the top message input.
        binding.inputBottomMessage.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }

            false
        }

        // Tapping anywhere on the row focuses its input, puts the caret after the existing text
        // and opens the keyboard. The serial and message rows below work the same way.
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
        // These rows open pickers rather than inputs. Each picker writes its choice into a label
        // that Save reads later.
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

            // Every field of this screen is sent: prefix, serial number, discount and tax types,
            // tax rate (even while its row is hidden), HSN and bank info display flags and both
            // messages. The pickers' values are read back from their labels.
            val requestHashMap: HashMap<String, String?> = hashMapOf()

            // The group value places all the keys below under the delivery-note settings.
            requestHashMap["group"] = "delivery_note"
            requestHashMap["businessId"] =
                (sessionManager.sessionState.value?.data?.businessId).toString()
            requestHashMap["settings[dnPrefix]"] = binding.inputPrefixNumber.text.toString()
            requestHashMap["settings[dnNumber]"] = binding.inputSerialNumber.text.toString()
            // The sheet labels' text must match what the converters recognise. Changing a label's
            // wording without updating the converter changes the value that is sent.
            requestHashMap["settings[discount_settings]"] =
                DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
            requestHashMap["settings[tax_settings]"] =
                TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
            // The tax rate is sent exactly as typed, with no parsing or range check.
            requestHashMap["settings[tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()

            // The label's text is null-safe here, and an unrecognised label gives a null result
            // instead of a value.
            val isDisplayHSN =
                DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())

            // A null result is stored as a null map value, not as a string.
            requestHashMap["settings[is_display_hsn_code]"] = isDisplayHSN?.toString()

            requestHashMap["settings[top_message]"] = binding.inputTopMessage.text.toString()
            requestHashMap["settings[bottom_message]"] = binding.inputBottomMessage.text.toString()
            // Uses the same label-to-parameter conversion as the HSN flag, stringified only when
            // it is non-null.
            requestHashMap["settings[is_display_bank_details]"] =
                DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())
                    ?.toString()

            // The outcome is reported through updateSettingsResult, which is observed in
            // subscribeObserver.
            deliveryNoteSettingsViewModel.updateSettings(requestHashMap)
        }
    }

    private fun subscribeObserver() {

        // A loading result that already carries data fills the form before the request finishes.
        // Success and error results fill it again with whatever data they hold.
        deliveryNoteSettingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {

                    it.data?.let { response ->
                        updateUI(response)
                    }
                }

                Status.SUCCESS -> {

                    it.data?.let { response ->
                        updateUI(response)
                    }
                }

                // On error, any data is still rendered first, then the message is shown with the
                // same 60 bottom margin used for the other messages on this screen.
                Status.ERROR -> {

                    it.data?.let { response ->
                        updateUI(response)
                    }

                    // show error message
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        }

        // Loading and other statuses fall into the empty branch, so nothing changes on screen
        // while a save is in progress.
        deliveryNoteSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    // A success without data shows no message and keeps the screen open, because
                    // the closing callback is only attached to this snackbar.
                    it.data?.let { response ->

                        // show success message
                        showSuccessMessage(
                            message = response.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }

                Status.ERROR -> {

                    // show error message
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Only the prefix and serial come from settingsMap.business. Every other value is read from
     * DeliveryNoteUtils, and several fields are reset to a default before being overridden, so a
     * repeated result does not leave stale text.
     */
    private fun updateUI(settingsMap: SettingsMap) {
        // Defaults to DN- and is overwritten only when the business has a non-null prefix.
        binding.inputPrefixNumber.text = "DN-".toEditable()
        if (settingsMap.business?.dnPrefix != null) {
            binding.inputPrefixNumber.text =
                settingsMap.business?.dnPrefix?.toEditable()
        }

        // Defaults to 1. A stored number such as 42 is shown as its string form "42".
        binding.inputSerialNumber.text = "1".toEditable()
        if (settingsMap.business?.dnNumber != null) {
            binding.inputSerialNumber.text =
                settingsMap.business?.dnNumber?.toString()?.toEditable()
        }

        // Without discount settings the label is not reset, so it keeps whatever text it already
        // had.
        if (DeliveryNoteUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text =
                DiscountType.convertParamToDisplayValue(DeliveryNoteUtils.getDiscountSettingsValue())
                    ?.toEditable()
        }

        // The tax-rate row's visibility is only updated when tax settings exist; otherwise it
        // keeps its current state.
        if (DeliveryNoteUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text =
                TaxType.convertParamToDisplayValue(DeliveryNoteUtils.getTaxSettingsValue())
                    ?.toEditable()

            if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }

        // Always rewritten, even while its row is hidden, using the value's toString form.
        binding.inputTaxInPer.text =
            DeliveryNoteUtils.getTaxRateOnTotalTax().toString().toEditable()

        // The default label is set first so that a missing key still shows a choice.
        binding.labelSelectedProductHsnType.setText(DisplayHSNCode.getDefaultDisplayValue())

        if (DeliveryNoteUtils.isDisplayHSNCodeKeyAvailable()) {
            val displayHSNCodeValue = DeliveryNoteUtils.getDisplayHSNCodeValue()
            binding.labelSelectedProductHsnType.text =
                DisplayHSNCode.convertParamToDisplayValue(displayHSNCodeValue)
        }

        // Same default-then-override pattern as the HSN label.
        binding.labelSelectedBankInfoDisplayType.setText(DisplayBankInfo.getDefaultDisplayValue())

        if (DeliveryNoteUtils.isDisplayBankDetailsKeyAvailable()) {
            val displayBankDetailsValue = DeliveryNoteUtils.getDisplayBankDetailsValue()
            binding.labelSelectedBankInfoDisplayType.text =
                DisplayBankInfo.convertParamToDisplayValue(displayBankDetailsValue)
        }

        // Cleared first so that a result without a top message blanks the field instead of keeping
        // earlier text. The bottom message below is handled the same way.
        binding.inputTopMessage.text = "".toEditable()

        if (DeliveryNoteUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.text = DeliveryNoteUtils.getTopMessageValue().toEditable()
        }

        binding.inputBottomMessage.text = "".toEditable()

        if (DeliveryNoteUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.text =
                DeliveryNoteUtils.getBottomMessageValue().toEditable()
        }

        // Labels are built from the tax label returned by DeliveryNoteUtils; for example, a tax
        // label of Tax gives "Tax Display" and "Tax (IN %)".
        binding.labelTax.text = DeliveryNoteUtils.getTaxLabel().plus(" Display")
        binding.labelTaxInPer.text = DeliveryNoteUtils.getTaxLabel().plus(" (IN %)")
        binding.labelProductHsn.text =
            getString(R.string.quotation_settings_hsn_display_label)
                .plus(" ")
                .plus(DeliveryNoteUtils.getHSNCodeLabel())
                .plus(" Display")
    }

    /**
     * Builds a fresh sheet on each open. The isVisible guard stops rapid taps from stacking a
     * second copy.
     */
    private fun showDiscountTypeSheet() {
        if (discountTypeSheet?.isVisible == true) return
        discountTypeSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_discount_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _: View, viewBinding: ViewDataBinding, _: LifecycleOwner, _: Dialog? ->
                (viewBinding as DialogSheetDiscountTypeBinding).also { sheetBinding ->
                    sheetBinding.labelNoDiscount.setOnClickListener {
                        // Copies the tapped option's own text, which is the form that Save
                        // converts back into a parameter.
                        binding.labelSelectedDiscountType.text = sheetBinding.labelNoDiscount.text
                        discountTypeSheet?.dismiss()
                    }
                    sheetBinding.labelPerItemDiscount.setOnClickListener {
                        binding.labelSelectedDiscountType.text = sheetBinding.labelPerItemDiscount.text
                        discountTypeSheet?.dismiss()
                    }
                    sheetBinding.labelOnTotalDiscount.setOnClickListener {
                        binding.labelSelectedDiscountType.text = sheetBinding.labelOnTotalDiscount.text
                        discountTypeSheet?.dismiss()

                        // Choosing an on-total discount while per-item tax is selected shows a
                        // warning, but both selections are kept.
                        val taxType = binding.labelSelectedTaxType.text.toString().trim()
                        if (taxType == TaxType.PER_ITEM.displayValue) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                }
            }
        ).also { instance ->
            instance.show(
                supportFragmentManager, ""
            )
        }
    }

    /**
     * Like the discount sheet, but it also toggles the tax-rate row and can refuse a choice.
     */
    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true) return
        taxTypeSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_tax_type,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _: View, viewBinding: ViewDataBinding, _: LifecycleOwner, _: Dialog? ->
                (viewBinding as DialogSheetTaxTypeBinding).also { sheetBinding ->
                    sheetBinding.labelNoTax.setOnClickListener {
                        // No tax hides the rate row and is never blocked by the GST check.
                        binding.labelSelectedTaxType.text = sheetBinding.labelNoTax.text
                        binding.llTaxInPer.gone()

                        taxTypeSheet?.dismiss()
                    }
                    sheetBinding.labelPerItemTax.setOnClickListener {
                        // While a GST number is required, the alert replaces the selection and the
                        // label keeps its previous value.
                        if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                            showGSTNumberRequiredAlert()
                        } else {
                            binding.labelSelectedTaxType.text = sheetBinding.labelPerItemTax.text
                            binding.llTaxInPer.gone()

                            val discountType = binding.labelSelectedDiscountType.text.toString().trim()
                            // This is the reverse of the discount-sheet check: per-item tax
                            // together with an on-total discount triggers the same warning.
                            if (discountType == DiscountType.ON_TOTAL.displayValue) {
                                showPerItemTaxWithOnTotalDiscountAlertDialog()
                            }
                        }

                        // The sheet is dismissed whether or not the choice was accepted.
                        taxTypeSheet?.dismiss()
                    }
                    sheetBinding.labelOnTotalTax.setOnClickListener {
                        if (GSTUtils.isGSTNumberRequiredForAuthUser) {
                            showGSTNumberRequiredAlert()
                        } else {
                            binding.labelSelectedTaxType.text = sheetBinding.labelOnTotalTax.text
                            // Only the on-total tax option shows the rate row for input.
                            binding.llTaxInPer.visible()
                        }

                        taxTypeSheet?.dismiss()
                    }
                }
            }
        ).also { instance ->
            instance.show(
                supportFragmentManager, ""
            )
        }
    }

    /**
     * Yes/no picker that only sets the HSN display label; Save converts that label back into a
     * flag.
     */
    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true) return
        productHsnDisplaySheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_product_hsn_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _: View, viewBinding: ViewDataBinding, _: LifecycleOwner, _: Dialog? ->
                (viewBinding as DialogSheetProductHsnDisplayBinding).also { sheetBinding ->
                    sheetBinding.labelYes.setOnClickListener {
                        binding.labelSelectedProductHsnType.text = sheetBinding.labelYes.text
                        productHsnDisplaySheet?.dismiss()
                    }
                    sheetBinding.labelNo.setOnClickListener {
                        binding.labelSelectedProductHsnType.text = sheetBinding.labelNo.text
                        productHsnDisplaySheet?.dismiss()
                    }
                }
            }
        ).also { instance ->
            instance.show(
                supportFragmentManager, ""
            )
        }
    }

    /**
     * Yes/no picker for the bank-details label, built the same way as the HSN sheet.
     */
    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible == true) return
        bankInfoDisplaySheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_bank_info_display,
            normalTheme = R.style.BottomSheetStyle,
            onBind = { _: View, viewBinding: ViewDataBinding, _: LifecycleOwner, _: Dialog? ->
                (viewBinding as DialogSheetBankInfoDisplayBinding).also { sheetBinding ->
                    sheetBinding.labelYes.setOnClickListener {
                        binding.labelSelectedBankInfoDisplayType.text = sheetBinding.labelYes.text
                        bankInfoDisplaySheet?.dismiss()
                    }
                    sheetBinding.labelNo.setOnClickListener {
                        binding.labelSelectedBankInfoDisplayType.text = sheetBinding.labelNo.text
                        bankInfoDisplaySheet?.dismiss()
                    }
                }
            }
        ).also { instance ->
            instance.show(
                supportFragmentManager, ""
            )
        }
    }

    /**
     * The alert is not cancelable, so only its single button closes it. It informs the user but
     * does not change any selection.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        showCustomAlert(
            context = this,
            message = LocaleUtil.translate(getString(R.string.delivery_note_settings_per_item_tax_with_on_total_discount_alert_message)),
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.delivery_note_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveBtnListener = { dialog, _ ->
                dialog.dismiss()
            }, title = "Brightline Quote Helper"
        )
    }

    /**
     * Shown instead of applying a per-item or on-total tax choice while GSTUtils reports that a
     * GST number is required.
     */
    private fun showGSTNumberRequiredAlert() {
        showCustomAlert(
            context = this,
            message = LocaleUtil.translate(getString(R.string.delivery_note_settings_gst_number_required_alert_message)),
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.delivery_note_settings_gst_number_required_alert_button)),
            positiveBtnListener = { dialog, _ ->
                dialog.dismiss()
            }, title = "Brightline Quote Helper"
        )
    }

    /**
     * Attached only to the save-success snackbar. A save therefore closes the screen after the
     * message times out, not immediately.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Swipes, manual dismissals and other dismiss events leave the screen open; only a
                // timeout finishes the activity.
                if (event == BaseCallback.DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        }
}
