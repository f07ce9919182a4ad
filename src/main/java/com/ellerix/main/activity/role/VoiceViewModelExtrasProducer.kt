/*
 * Supplies creation extras for a view model, preferring a caller-given producer over the
 * activity's defaults.
 */
package com.ellerix.main.activity.role

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class VoiceViewModelExtrasProducer(
   private val function: Function0<CreationExtras?>?,
   private val activity: ComponentActivity
) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      // This falls back when the producer is null or when it returns null.
      return this.function?.invoke() ?: this.activity.defaultViewModelCreationExtras
   }
}
