/*
 * Hands out the activity's default ViewModelProvider.Factory through a no-argument function, read
 * at each call rather than at construction.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
