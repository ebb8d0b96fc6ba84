/*
 * Loads a quotation's detail, looks up its PDF in cache storage, generates a PDF and removes the
 * quotation, exposing each outcome as observable state. Each public method launches a coroutine in
 * the view model's scope that collects a repository flow and writes every emitted Resource into a
 * private mutable LiveData. The screen reads that state through a read-only getter. Assigning
 * value directly needs the main thread, which viewModelScope's dispatcher provides.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.budget.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.budget.RemoveQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.budget.BudgetRepository
import com.seldavik.quotationpro.ui.quotation_list.FromSection

import java.io.File

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.launch

@HiltViewModel
class BudgetDetailViewModel @Inject constructor(
    private val budgetRepository: BudgetRepository,
) : ViewModel() {

    /**
     * Defaults to QUOTATION until a caller sets it.
     */
    var fromSection: FromSection = FromSection.QUOTATION

    private val _quotationDetailResult: MutableLiveData<Resource<BaseResponse<QuotationDetail>>> =
        MutableLiveData()
    val quotationDetailResult: LiveData<Resource<BaseResponse<QuotationDetail>>>
        get() = _quotationDetailResult

    private val _getPdfStorageCacheResult: MutableLiveData<Resource<Pair<String, File>>> =
        MutableLiveData()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>>>
        get() = _getPdfStorageCacheResult

    private val _generateQuotationPdfResult: MutableLiveData<Resource<BaseResponse<GenerateQuotationPdf>>> =
        MutableLiveData()
    val generateQuotationPdfResult: LiveData<Resource<BaseResponse<GenerateQuotationPdf>>>
        get() = _generateQuotationPdfResult

    private val _removeQuotationResult: MutableLiveData<Resource<BaseResponse<RemoveQuotation>>> =
        MutableLiveData()
    val removeQuotationResult: LiveData<Resource<BaseResponse<RemoveQuotation>>>
        get() = _removeQuotationResult

    fun fetchQuotationDetail(quotationId: Long, responseFor: BudgetDetailActivity.ResponseFor) {

        // Drops the call while the last emitted resource reports loading, so repeated requests do
        // not start overlapping collections. A null value, meaning no fetch has run yet, lets the
        // call through.
        if (quotationDetailResult.value?.status?.isLoading == true) return

        viewModelScope.launch {
            // Each emission replaces the previous value, so observers see only the latest state.
            budgetRepository.getQuotationDetail(quotationId, responseFor).collect {
                _quotationDetailResult.value = it
            }
        }
    }

    /**
     * Unlike the detail fetch, this call has no loading guard, so overlapping calls each collect
     * and the last emission wins.
     */
    fun getPdfFromCacheStorage(pdfFileName: String, quotationId: Long) {
        viewModelScope.launch {
            budgetRepository.getPdfFileFromCacheStorage(pdfFileName, quotationId).collect {
                _getPdfStorageCacheResult.value = it
            }
        }
    }

    fun generatePdf(quotationId: Long) {
        viewModelScope.launch {
            budgetRepository.generatePdf(quotationId).collect {
                _generateQuotationPdfResult.value = it
            }
        }
    }

    /**
     * The collection ends when the view model is cleared, since it runs in viewModelScope.
     */
    fun removeQuotation(quotationId: Long) {
        viewModelScope.launch {
            budgetRepository.removeQuotation(quotationId).collect {
                _removeQuotationResult.value = it
            }
        }
    }
}
