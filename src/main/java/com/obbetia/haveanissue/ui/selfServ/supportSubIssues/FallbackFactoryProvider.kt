/*
 * Makes the same factory choice as FactoryProvider: the owner's default factory if it has one,
 * else the fragment's default factory.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FallbackFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast gives null for owners without a default factory, which sends the choice to
        // the fragment.
        val factoryPromise =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
