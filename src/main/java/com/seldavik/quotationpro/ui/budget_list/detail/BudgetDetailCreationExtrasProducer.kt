/*
 * Supplies view-model creation extras lazily: the wrapped producer's result when one was given,
 * otherwise the activity's default extras, resolved anew at each call.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BudgetDetailCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
