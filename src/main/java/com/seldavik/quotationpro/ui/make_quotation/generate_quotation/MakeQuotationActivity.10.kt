package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeQuotationActivity : Hilt_MakeQuotationActivity<ActivityMakeQuotationBinding>() {

    private var from: String? = null

    private var openSettingsSheet: BaseBottomSheet? = null

    private fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            hideOkCancel = true,
            viewDataBindingFinishListener = { _, binding, _, _ ->
                binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.quotation_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.quotation_detail_storage_permission_message)
                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    // Dismisses after launching settings so the sheet is gone when the user
                    // returns to this screen.
                    openSettingsSheet?.dismiss()
                }
            },
            isCancelable = true
        )
        // The sheet is shown with an empty tag, so it cannot be looked up later by tag.
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // On API 33 and above back gestures go through OnBackInvokedDispatcher; older versions use
        // the AndroidX dispatcher tied to this activity's lifecycle.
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
                })
        }
    }

    private fun handleBackEvent() {
        finish()
    }

    /**
     * Toolbar up navigation takes the same path as system back; returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeQuotationBinding {
        return ActivityMakeQuotationBinding.inflate(layoutInflater)
    }


    private fun getProductPosition(
        listOfProducts: List<ProductEntity>,
        product: ProductEntity
    ): Int {
        for ((index, item) in listOfProducts.withIndex()) {
            // Matches by reference (===), not equals, so an equal but distinct ProductEntity copy
            // is not found; the first identical instance wins.
            if (item === product) {
                return index
            }
        }
        // Returns -1 when the product is absent or the list is empty, so callers must check before
        // indexing.
        return -1
    }

    enum class QuotationType { DEFAULT_MAKE_QUOTATION, IS_TEMPLATE }

    companion object {
        private const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        private const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        private const val EXTRA_IS_FOR_DUPLICATE_QUOTATION =
            "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION"
        private const val EXTRA_QUOTATION_DETAIL =
            "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"

        /**
         * Kept distinct from EXTRA_FROM: this carries the FromSection enum while EXTRA_FROM
         * carries a free string.
         */
        private const val EXTRA_SECTION="com.seldavik.quotationpro.EXTRA_SECTION"

        fun getStartIntent(
            context: Context?,
            quotationType: QuotationType,
            isForUpdateQuotation: Boolean = false,
            isForDuplicateQuotation: Boolean = false,
            quotationDetail: QuotationDetail.Quotation? = null,
            from: String? = null,
            fromSection: FromSection
        ): Intent {
            // The enum extras and quotationDetail must be Serializable or Parcelable for these
            // putExtra overloads; quotationDetail and from may be null.
            return Intent(context, MakeQuotationActivity::class.java)
                .putExtra(EXTRA_TYPE, quotationType)
                .putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateQuotation)
                .putExtra(EXTRA_IS_FOR_DUPLICATE_QUOTATION, isForDuplicateQuotation)
                .putExtra(EXTRA_QUOTATION_DETAIL, quotationDetail)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_SECTION, fromSection)
        }
    }
}
