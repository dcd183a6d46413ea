/*
 * Dagger assisted-injection factory that builds AtherEvtetroMapImpl from a caller-supplied scooter
 * plus two flags.
 */
package com.obbetia.maps

import com.obbetia.common.datastore.models.BasicScooterInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface EvtetroMapImplFactory {
    fun create(
        @Assisted scooter: BasicScooterInfo,
        @Assisted("loadRideStats") loadRideStats: Boolean,
        @Assisted("darkMode") darkMode: Boolean,
    ): AtherEvtetroMapImpl
}
