/*
 * Defines the messages a saved-place screen exchanges with its logic: an Event hierarchy for
 * inputs from the user, map and location permission, an Effect hierarchy whose only members are
 * navigation requests, and an immutable State snapshot of everything the screen shows. Events flow
 * in, State is replaced as a whole, and Effects describe one-off moves to other destinations.
 */
package com.midetia.scooternavigation.ui.savedplace

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.designsystem.components.navigation.AddPlaceConstant
import com.obbetia.maps.AtherMap
import com.obbetia.navigation.models.LocationType
import com.google.android.gms.maps.model.LatLng

class SavedPlaceContract {

    /**
     * Inputs to the screen logic; payload-free cases are data objects, so every instance of one of
     * them is equal to every other.
     */
    sealed class Event: ViewEvent{
        data object OnScreenLoaded: Event()
        data class OnAddClick(
            val savedPlaceType: SavedPlaceType
        ): Event()
        data object DeleteSavedPlace: Event()
        data class OnEditClick(
            val savedPlaceType: SavedPlaceType,
            val place: Place
        ): Event()
        data class OnDeleteClick(
            val savedPlaceType: SavedPlaceType,
            val place: Place
        ): Event()
        data object DismissBottomSheet: Event()
        data class SavedPlaceClick(
            val place: Place,
            val locationType: LocationType = LocationType.NORMAL
        ): Event()
        data object ShowSearchLocation: Event()
        data object CloseSearchLocation: Event()
        /**
         * A plain class rather than a data class, so two OnSearchChange events with the same text
         * are not equal and each is a distinct instance.
         */
        class OnSearchChange(
            val text: String
        ): Event()
        data object LocateOnMapClick: Event()
        data object LocationPermissionGranted: Event()
        data object LocationPermissionDenied: Event()
        /**
         * Also a plain class, so equality and hashing go by instance identity, not by the map it
         * carries.
         */
        class OnMapLoaded(val atherMap: AtherMap): Event()
        class LocationSelected(
            val place: Place
        ): Event()
        data class OnPinMoved(val latLng: LatLng): Event()
        data object LocationPickerBackClicked: Event()
        data class OnUserLocationReceived(val location: Pair<LatLng, Float>): Event()
        data class SetSheet(val sheetType: AddPlaceConstant.SheetType): Event()
        data object OnSavedPlaceBackPress: Event()
        data object OnBackPress: Event()
    }

    /**
     * Every effect here is a Navigation subtype, so handling Navigation covers all effects.
     */
    sealed class Effect: ViewSideEffect {
        sealed class Navigation : Effect() {
            data class ShowAddEditPlace(
                val savedPlaceType: SavedPlaceType,
                val savedPlaceActionType: SavedPlaceActionType,
                val key: String,
            ) : Navigation()

            data object Back : Navigation()

            data class NavigateToRoute(
                val isMMI: Boolean,
                val locationType: LocationType
            ) : Navigation()

            data class AddToMultiStop(val key: String) : Navigation()
        }
    }

    /**
     * No field has a default, so each State must be built with all twenty values; as a data class,
     * a change is normally made with copy.
     */
    data class State(
        val atherMap: AtherMap?,
        val scooter: Scooter?,
        val showSearchLocationView: Boolean,
        val savedPlaceList: List<Place>,
        val isLoading: Boolean,
        val recentPlaces: List<Place>,
        val homeAddress: User.Locations.Address,
        val workAddress: User.Locations.Address,
        val savedPlaceToDelete: Place?,
        val selectedSavedPlaceType: SavedPlaceType,
        val selectedActionType: SavedPlaceActionType?,
        val editedPlaceKey: String,
        val showDeleteBottomSheet: Boolean,
        val searchText: String,
        val placesList: List<Place>,
        val showLocationPicker: Boolean,
        val locationPinData: android.location.Address?,
        val hasLocationPermission: Boolean,
        val userLocation: Pair<LatLng, Float>?,
        val bottomSheetType: AddPlaceConstant.SheetType
    ) : ViewState
}
