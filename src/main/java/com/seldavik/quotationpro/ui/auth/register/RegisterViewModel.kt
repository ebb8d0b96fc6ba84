/*
 * Drives a registration screen: it keeps the form fields as two-way LiveData, tracks per-field
 * validity and error flags in one RegisterFormState, and sends email or social sign-up requests
 * through AuthRepository. Text-change and checkbox callbacks update the form state on every edit,
 * while register() runs a full RegisterFields check and either starts the request or posts the
 * first error found. Google and Facebook flows first gather a provider identity, then converge on
 * socialLogin, which shares registerResult with the email path. currentAuthType is set before each
 * request so observers can tell which flow produced the result in registerResult.
 */
package com.seldavik.quotationpro.ui.auth.register

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Gets AuthRepository by constructor injection through Hilt; all request results come back as
 * flows that are collected in viewModelScope and stop when the ViewModel is cleared.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Holds one RegisterFormState instance that the private setters change in place and then post
     * again, so every edit notifies observers with the same object.
     */
    private val _registerForm = MutableLiveData<RegisterFormState>()
    val registerFormState: LiveData<RegisterFormState> = _registerForm

    /**
     * Shared by the email, Google and Facebook flows; its loading status is also what register()
     * checks to reject a second submit.
     */
    private val _registerResult = MutableLiveData<Resource<AuthToken>>()
    val registerResult: LiveData<Resource<AuthToken>> = _registerResult

    /**
     * Always holds one of the three AuthType values, chosen by setCurrentAuthType.
     */
    private val _currentAuthType = MutableLiveData<String>()
    val currentAuthType: LiveData<String> = _currentAuthType

    /**
     * Public and mutable so a layout can bind to them both ways; they start as empty strings, not
     * null.
     */
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val contactNo = MutableLiveData("")
    val password = MutableLiveData("")

    /**
     * countryCode is taken but never read; the request sends fullNumberWihPlus as the phone number
     * and countryCodeName as the region code.
     */
    fun register(countryCode: String?, countryCodeName: String?, fullNumberWihPlus: String?) {

        // Ignores taps while a request is in flight, so a double tap cannot start two
        // registrations.
        if (registerResult.value?.status?.isLoading == true) {
            return
        }

        setCurrentAuthType(AuthType.EMAIL.authValue)

        // Terms acceptance falls back to false when no form state has been posted yet.
        val registerFields = RegisterFields(name.value, email.value, contactNo.value, password.value, registerFormState.value?.isAcceptedTerms ?: false)

        val isValidForRegister = registerFields.isValidForRegister()

        // Only one error comes back, so one field is flagged per attempt; fixing it and submitting
        // again shows the next one.
        if (isValidForRegister == RegisterFields.RegisterError.none()) {
            viewModelScope.launch {

                // Nullable field values are turned into empty strings by mapValues before the
                // call, and isPhoneVerified is always sent as "1".
                val options = HashMap<String, String?>().apply {
                    put("name", name.value)
                    put("email", email.value)
                    put("phoneNumber", fullNumberWihPlus)
                    put("password", password.value ?: "")
                    put("isPhoneVerified", "1")
                    put("regionCode", countryCodeName)
                }

                // Each emitted Resource, including loading, replaces registerResult, so observers
                // see the whole request lifecycle.
                authRepository.attemptRegister(options.mapValues { it.value.orEmpty() }).collect {
                    _registerResult.value = it
                }
            }
        } else {
            // Email errors cover both empty and badly formed input, and password errors cover both
            // empty and too short; an error that matches no branch leaves the form state
            // unchanged.
            if (isValidForRegister == RegisterFields.RegisterError.emptyName()) {
                _registerForm.value = getCurrentViewStateOrNew().copy(nameError = isValidForRegister, showError = true)
            } else if (isValidForRegister == RegisterFields.RegisterError.emptyEmail() || isValidForRegister == RegisterFields.RegisterError.invalidEmail()) {
                _registerForm.value = getCurrentViewStateOrNew().copy(emailError = isValidForRegister, showError = true)
            } else if (isValidForRegister == RegisterFields.RegisterError.emptyContactNo()) {
                _registerForm.value = getCurrentViewStateOrNew().copy(contactNoError = isValidForRegister, showError = true)
            } else if (isValidForRegister == RegisterFields.RegisterError.emptyPassword() || isValidForRegister == RegisterFields.RegisterError.invalidPasswordLength()) {
                _registerForm.value = getCurrentViewStateOrNew().copy(passwordError = isValidForRegister, showError = true)
            } else if (isValidForRegister == RegisterFields.RegisterError.emptyTerm()) {
                _registerForm.value = getCurrentViewStateOrNew().copy(termError = isValidForRegister, showError = true)
            }
            // copy() posts a new state with showError true, then this resets it to false, so
            // observers see true then false as a one-shot signal.
            setShowError(false)
        }
    }

    /**
     * The Intent must be the result data from the Google sign-in activity; the repository turns it
     * into a Resource<User>.
     */
    fun signInWithGmail(intentData: Intent) {
        viewModelScope.launch {
            authRepository.signInWithGmail(intentData).collect {
                observeGoogleSignInState(it)
            }
        }
    }

    /**
     * Only success continues to the backend; loading and any other status are ignored here, so
     * registerResult is not set to loading until socialLogin starts.
     */
    private fun observeGoogleSignInState(it: Resource<User>) {
        when (it.status) {
            Status.SUCCESS -> {
                // Missing user fields become empty strings so the map type can stay non-null.
                var options: Map<String, String> = HashMap<String, String>().apply {
                    put("provider", AuthType.GOOGLE.authValue)
                    put("providerId", it.data?.userUUID ?: "")
                    put("providerToken", it.data?.providerToken ?: "")
                    put("email", it.data?.userEmail ?: "")
                    put("firstName", it.data?.userDisplayName ?: "")
                    // The Google display name is sent whole as firstName, and lastName is always
                    // empty.
                    put("lastName", "")
                }
                socialLogin(options)
            }
            Status.ERROR -> {
                // A null message becomes an empty string so an error is still posted.
                _registerResult.value = Resource.error(it.message ?: "", null)
            }
            Status.LOADING -> {
            }
            else -> {}
        }
    }

    /**
     * Any other request code, or a null Intent, is ignored without a result.
     */
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // 2555 is the Google sign-in request code
        if (requestCode == LoginViewModel.RC_GOOGLE_SIGN_IN_CODE) {
            data?.let {
                signInWithGmail(it)
            }
        }
    }

    private fun socialLogin(options: Map<String, String>) {

        // A missing provider key gives the empty string, which setCurrentAuthType maps to the
        // email type.
        setCurrentAuthType(options["provider"] ?: "")

        viewModelScope.launch {
            authRepository.attemptSocialLogin(options).collect {
                _registerResult.value = it
            }
        }
    }

    /**
     * Requests the user's Graph profile with the given token and, in the callback, builds the same
     * option map that the Google flow builds before calling socialLogin.
     */
    fun getUserProfile(token: AccessToken?, userId: String?) {
        var facebookId = ""
        var facebookFirstName = ""
        var facebookMiddleName = ""
        var facebookLastName = ""
        var facebookName = ""
        var facebookEmail: String? = null

        val parameters = Bundle()
        // Asks the Graph API for only these fields; any that the user has not shared are missing
        // from the JSON and handled below.
        parameters.putString("fields", "id, first_name, middle_name, last_name, name, email")
        val request = GraphRequest(
            token,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response -> //Handle the json response here to get where you want
                val json = response.jsonObject
                val accessToken = token.toString()
                // A null body ends the flow with a generic error and no social login attempt.
                if (json == null) {
                    _registerResult.value = Resource.error("Something went wrong", null)
                    return@Callback
                }
                // Each field falls back to an empty string when absent, so the map below never
                // holds null; middle_name and name are read and logged but not sent.
                if (json.has("id")) {
                    facebookId = json.getString("id")
                    Log.i("Facebook Id: ", "$facebookId")
                } else {
                    facebookId = ""
                    Log.i("Facebook Id: ", "Not exists")
                }
                if (json.has("first_name")) {
                    facebookFirstName = json.getString("first_name")
                    Log.i("Facebook First Name: ", "$facebookFirstName")
                } else {
                    facebookFirstName = ""
                    Log.i("Facebook First Name: ", "Not exists")
                }
                if (json.has("middle_name")) {
                    facebookMiddleName = json.getString("middle_name")
                    Log.i("Facebook Middle Name: ", "$facebookMiddleName")
                } else {
                    facebookMiddleName = ""
                    Log.i("Facebook Middle Name: ", "Not exists")
                }
                if (json.has("last_name")) {
                    facebookLastName = json.getString("last_name")
                    Log.i("Facebook Last Name: ", "$facebookLastName")
                } else {
                    facebookLastName = ""
                    Log.i("Facebook Last Name: ", "Not exists")
                }
                if (json.has("name")) {
                    facebookName = json.getString("name")
                    Log.i("Facebook Name: ", "$facebookName")
                } else {
                    facebookName = ""
                    Log.i("Facebook Name: ", "Not exists")
                }
                if (json.has("email")) {
                    facebookEmail = json.getString("email")
                    Log.i("Facebook Email: ", "$facebookEmail")
                } else {
                    facebookEmail = ""
                    Log.i("Facebook Email: ", "Not exists")
                }

                val options: Map<String, String> = HashMap<String, String>().apply {
                    put("provider", AuthType.FACEBOOK.authValue)
                    put("providerId", facebookId)
                    put("providerToken", accessToken)
                    // The constructed address is used only when facebookEmail is null; a missing
                    // email key sets it to empty instead.
                    put("email", facebookEmail ?: facebookId + "@" + AuthType.FACEBOOK.authValue + ".com")
                    put("firstName", facebookFirstName)
                    put("lastName", facebookLastName)
                }

                socialLogin(options)
            })
        // Returns at once; the callback above runs later when the response arrives.
        request.executeAsync()
    }

    /**
     * Each text handler clears that field's error, sets its non-empty flag, and then recomputes
     * isDataValid using the new text plus the other fields' stored values.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)

        if (text.isNullOrEmpty()) {
            setNameField(false)
        } else {
            setNameField(true)
        }

        // The new text is passed in directly because the bound name LiveData may not hold it yet
        // when this callback fires.
        if (isFormValid(text?.toString(), this.contactNo.value, this.email.value, this.password.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onContactNoTextChanged(text: CharSequence?) {
        setContactNoFieldError(null)

        if (text.isNullOrEmpty()) {
            setContactNoField(false)
        } else {
            setContactNoField(true)
        }

        if (isFormValid(this.name.value, text?.toString(), this.email.value, this.password.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)

        if (text.isNullOrEmpty()) {
            setEmailField(false)
        } else {
            setEmailField(true)
        }

        if (isFormValid(this.name.value, this.contactNo.value, text?.toString(), this.password.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)

        if (text.isNullOrEmpty()) {
            setPasswordField(false)
        } else {
            setPasswordField(true)
        }

        if (isFormValid(this.name.value, this.contactNo.value, this.email.value, text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Updates terms acceptance, yet the validity check below ignores that flag and tests only the
     * four text fields.
     */
    fun onCheckedChange(button: CompoundButton?, check: Boolean) {
        setTermField(check)

        if (isFormValid(this.name.value, this.contactNo.value, this.email.value, this.password.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Like every setter below: it skips posting when the value is unchanged, which avoids
     * redundant observer calls on each keystroke.
     */
    private fun setNameField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isNameFieldValid == value) return

        currentViewState.isNameFieldValid = value

        setViewState(currentViewState)
    }

    private fun setNameFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.nameError == value) return

        currentViewState.nameError = value

        setViewState(currentViewState)
    }

    private fun setContactNoField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isContactNoFieldValid == value) return

        currentViewState.isContactNoFieldValid = value

        setViewState(currentViewState)
    }

    private fun setContactNoFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.contactNoError == value) return

        currentViewState.contactNoError = value

        setViewState(currentViewState)
    }

    private fun setEmailField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isEmailFieldValid == value) return

        currentViewState.isEmailFieldValid = value

        setViewState(currentViewState)
    }

    private fun setEmailFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.emailError == value) return

        currentViewState.emailError = value

        setViewState(currentViewState)
    }

    private fun setPasswordField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isPasswordFieldValid == value) return

        currentViewState.isPasswordFieldValid = value

        setViewState(currentViewState)
    }

    private fun setPasswordFieldError(value: String?) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.passwordError == value) return

        currentViewState.passwordError = value

        setViewState(currentViewState)
    }

    private fun setTermField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isAcceptedTerms == value) return

        currentViewState.isAcceptedTerms = value

        setViewState(currentViewState)
    }

    /**
     * isDataValid is true only while all four text fields are non-empty, which is what the UI can
     * use to enable submission.
     */
    private fun setDataField(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.isDataValid == value) return

        currentViewState.isDataValid = value

        setViewState(currentViewState)
    }

    private fun setShowError(value: Boolean) {
        val currentViewState = getCurrentViewStateOrNew()
        if (currentViewState.showError == value) return

        currentViewState.showError = value

        setViewState(currentViewState)
    }

    /**
     * Normalises any string: for example, an empty or unknown provider becomes the email type, so
     * the LiveData never holds anything outside the three known values.
     */
    private fun setCurrentAuthType(authType: String) {
        _currentAuthType.value = when (authType) {
            AuthType.FACEBOOK.authValue -> AuthType.FACEBOOK.authValue
            AuthType.GOOGLE.authValue -> AuthType.GOOGLE.authValue
            else -> AuthType.EMAIL.authValue
        }
    }

    /**
     * Before the first post this returns a fresh default state that is not stored until a setter
     * posts it.
     */
    private fun getCurrentViewStateOrNew(): RegisterFormState {
        return (registerFormState.value ?: RegisterFormState())
    }

    private fun setViewState(viewState: RegisterFormState) {
        _registerForm.value = viewState
    }

    private fun isEmailValid(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isPasswordValid(password: String?): Boolean {
        return password!!.length > 5
    }

    /**
     * Checks only that the fields are non-empty; format and length rules run later in register(),
     * so a name of "Ann" with an empty contact number returns false.
     */
    private fun isFormValid(name: String?, contactNo: String?, email: String?, password: String?): Boolean {
        return !name.isNullOrEmpty() && !contactNo.isNullOrEmpty() && !email.isNullOrEmpty() && !password.isNullOrEmpty()
    }
}
