/*
 * Each call returns the activity's own ViewModelStore, so view models are kept with that activity.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.activity.ComponentActivity

class ViewModelStoreProducer(private val activity: ComponentActivity):
        () -> androidx.lifecycle.ViewModelStore {
        override operator fun invoke() = activity.viewModelStore
}
