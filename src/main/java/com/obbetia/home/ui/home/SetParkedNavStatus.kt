/*
 * State reducer that marks navigation as parked with no distance, unlike
 * SetParkedDistanceNavStatus.
 */
package com.obbetia.home.ui.home

import com.obbetia.designsystem.components.models.NavStatusType

private object SetParkedNavStatus : (HomeContract.State) -> HomeContract.State {
    override fun invoke(state: HomeContract.State) = state.copy(
        navStatusType = NavStatusType.Parked(null)
    )
}
