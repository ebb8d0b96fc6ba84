package com.seldavik.quotationpro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.datastore.CacheManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** What the server's device registration records about this device and install. */
object DeviceUtils {

    /**
     * These codes are meaningful only to getDeviceInfo. Any other code gives "".
     */
    private const val OS_VERSION = 2
    private const val APP_VERSION = 33

    /**
     * Because DeviceUtils is an object and cannot take constructor injection, it reaches
     * CacheManager through this entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CacheManagerEntryPoint {
        fun cacheManager(): CacheManager
    }

    /**
     * ANDROID_ID can be null, which is why callers apply orEmpty.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** The OS version for [type] 2, the app version name for 33, otherwise an empty string. */
    fun getDeviceInfo(context: Context, type: Int): String = when (type) {
        OS_VERSION -> Build.VERSION.RELEASE.orEmpty()
        // versionName is nullable, so a missing name becomes "".
        APP_VERSION -> context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        else -> ""
    }

    /**
     * The fields of a device registration; "token" is the push token stored when the messaging
     * service last gave one, empty while there is none.
     */
    suspend fun getDeviceInfoMap(context: Context): Map<String, String> {
        // The application context is used, so any context passed in works.
        val cacheManager = EntryPointAccessors
            .fromApplication(context.applicationContext, CacheManagerEntryPoint::class.java).cacheManager()
        // Reads "" when no token has been stored yet.
        val token = cacheManager.readValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", "")
        // Every value is non-null; missing values are sent as empty strings.
        return buildMap {
            put("uuid", getDeviceId(context).orEmpty())
            put("token", token)
            put("platformType", "android")
            put("appName", context.getString(R.string.app_name))
            put("appVersion", getDeviceInfo(context, APP_VERSION))
            put("name", Build.DEVICE.orEmpty())
            put("model", Build.MODEL.orEmpty())
            put("osVersion", getDeviceInfo(context, OS_VERSION))
        }
    }
}
