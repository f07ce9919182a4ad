/*
 * Returns the activity's view model store on each call, so view models built with it live in that
 * store.
 */
package com.ellerix.main.activity.role

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class VoiceViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore = activity.viewModelStore
}
