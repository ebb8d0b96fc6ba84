/*
 * Backs the quotation detail screen: each public method launches a coroutine in viewModelScope
 * that collects a repository Flow of Resource values and writes each emission into a private
 * MutableLiveData. The UI observes the matching read-only LiveData getter, so it sees the latest
 * state the repository has produced. Only the detail fetch checks for a request already in
 * progress; the other three start a new collection on every call.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.ui.quotation_list.FromSection

import java.io.File

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.launch

@HiltViewModel
class QuotationDetailViewModel @Inject constructor(
    private val quotationRepository: QuotationRepository
) : ViewModel() {

    private val _quotationDetailResult =
        MutableLiveData<Resource<BaseResponse<QuotationDetail>>>()
    val quotationDetailResult: LiveData<Resource<BaseResponse<QuotationDetail>>> get() = _quotationDetailResult

    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File?>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File?>>> get() = _getPdfStorageCacheResult

    private val _generateQuotationPdfResult = MutableLiveData<Resource<BaseResponse<GenerateQuotationPdf>>>()
    val generateQuotationPdfResult: LiveData<Resource<BaseResponse<GenerateQuotationPdf>>> get() = _generateQuotationPdfResult

    private val _removeQuotationResult = MutableLiveData<Resource<BaseResponse<RemoveQuotation>>>()
    val removeQuotationResult: LiveData<Resource<BaseResponse<RemoveQuotation>>> get() = _removeQuotationResult


    /**
     * Defaults to QUOTATION, and callers may reassign it; nothing in this class reads it.
     */
    var fromSection: FromSection = FromSection.QUOTATION

    /**
     * The responseFor value is handed to the repository unchanged, so one LiveData carries results
     * for each kind of request.
     */
    fun fetchQuotationDetail(quotationId: Long, responseFor: QuotationDetailActivity.ResponseFor) {
        val currentData = _quotationDetailResult.value
        // If the latest emission reports loading, the call returns without starting a second
        // request; a null value (nothing emitted yet) or a null status lets the fetch go ahead.
        if (currentData?.status?.isLoading == true) {
            return
        } else {
            viewModelScope.launch {
                quotationRepository.getQuotationDetail(quotationId,responseFor)
                    .collect { resource ->
                        _quotationDetailResult.value = resource
                    }
            }
        }

    }

    /**
     * A null pdfFileName is passed through as is; the repository decides how to treat it.
     */
    fun getPdfFromCacheStorage(pdfFileName: String?, quotationId: Long) {
        viewModelScope.launch {
            quotationRepository.getPdfFileFromCacheStorage(
                pdfFileName,
                quotationId
            ).collect { resource ->
                _getPdfStorageCacheResult.value = resource
            }
        }
    }

    fun generatePdf(quotationId: Long) {
        viewModelScope.launch {
            // Repeated calls run their collections side by side, and whichever emits last sets the
            // LiveData value.
            quotationRepository.generatePdf(quotationId)
                .collect { result ->
                    _generateQuotationPdfResult.value = result
                }
        }
    }


    fun removeQuotation(quotationId: Long) {
        viewModelScope.launch {
            // The result is only published here; any follow-up after a successful removal is up to
            // the observer.
            quotationRepository.removeQuotation(quotationId)
                .collect { result ->
                    _removeQuotationResult.value = result
                }
        }
    }


}
