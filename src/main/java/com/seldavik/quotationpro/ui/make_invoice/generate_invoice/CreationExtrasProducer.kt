/*
 * Supplies CreationExtras for a view model: the given producer's result if one was passed,
 * otherwise the activity's default extras.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
