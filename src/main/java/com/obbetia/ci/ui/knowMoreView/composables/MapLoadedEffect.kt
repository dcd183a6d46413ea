/*
 * Sends OnMapLoaded with the map first, then turns off the compass, indoor picker, toolbar,
 * my-location button and scroll gestures, and turns tilt gestures on.
 */
package com.obbetia.ci.ui.knowMoreView.composables

import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract
import com.obbetia.maps.AtherMap

internal suspend fun mapLoadedEffect(
    onEvent: (CIKnowMoreContract.Event) -> Unit, atherMapView: AtherMap
) {
    onEvent(CIKnowMoreContract.Event.OnMapLoaded(atherMapView))
    // copy leaves every setting not named here unchanged.
    atherMapView.setUiSettings { uiSettings ->
        uiSettings.copy(
            isCompassEnabled = false,
            isIndoorLevelPickerEnabled = false,
            isMapToolbarEnabled = false,
            isMyLocationButtonEnabled = false,
            isScrollGesturesEnabled = false,
            isTiltGesturesEnabled = true,
        )
    }
}
