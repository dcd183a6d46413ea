/*
 * Declares how an AtherMap is built from basic scooter info plus ride-stats and dark-mode flags.
 */
package com.obbetia.maps

import com.obbetia.common.datastore.models.BasicScooterInfo

/**
 * Assisted factory for [AtherMap].
 */
interface AtherMapAssistedFactory {
    fun create(scooter: BasicScooterInfo, loadRideStats: Boolean, darkMode: Boolean): AtherMap
}
