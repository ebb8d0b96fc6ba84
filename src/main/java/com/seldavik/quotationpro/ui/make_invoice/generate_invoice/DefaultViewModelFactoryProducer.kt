/*
 * Each call returns the activity's default ViewModelProvider.Factory, wrapped as a plain function
 * object.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity):
        () -> androidx.lifecycle.ViewModelProvider.Factory {
        override operator fun invoke() = activity.defaultViewModelProviderFactory
}
