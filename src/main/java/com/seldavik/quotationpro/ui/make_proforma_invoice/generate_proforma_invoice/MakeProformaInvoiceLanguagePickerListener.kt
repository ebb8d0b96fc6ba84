/*
 * Receives the language and currency picked in the picker sheet. Either one may be null. Both are
 * stored on the activity's view model, and then the activity refreshes the views that show them.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

class MakeProformaInvoiceLanguagePickerListener(val activity: MakeProformaInvoiceActivity) :
    CurrencyLanguagePickerBottomSheet.PickerListener {
    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeProformaInvoiceViewModel.selectedLanguage = language
        activity.makeProformaInvoiceViewModel.selectedCurrency = currency

        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
