/*
 * Maps a scooter stream to locations, skipping scooters for which getLocation returns null.
 */
package com.midetia.scooternavigation.ui.tripplanner

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.getLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

private fun Flow<Scooter>.scooterLocations() = mapNotNull {
    getLocation(it)
}
