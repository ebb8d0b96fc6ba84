/*
 * Loads one business row by its id and can empty the business table; other writes come from
 * BaseDao.
 */
package com.seldavik.quotationpro.data.local.dao.business

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity

@Dao
interface BusinessDao: BaseDao<BusinessEntity> {

    @Query("Select * from business where id = :businessId")
    suspend fun getBusinessData(businessId: Long) : BusinessEntity

    /**
     * Has no id filter, so every business row is removed.
     */
    @Query("DELETE FROM business ")
    suspend fun nukeTable()
}
