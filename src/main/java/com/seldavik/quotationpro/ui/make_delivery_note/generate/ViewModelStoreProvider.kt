/*
 * Function object that returns the activity's ViewModelStore, looked up each time it is invoked.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
