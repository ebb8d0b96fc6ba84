/*
 * LiveData observer that passes each emitted value to a wrapped function. Equality and hash code
 * follow that function, so two wrappers around the same function compare equal.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MakeDeliveryNoteObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another observer that also exposes a function delegate can be equal, and only when
        // both delegates are equal.
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
