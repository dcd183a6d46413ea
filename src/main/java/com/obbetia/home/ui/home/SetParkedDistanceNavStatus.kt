/*
 * State reducer that marks navigation as parked and shows the formatted distance from the given
 * directions, leaving all other state fields unchanged.
 */
package com.obbetia.home.ui.home

import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.maps.models.AtherMapDirections

private class SetParkedDistanceNavStatus(
    private val directions: AtherMapDirections
) : (HomeContract.State) -> HomeContract.State {
    override fun invoke(state: HomeContract.State) = state.copy(
        navStatusType = NavStatusType.Parked(directions.formattedDistance)
    )
}
