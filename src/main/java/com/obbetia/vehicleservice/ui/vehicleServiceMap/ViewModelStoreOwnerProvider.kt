/*
 * Re-invokes the wrapped producer on every call and caches nothing, so each call may yield a
 * different owner.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
