/*
 * Returns the activity's ViewModelStore through a no-argument function, read from the activity
 * each time it is invoked.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val componentActivity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
