/*
 * Reads proforma invoices with their customers from the local database into the collector. Loading
 * is emitted first, then an optional row count goes to the callback, and the query result is
 * emitted last as success.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Get Proforma Invoice list data from local db
 */
private suspend fun ProformaInvoiceRepositoryImpl.emitProformaInvoicesFromCache(
    flowCollector: FlowCollector<Resource<List<ProformaInvoiceWithCustomer>>>,
    query: SimpleSQLiteQuery,
    rowCountQuery: SimpleSQLiteQuery?,
    shouldCountTotalPage: Boolean,
    onFetchTotalPage: (totalPage: Int) -> Unit
) {
    flowCollector.emit(Resource.loading())

    if (shouldCountTotalPage) {
        onFetchTotalPage(
            rowCountQuery?.let {
                // The given count query is used when present; when it is null, the DAO's
                // parameterless count is used instead.
                proformaInvoiceDao.getRowCount(it)
            } ?: proformaInvoiceDao.getRowCount()
        )
    }

    val result = proformaInvoiceDao.getProformaInvoiceListData(query)
    flowCollector.emit(Resource.success(result))
}
