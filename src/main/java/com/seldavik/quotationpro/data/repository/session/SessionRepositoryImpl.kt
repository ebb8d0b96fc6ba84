/*
 * Restores a saved login from the local database, logs out through the remote auth service, and
 * wipes per-user data while keeping device-level data. The two restore flows look up a stored user
 * by email or by id, publish it through App.setAuthUserInstance, and then emit that user's stored
 * token. Any miss is turned into an error Resource by the catch block. Logout calls the service
 * and then clearCache, which snapshots selected preferences and reference tables, clears
 * everything, and writes the snapshots back. Every flow emits loading first and runs on
 * Dispatchers.IO.
 */
package com.seldavik.quotationpro.data.repository.session

import android.content.Context
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.auth.AuthService
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * The auth service arrives as a Provider, so an instance is only obtained by calling get() inside
 * logout.
 */
class SessionRepositoryImpl @Inject constructor(
   private val authService: Provider<AuthService>,
   private val appDatabase: AppDatabase,
   private val application: Context,
   private val authUserDao: AuthUserDao,
   private val authTokenDao: AuthTokenDao,
   private val businessDao: BusinessDao,
   private val businessSettingsDao: BusinessSettingsDao,
   private val cacheManager: CacheManager,
   private val settingsDao: SettingsDao,
   private val regionDao: RegionDao,
   private val stateDao: StateDao,
   private val businessCategoryDao: BusinessCategoryDao,
) : SessionRepository {

   override fun checkPreviousAuthUser(email: String): Flow<Resource<AuthToken>> {
      return flow {
         emit(Resource.loading())
         var authToken: AuthToken? = null
         val authUserTable = authUserDao.searchByEmail(email)
         if (authUserTable != null) {
            // The user is published app-wide before the token lookup, so it stays set even when no
            // token is found and an error is emitted.
            App.setAuthUserInstance(authUserTable)
            val authTokenTable = authTokenDao.searchByUserId(authUserTable.id)
            if (authTokenTable != null) authToken = authTokenTable.toAuthToken()
            if (authToken != null) emit(Resource.success(authToken))
         }
         // Throwing sends both the no-user and the no-token case into catch, so the collector
         // always gets a terminal Resource. The catch also turns any DAO exception into that same
         // error.
         if (authToken == null) throw Exception("No previously authenticated user. This error can be ignored.")
      }.catch { e ->
         e.printStackTrace()
         emit(returnNoPreviousAuthUser())
      }.flowOn(Dispatchers.IO)
   }

   /**
    * Same sequence as checkPreviousAuthUser, but keyed by user id instead of email.
    */
   override fun checkPreviousAuthUserById(userId: Long): Flow<Resource<AuthToken>> {
      return flow {
         emit(Resource.loading())
         var authToken: AuthToken? = null
         val authUserTable = authUserDao.searchByUserId(userId)
         if (authUserTable != null) {
            App.setAuthUserInstance(authUserTable)
            val authTokenTable = authTokenDao.searchByUserId(authUserTable.id)
            if (authTokenTable != null) authToken = authTokenTable.toAuthToken()
            if (authToken != null) emit(Resource.success(authToken))
         }
         if (authToken == null) throw Exception("No previously authenticated user. This error can be ignored.")
      }.catch { e ->
         e.printStackTrace()
         emit(returnNoPreviousAuthUser())
      }.flowOn(Dispatchers.IO)
   }

   override fun logout(): Flow<Resource<BaseResponse<AuthResponse>>> {
      return flow {
         emit(Resource.loading())
         val response = authService.get().logout(
            DeviceUtils.getDeviceId(application) ?: ""
         )
         // A response that is not successful but has code null or "101" is treated as a finished
         // logout: local data is still cleared and the response is emitted as success. Any other
         // code throws its message, reaches handleException, and leaves local data untouched.
         if (!response.success.nullAsFalse()) {
            if (response.code == null || response.code == "101") {
               // Ignore the error
            } else {
               throw Exception(response.message)
            }
         }
         clearCache()
         emit(Resource.success(response))
      }.catch { e ->
         e.printStackTrace()
         // A 401 from the server still clears local data and reports success with a null payload,
         // instead of surfacing an error.
         if (e is HttpException && e.code() == 401) {
            clearCache()
            emit(Resource.success(null))
         } else { emit(handleException(e)) }
      }.flowOn(Dispatchers.IO)
   }

   /**
    * This error Resource marks the end of the check rather than a real failure; both restore flows
    * emit it on a miss.
    */
   private fun returnNoPreviousAuthUser(): Resource<AuthToken> {
      return Resource.error("Done checking for previously authenticated user.")
   }

   override suspend fun clearCache() {
      // These three preference values are read before clearAll and stored again afterwards, so
      // they survive logout.
      val pFcmToken = cacheManager.readValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", "")
      val onBoardingCompleted = cacheManager.readValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", false)
      val onBoardingAppVersion = cacheManager.readValue("com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION", 0L)

      // The settings, region, state and business category lists are read before clearAllTables
      // wipes them. A null list is simply not re-inserted.
      val settingsList = settingsDao.getAppSettingsList()
      val regionList = regionDao.getRegionData()
      val stateList = stateDao.getStateList()
      val businessCategoryList = businessCategoryDao.getBusinessCategoryList()

      // The order must stay read, clear, restore; clearing first would lose every preserved value.
      cacheManager.clearAll()
      appDatabase.clearAllTables()

      cacheManager.storeValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", pFcmToken)
      cacheManager.storeValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", onBoardingCompleted)
      cacheManager.storeValue("com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION", onBoardingAppVersion)
      settingsList?.let { settingsDao.insertAll(it) }
      regionList?.let { regionDao.insertAll(it) }
      stateList?.let { stateDao.insertAll(it) }
      businessCategoryList?.let { businessCategoryDao.insertAll(it) }

      // In-memory session state is reset too, so no previous user's business settings remain after
      // the tables are cleared.
      App.setAuthUserInstance(null)
      App.usersBusinessSettings.appSettingsMap = null
      App.usersBusinessSettings.quotationSettingsMap = null
      App.usersBusinessSettings.purchaseOrderSettingsMap = null
      App.usersBusinessSettings.invoiceSettingsMap = null
      App.usersBusinessSettings.proformaInvoiceSettingsMap = null
      App.usersBusinessSettings.customSettingsMap = null
      App.usersBusinessSettings.salesUserSettingsMap = null
      App.usersBusinessSettings.business = null
      App.usersBusinessSettings.subscriptionPlanMap = null
   }
   /**
    * Performs exactly the same wipe as clearCache.
    */
   override suspend fun clearAuthCache() = clearCache()
}
