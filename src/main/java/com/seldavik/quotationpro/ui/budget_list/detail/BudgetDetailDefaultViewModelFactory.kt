/*
 * A function object returning the activity's default view-model factory, read at each invocation
 * rather than captured at construction.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BudgetDetailDefaultViewModelFactory(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
