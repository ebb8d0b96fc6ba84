/*
 * Reads the business_category table on top of the shared BaseDao operations. It can look up one
 * category by id, list every row with no filter, or delete all rows.
 */
package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity

@Dao
interface BusinessCategoryDao: BaseDao<BusinessCategoryEntity> {

   @Query("Select * from business_category WHERE id = :categoryId")
   suspend fun getBusinessCategoryDetail(categoryId: Long): BusinessCategoryEntity

   @Query("Select * from business_category")
   suspend fun getBusinessCategoryList() : List<BusinessCategoryEntity>

   @Query("DELETE FROM business_category ")
   suspend fun nukeTable()
}
