/*
 * Loads the app settings map through AppRepository and republishes each Resource the remote flow
 * emits as LiveData for a screen to observe. Nothing loads until fetchAppSettings is called.
 */
package com.seldavik.quotationpro.ui.contact_us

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
class ContactUsViewModel @Inject constructor(private val appRepository: AppRepository) : ViewModel() {

    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult


    /**
     * Each call starts another collection; earlier ones keep running until the ViewModel is
     * cleared.
     */
    fun fetchAppSettings() {
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect {
                _appSettingsResult.value = it
            }
        }
    }

}
