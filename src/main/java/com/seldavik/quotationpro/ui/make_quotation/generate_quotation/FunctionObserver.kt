/*
 * Adapts a plain Kotlin function to a LiveData Observer, exposing the function as its delegate so
 * that two observers wrapping the same function compare equal.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal, so they can be removed again.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashes the delegate alone, matching equals.
        return functionDelegate.hashCode()
    }
}
