/*
 * Stores a language and currency picked in the bottom sheet on the activity's view model, then
 * calls the activity's UI handler.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

class CurrencyLanguagePickerListener(private val activity: MakeQuotationActivity) :
    CurrencyLanguagePickerBottomSheet.PickerListener {
    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?,
    ) {
        activity.makeQuotationViewModel.selectedLanguage = language
        activity.makeQuotationViewModel.selectedCurrency = currency
        // Called after both fields are set, so it reads the new pair; nulls are stored as given.
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
