package com.obbetia.designsystem.components.map

import com.obbetia.maps.AtherMap
import com.google.android.gms.maps.model.LatLng

internal class MapWidgetRouteUiSettings(
    private val route: List<LatLng>
) : Function1<AtherMap.UiSettings, AtherMap.UiSettings> {
    /**
     * A new settings object is returned rather than the one passed in being changed; an empty
     * route turns the ninth setting off.
     */
    override fun invoke(settings: AtherMap.UiSettings): AtherMap.UiSettings {
        // Keeps every setting as it is except the ninth, which follows whether a route exists.
        return settings.copy(
            settings.component1(),
            settings.component2(),
            settings.component3(),
            settings.component4(),
            settings.component5(),
            settings.component6(),
            settings.component7(),
            settings.component8(),
            route.isNotEmpty()
        )
    }
}
