/*
 * Emits one Boolean per preferences snapshot from the wrapped flow, reading the IS_MMI entry and
 * keeping upstream order.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.utils.orFalse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreIsMmiFlow(private val flow: Flow<Preferences>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // The lookup yields a nullable Boolean, null when IS_MMI is unset, before orFalse.
            collector.emit(it[PreferenceKeys.IS_MMI].orFalse())
        }
    }

}
