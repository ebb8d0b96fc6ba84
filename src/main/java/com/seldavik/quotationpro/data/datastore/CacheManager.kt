/*
 * Persists typed key-value pairs in a Jetpack DataStore preferences file, choosing the preference
 * key type from the runtime type of the value or default. Instances for the same file path share
 * one DataStore through a companion map guarded by synchronized, as DataStore allows only one
 * active instance per file. Reads take a single snapshot and fall back to the caller's default.
 */
package com.seldavik.quotationpro.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first

class CacheManager(context: Context, prefFileName:String):CacheStore {
    /**
     * Because this is a member extension, each CacheManager gets its own delegate, so on its own
     * two managers would open the same file twice.
     */
    private val  Context.dataStoreProvider: DataStore<Preferences> by preferencesDataStore(name = prefFileName)
    private val dataStore:DataStore<Preferences> = synchronized(dataStores) {
        // The map is keyed by the file's full path: the first manager for a name creates the
        // store, and later ones reuse it.
        dataStores.getOrPut(context.preferencesDataStoreFile(prefFileName).path) { context.dataStoreProvider }
    }

    private companion object {
        private val dataStores = HashMap<String, DataStore<Preferences>>()
    }
    /**
     * The type checks are exclusive, so at most one edit runs, and a value of any other type
     * writes nothing.
     */
    override suspend fun <T> storeValue(key: String, value: T)  {
        when(value){
            is String -> dataStore.edit {
                it[stringPreferencesKey(key)]=value
            }
        }
        when(value){
            is Int -> dataStore.edit {
                it[intPreferencesKey(key)] =  value
            }
        }
        when(value){
            is Boolean -> dataStore.edit {
                it[booleanPreferencesKey(key)] = value
            }
        }
        when(value){
            is Long -> dataStore.edit {
                it[longPreferencesKey(key)] =value
            }
        }
        when(value){
            is Double -> dataStore.edit {
                it[doublePreferencesKey(key)] = value
            }
        }
        when(value){
            is Float-> dataStore.edit {
                it[floatPreferencesKey(key)] = value
            }
        }
    }

    override suspend fun <T> readValue(key:  String, defaultValue:T):T {
        val result: Preferences = dataStore.data.first()
        // The key type follows defaultValue: reading with default 0 looks up an Int key, so a Long
        // stored under that name is not found and 0 comes back.
        val value:T? = when(defaultValue){
            is String -> result[stringPreferencesKey(key)] as T
            is Int -> result[intPreferencesKey(key)] as T
            is Boolean -> result[booleanPreferencesKey(key)] as T
            is Long -> result[longPreferencesKey(key)]  as T
            is Double -> result[doublePreferencesKey(key)]  as T
            is Float -> result[floatPreferencesKey(key)]  as T
            else -> null
        }
        return value ?: defaultValue
    }


    override suspend fun clearAll() {
        dataStore.edit{
            it.clear()
        }
    }

    override suspend fun remove(key: String) {
        // Only string entries are removed
        dataStore.edit {
            if(it.contains(stringPreferencesKey(key))){
                it.remove(stringPreferencesKey(key))
            }

        }
    }

}
