package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.content.Context
import android.content.Intent
import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BindingActivity<ActivityMakeProformaInvoiceBinding>() {

    private var from: String? = null
    private var openSettingsSheet: BaseBottomSheet? = null

    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.apply {
            labelOtherChargesLabel.text = makeProformaInvoiceViewModel.otherChargesLabel
            labelOtherChargesAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    makeProformaInvoiceViewModel.otherChargesAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            labelOtherChargesTaxLabel.text =
                StringBuilder().apply {
                    append(ProformaInvoiceUtils.taxLabel)
                    // Passing false as the second argument formats the percentage without the
                    // currency form used for the amounts, using the same locale.
                    append(" (${CurrencyUtils.numberToCurrencyStringWithFraction(
                        makeProformaInvoiceViewModel.otherChargesTaxInPer,
                        false,
                        makeProformaInvoiceViewModel.selectedCurrencyLocale
                    )}%):")
                }
            labelOtherChargesTaxAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    makeProformaInvoiceViewModel.otherChargesTaxInAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            // The tax row only appears for taxable charges, but the labels are filled either way.
            if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                llOtherCharges.visible()
            } else {
                llOtherCharges.gone()
            }
            container.visible()
        }
        // The amount due is refreshed after the card is filled so it reflects the current other
        // charges.
        showAmountDue()
    }

    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        makeProformaInvoiceViewModel.apply {
            // Resetting the view model values keeps the amount due from still counting charges
            // whose card is hidden.
            otherChargesLabel = ""
            otherChargesAmount = 0.0
            isOtherChargesTaxable = false
            otherChargesTaxInPer = 0f
            otherChargesTaxInAmount = 0.0
        }
        binding.cardInvoiceOtherCharges.apply {
            labelOtherChargesLabel.text = ""
            labelOtherChargesAmount.text = ""
            labelOtherChargesTaxLabel.text = ""
            labelOtherChargesTaxAmount.text = ""
        }
        // Recalculated after the reset so the total drops the removed charges.
        showAmountDue()
    }

    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(layoutId = R.layout.dialog_sheet_open_settings,
            styleId = R.style.BottomSheetStyle,
            isFullScreen = true,
            onSetup = { _, binding, _, dialog ->
                (binding as DialogSheetOpenSettingsBinding).apply {
                    labelPermissionTitle.text =
                        getString(R.string.invoice_detail_storage_permission_header)
                    labelPermissionMessage.text =
                        getString(R.string.invoice_detail_storage_permission_message)
                    btnOpenSettings.setOnClickListener {
                        startActivity(createAppSettingsIntent())
                        // The sheet is dismissed after launching settings so it is not still
                        // showing when the user returns.
                        openSettingsSheet?.dismiss()
                    }
                }
            },
            isCancelable = true)
        // An empty tag is passed, so this sheet cannot be found again by tag.
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // From API 33 the back gesture goes through OnBackInvokedDispatcher; older versions use
        // the AndroidX dispatcher instead, so exactly one path registers a callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    private fun handleBackEvent() {
        finish()
    }

    /**
     * Returning true marks the up navigation as handled after finishing, keeping up and back
     * behaviour identical.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeProformaInvoiceBinding {
        return ActivityMakeProformaInvoiceBinding.inflate(layoutInflater)
    }

    // Matches by reference, not by equality.
    private fun getProductPosition(
        productList: List<ProductEntity>,
        searchedProductEntity: ProductEntity
    ): Int {
        return productList.indexOfFirst {
            // Reference identity is used so that two products with identical field values are
            // still told apart; returns -1 when this exact instance is not in the list.
            it === searchedProductEntity
        }
    }

    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE,
        UPDATE_PROFORMA_INVOICE,
        DUPLICATE_PROFORMA_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE
    }

    companion object {
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: ProformaInvoiceDetail.ProformaInvoice? = null,
            from: String? = null,
            proformaInvoiceType: ProformaInvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeProformaInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE", isForDuplicateInvoice)
                // The casts pick the Serializable overload of putExtra; a null detail is stored as
                // a null extra rather than omitted.
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", invoiceDetail as Serializable?)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                // Enums are Serializable, so the type survives the intent; readers must fetch it
                // back by this same key.
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", proformaInvoiceType as Serializable)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail as Serializable?)
            }
        }
    }
}
