/*
 * Wraps a function as a LiveData Observer, passing each change to it, with equality and hashing
 * based on that function so two wrappers of one function compare equal.
 */
package com.ellerix.main.activity.aimaker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RoleObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function


    /**
     * Can equal any Observer that is also a FunctionAdapter with an equal delegate, not only
     * another RoleObserver.
     */
    override fun equals(other: Any?): Boolean {
        // 1. 检查类型
        if (other !is Observer<*>) return false


        // 2. 检查是否是 FunctionAdapter
        if (other !is FunctionAdapter) return false


        // 3. 比较 functionDelegate
        return functionDelegate == other.functionDelegate
    }


    /**
     * Hashes the delegate, matching equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
