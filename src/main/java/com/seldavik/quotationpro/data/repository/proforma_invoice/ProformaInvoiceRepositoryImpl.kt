/*
 * Connects the proforma invoice remote service with the local DAOs and the app's file storage, and
 * exposes each operation as a cold Flow of Resource values that runs on Dispatchers.IO. Most
 * network operations emit loading first and treat a response whose success flag is not true as a
 * thrown exception. A trailing catch then turns any failure into handleException output. List and
 * cache reads fall back to local rows on failure and report a count through a callback, while
 * detail and PDF operations resolve a stored PDF file name to an absolute path, build a temporary
 * file from invoice number and customer details, and write renamed file names back to the DAO.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.proforma_invoice.ProformaInvoiceDao
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.proforma_invoice.ProformaInvoiceService
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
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
import okhttp3.ResponseBody

/**
 * The list and create/update flows pass this instance to helper functions, so members marked
 * internal are reachable from those helpers within the module.
 */
class ProformaInvoiceRepositoryImpl @Inject constructor(
    internal val appContext: Context,
    internal val proformaInvoiceService: ProformaInvoiceService,
    internal val proformaInvoiceDao: ProformaInvoiceDao,
    private val customerDao: CustomerDao,
    internal val cacheManager: CacheManager,
    internal val authUserDao: AuthUserDao,
    internal val sessionManager: SessionManager
) : ProformaInvoiceRepository {

    /**
     * Used as the Log tag in the catch blocks below.
     */
    internal val TAG = "ProformaInvoiceRepositoryImpl"

    /**
     * The flow body is delegated to fetchProformaInvoiceListFromRemote. This method adds the
     * failure path: on any exception, if shouldFetchFromRemote is true, local rows are read and
     * attached to the error through handleException. Otherwise only the error is emitted, with
     * null data.
     */
    override fun getProformaInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>> {
        return flow {
            fetchProformaInvoiceListFromRemote(this@ProformaInvoiceRepositoryImpl, isSyncRunning, shouldFetchFromRemote, rowCountQuery, onFetchTotalPage, query)
        }.catch { e ->
            Log.i(TAG, "getInvoiceFromRemote " + e.message)

            // onFetchTotalPage receives the size of the list returned by the row-count query, not
            // a COUNT value. If that query returns 45 rows, the callback gets 45.
            if (shouldFetchFromRemote) {
                try {
                    proformaInvoiceDao.getProformaInvoiceListData(rowCountQuery ?: query)?.run {
                        onFetchTotalPage.invoke(this.size)
                    }
                    // The page query is read separately, so the emitted data holds only the
                    // current page's local rows.
                    val localDatas = proformaInvoiceDao.getProformaInvoiceListData(query)
                    emit(handleException(e, localDatas))
                } catch (e: Exception) {
                    emit(handleException(e, null))
                }
            } else {
                emit(handleException(e, null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads one page purely from the local DAO. The catch block repeats the same count-then-read
     * steps, so a failed read gets one more attempt whose rows travel with the original error. A
     * second failure yields null data.
     */
    override fun getProformaInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<ProformaInvoiceWithCustomer>>> {
        return flow {

            if (shouldCountTotalPage) {
                // The count is delivered to the callback before the page rows are read, so a
                // caller sees the total before the data arrives.
                onFetchTotalPage.invoke(rowCountQuery?.let { proformaInvoiceDao.getRowCount(it) }
                    ?: proformaInvoiceDao.getRowCount())
            } else {
                // When no count is wanted, the flow waits 800 ms before reading. The delay is
                // cancellable, so a cancelled collector stops here.
                delay(800)
            }
            val localDatas = proformaInvoiceDao.getProformaInvoiceListData(query)
            emit(Resource.success(localDatas))
        }.catch { e ->
            Log.i(TAG, "getInvoiceFromCache " + e.message)
            try {
                if (shouldCountTotalPage) {
                    onFetchTotalPage.invoke(rowCountQuery?.let { proformaInvoiceDao.getRowCount(it) }
                        ?: proformaInvoiceDao.getRowCount())
                } else {
                    delay(800)
                }
                val localDatas = proformaInvoiceDao.getProformaInvoiceListData(query)
                emit(handleException(e, localDatas))
            } catch (e: Exception) {
                emit(handleException(e, null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Loads one proforma invoice from the server and enriches the response with local file
     * information before emitting it. A failed response is thrown and ends as a handleException
     * error after the loading emission.
     */
    override fun getProformaInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        isForConvertProformaToInvoice: Boolean,
        proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType?
    ): Flow<Resource<BaseResponse<ProformaInvoiceDetail>>> {
        return flow {
            emit(Resource.loading())
            val response = proformaInvoiceService.getProformaInvoiceDetail(invoiceId)

            if (response.success.nullAsFalse()) {
                // A non-empty local pdfFileName overrides a different server value. Names changed
                // when a PDF was saved locally, in downloadAndSavePdf or generatePdf, keep
                // resolving to the stored file.
                val localDatas = proformaInvoiceDao.getProformaInvoiceDetailById(invoiceId)
                localDatas?.run {
                    if (!this.pdfFileName.isNullOrEmpty()) {
                        if (this.pdfFileName != response.data?.proformaInvoice?.pdfFileName) {
                            response.data?.proformaInvoice?.pdfFileName = this.pdfFileName
                        }
                    }
                }
                // The caller's mode flags and type are copied onto the response data, so whoever
                // consumes the detail gets them together with it.
                response.data?.isForUpdateInvoice = isForUpdateInvoice
                response.data?.isForDuplicateInvoice = isForDuplicateInvoice
                response.data?.isForConvertProformaToInvoice = isForConvertProformaToInvoice
                response.data?.proformaInvoiceType = proformaInvoiceType

                // pdfAbsolutePath and tempPdfFile are set only when checkFileAlreadyExist finds
                // the file. If it does not, both keep whatever values the response already had.
                response.data?.proformaInvoice?.pdfFileName?.run {
                    FileOperations.checkFileAlreadyExist(
                        appContext, this
                    )?.let { absolutePath ->
                        response.data?.run {
                            val customerEntity =
                                this.proformaInvoice?.customerId?.run { customerDao.getCustomerInfo(this) }
                            // The temp file is named from the invoice number, the customer's
                            // company name and name (empty strings when no customer is found), and
                            // the formatted invoice date's time value.
                            val tempFile = this.proformaInvoice?.run {
                                FileOperations.createFileFromContentUri(
                                    appContext,
                                    File(absolutePath),
                                    this.invoiceNumber.toString(),
                                    customerEntity?.companyName ?: "",
                                    customerEntity?.name ?: "",
                                    this.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                                    "proforma_invoice"
                                )
                            }
                            pdfAbsolutePath = absolutePath
                            tempPdfFile = tempFile
                        }
                    }
                }
                emit(Resource.success(response))
            } else {
                // The server's message becomes the exception text that handleException receives.
                throw Exception(response.message)
            }

        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns null without any network call when the entity has no pdfFileUrl. It needs a non-null
     * pdfFileName, which the !! enforces. The result is the absolute path found for the final file
     * name, or null if nothing is found.
     */
    private suspend fun downloadAndSavePdf(invoiceEntity: InvoiceEntity): String? {
        if (invoiceEntity.pdfFileUrl.isNullOrEmpty()) return null

        // Download the file from the given URL
        val response: ResponseBody = proformaInvoiceService.downloadPdf(invoiceEntity.pdfFileUrl!!)

        val uri = FileOperations.writeToFileSystem(
            appContext,
            response,
            invoiceEntity.pdfFileName!!,
            FileType.PDF.mimeType
        )

        // Storage may save the file under a different name than pdfFileName. In that case the
        // entity's name is changed to the real one and persisted, so the lookup below and later
        // cache reads find the file.
        uri?.let {
            FilePath.getPath(appContext, it)?.run {
                val newFileName = File(this).name
                if (newFileName != invoiceEntity.pdfFileName) {
                    invoiceEntity.pdfFileName = newFileName
                    proformaInvoiceDao.update(invoiceEntity)
                }
            }
        }

        return FileOperations.checkFileAlreadyExist(appContext, invoiceEntity.pdfFileName!!)
    }

    /**
     * Emits the absolute path and a temporary copy of the PDF, downloading it first when it is not
     * already stored. A missing local row or a null pdfFileName throws a plain Exception, which
     * the catch turns into an error Resource.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String?, invoiceId: Long
    ): Flow<Resource<Pair<String, File>>> {
        return flow {
            emit(Resource.loading())
            val localDatas = proformaInvoiceDao.getProformaInvoiceDetailById(invoiceId)
            if (localDatas != null) {
                val tempPdfFile = localDatas.pdfFileName?.run {
                    // The download runs only when checkFileAlreadyExist returns null. A null
                    // result from the download as well leads to the explicit exception below.
                    val absolutePath =
                        FileOperations.checkFileAlreadyExist(
                            appContext, this
                        ) ?: downloadAndSavePdf(localDatas)
                    if (absolutePath != null) {
                        val customerEntity =
                            localDatas.customerId?.run { customerDao.getCustomerInfo(this) }
                        // Unlike the detail and generate paths, localDatas.invoiceDate is passed
                        // to createFileFromContentUri unformatted.
                        Pair(
                            absolutePath,
                            FileOperations.createFileFromContentUri(
                                appContext,
                                File(absolutePath),
                                localDatas.invoiceNumber.toString(),
                                customerEntity?.companyName ?: "",
                                customerEntity?.name ?: "",
                                localDatas.invoiceDate,
                                "proforma_invoice"
                            )
                        )
                    } else {
                        throw Exception("File not found and could not be downloaded")
                    }
                } ?: throw Exception()
                emit(Resource.success(tempPdfFile))
            } else {
                throw Exception()
            }

        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server to generate the PDF and stores any returned Base64 content locally. It then
     * builds the temp file and updates the local row, and finally emits the response.
     */
    override fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateProformaInvoicePdf>>> {
        return flow {
            emit(Resource.loading())
            val response = proformaInvoiceService.generateProformaInvoicePdf(invoiceId)
            if (response.success.nullAsFalse()) {

                response.data?.run {
                    // Writing happens only when both the Base64 content and a pdfFileName are
                    // present. If storage renames the file, the new name replaces the one in the
                    // response, so the existence check below uses the stored name.
                    this.pdfFileBase64?.run {
                        val uri = response.data?.proformaInvoice?.pdfFileName?.let { _pdfFileName ->
                            FileOperations.writeToFileSystem(
                                appContext,
                                this,
                                _pdfFileName,
                                FileType.PDF.mimeType
                            )
                        }
                        uri?.let { _uri ->
                            FilePath.getPath(appContext, _uri)?.run {
                                val newFileName = File(this).name
                                if (newFileName != response.data?.proformaInvoice?.pdfFileName) {
                                    response.data?.proformaInvoice?.pdfFileName = newFileName
                                }
                            }
                        }
                    }
                }

                // The local row is updated only inside this branch, that is, only when the PDF
                // file is found on the device. It is written with the possibly renamed
                // pdfFileName.
                response.data?.proformaInvoice?.pdfFileName?.run {
                    FileOperations.checkFileAlreadyExist(
                        appContext, this
                    )?.let { absolutePath ->
                        response.data?.run {
                            val customerEntity =
                                this.proformaInvoice?.customerId?.run { customerDao.getCustomerInfo(this) }
                            val tempFile = this.proformaInvoice?.run {
                                FileOperations.createFileFromContentUri(
                                    appContext,
                                    File(absolutePath),
                                    this.invoiceNumber.toString(),
                                    customerEntity?.companyName ?: "",
                                    customerEntity?.name ?: "",
                                    this.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
                                    "proforma_invoice"
                                )
                            }
                            pdfAbsolutePath = absolutePath
                            tempPdfFile = tempFile
                        }
                        // toInvoiceEntity maps the server model to the local row that
                        // proformaInvoiceDao.update persists.
                        val _invoiceEntity = response.data?.proformaInvoice?.toInvoiceEntity()
                        _invoiceEntity?.run {
                            proformaInvoiceDao.update(this)
                        }
                    }
                }
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }

        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Passes the options map and this repository to collectCreateUpdateProformaInvoice inside the
     * flow. Any exception it throws is converted by handleException.
     */
    override fun createUpdateProformaInvoice(options: HashMap<String, String>):
            Flow<Resource<BaseResponse<CreateProformaInvoice>>> {
        return flow {
            collectCreateUpdateProformaInvoice(options, this@ProformaInvoiceRepositoryImpl)
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes on the server only and emits the response on success. No local DAO call is made
     * here.
     */
    override fun removeProformaInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveProformaInvoice>>> {
        return flow {
            emit(Resource.loading())
            val response = proformaInvoiceService.deleteProformaInvoice(invoiceId)
            if (response.success.nullAsFalse()) {
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the status options to the server. On success it writes the returned proforma invoice
     * to the local DAO before emitting, so later cache reads see the new status.
     */
    override fun updateProformaInvoiceStatus(options: HashMap<String, String>):
            Flow<Resource<BaseResponse<UpdateProformaInvoiceStatus>>> {
        return flow {
            emit(Resource.loading())
            val response = proformaInvoiceService.updateProformaInvoiceStatus(options)
            if (response.success.nullAsFalse()) {
                // When the response carries no proforma invoice, no local update happens, but
                // success is still emitted.
                val invoiceEntity = response.data?.proformaInvoice?.toInvoiceEntity()
                invoiceEntity?.run {
                    proformaInvoiceDao.update(this)
                }
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }

        }.catch { e ->
            emit(handleException(e, null))
        }.flowOn(Dispatchers.IO)
    }


}
