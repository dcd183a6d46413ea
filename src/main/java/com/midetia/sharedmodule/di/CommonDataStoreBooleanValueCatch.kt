/*
 * Callable handler that takes a preferences collector and a throwable; its body neither emits nor
 * rethrows.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CommonDataStoreBooleanValueCatch {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        e: Throwable
    ) {
    }
}
