/*
 * Runs a login screen's logic. It holds the typed email and password, keeps a LoginFormState up to
 * date for the view, and runs email, Google or Facebook sign-in through AuthRepository, copying
 * each Resource<AuthToken> it emits into loginResult. A Google result reaches
 * handleOnActivityResult, goes on to signInWithGmail, and on success becomes a provider map for
 * socialLogin. getUserProfile fetches Facebook profile fields with a Graph request and calls
 * socialLogin the same way. The private form setters all change one shared LoginFormState object
 * in place and post it again only when a field changes.
 */
package com.seldavik.quotationpro.ui.auth.login

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {

    companion object {
        const val GOOGLE_PRIVATE_CLIENT_ID =
            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        /**
         * handleOnActivityResult forwards a result only when its request code equals this value.
         */
        const val RC_GOOGLE_SIGN_IN_CODE = 2555
        val FACEBOOK_PERMISSIONS = mutableListOf("email")
    }

    /**
     * Only login() sets this job. The social sign-in paths launch coroutines without keeping their
     * jobs.
     */
    private var loginJob: Job? = null

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<Resource<AuthToken>>()
    val loginResult: LiveData<Resource<AuthToken>> = _loginResult

    private val _currentAuthType = MutableLiveData<String>()
    val currentAuthType: LiveData<String> = _currentAuthType

    /**
     * Read by login() and by the text-change handlers. Both start as empty strings.
     */
    val email = MutableLiveData("")
    val password = MutableLiveData("")

    fun login() {
        // While the last emitted Resource is still loading, further taps do nothing. Only the
        // email path has this guard.
        if (loginResult.value?.status?.isLoading == true) {
            return
        }
        // Set before validation, so an attempt that fails validation still marks EMAIL as the
        // current type.
        setCurrentAuthType(AuthType.EMAIL.authValue)

        val loginFields = LoginFields(email = email.value.orEmpty(), password = password.value.orEmpty())
        val loginError = loginFields.isValidForLogin()

        // LoginError values are compared by equality, so none() stands for a form that passed.
        if (loginError == LoginFields.LoginError.none()) {
            // Each emission from the repository flow, such as loading, then success or error,
            // replaces loginResult in order.
            loginJob = viewModelScope.launch {
                authRepository.attemptLogin(
                    email.value.orEmpty(),
                    password.value.orEmpty()
                ).collect {
                    _loginResult.value = it
                }
            }
        } else {
            // An error that matches neither branch changes no field, but the code still runs
            // setShowError below.
            when (loginError) {
                LoginFields.LoginError.emptyEmail(),
                LoginFields.LoginError.invalidEmail()
                -> _loginForm.value =
                    getCurrentViewStateOrNew().copy(emailError = loginError, showError = true)
                LoginFields.LoginError.emptyPassword()
                -> _loginForm.value =
                    getCurrentViewStateOrNew().copy(
                        passwordError = loginError,
                        showError = true
                    )
            }
            // setValue notifies active observers at once, so they get the copy with showError true
            // before this resets the flag to false.
            setShowError(false)
        }
    }

    fun signInWithGmail(intentData: Intent) {
        viewModelScope.launch {
            authRepository.signInWithGmail(intentData).collect {
                observeGoogleSignInState(it)
            }
        }
    }

    /**
     * A loading status is ignored here, so loginResult shows progress only once socialLogin's flow
     * emits. On success, any missing User field is sent as an empty string.
     */
    private fun observeGoogleSignInState(googleLoginState: Resource<User>) {
        when (googleLoginState.status) {
            Status.SUCCESS -> {
                val accessToken = googleLoginState.data
                socialLogin(
                    hashMapOf(
                        "provider" to AuthType.GOOGLE.authValue,
                        "providerId" to accessToken?.userUUID.orEmpty(),
                        "providerToken" to accessToken?.providerToken.orEmpty(),
                        "email" to accessToken?.userEmail.orEmpty(),
                        "name" to (accessToken?.userDisplayName
                            ?: ""),
                    )
                )
            }
            // A null error message becomes an empty string.
            Status.ERROR -> _loginResult.value =
                Resource.error(googleLoginState.message.orEmpty())
            else -> {}
        }
    }

    /**
     * A missing or unknown "provider" key makes setCurrentAuthType fall back to EMAIL.
     */
    private fun socialLogin(options: Map<String, String>) {
        setCurrentAuthType(options["provider"].orEmpty())
        viewModelScope.launch {
            authRepository.attemptSocialLogin(options).collect {
                _loginResult.value = it
            }
        }
    }

    /**
     * resultCode is not checked, so any non-null Intent with the matching request code goes to the
     * repository.
     */
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_GOOGLE_SIGN_IN_CODE) {
            data?.let {
                this.signInWithGmail(data)
            }
        }
    }

    /**
     * Sends an asynchronous Graph GET to /{userId}/ for the listed fields. Everything after
     * executeAsync runs in the callback once the response arrives.
     */
    fun getUserProfile(token: AccessToken, userId: String) {
        var uToken = ""
        var fbId = ""
        var fbFirstName = ""
        var fbMiddleName = ""
        var fbLastName = ""
        var fbName = ""
        var fbEmail: String? = null
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id, first_name, middle_name, last_name, name, email"
        )
        GraphRequest(
            token, "/$userId/", parameters, HttpMethod.GET, callback@{ response ->
            val bFacebookData = response.jsonObject //json get data graph
            // providerToken is whatever AccessToken.toString() returns.
            uToken = token.toString()
            Log.i("LoginScreen", "GraphRequest")

            // When there is no JSON body, the code publishes an error and skips social login.
            if (bFacebookData == null) {
                _loginResult.value = Resource.error("Something went wrong", null)
                return@callback
            }

            // Each field below falls back to an empty string when the response lacks its key.
            fbId = if (bFacebookData.has("id")) {
                val id = bFacebookData.getString("id")
                Log.i("Facebook Id: ", id.toString())
                id.toString()
            } else {
                Log.i("Facebook Id: ", "Not exists")
                ""
            }

            fbFirstName = if (bFacebookData.has("first_name")) {
                val firstName = bFacebookData.getString("first_name")
                Log.i("Facebook First Name: ", firstName)
                firstName
            } else {
                Log.i("Facebook First Name: ", "Not exists")
                ""
            }

            fbMiddleName = if (bFacebookData.has("middle_name")) {
                val middleName = bFacebookData.getString("middle_name")
                Log.i("Facebook Middle Name: ", middleName)
                middleName
            } else {
                Log.i("Facebook Middle Name: ", "Not exists")
                ""
            }

            fbLastName = if (bFacebookData.has("last_name")) {
                val lastName = bFacebookData.getString("last_name")
                Log.i("Facebook Last Name: ", lastName)
                lastName
            } else {
                Log.i("Facebook Last Name: ", "Not exists")
                ""
            }

            fbName = if (bFacebookData.has("name")) {
                val name = bFacebookData.getString("name")
                Log.i("Facebook Name: ", name)
                name
            } else {
                Log.i("Facebook Name: ", "Not exists")
                ""
            }

            // The else branch gives an empty string, not null.
            fbEmail = if (bFacebookData.has("email")) {
                val email = bFacebookData.getString("email")
                Log.i("Facebook Email: ", email)
                email
            } else {
                Log.i("Facebook Email: ", "Not exists")
                ""
            }

            // Middle name and full name are fetched but only logged. listOfNotNull keeps empty
            // strings, so first name "Ana" with no last name gives "Ana " with a trailing space.
            socialLogin(
                hashMapOf(
                    "provider" to AuthType.FACEBOOK.authValue,
                    "providerId" to fbId,
                    "providerToken" to uToken,
                    "email" to (fbEmail ?: "${fbId}@${AuthType.FACEBOOK.authValue}.com"),
                    "name" to listOfNotNull(fbFirstName, fbLastName).joinToString(" "),
                )
            )
        }).executeAsync()
    }

    fun onEmailTextChanged(text: CharSequence?) {
        setEmailFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setEmailField(false)
        } else {
            setEmailField(true)
        }
        if (text.isNullOrEmpty() || !isPasswordValid(password.value.orEmpty())) {
            setDataField(false)
        } else {
            setDataField(true)
        }
    }

    fun onPasswordTextChanged(text: CharSequence?) {
        setPasswordFieldError(null)
        if (text?.toString().isNullOrEmpty()) {
            setPasswordField(false)
        } else {
            setPasswordField(true)
        }
        // Unlike the email handler, a stored email made only of whitespace counts as missing here.
        if (email.value.isNullOrBlank() || !isPasswordValid(text?.toString().orEmpty())) {
            setDataField(false)
        } else {
            setDataField(true)
        }
    }

    /**
     * Every setter below follows this pattern. It mutates the object already held, and setting
     * that same reference again notifies observers.
     */
    private fun setEmailField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isEmailFieldValid != value) {
            viewState.isEmailFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setEmailFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.emailError != value) {
            viewState.emailError = value
            setViewState(viewState)
        }
    }

    private fun setPasswordField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isPasswordFieldValid != value) {
            viewState.isPasswordFieldValid = value
            setViewState(viewState)
        }
    }

    private fun setPasswordFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.passwordError != value) {
            viewState.passwordError = value
            setViewState(viewState)
        }
    }

    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid != value) {
            viewState.isDataValid = value
            setViewState(viewState)
        }
    }

    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError != value) {
            viewState.showError = value
            setViewState(viewState)
        }
    }

    /**
     * Maps any value other than the Facebook or Google value to EMAIL.
     */
    private fun setCurrentAuthType(value: String) {
        _currentAuthType.value =
            if (value == AuthType.FACEBOOK.authValue) {
                AuthType.FACEBOOK.authValue
            } else if (value == AuthType.GOOGLE.authValue) {
                AuthType.GOOGLE.authValue
            } else AuthType.EMAIL.authValue
    }

    /**
     * Returns the held object itself, not a copy, so setters that mutate it change the current
     * state directly.
     */
    private fun getCurrentViewStateOrNew(): LoginFormState {
        return loginFormState.value ?: LoginFormState()
    }

    private fun setViewState(viewState: LoginFormState) {
        _loginForm.value = viewState
    }

    /**
     * Any non-empty password passes. Null counts as length 0 and fails.
     */
    private fun isPasswordValid(password: String?): Boolean {
        return (password?.length ?: 0) > 0
    }
}
