/*
 * Emits a loading state, then reads invoices from the local DAO and emits them as success. When
 * shouldCountTotalPage is set, the row count reaches onFetchTotalPage before the list is read.
 */
package com.seldavik.quotationpro.data.repository.invoice

import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<InvoiceWithCustomer>>>.getInvoiceFromCache(
    shouldCountTotalPage:Boolean,
    rowCountQuery: SimpleSQLiteQuery?,
    repository: InvoiceRepositoryImpl,
    onFetchTotalPage: (Int) -> Unit,
    query: SimpleSQLiteQuery
) {
    emit(Resource.loading())
    //Fetch total data count from database
    if (shouldCountTotalPage) {
        // A null rowCountQuery falls back to the DAO's parameterless count; otherwise the supplied
        // query's count is used.
        val totalData = if (rowCountQuery == null) {
            repository.invoiceDao.getRowCount()
        } else {
            repository.invoiceDao.getRowCount(rowCountQuery)
        }

        onFetchTotalPage(totalData)
    }

    // fetch invoice list from cache
    val invoices = repository.invoiceDao.getInvoiceListData(query)

    emit(Resource.success(invoices))
}
