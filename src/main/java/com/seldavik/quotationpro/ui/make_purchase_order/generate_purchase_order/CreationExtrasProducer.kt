/*
 * Supplies the CreationExtras for a ViewModel lookup, calling the given producer when one is
 * passed and otherwise using the activity's default extras.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
