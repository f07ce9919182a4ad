/*
 * Supplies the owning activity's ViewModelStore as a function, which reads it from the activity
 * each time it is called.
 */
package com.ellerix.main.activity.aimaker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
