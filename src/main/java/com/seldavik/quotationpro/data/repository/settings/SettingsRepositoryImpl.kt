/*
 * Keeps business settings and reference data in step between the server and local DAOs, exposing
 * each operation as a Flow of Resource that runs on the IO dispatcher and turns exceptions into
 * error resources. Business settings calls write server data into the business and settings DAOs,
 * then ask savedStateProvider.updateInstanceState() for a fresh SettingsMap. The companion
 * rebuilds that SettingsMap from DAO data, grouping settings by category and publishing the result
 * to App.usersBusinessSettings and InMemoryCache. The region call syncs several lookup tables,
 * using a stored timestamp to choose a full or an incremental download.
 */
package com.seldavik.quotationpro.data.repository.settings

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.business.BusinessService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.utils.InMemoryCache
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The service and savedStateProvider are internal and the DAOs private; every public method
 * returns a cold Flow, so nothing runs until it is collected.
 */
class SettingsRepositoryImpl @Inject constructor(
    internal val businessService: BusinessService,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val appService: AppService,
    private val cacheManager: CacheManager,
    private val settingsDao: SettingsDao,
    private val regionDao: RegionDao,
    private val stateDao: StateDao,
    private val businessCategoryDao: BusinessCategoryDao,
    internal val savedStateProvider: SavedStateProvider
) : SettingsRepository {

    /**
     * Makes no network call and writes nothing; it only emits the current instance state, with a
     * fallback message if rebuilding that state throws.
     */
    override fun fetchBusinessSettingsCache(): Flow<Resource<SettingsMap>> {
        return flow<Resource<SettingsMap>> {
            emit(Resource.success(savedStateProvider.updateInstanceState()))
        }.catch {
            emit(Resource.error(it.message ?: "Something went wrong"))
        }.flowOn(Dispatchers.IO)
    }

    /*==================================================================================================================================================================================================
    | ** ------------------------------------------------------------------
    | ** ** Get business settings data
    | ** ------------------------------------------------------------------
    | ***     - Optionally emits the current instance state first, then fetches the settings from the server and caches them
    | *
    | ***************************************************************************************************************************************************************************************************/
    override fun fetchBusinessSettingsRemote(showLoader: Boolean): Flow<Resource<SettingsMap>> {
        return flow {
            // With showLoader true, collectors get the locally held settings as a success before
            // the request, so they may receive two successes in one collection.
            if (showLoader) emit(Resource.success(savedStateProvider.updateInstanceState()))

            val response = businessService.getBusinessSettings()
            // A failed response is thrown rather than emitted, so the single catch below handles
            // both server failures and transport exceptions the same way.
            if (response.success.nullAsFalse()) {
                val instaceStateData = saveBusinessCache(response)
                emit(Resource.success(instaceStateData))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            // The rebuilt instance state is passed to handleException with the error, so this path
            // still supplies local settings alongside the failure.
            emit(handleException(it, savedStateProvider.updateInstanceState()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits loading first; after a successful update the new settings are written locally before
     * the raw response is emitted, so anything reading the cache after success sees the new
     * values.
     */
    override fun updateSettings(options: HashMap<String, String>): Flow<Resource<BaseResponse<BusinessSettingsResponse>>> {
        return flow {
            emit(Resource.loading())
            val response = businessService.updateBusinessSettings(options)

            if (response.success.nullAsFalse()) {
                saveBusinessCache(response)
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * When data is null nothing is written, but the instance state is still rebuilt and returned.
     * The business row goes through update, not insert, so it only changes a row already stored,
     * while the settings list goes through insertAll.
     */
    private suspend fun saveBusinessCache(apiResponse: BaseResponse<BusinessSettingsResponse>): SettingsMap?{
        val response = apiResponse.data
        if (response != null) {
            response.business?.let { businessDao.update(it) }
            response.businessSettings?.let { businessSettingsDao.insertAll(it) }
        }
        return savedStateProvider.updateInstanceState()
    }

    companion object{
        /**
         * A null businessId leaves the business field null, and leaving out subscriptionPlanDao
         * leaves the subscription map unset, so one call serves callers with or without plan data.
         */
        suspend fun updateBusinessMemoryCache(
            businessId: Long?,
            businessDao: BusinessDao,
            businessSettingsDao: BusinessSettingsDao,
            subscriptionPlanDao: SubscriptionPlanDao? = null
        ): SettingsMap {
            val businessEntity = businessId?.let { businessDao.getBusinessData(it) }
            val cache = businessSettingsDao.getBusinessSettingsMap()
            val subscriptionPlanMap = subscriptionPlanDao?.getPlanListMap()
            return getSettingMapObj(cache, businessEntity, subscriptionPlanMap)
        }

        /**
         * Each known category key becomes a map keyed by setting key. For example, cache["app"]
         * holding entities with keys "locale_code" and "currency" gives appSettingsMap two
         * entries. With associateBy, the last entity wins when a key repeats, and a missing
         * category leaves that field at its SettingsMap default.
         */
        private fun getSettingMapObj(
            cache: Map<String, List<BusinessSettingsEntity>>,
            businessEntity: BusinessEntity?,
            subscriptionPlanMap: Map<Int, SubscriptionPlanEntity>?,
        ): SettingsMap {
            val map = SettingsMap()
            map.business = businessEntity

            if (cache.containsKey("app")) {
                // associateBy returns a LinkedHashMap, which is a HashMap, so this cast matches
                // the type of the appSettingsMap field.
                map.appSettingsMap = cache["app"]?.associateBy { it.key } as HashMap<String, BusinessSettingsEntity>
            }

            if (cache.containsKey("quotation")) {
                map.quotationSettingsMap = cache["quotation"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
            }

            if (cache.containsKey("invoice")) {
                map.invoiceSettingsMap = cache["invoice"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
            }

            if (cache.containsKey("custom")) {
                map.customSettingsMap = cache["custom"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
            }

            if (cache.containsKey("purchase_order")) {
                map.purchaseOrderSettingsMap = cache["purchase_order"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
            }

            // The locale is copied to InMemoryCache only when the app settings hold it; otherwise
            // any value stored there before stays unchanged.
            if (map.appSettingsMap?.containsKey("locale_code") == true) {
                InMemoryCache.putInMemory("appLocaleCode", map.appSettingsMap?.get("locale_code")?.value)
            }

            // The plan map is only overwritten when supplied, so calls without subscriptionPlanDao
            // keep the SettingsMap default.
            if (subscriptionPlanMap != null) map.subscriptionPlanMap = subscriptionPlanMap

            // Every call replaces the app-wide settings object as a side effect, so the last
            // SettingsMap built here is the one other code reads.
            App.usersBusinessSettings = map
            return map
        }
    }

    /**
     * Emits the cached regions as loading before the sync, then the reloaded regions as success,
     * so the UI can show stale data while the request runs.
     */
    override fun fetchRegionListCache(): Flow<Resource<List<RegionEntity>>> {
        return flow {
            // First emit cache
            emit(Resource.loading(regionDao.getRegionData()))
            // Then network
            // If still initial time, fetch all data from server else fetch only updated data from date
            val timestamp = cacheManager.readValue("com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP", 0L)

            // A stored value of 0L, the default when nothing is saved, means no earlier sync, so
            // the server is asked for everything.
            val response = appService.appSyncData(timestamp)
            if (response.success.nullAsFalse()) {
                // Save the app settings to local db
                val appSettingsObj = response.data?.appSettings
                // A null or empty list is skipped entirely, so even on a full sync that table
                // keeps its old rows. A table is cleared only when its list has items and the
                // timestamp is 0L, for example a full sync returning 40 regions replaces them all,
                // while an incremental one adds them with insertAll.
                if (!appSettingsObj.isNullOrEmpty()) {
                    // Clear existing data only for initial fetch
                    if (timestamp == 0L) settingsDao.nukeTable()

                    // Then push data into table
                    settingsDao.insertAll(appSettingsObj)
                }

                // Save the region list to local db
                val regionList = response.data?.regionList
                if (!regionList.isNullOrEmpty()) {
                    // Clear existing data only for initial fetch
                    if (timestamp == 0L) regionDao.nukeTable()

                    // Then push data into table
                    regionDao.insertAll(regionList)
                }

                // Save the state list to local db
                val stateList = response.data?.stateList
                if (!stateList.isNullOrEmpty()) {
                    // Clear existing data only for initial fetch
                    if (timestamp == 0L) stateDao.nukeTable()

                    // Then push data into table
                    stateDao.insertAll(stateList)
                }

                // Save the business category list to local db
                val businessCategoryList = response.data?.businessCategoryList
                // After all four tables, the server's timestamp is stored even if every list was
                // empty, so the next call asks only for changes after this sync.
                if (!businessCategoryList.isNullOrEmpty()) {
                    // Clear existing data only for initial fetch
                    if (timestamp == 0L) businessCategoryDao.nukeTable()

                    // Then push data into table
                    businessCategoryDao.insertAll(businessCategoryList)
                }

                // Store current timestamp to get only updated records next time
                cacheManager.storeValue("com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP", response.timestamp)

                // Now fetch from cache
                emit(Resource.success(regionDao.getRegionData()))
            } else {
                // On failure no timestamp is stored, so the next call repeats the sync from the
                // same point; the error arrives after the cached loading emission.
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)
    }
}
