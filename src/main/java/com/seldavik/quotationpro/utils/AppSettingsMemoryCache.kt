package com.seldavik.quotationpro.utils

/** The global app settings (key to value) kept for the life of the process. */
object AppSettingsMemoryCache {

    /**
     * Values may be null even though the setter takes non-null values. Readers must check contains
     * to tell a missing key from a null value.
     */
    val appSettingsMemoryCacheMap = HashMap<String, String?>()

    /** Replaces the cached settings with a copy of [map], so later removals leave [map] alone. */
    fun setAppSettingsMemoryCacheMap(map: HashMap<String, String>) {
        // Clearing first ensures that keys absent from the new map do not survive from the
        // previous one.
        appSettingsMemoryCacheMap.clear()
        appSettingsMemoryCacheMap.putAll(map)
    }

    fun contains(key: String): Boolean = appSettingsMemoryCacheMap.containsKey(key)

    fun getFromMemory(key: String): String? = appSettingsMemoryCacheMap[key]

    fun removeKey(key: String) {
        appSettingsMemoryCacheMap.remove(key)
    }
}
