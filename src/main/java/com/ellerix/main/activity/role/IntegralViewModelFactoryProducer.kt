/*
 * Returns the activity's default view model factory, read on each call rather than stored at
 * construction.
 */
package com.ellerix.main.activity.role

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class IntegralViewModelFactoryProducer(private val activity: ComponentActivity) :
   Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
