/*
 * Suspending contract for a typed key-value cache: store, read-with-default, clear, remove.
 */
package com.seldavik.quotationpro.data.datastore

interface CacheStore {
    suspend fun <T> storeValue(key:String,value:T)
    suspend fun <T> readValue(key: String, defaultValue:T):T
    suspend fun clearAll()
    suspend fun remove(key:String)
}
