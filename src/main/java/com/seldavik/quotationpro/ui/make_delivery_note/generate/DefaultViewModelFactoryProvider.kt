/*
 * Function object that returns the activity's default ViewModel factory, read each time it is
 * invoked rather than at construction.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
