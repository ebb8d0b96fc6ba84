/*
 * Implements the invoice repository by combining the remote invoice service, the Room DAOs for
 * invoices and customers, and PDF files stored on the device. Each public method returns a cold
 * Flow that runs on Dispatchers.IO. Most of them emit Resource.loading first and then a success
 * Resource. Any thrown error, including an unsuccessful server response turned into an Exception,
 * goes through catch into handleException. List loading is delegated to helpers that receive this
 * repository, and when it fails it falls back to rows already in the local database. The PDF
 * methods resolve a stored file name to an existing file, writing or downloading the file when
 * needed, and then build a temporary copy labelled with the invoice number, customer and date.
 */
package com.seldavik.quotationpro.data.repository.invoice

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.invoice.InvoiceService
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dependencies are internal rather than private, so code elsewhere in the module, such as the
 * helpers handed this@InvoiceRepositoryImpl, can read them. customerDao is private and used only
 * here.
 */
class InvoiceRepositoryImpl @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    internal val invoiceService: InvoiceService,
    internal val invoiceDao: InvoiceDao,
    private val customerDao: CustomerDao,
    internal val cacheManager: CacheManager,
    internal val authUserDao: AuthUserDao,
    internal val sessionManager: SessionManager

) : InvoiceRepository {

    /**
     * Log tag used by the list-loading catch blocks.
     */
    internal val TAG = "InvoiceRepositoryImpl"

    override fun getInvoiceListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean

    ): Flow<Resource<List<InvoiceWithCustomer>>> =
        flow {
            // The work is delegated to a same-named helper that receives this FlowCollector and
            // this repository instance. It is not a recursive call to the override, whose
            // parameter list differs.
            getInvoiceListFromRemote(isSyncRunning, shouldFetchFromRemote, this@InvoiceRepositoryImpl, rowCountQuery, onFetchTotalPage, query)
        }.catch {
            // Fallback path: whatever the remote list load threw, the caller still gets the
            // locally cached page, wrapped by handleException together with the original error.
            Log.i(TAG, "getInvoiceListFromRemote ${it.message}")
            try {
                // When a remote fetch was requested, the page-count callback is still fed, using
                // the filtered row count if a count query was given and the whole-table count
                // otherwise. Without a remote fetch it only waits 800 ms before emitting.
                if (shouldFetchFromRemote)
                    onFetchTotalPage(
                        if (rowCountQuery != null) invoiceDao.getRowCount(rowCountQuery)
                        else invoiceDao.getRowCount()
                    )
                else
                    delay(800)

                // handleException receives both the error and the local rows, so the emitted
                // Resource can carry cached data even on failure.
                emit(
                    handleException(
                        e = it, data = invoiceDao.getInvoiceListData(
                            query
                        )
                    )
                )
            } catch (ex: Exception) {
                // This is reached only if the local fallback itself fails, for example during the
                // row count or the DAO query, so the error is emitted with no data.
                emit(handleException(e = ex, data = null))
            }
        }.flowOn(Dispatchers.IO)

    override fun getInvoiceFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<InvoiceWithCustomer>>> =
        flow {
            // Same delegation pattern as the remote list, but the helper only reads the local
            // database.
            getInvoiceFromCache(shouldCountTotalPage, rowCountQuery, this@InvoiceRepositoryImpl, onFetchTotalPage, query)
        }.catch {
            Log.i(TAG, "getInvoiceFromCache ${it.message}")
            try {
                // Mirrors the remote fallback. shouldCountTotalPage decides between reporting a
                // page count and the fixed 800 ms delay.
                if (shouldCountTotalPage)
                    onFetchTotalPage(
                        if (rowCountQuery != null) invoiceDao.getRowCount(rowCountQuery)
                        else invoiceDao.getRowCount()
                    )
                else
                    delay(800)

                emit(
                    handleException(
                        e = it, data = invoiceDao.getInvoiceListData(
                            query
                        )
                    )
                )
            } catch (ex: Exception) {
                emit(handleException(e = ex, data = null))
            }
        }.flowOn(Dispatchers.IO)

    override fun getInvoiceDetail(
        invoiceId: Long,
        isForUpdateInvoice: Boolean,
        isForDuplicateInvoice: Boolean,
        invoiceType: MakeInvoiceActivity.InvoiceType
    ): Flow<Resource<BaseResponse<InvoiceDetail>>> =
        flow {
            emit(Resource.loading())

            // The server response drives the result. A false or null success flag is turned into
            // an Exception below, so the catch emits an error instead.
            val response = invoiceService.getInvoiceDetail(invoiceId = invoiceId)
            if (response.success.nullAsFalse()) {
                val localInvoiceDetail = invoiceDao.getInvoiceDetailById(invoiceId)
                // A non-empty local PDF file name wins over the server's value. For example, if
                // the local row holds "inv_12 (1).pdf" and the server says "inv_12.pdf", the
                // response is changed to "inv_12 (1).pdf" so it points at the file actually saved
                // on the device.
                localInvoiceDetail?.pdfFileName?.let {
                    if (it.isNotEmpty() && it != response.data?.invoice?.pdfFileName) {
                        response.data?.invoice?.pdfFileName = it
                    }
                }
            } else {
                throw Exception(response.message)
            }

            // The caller's intent and invoice type are stored on the response so that whoever
            // consumes the emitted detail can tell update, duplicate and new-invoice flows apart.
            response.data?.isForUpdateInvoice = isForUpdateInvoice
            response.data?.isForDuplicateInvoice = isForDuplicateInvoice
            response.data?.invoiceType = invoiceType

            response.data?.invoice?.let { invoice ->
                invoice.pdfFileName?.let { pdfFileName ->
                    response.data?.apply {
                        // The PDF path and temp file are attached only when a file with that name
                        // already exists locally. Nothing is downloaded here.
                        val pdfAbsolutePath =
                            FileOperations.checkFileAlreadyExist(
                                context = appContext,
                                fileName = pdfFileName
                            )

                        if (pdfAbsolutePath != null) {
                            // Customer data comes from the local customer table. A missing id or a
                            // missing row leaves both name fields as empty strings.
                            val customerInfo = invoice.customerId?.let { customerId ->
                                customerDao.getCustomerInfo(customerId = customerId)
                            }

                            this.pdfAbsolutePath = pdfAbsolutePath
                            this.tempPdfFile = FileOperations.createFileFromContentUri(
                                context = appContext,
                                file = File(pdfAbsolutePath),
                                number = invoice.invoiceNumber.toString(),
                                customerCompanyName = customerInfo?.companyName ?: "",
                                customerName = customerInfo?.name ?: "",
                                date = invoice.invoiceDate?.let { invoiceDate ->
                                    DateTimeUtils.formatDate(invoiceDate).time
                                },
                                planFeature = "invoice"
                            )

                        }
                    }
                }
            }

            emit(Resource.success(response))
        }.catch {
            emit(handleException(e = it, data = null))
        }.flowOn(Dispatchers.IO)


    /**
     * Returns the absolute path of the downloaded PDF, or null when the invoice has no URL or the
     * file still cannot be found after writing. pdfFileName must be non-null. Otherwise the !!
     * throws, and the calling flow's catch turns that into an error Resource.
     */
    private suspend fun downloadAndSavePdf(invoice: InvoiceEntity): String? {
        if (invoice.pdfFileUrl.isNullOrEmpty()) return null

        // Download and save PDF
        val responseBody = invoiceService.downloadPdf(invoice.pdfFileUrl!!)
        // The downloaded body is written under the entity's file name. The location that comes
        // back is resolved to a real path so the name actually used on disk can be compared.
        val localPath = FileOperations.writeToFileSystem(
            appContext,
            responseBody,
            invoice.pdfFileName!!,
            FileType.PDF.mimeType
        )

        localPath?.let {
            FilePath.getPath(appContext, it)?.let { path ->
                val newFileName = File(path).name
                // When the saved file ended up with a different name, the entity and its database
                // row are updated. Later lookups by name, including the check just below, then
                // find the file.
                if (newFileName != invoice.pdfFileName) {
                    invoice.pdfFileName = newFileName
                    invoiceDao.update(invoice)
                }
            }
        }

        return FileOperations.checkFileAlreadyExist(
            context = appContext,
            fileName = invoice.pdfFileName!!
        )
    }

    override fun getPdfFileFromCacheStorage(
        pdfFileName: String?,
        invoiceId: Long
    ): Flow<Resource<Pair<String, File?>>> = flow {


        emit(Resource.loading())

        // A missing local row or a missing stored file name each throw an Exception without a
        // message, which handleException then reports.
        val invoiceDetail = invoiceDao.getInvoiceDetailById(invoiceId) ?: throw Exception()
        val localPdfFileName = invoiceDetail.pdfFileName ?: throw Exception()
        // Lookup chain: use the file already on disk, otherwise download it from pdfFileUrl,
        // otherwise fail with an explicit message.
        val pdfAbsolutePath =
            FileOperations.checkFileAlreadyExist(
                context = appContext,
                fileName = localPdfFileName
            )
                ?: downloadAndSavePdf(invoiceDetail)
                ?: throw Exception("File not found and could not be downloaded")

        val customerInfo = invoiceDetail.customerId?.let { customerId ->
            customerDao.getCustomerInfo(customerId = customerId)
        }

        val tempPdfFile = FileOperations.createFileFromContentUri(
            context = appContext,
            file = File(pdfAbsolutePath),
            number = invoiceDetail.invoiceNumber.toString(),
            customerCompanyName = customerInfo?.companyName ?: "",
            customerName = customerInfo?.name ?: "",
            planFeature = "invoice",
            date = invoiceDetail.invoiceDate
        )
        // Emits both the on-disk path and the temporary copy built from it.
        emit(Resource.success(Pair(pdfAbsolutePath, tempPdfFile)))
    }.catch {
        emit(handleException(e = it, data = null))
    }.flowOn(Dispatchers.IO)

    override fun generatePdf(invoiceId: Long): Flow<Resource<BaseResponse<GenerateInvoicePdf>>> =
        flow {
            emit(Resource.loading())
            // The server returns the generated PDF as base64 inside the response data.
            val response = invoiceService.generateInvoicePdf(invoiceId)
            if (response.success.nullAsFalse()) {
                response.data?.apply {
                    pdfFileBase64?.let { base64 ->
                        val localPath = if (this@apply.invoice != null && this@apply.invoice?.pdfFileName != null) {
                            FileOperations.writeToFileSystem(
                                appContext,
                                base64,
                                invoice?.pdfFileName!!,
                                FileType.PDF.mimeType
                            )
                        } else null

                        localPath?.let {
                            FilePath.getPath(appContext, it)?.let { path ->
                                val newFileName = File(path).name
                                // As in downloadAndSavePdf, the response is updated to the name
                                // the file really got on disk. Here only the response object
                                // changes at this point, and the database is updated further down.
                                if (newFileName != response.data?.invoice?.pdfFileName) {
                                    response.data?.invoice?.pdfFileName = newFileName
                                }
                            }
                        }
                    }
                }

                response.data?.apply {
                    // This step runs for any successful response, so an invoice whose PDF already
                    // exists locally gets its path and temp file even if no base64 was sent.
                    invoice?.pdfFileName?.let { pdfFileName ->
                        val pdfAbsolutePath =
                            FileOperations.checkFileAlreadyExist(
                                context = appContext,
                                fileName = pdfFileName
                            )

                        if (pdfAbsolutePath != null) {
                            val customerInfo = invoice?.customerId?.let { customerId ->
                                customerDao.getCustomerInfo(customerId = customerId)
                            }

                            this.pdfAbsolutePath = pdfAbsolutePath
                            this.tempPdfFile = FileOperations.createFileFromContentUri(
                                context = appContext,
                                file = File(pdfAbsolutePath),
                                number = invoice?.invoiceNumber.toString(),
                                customerCompanyName = customerInfo?.companyName ?: "",
                                customerName = customerInfo?.name ?: "",
                                date = invoice?.invoiceDate?.let { invoiceDate ->
                                    DateTimeUtils.formatDate(invoiceDate).time
                                },
                                planFeature = "invoice"
                            )
                            // The invoice, possibly with its renamed file, is saved to the local
                            // table. The !! is reached only inside invoice?.pdfFileName?.let,
                            // where invoice was non-null.
                            invoiceDao.update(invoice?.toInvoiceEntity()!!)
                        }
                    }
                }

                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(e = it, data = null))
        }.flowOn(Dispatchers.IO)

    override fun createUpdateInvoice(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateInvoice>>> =
        flow {
            // The work is delegated to a helper that receives the option map and this repository.
            // Any error it throws is caught below.
            collectCreateUpdateInvoice(options, this@InvoiceRepositoryImpl)
        }.catch {
            emit(handleException(e = it, data = null))
        }.flowOn(Dispatchers.IO)

    override fun removeInvoice(invoiceId: Long): Flow<Resource<BaseResponse<RemoveInvoice>>> =
        flow {

            emit(Resource.loading())
            // Only the server is asked to delete. This method does not remove the local invoice
            // row.
            val response = invoiceService.deleteInvoice(invoiceId = invoiceId)
            if (response.success.nullAsFalse())
                emit(Resource.success(response))
            else {
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(e = it, data = null))
        }.flowOn(Dispatchers.IO)

    override fun updateInvoiceStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateInvoiceStatus>>> =
        flow {
            emit(Resource.loading())
            val response = invoiceService.updateInvoiceStatus(options = options)
            if (response.success.nullAsFalse()) {

                // The returned invoice is converted to an entity and written back, so the local
                // list reflects the new status. If no invoice is returned, the database is left
                // untouched.
                response.data?.apply {
                    invoice?.toInvoiceEntity()?.let { invoiceDao.update(it) }
                }

                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(e = it, data = null))
        }.flowOn(Dispatchers.IO)
}
