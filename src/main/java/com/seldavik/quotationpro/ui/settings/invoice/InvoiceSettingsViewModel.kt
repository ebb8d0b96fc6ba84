/*
 * Exposes fetched and updated business settings to the UI through two LiveData pairs. Each public
 * method launches a repository flow in viewModelScope, so collection stops when the view model is
 * cleared. Each flow goes to a collector that writes every Resource into the matching mutable
 * field.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceSettingsViewModel @Inject constructor(private val settingsRepository: SettingsRepository) :
    ViewModel() {

    /**
     * Internal rather than private so the collector classes in this package can set its value.
     */
    internal val _businessSettingsResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsResult: LiveData<Resource<SettingsMap?>> = _businessSettingsResult

    internal val _updateSettingsResult =
        MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> =
        _updateSettingsResult

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect(BusinessSettingsCollector(this@InvoiceSettingsViewModel))
        }
    }

    fun updateSettings(options: HashMap<String, String>) {
        // Returns without a new request while the last emitted update is still loading, so
        // repeated taps do not start parallel updates. A null value or null status lets the call
        // through.
        if (updateSettingsResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            settingsRepository.updateSettings(options).collect(UpdateSettingsCollector(this@InvoiceSettingsViewModel))
        }
    }
}
