package com.seldavik.quotationpro.utils

/** Values kept for the life of the process; activities save and restore them with their state. */
object InMemoryCache {

    val inMemoryCacheMap = HashMap<String, String?>()

    /**
     * This tells a key stored with null apart from a key never stored.
     */
    fun contains(key: String): Boolean = inMemoryCacheMap.containsKey(key)

    fun getFromMemory(key: String): String? = inMemoryCacheMap[key]

    fun putInMemory(key: String, value: String?) {
        inMemoryCacheMap[key] = value
    }
}
