/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it. Equality and
 * hashing come from the wrapped function, so two adapters around the same function match.
 */
package com.seldavik.quotationpro.ui.terms

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TermsListActivityObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter  {
    override fun onChanged(value: T) { function(value) }
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
