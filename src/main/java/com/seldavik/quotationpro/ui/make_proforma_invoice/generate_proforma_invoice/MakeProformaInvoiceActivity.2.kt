package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

// Parses the json into the type expected by the caller, keeping its generic arguments
private inline fun <reified T> Gson.fromJsonOfType(json: String?): T =
    fromJson(json, object : TypeToken<T>() {}.type)

@AndroidEntryPoint
class MakeProformaInvoiceActivity : BaseBindingActivity<ActivityMakeProformaInvoiceBinding>() {

    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE, UPDATE_PROFORMA_INVOICE, DUPLICATE_PROFORMA_INVOICE, CONVERT_QUOTATION_TO_PROFORMA_INVOICE, CONVERT_INVOICE_TO_DELIVERY_NOTE
    }

    private var quotationInfo: QuotationDetail.Quotation? = null
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null

    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()

    private var updateInvoiceProductList: MutableList<ProformaInvoiceDetail.ProformaInvoiceItems>? =
        null
    private var updateInvoiceTermIds: String? = null


    /**
     * Display invoice related data in form of UI in ui
     */
    private fun displayInvoiceData() {
        // Each branch fills the view model from a different source: the saved invoice for update
        // and duplicate, or the quotation for conversion. Other types fall through with nothing
        // shown.
        when {
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE || makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE -> {
                // Nothing is filled in when the invoice data has not been loaded, so the form
                // keeps its defaults.
                updateInvoiceInfo?.let { updateInvoiceInfo ->
                    // if invoice type is update proforma invoice, show invoice number and set update button text
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        binding.tvInvoiceNo.text = updateInvoiceInfo.invoiceNumber
                        binding.llInvoiceGenerateInvoice.text = getString(R.string.make_proforma_invoice_update_invoice_button)
                    }
                    // if supported language or currency info exists in app settings then show currency and language selection on ui
                    val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
                    val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
                    // The selector row is shown when at least one of the two lists exists, even if
                    // the saved settings are empty or match nothing.
                    if (supportedLanguagesList != null || supportedCurrencyList != null) {
                        binding.llSelectCurrencyAndLanguage.visible()

                        // display previous invoice selected currency and language info on ui
                        if (updateInvoiceInfo.invoiceSettings?.isNotEmpty() == true) {
                            // Parsing with the raw HashMap class loses the generic types, so a
                            // setting value that is not a JSON string is still stored under the
                            // declared String type and only fails when read.
                            val invoiceSettings: HashMap<String, String> = Gson().fromJson(updateInvoiceInfo.invoiceSettings, HashMap<String, String>().javaClass)
                            // A language code is applied only when it also appears in the
                            // supported list from app settings; an unknown or empty code leaves
                            // the current selection as it is.
                            if (invoiceSettings.containsKey("language_code") && !invoiceSettings["language_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                    val index = languages.indexOfFirst { it.code == invoiceSettings["language_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(languages[index].code, languages[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                            // The currency is looked up by the "locale_code" key, not a currency
                            // key, and follows the same rule: it is kept only when it matches a
                            // supported entry.
                            if (invoiceSettings.containsKey("locale_code") && !invoiceSettings["locale_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                    val index = currencies.indexOfFirst { it.code == invoiceSettings["locale_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(currencies[index].code, currencies[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }

                    }

                    // On update invoice, if invoice date is given for invoice then display its value in ui
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE && updateInvoiceInfo.invoiceDate != null) {
                        // Only the update flow restores the invoice date; a duplicated invoice
                        // keeps the current date held by invoiceDateCalendar.
                        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(updateInvoiceInfo.invoiceDate)
                        makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(updateInvoiceInfo.invoiceDate)
                        // The calendar is moved to the stored date so the date picker opens on it
                        // and the timestamp saved below matches the text shown.
                        invoiceDateCalendar.timeInMillis = DateTimeUtils.formatDate(updateInvoiceInfo.invoiceDate).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }

                    // If on update invoice due date is given for invoice and it is not null or empty then display it's value in ui
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        // An empty due date string is skipped as well as null, since it cannot be
                        // parsed into a date.
                        if (!updateInvoiceInfo.dueDate.isNullOrEmpty()) {
                            binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(updateInvoiceInfo.dueDate)
                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(updateInvoiceInfo.dueDate)
                            invoiceDueDateCalendar.timeInMillis = DateTimeUtils.formatDate(updateInvoiceInfo.dueDate).time
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }

                    // If po number is given for invoice and it is not null or empty then display it's value in ui
                    if (!updateInvoiceInfo.poNumber.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.poNumber = updateInvoiceInfo.poNumber
                        binding.tvInvoicePONumber.text = updateInvoiceInfo.poNumber
                    }


                    // If other information is given for invoice and it is not null or empty then display it's value in ui
                    if (!updateInvoiceInfo.otherInfo.isNullOrEmpty()) {
                        // The stored other-info JSON is parsed into the element type of
                        // additionalOtherInfoList, taken from the property's declared type.
                        makeProformaInvoiceViewModel.additionalOtherInfoList = Gson().fromJsonOfType(updateInvoiceInfo.otherInfo)
                        handleOtherInfoUI()
                    }

                    // if other charges while creating previous invoice are applied then set data in view model and update ui accordingly
                    if (!updateInvoiceInfo.otherChargesLabel.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.otherChargesLabel = updateInvoiceInfo.otherChargesLabel
                    }
                    // A stored amount of exactly 0.0 is treated as no other charges, so the card
                    // stays hidden, although a label set just above is still kept.
                    if (updateInvoiceInfo.otherCharges != null && updateInvoiceInfo.otherCharges != 0.0) {
                        makeProformaInvoiceViewModel.otherChargesAmount = updateInvoiceInfo.otherCharges
                        // The backend sends the taxable flag as a string; only "1" counts as
                        // taxable, so any other value, including null, is treated as not taxable.
                        makeProformaInvoiceViewModel.isOtherChargesTaxable = (updateInvoiceInfo.isOtherChargesTaxable == "1")

                        if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = updateInvoiceInfo.otherChargesTaxPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = updateInvoiceInfo.otherChargesTaxAmount ?: 0.0
                        } else {
                            // Tax fields are reset to zero when not taxable so stale values left
                            // in the view model from earlier cannot enter the totals.
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
                        }
                        // Visible other charges card on ui
                        showOtherChargesCard()
                    }

                    // Set initial selected customer from invoice and display it on ui
                    makeProformaInvoiceViewModel.selectedCustomer = updateInvoiceInfo.customer?.toCustomerEntity()
                    updateInvoiceInfo.customer?.toCustomerEntity()?.let {
                        handleCustomerInfoUI(it)
                    }

                    // Set invoice paid data and display it on ui
                    makeProformaInvoiceViewModel.paidInfoList = ProformaInvoiceUtils.getPaidInfoList(updateInvoiceInfo.paymentHistory)
                    handlePaidInfoUI()

                    // if total discount is applied to item then set data in view model for quotation and update ui accordingly and initially check what discount type is applied for this invoice(flat or percentage) and display it on ui
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                        // A missing discount type defaults to percentage; any value other than the
                        // percentage type is treated as a flat amount.
                        makeProformaInvoiceViewModel.selectedDiscountType = if (updateInvoiceInfo.discountType.isNullOrEmpty()) {
                            MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            when (updateInvoiceInfo.discountType) {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type -> MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                else -> MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        }

                        // Only the field for the chosen discount type is filled and the other is
                        // zeroed, so the totals never apply both a percentage and a flat discount.
                        if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            makeProformaInvoiceViewModel.totalDiscountInPer = updateInvoiceInfo.discountPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeProformaInvoiceViewModel.totalDiscountAmount = updateInvoiceInfo.totalDiscountAmount ?: 0.0
                            makeProformaInvoiceViewModel.totalDiscountInPer = 0.0F
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }

                        // Visible add discount card on ui
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            // Set other charges margin on ui
                            binding.llInvoiceOtherCharges.layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                setMargins(0, 0, 0, 0)
                            }
                        }
                    }

                    // if round off is applied for previous invoice then set data in view model and update ui accordingly
                    if ((updateInvoiceInfo.roundOffAmount ?: 0.0) > 0.0) {
                        makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                        makeProformaInvoiceViewModel.roundOffAmount = updateInvoiceInfo.roundOffAmount
                        binding.cbRoundOffAmount.isChecked = true
                    }

                    // This cast gives a mutable reference to the same list the invoice holds, so
                    // later edits to updateInvoiceProductList also change invoiceItems on
                    // updateInvoiceInfo.
                    updateInvoiceProductList = updateInvoiceInfo.invoiceItems as MutableList<ProformaInvoiceDetail.ProformaInvoiceItems>?
                    updateInvoiceTermIds = updateInvoiceInfo.termsIds.toString()
                }
            }

            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE -> {
                // Nothing is filled in when the quotation has not been loaded, so the form keeps
                // its defaults.
                quotationInfo?.let { quotationInfo ->
                    // if supported language or currency info exists in app settings then show currency and language selection on ui
                    val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
                    val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
                    if (supportedLanguagesList != null || supportedCurrencyList != null) {
                        binding.llSelectCurrencyAndLanguage.visible()

                        // display quotation selected currency and language info on ui
                        if (quotationInfo.quotationSettings?.isNotEmpty() == true) {
                            // Quotation settings are parsed the same way as invoice settings, with
                            // the same loss of generic types.
                            val quotationSettings: HashMap<String, String> = Gson().fromJson(quotationInfo.quotationSettings, HashMap<String, String>().javaClass)
                            if (quotationSettings.containsKey("language_code") && !quotationSettings["language_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                    val index = languages.indexOfFirst { it.code == quotationSettings["language_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(languages[index].code, languages[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                            if (quotationSettings.containsKey("locale_code") && !quotationSettings["locale_code"].isNullOrEmpty()) {
                                AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                    val index = currencies.indexOfFirst { it.code == quotationSettings["locale_code"] }
                                    if (index != -1) {
                                        makeProformaInvoiceViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(currencies[index].code, currencies[index].label)
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }

                    // if other charges are applied on quotation then set data in view model and update ui accordingly
                    if (!quotationInfo.otherChargesLabel.isNullOrEmpty()) {
                        makeProformaInvoiceViewModel.otherChargesLabel = quotationInfo.otherChargesLabel
                    }
                    // As with invoices, a zero amount leaves the other charges card hidden.
                    if (quotationInfo.otherCharges != null && quotationInfo.otherCharges != 0.0) {
                        makeProformaInvoiceViewModel.otherChargesAmount = quotationInfo.otherCharges
                        makeProformaInvoiceViewModel.isOtherChargesTaxable = (quotationInfo.isOtherChargesTaxable == "1")

                        if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = quotationInfo.otherChargesTaxPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = quotationInfo.otherChargesTaxAmount ?: 0.0
                        } else {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0F
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
                        }

                        // Visible other charges card on ui
                        showOtherChargesCard()
                    }


                    // When quotation type is convert quotation to proforma invoice set initial selected customer and display it on ui
                    makeProformaInvoiceViewModel.selectedCustomer = quotationInfo.customer?.toCustomerEntity()
                    quotationInfo.customer?.toCustomerEntity()?.let {
                        handleCustomerInfoUI(it)
                    }

                    // if total discount is applied to item then set data in view model for quotation and update ui accordingly and initially check what discount type is applied for this quotation(flat or percentage) and display it on ui
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                        makeProformaInvoiceViewModel.selectedDiscountType = if (quotationInfo.discountType.isNullOrEmpty()) {
                            MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        } else {
                            when (quotationInfo.discountType) {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type -> MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                else -> MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        }

                        if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            makeProformaInvoiceViewModel.totalDiscountInPer = quotationInfo.discountPercentage ?: 0.0F
                            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeProformaInvoiceViewModel.totalDiscountAmount = quotationInfo.totalDiscountAmount ?: 0.0
                            makeProformaInvoiceViewModel.totalDiscountInPer = 0.0F
                            makeProformaInvoiceViewModel.selectedDiscountType = MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }

                        // Visible add discount card on ui
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            // Set other charges margin on ui
                            binding.llInvoiceOtherCharges.layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                setMargins(0, 0, 0, 0)
                            }
                        }
                    }

                    // if round off is applied for quotation then set data in view model and update ui accordingly
                    if ((quotationInfo.roundOffAmount ?: 0.0) > 0.0) {
                        makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                        makeProformaInvoiceViewModel.roundOffAmount = quotationInfo.roundOffAmount
                        binding.cbRoundOffAmount.isChecked = true
                    }

                    // Items are only appended when updateInvoiceProductList is already non-null;
                    // while it is still null, the safe call skips every quotation item.
                    quotationInfo.quotationItems?.forEach {
                        updateInvoiceProductList?.add(
                            ProformaInvoiceDetail.ProformaInvoiceItems(
                                id = it.id,
                                invoiceId = it.quotationId,
                                productId = it.productId,
                                description = it.description,
                                quantity = it.quantity,
                                price = it.price,
                                taxAmount = it.taxAmount,
                                discountType = it.discountType,
                                discountPercentage = it.discountPercentage,
                                discountAmount = it.discountAmount,
                                amount = it.amount,
                                totalAmount = it.totalAmount,
                                additionalFields = it.additionalFields,
                                createdAt = it.createdAt
                            )
                        )
                    }
                }


            }
        }
    }

}
