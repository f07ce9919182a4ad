/*
 * Wraps a Kotlin function taking a nullable value as a LiveData Observer and passes each change to
 * it. Equality and hash come from the wrapped function, so separate wrappers of one function
 * compare equal.
 */
package app.observer

import androidx.lifecycle.Observer

class FunctionObserver<T>(@JvmField val function:(T?) -> Unit):Observer<T>, kotlin.jvm.internal.FunctionAdapter{
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if(other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
