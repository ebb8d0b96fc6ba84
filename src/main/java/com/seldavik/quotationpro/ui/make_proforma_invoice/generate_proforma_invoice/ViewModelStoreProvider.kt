/*
 * When invoked, returns the activity's view model store, which scopes the view models to that
 * activity.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
