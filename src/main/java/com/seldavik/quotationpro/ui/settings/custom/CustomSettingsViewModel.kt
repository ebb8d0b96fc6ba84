/*
 * Loads the business settings and saves changed options for the custom settings screen. Every
 * state each repository flow emits goes into one LiveData per operation. The screen observes
 * businessSettingsResult and updateSettingsResult, and the loading state of the second also blocks
 * a repeat save.
 */
package com.seldavik.quotationpro.ui.settings.custom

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
class CustomSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsResult: LiveData<Resource<SettingsMap?>> = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> = _updateSettingsResult

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            // Each call starts its own collection, so repeated calls all post into the same
            // LiveData.
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: HashMap<String, String>) {
        // A save tapped again while one is loading is ignored.
        if (updateSettingsResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            // Values are set on viewModelScope's main-thread dispatcher, so the loading check
            // above reads the latest state.
            settingsRepository.updateSettings(options).collect {
                _updateSettingsResult.value = it
            }
        }
    }
}
