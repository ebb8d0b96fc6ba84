/*
 * Quotation repository that combines the remote quotation service, the local quotation and
 * customer DAOs, and PDF files kept in device storage. Each public method returns a cold Flow that
 * runs on Dispatchers.IO and turns failures into an error Resource through handleException in its
 * catch block. Most methods emit loading first, then call the service, and throw with the server
 * message when success is false or null. List loading hands the collector to helper functions, and
 * on failure falls back to a local query. The PDF methods find or produce the file, update the
 * stored pdfFileName to the name storage actually used, and build a temp file tagged with
 * quotation and customer details.
 */
package com.seldavik.quotationpro.data.repository.quotation

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.quotation.QuotationService
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dependencies marked internal can be reached by the helper functions that receive this
 * instance. customerDao stays private, so only this class reads customer info.
 */
class QuotationRepositoryImpl @Inject constructor(
    internal val appContext: Context,
    internal val quotationService: QuotationService,
    internal val quotationDao: QuotationDao,
    private val customerDao: CustomerDao,
    internal val authUserDao: AuthUserDao,
    internal val cacheManager: CacheManager,
    internal val sessionManager: SessionManager
): QuotationRepository {

    private val TAG = "QuotationRepositoryImpl"

    override fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<QuotationWithCustomer>>> = flow {
            // The helper receives the repository itself so it can use the DAO, the service and the
            // other internal dependencies. The catch below runs only when this collection throws.
            collectQuotationListFromRemote(this@QuotationRepositoryImpl, isSyncRunning, shouldFetchFromRemote, rowCountQuery, onFetchTotalPage, query)
        }.catch { e ->

            Log.i(TAG, "getQuotationListErr: ${e.message}")

            // The fallback has its own try so that a failing local query still emits an error
            // Resource instead of rethrowing out of the catch operator.
            try {
                var totalPage: Int? = null

                // The row count is taken again only when a remote fetch was requested. It uses
                // rowCountQuery when one is given, otherwise the whole table. When no fetch was
                // requested, the code waits 800 ms before reading instead.
                if (shouldFetchFromRemote) {
                    totalPage = if (rowCountQuery != null) quotationDao.getRowCount(rowCountQuery) else quotationDao.getRowCount()
                } else {
                    delay(800)
                }
                // totalPage stays null when no remote fetch was requested, so onFetchTotalPage is
                // not called in that case.
                totalPage?.let(onFetchTotalPage)

                val list = quotationDao.getQuotationListData(query)
                // The original error is emitted together with the cached rows, so the caller can
                // still show local data, for example 20 stored quotations, while reporting the
                // failure.
                emit(handleException(e, list))
            } catch (ex: Throwable) {
                emit(handleException(ex, null))
            }

        }.flowOn(Dispatchers.IO)

    override fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (Int) -> Unit
    ): Flow<Resource<List<QuotationWithCustomer>>> = flow {
            // This works like the remote variant, but counting depends on shouldCountTotalPage
            // rather than on a fetch request.
            collectQuotationFromCache(this@QuotationRepositoryImpl, shouldCountTotalPage, rowCountQuery, onFetchTotalPage, query)
        }.catch { e ->

            Log.i(TAG, "getQuotationFromCache ${e.message}")

            // This inner handler catches only Exception, so a thrown Error escapes here, while the
            // list method above catches Throwable.
            try {
                if (shouldCountTotalPage) {
                    val totalPage = if (rowCountQuery != null) quotationDao.getRowCount(rowCountQuery) else quotationDao.getRowCount()
                    onFetchTotalPage(totalPage)
                } else {
                    delay(800)
                }

                val list = quotationDao.getQuotationListData(query)
                emit(handleException(e, list))
            } catch (ex: Exception) {
                emit(handleException(ex, null))
            }

        }.flowOn(Dispatchers.IO)

    /**
     * Fetches one quotation's detail from the server and, when its PDF is already on the device,
     * attaches the local path and a temp copy.
     */
    override fun getQuotationDetail(
        quotationId: Long,
        responseFor: QuotationDetailActivity.ResponseFor
    ): Flow<Resource<BaseResponse<QuotationDetail>>> = flow {
        emit(Resource.loading())

        val response = quotationService.getQuotationDetail(id = quotationId);

        // A null success is treated as false, so a missing flag also becomes an error carrying the
        // server message.
        if (response.success.nullAsFalse().not()) {
            throw Exception(response.message)
        }

        val quotationEntity = quotationDao.getQuotationDetailById(quotationId)

        // A non-empty local file name overrides the server's name. For example, if the server says
        // a.pdf but storage saved b.pdf, the response will carry b.pdf, which is the name that
        // checkFileAlreadyExist can actually find.
        quotationEntity?.let { quotation ->
            if (quotation.pdfFileName.isNullOrEmpty().not()
                && quotation.pdfFileName != response.data?.quotation?.pdfFileName
            ) {
                response.data?.quotation?.pdfFileName = quotation.pdfFileName
            }
        }
        // responseFor is copied into the response so the caller can tell which request this answer
        // belongs to.
        response.data?.responseFor = responseFor

        response.data?.quotation?.pdfFileName?.let { pdfFileName ->
            val absolutePdfFilePath = FileOperations.checkFileAlreadyExist(appContext, pdfFileName)

            // pdfAbsolutePath and tempPdfFile are set only when the file exists locally. Otherwise
            // they keep whatever values the response already had.
            if (absolutePdfFilePath != null) {
                val quotation = response.data!!.quotation!!
                val customer =
                    quotation.customerId?.let { customerId -> customerDao.getCustomerInfo(customerId) }
                response.data!!.apply {
                    pdfAbsolutePath = absolutePdfFilePath
                    tempPdfFile =
                        FileOperations.createFileFromContentUri(
                            context = appContext,
                            file = File(absolutePdfFilePath),
                            number = quotation.quotationNumber.toString(),
                            customerCompanyName = customer?.companyName ?: "",
                            customerName = customer?.name ?: "",
                            date = quotation.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                            planFeature = "quotation"
                        )
                }
            }
        }

        emit(Resource.success(response))
    }.catch { e ->
        emit(handleException<BaseResponse<QuotationDetail>>(e))
    }.flowOn(Dispatchers.IO)

    // Downloads the quotation's PDF and returns its local path, or null when it has no URL
    private suspend fun downloadAndSavePdf(quotation: QuotationEntity): String? {
        if (quotation.pdfFileUrl.isNullOrEmpty()) return null

        val rspBody = quotationService.downloadPdf(quotation.pdfFileUrl)

        val fileUri = FileOperations.writeToFileSystem(appContext, rspBody, quotation.pdfFileName!!, FileType.PDF.mimeType)

        if(fileUri != null) {

            val absolutePathFile = FilePath.getPath(appContext, fileUri)

            if(absolutePathFile != null) {

                val f = File(absolutePathFile)

                // Storage may save the file under a different name than requested. Saving that
                // name back to the entity keeps later name-based lookups working.
                if(f.name != quotation.pdfFileName) {

                    quotation.pdfFileName = f.name
                    quotationDao.update(quotation)
                }
            }
        }

        // The result is looked up again by the possibly updated name, so this returns null
        // whenever the written file cannot be found.
        return FileOperations.checkFileAlreadyExist(appContext, quotation.pdfFileName!!)
    }

    override fun getPdfFileFromCacheStorage(
        pdfFileName: String?,
        quotationId: Long
    ): Flow<Resource<Pair<String, File>>> = flow {
        emit(Resource.loading())

        // A missing entity or a missing file name throws a message-less exception, which the catch
        // turns into an error Resource.
        val quotation = quotationDao.getQuotationDetailById(quotationId) ?: throw Exception()

        if(quotation.pdfFileName == null) throw Exception()

        var path = FileOperations.checkFileAlreadyExist(appContext, quotation.pdfFileName!!)

        // If the file is missing locally, it is downloaded. When the download yields no path, the
        // flow fails with a message.
        if(path == null) { // download pdf
            path = downloadAndSavePdf(quotation) ?: throw Exception("File not found and could not be downloaded")
        }

        val customer = quotation.customerId?.let { customerDao.getCustomerInfo(it) }
        // Unlike the detail and generate paths, quotationDate is passed here without going through
        // DateTimeUtils.formatDate.
        val tmpFile = FileOperations.createFileFromContentUri(
            appContext,
            File(path),
            quotation.quotationNumber.toString(),
            customer?.companyName ?: "",
            customer?.name ?: "",
            quotation.quotationDate,
            "quotation"
        )

        // The emitted pair holds the stored file path first and the temp copy second.
        emit(Resource.success(Pair(path, tmpFile)))
    }.catch { e ->
        emit(handleException<Pair<String, File>>(e))
    }.flowOn(Dispatchers.IO)

    override fun generatePdf(
        quotationId: Long
    ): Flow<Resource<BaseResponse<GenerateQuotationPdf>>> = flow {
        emit(Resource.loading())

        // The server generates the PDF and returns its contents as base64 along with the quotation
        // data.
        val response = quotationService.generateQuotationPdf(id = quotationId);

        if (response.success.nullAsFalse().not()) {
            throw Exception(response.message)
        }

        // save pdf to file system
        response.data?.let { quotationData ->

            val file = if(quotationData.pdfFileBase64 != null && quotationData.quotation != null && quotationData.quotation!!.pdfFileName != null) {
                // The base64 content is written only when it, the quotation and its pdfFileName
                // are all present. Otherwise no file is written.
                FileOperations.writeToFileSystem(appContext, quotationData.pdfFileBase64!!, quotationData.quotation!!.pdfFileName!!, FileType.PDF.mimeType)
            } else {
                null
            }

            // As in the download path, the response adopts the file name storage actually
            // assigned.
            if(file != null) {
                val absolutePathFile = FilePath.getPath(appContext, file)

                if(absolutePathFile != null) {
                    val fname = File(absolutePathFile).name
                    if(fname != response.data?.quotation?.pdfFileName) {

                        response.data?.quotation?.pdfFileName = fname
                    }
                }
            }

            // When the file exists locally, the response gets the path and a temp copy, and the
            // local entity is updated.
            response.data?.quotation?.pdfFileName?.let { pdfFileName ->
                val absolutePdfFilePath = FileOperations.checkFileAlreadyExist(appContext, pdfFileName)

                if(absolutePdfFilePath != null) {
                    val quotation = response.data!!.quotation!!
                    val customer = quotation.customerId?.let { customerId -> customerDao.getCustomerInfo(customerId) }
                    response.data!!.apply {
                        pdfAbsolutePath = absolutePdfFilePath
                        tempPdfFile =
                            FileOperations.createFileFromContentUri(
                                context = appContext,
                                file = File(absolutePdfFilePath),
                                number = quotation.quotationNumber.toString(),
                                customerCompanyName = customer?.companyName ?: "",
                                customerName = customer?.name ?: "",
                                date = quotation.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                                planFeature = "quotation"
                            )

                        // The entity is built from the response quotation after its pdfFileName
                        // was adjusted, so the local row stores the real file name. The update
                        // happens only when the file is found.
                        val entity = quotation.toQuotationEntity()

                        quotationDao.update(entity)
                    }
                }

            }

        }

        emit(Resource.success(response))
    }.catch { e ->
        emit(handleException<BaseResponse<GenerateQuotationPdf>>(e))
    }.flowOn(Dispatchers.IO)

    override fun createUpdateQuotation(
        options: HashMap<String, String>
    ): Flow<Resource<BaseResponse<CreateQuotation>>> =
        flow {
            // The collector and options are passed on. Anything the helper throws is turned into
            // an error Resource by the catch below.
            collectCreateUpdateQuotation(this, options)
        }.catch { e ->
            emit(handleException<BaseResponse<CreateQuotation>>(e))
        }.flowOn(Dispatchers.IO)

    override fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>> =
        flow {
            emit(Resource.loading())

            // The delete is sent to the server only. This method does not change the local DAO.
            val response = quotationService.deleteQuotation(id = quotationId);

            if (response.success.nullAsFalse().not()) {
                throw Exception(response.message)
            }

            emit(Resource.success(response))
        }.catch { e ->
            emit(handleException<BaseResponse<RemoveQuotation>>(e))
        }.flowOn(Dispatchers.IO)

    override fun updateQuotationStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateQuotationStatus>>> = flow {
        emit(Resource.loading())

        val response = quotationService.updateQuotationStatus(options);

        if (response.success.nullAsFalse().not()) {
            throw Exception(response.message)
        }

        // When the server returns the updated quotation, it is written to the local table so
        // cached lists show the new status. Without a returned quotation, nothing local changes.
        response.data?.let {
            if(it.quotation != null) {
                // update local data
                val quotationEntity = it.quotation!!.toQuotationEntity()
                quotationDao.update(quotationEntity)
            }
        }

        emit(Resource.success(response))
    }.catch { e ->
        emit(handleException<BaseResponse<UpdateQuotationStatus>>(e))
    }.flowOn(Dispatchers.IO)

}
