/*
 * Serves a purchase order's detail, a cached PDF lookup, PDF generation and removal to the screen
 * as LiveData. Each public method launches a coroutine in viewModelScope that collects a
 * repository flow and writes every emitted Resource into its own private MutableLiveData. The
 * screen observes that value through the read-only LiveData declared beside it. The four result
 * streams share no state, and only the detail fetch checks its current value before starting.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseOrderDetailViewModel @Inject constructor(
    private val purchaseOrderRepository: PurchaseOrderRepository
) : ViewModel() {

    private val _purchaseOrderDetailResult =
        MutableLiveData<Resource<BaseResponse<PurchaseOrderDetail>>>()
    val purchaseOrderDetailResult: LiveData<Resource<BaseResponse<PurchaseOrderDetail>>> =
        _purchaseOrderDetailResult

    /**
     * The String and File pair is passed through exactly as the repository flow emits it.
     */
    private val _getPdfStorageCacheResult = MutableLiveData<Resource<Pair<String, File>>>()
    val getPdfStorageCacheResult: LiveData<Resource<Pair<String, File>>> =
        _getPdfStorageCacheResult

    private val _generatePurchaseOrderPdfResult =
        MutableLiveData<Resource<BaseResponse<GeneratePurchaseOrderPdf>>>()
    val generatePurchaseOrderPdfResult: LiveData<Resource<BaseResponse<GeneratePurchaseOrderPdf>>> =
        _generatePurchaseOrderPdfResult

    private val _removePurchaseOrderResult =
        MutableLiveData<Resource<BaseResponse<RemovePurchaseOrder>>>()
    val removePurchaseOrderResult: LiveData<Resource<BaseResponse<RemovePurchaseOrder>>> =
        _removePurchaseOrderResult

    fun fetchPurchaseOrderDetail(
        purchaseOrderId: Long,
        responseFor: PurchaseOrderDetailActivity.ResponseFor
    ) {
        // A second fetch is skipped while the last detail Resource is still loading, so repeated
        // calls don't start parallel collectors; a null value (nothing fetched yet) or any
        // non-loading status lets the fetch go ahead.
        if (purchaseOrderDetailResult.value?.status?.isLoading == true) return
        viewModelScope.launch {
            purchaseOrderRepository
                .getPurchaseOrderDetail(purchaseOrderId, responseFor)
                .collect {
                // Setting value directly is possible here because viewModelScope runs on the main
                // dispatcher; collection is cancelled when the ViewModel is cleared.
                _purchaseOrderDetailResult.value = it
            }
        }
    }

    /**
     * This method has no loading check, so each call starts another collector writing into the
     * same LiveData.
     */
    fun getPdfFromCacheStorage(pdfFileName: String, purchaseOrderId: Long) {
        viewModelScope.launch {
            purchaseOrderRepository
                .getPdfFileFromCacheStorage(pdfFileName, purchaseOrderId)
                .collect {
                    _getPdfStorageCacheResult.value = it
                }
        }
    }

    fun generatePdf(purchaseOrderId: Long) {
        viewModelScope.launch {
            purchaseOrderRepository.generatePdf(purchaseOrderId).collect {
                _generatePurchaseOrderPdfResult.value = it
            }
        }
    }

    /**
     * Only the removal result is published; the detail LiveData keeps its last value afterwards.
     */
    fun removePurchaseOrder(purchaseOrderId: Long) {
        viewModelScope.launch {
            purchaseOrderRepository.removePurchaseOrder(purchaseOrderId).collect {
                _removePurchaseOrderResult.value = it
            }
        }
    }

}
