/*
 * Supplies the ViewModelStore of the lazily resolved owner. The first invoke resolves that owner,
 * and later calls reuse it.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
