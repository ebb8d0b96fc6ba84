/*
 * Emits the cached user first, then refreshes it from the profile service: an optional bare
 * loading state, loading with the cache plus its business, then success with the stored server
 * copy. A failed response is thrown, not emitted.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAuthUserRemoteFlow(
    private val showLoader: Boolean,
    private val repository: ProfileRepositoryImpl,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<AuthUserEntity>>) {
        if (showLoader) flowCollector.emit(Resource.loading())
        val cachedUser = repository.getAuthUserCache()
        App.setAuthUserInstance(cachedUser)
        // If there is no session or no businessId, business stays null.
        val businessId = repository.sessionManager.sessionState.value?.data?.businessId
        cachedUser.business =
            businessId?.let { repository.businessDao.getBusinessData(it) }
        flowCollector.emit(Resource.loading(cachedUser)) // show cache data
        val response = repository.profileService.userProfile()
        // A null or false success flag, or a missing user, goes to the throw.
        if (response.success.nullAsFalse() && response.data?.user != null) {
            // Passes the current session token along with the response.
            val updatedUser = repository.storeAuthUserCache(
                response,
                repository.sessionManager.sessionState.value?.data?.token
            )
            flowCollector.emit(Resource.success(updatedUser))
        } else {
            // failure is reported by throwing
            throw Exception(response.message)
        }
    }
}
