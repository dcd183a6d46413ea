/*
 * Returns the lazily resolved owner's view model store; the first invocation is what triggers
 * resolving that owner.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
