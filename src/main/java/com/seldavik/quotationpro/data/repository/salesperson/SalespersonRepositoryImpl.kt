/*
 * Keeps a local salesperson table in step with the remote salesperson service and exposes each
 * operation as a cold Flow of Resource values. Every flow emits loading first (sync can skip it),
 * calls the service, writes the returned rows through SalespersonDao and emits success. A response
 * whose success flag is not true after nullAsFalse is thrown as an Exception, which the catch
 * block turns into a handleException result. Incremental sync depends on a timestamp kept in
 * CacheManager that is read before and written after each sync, and all work, catch blocks
 * included, runs on Dispatchers.IO.
 */
package com.seldavik.quotationpro.data.repository.salesperson

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.salesperson.SalespersonDao
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.salesperson.SalespersonService
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SalespersonRepositoryImpl @Inject constructor(
    val salespersonService: SalespersonService,
    val salespersonDao: SalespersonDao,
    val cacheManager: CacheManager,
    private val authUserDao: AuthUserDao,
    private val sessionManager: SessionManager,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao
) : SalespersonRepository {

    /**
     * On failure the catch block still hands back the cached rows from the DAO, so the caller
     * keeps showing the local list alongside the error.
     */
    override fun syncSalesperson(isSyncRunning: Boolean): Flow<Resource<List<SalespersonEntity>>> = flow {

        // While another sync is running, the loading emission with cached rows is skipped, so the
        // collector only sees the final result.
        if (!isSyncRunning)
            emit(Resource.loading(salespersonDao.getSalespersonList()))

        // A stored value of 0 means the device has never synced, and the service is then asked for
        // the full list.
        val lastSyncTimeInMillis: Long =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_SALESPERSON_TIMESTAMP", 0L)

        val syncResponse = salespersonService.syncSalesperson(lastSyncTimeInMillis)
        if (syncResponse.success.nullAsFalse().not()) {
            throw Exception(syncResponse.message)
        }

        syncResponse.data?.run {

            // This clearing ignores the timestamp: with isAdmin 0, lastSync 5000 and two rows in
            // add, the table ends up holding only those two rows.
            if (this.isAdmin == 0) {
                salespersonDao.nukeTable()
            }

            add?.run {
                this.salespersonList?.run {
                    // A first sync replaces the whole local list
                    if (lastSyncTimeInMillis == 0L) {
                        salespersonDao.nukeTable()
                    }
                    salespersonDao.insertAll(
                        this.map {
                            it.toSalespersonEntity()
                        }
                    )
                }
            }
        }

        // This runs only after every DAO write above has succeeded; if one of them throws, the old
        // timestamp stays and the next sync asks for the same changes again. The value comes from
        // the server response, not from the device clock.
        cacheManager.storeValue(
            "com.seldavik.quotationpro.PREF_SYNC_SALESPERSON_TIMESTAMP",
            syncResponse.timestamp
        )

        // The list is read back from the DAO rather than taken from the response, so it also holds
        // rows kept from earlier syncs.
        emit(Resource.success(salespersonDao.getSalespersonList()))

    }.catch { e ->
        emit(
            handleException(e, salespersonDao.getSalespersonList())
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the whole map in one DAO call; on failure the error result carries null data.
     */
    override fun getSalespersonsMapCache(): Flow<Resource<Map<Long, SalespersonEntity>>> = flow {

        emit(Resource.loading())

        emit(
            Resource.success(
                salespersonDao.getSalespersonMap()
            )
        )
    }.catch { e ->
        emit(
            handleException(e, null)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The local row is built from the salesperson the server returns, through insertAndReplace,
     * not from the submitted options.
     */
    override fun createSalesperson(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<AddUpdateSalesperson>>> = flow {
        emit(Resource.loading())

        val request = salespersonService.createSalesperson(options)

        if (request.success.nullAsFalse()) {
            request.data?.run {
                this.salesperson?.run {
                    salespersonDao.insertAndReplace(
                        this.toSalespersonEntity()
                    )
                }
            }
            emit(Resource.success(request))
        } else {
            // The server message becomes the exception text; the catch block emits handleException
            // without fallback data.
            throw Exception(request.message)
        }
    }.catch { e ->
        emit(
            handleException(e)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike create, this writes through the DAO's update rather than insertAndReplace.
     */
    override fun updateSalesperson(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<AddUpdateSalesperson>>> = flow {
        emit(Resource.loading())

        val request = salespersonService.updateSalesperson(options)

        if (request.success.nullAsFalse()) {
            request.data?.run {
                this.salesperson?.run {
                    salespersonDao.update(
                        this.toSalespersonEntity()
                    )
                }
            }
            emit(Resource.success(request))
        } else {
            throw Exception(request.message)
        }

    }.catch { e ->
        emit(
            handleException(e)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Activation and deactivation only report the server result; neither method makes any DAO
     * call.
     */
    override fun activateSalesperson(
        salespersonId: Long
    ): Flow<Resource<BaseResponse<ActivateSalesperson>>> = flow {
        emit(Resource.loading())

        val request = salespersonService.activateSalesperson(salespersonId)

        if (request.success.nullAsFalse()) {
            emit(Resource.success(request))
        } else {
            throw Exception(request.message)
        }

    }.catch { e ->
        emit(
            handleException(e)
        )
    }.flowOn(Dispatchers.IO)

    override fun deactivateSalesperson(
        salespersonId: Long
    ): Flow<Resource<BaseResponse<DeactivateSalesperson>>> = flow {
        emit(Resource.loading())

        val request = salespersonService.deactivateSalesperson(salespersonId)

        if (request.success.nullAsFalse()) {
            emit(Resource.success(request))
        } else {
            throw Exception(request.message)
        }

    }.catch { e ->
        emit(
            handleException(e)
        )
    }.flowOn(Dispatchers.IO)
}
