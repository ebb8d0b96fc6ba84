package com.seldavik.quotationpro.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Shared write operations for every DAO that extends it; Room generates each method per entity
 * type T.
 */
@Dao
interface BaseDao<T> {

    /**
     * Insert a new data in the database. If the data already exists, this will be replaced.
     *
     * @param data the data to be inserted.
     * @return the row ID of the newly inserted data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndReplace(data: T): Long

    /**
     * Insert a new data in the database. If the data already exists, this cause will be ignored.
     *
     * @param data the data to be inserted.
     * @return the row ID of the newly inserted data.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(data: T): Long

    /**
     * Insert a new data in the database.
     *
     * @param data the data to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<T>)

    /**
     * Update an existing data in the database.
     *
     * @param data the data to be updated.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(data: T)


    /**
     * Delete a data object from the database.
     *
     * @param data the data to be deleted.
     */
    @Delete
    suspend fun delete(data: T)

    /**
     * Insert a list of objects in the database.
     *
     * @param list the objects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<T>)

}
