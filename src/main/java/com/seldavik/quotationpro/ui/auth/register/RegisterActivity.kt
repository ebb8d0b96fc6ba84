/*
 * Runs the sign-up screen, where a user registers with email, name, phone number and password, or
 * with a Google account, and then moves on to business setup or the home screen. Layout fields are
 * data-bound to RegisterViewModel, which validates input and publishes two LiveData streams.
 * registerFormState drives field backgrounds and error snackbars, and registerResult drives
 * navigation. The Google path revokes any previous account, starts the sign-in chooser with
 * startActivityForResult, and passes the returned result back to the view model through
 * onActivityResult.
 */
package com.seldavik.quotationpro.ui.auth.register

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityRegisterBinding
import com.seldavik.quotationpro.databinding.DialogSheetTermsConditionBinding
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class RegisterActivity: Hilt_RegisterActivity<ActivityRegisterBinding>() {

    /**
     * Activity-scoped view model. The layout binding, the phone-number watcher and both observers
     * all use this one instance.
     */
    private val registerViewModel by viewModels<RegisterViewModel>()

    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>

    /**
     * Must stay lazy. gso is declared below this property, so building the client eagerly would
     * read gso before its initializer has run. The client is built on the first Google click.
     */
    private val googleSignClient by lazy {
        GoogleSignIn.getClient(this, gso)
    }

    /**
     * Asks the chosen Google account for its email address and an ID token issued for the given
     * server client ID.
     */
    private val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    /**
     * Stays null until bindTermsSheet creates and shows the sheet.
     */
    private var termsSheet: BaseBottomSheet? = null


    /**
     * The calls run in a set order. registerLauncher must run here, because activity-result
     * launchers have to be registered before the activity reaches STARTED. setupViewModel attaches
     * the view model to the binding before the observers begin reacting to its LiveData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        registerLauncher()
        bindClickEvents()
        setupViewModel()
        subscribeObservers()
    }

    private fun setupUI() {
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)

        // A null or empty locale country leaves the picker's own default in place. A country such
        // as "GB" makes the picker start on that country.
        val defaultCountryCode = getDefaultLocale().country
        if(defaultCountryCode.isNullOrEmpty()) {
            // NOP
        } else {
            binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(defaultCountryCode)
            // Applies the new default to the current selection, so the picker shows it right away.
            binding.cppContainer.countryCodePicker.resetToDefaultCountry()
        }

        // The callback receives the index of the tapped underlined span. Index 0 opens the terms
        // page in WebViewActivity, and every other index opens the privacy policy.
        binding.labelAcceptTerms.text = makeUnderlineClickable(resources.getText(R.string.registration_accept_terms)) {
            if(it == 0) {
                startActivity(WebViewActivity.getStartIntent(this, getString(R.string.web_screen_title_terms_conditions), "https://vendor.example/terms-of-use/"))
            } else {
                startActivity(WebViewActivity.getStartIntent(this, getString(R.string.web_screen_title_privacy_policy), "https://vendor.example/privacy-policy/"))
            }
        }
        // Without LinkMovementMethod, the clickable spans in this label would not receive taps.
        binding.labelAcceptTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun registerLauncher() {
        // Results that carry no data Intent are dropped. Any result that does carry data goes to
        // signInWithGmail, whatever its result code.
        googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.let {
                registerViewModel.signInWithGmail(it)
            }
        }
    }

    override fun createBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    private fun bindClickEvents() {
        binding.btnRegister.setOnClickListener {
            doAuth(AuthType.EMAIL)
        }
        binding.btnFacebook.setOnClickListener {
        }
        binding.btnGoogle.setOnClickListener {
            doAuth(AuthType.GOOGLE)
        }

        // Feeds each edit of the phone field to the view model. Only onTextChanged does any work.
        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Validation runs before contactNo is updated. The text is the field's displayed
                // value, which may include formatting characters added by the picker's
                // auto-formatting.
                registerViewModel.onContactNoTextChanged(p0.toString())
                registerViewModel.contactNo.value = p0.toString()
            }
        })
    }

    private fun setupViewModel() {
        // lifecycleOwner is set so that LiveData expressions in the layout refresh while the
        // activity is active.
        binding.registerViewModel = registerViewModel
        binding.lifecycleOwner = this
    }

    private fun subscribeObservers() {

        // Null states are skipped. The first four blocks choose one background per field: negative
        // if the field has an error, secondary if it is valid, and primary otherwise. For example,
        // a name error with showError false gives a negative border but no snackbar. The later
        // blocks act only when showError is true. They re-apply the negative background and show a
        // snackbar for each error, in this order: name, email, contact number, password, then
        // terms. The terms error has no field, so it only produces a snackbar.
        registerViewModel.registerFormState.observe(this) { formState ->
            formState?: return@observe

            if(formState.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            }
            else {
                if(formState.isNameFieldValid) {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if(formState.emailError != null) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
            }
            else {
                if(formState.isEmailFieldValid) {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if(formState.contactNoError != null) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            }
            else {
                if(formState.isContactNoFieldValid) {
                    binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if(formState.passwordError != null) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
            }
            else {
                if(formState.isPasswordFieldValid) {
                    binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if(formState.nameError != null && formState.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                formState.nameError?.let {
                    binding.root.snack(it)
                }
            }

            if(formState.emailError != null && formState.showError) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                formState.emailError?.let {
                    binding.root.snack(it)
                }
            }

            if(formState.contactNoError != null && formState.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                formState.contactNoError?.let {
                    binding.root.snack(it)
                }
            }

            if(formState.passwordError != null && formState.showError) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                formState.passwordError?.let {
                    binding.root.snack(it)
                }
            }

            if(formState.termError != null && formState.showError) {
                formState.termError?.let {
                    binding.root.snack(it)
                }
            }
        }

        // A SUCCESS with null data is ignored. If the user has no businessId, the flow goes to
        // BusinessInfoActivity in "FOR_CREATE" mode; otherwise it goes to HomeActivity.
        // finishAffinity removes this activity and the ones below it in the task, so Back does not
        // return to registration. An ERROR with a null message, or with the exact text
        // "Cancelled", shows nothing. Every other status is ignored.
        registerViewModel.registerResult.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    val user = it.data ?: return@observe
                    if(user.businessId == null) {
                        startActivity(BusinessInfoActivity.getStartIntent(this, "FOR_CREATE"))
                        finishAffinity()
                    }
                    else {
                        startActivity(HomeActivity::class.java)
                        finishAffinity()
                    }
                }
                Status.ERROR -> {
                    val message = it.message?: return@observe
                    if(message != "Cancelled") {
                        binding.root.snack(message)
                    }
                }
                else -> {}
            }
        }

    }

    private fun bindTermsSheet() {
        // Builds a bottom sheet from the terms layout and style, and casts the binding it receives
        // to the terms binding type. The sheet is shown with an empty fragment tag.
        termsSheet = BaseBottomSheet(R.layout.dialog_sheet_terms_condition, R.style.BottomSheetStyle, null, true, { view, binding, viewLifecycle, dialog ->
            binding as DialogSheetTermsConditionBinding
        })
        termsSheet?.show(supportFragmentManager, "")
    }

    private fun doAuth(authType: AuthType) {
        when(authType) {
            AuthType.EMAIL -> {
                hideSoftKeyboard()
                // Passes three values from the picker: the selected dialing code, the country name
                // code, and the full number with a plus sign. For example: "44", "GB" and
                // "+447911123456". The other form fields reach the view model through data
                // binding.
                registerViewModel.register(
                    binding.cppContainer.countryCodePicker.selectedCountryCode,
                    binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                    binding.cppContainer.countryCodePicker.fullNumberWithPlus)
            }
            AuthType.GOOGLE -> {
                // The intent is built before the loading check, so the first click builds the lazy
                // client even when the method returns early.
                val signInIntent = googleSignIn()
                val registerResultStatus = registerViewModel.registerResult.value?.status
                // Stops a second sign-in from starting while a registration request is still
                // loading.
                if(registerResultStatus != null && registerResultStatus.isLoading) {
                    return
                }

                binding.pbGoogleLogin.visible()
                // Revoke the previous account so the account chooser is shown again
                googleSignClient.revokeAccess()
                    .addOnCompleteListener {
                        startActivityForResult(signInIntent, LoginViewModel.RC_GOOGLE_SIGN_IN_CODE)
                    }.addOnCanceledListener {
                        binding.pbGoogleLogin.gone()
                    }
            }
            // Uses the same loading guard as Google, but this branch only shows the progress bar.
            AuthType.FACEBOOK -> {
                val registerResultStatus = registerViewModel.registerResult.value?.status
                if(registerResultStatus != null && registerResultStatus.isLoading) {
                    return
                }

                binding.pbFacebookLogin.visible()
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded. The view model decides which results it handles,
        // including LoginViewModel.RC_GOOGLE_SIGN_IN_CODE, which is used above.
        registerViewModel.handleOnActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the sign-in intent from the lazily built client, so calling this creates the client
     * on first use.
     */
    private fun googleSignIn(): Intent {
        return googleSignClient.signInIntent
    }

}
