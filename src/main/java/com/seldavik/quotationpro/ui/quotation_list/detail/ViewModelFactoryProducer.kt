/*
 * A function object that returns the activity's default view model provider factory, read again on
 * each invocation.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
