/*
 * Keeps a local terms table in step with the server. Each operation is a cold Flow of Resource
 * values that runs on the IO dispatcher. Sync reads a stored timestamp, applies the server's add
 * and remove lists through the DAO, saves the new timestamp and emits the whole table. Create,
 * update and remove emit loading first. On success they copy the returned record into the DAO and
 * emit the raw response. Any thrown error, including a response not marked successful, becomes a
 * Resource through handleException. The sync and cache reads also pass the current table to it.
 */
package com.seldavik.quotationpro.data.repository.terms

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.terms_condition.TermsService
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class TermsRepositoryImpl @Inject constructor(
    private val termsService: TermsService,
    private val cacheManager: CacheManager,
    private val termsDao: TermsDao
) : TermsRepository {
    override fun fetchTermsListRemote(isSyncRunning: Boolean): Flow<Resource<List<TermsEntity>>> =
        flow {
            // When a sync is already running, the flow skips the loading state and emits only the
            // final result or error.
            if (!isSyncRunning) {
                emit(Resource.loading())
            }

            // The stored timestamp defaults to 0 when none has been saved, and 0 is treated as a
            // first, full sync.
            val syncTermsTimeStamp =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_TERMS_TIMESTAMP", 0L)
            val response = termsService.syncTerms(syncTermsTimeStamp)
            if (response.success.nullAsFalse()) {
                response.data?.apply {
                    this.add?.apply {
                        if (this.termsList != null) {
                            // On a first sync the table is emptied before inserting, so rows not
                            // in the server's list are dropped; later syncs only add on top.
                            if (syncTermsTimeStamp == 0L) termsDao.nukeTable()
                            val termsList = ArrayList<TermsEntity>()
                            this.termsList?.forEach {
                                termsList.add(it.toTermEntity())
                            }
                            termsDao.insertAll(termsList)
                        }
                    }

                    // Removals run after the adds, so an id present in both lists ends up deleted.
                    this.remove?.apply {
                        if (this.termsIds != null) termsDao.removeTermById(this.termsIds!!)
                    }
                }
                // The timestamp is saved only after every DAO write has finished; if one throws,
                // the next sync asks again from the old timestamp.
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_SYNC_TERMS_TIMESTAMP",
                    response.timestamp
                )
                // Emits the full table read back from the DAO rather than just the received
                // changes.
                emit(Resource.success(termsDao.getTermsList()))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception, termsDao.getTermsList()))
        }.flowOn(Dispatchers.IO)

    override fun fetchTermsListCache(): Flow<Resource<List<TermsEntity>>> = flow {
        // If this read throws, the catch block tries the same DAO read again to build its error
        // result.
        emit(Resource.success(termsDao.getTermsList()))
    }.catch { exception ->
        emit(handleException(exception, termsDao.getTermsList()))
    }.flowOn(Dispatchers.IO)

    override fun addTermRemote(
        text: String,
        type: String
    ): Flow<Resource<BaseResponse<AddUpdateTerms>>> = flow {
        emit(Resource.loading())
        val response = termsService.createTerms(text, type)
        if (response.success.nullAsFalse()) {
            response.data?.apply {
                // The new record is written locally only when the response carries it, but the
                // response is emitted either way.
                if (this.termsEntity != null) {
                    termsDao.insertAndReplace(this.termsEntity!!.toTermEntity())
                }
            }
            emit(Resource.success(response))
        } else throw Exception(response.message)
    }.catch { exception ->
        emit(handleException(exception))
    }.flowOn(Dispatchers.IO)

    override fun updateTermRemote(
        termId: Int,
        text: String,
        type: String
    ): Flow<Resource<BaseResponse<AddUpdateTerms>>> = flow {
        emit(Resource.loading())
        val response = termsService.updateTerms(termId, text, type)
        // Unlike create, success is compared to true directly, so a null flag counts as failure.
        if (response.success == true) {
            response.data?.apply {
                if (this.termsEntity != null) {
                    termsDao.update(this.termsEntity!!.toTermEntity())
                }
            }
            emit(Resource.success(response))
        } else throw Exception(response.message)
    }.catch { exception ->
        emit(handleException(exception))
    }.flowOn(Dispatchers.IO)

    override fun removeTermRemote(termId: Int): Flow<Resource<BaseResponse<RemoveTerm>>> =
        flow {
            emit(Resource.loading())
            val response = termsService.removeTerms(termId)
            if (response.success == true) {
                response.data?.apply {
                    // Deletes by the id the server returns, not by the termId argument, and skips
                    // the delete when that id is null.
                    if (this.termId != null) {
                        termsDao.removeTermById(this.termId)
                    }
                }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { exception ->
            emit(handleException(exception))
        }.flowOn(Dispatchers.IO)
}
