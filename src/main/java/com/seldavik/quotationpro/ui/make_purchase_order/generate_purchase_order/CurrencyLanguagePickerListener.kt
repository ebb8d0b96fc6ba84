/*
 * Receives the choice from the currency and language picker sheet, stores both values, which may
 * be null, on the activity's view model and then refreshes the activity's display.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet

class CurrencyLanguagePickerListener(private val activity: MakePurchaseOrderActivity) :
    CurrencyLanguagePickerBottomSheet.PickerListener {

    override fun onItemClick(
        language: SupportedLanguagesCurrencyFields?,
        currency: SupportedLanguagesCurrencyFields?
    ) {
        activity.makePurchaseOrderViewModel.selectedLanguage = language
        activity.makePurchaseOrderViewModel.selectedCurrency = currency
        // Both selections are stored before this call so the refresh reads the new values.
        activity.handleSelectedCurrencyLanguageInfoUI()
    }
}
