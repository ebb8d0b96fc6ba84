package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil.Companion.translate
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Currency

@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {

    /**
     * Registered once and shared by the customer, product, terms and paid-info screens, so each
     * result must be told apart by the handler that receives it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    private fun bindViewEvents() {
        binding.apply {

            llInvoiceDate.setOnClickListener {
                showDateInformationSheet()
            }

            llInvoiceGenerateInvoice.setOnClickListener {
                if (validate()) {
                    // From Android 11 on, the invoice is generated without asking for storage
                    // permissions; below that, both read and write must be granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                         handleGenerateInvoice()
                    } else {
                        // Storage permissions are only requested below Android 11
                        permissionsBuilder(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).build().send { result ->
                            if (result.allGranted()) {
                                handleGenerateInvoice()
                            }
                        }
                    }
                }
            }

            llSelectCurrencyAndLanguage.setOnClickListener {
                CurrencyLanguagePickerBottomSheet.newInstance(
                    selectedLanguage = makeInvoiceViewModel.selectedLanguage,
                    selectedCurrency = makeInvoiceViewModel.selectedCurrency
                ).also {
                    it.show(supportFragmentManager, "")
                    it.pickerListener(object :
                        CurrencyLanguagePickerBottomSheet.PickerListener {
                        override fun onCurrencyOrLanguageSelected(
                            currency: Currency,
                            language: Constants.Language
                        ) {
                            // The view model is updated before the locale is applied, so the
                            // discount, amount-due and other-charges views below are redrawn with
                            // the new currency and language.
                            makeInvoiceViewModel.apply {
                                selectedLanguage = language
                                selectedCurrency = currency
                            }
                            setLocaleForSelectedLanguageAndCurrency()
                            binding.apply {
                                cardSelectedCurrencyLanguageInfo.tvLanguageCurrency.text =
                                    language.documentLanguage.translate() + ", " + currency.currencyCode
                                cardSelectedCurrencyLanguageInfo.container.visible()
                                handleDiscountUI()
                                showAmountDue()
                                showOtherChargesCardFlow()
                            }
                        }
                    })
                }
            }

            cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
                // Tapping the summary card reopens the currency and language picker through the
                // row's own click handler.
                binding.llSelectCurrencyAndLanguage.performClick()
            }

            llInvoiceAddCustomer.setOnClickListener {
                // While updating an invoice, tapping the add-customer row does nothing; the
                // customer card stays tappable and opens the update flow instead.
                if (!makeInvoiceViewModel.isForUpdate) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                        null
                    )
                }
            }
            cardInvoiceCustomerDetail.container.setOnClickListener {
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    makeInvoiceViewModel.selectedCustomer
                )
            }
            cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
                makeInvoiceViewModel.selectedCustomer = null
                binding.cardInvoiceCustomerDetail.container.gone()
            }

            llInvoiceAddProduct.setOnClickListener {
                AddInvoiceProductActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    false,
                    productIdList = makeInvoiceViewModel.selectedProductList.map { it.id } as ArrayList<Long>,
                    categoryFromPreviousProduct = makeInvoiceViewModel.selectedProductList.lastOrNull()?.category
                )
            }

            llInvoiceAddTerms.setOnClickListener {
                TermsListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    TermsListActivity.From.MAKE_INVOICE,
                    makeInvoiceViewModel.selectedTermList
                )
            }

            llInvoiceAddDiscount.setOnClickListener {
                showInvoiceDiscountSheet()
            }
            cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
                // Removing the discount resets the amount, the percentage and the type back to
                // percentage, so a later discount sheet opens from a clean state.
                makeInvoiceViewModel.totalDiscountInPer = 0.0F
                makeInvoiceViewModel.totalDiscountAmount = 0.0
                makeInvoiceViewModel.selectedDiscountType =
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                showAmountDue()
                handleDiscountUI()
                binding.cardInvoiceDiscount.rootView.gone()
            }
            cardInvoiceDiscount.rootView.setOnClickListener {
                // Tapping the discount card opens the discount sheet again, so the current
                // discount can be changed.
                binding.llInvoiceAddDiscount.performClick()
            }

            llInvoiceOtherCharges.setOnClickListener {
                showOtherChargeInfoSheet()
            }
            cardInvoiceOtherCharges.container.setOnClickListener {
                showOtherChargeInfoSheet()
            }
            cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
                hideOtherChargesCard()
            }

            llInvoiceRoundOffAmount.setOnClickListener {
                // The row flips the checkbox by hand, while the checkbox's own listener reads its
                // state after the tap, so both keep shouldRoundOffAmount matching what is shown.
                if (cbRoundOffAmount.isChecked) {
                    makeInvoiceViewModel.shouldRoundOffAmount = false
                    cbRoundOffAmount.isChecked = false
                } else {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    cbRoundOffAmount.isChecked = true
                }
                showAmountDue()
            }
            cbRoundOffAmount.setOnClickListener {
                makeInvoiceViewModel.shouldRoundOffAmount = cbRoundOffAmount.isChecked
                showAmountDue()
            }

            llAddPaidInfo.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    makeInvoiceViewModel.paidInfoList
                )
            }
            cardPaidInfo.container.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    makeInvoiceViewModel.paidInfoList
                )
            }
        }
    }

    private fun handleGenerateInvoice() {
        makeInvoiceViewModel.createUpdateInvoice(
            invoiceIdForUpdate = updateInvoiceInfo?.id
        )
    }

    private fun showGenerateInvoiceButtonLoader(loading: Boolean) {
        binding.apply {
            if (loading) {
                // The text is cleared while loading so the progress bar does not overlap the
                // label; the label is set back from isForUpdate when loading ends.
                llInvoiceGenerateInvoice.text = ""
                pbGenerateInvoiceButton.visible()
            } else {
                llInvoiceGenerateInvoice.text =
                    if (makeInvoiceViewModel.isForUpdate) getString(R.string.make_invoice_update_invoice_button)
                    else getString(R.string.make_invoice_generate_invoice_button)
                pbGenerateInvoiceButton.gone()
            }
        }
    }

    private fun validate(): Boolean {
        // A customer whose id is 0 counts as not chosen, so both a null customer and an id of 0
        // fall through to the "Please add customer" message.
        if (makeInvoiceViewModel.selectedCustomer != null && makeInvoiceViewModel.selectedCustomer?.id != 0L) {
            // The state-code check runs before the product check, so a customer missing a state
            // code is sent to update the customer even when no product has been added yet.
            if (GSTUtils.isCustomerStateCodeRequired(makeInvoiceViewModel.selectedCustomer)) {
                // The non-null assertion holds because the enclosing condition has already checked
                // that selectedCustomer is not null.
                showCustomerStateValidationForIndia(makeInvoiceViewModel.selectedCustomer!!)
                return false
            } else {
                if (makeInvoiceViewModel.selectedProductList.isEmpty()) {
                    showErrorMessage(
                        binding.rootView,
                        "Please add product",
                        null,
                        shouldAddBottomMargin = true,
                        bottomMargin = 75.0f
                    )
                    return false
                }
                return true
            }
        } else {
            showErrorMessage(
                binding.rootView,
                "Please add customer",
                null,
                shouldAddBottomMargin = true,
                bottomMargin = 75.0f
            )
            return false
        }
    }

    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        showCustomAlert(
            this@MakeInvoiceActivity,
            getString(R.string.tax_number_validation_alert_title).translate(),
            getString(R.string.tax_number_validation_alert_message).translate(),
            true,
            getString(R.string.tax_number_validation_alert_button).translate(),
            { dialog, _ ->
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer
                )
                dialog.dismiss()
            }
        )
    }

    private fun setupRecyclerView() {
        selectedProductListAdapter = SelectedProductListAdapter(
            list = mutableListOf(),
            selectedCurrencyLocation = makeInvoiceViewModel.selectedCurrencyLocale,
            listener = object : SelectedProductListAdapter.SelectedProductListener {
                override fun onDeleteItemClick(product: ProductEntity) {
                    // The product is removed by the position getProductPosition finds; -1 means it
                    // is not in the list and nothing changes.
                    if (makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
                        getProductPosition(makeInvoiceViewModel.selectedProductList, product).also {
                            if (it != -1) {
                                makeInvoiceViewModel.selectedProductList.removeAt(it)
                                selectedProductListAdapter?.updateList(
                                    makeInvoiceViewModel.selectedProductList
                                )
                                // The amount due is worked out before the discount UI is
                                // refreshed, matching the order used when the currency changes.
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }
                    }
                }

                override fun onUpdateClick(product: ProductEntity) {

                }

                override fun onItemClick(product: ProductEntity) {
                    AddInvoiceProductActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        isForUpdate = true,
                        productInfo = product,
                        positionForUpdate = getProductPosition(
                            makeInvoiceViewModel.selectedProductList,
                            product
                        ),
                        categoryFromPreviousProduct = null
                    )
                }
            }
        )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            activity = this,
            list = mutableListOf(),
            shouldShowDeleteButton = false,
            shouldShowUpdateButton = AppUtils.isAuthUserCanAccessFeature("canAccessTerms"),
            isCurrentUserAdmin = sessionManager.isAdmin,
            listener = object : TermsListAdapter.TermsListener {
                override fun onDeleteClick(term: TermsEntity) {
                    // Terms are removed by equality, so only the first matching entry in
                    // selectedTermList is dropped.
                    if (makeInvoiceViewModel.selectedTermList.isNotEmpty() && makeInvoiceViewModel.selectedTermList.contains(term)) {
                        makeInvoiceViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                    }
                }

                override fun onUpdateClick(term: TermsEntity) {
                }

                override fun onItemClick(term: TermsEntity) {

                }
            }
        )
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

}
