/*
 * State reducer that switches the navigation status to riding and leaves all other fields
 * unchanged.
 */
package com.obbetia.home.ui.home

import com.obbetia.designsystem.components.models.NavStatusType

private object SetRidingNavStatus : (HomeContract.State) -> HomeContract.State {
    override fun invoke(state: HomeContract.State) = state.copy(
        navStatusType = NavStatusType.Riding
    )
}
