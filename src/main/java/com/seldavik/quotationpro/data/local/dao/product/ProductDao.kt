/*
 * Reads and deletes product rows. The plain list skips ids of zero or below.
 * getProductWithCategoryInfo runs a caller-built query whose columns must map onto
 * ProductWithCategory.
 */
package com.seldavik.quotationpro.data.local.dao.product

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity

@Dao
interface ProductDao: BaseDao<ProductEntity> {

    @RawQuery
    suspend fun getProductWithCategoryInfo(query: SupportSQLiteQuery) :List<ProductWithCategory>

    @Query("SELECT * FROM product where id >0")
    suspend fun getProductData() : List<ProductEntity>

    @Query("Delete from product where id = :productId")
    suspend fun removeProductById(productId: Long)

    @Query("Delete from product where id in (:idList)")
    suspend fun removeProductById(idList: List<Long>)

    /**
     * Has no id filter, so rows the list query skips are removed too.
     */
    @Query("DELETE FROM product")
    suspend fun nukeTable()
}
