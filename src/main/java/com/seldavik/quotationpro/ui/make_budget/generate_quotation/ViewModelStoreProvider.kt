/*
 * Supplies the activity's ViewModelStore as a no-argument function, so view models kept there are
 * scoped to that activity.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore

}
