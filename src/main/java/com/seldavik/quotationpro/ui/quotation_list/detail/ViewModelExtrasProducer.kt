/*
 * Supplies creation extras for a view model, taking the given producer's result when one is passed
 * and otherwise the activity's defaults.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras{
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
