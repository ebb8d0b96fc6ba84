/*
 * Exposes the app settings fetched through AppRepository as LiveData for VideoActivity to observe.
 */
package com.seldavik.quotationpro.ui.app

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VideoViewModel @Inject constructor(private val appRepository: AppRepository) : ViewModel() {

    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    /**
     * Collects the repository flow in viewModelScope, so collection ends when the ViewModel is
     * cleared; each emitted Resource replaces the LiveData value in turn.
     */
    fun fetchAppSettings() {
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect {
                // Assigning value directly is allowed because viewModelScope runs this collector
                // on the main thread.
                _appSettingsResult.value = it
            }
        }
    }
}
