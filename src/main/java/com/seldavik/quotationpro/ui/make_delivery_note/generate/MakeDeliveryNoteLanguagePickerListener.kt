/*
 * Connects the currency and language picker sheet to the delivery-note screen. A click stores both
 * choices, which may be null, on the activity's view model and then asks the activity to refresh
 * its currency and language display.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

class MakeDeliveryNoteLanguagePickerListener(
    private val activity: MakeDeliveryNoteActivity
) : CurrencyLanguagePickerBottomSheet.PickerListener {

    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makeDeliveryNoteViewModel.selectedLanguage = language
        activity.makeDeliveryNoteViewModel.selectedCurrency = currency
        // Runs after both fields are assigned, so the refresh sees the new pair.
        activity.handleSelectedCurrencyLanguageInfoUI()
    }

}
