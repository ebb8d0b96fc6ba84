/*
 * Runs the screen where the user picks a new password using a token handed in through the
 * launching intent. onCreate wires the button's click handler, obtains the view model and attaches
 * it to the data-bound layout, then observes two streams. The first stream is form state, which
 * enables the button and restyles the password input. The second is the request result, which
 * shows an error snackbar or moves to the success screen. subscribeObservers must run after
 * setupViewModel, because it reads the lateinit view model immediately.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityResetPasswordBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.startActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection requires extending Hilt_ResetPasswordActivity, which in turn extends BaseActivity
 * typed with this screen's binding.
 */
@AndroidEntryPoint(BaseActivity::class)
class ResetPasswordActivity : Hilt_ResetPasswordActivity<ActivityResetPasswordBinding>() {

    private lateinit var resetPasswordViewModel: ResetPasswordViewModel

    companion object {
        /**
         * The extra key here must match the string read in bindViewEvents exactly, since the two
         * copies of the key are not shared.
         */
        fun getStartIntent(context: Context?, token: String) =
            Intent(context, ResetPasswordActivity::class.java).also { intent ->
                intent.putExtra("com.seldavik.quotationpro.EXTRA_TOKEN", token)
            }
    }

    override fun createBinding(): ActivityResetPasswordBinding {
        return ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewEvents()
        setupViewModel()
        subscribeObservers()
    }


    private fun bindViewEvents() {
        // The listener reads resetPasswordViewModel only when clicked, so registering it before
        // setupViewModel does not touch the uninitialized property.
        binding.btnChangePassword.setOnClickListener {
            hideSoftKeyboard()
            // If the extra is missing, an empty token is passed on instead of null.
            resetPasswordViewModel.changePassword(
                intent.extras?.getString("com.seldavik.quotationpro.EXTRA_TOKEN") ?: "")
        }
    }

    private fun setupViewModel() {
        resetPasswordViewModel = ViewModelProvider(this).get(ResetPasswordViewModel::class.java)
        binding.resetPasswordViewModel = resetPasswordViewModel
        // Setting a lifecycle owner lets the layout's binding expressions observe the view model's
        // LiveData and refresh automatically.
        binding.lifecycleOwner = this
    }

    private fun subscribeObservers() {
        resetPasswordViewModel.resetPassFormState.observe(this) {
            // A null state value is ignored, so the button and background keep their current look.
            val resetFormState = it ?: return@observe
            binding.btnChangePassword.isEnabled = resetFormState.isDataValid
            // The view model marks the field valid whenever the password text is non-empty, so
            // typing one character switches to the secondary background.
            if (resetFormState.isPasswordFieldValid) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
            }
        }

        resetPasswordViewModel.resetPassResult.observe(this, { resourceResponse ->
            when (resourceResponse.status) {
                Status.ERROR -> {
                    // An error without a message shows nothing.
                    resourceResponse.message?.let { message -> binding.root.snack(message) }
                }
                Status.SUCCESS -> {
                    // Finishing after the navigation removes this form from the back stack, so
                    // Back does not return to it.
                    startActivity(PasswordResetSuccessActivity::class.java)
                    finish()
                }
                else -> {
                    // Nothing
                }
            }
        })
    }

}
