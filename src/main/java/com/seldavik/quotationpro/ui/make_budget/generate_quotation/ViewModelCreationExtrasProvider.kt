/*
 * Supplies CreationExtras for building a view model. It returns the given producer's result when a
 * producer is passed, otherwise the activity's default creation extras.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
