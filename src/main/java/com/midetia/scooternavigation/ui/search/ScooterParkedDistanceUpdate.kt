package com.midetia.scooternavigation.ui.search

import com.obbetia.maps.models.AtherMapDirections

/**
 * This is a data updater which will be used to set the parked scooter
 * distance to search state.
 */
class ScooterParkedDistanceUpdate(private val directions: AtherMapDirections) :
    (SearchContract.State) -> SearchContract.State {

    /**
     * It will return the new instance of [SearchContract.State] with new
     * parked scooter distances.
     */
    override fun invoke(currentState: SearchContract.State): SearchContract.State {
        // Both the formatted text and the raw meters come from the same directions object, so the
        // displayed distance and the numeric distance always stay in step.
        return currentState.copy(
            formattedDistance = directions.formattedDistance,
            actualDistance = directions.distanceInMeters
        )
    }
}
