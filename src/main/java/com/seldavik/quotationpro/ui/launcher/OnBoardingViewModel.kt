/*
 * Holds the launcher screen's start route in LiveData, backed by a boolean that CacheManager
 * stores under a fixed key. The route starts at the onboarding route. Reading a stored true, or
 * saving true, moves it to the environment route, which the activity watches.
 */
package com.seldavik.quotationpro.ui.launcher

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.datastore.CacheManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val cacheManager: CacheManager
) : ViewModel() {
    private val _startDestination = MutableLiveData(WelcomeScreen.ONBOARDING_SCREEN.route)
    val startDestination = _startDestination as LiveData<String>

    fun saveOnBoardingState(completed: Boolean) {
        viewModelScope.launch {
            // The route changes only after storeValue returns. Saving false stores it but leaves
            // the route unchanged.
            cacheManager.storeValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", completed)
            if (completed)
                _startDestination.value = WelcomeScreen.ENVIRONMENT_SCREEN.route
        }
    }

    fun readOnBoardingState(): Job = viewModelScope.launch {
        cacheManager.readValue(
            "com.seldavik.quotationpro.ON_BOARDING_COMPLETED", false
        ).let {
            // Comparing with true treats a null result like false, so both choose the onboarding
            // route.
            if (it == true) {
                _startDestination.value = WelcomeScreen.ENVIRONMENT_SCREEN.route
            } else {
                _startDestination.value = WelcomeScreen.ONBOARDING_SCREEN.route
            }
        }
    }
}
