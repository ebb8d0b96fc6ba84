/*
 * View model for the additional fields screen, built by Hilt with a SettingsRepository; it
 * declares no state or methods.
 */
package com.seldavik.quotationpro.ui.make_budget.additions_fields

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import javax.inject.Inject

@HiltViewModel
class AdditionalBudgetFieldsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
): ViewModel()
