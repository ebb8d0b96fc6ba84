/*
 * Provides the activity's default ViewModelProvider.Factory on demand, reading it only when
 * invoked.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
