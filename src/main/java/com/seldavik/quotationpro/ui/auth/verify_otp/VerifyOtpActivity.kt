/*
 * Runs the one-time-code step for the email passed in the intent, then routes by the screen named
 * in the "from" extra. onCreate wires the views, binds the view model, attaches observers and only
 * then reads the extras. On first creation it either requests a fresh code or just starts the
 * countdown. A successful verification leads to password reset with a token, returns RESULT_OK to
 * the profile caller, or clears the task and opens home. The typed code, timer text and results
 * live in the view model, which outlives configuration changes.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityVerifyOtpBinding
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.otptextview.OTPListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VerifyOtpActivity : Hilt_VerifyOtpActivity<ActivityVerifyOtpBinding>() {

    private val verifyOtpViewModel: VerifyOtpViewModel by viewModels()

    private lateinit var isFrom: String
    private lateinit var email: String
    /**
     * True only when restored from saved state; it suppresses the initial request and the replayed
     * resend result.
     */
    private var isRecreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRecreated = savedInstanceState != null

        setupActionBar()
        bindViewEvents()
        setupViewModel()
        subscribeObservers()
        // email and isFrom are lateinit but are only read by listeners and observers, which fire
        // after onCreate has set them.
        getIntentData()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.verify_otp_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun getIntentData() {
        // Missing extras become empty strings, so an absent origin takes the startStop branch
        // below and, after verifying, the home branch.
        isFrom = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
        email = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_EMAIL") ?: ""
        // On recreation nothing is re-sent, and startStop is not called again, since it toggles
        // the countdown and would switch it off.
        if (isRecreated) return

        // Coming from login or profile, a fresh OTP has to be requested first
        if (isFrom == "SCREEN_LOGIN" || isFrom == "SCREEN_PROFILE") {
            verifyOtpViewModel.resendOTP(email)
        } else {
            // For any other origin no new code is requested; only the countdown is started.
            verifyOtpViewModel.startStop()
        }
    }

    private fun setupViewModel() {
        binding.verifyOtpViewModel = verifyOtpViewModel
        binding.lifecycleOwner = this
    }

    private fun bindViewEvents() {
        binding.inputOtpCode.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // Copies the partial entry on every interaction, so the view model always holds
                // what is typed; completion itself is ignored.
                verifyOtpViewModel.otpCode.value = binding.inputOtpCode.getOtp()
            }

            override fun onOTPComplete(otp: String?) {}
        })

        binding.btnVerifyOtp.setOnClickListener {
            hideSoftKeyboard()
            // The flag is true for every origin except the forgot-password flow.
            verifyOtpViewModel.verifyOtpCode(email, isFrom != "SCREEN_FORGOT_PASSWORD")
        }

        binding.labelResendCode.setOnClickListener {
            // The countdown is stopped first so that the startStop call on resend success starts
            // it again instead of turning it off.
            verifyOtpViewModel.stopCountDownTimer()
            verifyOtpViewModel.resendOTP(email)
        }
    }

    private fun subscribeObservers() {
        // After recreation the last resend result is delivered again; it was handled before, and
        // handling it again would toggle the running countdown off.
        val handledResend = if (isRecreated) verifyOtpViewModel.resendOtpResult.value else null
        verifyOtpViewModel.resendOtpResult.observe(this) {
            // Identity comparison: only the exact object seen before recreation is skipped, and
            // any later resend produces a new result that passes.
            if (it === handledResend) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    verifyOtpViewModel.startStop()
                }

                Status.ERROR -> {
                    showErrorMessage(error = it.error, message = it.message)
                }

                else -> {}
            }
        }

        verifyOtpViewModel.verifyOtpResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Stopped before leaving so the countdown does not keep running after this
                    // screen closes.
                    verifyOtpViewModel.stopCountDownTimer()
                    when (isFrom) {
                        "SCREEN_FORGOT_PASSWORD" -> {
                            startActivity(
                                ResetPasswordActivity.getStartIntent(
                                    this,
                                    it.data?.token ?: ""
                                )
                            )
                            finish()
                        }
                        "SCREEN_PROFILE" -> {
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }
                        else -> {
                            startActivity(HomeActivity::class.java)
                            // finishAffinity also closes the activities beneath in this task, so
                            // Back does not return to them.
                            finishAffinity()
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(error = it.error, message = it.message)
                }

                else -> {}
            }
        }

        verifyOtpViewModel.currentTimeString.observe(this) {
            binding.labelTimer.text = it
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityVerifyOtpBinding =
        ActivityVerifyOtpBinding.inflate(layoutInflater)

    companion object {
        // Launches through an ActivityResultLauncher so the caller receives the RESULT_OK set for
        // the profile origin; the extra keys must match the ones read in getIntentData.
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            email: String,
            isFrom: String
        ) {
            activityResult.launch(
                Intent(context, VerifyOtpActivity::class.java).apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_EMAIL", email)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                }
            )
        }

        // Builds the same intent for a plain start with no result expected; a null email stores a
        // null extra, which getIntentData reads as empty.
        fun getStartIntent(
            context: Context?,
            email: String?,
            isFrom: String
        ) = Intent(context, VerifyOtpActivity::class.java).apply {
            putExtra("com.seldavik.quotationpro.EXTRA_EMAIL", email)
            putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
        }
    }

}
