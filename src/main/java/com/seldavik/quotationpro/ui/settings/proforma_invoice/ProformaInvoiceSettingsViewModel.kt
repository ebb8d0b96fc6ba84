/*
 * Loads and saves business settings by passing repository flows into LiveData. Each public method
 * launches a coroutine in viewModelScope that collects every emitted Resource into its own
 * LiveData, so observers see the states in the order they are emitted, and collection stops when
 * the ViewModel is cleared.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ProformaInvoiceSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsResult: LiveData<Resource<SettingsMap?>> = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> = _updateSettingsResult

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: HashMap<String, String?>) {
        // Skips a save while the last posted update state is loading; before any save the value is
        // null, so the call goes ahead.
        if (updateSettingsResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            // Null values are dropped first, so {a=1, b=null} is sent as {a=1}, which is what lets
            // the cast to non-null values hold.
            settingsRepository.updateSettings(HashMap(options.filterValues { it != null }) as HashMap<String, String>).collect {
                _updateSettingsResult.value = it
            }
        }
    }
}
