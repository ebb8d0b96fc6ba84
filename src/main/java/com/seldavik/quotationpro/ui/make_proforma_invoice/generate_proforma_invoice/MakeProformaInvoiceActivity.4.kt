package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BaseBindingActivity<ActivityMakeProformaInvoiceBinding>() {

    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun bindViewEvents() {

        binding.llInvoiceDate.setOnClickListener {
            showDateInformationSheet()
        }

        binding.llInvoiceAddCustomer.setOnClickListener {
            // Adding a customer is blocked while updating an invoice. The customer card's own
            // click below still allows changing the customer.
            if (!makeProformaInvoiceViewModel.isForUpdate)
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                    null
                )
        }

        binding.cardInvoiceCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                makeProformaInvoiceViewModel.selectedCustomer
            )
        }

        binding.cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
            // The view model's customer is cleared as well as the card, so validate() will ask for
            // a customer again.
            makeProformaInvoiceViewModel.selectedCustomer = null
            binding.cardInvoiceCustomerDetail.container.gone()
        }

        binding.llInvoiceAddProduct.setOnClickListener {
            // The category of the last selected product is passed as the starting category, or
            // null when no product is selected yet. The ids already chosen go along with it.
            AddProformaInvoiceProductActivity.showScreen(
                    resultLauncher,
                    this,
                    false,
                    category = makeProformaInvoiceViewModel.selectedProductList.lastOrNull()?.category,
                    selectedProductIds = makeProformaInvoiceViewModel.selectedProductList.map { it.id } as ArrayList<Long>,
                )
        }

        binding.llInvoiceAddTerms.setOnClickListener {
            // The terms already selected are passed on so the list can show them as chosen.
            TermsListActivity.showScreen(resultLauncher, this,
                from = TermsListActivity.From.MAKE_INVOICE,
                makeProformaInvoiceViewModel.selectedTermList)
        }

        binding.llInvoiceAddDiscount.setOnClickListener {
            showInvoiceDiscountSheet()
        }

        binding.cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
            // Resetting the discount means zero percent, zero amount and the default percentage
            // type. All three are set before the amount due is recomputed, so the new total
            // ignores the old discount.
            makeProformaInvoiceViewModel.totalDiscountInPer = 0f
            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
            makeProformaInvoiceViewModel.selectedDiscountType =
                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardInvoiceDiscount.rootView.gone()
        }

        binding.cardInvoiceDiscount.rootView.setOnClickListener {
            // Tapping the discount card opens the same discount sheet as the add-discount row.
            binding.llInvoiceAddDiscount.performClick()
        }

        binding.llInvoiceOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }

        binding.llInvoiceRoundOffAmount.setOnClickListener {
            // A tap on the row doesn't reach the checkbox, so the row flips the view model flag
            // and the checkbox together, keeping them in step.
            if (binding.cbRoundOffAmount.isChecked) {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }

        // By the time this listener runs, the checkbox has already toggled itself, so its new
        // state is copied into the view model as is.
        binding.cbRoundOffAmount.setOnClickListener {
            makeProformaInvoiceViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        binding.llAddPaidInfo.setOnClickListener {
            // The current paid entries are passed on so they can be edited instead of starting
            // from an empty list.
            ManageProformaInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeProformaInvoiceViewModel.paidInfoList
            )
        }

        binding.cardPaidInfo.container.setOnClickListener {
            ManageProformaInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeProformaInvoiceViewModel.paidInfoList
            )
        }

        binding.llInvoiceGenerateInvoice.setOnClickListener {
            if (validate()) {
                // save invoice or update invoice
                //   at this point check if storage permission is granted
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    handleGenerateInvoice()
                } else {
                    permissionsBuilder(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build().send { result ->
                        if (result.allGranted()) {
                            handleGenerateInvoice()
                        }
                    }
                }
            }
        }

        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                makeProformaInvoiceViewModel.selectedLanguage,
                makeProformaInvoiceViewModel.selectedCurrency
            ).apply {
                show(supportFragmentManager, "")
                // The listener points at this activity, so the picked language and currency come
                // back here.
                pickerListener(MakeProformaInvoiceActivityPickerListener(this@MakeProformaInvoiceActivity))
            }
        }

        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            // Tapping the currency and language card reopens the picker through the row's handler.
            binding.llSelectCurrencyAndLanguage.performClick()
        }
    }

    fun handleGenerateInvoice() {
        // A null id, when no existing invoice is loaded, goes to the view model as a create; a
        // non-null id means the stored invoice is updated.
        makeProformaInvoiceViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
    }

    private fun showGenerateInvoiceButtonLoader(show: Boolean) {
        if (show) {
            // The label is cleared so that only the progress bar shows inside the button while it
            // loads.
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            // On restore, the label depends on update mode, so it matches the label set for the
            // current mode.
            binding.llInvoiceGenerateInvoice.text =
                if (makeProformaInvoiceViewModel.isForUpdate) getString(R.string.make_proforma_invoice_update_invoice_button)
                else getString(R.string.make_proforma_invoice_generate_invoice_button)
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    private fun validate(): Boolean {
        // A customer with id 0 counts as not added, the same as null.
        if (makeProformaInvoiceViewModel.selectedCustomer == null
            || makeProformaInvoiceViewModel.selectedCustomer!!.id == 0L
        ) {
            showErrorMessage(binding.rootView, "Please add customer", null, true, bottomMargin = 75f)
            return false
        }

        // This runs after the null and zero-id check, so the selectedCustomer!! in the next line
        // cannot fail.
        if (GSTUtils.isCustomerStateCodeRequired(makeProformaInvoiceViewModel.selectedCustomer)) {
            // The alert's button reopens the customer list in update mode with this customer, so
            // the missing state or tax details can be filled in.
            showCustomerStateValidationForIndia(makeProformaInvoiceViewModel.selectedCustomer!!)
            return false
        }

        if (makeProformaInvoiceViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(binding.rootView, "Please add product", null, true, bottomMargin = 75f)
            return false
        }

        return true
    }

    private fun showCustomerStateValidationForIndia(customerEntity: CustomerEntity) {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            positiveBtnListener = { dialog, _ ->
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customerEntity
                )
                dialog.dismiss()
            }
        )
    }

}
