/*
 * Shows a confirmation screen after a password reset and decides where the user goes next. A
 * caller builds the launch intent with getStartIntent and a source tag, which getIntentData copies
 * into isFrom when the screen is created. The button and the back gesture both branch on that tag:
 * "SCREEN_CHANGE_PASSWORD" opens login and clears the task, and any other value just leaves this
 * screen.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPasswordResetSuccessBinding
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PasswordResetSuccessActivity : Hilt_PasswordResetSuccessActivity<ActivityPasswordResetSuccessBinding>() {

    companion object {
        /**
         * Key under which getStartIntent stores the source tag and getIntentData reads it back.
         */
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        fun getStartIntent(context: Context?, isFrom: String): Intent {
            return Intent(context, PasswordResetSuccessActivity::class.java).apply {
                putExtra(EXTRA_FROM, isFrom)
            }
        }
    }

    /**
     * Set by getIntentData during onCreate, and read by the button and back handlers.
     */
    private lateinit var isFrom: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the handlers are registered, so isFrom is already set when any click or back
        // event arrives.
        getIntentData()
        bindViewEvents()
        exitOnBackPressed()
    }

    override fun createBinding() = ActivityPasswordResetSuccessBinding.inflate(layoutInflater)

    private fun bindViewEvents() = with(binding) {
        btnChangePassword.setOnClickListener {
            // For other sources this goes through the back dispatcher, so on releases before
            // Android 13 it reaches the callback from exitOnBackPressed, which finishes.
            if (isFrom == "SCREEN_CHANGE_PASSWORD") navAuthActivity() else onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun getIntentData() {
        // When the intent has no extras at all, the chain yields null and isFrom falls back to an
        // empty value, taking the plain-exit branch.
        intent.extras?.let { it.get(EXTRA_FROM) as String }.let {
            isFrom = it ?: ""
        }
    }

    private fun subscribeObservers() {
        sessionManager.sessionState.observe(this@PasswordResetSuccessActivity) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.token == null || it.data?.userId == -1L) {
                            navAuthActivity()
                        }
                    }

                    Status.LOADING -> {
                    }

                    Status.ERROR -> {
                        it.message?.let {
                            binding.root.snack(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun exitOnBackPressed() {
        // Android 13 and later use the platform back callback, and older releases use the androidx
        // one, with the same rule in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                if (isFrom == "SCREEN_CHANGE_PASSWORD") navAuthActivity() else finish()
            }
        } else onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFrom == "SCREEN_CHANGE_PASSWORD") navAuthActivity() else finish()
                }
            }
        )
    }

    override fun navAuthActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Closes this activity and those below it in the task, so going back from login cannot
        // return into the reset flow.
        finishAffinity()
    }
}
