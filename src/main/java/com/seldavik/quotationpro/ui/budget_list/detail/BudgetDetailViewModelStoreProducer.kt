/*
 * A function object yielding the activity's view-model store, read each time it is invoked.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BudgetDetailViewModelStoreProducer(
    val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
