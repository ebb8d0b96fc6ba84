/*
 * Returns the activity's ViewModelStore on every invocation, so view models resolved through it
 * are scoped to that activity.
 */
package com.seldavik.quotationpro.ui.terms

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

internal class TermsListActivityViewModelStoreProvider(val activity: ComponentActivity) :
     Function0<ViewModelStore> {

     override fun invoke(): ViewModelStore = activity.viewModelStore
}
