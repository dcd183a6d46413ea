/*
 * Groups the types a ride details screen exchanges: the immutable State it renders, the Events it
 * sends in, and the one-off Effects, navigation among them, sent back out.
 */
package com.obbetia.ridestories.ui.rideDetails

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripTagsData
import com.obbetia.ridestories.ui.model.RideComposition
import com.obbetia.ridestories.ui.model.RideCrumb
import com.obbetia.ridestories.ui.model.RideMetricDetails

class RideDetailsContract {
    /**
     * Eight of the eleven fields are nullable, so readers must handle null; as a data class it is
     * changed with copy.
     */
    data class State(
        val rideMetricDetails: RideMetricDetails?,
        val rideComposition: List<RideComposition>?,
        val achievementList: List<TripTagsData>?,
        val rideTripDetails: Pair<RideCrumb, RideCrumb>?,
        val polylineDetails: PolylineDetails?,
        val showEfficiencyBottomSheet: Boolean,
        val scooterName: String?,
        val basicScooterInfo: BasicScooterInfo?,
        val showErrorView: Boolean,
        val isLoading: Boolean,
        val scooter: Scooter?
    ) : ViewState

    /**
     * These events carry no data, so each is a single data object.
     */
    sealed class Event : ViewEvent {
        data object OnBackPress : Event()

        data object InfoClicked : Event()

        data object BottomSheetDismissClicked : Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * Plain classes, so two effects with equal fields are still unequal.
         */
        class Error(val errorMessage: String? = null) : Effect()

        class ShowToast(val message: String) : Effect()

        /**
         * An omitted message becomes an empty string, while an explicit null is still accepted.
         */
        class DataLoaded(val message: String? = "") : Effect()

        /**
         * Nested sealed, so a when can match Navigation whole or each object.
         */
        sealed class Navigation : Effect() {
            data object Back : Navigation()

            data object ShareClicked : Navigation()
        }
    }
}
