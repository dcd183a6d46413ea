/*
 * Sets the map's UI settings to an update whose ninth setting is on only when route is non-empty.
 */
package com.obbetia.designsystem.components.map

import com.obbetia.maps.AtherMap
import com.google.android.gms.maps.model.LatLng

internal fun applyRouteUiSettings(atherMap: AtherMap, route: List<LatLng>) {
    atherMap.setUiSettings(MapWidgetRouteUiSettings(route))
}
