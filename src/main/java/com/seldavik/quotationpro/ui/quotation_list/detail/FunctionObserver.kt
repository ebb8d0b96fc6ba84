/*
 * Wraps a plain Kotlin function as a LiveData observer and passes each new value straight to it.
 * Equality and hash code come from the wrapped function, so observers built around the same
 * function instance count as one.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (value: Any?) -> Unit
): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Any observer that exposes a function delegate can compare equal, not only a
        // FunctionObserver.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
