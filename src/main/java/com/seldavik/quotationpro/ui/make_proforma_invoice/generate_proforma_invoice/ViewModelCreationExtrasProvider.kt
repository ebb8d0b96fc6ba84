/*
 * Supplies creation extras for a view model: the producer's extras if a producer is given,
 * otherwise the activity's defaults.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
