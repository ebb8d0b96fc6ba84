/*
 * Keeps device registration, notifications and app settings in step with the server, storing
 * results in local tables and remembering sync state in CacheManager. The three remote methods
 * return cold Flows that emit loading, call AppService, turn a null or false success flag into an
 * exception carrying the server message, and emit success. The catch blocks pass any failure to
 * handleException, and the notification and settings flows also attach the locally stored data.
 * Both of those syncs are incremental: they send a stored timestamp, treat 0 as a full reload that
 * empties tables first, then save the server's returned timestamp for the next call.
 */
package com.seldavik.quotationpro.data.repository.app

import android.content.Context
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.ForceUpdateChecker
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The application Context is passed only to DeviceUtils and ForceUpdateChecker. sessionManager
 * supplies the bearer token for device registration.
 */
class AppRepositoryImpl @Inject constructor(
    private val appService: AppService,
    private val cacheManager: CacheManager,
    private val application: Context,
    private val notificationDao: NotificationDao,
    private val settingsDao: SettingsDao,
    private val regionDao: RegionDao,
    private val stateDao: StateDao,
    private val businessCategoryDao: BusinessCategoryDao,
    private val sessionManager: SessionManager
) : AppRepository {

    private val TAG: String = "AppRepositoryImpl"
    /**
     * Registers the device only when the cached app version, OS version, device ID or token differ
     * from the current ones. After a successful response it stores the values it sent, so the next
     * call can detect that nothing changed.
     */
    override fun registerDevice(): Flow<Resource<BaseResponse<DeviceRegistration>>> = flow {

        val deviceInfoMap = DeviceUtils.getDeviceInfoMap(application)
        val prevAppVersion =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_APP_VERSION", "")
        val prevOsVersion =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_OS_VERSION", "")
        val prevDeviceUUID =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_UUID", "")
        // DeviceUtils is queried with the same selectors used when storing after success, so an
        // unchanged device compares equal on every field.
        val isPrevAppVersionAndOsVersionAndDeviceUUIDMatching =
            (prevAppVersion == DeviceUtils.getDeviceInfo(application, 33))
                    && (prevOsVersion == DeviceUtils.getDeviceInfo(application, 2))
                    && (prevDeviceUUID == DeviceUtils.getDeviceId(application).orEmpty())

        // Nothing changed since the last registration: skip unless a new token is available
        if (isPrevAppVersionAndOsVersionAndDeviceUUIDMatching) {
            // Returning here completes the flow without emitting anything, not even loading, so
            // collectors get no terminal Resource in this case.
            if (!deviceInfoMap.containsKey("token")
                || deviceInfoMap["token"] == cacheManager.readValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", "")
            ) {
                return@flow
            }
        }

        emit(Resource.loading())
        // A missing session yields an empty bearer token rather than skipping the call.
        val bearerToken = sessionManager.sessionState.value?.data?.token.orEmpty()
        val response = appService.registerDevice(bearerToken, deviceInfoMap)
        if (response.success.nullAsFalse()) {

            // These values are written only after a successful response, so a failed call keeps
            // the old values and the next registerDevice tries again.
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", deviceInfoMap["token"])
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_APP_VERSION",
                DeviceUtils.getDeviceInfo(application, 33)
            )
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_OS_VERSION",
                DeviceUtils.getDeviceInfo(application, 2)
            )
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_UUID",
                DeviceUtils.getDeviceId(application).orEmpty()
            )
            emit(Resource.success(response))
        } else
            throw Exception(response.message)

    }.catch {
        // flowOn is applied after catch, so this handler also runs on Dispatchers.IO.
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)


    /**
     * Fetches notifications newer than the stored timestamp, merges them into the local table and
     * emits the whole local list.
     */
    override fun getNotificationListRemote(): Flow<Resource<List<NotificationEntity>>> = flow {

        emit(Resource.loading())

        val timestamp = cacheManager.readValue("com.seldavik.quotationpro.PREF_NOTIFICATION_TIME_STAMP", 0L)
        val response = appService.getNotificationList(timestamp)

        if (!response.success.nullAsFalse()) {
            throw Exception(response.message)
        }

        val responseList = response.data?.notificationList

        if (responseList != null) {
            // A stored timestamp of 0, the default when none is saved, makes this a full reload,
            // so old rows are cleared first. Later syncs only add the returned rows.
            if (timestamp == 0L) {
                notificationDao.nukeTable()
            }
            val notificationEntityList = responseList.map {
                it.toNotificationEntity()
            }
            notificationDao.insertAll(notificationEntityList)
        }

        cacheManager.storeValue("com.seldavik.quotationpro.PREF_NOTIFICATION_TIME_STAMP", response.timestamp)
        // This reads back from the DAO instead of emitting responseList, so the result also
        // includes rows kept from earlier syncs.
        emit(Resource.success(notificationDao.getNotificationList()))

    }.catch { exception ->
        emit(
            handleException(
                exception,
                data = notificationDao.getNotificationList()
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the cached settings map as loading data first. It then syncs settings, regions, states
     * and business categories and emits the refreshed map. On failure it emits the cached map
     * through handleException.
     */
    override fun fetchAppSettingsRemote(): Flow<Resource<Map<String, String>>> = flow {

        emit(Resource.loading(getAppSettingsCache()))

        // This changes only the quotation and invoice sync timestamps, not the app sync timestamp
        // read next.
        resetDataStoreKeys()

        val timestamp = cacheManager.readValue("com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP", 0L)
        val response = appService.appSyncData(timestamp)

        if (!response.success.nullAsFalse()) {
            throw Exception(response.message)
        }

        val appSyncData = response.data
        if (appSyncData != null) {
            val listOfSettings = appSyncData.appSettings
            // Each list is applied only when it is non-empty, so an empty or missing list keeps
            // the old table even during a full reload. For example, with timestamp 0 and an empty
            // regionList, the region table stays untouched while the state rows are still
            // replaced.
            if (listOfSettings.isNullOrEmpty().not()) {
                if (timestamp == 0L) {
                    settingsDao.nukeTable()
                }
                settingsDao.insertAll(listOfSettings.orEmpty())
            }

            val listOfRegions = appSyncData.regionList
            if (listOfRegions.isNullOrEmpty().not()) {
                if (timestamp == 0L) {
                    regionDao.nukeTable()
                }
                regionDao.insertAll(listOfRegions.orEmpty())
            }

            val listOfStates = appSyncData.stateList
            if (listOfStates.isNullOrEmpty().not()) {
                if (timestamp == 0L) {
                    stateDao.nukeTable()
                }
                stateDao.insertAll(listOfStates.orEmpty())
            }

            val listOfBusinessCategories = appSyncData.businessCategoryList
            if (listOfBusinessCategories.isNullOrEmpty().not()) {
                if (timestamp == 0L) {
                    businessCategoryDao.nukeTable()
                }
                businessCategoryDao.insertAll(listOfBusinessCategories.orEmpty())
            }
        }

        // This is saved after all four tables are written. If any insert throws, the old timestamp
        // stays and the same range is requested again.
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP", response.timestamp)
        emit(Resource.success(getAppSettingsCache()))

    }.catch { exception ->
        emit(
            handleException(
                exception,
                data = getAppSettingsCache()
            )
        )
    }.flowOn(Dispatchers.IO)


    // Resets the quotation and invoice sync timestamps once for installs below version code 10003
    private suspend fun resetDataStoreKeys() {
        // Example: when nothing is stored, the value read is 0, which is below 10003, so both
        // timestamps are zeroed and the current version code is stored. Once a version code of at
        // least 10003 is saved, later calls skip the reset.
        val prefResetAppVersion = getPrefResetDataStoreAppVersion()
        if (prefResetAppVersion < 10003L) {
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", 0L)
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)

            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION",
                ForceUpdateChecker.getAppVersionCode(application)
            )
        }
    }

    private suspend fun getPrefResetDataStoreAppVersion(): Long {
        return cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION",
            0L
        )
    }

    /**
     * Reads states only from the local table and emits a single success with no loading step.
     */
    override fun fetchStateListCache(): Flow<Resource<List<StateEntity>>> = flow {
        emit(Resource.success(stateDao.getStateList()))
    }.catch { exception ->
        emit(handleException(exception))
    }.flowOn(Dispatchers.IO)

    /**
     * Loads the settings map from the database and mirrors it into AppSettingsMemoryCache. It
     * returns null and leaves the memory cache as it was when the DAO has no map.
     */
    private suspend fun getAppSettingsCache(): Map<String, String>? {
        val map = settingsDao.getAppSettingsMap()
        if (map != null) {
            AppSettingsMemoryCache.setAppSettingsMemoryCacheMap(map as HashMap<String, String>)
            // These ad, video and iOS-related keys are removed from the memory cache each time it
            // is refreshed here.
            AppSettingsMemoryCache.removeKey("android_banner_ads_set_1")
            AppSettingsMemoryCache.removeKey("android_banner_ads_set_2")
            AppSettingsMemoryCache.removeKey("ios_banner_ads_set_1")
            AppSettingsMemoryCache.removeKey("ios_banner_ads_set_2")
            AppSettingsMemoryCache.removeKey("ios_banner_ads_set_3")
            AppSettingsMemoryCache.removeKey("ios_youtube_intro_video_id")
            AppSettingsMemoryCache.removeKey("ios_reward_ads_unit_id")
            AppSettingsMemoryCache.removeKey("should_display_ios_ads")
            AppSettingsMemoryCache.removeKey("force_update_minimum_ios_version")
            return map
        }
        return null
    }

}
