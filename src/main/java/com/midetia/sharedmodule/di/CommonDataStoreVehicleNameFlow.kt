/*
 * Turns each preferences snapshot from the wrapped flow into the stored vehicle name, one emission
 * per snapshot.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreVehicleNameFlow(private val flow: Flow<Preferences>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // An unset key gives null, which toString() emits as the text "null".
            collector.emit(it[PreferenceKeys.VEHICLE_NAME].toString())
        }
    }

}
