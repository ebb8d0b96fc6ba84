/*
 * A function object that returns the activity's view model store on each invocation.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
