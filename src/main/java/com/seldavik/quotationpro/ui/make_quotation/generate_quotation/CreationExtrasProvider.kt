/*
 * Supplies CreationExtras on demand as a no-argument function: the caller's producer when one was
 * given, otherwise the activity's default extras.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
