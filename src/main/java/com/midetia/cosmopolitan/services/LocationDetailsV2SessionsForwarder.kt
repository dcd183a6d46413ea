/*
 * Casts the received list of session display data to LocationsV2Item and forwards it to success
 * with the constructor's response time, so the callback receives the same object reference.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

class LocationDetailsV2SessionsForwarder(
    private val success: (Double, LocationsV2Item) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData>) -> Unit {
    override fun invoke(sessions: List<SessionDisplayData>) {
        success(responseTime, sessions as LocationsV2Item)
    }
}
