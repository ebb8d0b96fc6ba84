/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each value to the lambda.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T): Unit = function(value)

    /**
     * Two adapters are equal when they wrap the same function, and hashCode follows suit, so an
     * observer can be found again by its lambda.
     */
    override fun equals(other: Any?) = when {
        other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
        else -> false
    }
    override fun getFunctionDelegate() = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
