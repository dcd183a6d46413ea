/*
 * Passes the loaded map straight to the given onMapLoaded callback.
 */
package com.obbetia.designsystem.components.map

import com.obbetia.maps.AtherMap

internal fun notifyMapLoaded(onMapLoaded: (AtherMap) -> Unit, map: AtherMap) {
    onMapLoaded(map)
}
