/*
 * Runs the login screen: email and password sign-in, Google sign-in, a forgot-password bottom
 * sheet, and links to the registration, contact and video screens. onCreate reads the notification
 * extras, registers a result launcher, wires the clicks, creates both view models and only then
 * subscribes observers, because the lateinit view models must exist before they are observed.
 * Leaving the screen is driven by the session manager's state: a successful session opens business
 * setup or home and clears the task, carrying the notification extras along. Login and
 * forgot-password form states and results feed back into input backgrounds, focus and snackbars.
 */
package com.seldavik.quotationpro.ui.auth.login

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityLoginBinding
import com.seldavik.quotationpro.databinding.DialogSheetForgotPasswordBinding
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    /**
     * Default sign-in options that also ask for an ID token, the email and the profile. They are
     * built at construction, since building them needs no Context.
     */
    private val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID")
        .requestEmail()
        .requestProfile()
        .build()
    /**
     * Lazy because GoogleSignIn.getClient needs this activity as a Context, and the first use
     * comes later, from doAuth.
     */
    private val googleSignInClient by lazy { GoogleSignIn.getClient(this, gso) }
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel

    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>

    /**
     * Kept so the forgot-password result observer can dismiss the sheet or anchor a snackbar to
     * its window. It stays null until the first forgot-password tap.
     */
    private var forgotPasswordSheet: BaseBottomSheet? = null

    /**
     * Both values are passed unchanged into the BusinessInfo or Home start intent, so a
     * notification that opened login still reaches the next screen. Missing extras or keys leave
     * them null.
     */
    private var notificationType: String? = null
    private var notificationPayloadData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()

        registerLauncher()

        bindViewEvents()

        setupViewModel()

        subscribeObservers()
    }

    private fun getIntentData() {
        notificationType = intent.extras?.getString("fcm_type")
        notificationPayloadData = intent.extras?.getString("fcm_data")
    }

    /**
     * The callback forwards only a non-null result Intent to signInWithGmail. A result without
     * data does nothing.
     */
    private fun registerLauncher() {
        googleSignInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.run {
                    loginViewModel.signInWithGmail(this)
                }
            }
    }

    private fun bindViewEvents() {
        binding.labelForgotPassword.setOnClickListener {
            hideSoftKeyboard()
            bindForgotPasswordSheet()
        }
        binding.labelRegisterHere.setOnClickListener {
            startActivity(RegisterActivity::class.java)
        }
        binding.btnFacebook.setOnClickListener {
        }
        binding.btnGoogle.setOnClickListener {
            doAuth(AuthType.GOOGLE)
        }
        binding.btnLogin.setOnClickListener {
            doAuth(AuthType.EMAIL)
        }
        binding.labelContactUs.setOnClickListener {
            startActivity(ContactUsActivity::class.java)
        }
        binding.imgYoutube.setOnClickListener {
            startActivity(VideoActivity::class.java)
        }
    }

    private fun setupViewModel() {
        // Both view models are scoped to this activity, so the bottom sheet binds to the same
        // ForgotPasswordViewModel instance that the result observer below watches.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        forgotPasswordViewModel = ViewModelProvider(this)[ForgotPasswordViewModel::class.java]
        // Set the ViewModel for data binding
        binding.loginViewModel = loginViewModel
        // Specify the current activity as the lifecycle owner of the binding
        binding.lifecycleOwner = this
    }

    private fun subscribeObservers() {
        // Navigate once the session manager emits an authenticated user.
        sessionManager.sessionState.observe(this) { it ?: return@observe
            // Null emissions are skipped. Only SUCCESS with data and ERROR with a message lead to
            // any action.
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.run {
                        if(businessId == null) {
                            // open BUSINESS INFORMATION FIRST then, Home screen
                            startActivity(BusinessInfoActivity.getStartIntent(this@LoginActivity,
                                "FOR_CREATE",
                                notificationType,
                                notificationPayloadData))
                            // finishAffinity clears this activity and those below it from the
                            // task, so Back does not return to login.
                            finishAffinity()
                        } else {
                            // User home screen
                            startActivity(HomeActivity.getStartIntent(
                                this@LoginActivity,
                                notificationType,
                                notificationPayloadData
                            ))
                            finishAffinity()
                        }
                    }
                }

                Status.ERROR -> {
                    it.message?.run {
                        // An error carrying exactly this text is treated as the end of the
                        // stored-session check, so no snackbar is shown for it.
                        if (this == "Done checking for previously authenticated user.")
                            return@observe
                        else
                            binding.root.snack(this)
                    }
                }

                else -> Unit
            }
        }
        // Each field first gets a background: negative on error, secondary when valid, primary
        // otherwise. Focus and snackbars follow only when showError is set.
        loginViewModel.loginFormState.observe(this) {
            it ?: return@observe

            // emailError == null if valid
            if (it.emailError != null) {
                // INVALID
                binding.inputEmailAddress
                    .setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isEmailFieldValid) {
                // VALID
                binding.inputEmailAddress
                    .setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                // default or NOT CHANGED
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
            }

            // passwordError == null if valid
            if (it.passwordError != null) {
                // INVALID
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isPasswordFieldValid) {
                // VALID
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                // default or NOT CHANGED
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.emailError != null && it.showError) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                binding.inputEmailAddress.requestFocus()
                it.emailError?.run {
                    binding.root.snack(this)
                }
            }

            // The password block runs after the email block. When both fields fail, the password
            // field ends up focused and its snackbar is shown last.
            if (it.passwordError != null && it.showError) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                binding.inputPassword.requestFocus()
                it.passwordError?.run {
                    binding.root.snack(this)
                }
            }
        }

        // This observer navigates only for the unverified-account success. Other successful logins
        // are routed by the session observer above.
        loginViewModel.loginResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // user registered but not yet verified his account from OTP
                    if (it.data?.userId == -1L) {
                        // data is non-null here, because the ?. comparison can equal -1L only when
                        // data is present.
                        startActivity(
                            VerifyOtpActivity.getStartIntent(
                                this,
                                it.data!!.email,
                                "SCREEN_LOGIN"
                            )
                        )
                    }
                }

                // Errors whose message is exactly "Cancelled" are not shown.
                Status.ERROR -> it.message?.run {
                    if(this != "Cancelled") binding.root.snack(this)
                }

                else -> Unit
            }
        }

        forgotPasswordViewModel.forgotPassResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.run {
                        forgotPasswordSheet?.dismiss()
                        // Inside run, this is the response data. it.data is read again, and the
                        // email falls back to an empty string if any link in the chain is null.
                        val email = it.data?.data?.user?.email ?: ""
                        startActivity(VerifyOtpActivity.getStartIntent(this@LoginActivity,
                            email, "SCREEN_FORGOT_PASSWORD"))
                    }
                }

                Status.ERROR -> it.message?.run {
                    // The snackbar is anchored to the sheet dialog's decor view so it appears over
                    // the sheet and not behind it. If the sheet, dialog or window is gone,
                    // snackbar is null and nothing is shown.
                    val snackbar = forgotPasswordSheet?.dialog?.window?.decorView?.let { decorView ->
                        Snackbar.make(decorView, this, Snackbar.LENGTH_LONG)
                    }
                    // Lift the snackbar above the navigation bar
                    snackbar?.view?.translationY =
                        -CommonUtils.getNavigationBarSize(this@LoginActivity).toFloat()
                    snackbar?.show()
                }

                else -> Unit
            }
        }
    }

    private fun bindForgotPasswordSheet() {
        // Repeated taps while a sheet is visible do nothing. Once it is hidden, the next tap
        // builds a fresh sheet instance.
        if (forgotPasswordSheet?.isVisible == true) {
            return
        }

        // onBind hands over the sheet's own binding and lifecycle owner, which the observers below
        // are tied to.
        forgotPasswordSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_forgot_password, // Layout ID of your bottom sheet
            normalTheme = R.style.BottomSheetStyle, // Optional: Custom theme style
            onBind = { _, binding, lifecycleOwner, _ ->
                // Initialize components or set up listeners here
                subscribeForgotPassObservers(binding, lifecycleOwner)
            },
        )

        forgotPasswordSheet?.show(this.supportFragmentManager, forgotPasswordSheet?.tag)
    }

    /**
     * The cast assumes the sheet inflated dialog_sheet_forgot_password; any other layout would
     * throw ClassCastException. Observers registered with the sheet's lifecycle owner are removed
     * when that owner is destroyed, so each new sheet adds its own.
     */
    private fun subscribeForgotPassObservers(
        binding: ViewDataBinding,
        lifecycleOwner: LifecycleOwner
    ) {
        // Set binding variable to forgot password viewModel
        (binding as DialogSheetForgotPasswordBinding).run {
            // Layout expressions in the sheet read this variable, so it must be set before they
            // evaluate.
            forgotPassViewModel = forgotPasswordViewModel
            // Specify the current activity as the lifecycle owner of the binding
            this.lifecycleOwner = lifecycleOwner

            btnSend.setOnClickListener {
                inputEmailAddress.dismissKeyboard()
                forgotPasswordViewModel.sendOTP()
            }

            // binding here is the sheet's parameter, smart-cast by the as above, so backgrounds,
            // focus and snackbars apply inside the sheet and not to the activity layout. The rules
            // match the email handling of the login form.
            forgotPasswordViewModel.forgotPassFormState.observe(lifecycleOwner) { it ?: return@observe
                // emailError == null if valid
                if (it.emailError != null) {
                    // INVALID
                    binding.inputEmailAddress
                        .setBackgroundResource(R.drawable.input_background_negative)
                } else if (it.isEmailFieldValid) {
                    // VALID
                    binding.inputEmailAddress
                        .setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    // default or NOT CHANGED
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
                }

                if (it.emailError != null && it.showError) {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                    binding.inputEmailAddress.requestFocus()
                    it.emailError?.run {
                        binding.root.snack(this)
                    }
                }
            }
        }
    }

    /**
     * EMAIL hides the keyboard and hands validation and the request to LoginViewModel.login.
     * GOOGLE and FACEBOOK first return early while a login result is loading.
     */
    private fun doAuth(authType: AuthType) {
        when (authType) {
            AuthType.EMAIL -> {
                hideSoftKeyboard()
                loginViewModel.login()
            }

            AuthType.GOOGLE -> {
                // The sign-in intent is taken from the lazy client, and is fetched even when the
                // loading check below then returns.
                val intent = googleSignIn()

                if (loginViewModel.loginResult.value?.status?.isLoading == true)
                    return

                binding.pbGoogleLogin.visible()

                // Access is revoked before launching, so no previously granted account is reused.
                // The sign-in starts once revocation completes, whether it succeeded or failed. A
                // cancelled revocation hides the progress bar instead.
                googleSignInClient.revokeAccess().addOnCompleteListener {
                    // The result of this launch comes back through onActivityResult under
                    // RC_GOOGLE_SIGN_IN_CODE, not through googleSignInLauncher.
                    startActivityForResult(intent, LoginViewModel.RC_GOOGLE_SIGN_IN_CODE)
                }.addOnCanceledListener {
                    binding.pbGoogleLogin.gone()
                }
            }

            AuthType.FACEBOOK -> {
                if (loginViewModel.loginResult.value?.status?.isLoading == true)
                    return

                binding.pbFacebookLogin.visible()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered, with its request and result codes, to the view
        // model.
        loginViewModel.handleOnActivityResult(requestCode, resultCode, data)
    }


    private fun googleSignIn(): Intent {
        return googleSignInClient.signInIntent
    }

    /**
     * Inflates the layout's generated binding, which the code above reaches as binding.
     */
    override fun createBinding() = ActivityLoginBinding.inflate(layoutInflater)
}
