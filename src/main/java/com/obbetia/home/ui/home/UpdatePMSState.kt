/*
 * Shows the request-time-expired bottom sheet when a PMS request fails during loading.
 */
package com.obbetia.home.ui.home

import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.networkutils.Result

internal suspend fun HomeViewModel.updatePMSState(pmsState: Int, result: Result<Unit>) {
    // The state changes only when both checks hold. A success or any other PMS state leaves it
    // unchanged.
    if (result is Result.Error && pmsState == HomeContract.PMSState.LOADING_STATE.state)
        setState {
            copy(bottomSheetIdentifier = SheetIdentifier.PMS_REQUEST_TIME_EXPIRED)
        }
}
