/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value to it.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer, comparing equal by the wrapped function.
internal class BudgetDetailObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer exposing the same function delegate counts as equal, so two wrappers around one
     * lambda match; hashCode follows the delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
