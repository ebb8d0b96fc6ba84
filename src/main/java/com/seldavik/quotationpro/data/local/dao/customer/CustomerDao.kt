/*
 * Reads, updates and deletes customer rows. The list read and nukeTable touch only rows with a
 * positive customer_id, so rows at zero or below survive nukeTable. getCustomersAddedByUser
 * applies no such filter.
 */
package com.seldavik.quotationpro.data.local.dao.customer

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity

@Dao
interface CustomerDao: BaseDao<CustomerEntity> {


   @Query("Select * from customer where customer_id = :customerId")
   suspend fun getCustomerInfo(customerId: Long): CustomerEntity

   @Query("Select * from customer where customer_id > 0")
   suspend fun getCustomerList(): List<CustomerEntity>

   /**
    * Matches the stored row by primary key and returns the number of rows updated, which is 0 when
    * no row has that key.
    */
   @Update
   suspend fun updateCustomerData(customerEntity: CustomerEntity) : Int

   @Query("Delete from customer where customer_id = :customerId")
   suspend fun deleteCustomerById(customerId: Long)

   @Query("Delete from customer where customer_id in (:idList)")
   suspend fun deleteCustomerById(idList:List<Long>)

   @Query("Delete from customer where customer_id > 0")
   suspend fun nukeTable()

   @Query("Select * from customer where customer_added_by = :userId")
   suspend fun getCustomersAddedByUser(userId:Long): List<CustomerEntity>

}
