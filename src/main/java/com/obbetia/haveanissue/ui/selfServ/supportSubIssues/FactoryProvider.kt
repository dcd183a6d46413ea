/*
 * Chooses the ViewModelProvider.Factory to use: the owner's default factory when the lazily
 * resolved owner offers one, otherwise the fragment's own default factory.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner; an owner lacking
        // HasDefaultViewModelProviderFactory makes the safe cast yield null.
        val factoryPromise =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
