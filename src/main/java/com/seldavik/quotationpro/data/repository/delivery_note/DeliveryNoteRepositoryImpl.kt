/*
 * Serves delivery-note invoice data to callers as Flows of Resource, combining a remote
 * DeliveryNoteService, a local DAO cache and PDF files kept on device storage. The single-request
 * flows emit loading first, call the server, and turn an unsuccessful BaseResponse into a thrown
 * Exception, so their catch block emits the error Resource built by handleException. The PDF flows
 * find a stored file by name, writing or downloading it when it is absent, then build a temporary
 * copy labelled with the invoice number, customer and date. Every flow runs upstream on
 * Dispatchers.IO. Local rows are refreshed from server data after a status change and after PDF
 * generation.
 */
package com.seldavik.quotationpro.data.repository.delivery_note

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.delivery_note.DeliveryNoteService
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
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
 * Repository behind DeliveryNoteRepository; the list flows pass this instance itself to helper
 * functions, which take it as a parameter.
 */
class DeliveryNoteRepositoryImpl @Inject constructor(
    internal val appContext: Context,
    internal val apiService: DeliveryNoteService,
    internal val deliveryNoteDao: DeliveryNoteDao,
    private val customerDao: CustomerDao,
    internal val cacheManager: CacheManager,
    internal val authUserDao: AuthUserDao,
    internal val sessionManager: SessionManager
) : DeliveryNoteRepository {

    /**
     * Log tag used by the list flows' catch blocks.
     */
    internal val TAG = "DeliveryNoteRepositoryImpl"

    /**
     * Flow body and catch both delegate to same-named helpers that receive this repository, the
     * paging queries and the total-rows callback.
     */
    override fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (totalRows: Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<InvoiceWithCustomer>>> {
        // The helper emits into this flow's collector, so whatever it emits becomes this method's
        // output.
        return flow {
            getInvoiceListFromRemote(isSyncRunning, shouldFetchFromRemote, this@DeliveryNoteRepositoryImpl, rowCountQuery, onFetchTotalPage, query)
        }.catch { e ->
            Log.i(TAG, "getInvoiceListFromRemote ${e.message}")
            // The fallback helper also gets the caught exception so it can build the error result.
            getInvoiceListFromRemoteCatch(shouldFetchFromRemote, rowCountQuery, this@DeliveryNoteRepositoryImpl, onFetchTotalPage, query, e)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads a page of invoices with their customers from the local cache and can report the total
     * row count through onFetchTotalPage.
     */
    override fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (totalRows: Int) -> Unit
    ): Flow<Resource<List<InvoiceWithCustomer>>> {
        return flow {
            getInvoiceFromCache(shouldCountTotalPage, rowCountQuery, this@DeliveryNoteRepositoryImpl, onFetchTotalPage, query)
        }.catch { e ->
            Log.i(TAG, "getInvoiceFromCache ${e.message}")
            // Fallback after the helper fails: re-reads the cache so the error Resource still
            // carries whatever rows are stored locally.
            try {
                var totalPages: Int? = null
                // When counting is requested, the row count goes to the callback before the page
                // is read; otherwise the read waits 800 ms.
                if (shouldCountTotalPage) {
                    if (rowCountQuery != null) {
                        totalPages = deliveryNoteDao.getRowCount(rowCountQuery)
                    } else {
                        totalPages = deliveryNoteDao.getRowCount()
                    }
                    onFetchTotalPage(totalPages)
                } else {
                    delay(800)
                }
                val invoices = deliveryNoteDao.getInvoiceListData(query)
                // The original exception is paired with the cached rows, so the caller gets both
                // the failure and the local data.
                emit(handleException(e, invoices))
            } catch (e: Exception) {
                // If the fallback read itself fails, the new exception is emitted with no data.
                emit(handleException(e, null))
            }


        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches one invoice from the server, tags it with the caller's intent flags, and attaches
     * local PDF paths when the file is already on the device.
     */
    override fun getInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeDeliveryNoteActivity.InvoiceType
    ): Flow<Resource<BaseResponse<InvoiceDetail>>> {
        return flow {
            emit(Resource.loading())
            val apiResponse: BaseResponse<InvoiceDetail> = apiService.getInvoiceDetail(invoiceId)
            if (!apiResponse.success.nullAsFalse()) {
                // A missing or false success flag becomes an Exception carrying the server
                // message, which the catch below emits as an error.
                throw Exception(apiResponse.message)
            }
            val cachedEntity = deliveryNoteDao.getInvoiceDetailById(invoiceId)
            // A non-empty PDF name stored locally overrides the server's name, so the lookup below
            // finds the file saved on this device; for example, cached b.pdf against server a.pdf
            // makes the response say b.pdf.
            if (cachedEntity?.pdfFileName.isNullOrEmpty().not()) {
                if (cachedEntity?.pdfFileName != apiResponse.data?.invoice?.pdfFileName) {
                    apiResponse.data?.invoice?.pdfFileName = cachedEntity?.pdfFileName
                }
            }
            // These flags only travel with the response to the caller; they are not sent to the
            // server or stored.
            apiResponse.data?.isForUpdateInvoice = isForUpdateInvoice
            apiResponse.data?.isForDuplicateInvoice = isForDuplicateInvoice
            apiResponse.data?.invoiceType = invoiceType

            apiResponse.data?.invoice?.pdfFileName?.let { pdfFileName ->
                val pdfAbsolutePath =
                    FileOperations.checkFileAlreadyExist(appContext, pdfFileName)
                // If no file with that name exists, the PDF fields stay unset and the detail is
                // still emitted as a success.
                pdfAbsolutePath ?: return@let
                val customer =
                    apiResponse.data!!.invoice!!.customerId?.let { customerId ->
                        customerDao.getCustomerInfo(customerId)
                    }
                // The copy is labelled with the invoice number, customer company and name (empty
                // strings when there is no customer), and the invoice date formatted by
                // DateTimeUtils.
                val tempPdfFile =
                    FileOperations.createFileFromContentUri(
                        appContext,
                        File(pdfAbsolutePath),
                        "${apiResponse.data!!.invoice!!.invoiceNumber}",
                        customer?.companyName ?: "",
                        customer?.name ?: "",
                        apiResponse.data!!.invoice!!.invoiceDate?.let { invoiceDate ->
                            DateTimeUtils.formatDate(invoiceDate).time
                        },
                        planFeature = "invoice"
                    )
                apiResponse.data?.pdfAbsolutePath = pdfAbsolutePath
                apiResponse.data?.tempPdfFile = tempPdfFile
            }
            emit(Resource.success(data = apiResponse))
        }.catch { e ->
            try {
                // If building or emitting this error throws, the second exception is emitted
                // through handleException instead.
                emit(handleException(e, data = null))
            } catch (e: Exception) {
                emit(handleException(e))
            }

        }.flowOn(Dispatchers.IO)

    }

    /**
     * Returns the absolute path of the invoice PDF after downloading it, or null when the entity
     * has no download URL.
     */
    private suspend fun downloadAndSavePdf(invoiceEntity: InvoiceEntity): String? {
        if (invoiceEntity.pdfFileUrl.isNullOrEmpty()) return null

        val isFileDownloaded =
            apiService.downloadPdf(invoiceEntity.pdfFileUrl!!)

        // If the resolved file name differs from the requested one, the entity is changed in place
        // and saved. For example, requesting a.pdf but resolving to b.pdf sets the row and the
        // entity to b.pdf.
        FileOperations.writeToFileSystem(
            appContext,
            isFileDownloaded,
            invoiceEntity.pdfFileName!!,
            FileType.PDF.mimeType
        )?.let { uri ->
            FilePath.getPath(appContext, uri)?.let { filePath ->
                File(filePath).name.takeIf { nameFromFile -> nameFromFile != invoiceEntity.pdfFileName }
                    ?.let { oldNameNotExists ->
                        deliveryNoteDao.update(invoiceEntity.also { it.pdfFileName = oldNameNotExists })
                    }
            }
        }

        // Because the entity may have just been renamed, this lookup uses the name the file really
        // has.
        return FileOperations.checkFileAlreadyExist(appContext, invoiceEntity.pdfFileName!!)
    }

    /**
     * Emits a pair of the PDF's absolute path and its labelled temporary copy, using the cached
     * file when present and downloading it otherwise.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String?,
        invoiceId: Long
    ): Flow<Resource<Pair<String, File>?>> {
        return flow {
            emit(Resource.loading())
            val invoiceEntity = deliveryNoteDao.getInvoiceDetailById(invoiceId)

            // With no stored row or file name there is nothing to look up, so a bare Exception
            // sends the flow to its catch.
            if (invoiceEntity?.pdfFileName == null) throw Exception()

            val cachedFile =
                FileOperations.checkFileAlreadyExist(appContext, invoiceEntity.pdfFileName!!)

            // Local storage is checked first; the network download runs only when no file with the
            // stored name is found.
            val pdfAbsolutePath = cachedFile ?: downloadAndSavePdf(invoiceEntity)

            // A null path here means there was no URL or the download did not produce a findable
            // file.
            pdfAbsolutePath ?: throw Exception("File not found and could not be downloaded")

            val customer =
                invoiceEntity.customerId?.let { customerId ->
                    customerDao.getCustomerInfo(customerId)
                }
            // apply file name on file from file system
            val tempPdfFile = FileOperations.createFileFromContentUri(
                appContext,
                File(pdfAbsolutePath),
                "${invoiceEntity.invoiceNumber}",
                customer?.companyName ?: "",
                customer?.name ?: "",
                invoiceEntity.invoiceDate,
                planFeature = "invoice"
            )

            // The first value is the stored file's path; the second is the temporary copy with the
            // invoice label applied.
            emit(Resource.success(data = pdfAbsolutePath to tempPdfFile))

        }.catch { e ->
            try {
                emit(handleException(e, data = null))
            } catch (e: Exception) {
                emit(handleException(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server to generate the invoice PDF, saves the returned Base64 content to storage,
     * and updates the local row.
     */
    override fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>> {
        return flow {
            emit(Resource.loading())
            val apiResponse: BaseResponse<GenerateInvoicePdf> = apiService.generateInvoicePdf(
                invoiceId
            )
            if (!apiResponse.success.nullAsFalse()) {
                throw Exception(apiResponse.message)
            }

            // The write runs only when the response has both Base64 content and a file name. If
            // storage resolves to a different name, the response's name is replaced so the lookup
            // below uses it.
            apiResponse.data?.pdfFileBase64?.let { pdfFileBase64 ->
                apiResponse.data?.invoice?.pdfFileName?.let { pdfFileName ->
                    FileOperations.writeToFileSystem(
                        appContext,
                        pdfFileBase64,
                        pdfFileName,
                        FileType.PDF.mimeType
                    )
                }?.let { uri ->
                    FilePath.getPath(appContext, uri)?.let { filePath ->
                        File(filePath).name.takeIf { nameFromFile ->
                            nameFromFile != apiResponse.data?.invoice?.pdfFileName
                        }?.let { oldNameNotExists ->
                            apiResponse.data?.invoice?.pdfFileName = oldNameNotExists
                        }
                    }
                }
            }
            apiResponse.data?.invoice?.pdfFileName?.let { pdfFileName ->
                val pdfAbsolutePath =
                    FileOperations.checkFileAlreadyExist(appContext, pdfFileName)
                // If the file is still not found, the cache update below is skipped but the
                // response is emitted as a success.
                pdfAbsolutePath?: return@let
                val customer =
                    apiResponse.data?.invoice?.customerId?.let { customerId ->
                        customerDao.getCustomerInfo(customerId)
                    }
                val tempPdfFile =
                    FileOperations.createFileFromContentUri(
                        appContext,
                        File(pdfAbsolutePath),
                        "${apiResponse.data?.invoice?.invoiceNumber}",
                        customer?.companyName ?: "",
                        customer?.name ?: "",
                        apiResponse.data?.invoice?.invoiceDate?.let { invoiceDate ->
                            DateTimeUtils.formatDate(invoiceDate).time
                        },
                        planFeature = "invoice"
                    )

                apiResponse.data?.pdfAbsolutePath = pdfAbsolutePath
                apiResponse.data?.tempPdfFile = tempPdfFile
                // The cached invoice row is overwritten with the server's invoice, including any
                // corrected PDF name, and only when the file was found locally.
                val updateCache = apiResponse.data?.invoice?.toInvoiceEntity()
                deliveryNoteDao.update(updateCache!!)
            }

            emit(Resource.success(data = apiResponse))
        }.catch { e ->
            try {
                emit(handleException(e, data = null))
            } catch (e: Exception) {
                emit(handleException(e))
            }

        }.flowOn(Dispatchers.IO)

    }

    /**
     * Create and update share one helper flow; the options map is passed on unchanged.
     */
    override fun createUpdateInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateInvoice>>> {
        return createUpdateInvoiceFlow(options)
    }

    /**
     * Deletes the invoice on the server only; this method does not change the local cache.
     */
    override fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>> {
        return flow {
            emit(Resource.loading())
            val apiResponse: BaseResponse<RemoveInvoice> = apiService.deleteInvoice(invoiceId)
            if (!apiResponse.success.nullAsFalse()) {
                throw Exception(apiResponse.message)
            }
            emit(Resource.success(data = apiResponse))
        }.catch { e ->
            try {
                emit(handleException(e, data = null))
            } catch (e: Exception) {
                emit(handleException(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the status change and, when the server returns the invoice, writes it into the local
     * cache so the stored status matches the server.
     */
    override fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>> {
        return flow {
            emit(Resource.loading())
            val apiResponse: BaseResponse<UpdateInvoiceStatus> =
                apiService.updateInvoiceStatus(options)
            if (!apiResponse.success.nullAsFalse()) {
                throw Exception(apiResponse.message)
            }
            // With no invoice in the response, the cache update is skipped and the response is
            // still emitted as a success.
            apiResponse.data?.invoice?.toInvoiceEntity()
                ?.also { updateInvoiceEntityIfStatusChangedToServerResponse ->
                    deliveryNoteDao.update(updateInvoiceEntityIfStatusChangedToServerResponse)
                }
            emit(Resource.success(data = apiResponse))
        }.catch { e ->
            try {
                emit(handleException(e, data = null))
            } catch (e: Exception) {
                emit(handleException(e))
            }
        }.flowOn(Dispatchers.IO)
    }

}
