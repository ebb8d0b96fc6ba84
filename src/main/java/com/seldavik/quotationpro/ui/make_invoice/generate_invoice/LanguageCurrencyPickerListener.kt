/*
 * Receives the language and currency picked in the picker bottom sheet and stores both on the
 * activity's view model. It then asks the activity to refresh its UI.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

class LanguageCurrencyPickerListener(
    private val activity: MakeInvoiceActivity
) : CurrencyLanguagePickerBottomSheet.PickerListener {

    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?
    ) {
        // Either value may be null and is stored as given.
        activity.makeInvoiceViewModel.selectedLanguage = language
        activity.makeInvoiceViewModel.selectedCurrency = currency
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
