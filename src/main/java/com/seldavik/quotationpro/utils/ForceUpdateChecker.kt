package com.seldavik.quotationpro.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object ForceUpdateChecker {

    /** True when the app settings ask for a newer version code than the installed one. */
    fun check(context: Context): Boolean {
        // A missing, blank or non-numeric setting gives false, so the update is never forced in
        // that case.
        val minimum = AppSettingsMemoryCache.getFromMemory("force_update_minimum_android_version")
            ?.trim()?.toLongOrNull() ?: return false
        // For example, a minimum of 40 with version code 39 installed gives true.
        return getAppVersionCode(context) < minimum
    }

    /**
     * This is the long version code, which includes the major part on newer platforms.
     */
    fun getAppVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
