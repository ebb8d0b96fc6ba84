package com.seldavik.quotationpro.data.repository.invoice

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<InvoiceWithCustomer>>>.getInvoiceListFromRemote(
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    repository: InvoiceRepositoryImpl,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    // show loading progress in UI
    if (!isSyncRunning) {
        // While a sync runs, no loading state is emitted, so the UI keeps its current list.
        emit(Resource.loading())
    }

    // check for data refresh
    if (shouldFetchFromRemote) {
        // get previous saved timestamp from preference
        val prefTimeStamp = repository.cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)
        val currentTimeStamp = prefTimeStamp

        // fetch invoices data from remote
        val response = repository.invoiceService.getInvoiceList(currentTimeStamp)

        if (response.success.nullAsFalse()) {
            // get added and removed list from the response for saving in local database
            val allDataResponse = response.data
            val allAddedInvoiceListResponse = allDataResponse?.add?.invoiceList
            val allRemoveInvoiceIdsResponse = allDataResponse?.remove?.invoiceIds

            // The table is cleared only when the stored timestamp is 0 and the response carries an
            // added list, so a first sync replaces the whole cache.
            if (allAddedInvoiceListResponse != null) {
                // check is it is first call
                if (currentTimeStamp == 0L) {
                    // clear previous table data
                    repository.invoiceDao.nukeTable()
                }
                //get all invoices from api response
                val invoiceEntityList = allAddedInvoiceListResponse.map {
                    // map response to entity
                    it.toInvoiceEntity()
                }
                // insert remote data into local database
                repository.invoiceDao.insertAll(invoiceEntityList)
            }

            // remove invoices from DB
            if (allRemoveInvoiceIdsResponse != null) {
                // Removals run after inserts, so an id in both lists ends up deleted.
                repository.invoiceDao.deleteInvoiceById(allRemoveInvoiceIdsResponse)
            }
        } else {
            // Any failed response ends the flow with this exception, before the count or list is
            // emitted.
            throw Exception(response.message)
        }
        // The timestamp is stored only after a successful response has been applied; on failure
        // the exception skips this, so the next call retries from the old timestamp.
        repository.cacheManager.storeValue(
            "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP",
            response.timestamp
        )
    }
    //delay and fetch from cache if shouldFetchFromRemote is false
    if (!shouldFetchFromRemote) {
        // Without a remote fetch, onFetchTotalPage is never called; only the cached list is
        // emitted after this pause.
        delay(800)
    } else {
        //Fetch total data count from database
        val totalData = if (rowCountQuery == null) {
            repository.invoiceDao.getRowCount()
        } else {
            repository.invoiceDao.getRowCount(rowCountQuery)
        }

        onFetchTotalPage(totalData)
    }
    // fetch invoice list from room db
    val invoices = repository.invoiceDao.getInvoiceListData(query)

    //emit invoice list stored in database
    emit(Resource.success(invoices))
}
