/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hashing use the wrapped function, so
 * two adapters around the same lambda are equal and observer lookups can match them.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
