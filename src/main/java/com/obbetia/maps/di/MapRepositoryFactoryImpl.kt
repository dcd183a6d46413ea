package com.obbetia.maps.di

import com.obbetia.common.utils.BIKE_LIST_450S
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.maps.repo.maprepo.GoogleMapRepoImpl
import com.obbetia.maps.repo.maprepo.EvtetroMapRepoFactory

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository counterpart of AtherMapAssistedFactoryImpl, keyed on the same model list.
 */
@Singleton
class MapRepositoryFactoryImpl @Inject constructor(
    private val evtetroMapRepoFactory: EvtetroMapRepoFactory,
    private val googleMapRepoImpl: GoogleMapRepoImpl
) : MapRepositoryFactory {
    override fun createMapRepository(
        scooterModel: String,
        scooterVin: String
    ): AtherMapRepo {
        // This match is case-sensitive, unlike the map factory's containsIgnoreCase. A Evtetro repo
        // is built per VIN, while Google models share one injected instance.
        return if (BIKE_LIST_450S.contains(scooterModel))
            evtetroMapRepoFactory.create(scooterVin)
        else googleMapRepoImpl
    }
}
