/*
 * Emits loading unless a sync is already running. When asked to fetch remotely, it pulls changes
 * since the stored sync timestamp, applies the added and removed invoices to the local table,
 * saves the server timestamp, and reports the row count through onFetchTotalPage. In every case it
 * then reads the query's rows from the DAO and emits them as success. A failed service response is
 * thrown, not emitted, so the collecting flow must handle it.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>.fetchProformaInvoiceListFromRemote(
    repository: ProformaInvoiceRepositoryImpl,
    isSyncRunning: Boolean,
    shouldFetchFromRemote: Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    // During a sync, loading is not emitted, so the caller sees only the final result.
    if (!isSyncRunning) emit(Resource.loading())

    if (shouldFetchFromRemote) {
        // The default 0 means no earlier sync, so the service is asked for the whole list.
        val lastSyncTimestamp = repository.cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L
        )
        val invoiceResponse =
            repository.proformaInvoiceService.getProformaInvoiceList(lastSyncTimestamp)
        if (invoiceResponse.success.nullAsFalse()) {
            invoiceResponse.data?.apply {
                // Process added items
                add?.let { list ->
                    val invoiceList = list.invoiceList
                    if (invoiceList != null) {
                        // If last timestamp is 0, clean the existing data
                        if (lastSyncTimestamp == 0L) {
                            // The table is cleared only on a first sync, so later delta responses
                            // add to existing rows instead of replacing them.
                            repository.proformaInvoiceDao.nukeTable()
                        }

                        // Insert the new data
                        repository.proformaInvoiceDao.insertAll(invoiceList.map {
                            it.toInvoiceEntity()
                        })
                    }
                }

                // Process deleted items
                remove?.invoiceIds?.let {
                    // Removals run after inserts, so an id present in both lists ends up deleted.
                    repository.proformaInvoiceDao.deleteProformaInvoiceByIds(it)
                }
            }

            // Store the server timestamp for the next sync
            repository.cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP",
                invoiceResponse.timestamp
            )
        } else throw Exception(invoiceResponse.message)

        // Count the total rows and report them
        onFetchTotalPage(rowCountQuery?.let {
            // A given rowCountQuery counts the filtered rows; when it is null, the whole table is
            // counted.
            repository.proformaInvoiceDao.getRowCount(it)
        } ?: repository.proformaInvoiceDao.getRowCount())


    } else {
        // Without a remote fetch, a fixed 800 ms pause comes before the local read.
        delay(800)
    }

    // Fetch the records for the query
    val data = repository.proformaInvoiceDao.getProformaInvoiceListData(query)

    // Emit the data
    emit(Resource.success(data))
}
