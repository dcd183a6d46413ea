/*
 * Supplies the CreationExtras used to create a ViewModel, preferring a caller-given producer and
 * otherwise falling back to the owner's defaults.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved lazily, and only when no producer was given; an owner without a
        // default factory yields empty extras.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            // Provide default extras as per the current VM Store Owner
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
