/*
 * Turns a flow of stored preferences into a flow of LocationVehicleData by wrapping each
 * downstream collector in a mapping collector, re-collecting the upstream on every collect call.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.model.LocationVehicleData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Basically, a separate `Flow` implementation
class LocationVehicleDataFlow(
    private val unsafeTransform: Flow<Preferences>
) : Flow<LocationVehicleData> {

    override suspend fun collect(collector: FlowCollector<LocationVehicleData>) {
        // A new mapper is made per collect, so collectors share no state.
        unsafeTransform.collect(LocationVehicleDataMapCollector(collector))
    }
}
