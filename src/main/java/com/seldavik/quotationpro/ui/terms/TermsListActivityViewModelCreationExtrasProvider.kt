/*
 * Supplies CreationExtras for a view model lookup: the producer's result when the producer exists
 * and returns non-null, otherwise the activity's default extras.
 */
package com.seldavik.quotationpro.ui.terms

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

internal class TermsListActivityViewModelCreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
