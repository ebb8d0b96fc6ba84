package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.view.ViewGroup
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashMap

/**
 * Fills the invoice form from an existing invoice or a quotation, depending on the invoice type
 * held by the view model.
 */
@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {
    private var quotationInfo: QuotationDetail.Quotation? = null
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    private lateinit var invoiceDateCalendar: Calendar
    private lateinit var invoiceDueDateCalendar: Calendar

    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems>? = null
    private var updateInvoiceTermIds: String? = null

    /**
     * Selects how the form is prefilled. Only UPDATE_INVOICE, DUPLICATE_INVOICE and
     * CONVERT_PROFORMA_INVOICE_TO_INVOICE read updateInvoiceInfo; CONVERT_QUOTATION_TO_INVOICE
     * reads quotationInfo; the other types leave the form as it is.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE
    }

    /**
     * Copies stored values into both the view model and the bound views, so later totals see the
     * same state the user sees. When the source object is null, nothing is filled in.
     */
    private fun displayInvoiceData() {
        if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE) {
            //Update Invoice
            updateInvoiceInfo?.let { invoice ->

                if(makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE){
                    binding.tvInvoiceNo.setText(invoice.invoiceNumber)
                    binding.llInvoiceGenerateInvoice.text = getString(R.string.make_invoice_update_invoice_button)
                }

                with(AppSettingsUtils) {
                    val supportedLanguages = supportedLanguagesList
                    val supportedCurrencies = supportedCurrencyList
                    // The picker row is shown when either list exists, but each lookup below is
                    // guarded separately, so a missing language list still lets the currency be
                    // restored and vice versa.
                    if (supportedLanguages != null || supportedCurrencies != null) {
                        binding.llSelectCurrencyAndLanguage.visible()
                        if (!invoice.invoiceSettings.isNullOrEmpty()) {
                            // Gson parses this into an untyped HashMap, so a non-string value
                            // under either key would fail the String cast below rather than be
                            // ignored.
                            val settingsJson = Gson().fromJson(
                                invoice.invoiceSettings,
                                HashMap::class.java
                            )

                            if (settingsJson.containsKey("language_code")) {
                                (settingsJson["language_code"] as String?)?.let { langCode ->
                                    if (langCode.isNotEmpty()) {
                                        // The lookup compares against the raw map value rather
                                        // than langCode, so the match requires the code stored in
                                        // settings to equal a supported code exactly; no match
                                        // yields -1 and leaves the current selection unchanged.
                                        val langIndex =
                                            supportedLanguages?.indexOfFirst { it.code == settingsJson["language_code"] }

                                        langIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedLanguage =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedLanguages!![it].code,
                                                    supportedLanguages[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }

                            if (settingsJson.containsKey("locale_code")) {
                                (settingsJson["locale_code"] as String?)?.let { currencyCode ->
                                    if (currencyCode.isNotEmpty()) {
                                        val currencyIndex =
                                            supportedCurrencies?.indexOfFirst { it.code == settingsJson["locale_code"] }

                                        currencyIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedCurrency =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedCurrencies!![it].code,
                                                    supportedCurrencies[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Dates are restored only when updating, so a duplicate or converted proforma
                // keeps its fresh default dates. The calendar must be set before its millis are
                // passed to the timestamp setter.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE){
                    if (invoice.invoiceDate != null) {
                        binding.tvInvoiceDate.setText(DateTimeUtils.formatWithPattern(invoice.invoiceDate.toString()))
                        makeInvoiceViewModel.invoiceDate =
                            DateTimeUtils.formatWithPattern(invoice.invoiceDate.toString())
                        // invoiceDateCalendar is lateinit and must already be initialised before
                        // this runs, or the assignment throws.
                        invoiceDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(invoice.invoiceDate.toString()).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }
                }

                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    if (!invoice.dueDate.isNullOrEmpty()) {
                        binding.tvInvoiceDueDate.setText(DateTimeUtils.formatWithPattern(invoice.dueDate.toString()))
                        makeInvoiceViewModel.dueDate =
                            DateTimeUtils.formatWithPattern(invoice.dueDate.toString())
                        invoiceDueDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(invoice.dueDate.toString()).time
                        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                    }
                }

                if (!invoice.poNumber.isNullOrEmpty()) {
                    makeInvoiceViewModel.poNumber = invoice.poNumber
                    binding.tvInvoicePONumber.setText(invoice.poNumber)
                }

                if (!invoice.otherInfo.isNullOrEmpty()) {
                    makeInvoiceViewModel.additionalOtherInfoList =
                        Gson().fromJson(
                            invoice.otherInfo,
                            OtherInfoTypeToken().type
                        )
                    handleOtherInfoUI()
                }

                if (!invoice.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel = invoice.otherChargesLabel
                }
                // A null charge counts as 0.0, so a zero charge leaves the card hidden even when a
                // label was restored above.
                if ((invoice.otherCharges ?: 0.0) != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount = invoice.otherCharges
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        invoice.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            invoice.otherChargesTaxPercentage ?: 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            invoice.otherChargesTaxAmount ?: 0.0
                    } else {
                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    showOtherChargesCard()
                }

                // When the customer is null, this clears any selected customer, and the customer
                // UI is left as it is.
                makeInvoiceViewModel.selectedCustomer =
                    invoice.customer?.toCustomerEntity()

                invoice.customer?.let { handleCustomerInfoUI(it.toCustomerEntity()) }

                // The paid list is replaced from the payment history in every one of the three
                // modes, including duplicate.
                makeInvoiceViewModel.paidInfoList =
                    InvoiceUtils.getPaidInfoList(invoice.paymentHistory)
                handlePaidInfoUI()

                // An empty discount type falls back to percentage. Any value other than the
                // percentage type is treated as a flat amount. Only the field for the chosen type
                // is kept, and the other is zeroed.
                if (InvoiceUtils.isOnTotalDiscountApplied()) {
                    makeInvoiceViewModel.selectedDiscountType =
                        if (invoice.discountType.isNullOrEmpty()) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else if (invoice.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        }
                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer = invoice.discountPercentage ?: 0.0f
                        makeInvoiceViewModel.totalDiscountAmount = 0.0
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeInvoiceViewModel.totalDiscountAmount = invoice.totalDiscountAmount ?: 0.0
                        makeInvoiceViewModel.totalDiscountInPer = 0.0f
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    // This repeats the outer check, so it is true here and the else branch never
                    // runs.
                    if (InvoiceUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        val params: ViewGroup.MarginLayoutParams =
                            binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 0, 0)
                        binding.llInvoiceOtherCharges.layoutParams = params
                    }
                }

                // Only a positive round-off enables rounding, so a negative or zero stored amount
                // leaves the checkbox unchecked.
                if ((invoice.roundOffAmount ?: 0.0) > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = invoice.roundOffAmount
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Products
                updateInvoiceProductList = invoice.invoiceItems as MutableList<InvoiceDetail.InvoiceItems>?

                // Term IDs
                updateInvoiceTermIds = invoice.termsIds.toString()
            }

        } else if (makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
            // The language, currency, other charges, customer, discount and round-off are filled
            // in the same way as in the invoice branch. Dates, the invoice number, the PO number,
            // other info and payments are not taken from the quotation.
            quotationInfo?.let { quotation ->
                with(AppSettingsUtils) {
                    val supportedLanguages = supportedLanguagesList
                    val supportedCurrencies = supportedCurrencyList
                    if (supportedLanguages != null || supportedCurrencies != null) {
                        binding.llSelectCurrencyAndLanguage.visible()
                        if (!quotation.quotationSettings.isNullOrEmpty()) {
                            val quotationSettings = Gson().fromJson(
                                quotation.quotationSettings,
                                HashMap::class.java
                            )
                            if (quotationSettings.containsKey("language_code")) {
                                (quotationSettings["language_code"] as String?)?.let { langCode ->
                                    if (langCode.isNotEmpty()) {
                                        val langIndex =
                                            supportedLanguages?.indexOfFirst { it.code == quotationSettings["language_code"] }
                                        langIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedLanguage =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedLanguages!![it].code,
                                                    supportedLanguages[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }

                            if (quotationSettings.containsKey("locale_code")) {
                                (quotationSettings["locale_code"] as String?)?.let { currCode ->
                                    if (currCode.isNotEmpty()) {
                                        val currIndex =
                                            supportedCurrencies?.indexOfFirst { it.code == quotationSettings["locale_code"] }

                                        currIndex?.takeIf { it != -1 }?.let {
                                            makeInvoiceViewModel.selectedCurrency =
                                                SupportedLanguagesCurrencyFields(
                                                    supportedCurrencies!![it].code,
                                                    supportedCurrencies[it].label
                                                )
                                            handleSelectedCurrencyLanguageInfoUI()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (!quotation.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel = quotation.otherChargesLabel
                }
                if ((quotation.otherCharges ?: 0.0) != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount = quotation.otherCharges
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        quotation.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            quotation.otherChargesTaxPercentage ?: 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            quotation.otherChargesTaxAmount ?: 0.0
                    } else {
                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0f
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    showOtherChargesCard()
                }

                // Customer
                makeInvoiceViewModel.selectedCustomer =
                    quotation.customer?.toCustomerEntity()
                quotation.customer?.let {
                    handleCustomerInfoUI(it.toCustomerEntity())
                }

                // Discount
                if (InvoiceUtils.isOnTotalDiscountApplied()) {
                    // An empty discount type falls back to percentage, and any non-percentage
                    // value becomes a flat amount.
                    makeInvoiceViewModel.selectedDiscountType =
                        if (quotation.discountType.isNullOrEmpty()) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else if (quotation.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        }

                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer = quotation.discountPercentage ?: 0.0f
                        makeInvoiceViewModel.totalDiscountAmount = 0.0
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeInvoiceViewModel.totalDiscountAmount = quotation.totalDiscountAmount ?: 0.0
                        makeInvoiceViewModel.totalDiscountInPer = 0.0f
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (InvoiceUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        val params: ViewGroup.MarginLayoutParams =
                            binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, 0, 0, 0)
                        binding.llInvoiceOtherCharges.layoutParams = params
                    }
                }

                // Round-off
                if ((quotation.roundOffAmount ?: 0.0) > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = quotation.roundOffAmount
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Products
                quotation.quotationItems?.forEach { quotation ->
                    val invoiceItem = InvoiceDetail.InvoiceItems(
                        id = quotation.id,
                        invoiceId = quotation.quotationId,
                        productId = quotation.productId,
                        description = quotation.description,
                        quantity = quotation.quantity,
                        price = quotation.price,
                        taxAmount = quotation.taxAmount,
                        discountType = quotation.discountType,
                        discountPercentage = quotation.discountPercentage,
                        discountAmount = quotation.discountAmount,
                        amount = quotation.amount,
                        totalAmount = quotation.totalAmount,
                        additionalFields = quotation.additionalFields,
                        createdAt = quotation.createdAt
                    )
                    // Items are added only when updateInvoiceProductList is already non-null;
                    // while it is null, each mapped quotation item is silently dropped. The
                    // quotation item's quotationId is carried into the invoiceId field.
                    updateInvoiceProductList?.add(invoiceItem)
                }
            }
        }
    }
}
