/*
 * Keeps a subclass's view binding alive from onCreateView until onDestroyView, and carries the
 * session's AuthToken across fragment recreation. On save, the current session token is written to
 * the state bundle under a fixed key. On recreate, that token is read back before the view is
 * returned and passed to sessionManager.login. Subclasses supply the binding through
 * onCreateBinding.
 */
package com.seldavik.quotationpro.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.ui.session.SessionManager
import javax.inject.Inject

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses reach views through safe
     * calls.
     */
    protected var binding: V? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = onCreateBinding(inflater, container, savedInstanceState)
        this.binding = binding

        // Non-null only when the fragment is recreated, so the session is restored only from a
        // token that onSaveInstanceState wrote earlier.
        savedInstanceState?.let {
            // API 33+ uses the typed getSerializable; older versions use the untyped call with a
            // safe cast, so a value of another type reads as null.
            val getAuthToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", AuthToken::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY") as? AuthToken
            }

            // A missing or null token leaves the session untouched rather than logging in with
            // nothing.
            getAuthToken?.let { authToken -> sessionManager.login(authToken) }
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lateinit field may not be injected yet when state is saved, and reading it then
        // would throw UninitializedPropertyAccessException; the stored token may itself be null.
        if (this::sessionManager.isInitialized) {
            outState.putSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", sessionManager.sessionState.value?.data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
    }

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V
}
