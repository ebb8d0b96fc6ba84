package com.seldavik.quotationpro

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.auth.AuthUserKeys
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.utils.AppLifecycleListener
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        // Assigned before anything else in onCreate so code run by the observer below can read
        // App.instance.
        instance = this

        //Register app lifecycle observer to the process
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())

        //Initialise firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    }

    companion object {

        /**
         * Reading this before Application.onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set

        private var authUser: AuthUserKeys? = null

        /**
         * Stays null until onCreate runs, so callers of getAnalyticsInstance() must handle null.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null

        fun getAuthUserInstance(): AuthUserKeys? = authUser

        fun getAnalyticsInstance(): FirebaseAnalytics? = firebaseAnalytics

        /**Set the current authenticated user instance.**/
        fun setAuthUserInstance(authUserEntity: AuthUserEntity?) {

            // A null entity clears the cached user; later getAuthUserInstance() calls return null
            // until it is set again.
            if (authUserEntity == null) {
                this.authUser = null
            } else if (this.authUser != null) {
                // An existing instance is updated in place rather than replaced, so any holder of
                // the earlier reference sees the new counts.
                this.authUser?.let {
                    it.id = authUserEntity.id
                    it.quotationFreeUsageCount = authUserEntity.quotationFreeUsageCount
                    it.quotationCount = authUserEntity.quotationCount
                    it.invFreeUsageCount = authUserEntity.invFreeUsageCount
                    it.invoiceCount = authUserEntity.invoiceCount
                    it.isAdmin = authUserEntity.isAdmin
                }
            } else {
                // First sign-in path: a fresh AuthUserKeys is built from the entity's fields.
                this.authUser = AuthUserKeys(
                    id = authUserEntity.id,
                    quotationFreeUsageCount = authUserEntity.quotationFreeUsageCount,
                    quotationCount = authUserEntity.quotationCount,
                    invFreeUsageCount = authUserEntity.invFreeUsageCount,
                    invoiceCount = authUserEntity.invoiceCount,
                    isAdmin = authUserEntity.isAdmin
                )
            }

        }

        /**Set the current authenticated user instance. This sets the
         * instance directly with the [authUserKeys] passed. If anything is
         * wrong, the instance should be reset using the setAuthUserInstance().
         * **/
        fun setAuthUserKeyInstance(authUserKeys: AuthUserKeys?) {
            // Replaces the reference outright; unlike setAuthUserInstance(), no fields are copied.
            this.authUser = authUserKeys
        }

        /**Locale for which the translation text value is to be gotten in localizedStringMap**/
        const val currentLocale: String = "en"

        /**Map containing pairs of translated resources in different languages**/
        @JvmField
        val localizedStringMap = HashMap<String, String>()

        /**
         * A compile-time constant; changing it means rebuilding the app.
         */
        const val forceResetDataStoreVersion: Int = 0

        /**
         * Public and mutable, so any caller may replace the whole settings map.
         */
        @JvmField
        var usersBusinessSettings: SettingsMap = SettingsMap()

    }

}
