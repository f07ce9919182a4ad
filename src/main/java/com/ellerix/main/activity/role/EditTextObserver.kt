/*
 * Adapts a one-argument function into an androidx Observer that passes each changed value straight
 * to that function.
 */
package com.ellerix.main.activity.role

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EditTextObserver(val function: Function1<Any?, Unit?>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers of the same function compare equal, and hashCode below keeps to that rule.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
