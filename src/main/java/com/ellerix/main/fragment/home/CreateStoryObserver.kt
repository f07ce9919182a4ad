/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to that function.
 */
package com.ellerix.main.fragment.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CreateStoryObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        // Two wrappers are equal when they hold an equal function, and hashCode matches this, so
        // wrappers around the same function count as one observer.
        return if (other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
