/*
 * Picks a map repository for a scooter from its model and VIN.
 */
package com.obbetia.maps.di

import com.obbetia.maps.repo.maprepo.AtherMapRepo

interface MapRepositoryFactory {
    fun createMapRepository(scooterModel: String, scooterVin: String): AtherMapRepo
}
