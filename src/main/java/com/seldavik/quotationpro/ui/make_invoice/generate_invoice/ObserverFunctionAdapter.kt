/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function. Two
 * wrappers around the same lambda therefore match when an observer is removed.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.lifecycle.Observer

class ObserverFunctionAdapter(private val function: (Any?) -> Unit): Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function(value)
}
