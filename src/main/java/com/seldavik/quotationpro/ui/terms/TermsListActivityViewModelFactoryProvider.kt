/*
 * Returns the activity's default ViewModelProvider.Factory on every invocation, reading it from
 * the activity each time instead of caching it.
 */
package com.seldavik.quotationpro.ui.terms

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class TermsListActivityViewModelFactoryProvider(val activity: ComponentActivity) :
     Function0<ViewModelProvider.Factory> {

     override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
