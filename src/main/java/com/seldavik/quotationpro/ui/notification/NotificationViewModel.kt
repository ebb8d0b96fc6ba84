/*
 * Holds the screen's notification list as LiveData of Resource values. The fetch starts once in
 * init, so it is not repeated when the activity is recreated. Each value the repository's flow
 * emits replaces the current one.
 */
package com.seldavik.quotationpro.ui.notification

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {

    private val _notificationList = MutableLiveData<Resource<List<NotificationEntity>>>()
    /**
     * Observers get a read-only view, so only this view model can set values.
     */
    val notificationList: LiveData<Resource<List<NotificationEntity>>> = _notificationList

    init {
        fetchNotification()
    }

    private fun fetchNotification() {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared, and it runs on the main thread, where setting value is allowed.
            appRepository.getNotificationListRemote().collect {
                _notificationList.value = it
            }
        }
    }
}
