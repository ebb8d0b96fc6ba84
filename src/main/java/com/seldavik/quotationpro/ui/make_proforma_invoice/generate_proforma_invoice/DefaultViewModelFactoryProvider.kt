/*
 * When invoked, returns the activity's default view model factory, for code that expects a
 * function producing a factory.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
