/*
 * Creates or updates a purchase order through the remote service and emits to a flow collector:
 * loading first, then an error or a success Resource. A non-null "id" option selects update;
 * otherwise the order is created. On success, any base64 PDF in the response is written to device
 * storage, the order's file name is matched to the saved file, and the order is stored in the
 * local database. Failures other than code 402 are thrown out of invoke rather than emitted.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class CreateUpdatePurchaseOrderFlow(
    private val options: HashMap<String, String>,
    private val repository: PurchaseOrderRepositoryImpl
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<BaseResponse<CreatePurchaseOrder>>>
    ) {
        // Loading is emitted before the network call, so collectors see it even when the call then
        // throws.
        collector.emit(Resource.loading())
        val response = if (options.containsKey("id") && options["id"] != null) {
            repository.purchaseOrderService.updatePurchaseOrder(options)
        } else {
            repository.purchaseOrderService.createPurchaseOrder(options)
        }
        // A failed response is thrown unless its code is "402"; a failure with a null code is thrown too.
        if (!response.success.nullAsFalse() && response.code != "402") {
            throw Exception(response.message)
        }
        // Code 402 ends the flow with an error that carries the code and the whole response, so
        // nothing is saved locally or on disk.
        if (response.code == "402") {
            collector.emit(
                Resource.error(response.message ?: "Something went wrong", 402, response)
            )
            return
        }
        val data = response.data
        val purchaseOrder = data?.purchaseOrder
        val pdfFileBase64 = data?.pdfFileBase64
        if (pdfFileBase64 != null && purchaseOrder != null) {
            val pdfFileName = purchaseOrder.pdfFileName
            if (pdfFileName != null) {
                val uri = FileOperations.writeToFileSystem(
                    repository.appContext,
                    pdfFileBase64,
                    pdfFileName,
                    FileType.PDF.mimeType
                )
                // The saved file's real name is read back from its URI; a null URI or path leaves
                // pdfFileName as the server sent it.
                val newPdfFileName = uri?.let { FilePath.getPath(repository.appContext, it) }
                    ?.let { File(it).name }

                if (newPdfFileName != null && (newPdfFileName != purchaseOrder.pdfFileName)) {
                    purchaseOrder.pdfFileName = newPdfFileName
                }
            }
        }
        if (options.containsKey("id") && options["id"] != null) {
            // On update, the row is replaced only when a file name is known; an order without one
            // is not written.
            if (purchaseOrder != null && purchaseOrder.pdfFileName != null) {
                repository.purchaseOrderDao.update(purchaseOrder.toPurchaseOrderEntity())
            }
        } else {
            val savedPdfFileName = purchaseOrder?.pdfFileName
            if (purchaseOrder != null && savedPdfFileName != null) {
                repository.purchaseOrderDao.insertAndReplace(purchaseOrder.toPurchaseOrderEntity())

                FileOperations.checkFileAlreadyExist(
                    repository.appContext,
                    savedPdfFileName
                )
            }
        }
        val userId = repository.sessionManager.sessionState.value?.data?.userId
        if (userId != null) {
            App.getAuthUserInstance()
        }
        // Success carries the full response, not only the order, so callers still get the PDF data
        // and message.
        collector.emit(Resource.success(data = response))
    }
}
