package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseBindingActivity<ActivityMakeDeliveryNoteBinding>(R.layout.activity_make_delivery_note) {

    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun bindViewEvents() {
        binding.apply {
            llInvoiceDate.setOnClickListener { showDateInformationSheet() }

            llInvoiceGenerateInvoice.setOnClickListener {
                if (validate()) {
                    // From Android 11 on, generation runs without a storage permission request;
                    // earlier versions must grant both read and write first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        handleGenerateInvoice()
                    } else {
                        // Storage permissions are only needed before Android 11
                        permissionsBuilder(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).build().send { result ->
                            if (result.allGranted()) {
                                // If either permission is denied, nothing happens and no message
                                // is shown, so the user can tap again to be asked once more.
                                handleGenerateInvoice()
                            }
                        }
                    }
                }
            }

            // SELECT CURRENCY AND LANGUAGE
            llSelectCurrencyAndLanguage.setOnClickListener {
                CurrencyLanguagePickerBottomSheet
                    .newInstance(
                        makeDeliveryNoteViewModel.selectedLanguage,
                        makeDeliveryNoteViewModel.selectedCurrency
                    )
                    .apply {
                        // The picker is shown before its listener is set; a pick can only come
                        // from a later user tap, so the listener is in place by then.
                        show(supportFragmentManager, "")
                        pickerListener(object : CurrencyLanguagePickerBottomSheet.PickerListener {
                            override fun getPickedCurrency(currency: String?) {
                                makeDeliveryNoteViewModel.updateSelectedCurrency(currency)
                                this@MakeDeliveryNoteActivity.binding.cardSelectedCurrencyLanguageInfo.apply {
                                    container.visible()
                                    tvSelectedCurrency.text = currency
                                }
                                // A currency change refreshes the amount due; a language change
                                // does not touch the totals.
                                showAmountDue()
                            }

                            override fun getPickedLanguage(language: String?) {
                                makeDeliveryNoteViewModel.updateSelectedLanguage(language)
                                this@MakeDeliveryNoteActivity.binding.cardSelectedCurrencyLanguageInfo.apply {
                                    container.visible()
                                    tvSelectedLanguage.text = language
                                }
                            }
                        })
                    }
            }
            // Tapping the summary card reopens the same picker as the select row.
            cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
                llSelectCurrencyAndLanguage.performClick()
            }

            // CUSTOMER
            llInvoiceAddCustomer.setOnClickListener {
                // In update mode the add-customer row does nothing; the customer can still be
                // changed through the customer card below.
                if (!makeDeliveryNoteViewModel.isForUpdate) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeDeliveryNoteActivity,
                        CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                        null
                    )
                }
            }
            cardInvoiceCustomerDetail.apply {
                container.setOnClickListener {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeDeliveryNoteActivity,
                        CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                        makeDeliveryNoteViewModel.selectedCustomer
                    )
                }
                // Clearing the customer only hides the card, so validate will block generation
                // until a customer is picked again.
                imgRemoveCustomer.setOnClickListener {
                    makeDeliveryNoteViewModel.selectedCustomer = null
                    container.gone()
                }
            }

            // PRODUCT
            llInvoiceAddProduct.setOnClickListener {
                // The product picker opens on the category of the last added product, or with no
                // category when the list is empty.
                val lastCategory =
                    makeDeliveryNoteViewModel.selectedProductList.lastOrNull()?.category
                AddDeliveryNoteProductActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    false,
                    selectedProductId = ArrayList(makeDeliveryNoteViewModel.selectedProductList.map { it.id }),
                    category = lastCategory
                )
            }

            // TERMS
            llInvoiceAddTerms.setOnClickListener {
                TermsListActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    TermsListActivity.From.MAKE_INVOICE,
                    makeDeliveryNoteViewModel.selectedTermList
                )
            }

            // DISCOUNT
            llInvoiceAddDiscount.setOnClickListener {
                showInvoiceDiscountSheet()
            }
            cardInvoiceDiscount.apply {
                ivRemoveDiscount.setOnClickListener {
                    // Removing the discount resets both the percentage and the amount to zero and
                    // puts the type back to percentage before the totals are redrawn.
                    makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                    makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                    showAmountDue()
                    handleDiscountUI()
                    // Hide the discount card
                    rootView.gone()
                }

                // Open discount sheet directly
                this.rootView.setOnClickListener {
                    llInvoiceAddDiscount.performClick()
                }
            }

            // OTHER CHARGES
            llInvoiceOtherCharges.setOnClickListener {
                showOtherChargeInfoSheet()
            }
            cardInvoiceOtherCharges.apply {
                container.setOnClickListener {
                    // Opening sheet to edit data
                    showOtherChargeInfoSheet()
                }
                imgRemoveOtherCharges.setOnClickListener {
                    hideOtherChargesCard()
                }
            }

            // ROUND OFF AMOUNT
            llInvoiceRoundOffAmount.setOnClickListener {
                // Tapping the row flips the checkbox by hand, so the view model flag and the
                // checkbox stay the same.
                if (cbRoundOffAmount.isChecked) {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                    cbRoundOffAmount.isChecked = false
                } else {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                    cbRoundOffAmount.isChecked = true
                }
                showAmountDue()
            }
            cbRoundOffAmount.setOnClickListener {
                // A direct tap on the checkbox has already toggled it, so its new state is copied
                // as it stands.
                makeDeliveryNoteViewModel.shouldRoundOffAmount = cbRoundOffAmount.isChecked
                showAmountDue()
            }

            // ADD PAID INFO
            llAddPaidInfo.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    makeDeliveryNoteViewModel.paidInfoList
                )
            }
            // The paid info card and the add row open the same screen with the current paid info
            // list.
            cardPaidInfo.container.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    makeDeliveryNoteViewModel.paidInfoList
                )
            }
        }
    }

    private fun handleGenerateInvoice() {
        // A null id, when no invoice is loaded for update, is passed on to the view model as is.
        makeDeliveryNoteViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
    }

    private fun showGenerateInvoiceButtonLoader(loading: Boolean) {
        if (loading) {
            // The label is cleared while loading so the progress bar shows on an empty button.
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            // When loading ends, the label is set again from update mode, not from any text it had
            // before.
            binding.llInvoiceGenerateInvoice.text = if (makeDeliveryNoteViewModel.isForUpdate) {
                getString(R.string.delivery_note_update_invoice_button)
            } else {
                getString(R.string.delivery_note_generate_invoice_button)
            }
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    private fun validate(): Boolean {
        // A customer whose id is 0 counts as not picked, just like a null customer.
        if (makeDeliveryNoteViewModel.selectedCustomer == null || makeDeliveryNoteViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(
                binding.rootView,
                "Please add customer",
                null,
                true,
                75f
            )
            return false
        } else {
            // Checks run in a fixed order: customer, then the state code rule, then products. Only
            // the first failure is shown.
            if (GSTUtils.isCustomerStateCodeRequired(makeDeliveryNoteViewModel.selectedCustomer)) {
                // The non-null assertion holds because the branch above has already returned for a
                // null customer.
                showCustomerStateValidationForIndia(makeDeliveryNoteViewModel.selectedCustomer!!)
                return false
            } else {
                if (makeDeliveryNoteViewModel.selectedProductList.isEmpty()) {
                    showErrorMessage(
                        binding.rootView,
                        "Please add product",
                        null,
                        true,
                        75f
                    )
                    return false
                } else {
                    return true
                }
            }
        }
    }

    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        // The positive button opens the customer list to edit this customer, so the missing state
        // code can be filled in before trying again.
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            positiveBtnListener = { dialogInterface, _ ->
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer
                )
                dialogInterface.dismiss()
            }
        )
    }
}
