/*
 * Yields the ViewModelStore of the lazily held owner and reads the Lazy only when invoked, so the
 * owner is resolved at first use.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :  Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
