/*
 * Wraps a call to atherMapViewContent in a Function2<Composer, Int, Unit>, capturing every
 * argument so the composable body can be passed around and run later with a Composer.
 * changedFlags, changedFlags1 and defaultFlags are forwarded unchanged along with the composer.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class AtherMapViewContent(
    val modifier: Modifier,
    val showInfo: Boolean,
    val isSelected: Boolean,
    val info: BasicScooterInfo,
    val darkMode: Boolean,
    val loadRideStats: Boolean,
    val atherMap: AtherMap,
    val onMapClick: (LatLng) -> Unit,
    val onMarkerClick: ((AtherMarkerOptions) -> Unit)?,
    val onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit,
    val onCameraMove: (LatLng, Double, LatLngBounds) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The int given here is passed as the last argument, after composer; no field is changed on
     * the way through.
     */
    override fun invoke(composer: Composer, i: Int) {
        atherMapViewContent(
            modifier,
            showInfo,
            isSelected,
            info,
            darkMode,
            loadRideStats,
            atherMap,
            onMapClick,
            onMarkerClick,
            onCameraIdle,
            onCameraMove,
            changedFlags,
            changedFlags1,
            defaultFlags,
            composer,
            i
        )
    }
}
