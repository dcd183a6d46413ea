package com.obbetia.maps.repo.maprepo

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

/**
 * Factory for creating [EvtetroMapRepoImpl] instances with the assisted [scooterVin] parameter.
 */
@AssistedFactory
interface EvtetroMapRepoFactory {
    fun create(@Assisted("scooterVin") scooterVin: String): EvtetroMapRepoImpl
}
