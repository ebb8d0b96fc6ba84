/*
 * Returns the activity's default ViewModel factory, read each time it is invoked rather than when
 * this object is built.
 */
package com.seldavik.quotationpro.ui.business

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
