package com.ellerix.main.activity.role

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lets a plain Kotlin function act as a LiveData Observer.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Wrappers of the same function compare equal, so a fresh wrapper can remove an earlier one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.function == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes only the function, matching equals.
     */
    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
