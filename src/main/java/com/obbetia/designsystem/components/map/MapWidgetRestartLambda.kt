/*
 * Stores the arguments of one map widget call as immutable fields, together with the Int values
 * changed, changed1 and defaults. When invoked with a Composer and a force value, it passes all of
 * them to restartMapWidget.
 */
package com.obbetia.designsystem.components.map

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarker
import com.google.android.gms.maps.model.LatLng

// Restart lambda that re-invokes the map widget with the captured arguments.
class MapWidgetRestartLambda(
    val modifier: Modifier?,
    val firstFlag: Boolean,
    val navStatusType: NavStatusType,
    val secondFlag: Boolean,
    val stopsList: List<TripInfoForRide>?,
    val scooterInfo: BasicScooterInfo?,
    val latLng: LatLng?,
    val userLocation: Pair<LatLng?, Float>,
    val atherMap: AtherMap?,
    val route: List<LatLng?>,
    val onValueSelected: Function1<String?, Unit>,
    val firstAction: Function0<Unit>,
    val secondAction: Function0<Unit>,
    val onViewEvent: Function3<View?, Int, Int, Unit>,
    val thirdAction: Function0<Unit>,
    val fourthAction: Function0<Unit>,
    val fifthAction: Function0<Unit>,
    val onMapLoaded: Function1<AtherMap, Unit>,
    val markers: List<AtherMarker?>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only composer and force come from the caller. Every other argument keeps the value captured
     * at construction, so a newer argument is used only if a new instance is built.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The arguments must stay in restartMapWidget's parameter order. Some neighbours share a
        // type, such as the Function0 actions, the two Boolean flags and the trailing Ints, so a
        // swap would still compile but pass the wrong value.
        restartMapWidget(
            this.modifier,
            this.firstFlag,
            this.navStatusType,
            this.secondFlag,
            this.stopsList,
            this.scooterInfo,
            this.latLng,
            this.userLocation,
            this.atherMap,
            this.route,
            this.onValueSelected,
            this.firstAction,
            this.secondAction,
            this.onViewEvent,
            this.thirdAction,
            this.fourthAction,
            this.fifthAction,
            this.onMapLoaded,
            this.markers,
            this.changed,
            this.changed1,
            this.defaults,
            composer,
            force
        )
    }
}
