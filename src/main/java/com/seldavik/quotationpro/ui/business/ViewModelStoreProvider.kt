/*
 * Returns the activity's ViewModelStore, looked up each time it is invoked.
 */
package com.seldavik.quotationpro.ui.business

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
