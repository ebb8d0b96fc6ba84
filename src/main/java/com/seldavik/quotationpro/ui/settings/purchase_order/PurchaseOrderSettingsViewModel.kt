/*
 * Serves the purchase order settings screen by exposing remote business settings and the outcome
 * of settings updates as LiveData. Each public method launches a coroutine in viewModelScope that
 * collects a repository flow and writes every emitted Resource into a private MutableLiveData. The
 * UI observes the read-only getters. The update guard reads the same LiveData that its own
 * collector writes.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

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
class PurchaseOrderSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _businessSettingsResult: MutableLiveData<Resource<SettingsMap?>> =
        MutableLiveData()
    val businessSettingsResult: LiveData<Resource<SettingsMap?>> get() = _businessSettingsResult

    private val _updateSettingsResult: MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>> =
        MutableLiveData()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> get() = _updateSettingsResult

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            // Every emission replaces the previous value, so observers see each state in turn.
            // Calling this again starts another collector alongside the first.
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: HashMap<String, String?>) {
        // This is null before the first update, so the first request always passes the check.
        val currentState = updateSettingsResult.value

        // Ignore the request while a previous update is still loading
        if (currentState?.status?.isLoading != true) {
            viewModelScope.launch {
                // Null values are dropped before sending, so {"tax"="per_item", "note"=null} is
                // sent as {"tax"="per_item"}.
                settingsRepository.updateSettings(HashMap(options.filterValues { it != null }) as HashMap<String, String>).collect {
                    _updateSettingsResult.value = it
                }
            }
        }
    }
}
