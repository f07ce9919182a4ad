/*
 * Supplies the owning activity's default ViewModel factory as a function, which reads it from the
 * activity each time it is called.
 */
package com.ellerix.main.activity.aimaker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
