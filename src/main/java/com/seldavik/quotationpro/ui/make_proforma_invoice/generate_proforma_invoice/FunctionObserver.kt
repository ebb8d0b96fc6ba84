/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hashCode come from the
 * wrapped function, so two wrappers around the same function count as the same observer.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private  class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            function == other.functionDelegate
        else
            false
    }

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
