package com.seldavik.quotationpro.data.repository.product

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.remote.product.SyncProductResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Synchronize the product catalog from the backend and emits the updated list.
 *
 * The sync workflow works like this:
 *
 * 1. Read the last synchronization timestamp stored in the local cache.
 * 2. Call the product sync API using that timestamp.
 * 3. Apply local database updates using the server response:
 *    - Insert newly added categories and products into Room.
 *    - Remove deleted categories and products from Room.
 * 4. Store the new timestamp returned by the server so the next sync only retrieves
 *    changes that happened after this point.
 * 5. Finally collect the product list from the local database and emit it to the caller.
 *
 * If a sync is already running, the loading emission is skipped.
 */
internal suspend fun ProductRepositoryImpl.collectProductListRemote(
    collector: FlowCollector<Resource<List<ProductWithCategory>>>,
    isSyncRunning: Boolean,
    categoryId: Long?,
) {
    // A sync already in progress has presumably shown a loading state, so a second loading
    // emission is suppressed; the success or failure emission still always follows.
    if (!isSyncRunning) {
        collector.emit(Resource.loading())
    }
    // Update the saved instance state before performing remote synchronization
    savedStateProvider.updateInstanceState(false)
    // Timestamp from the last successful sync (0 means first sync)
    val lastSyncTimestamp = cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", 0L)
    // Execute the sync request using the stored timestamp
    val response = productService.syncProduct(lastSyncTimestamp)
    // A null success flag counts as failure, so an absent field takes the throwing branch below
    // rather than touching the database.
    if (response.success.nullAsFalse()) {
        val syncResponse = response.data
        // Apply server changes to the local database
        syncResponse?.let { data ->
            // Insert newly added categories and products
            data.add?.let { listAdded ->
                listAdded.categoryList?.let {
                    // First full sync: clear local category table before inserting
                    if (lastSyncTimestamp == 0L) categoryDao.nukeTable()
                    // On a first sync the table is emptied before inserting, so the server list
                    // fully replaces local rows; later syncs only add on top of existing rows.
                    categoryDao.insertAll(it.map { item -> item.toCategoryEntity() })
                }
                // Products are inserted after categories so product rows can refer to categories
                // written in the same pass.
                listAdded.productList?.let { items ->
                    // First full sync: clear local product table before inserting
                    if (lastSyncTimestamp == 0L) productDao.nukeTable()
                    productDao.insertAll(items.map { item -> item.toProductEntity() })
                }
            }
            // Remove categories and products deleted on the server
            data.remove?.let { listRemoved ->
                listRemoved.categoryIds?.let { categoryDao.removeCategoryBy(it) }
                // Removals run after additions, so an id both added and removed in one response
                // ends up deleted.
                listRemoved.productIds?.let { productDao.removeProductById(it) }
            }
        }
        // Store the timestamp returned by the server for the next sync
        response.timestamp.let { timestamp ->
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", timestamp)
        }
        // Query product list from database (optionally filtered by category)
        val productWithCategoryQuery: SupportSQLiteQuery = when {
            // A category id of 0 is treated the same as null and returns every product unfiltered.
            categoryId == null || categoryId == 0L -> {
                // Query all products
                SimpleSQLiteQuery(productQuery + productOrderQuery)
            }

            else -> {
                // Query products belonging to a specific category
                SimpleSQLiteQuery(
                    productQuery + """ WHERE category.category_id = ?""" + productOrderQuery,
                    arrayOf<Any?>(categoryId)
                )
            }
        }
        // Emit updated product list to the caller
        collector.emit(
            Resource.success(
                productDao.getProductWithCategoryInfo(productWithCategoryQuery)
            )
        )
    } else {
        // Throw exception if API indicates failure
        throw Exception(response.message)
    }
}
