/*
 * Adapts a function into a LiveData Observer that compares and hashes by the wrapped function, so
 * wrappers of the same function instance are equal.
 */
package com.ellerix.main.activity.aimaker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TypedFunctionObserver<T>(val function: Function1<T?, Unit?>): Observer<T?>, FunctionAdapter  {
   override fun getFunctionDelegate(): Function<*> {
       return function
   }

   override fun equals(other: Any?): Boolean {
       // Any FunctionAdapter observer compares by delegate, not just this class.
       if (other !is Observer<*> || other !is FunctionAdapter) {
           return false
       }
       return getFunctionDelegate() == other.getFunctionDelegate()
   }

   override fun hashCode(): Int {
       return getFunctionDelegate().hashCode()
   }
   override fun onChanged(value: T?) {
       function(value)
   }
}
