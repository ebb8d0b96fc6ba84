/*
 * Passes a language and currency choice from the picker bottom sheet to the activity. Both values
 * go onto the activity's view model, and then the activity refreshes its currency and language
 * display.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

class CurrencyLanguagePickerListener(private val activity: MakeBudgetActivity) :
    CurrencyLanguagePickerBottomSheet.PickerListener {
    //when User Click on Language
    override fun onItemClick(
        supportedLanguage: SupportedLanguagesCurrencyFields?,
        supportedCurrency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeBudgetViewModel.selectedLanguage = supportedLanguage
        activity.makeBudgetViewModel.selectedCurrency = supportedCurrency

        // Both fields are set before this call, so the UI handler reads the new pair. A null
        // argument is stored as null.
        activity.handleSelectedCurrencyLanguageInfoUI()
    }


}
