package com.obbetia.maps.di

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.BIKE_LIST_450S
import com.obbetia.common.utils.containsIgnoreCase
import com.obbetia.maps.AtherMap
import com.obbetia.maps.AtherMapAssistedFactory
import com.obbetia.maps.GoogleMapImplFactory
import com.obbetia.maps.EvtetroMapImplFactory

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Picks the map implementation per scooter model, sharing the same creation arguments for both
 * backends.
 */
@Singleton
class AtherMapAssistedFactoryImpl @Inject constructor(
    private val googleMapImplFactory: GoogleMapImplFactory,
    private val evtetroMapImplFactory: EvtetroMapImplFactory
) : AtherMapAssistedFactory {
    override fun create(
        scooter: BasicScooterInfo,
        loadRideStats: Boolean,
        darkMode: Boolean
    ): AtherMap {
        // Model names in BIKE_LIST_450S get the Evtetro map, and the match ignores case. All other
        // models, including unknown ones, fall back to Google.
        return if (BIKE_LIST_450S.containsIgnoreCase(scooter.model)) {
            evtetroMapImplFactory.create(scooter, loadRideStats, darkMode)
        } else googleMapImplFactory.create(scooter, loadRideStats, darkMode)
    }
}
