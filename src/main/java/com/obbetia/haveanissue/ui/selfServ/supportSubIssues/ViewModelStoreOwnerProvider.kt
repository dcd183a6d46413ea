/*
 * Adapts a function that produces a ViewModelStoreOwner into a callable object; each call runs the
 * producer again.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
