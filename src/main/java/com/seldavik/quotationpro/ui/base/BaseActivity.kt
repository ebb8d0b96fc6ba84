/*
 * Base activity for screens that use a ViewBinding. Each subclass supplies its binding through
 * createBinding, which becomes the content view in onCreate. When the activity is recreated,
 * onCreate reads back what onSaveInstanceState wrote: the session token, the auth user keys and
 * two string caches. It then may start loading the app instance state from SavedStateProvider and
 * passes the result to onRestoreAppInstanceState or to the error snackbar. The snackbar helpers
 * turn a 401 status into a dialog that empties the database and sends the user back to
 * LoginActivity.
 */
package com.seldavik.quotationpro.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserKeys
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Error
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.InMemoryCache
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.allowInfiniteLines
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.setIcon
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses must implement createBinding. The binding field is lateinit, so it cannot be read
 * before onCreate has assigned it.
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    /**
     * Checked with isInitialized in initializeObserver. If injection has not set it, the restore
     * step is skipped instead of throwing.
     */
    @Inject
    lateinit var savedStateProvider: SavedStateProvider

    /**
     * onSaveInstanceState writes the token only when this field has been set.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var binding: V
        protected set

    /**
     * A read-only view for observers. Subclasses can still set values through the protected
     * mutable field below.
     */
    val appInstanceStateResult: LiveData<Resource<SettingsMap>>
        get() = _appInstanceStateResult
    protected val _appInstanceStateResult : MutableLiveData<Resource<SettingsMap>> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before the bundle restore and the observer setup, because showErrorMessage
        // falls back to binding.root.
        binding = createBinding()
        setContentView(binding.root)

        // Non-null only on recreation. The keys read here match the ones onSaveInstanceState
        // writes.
        savedInstanceState?.let { bundle ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", AuthToken::class.java)
            } else {
                bundle.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY") as? AuthToken
            })?.let { authToken ->
                sessionManager.login(authToken)
            }
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY", AuthUserKeys::class.java)
            } else {
                bundle.getSerializable("com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY") as? AuthUserKeys
            })?.let { authUserKeys ->
                if(authUserKeys != App.getAuthUserInstance()){
                    App.setAuthUserKeyInstance(authUserKeys)
                }
            }
            // Both arrays come from one snapshot of the same map, so index i in keys pairs with
            // index i in values. Restored entries overwrite matching keys and leave other entries
            // in place.
            bundle.getStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS")?.let{ keys ->
                bundle.getStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES")?.let{ values ->
                    val inMemoryCacheMap = InMemoryCache.inMemoryCacheMap
                    for(i in keys.indices){
                        inMemoryCacheMap[keys[i]] = values[i]
                    }
                }
            }
            bundle.getStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS")?.let{ keys ->
                bundle.getStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES")?.let{ values ->
                    val appSettingsMemoryCacheMap = AppSettingsMemoryCache.appSettingsMemoryCacheMap
                    for(i in keys.indices){
                        appSettingsMemoryCacheMap[keys[i]] = values[i]
                    }
                }
            }
        }

        // Runs after the caches are refilled, so the settings check below sees restored values.
        initializeObserver()
    }

    /*
        When business settings have to be fetched, restores the app instance state
        cached by the SavedStateProvider and reports the result to the derived class.
    */
    private fun initializeObserver(){
        // When business settings need no fetch, no observer is registered and nothing is
        // collected.
        if(!AppSettingsUtils.shouldFetchBusinessSettings()){
            return
        }
        if(!::savedStateProvider.isInitialized){
            return
        }
        // The observer is tied to this activity's lifecycle, so it stops receiving results once
        // the activity is destroyed. Statuses other than SUCCESS and ERROR are ignored.
        appInstanceStateResult.observe(this){ res ->
            when(res.status){
                Status.SUCCESS -> onRestoreAppInstanceState()

                // The 60 dp offset lifts the snackbar. A 401 in res.error shows the session dialog
                // instead.
                Status.ERROR -> {
                    showErrorMessage(
                        message = res.message,
                        error = res.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
                else -> {}
            }
        }

        // lifecycleScope cancels the collection when the activity is destroyed. Each emission
        // replaces the LiveData value on the main dispatcher.
        lifecycleScope.launch{
            savedStateProvider.fetchAppInstanceStateCache().collect{
                _appInstanceStateResult.value = it
            }
        }
    }

    /*
        Override this function if the derivative class needs to do some stuffs on
        successful callback from the 'fetchAppInstanceStateCache'.
    */
    open fun onRestoreAppInstanceState(){}


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The token is taken from the session state's data, which may be null. In that case null
        // is stored under the key, and restore skips it.
        if(::sessionManager.isInitialized){
            outState.putSerializable(
                "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY",
                sessionManager.sessionState.value?.data
            )
        }
        outState.putSerializable(
            "com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY",
            App.getAuthUserInstance()
        )
        // Example: a map {a=x, b=y} is saved as keys [a, b] and values [x, y]. Both arrays follow
        // the map's iteration order, so the pairs stay aligned. An empty map writes nothing.
        if(InMemoryCache.inMemoryCacheMap.isNotEmpty()){
            val keys = InMemoryCache.inMemoryCacheMap.keys.toTypedArray()
            val values = InMemoryCache.inMemoryCacheMap.values.toTypedArray()
            outState.putStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS", keys)
            outState.putStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES", values)
        }
        if(AppSettingsMemoryCache.appSettingsMemoryCacheMap.isNotEmpty()){
            val apkSettingKeys = AppSettingsMemoryCache.appSettingsMemoryCacheMap.keys.toTypedArray()
            val appSettingValues = AppSettingsMemoryCache.appSettingsMemoryCacheMap.values.toTypedArray()
            outState.putStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS", apkSettingKeys)
            outState.putStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES", appSettingValues)
        }
    }

    /**
     * Shows nothing when message is null. A given view anchors the snackbar, otherwise
     * binding.root does. bottomMargin is in dp and is converted to pixels. For example, 60f moves
     * the snackbar up by 60 dp.
     */
    fun showSuccessMessage(
        message : String?,
        view : View? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0f,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ){
        message?.let{
            view?.let{
                val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                    .setIcon(getDrawable(R.drawable.ic_success)!!, resources.getColor(android.R.color.white, theme))
                if(shouldAddBottomMargin){
                    snackbar.view.translationY = -bottomMargin.getDp2px().toFloat()
                }
                if(callback != null){
                    snackbar.addCallback(callback)
                }
                snackbar.allowInfiniteLines()
                snackbar.show()
                // Returning here keeps the binding.root branch below from showing a second
                // snackbar.
                return
            }
            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                .setIcon(getDrawable(R.drawable.ic_success)!!, resources.getColor(android.R.color.white, theme))
            if(shouldAddBottomMargin){
                snackbar.view.translationY = -bottomMargin.getDp2px().toFloat()
            }
            if(callback != null){
                snackbar.addCallback(callback)
            }
            snackbar.allowInfiniteLines()
            snackbar.show()
        }
    }

    /**
     * The 401 check runs before the message check. A 401 opens the session dialog even when
     * message is null, and no snackbar is shown.
     */
    fun showErrorMessage(
        view: View? = null,
        message: String?,
        error: Error? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0f,
    ){
        error?.statusCode?.let{
            if(it == 401){
                showSessionAlertDialog()
                return
            }
        }
        message?.let{
            view?.let{
                // Only this explicit-view branch passes the message through LocaleUtil.translate.
                // The binding.root branch shows the message as given.
                val snackbar = Snackbar.make(it, LocaleUtil.translate(message), Snackbar.LENGTH_LONG)
                    .setIcon(getDrawable(R.drawable.ic_error)!!, resources.getColor(android.R.color.white, theme))
                if(shouldAddBottomMargin){
                    snackbar.view.translationY = -bottomMargin.getDp2px().toFloat()
                }
                snackbar.allowInfiniteLines()
                snackbar.show()
                return
            }
            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                .setIcon(getDrawable(R.drawable.ic_error)!!, resources.getColor(android.R.color.white, theme))
            if(shouldAddBottomMargin){
                snackbar.view.translationY = -bottomMargin.getDp2px().toFloat()
            }
            snackbar.allowInfiniteLines()
            snackbar.show()
        }
    }

    /**
     * Strings are translated at call time. The dialog cannot be cancelled, and with empty negative
     * text and a null listener the positive button is its only action.
     */
    private fun showSessionAlertDialog(){
        val title = LocaleUtil.translate(getString(R.string.session_dialog_title))
        val message = LocaleUtil.translate(getString(R.string.session_dialog_message))
        val posBtnTitle = LocaleUtil.translate(getString(R.string.session_dialog_button))

        showCustomAlert(
            context = this,
            title = title,
            message = message,
            isCancelable = false,
            positiveBtnText = posBtnTitle,
            positiveBtnListener = {dialog, _ ->
                runBlocking {
                    sessionManager.emptyDatabase()
                }
                navAuthActivity()
                dialog.dismiss()
            },
            negativeBtnText = "",
            negativeBtnListener = null
        )
    }

    /**
     * CLEAR_TOP together with NEW_TASK starts LoginActivity. finishAffinity then closes this
     * activity and the activities below it in the task that share its affinity. The method is
     * open, so subclasses can replace this exit path.
     */
    open fun navAuthActivity(){
        val loginActivityIntent = Intent(this,LoginActivity::class.java)
        loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(loginActivityIntent)
        finishAffinity()
    }

    /**
     * Called once, in onCreate, before setContentView.
     */
    abstract fun createBinding(): V
}
