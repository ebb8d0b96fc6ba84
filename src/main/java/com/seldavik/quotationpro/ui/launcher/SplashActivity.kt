/*
 * Shows the system splash screen and holds it on screen while the session check and the remote app
 * settings load, then opens the onboarding screen. Before any observer is attached, it reads
 * notification extras from the launching intent. Session observers start homeViewModel's remote
 * sync. Whether the settings result is a success or an error, it starts OnBoardingActivity with
 * the notification type and raw payload as extras and clears the task.
 */
package com.seldavik.quotationpro.ui.launcher

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.gson.Gson
import com.seldavik.quotationpro.data.model.remote.notification.NotificationPayload
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySplashBinding
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    private val TAG = "SplashActivity"
    private lateinit var splashScreen: SplashScreen
    private var notificationType: String? = null
    private var notificationPayloadData: String? = null
    private val homeViewModel: HomeViewModel by viewModels()

    override fun createBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        splashScreen = installSplashScreen()
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires.
        super.onCreate(savedInstanceState)
        // This runs after installSplashScreen because it reads the lateinit splashScreen, which
        // would throw if it were not yet set.
        keepSplashScreenIndefinitely()

        // Intent data is read before observers are attached, so the notification fields are set
        // before any navigation can fire.
        getIntentData()
        subscribeObservers()
    }

    private fun getIntentData() {
        // Later keys override this one. For example, fcm_type "a", type "b" and data {"type":"c"}
        // give "c". A parsed payload replaces the type even when its type is null.
        val data = intent.extras?.getString("fcm_type")
        this.notificationType = data
        intent.extras?.let {
            val type = it.getString("type")
            if (!type.isNullOrEmpty()) {
                this.notificationType = type
            }
            it.getString("message")?.length
            val dataIntent = it.getString("data")
            if (!dataIntent.isNullOrEmpty()) {
                val payLoad: NotificationPayload? =
                    Gson().fromJson(dataIntent, NotificationPayload::class.java)
                payLoad?.let {
                    notificationType = payLoad.type
                    // The raw JSON string is kept rather than the parsed object, and is passed on
                    // as "fcm_data".
                    notificationPayloadData = dataIntent
                }
            }
        }

        Log.i(TAG, "notification Type: $notificationType")
        Log.i(TAG, "notificationPayloadData: $notificationPayloadData")
    }

    private fun subscribeObservers() {
        // A true result means a previously authenticated user was found, so the remote sync
        // starts.
        sessionManager.didCheckForPreviousAuthUser.observe(this) { auth ->
            if (auth) {
                homeViewModel.appSyncDataRemote()
            }
        }

        sessionManager.sessionState.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    homeViewModel.appSyncDataRemote()
                }
                Status.ERROR -> {
                    resource.message?.let {
                        // An error carrying exactly this message marks a finished auth check, not
                        // a failure, so the sync still runs. Any other message is shown in a
                        // snackbar.
                        if (it == "Done checking for previously authenticated user.") {
                            homeViewModel.appSyncDataRemote()
                        } else {
                            binding.root.snack(it)
                        }
                    }
                }
                else -> Unit
            }
        }

        // Both success and error navigate on, so a failed settings fetch does not stop startup.
        // Loading states are ignored.
        homeViewModel.appSettingsResult.observe(this) { resource ->
            resource ?: return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    navLoginScreen()
                }
                Status.ERROR -> {
                    navLoginScreen()
                }
                else -> Unit
            }
        }
    }

    private fun navLoginScreen() {
        startActivity(Intent(this, OnBoardingActivity::class.java).apply {
            putExtra("fcm_type", notificationType)
            putExtra("fcm_data", notificationPayloadData)
        })
        // Ends this activity and any below it in the task, so Back does not return to the splash.
        finishAffinity()
    }

    /**
     * The view moves up by its own height, for example from 0 to -1920 px for a 1920 px view,
     * ending just above the top edge.
     */
    private fun useCustomExitAnimation() {
        // Slide the splash screen view up when it exits.
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            val slideUp = ObjectAnimator.ofFloat(
                /* target = */ splashScreenViewProvider.view,
                /* propertyName = */ View.TRANSLATION_Y,
                /* ...values = */ 0f,
                /* ...values = */ -splashScreenViewProvider.view.height.toFloat()
            ).apply {
                interpolator = BounceInterpolator()
            }
            slideUp.duration = 1000L

            // Call SplashScreenViewProvider.remove at the end of the custom animation.
            slideUp.doOnEnd { splashScreenViewProvider.remove() }

            // Run the animation.
            slideUp.start()
        }
    }

    private fun keepSplashScreenIndefinitely() {
        // Keep the splash screen on screen until the activity is finished.
        splashScreen.setKeepOnScreenCondition {
            true
        }
    }

    /**
     * The pre-draw callback sleeps 5000 ms, removes itself so it runs once, and returns true so
     * drawing proceeds.
     */
    private fun keepSplashScreenFor5Seconds() {
        val content: View = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                Thread.sleep(5_000)
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
