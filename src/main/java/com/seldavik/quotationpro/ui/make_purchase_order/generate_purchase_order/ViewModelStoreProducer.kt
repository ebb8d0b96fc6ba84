/*
 * Returns the activity's ViewModelStore when invoked, so view models are kept in the activity's
 * store.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
