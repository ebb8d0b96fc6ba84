/*
 * Writes every emission of the settings-update flow into the view model's update LiveData,
 * including the loading state that updateSettings checks.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateSettingsCollector(private val viewModel: InvoiceSettingsViewModel) : FlowCollector<Resource<BaseResponse<BusinessSettingsResponse>>> {
    override suspend fun emit(value: Resource<BaseResponse<BusinessSettingsResponse>>) {
        // Setting value must happen on the main thread, which holds because the collecting
        // coroutine runs in viewModelScope.
        viewModel._updateSettingsResult.value = value
    }
}
