/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, where a
 * factory producer is expected.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() = activity.defaultViewModelProviderFactory

}
