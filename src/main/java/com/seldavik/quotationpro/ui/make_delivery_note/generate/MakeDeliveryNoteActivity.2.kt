package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashMap

@AndroidEntryPoint
class MakeDeliveryNoteActivity : BaseActivity<ActivityMakeDeliveryNoteBinding>() {

    private var quotationInfo: QuotationDetail.Quotation? = null
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    private lateinit var invoiceDateCalendar: Calendar
    private lateinit var invoiceDueDateCalendar: Calendar

    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems>? = null

    private var updateInvoiceTermIds: String? = null

    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    private fun displayInvoiceData() {
        // Update, duplicate and invoice-to-delivery-note all read from updateInvoiceInfo; only
        // update also copies the invoice number, button label and dates. Nothing happens if the
        // source object is null.
        if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.DUPLICATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
            updateInvoiceInfo?.let {
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE) {
                    binding.tvInvoiceNo.text = it.invoiceNumber
                    binding.llInvoiceGenerateInvoice.text =
                        getString(R.string.delivery_note_update_invoice_button)
                }
                // The picker row is shown when either list is present; each saved code is only
                // applied if its own list exists and contains an entry with that exact code,
                // otherwise the current selection is left as it is.
                if (AppSettingsUtils.getSupportedLanguagesList() != null || AppSettingsUtils.getSupportedCurrencyList() != null) {

                    binding.llSelectCurrencyAndLanguage.visible()

                    if (!it.invoiceSettings.isNullOrEmpty()) {
                        val mapData = HashMap<String, Any>()
                        // Parsing into a raw HashMap class gives untyped values, so JSON numbers
                        // arrive as Double and strings as String; malformed JSON throws here.
                        val data: Map<String, Any> = Gson().fromJson(
                            it.invoiceSettings,
                            mapData.javaClass
                        )
                        // The cast to String? throws ClassCastException if the settings JSON holds
                        // a non-string value, such as a number, under this key.
                        if (data.containsKey("language_code") && !(data["language_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                val index = languages.indexOfFirst { i ->
                                    i.code == data["language_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            languages[index].code,
                                            languages[index].label
                                        )
                                    // May run twice when both language and currency match, once
                                    // after each selection is set.
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                        if (data.containsKey("locale_code") && !(data["locale_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                val index = currencies.indexOfFirst { i ->
                                    i.code == data["locale_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            currencies[index].code,
                                            currencies[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                    }
                }

                // Dates are copied only when updating; a duplicate or converted note keeps the
                // calendars' current dates. invoiceDateCalendar must be initialized before this
                // runs or the lateinit access throws.
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE && it.invoiceDate != null) {
                    binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(it.invoiceDate)
                    makeDeliveryNoteViewModel.invoiceDate =
                        DateTimeUtils.formatWithPattern(it.invoiceDate)
                    invoiceDateCalendar.timeInMillis =
                        DateTimeUtils.formatDate(it.invoiceDate).time
                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                }

                // Unlike the invoice date, the due date must also be non-empty, not just non-null.
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.UPDATE_INVOICE && !it.dueDate.isNullOrEmpty()) {
                    binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(it.dueDate)
                    makeDeliveryNoteViewModel.dueDate = DateTimeUtils.formatWithPattern(it.dueDate)
                    invoiceDueDateCalendar.timeInMillis = DateTimeUtils.formatDate(it.dueDate).time
                    setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                }

                // The source invoice number becomes the PO number of the delivery note
                if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    // A null invoice number stores an empty string in the view model while the
                    // text view is set to null.
                    makeDeliveryNoteViewModel.poNumber = it.invoiceNumber ?: ""
                    binding.tvInvoicePONumber.text = it.invoiceNumber
                }

                // For update and duplicate the stored PO number is kept; an empty or null one
                // leaves any previous value untouched.
                if (!it.poNumber.isNullOrEmpty() && makeDeliveryNoteViewModel.invoiceType != MakeDeliveryNoteActivity.InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    makeDeliveryNoteViewModel.poNumber = it.poNumber
                    binding.tvInvoicePONumber.text = it.poNumber
                }

                // Other info is stored as a JSON array of string-to-string maps.
                if (!it.otherInfo.isNullOrEmpty()) {
                    val type = object : TypeToken<List<HashMap<String, String>>>() {}.type
                    makeDeliveryNoteViewModel.additionalOtherInfoList =
                        Gson().fromJson(it.otherInfo, type)
                    handleOtherInfoUI()
                }

                if (!it.otherChargesLabel.isNullOrEmpty()) {
                    makeDeliveryNoteViewModel.otherChargesLabel = it.otherChargesLabel
                }

                // A zero or missing charge leaves the other-charges card hidden and the view-model
                // defaults unchanged, even if a label was copied above.
                if (it.otherCharges != null && it.otherCharges != 0.0) {
                    makeDeliveryNoteViewModel.otherChargesAmount = it.otherCharges
                    // Only the exact string "1" counts as taxable; when not taxable the tax fields
                    // are forced to zero so stale values are not kept.
                    makeDeliveryNoteViewModel.isOtherChargesTaxable =
                        it.isOtherChargesTaxable == "1"
                    if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer =
                            it.otherChargesTaxPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                            it.otherChargesTaxAmount?.toDouble() ?: 0.0
                    } else {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                    }

                    showOtherChargesCard()
                }

                // Always overwritten, so a missing customer clears any previously selected one.
                makeDeliveryNoteViewModel.selectedCustomer = it.customer?.toCustomerEntity()
                if (it.customer != null) {
                    handleCustomerInfoUI(it.customer.toCustomerEntity())
                }


                makeDeliveryNoteViewModel.paidInfoList =
                    DeliveryNoteUtils.getPaidInfoList(it.paymentHistory)

                // Discount is only restored when the total-discount setting is on. A blank
                // discount type defaults to percentage, and any value other than the percentage
                // type is treated as a flat amount. Only the field for the chosen type is kept;
                // the other is zeroed.
                if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        if (it.discountType.isNullOrEmpty()) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else if (it.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type

                    if (makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            it.discountPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            it.totalDiscountAmount?.toDouble() ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0F
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    // Always true here because the outer check is the same, so the margin-reset
                    // branch cannot run from this block.
                    if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        binding.llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            this@updateLayoutParams.setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

                // Only a positive round-off is restored; zero or negative leaves the checkbox as
                // it is.
                if ((it.roundOffAmount ?: 0.0) > 0.0) {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                    makeDeliveryNoteViewModel.roundOffAmount = it.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Unchecked cast: a non-null list that is not a MutableList at runtime would fail
                // later on add, not here.
                updateInvoiceProductList = it.invoiceItems as MutableList<InvoiceDetail.InvoiceItems>?
                updateInvoiceTermIds = it.termsIds.toString()
            }
        } else if (makeDeliveryNoteViewModel.invoiceType == MakeDeliveryNoteActivity.InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
            // The quotation path mirrors the invoice path but never sets the invoice number,
            // dates, PO number or other info, and turns quotation items into invoice items instead
            // of copying the invoice item list.
            quotationInfo?.let {
                if (AppSettingsUtils.getSupportedLanguagesList() != null || AppSettingsUtils.getSupportedCurrencyList() != null) {

                    binding.llSelectCurrencyAndLanguage.visible()
                    if (!it.quotationSettings.isNullOrEmpty()) {
                        val mapData = HashMap<String, Any>()
                        val data: Map<String, Any> = Gson().fromJson(
                            it.quotationSettings,
                            mapData.javaClass
                        )
                        if (data.containsKey("language_code") && !(data["language_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedLanguagesList()?.let { languages ->
                                val index = languages.indexOfFirst { i ->
                                    i.code == data["language_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            languages[index].code,
                                            languages[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }

                        if (data.containsKey("locale_code") && !(data["locale_code"] as String?).isNullOrEmpty()) {
                            AppSettingsUtils.getSupportedCurrencyList()?.let { currencies ->
                                val index = currencies.indexOfFirst { i ->
                                    i.code == data["locale_code"] as String?
                                }
                                if (index != -1) {
                                    makeDeliveryNoteViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            currencies[index].code,
                                            currencies[index].label
                                        )
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                    }
                }

                if (!it.otherChargesLabel.isNullOrEmpty()) {
                    makeDeliveryNoteViewModel.otherChargesLabel = it.otherChargesLabel
                }

                if (it.otherCharges != null && it.otherCharges != 0.0) {
                    makeDeliveryNoteViewModel.otherChargesAmount = it.otherCharges
                    makeDeliveryNoteViewModel.isOtherChargesTaxable =
                        it.isOtherChargesTaxable == "1"
                    if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer =
                            it.otherChargesTaxPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                            it.otherChargesTaxAmount?.toDouble() ?: 0.0
                    } else {
                        makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0F
                        makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                    }

                    showOtherChargesCard()
                }

                makeDeliveryNoteViewModel.selectedCustomer = it.customer?.toCustomerEntity()
                if (it.customer != null) {
                    handleCustomerInfoUI(it.customer?.toCustomerEntity())
                }

                if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        if (it.discountType.isNullOrEmpty()) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else if (it.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        else MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type

                    if (makeDeliveryNoteViewModel.selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            it.discountPercentage?.toFloat() ?: 0.0F
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            it.totalDiscountAmount?.toDouble() ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0F
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        binding.llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            this@updateLayoutParams.setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

                if ((it.roundOffAmount ?: 0.0) > 0.0) {
                    makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                    makeDeliveryNoteViewModel.roundOffAmount = it.roundOffAmount ?: 0.0
                    binding.cbRoundOffAmount.isChecked = true
                }

                it.quotationItems?.forEach { quotationItems ->
                    val invoiceItems = InvoiceDetail.InvoiceItems(
                        invoiceId = quotationItems.id,
                        quotationId = quotationItems.quotationId,
                        productId = quotationItems.productId,
                        description = quotationItems.description,
                        quantity = quotationItems.quantity,
                        price = quotationItems.price,
                        taxAmount = quotationItems.taxAmount,
                        discountType = quotationItems.discountType,
                        discountPercentage = quotationItems.discountPercentage,
                        discountAmount = quotationItems.discountAmount,
                        amount = quotationItems.amount,
                        totalAmount = quotationItems.totalAmount,
                        additionalFields = quotationItems.additionalFields,
                        createdAt = quotationItems.createdAt,
                    )
                    // Only adds when updateInvoiceProductList is already non-null; in this method
                    // it is assigned only in the invoice branch, so converted quotation items are
                    // appended to whatever list exists rather than starting a new one. Each
                    // quotation item's id is carried into invoiceId.
                    updateInvoiceProductList?.add(invoiceItems)
                }
            }
        }
    }
}
