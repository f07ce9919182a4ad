/*
 * Supplies creation extras for building a ViewModel: the producer's result when a producer is
 * given, otherwise the owning activity's default extras.
 */
package com.ellerix.main.activity.aimaker

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
