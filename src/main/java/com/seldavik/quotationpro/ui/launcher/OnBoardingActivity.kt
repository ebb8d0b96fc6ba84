/*
 * Shows the onboarding screen and sends the user on to LoginActivity once the view model's start
 * destination becomes the environment route. That happens either because the stored completed flag
 * is already set or because the user taps Get Started. onCreate asks the view model to read the
 * stored flag, saves the notification extras, wires up the clicks, and then observes the
 * destination. The saved "fcm_type" and "fcm_data" strings are passed unchanged to LoginActivity.
 */
package com.seldavik.quotationpro.ui.launcher

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.seldavik.quotationpro.databinding.ActivityOnboardingBinding
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class OnBoardingActivity : Hilt_OnBoardingActivity<ActivityOnboardingBinding>() {
    private val onBoardingViewModel by viewModels<OnBoardingViewModel>()
    private var notificationType: String? = null
    private var notificationPayloadData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBoardingViewModel.readOnBoardingState()
        // The extras are read before the observer is registered, so they are already set whenever
        // the redirect runs. A missing extra stays null.
        getIntentData()
        bindViewEvents()
        subscribeObservers()
    }

    private fun bindViewEvents() {
        binding.imgGetStarted.setOnClickListener {
            // Saving true switches the destination to the environment route, and the observer
            // below turns that into the login redirect.
            onBoardingViewModel.saveOnBoardingState(completed = true)
        }

        binding.labelGetStarted.setOnClickListener {
            // Tapping the label runs the image's listener, so both views behave the same.
            binding.imgGetStarted.performClick()
        }
    }

    private fun getIntentData() {
        notificationType = intent?.extras?.getString("fcm_type")
        notificationPayloadData = intent?.extras?.getString("fcm_data")
    }

    private fun subscribeObservers() {
        onBoardingViewModel.startDestination.observe(this) { startDestination ->
            if (startDestination == null) return@observe
            // Any other route, including the starting onboarding route, keeps this screen showing.
            if (startDestination == WelcomeScreen.ENVIRONMENT_SCREEN.route) {
                Intent(this@OnBoardingActivity, LoginActivity::class.java).also {
                    it.putExtra("fcm_type", notificationType)
                    it.putExtra("fcm_data", notificationPayloadData)
                    startActivity(it)
                    // Finishing here removes onboarding from the back stack, so pressing Back from
                    // login does not return to it.
                    finish()
                }
            }
        }
    }

    override fun createBinding(): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(layoutInflater)
    }
}
