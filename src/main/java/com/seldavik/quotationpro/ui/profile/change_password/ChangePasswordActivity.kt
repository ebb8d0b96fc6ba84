/*
 * Runs the screen where a signed-in user sets a new password through ChangePasswordViewModel.
 * onCreate binds the layout to the view model, wires the button to resetPassword with the current
 * session token, and then registers three observers. The form-state observer colours both inputs
 * and can show error messages. The result observer shows a success snackbar, and its timeout
 * closes the screen. The session observer leaves for PasswordResetSuccessActivity once the stored
 * session has no token or a userId of -1.
 */
package com.seldavik.quotationpro.ui.profile.change_password

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityChangePasswordBinding
import com.seldavik.quotationpro.ui.auth.reset_password.PasswordResetSuccessActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the Hilt_ChangePasswordActivity superclass, which extends BaseActivity, so
 * binding and sessionManager are inherited members.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChangePasswordActivity :
    Hilt_ChangePasswordActivity<ActivityChangePasswordBinding>() {
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObservers()
    }

    override fun createBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.change_password_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = changePasswordViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh as the
        // view model changes.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.btnResetPassword.setOnClickListener {
            // If the session holds no data or no token, an empty string is passed to resetPassword
            // instead of null.
            changePasswordViewModel.resetPassword(sessionManager.sessionState.value?.data?.token ?: "")
        }
    }

    private fun subscribeObservers() {
        changePasswordViewModel.passwordFormState.observe(this) {
            if (it == null) {
                return@observe
            }
            // Each field's background follows a priority order: an error gives negative, a valid
            // field gives secondary, and anything else gives primary.
            if (it.passwordError != null) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isPasswordFieldValid) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
            }
            if (it.confirmPasswordError != null) {
                binding.inputConfirmPassword.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isConfirmPasswordFieldValid) {
                binding.inputConfirmPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputConfirmPassword.setBackgroundResource(R.drawable.input_background_primary)
            }
            // The background is set to negative again here, and the message is shown only when
            // showError is true. If both fields have errors, two messages are shown one after the
            // other.
            if (it.passwordError != null && it.showError == true) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                it.passwordError?.let { passwordError ->
                    showErrorMessage(
                        message = passwordError,
                    )
                }
            }
            if (it.confirmPasswordError != null && it.showError == true) {
                binding.inputConfirmPassword.setBackgroundResource(R.drawable.input_background_negative)
                it.confirmPasswordError?.let { passwordError ->
                    showErrorMessage(
                        message = passwordError,
                    )
                }
            }
        }

        changePasswordViewModel.changePasswordResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The success message needs a non-null token inside the nested response data.
                    // A success without one shows nothing and leaves the screen open.
                    it.data?.let { changePasswordResponse ->
                        changePasswordResponse.data?.let { authResponse ->
                            if(authResponse.token != null){
                                showSuccessMessage(
                                    message = changePasswordResponse.message,
                                    callback = callback
                                )
                            }
                        }

                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error
                    )
                }
                // Loading has no visible effect on this screen.
                Status.LOADING -> {

                }
                else -> {}
            }
        }

        sessionManager.sessionState.observe(this) {
            it?.let { session ->
                when (session.status) {
                    Status.SUCCESS -> {
                        // A token of null or a userId of -1 counts as the signal to leave,
                        // whatever the success status says.
                        if (session.data?.token == null || session.data?.userId == -1L) {
                            navAuthActivity()
                        }
                    }

                    Status.ERROR -> {
                        // A session error is only shown as a snackbar on the root view, and no
                        // navigation happens.
                        session.message?.let { binding.root.snack(it) }
                    }

                    else -> {}
                }
            }
        }
    }

    // Closes the screen once the success snackbar times out
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =  object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        // Only delegates to the default behaviour.
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

      override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout closes the screen. A swipe, a manual dismissal or replacement by
            // another snackbar keeps it open.
            if(event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT  )
            {
                finish()
            }
        }
    }

    /**
     * Overrides the inherited navigation target so that it opens the reset-success screen, tagged
     * as coming from change password. CLEAR_TOP and NEW_TASK are set, and finish then removes this
     * screen from the back stack.
     */
    override fun navAuthActivity() {
        val intent = Intent(this, PasswordResetSuccessActivity::class.java)
        intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM", "SCREEN_CHANGE_PASSWORD")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }


    /**
     * The up arrow closes this screen directly and returns true to mark the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
