/*
 * Hilt-provided ViewModel for the additional quotation fields screen, holding a SettingsRepository
 * injected through its constructor.
 */
package com.seldavik.quotationpro.ui.make_quotation.addition_fields

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository

import javax.inject.Inject

@HiltViewModel
class AdditionalQuotationFieldsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
): ViewModel() {
}
