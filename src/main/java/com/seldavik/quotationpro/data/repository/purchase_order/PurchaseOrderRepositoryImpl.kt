/*
 * Serves purchase orders to the UI as Flows of Resource, combining the remote PurchaseOrderService
 * with the local PurchaseOrderDao and CustomerDao and with PDF files kept on device storage. Each
 * public method builds a cold flow that runs on Dispatchers.IO, and its catch block turns any
 * thrown exception into an emitted Resource through handleException, so collectors get results and
 * failures as values rather than exceptions. Detail and PDF generation resolve a local PDF by file
 * name, then build a second shareable file from it using the customer's name and company. Status
 * and PDF updates write the server's purchase order back into the local table.
 */
package com.seldavik.quotationpro.data.repository.purchase_order

import android.content.Context
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.purchase_order.PurchaseOrderDao
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.purchase_order.PurchaseOrderService
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Depends on several injected collaborators; the internal ones can be reached by same-module
 * helpers such as the list and create/update flow classes, which are handed this instance.
 */
class PurchaseOrderRepositoryImpl @Inject constructor(
    internal val appContext: Context,
    internal val purchaseOrderService: PurchaseOrderService,
    internal val purchaseOrderDao: PurchaseOrderDao,
    private val customerDao: CustomerDao,
    private val authUserDao: AuthUserDao,
    internal val cacheManager: CacheManager,
    internal val sessionManager: SessionManager
) : PurchaseOrderRepository {
    /**
     * Log tag for this class, taken from the class's simple name.
     */
    internal val TAG = PurchaseOrderRepositoryImpl::class.java.simpleName

    /**
     * When onFetchTotalPage is called, it receives a row count, taken from rowCountQuery when one
     * is given and otherwise from the whole table.
     */
    override fun getPurchaseOrderListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>> = flow<Resource<List<PurchaseOrderWithCustomer>>> {
        // Hands this repository and the flow's collector to PurchaseOrderListFromRemoteFlow, which
        // emits into the collector itself.
        PurchaseOrderListFromRemoteFlow(isSyncRunning, shouldFetchFromRemote, this@PurchaseOrderRepositoryImpl, rowCountQuery, onFetchTotalPage, query).invoke(this)
    }.catch {
        // Fall back to the cached rows, reporting the original failure
        try {
            // Page counting runs again here only when a remote fetch was requested, mirroring the
            // normal path before cached rows are returned.
            if (shouldFetchFromRemote)
                onFetchTotalPage(if (rowCountQuery != null) purchaseOrderDao.getRowCount(rowCountQuery) else purchaseOrderDao.getRowCount())
            // Any failure from the remote flow still yields the cached page: the original
            // throwable and the locally queried rows are both passed to handleException. If the
            // local read fails as well, the inner catch emits with no data.
            emit(handleException(it, purchaseOrderDao.getPurchaseOrderListData(query)))
        } catch (e: Exception) {
            emit(handleException(e, null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads one page purely from the local table; rowCountQuery is nullable here, so a null falls
     * back to counting every row.
     */
    override fun getPurchaseOrderFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<PurchaseOrderWithCustomer>>> = flow {
        // With shouldCountTotalPage false, no count is reported and the read waits 800 ms before
        // querying.
        if (shouldCountTotalPage)
            onFetchTotalPage(if (rowCountQuery != null) purchaseOrderDao.getRowCount(rowCountQuery) else purchaseOrderDao.getRowCount())
        else
            delay(800)
        val resultList = purchaseOrderDao.getPurchaseOrderListData(query)
        emit(Resource.success(resultList))
    }.catch {
        // Logs the failure message only; the catch body repeats the whole read once.
        Log.i(TAG, "getPurchaseOrderFromCache ${it.message}")
        // Retry reading the cache once, reporting the original failure with whatever was read
        try {
            if (shouldCountTotalPage)
                onFetchTotalPage(if (rowCountQuery != null) purchaseOrderDao.getRowCount(rowCountQuery) else purchaseOrderDao.getRowCount())
            else
                delay(800)
            val resultList = purchaseOrderDao.getPurchaseOrderListData(query)
            // The retry's rows are reported alongside the first failure, not as a plain success.
            emit(handleException(it, resultList))
        } catch (e: Exception) {
            emit(handleException(e, null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits loading, then fetches the detail from the server, keeps the locally known PDF name
     * when it differs, and attaches local and shareable PDF files when the file is on the device.
     */
    override fun getPurchaseOrderDetail(
        purchaseOrderId: Long,
        responseFor: PurchaseOrderDetailActivity.ResponseFor
    ): Flow<Resource<BaseResponse<PurchaseOrderDetail>>> = flow {
        emit(Resource.loading())
        val response = purchaseOrderService.getPurchaseOrderDetail(purchaseOrderId)
        // A missing success flag counts as false, so a null success is thrown as an exception
        // carrying the server message and ends up in the catch below.
        if (response.success.nullAsFalse()) {
            val quotationEntity = purchaseOrderDao.getPurchaseOrderDetailById(purchaseOrderId)
            quotationEntity?.let {
                // The local name wins only if it is non-empty and different; for example, local
                // "po_12.pdf" against server "po_12_v2.pdf" makes the response carry "po_12.pdf",
                // while a null or empty local name leaves the server value.
                if (it.pdfFileName.isNullOrEmpty().not() && it.pdfFileName != response.data?.purchaseOrder?.pdfFileName) {
                    response.data?.purchaseOrder?.pdfFileName = it.pdfFileName
                }
            }
            // Tags the response with the caller's ResponseFor value so the screen can tell what
            // the result was requested for.
            response.data?.responseFor = responseFor
            // Nothing is attached unless the name is non-null and checkFileAlreadyExist returns a
            // path; otherwise pdfAbsolutePath and tempPdfFile stay as the server sent them.
            response.data?.purchaseOrder?.pdfFileName?.let { pdfFileName ->
                FileOperations.checkFileAlreadyExist(appContext, pdfFileName)?.let { path ->
                    val customerEntity =
                        response.data!!.purchaseOrder!!.customerId?.let { customerDao.getCustomerInfo(it) }
                    // Builds the shareable copy from the stored file, using empty strings when
                    // there is no customer id or no local customer row, and a date from
                    // DateTimeUtils.formatDate when the order has one.
                    val pdfFileToShare = FileOperations.createFileFromContentUri(
                        context = appContext,
                        file = File(path),
                        number = response.data!!.purchaseOrder!!.purchaseOrderNumber.toString(),
                        customerCompanyName = customerEntity?.companyName ?: "",
                        customerName = customerEntity?.name ?: "",
                        date = response.data!!.purchaseOrder!!.purchaseOrderDate?.let { DateTimeUtils.formatDate(it).time },
                        planFeature = "purchase_order"
                    )
                    // The absolute path and the shareable file are set together, only in this
                    // branch.
                    response.data!!.pdfAbsolutePath = path
                    response.data!!.tempPdfFile = pdfFileToShare
                }
            }
            emit(Resource.success(response))
        } else throw Exception(response.message)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    // Downloads the PDF, stores it locally and returns its absolute path, or null when there is no URL
    private suspend fun downloadAndSavePdf(entity: QuotationEntity): String? {
        val pdfFileUrl = entity.pdfFileUrl
        if (pdfFileUrl.isNullOrEmpty()) return null
        val body = purchaseOrderService.downloadPdf(pdfFileUrl)
        val uri = FileOperations.writeToFileSystem(appContext, body, entity.pdfFileName!!, FileType.PDF.mimeType)
        uri?.let { contentUri ->
            FilePath.getPath(appContext, contentUri)?.let { path ->
                val updatedFileName = File(path).name
                // The saved file may end up under a different name than requested; for example,
                // asking for "a.pdf" and getting a path ending in "b.pdf" renames the entity to
                // "b.pdf" and persists it, so the lookup below and later lookups by name find the
                // file.
                if (updatedFileName != entity.pdfFileName) {
                    entity.pdfFileName = updatedFileName
                    purchaseOrderDao.update(entity)
                }
            }
        }
        // Looks the file up again under the possibly updated name; a failed write yields null
        // here.
        return FileOperations.checkFileAlreadyExist(appContext, entity.pdfFileName!!)
    }

    /**
     * The pdfFileName argument is not read; the name always comes from the row stored under
     * purchaseOrderId.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        purchaseOrderId: Long
    ): Flow<Resource<Pair<String, File>>> = flow {
        emit(Resource.loading())
        // A missing row or a missing file name throws with no message, which the catch turns into
        // an error Resource.
        val quotationEntity = purchaseOrderDao.getPurchaseOrderDetailById(purchaseOrderId) ?: throw Exception()
        val fileName = quotationEntity.pdfFileName ?: throw Exception()
        // Tries the local file first, downloads only when it is absent, and fails when there is
        // neither a local file nor a download URL.
        val pdfFileAbsolutePath = FileOperations.checkFileAlreadyExist(appContext, fileName)
            ?: downloadAndSavePdf(quotationEntity)
            ?: throw Exception("File not found and could not be downloaded")
        val customerEntity =
            quotationEntity.customerId?.let { customerDao.getCustomerInfo(it) }
        // Emits the absolute path paired with the shareable file, whose number and date come from
        // the entity's quotation fields, with the date passed without formatting.
        emit(
            Resource.success(
                data = Pair(
                    pdfFileAbsolutePath,
                    FileOperations.createFileFromContentUri(
                        context = appContext,
                        file = File(pdfFileAbsolutePath),
                        number = quotationEntity.quotationNumber.toString(),
                        customerCompanyName = customerEntity?.companyName ?: "",
                        customerName = customerEntity?.name ?: "",
                        date = quotationEntity.quotationDate,
                        planFeature = "purchase_order"
                    )
                )
            )
        )
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to generate the PDF, writes the returned Base64 content to storage, and
     * updates the local row once the file is found on the device.
     */
    override fun generatePdf(purchaseOrderId: Long): Flow<Resource<BaseResponse<GeneratePurchaseOrderPdf>>> = flow {
        emit(Resource.loading())
        val response = purchaseOrderService.generatePurchaseOrderPdf(purchaseOrderId)
        if (response.success.nullAsFalse()) {
            response.data?.let { generatePurchaseOrderPdf ->
                generatePurchaseOrderPdf.pdfFileBase64?.let {
                    // Writing needs the Base64 content, a purchase order and its file name; if any
                    // of them is null, nothing is written and uri stays null.
                    val uri = generatePurchaseOrderPdf.purchaseOrder?.let { purchaseOrder ->
                        purchaseOrder.pdfFileName?.let { pdfFileName ->
                            FileOperations.writeToFileSystem(
                                appContext,
                                it,
                                pdfFileName,
                                FileType.PDF.mimeType
                            )
                        }
                    }
                    uri?.let { contentUri ->
                        FilePath.getPath(appContext, contentUri)?.let { path ->
                            val updatedFileName = File(path).name
                            // The rename is applied to the response object only; it reaches the
                            // database through the update below.
                            if (updatedFileName != generatePurchaseOrderPdf.purchaseOrder!!.pdfFileName) {
                                generatePurchaseOrderPdf.purchaseOrder!!.pdfFileName = updatedFileName
                            }
                        }
                    }
                }
            }
            response.data?.purchaseOrder?.pdfFileName?.let { pdfFileName ->
                FileOperations.checkFileAlreadyExist(appContext, pdfFileName)?.let { path ->
                    val customerEntity =
                        response.data!!.purchaseOrder!!.customerId?.let { customerDao.getCustomerInfo(it) }
                    val pdfFileToShare = FileOperations.createFileFromContentUri(
                        context = appContext,
                        file = File(path),
                        number = response.data!!.purchaseOrder!!.purchaseOrderNumber.toString(),
                        customerCompanyName = customerEntity?.companyName ?: "",
                        customerName = customerEntity?.name ?: "",
                        date = response.data!!.purchaseOrder!!.purchaseOrderDate?.let { DateTimeUtils.formatDate(it).time },
                        planFeature = "purchase_order"
                    )
                    response.data!!.pdfAbsolutePath = path
                    response.data!!.tempPdfFile = pdfFileToShare

                    // The local row is updated only when the file exists on the device, so a
                    // response whose file could not be found leaves the table unchanged.
                    val purchaseOrderEntity = response.data!!.purchaseOrder!!.toPurchaseOrderEntity()
                    purchaseOrderDao.update(purchaseOrderEntity)
                }
            }
            emit(Resource.success(response))
        } else throw Exception(response.message)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    /**
     * Delegates the create-or-update request, with the given options, to
     * CreateUpdatePurchaseOrderFlow, which emits into this flow's collector.
     */
    override fun createUpdatePurchaseOrder(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreatePurchaseOrder>>> =
        flow<Resource<BaseResponse<CreatePurchaseOrder>>> {
            CreateUpdatePurchaseOrderFlow(options, this@PurchaseOrderRepositoryImpl).invoke(this)
        }.catch {
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)

    /**
     * Deletes on the server only; this method makes no local table change, even on success.
     */
    override fun removePurchaseOrder(purchaseOrderId: Long): Flow<Resource<BaseResponse<RemovePurchaseOrder>>> =
        flow<Resource<BaseResponse<RemovePurchaseOrder>>> {
            emit(Resource.loading())
            val response = purchaseOrderService.deletePurchaseOrder(purchaseOrderId)
            // An unsuccessful or null success flag becomes an exception with the server message,
            // which the catch emits as an error.
            if (response.success.nullAsFalse()) {
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch {
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)

    /**
     * Sends the status change, then mirrors the returned summary into the local table before
     * emitting success.
     */
    override fun updatePurchaseOrderStatus(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<UpdatePurchaseOrderStatus>>> = flow<Resource<BaseResponse<UpdatePurchaseOrderStatus>>> {
        emit(Resource.loading())
        val response = purchaseOrderService.updatePurchaseOrderStatus(options)
        if (response.success.nullAsFalse()) {
            // When the response has no purchase order, the local row is left unchanged, yet
            // success is still emitted.
            response.data?.purchaseOrder?.let { purchaseOrderSummary ->
                val purchaseOrderEntity = purchaseOrderSummary.toPurchaseOrderEntity()
                purchaseOrderDao.update(purchaseOrderEntity)
            }
            emit(Resource.success(response))
        } else throw Exception(response.message)
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)
}
