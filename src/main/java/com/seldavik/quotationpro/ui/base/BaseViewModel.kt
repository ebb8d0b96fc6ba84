/*
 * Base ViewModel with one business-settings result stream: subclasses post Resource<SettingsMap>
 * values into the public MutableLiveData, and observers read the same object through the read-only
 * businessSettingsMapResult.
 */
package com.seldavik.quotationpro.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Resource
import javax.inject.Inject

@HiltViewModel
open class BaseViewModel @Inject constructor() : ViewModel() {

    val _businessSettingsMapResult = MutableLiveData<Resource<SettingsMap>>()
    val businessSettingsMapResult: LiveData<Resource<SettingsMap>> get() = _businessSettingsMapResult
}
