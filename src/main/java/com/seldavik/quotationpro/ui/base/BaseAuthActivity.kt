/*
 * Base activity for screens that need a login session: each subclass supplies its view binding,
 * and the base class shows success and error snackbars and sends the user to the login screen when
 * a session expires. onSaveInstanceState writes the session token, the app-wide auth user keys and
 * two in-memory string maps into the Bundle, and onCreate reads them back under the same keys
 * after recreation. Keys and values of each map are stored as two parallel arrays and rejoined by
 * position. An error with status 401 replaces the snackbar with a session dialog that wipes the
 * database and restarts at LoginActivity.
 */
package com.seldavik.quotationpro.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserKeys
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Error
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.InMemoryCache
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.allowInfiniteLines
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.setIcon
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * V is the subclass's binding type; binding can be used only after onCreate has assigned it.
 */
abstract class BaseAuthActivity<V : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: V

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and its root is also the fallback anchor
        // for both message methods.
        binding = createBinding()
        setContentView(binding.root)

        // Restore session and in-memory caches after process recreation
        if (savedInstanceState != null) {
            // On API 33 and later the typed getSerializable overload is used, while older versions
            // cast with as?, so a missing or wrongly typed entry gives null on every version.
            val authToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(
                    "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY",
                    AuthToken::class.java
                )
            } else {
                savedInstanceState.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY") as? AuthToken
            }

            // A session is restored only when a token was saved; otherwise sessionManager is left
            // as it is.
            if (authToken != null) {
                sessionManager.login(authToken)
            }

            val authUserKeys = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(
                    "com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY",
                    AuthUserKeys::class.java
                )
            } else {
                savedInstanceState.getSerializable("com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY") as? AuthUserKeys
            }
            // The app-wide auth user is replaced only when the saved keys differ from the current
            // ones, so an equal instance already in place is kept.
            if (authUserKeys != null && authUserKeys != App.getAuthUserInstance()) {
                App.setAuthUserKeyInstance(authUserKeys)
            }

            val keys = savedInstanceState.getStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS")
            val values = savedInstanceState.getStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES")
            // Keys and values are joined by position, for example keys ["a","b"] and values
            // ["1","2"] give a=1 and b=2; restored entries overwrite the same keys, and other
            // entries stay in the map.
            if (keys != null && values != null) {
                for ((i, key) in keys.withIndex()) {
                    InMemoryCache.inMemoryCacheMap[key] = values[i]
                }
            }

            // The app settings map is rebuilt with the same pairing by index as the cache map
            // above.
            val appSettingsKeys =
                savedInstanceState.getStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS")
            val appSettingsValues =
                savedInstanceState.getStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES")
            if (appSettingsKeys != null && appSettingsValues != null) {
                for ((i, key) in appSettingsKeys.withIndex()) {
                    AppSettingsMemoryCache.appSettingsMemoryCacheMap[key] = appSettingsValues[i]
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Before injection the token key is left out; after it, the key is written even when the
        // state or its data is null, and restore then reads null and skips login.
        if (::sessionManager.isInitialized) {
            val authToken = sessionManager.sessionState.value
            outState.putSerializable(
                "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY",
                authToken?.data
            )
        }

        // Written on every save, even when the current auth user is null.
        outState.putSerializable(
            "com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY",
            App.getAuthUserInstance()
        )

        // An empty map writes no arrays, so restore reads null arrays and skips that loop.
        if (InMemoryCache.inMemoryCacheMap.isNotEmpty()) {
            // Restore pairs these two arrays by position, so both are read from the same map one
            // after the other, with no change in between.
            val keys = InMemoryCache.inMemoryCacheMap.keys.toTypedArray()
            val values = InMemoryCache.inMemoryCacheMap.values.toTypedArray()

            outState.putStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS", keys)
            outState.putStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES", values)
        }

        if (AppSettingsMemoryCache.appSettingsMemoryCacheMap.isNotEmpty()) {
            val keys = AppSettingsMemoryCache.appSettingsMemoryCacheMap.keys.toTypedArray()
            val values = AppSettingsMemoryCache.appSettingsMemoryCacheMap.values.toTypedArray()

            outState.putStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS", keys)
            outState.putStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES", values)
        }
    }

    /**
     * A null message shows nothing; otherwise a long snackbar with a white-tinted success icon is
     * anchored to view, or to binding.root when view is null.
     */
    fun showSuccessMessage(
        message: String?,
        view: View? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0f,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) {
        if (message != null) {
            if (view != null) {
                getDrawable(R.drawable.ic_success)!!.let {
                    val bar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                        .setIcon(
                            it,
                            getColor(android.R.color.white)
                        )
                    if (shouldAddBottomMargin) {
                        // bottomMargin is converted by getDp2px, and the minus sign lifts the bar
                        // upward by that amount.
                        bar.view.translationY = -bottomMargin.getDp2px().toFloat()
                    }
                    // The optional callback is added before show so it receives the bar's show and
                    // dismiss events.
                    callback?.let { bar.addCallback(it) }
                    bar.allowInfiniteLines()
                    bar.show()
                }
            } else {
                getDrawable(R.drawable.ic_success)!!.let {
                    val bar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        .setIcon(
                            it,
                            getColor(android.R.color.white)
                        )
                    if (shouldAddBottomMargin) {
                        bar.view.translationY = -bottomMargin.getDp2px().toFloat()
                    }
                    callback?.let { bar.addCallback(it) }
                    bar.allowInfiniteLines()
                    bar.show()
                }
            }
        }
    }

    fun showErrorMessage(
        view: View? = null,
        message: String?,
        error: Error? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0f
    ) {
        // Status 401 always opens the session dialog and shows no snackbar, even when a message is
        // given; a null error or any other status takes the snackbar path.
        if (error?.statusCode == 401) {
            showSessionAlertDialog()
        } else {
            if (message != null) {
                if (view != null) {
                    getDrawable(R.drawable.ic_error)!!.let {
                        // This message goes through LocaleUtil.translate before it is displayed.
                        val bar = Snackbar.make(view, LocaleUtil.translate(message), Snackbar.LENGTH_LONG)
                            .setIcon(it, getColor(android.R.color.white))
                        if (shouldAddBottomMargin) {
                            bar.view.translationY = -bottomMargin.getDp2px().toFloat()
                        }
                        bar.allowInfiniteLines()
                        bar.show()
                    }
                } else {
                    getDrawable(R.drawable.ic_error)!!.let {
                        val bar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                            .setIcon(it, getColor(android.R.color.white))
                        if (shouldAddBottomMargin) {
                            bar.view.translationY = -bottomMargin.getDp2px().toFloat()
                        }
                        bar.allowInfiniteLines()
                        bar.show()
                    }
                }
            }
        }
    }

    /**
     * Each text is looked up from string resources and passed through LocaleUtil.translate before
     * the dialog is built.
     */
    private fun showSessionAlertDialog() {
        showCustomAlert(
            this,
            LocaleUtil.translate(getString(R.string.session_dialog_title)),
            LocaleUtil.translate(getString(R.string.session_dialog_message)),
            false,
            LocaleUtil.translate(getString(R.string.session_dialog_button)),
            positiveBtnListener = { dialog, _ ->
                runBlocking {
                    // runBlocking makes the database wipe finish before navAuthActivity starts the
                    // login screen.
                    sessionManager.emptyDatabase()
                }
                navAuthActivity()

                dialog.dismiss()
            },
            negativeBtnText = ""
        )
    }

    /**
     * Open so subclasses can change where an expired session leads; CLEAR_TOP plus NEW_TASK start
     * login, then finishAffinity closes this activity and those below it in the task.
     */
    open fun navAuthActivity() {
        Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
            finishAffinity()
        }
    }

    /**
     * Called once in each onCreate; the returned binding's root becomes the content view.
     */
    abstract fun createBinding(): V
}
