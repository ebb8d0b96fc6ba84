/*
 * Serves quotation lists, details, PDF files and quotation changes as cold Flows of Resource,
 * combining BudgetService calls with BudgetDao and CustomerDao data and files found through
 * FileOperations. Every method runs its flow on Dispatchers.IO, and catch turns failures into
 * handleException results. List methods first pass a row count to the caller's callback and then
 * emit the list from the local query. PDF methods resolve a stored pdf file name, look the file up
 * in storage, and build a second file from the quotation number, customer company, customer name
 * and date.
 */
package com.seldavik.quotationpro.data.repository.budget

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.budget.BudgetDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.budget.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.budget.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.budget.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.budget.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.budget.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.budget.BudgetService
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity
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
 * Several dependencies are internal rather than private, so helpers in the module that get this
 * instance, as emitQuotationListFromRemote and createUpdateQuotation do, can reach them.
 */
class BudgetRepositoryImpl @Inject constructor(
    internal val appContext: Context,
    internal val budgetService: BudgetService,
    internal val budgetDao: BudgetDao,
    private val customerDao: CustomerDao,
    internal val authUserDao: AuthUserDao,
    internal val cacheManager: CacheManager,
    internal val sessionManager: SessionManager
) : BudgetRepository {

    /**
     * Log tag used by the list methods when a flow fails.
     */
    private val TAG = "BudgetRepositoryImpl"

    /**
     * Emits one list result. When a sync is running or no remote fetch is wanted, it serves the
     * local query. Otherwise the remote work goes to emitQuotationListFromRemote. If anything
     * fails, it falls back to the local list and attaches the error.
     */
    override fun getQuotationListFromRemote(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery,
        shouldFetchFromRemote: Boolean,
        onFetchTotalPage: (rowCount: Int) -> Unit,
        isSyncRunning: Boolean
    ): Flow<Resource<List<QuotationWithCustomer>>> {
        return flow {
            // Either flag keeps the remote call from running. A running sync wins over
            // shouldFetchFromRemote for the row count.
            if (isSyncRunning || !shouldFetchFromRemote) {
                if (isSyncRunning) {
                    // While a sync is running the page count is reported as zero rows, even though
                    // the local list is still emitted below.
                    onFetchTotalPage.invoke(0)
                } else {
                    if (rowCountQuery != null) {
                        budgetDao.getRowCount(rowCountQuery).apply {
                            onFetchTotalPage.invoke(this)
                        }
                    } else {
                        budgetDao.getRowCount().apply {
                            onFetchTotalPage.invoke(this)
                        }
                    }
                }
                // The local list is emitted as a plain success. No loading state is emitted on
                // this path.
                budgetDao.getQuotationListData(query).apply {
                    emit(Resource.success(this))
                }
                // Ends the flow here so the remote path below does not also run.
                return@flow
            }

            // Passes this repository so the helper can use the service and DAOs. The flow
            // collector's scope is the receiver for its emissions.
            emitQuotationListFromRemote(isSyncRunning, shouldFetchFromRemote, this@BudgetRepositoryImpl, rowCountQuery, onFetchTotalPage, query)
        }.catch { error ->
            Log.i(TAG, "getQuotationFromRemote ${error.message}")
            // Recovery path: it still produces the local list so the screen has data, wrapped by
            // handleException together with the original error.
            try {
                // When the remote fetch was not wanted, it recounts rows as the normal local path
                // does. On the remote path it skips the recount and pauses 800 ms before reading
                // locally.
                if (!shouldFetchFromRemote) {
                    if (rowCountQuery != null) {
                        budgetDao.getRowCount(rowCountQuery).apply {
                            onFetchTotalPage.invoke(this)
                        }
                    } else {
                        budgetDao.getRowCount().apply {
                            onFetchTotalPage.invoke(this)
                        }
                    }
                } else {
                    delay(800)
                }

                budgetDao.getQuotationListData(query).apply {
                    emit(
                        handleException(
                            Exception(error),
                            this
                        )
                    )
                }
            } catch (e: Exception) {
                // If the fallback read itself fails, only the error is emitted, with no list.
                emit(handleException(e, null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Local-only list query. shouldCountTotalPage decides whether the row count callback runs
     * first. When the count is skipped, the flow waits 800 ms before emitting instead.
     */
    override fun getQuotationFromCache(
        query: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery?,
        shouldCountTotalPage: Boolean,
        onFetchTotalPage: (rowCount: Int) -> Unit
    ): Flow<Resource<List<QuotationWithCustomer>>> {
        return flow {
            if (shouldCountTotalPage) {
                // A null rowCountQuery counts all rows through the no-argument getRowCount.
                // Otherwise the count follows the same filter as the caller's query.
                if (rowCountQuery != null) {
                    budgetDao.getRowCount(rowCountQuery).apply {
                        onFetchTotalPage.invoke(this)
                    }
                } else {
                    budgetDao.getRowCount().apply {
                        onFetchTotalPage.invoke(this)
                    }
                }
            } else {
                delay(800)
            }

            budgetDao.getQuotationListData(query).apply {
                emit(Resource.success(this))
            }
        }.catch { error ->
            Log.i(TAG, "getQuotationFromCache ${error.message}")
            try {
                if (shouldCountTotalPage) {
                    if (rowCountQuery != null) {
                        budgetDao.getRowCount(rowCountQuery).apply {
                            onFetchTotalPage.invoke(this)
                        }
                    } else {
                        budgetDao.getRowCount().apply {
                            onFetchTotalPage.invoke(this)
                        }
                    }
                } else {
                    delay(800)
                }

                // Unlike the other methods, this passes the original Throwable to handleException
                // without wrapping it, together with the freshly read list.
                budgetDao.getQuotationListData(query).apply {
                    emit(
                        handleException(
                            error,
                            this
                        )
                    )
                }
            } catch (e: Exception) {
                emit(handleException(e, null))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits loading, then the server's detail response enriched with local PDF data. Any failure,
     * including an unsuccessful response, ends as handleException with no data.
     */
    override fun getQuotationDetail(
        quotationId: Long,
        responseFor: BudgetDetailActivity.ResponseFor
    ): Flow<Resource<BaseResponse<QuotationDetail>>> {
        return flow {
            emit(Resource.loading())

            budgetService.getQuotationDetail(quotationId).run {
                if (success.nullAsFalse()) {

                    // Check if we have local PDF file path in local database
                    budgetDao.getQuotationDetailById(quotationId)?.let {
                        // The locally stored pdf name takes priority when it is set and differs.
                        // For example, server "a.pdf" and local "b.pdf" give "b.pdf". An empty or
                        // null local name keeps the server value.
                        if (it.pdfFileName.isNullOrEmpty().not() && it.pdfFileName != data?.quotation?.pdfFileName) {
                            data?.quotation?.pdfFileName = it.pdfFileName
                        }
                    }

                    // Tags the response with the action that requested it, so the collector can
                    // tell which request this result answers.
                    data?.responseFor = responseFor

                    // Check if PDF file already exist in local storage
                    data?.quotation?.pdfFileName?.let { pdfFileName ->
                        FileOperations.checkFileAlreadyExist(appContext, pdfFileName)?.let {
                            // These fields are filled only when the named file exists in storage.
                            // Otherwise pdfAbsolutePath and tempPdfFile stay as the server sent
                            // them.
                            data?.apply {
                                val customer = data?.quotation?.customerId?.let { customerId ->
                                    customerDao.getCustomerInfo(customerId)
                                }
                                val file = File(it)
                                pdfAbsolutePath = it
                                tempPdfFile = FileOperations.createFileFromContentUri(
                                    appContext,
                                    file,
                                    data?.quotation?.quotationNumber.toString(),
                                    customer?.companyName ?: "",
                                    customer?.name ?: "",
                                    data?.quotation?.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                                    "quotation"
                                )
                            }
                        }
                    }
                    // The whole BaseResponse is emitted, so callers also see its success flag and
                    // message.
                    emit(Resource.success(this))
                } else {
                    // Turns an unsuccessful response into an exception carrying the server
                    // message. The catch below then emits it through handleException.
                    throw Exception(message)
                }
            }
        }.catch { error ->
            emit(handleException(Exception(error), null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Purely local lookup: it emits the absolute path paired with a file built from it.
     */
    override fun getPdfFileFromCacheStorage(
        pdfFileName: String,
        quotationId: Long
    ): Flow<Resource<Pair<String, File>>> {
        return flow<Resource<Pair<String, File>>> {
            emit(Resource.loading())

            // A missing quotation row, a null pdf name or a file absent from storage each throw a
            // bare Exception. catch then turns it into an error result with no data.
            val quotation = budgetDao.getQuotationDetailById(quotationId) ?: throw Exception()
            quotation.pdfFileName?.let {
                FileOperations.checkFileAlreadyExist(appContext, it)
                    ?.let { pdfAbsolutePath ->
                        val customer = quotation.customerId?.let { customerId ->
                            customerDao.getCustomerInfo(customerId)
                        }
                        val pdfFile = File(pdfAbsolutePath)
                        // Here the stored quotationDate is passed as it is, without DateTimeUtils
                        // formatting.
                        val tempFile = FileOperations.createFileFromContentUri(
                            appContext,
                            pdfFile,
                            quotation.quotationNumber.toString(),
                            customer?.companyName ?: "",
                            customer?.name ?: "",
                            quotation.quotationDate,
                            "quotation"
                        )
                        emit(Resource.success(pdfAbsolutePath to tempFile))
                    } ?: throw Exception()
            } ?: throw Exception()
        }.catch { error ->
            emit(handleException(Exception(error), null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Asks the server to generate the PDF, writes the returned base64 content to storage, then
     * fills the local path and file fields as getQuotationDetail does. It also saves the quotation
     * locally.
     */
    override fun generatePdf(quotationId: Long): Flow<Resource<BaseResponse<GenerateQuotationPdf>>> {
        return flow {
            emit(Resource.loading())

            budgetService.generateQuotationPdf(quotationId).run {
                if (success.nullAsFalse()) {
                    // Save the PDF returned by the server to local storage
                    data?.apply {
                        this.pdfFileBase64?.let {
                            // Writing needs both a quotation and its pdf file name. Without them
                            // pdfUri is null and the return below skips the rest of this block.
                            val pdfUri: Uri? = if (quotation != null && quotation?.pdfFileName != null) {
                                FileOperations.writeToFileSystem(
                                    appContext,
                                    it,
                                    quotation!!.pdfFileName!!,
                                    FileType.PDF.mimeType
                                )
                            } else null

                            val pdfPath: String? = FilePath.getPath(appContext, pdfUri ?: return@let)
                            pdfPath?.apply {
                                val tempFile = File(this)
                                // Storage may save the file under a different name than requested.
                                // Adopting the name on disk keeps the later existence check and
                                // the saved row pointing at the real file.
                                if (tempFile.name != data?.quotation?.pdfFileName) {
                                    data?.quotation?.pdfFileName = tempFile.name
                                }
                            }
                        }
                    }

                    // Check if PDF file already exist in local storage
                    data?.quotation?.pdfFileName?.let { pdfFileName ->
                        FileOperations.checkFileAlreadyExist(appContext, pdfFileName)?.let {
                            data?.apply {
                                val customer = data?.quotation?.customerId?.let { customerId ->
                                    customerDao.getCustomerInfo(customerId)
                                }
                                val file = File(it)
                                pdfAbsolutePath = it
                                tempPdfFile = FileOperations.createFileFromContentUri(
                                    appContext,
                                    file,
                                    data?.quotation?.quotationNumber.toString(),
                                    customer?.companyName ?: "",
                                    customer?.name ?: "",
                                    data?.quotation?.quotationDate?.let { DateTimeUtils.formatDate(it).time },
                                    "quotation"
                                )
                                // The quotation row, which now carries the pdf name, is saved
                                // locally only when the file was found. A null quotation skips the
                                // save.
                                budgetDao.update(quotation?.toQuotationEntity() ?: return@let)
                            }
                        }
                    }
                    emit(Resource.success(this))
                } else {
                    throw Exception(message)
                }
            }
        }.catch { error ->
            emit(handleException(Exception(error), null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The create or update work runs inside this flow builder through the createUpdateQuotation
     * helper. This wrapper emits no loading state itself, and any exception becomes a
     * handleException result with no data.
     */
    override fun createUpdateQuotation(options: HashMap<String, String>): Flow<Resource<BaseResponse<CreateQuotation>>> {
        return flow {
            createUpdateQuotation(options, this@BudgetRepositoryImpl)
        }.catch {
            emit(handleException(Exception(it), null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes the quotation on the server only. No BudgetDao change happens in this method.
     */
    override fun removeQuotation(quotationId: Long): Flow<Resource<BaseResponse<RemoveQuotation>>> {
        return flow {
            emit(Resource.loading())
            budgetService.deleteQuotation(quotationId).run {
                if (this.success.nullAsFalse()) {
                    emit(Resource.success(this))
                } else {
                    throw Exception(this.message)
                }
            }
        }.catch { error ->
            emit(handleException(Exception(error), null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * On success the returned quotation is written through BudgetDao.update before success is
     * emitted. A list read after the success emission therefore shows the new status.
     */
    override fun updateQuotationStatus(options: HashMap<String, String>): Flow<Resource<BaseResponse<UpdateQuotationStatus>>> {
        return flow {
            emit(Resource.loading())

            budgetService.updateQuotationStatus(options).run {
                if (success.nullAsFalse()) {
                    data?.apply {
                        this.quotation?.let {
                            budgetDao.update(it.toQuotationEntity())
                        }
                    }
                    emit(Resource.success(this))
                } else {
                    throw Exception(this.message)
                }
            }
        }.catch { error ->
            emit(handleException(Exception(error), null))
        }.flowOn(Dispatchers.IO)
    }
}
