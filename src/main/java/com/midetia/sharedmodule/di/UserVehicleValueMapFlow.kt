/*
 * Exposes a preferences flow as a Vehicle flow; each collect runs the upstream once through
 * UserVehicleValueMapCollector, so a snapshot lacking either stored id fails that collection.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.coffee.dataModels.httpResponseModels.Vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserVehicleValueMapFlow(private val upstream: Flow<Preferences>) : Flow<Vehicle> {
    override suspend fun collect(collector: FlowCollector<Vehicle>) {
        upstream.collect(UserVehicleValueMapCollector<Any>(collector))
    }
}
