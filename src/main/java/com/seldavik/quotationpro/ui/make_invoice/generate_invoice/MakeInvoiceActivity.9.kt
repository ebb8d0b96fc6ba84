package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.content.Context
import android.content.Intent
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity : Hilt_MakeInvoiceActivity<ActivityMakeInvoiceBinding>() {

    companion object {
        private const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        private const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        private const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        private const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"

        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoiceDetail: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null,
        ) = Intent(context, MakeInvoiceActivity::class.java).apply {
            // Every extra is always written, including null values and false flags, so the
            // receiver can read each key without checking for it.
            putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateInvoice)
            putExtra(EXTRA_IS_FOR_DUPLICATE_INVOICE, isForDuplicateInvoice)
            putExtra(EXTRA_INVOICE_DETAIL, invoiceDetail)
            putExtra(EXTRA_FROM, from)
            // The enum is stored as a Serializable extra, since Kotlin enums implement
            // Serializable.
            putExtra(EXTRA_TYPE, invoiceType)
            putExtra(EXTRA_QUOTATION_DETAIL, quotationDetail)
        }
    }

    private var from: String? = null
    private var openSettingsSheet: BaseBottomSheet? = null

    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_open_settings,
            style = R.style.BottomSheetStyle,
            autoDismiss = true,
            fullscreen = true,
            onReady = { _, bind, _, _ ->
                with(bind as DialogSheetOpenSettingsBinding) {
                    labelPermissionTitle.text = getString(R.string.invoice_detail_storage_permission_header)
                    labelPermissionMessage.text = getString(R.string.invoice_detail_storage_permission_message)
                    // Sends the user to this app's system settings to grant the storage
                    // permission, then closes the sheet.
                    btnOpenSettings.setOnClickListener {
                        startActivity(this@MakeInvoiceActivity.createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            }
        )
        // The sheet is kept in a field so the button listener above can dismiss the instance that
        // was shown.
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // From Android 13 the platform back dispatcher is used so predictive back reaches
        // handleBackEvent; older versions use the AndroidX dispatcher bound to this activity's
        // lifecycle.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * Every back path (system back, gesture, toolbar up) ends here, so changing exit behaviour
     * only needs this method.
     */
    private fun handleBackEvent() {
        finish()
    }

    /**
     * Returning true marks up-navigation as handled after finishing, so no further navigation
     * runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeInvoiceBinding {
        return ActivityMakeInvoiceBinding.inflate(layoutInflater)
    }

    /**
     * Selects which flow the screen runs; callers must always pass one, as getStartIntent gives it
     * no default.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE
    }

    private fun getProductPosition(productList: List<ProductEntity>, productEntity: ProductEntity): Int {
        // Reference equality finds this exact instance, so two products with equal field values
        // are not confused; -1 when the instance is absent.
        return productList.indexOfFirst { it === productEntity } // use === for reference check
    }
}
