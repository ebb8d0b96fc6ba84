/*
 * Forwards every emission of the settings-fetch flow into the view model's business settings
 * LiveData, so observers see each loading, success or error state.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class BusinessSettingsCollector(private val viewModel: InvoiceSettingsViewModel) : FlowCollector<Resource<SettingsMap?>> {
    override suspend fun emit(value: Resource<SettingsMap?>) {
        viewModel._businessSettingsResult.value = value
    }
}
