/*
 * Exposes a preferences flow as a UUIDS flow by wrapping each collector, so every snapshot is
 * converted before delivery.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreChargingUuidsFlow(
    private val upstream: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<UUIDS> {
    override suspend fun collect(collector: FlowCollector<UUIDS>) {
        // The store goes along so the converter can derive the token from each snapshot.
        upstream.collect(
            CommonDataStoreChargingUuidsCollector(
                collector, store
            )
        )
    }
}
