/*
 * Supplies CreationExtras for building a ViewModel. A caller-given producer is used when it is
 * present. Otherwise the owner's default extras are used, or CreationExtras.Empty when the owner
 * offers no defaults. The owner is resolved only on that fallback path.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

private class ExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) :  Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // Falls back to the owner's default extras when no producer result is available
        return if (extras != null) extras else {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}
