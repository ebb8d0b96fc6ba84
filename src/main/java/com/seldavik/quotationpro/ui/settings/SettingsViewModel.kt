/*
 * Serves business settings, settings updates and the cached region list to the UI as LiveData of
 * Resource values. Each public method launches a coroutine in viewModelScope that collects a
 * SettingsRepository flow and pushes every emission into a private MutableLiveData, which
 * observers read through its read-only LiveData view. Only the update path checks the current
 * state first, dropping a call while the previous update still reports loading.
 */
package com.seldavik.quotationpro.ui.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    // BUSINESS SETTINGS
    private val _businessSettingsResult = MutableLiveData<Resource<SettingsMap?>>()
    val businessSettingsResult: LiveData<Resource<SettingsMap?>> = _businessSettingsResult

    // UPDATED SETTINGS
    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> = _updateSettingsResult

    private val _regionCacheResult = MutableLiveData<Resource<List<RegionEntity?>>>()
    val regionCacheResult: LiveData<Resource<List<RegionEntity?>>> = _regionCacheResult

    private val _activeSubscriptionDetailResult = MutableLiveData<Resource<AuthUserEntity>>()
    val activeSubscriptionDetailResult: LiveData<Resource<AuthUserEntity>> = _activeSubscriptionDetailResult

   fun fetchBusinessSettings() {

       viewModelScope.launch {

           // Each call starts a new collector without cancelling an earlier one, so overlapping
           // calls can both write to the same LiveData; assigning value directly works because
           // viewModelScope runs on the main dispatcher.
           settingsRepository.fetchBusinessSettingsRemote().collect {
               _businessSettingsResult.value = it
           }
       }
   }

    fun updateSettings(
        options: Map<String, String?>
    ) {

        // Skip while an update is already in progress
        if (updateSettingsResult.value?.status?.isLoading == true) return

        viewModelScope.launch {

            // Null values are dropped before copying, so {"a"="1", "b"=null} sends only {"a"="1"},
            // which is why the cast to non-null values holds.
            settingsRepository.updateSettings(HashMap(options.filterValues { it != null }) as HashMap<String, String>).collect {
                // The in-progress guard above can only see a loading status if one was posted here
                // from the repository flow.
                _updateSettingsResult.value = it
            }
        }
    }

    fun fetchRegionList() {
        viewModelScope.launch {

            settingsRepository.fetchRegionListCache().collect {
                _regionCacheResult.value = it
            }

        }
    }
}
