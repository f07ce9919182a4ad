package com.ellerix.main.activity.aimaker

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two observers are equal when they wrap the same function.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equality and hash follow the wrapped function, so two wrappers around one function count
         * as the same observer when added or removed.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*>) && (other is FunctionAdapter) && (getFunctionDelegate() == other.getFunctionDelegate())
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
