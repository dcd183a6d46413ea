/*
 * Returns the ViewModelStore of a lazily resolved owner; the owner is computed on the first call
 * and then reused.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
