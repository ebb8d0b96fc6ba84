package com.seldavik.quotationpro.data.repository.terms

import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.Flow

/**
 * Term ids here are Int, while salesperson ids in the other repository are Long.
 */
interface TermsRepository {
    //this function is used to load data from cache
    fun fetchTermsListCache(): Flow<Resource<List<TermsEntity>>>

    //this function is used to sync data from backend and cache from server
    fun fetchTermsListRemote(isSyncRunning: Boolean = false): Flow<Resource<List<TermsEntity>>>

    /**
     * The type value is passed through as a plain string alongside the term text.
     */
    fun addTermRemote(text: String, type: String): Flow<Resource<BaseResponse<AddUpdateTerms>>>

    fun updateTermRemote(termId: Int, text: String, type: String): Flow<Resource<BaseResponse<AddUpdateTerms>>>

    fun removeTermRemote(termId: Int): Flow<Resource<BaseResponse<RemoveTerm>>>
}
