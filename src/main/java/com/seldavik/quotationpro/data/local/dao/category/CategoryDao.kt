/*
 * Lists and deletes rows of the category table. The list read skips any row whose category_id is
 * zero or below, while nukeTable removes those rows too.
 */
package com.seldavik.quotationpro.data.local.dao.category

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity

@Dao
interface CategoryDao: BaseDao<CategoryEntity> {

    @Query("Select * from category where category_id > 0")
    suspend fun getCategoryList(): List<CategoryEntity>

    @Query("Delete from category where category_id = :categoryId")
    suspend fun removeCategoryBy( categoryId : Long)

    /**
     * Each id in the list becomes its own bound parameter in the IN clause.
     */
    @Query("Delete from category where category_id in (:idList)")
    suspend fun removeCategoryBy( idList: List<Long>)

    @Query("DELETE FROM category ")
    suspend fun nukeTable()
}
