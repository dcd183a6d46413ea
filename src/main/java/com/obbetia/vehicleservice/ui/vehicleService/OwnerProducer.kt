/*
 * Adapts a lambda into a Function0 that calls the lambda again on each invoke and returns the
 * owner it yields.
 */
package com.obbetia.vehicleservice.ui.vehicleService

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) :  Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
