/*
 * A Hilt-injected ViewModel holding a SettingsRepository; it exposes no members, and the activity
 * gets it through viewModels.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields

import androidx.lifecycle.ViewModel
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdditionalPurchaseOrderFieldsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {
}
