/*
 * Supplies the CreationExtras for a ViewModel lookup: the given producer if there is one,
 * otherwise the owner's default extras, otherwise an empty set.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // The lazy owner is resolved only when extrasProducer is null, and an owner without
            // default extras ends in CreationExtras.Empty.
            return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
