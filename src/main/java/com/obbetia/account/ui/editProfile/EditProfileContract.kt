/*
 * Declares the edit-profile screen's contract as three nested type families: one State snapshot,
 * Event inputs that carry user actions, map callbacks and location results, and Effect outputs for
 * one-off results such as navigation, toasts, progress and errors. Nothing here holds logic; the
 * types only fix what data each message carries.
 */
package com.obbetia.account.ui.editProfile

import android.location.Address
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.AddressType
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.SavedPlaceActionType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.maps.AtherMap
import com.google.android.gms.maps.model.LatLng

class EditProfileContract {

    /**
     * As a data class, State can be updated with copy and compared by value, so two snapshots with
     * equal fields are equal.
     */
    data class State(
        val savedPlace: Place?,
        val savedPlaceAction: SavedPlaceActionType,
        val savePlaceType: SavedPlaceType,
        val atherMap: AtherMap?,
        val email: String,
        val scooter: Scooter?,
        val searchText: String,
        val phoneNumber: String,
        val homeAddress: User.Locations.Address,
        val workAddress: User.Locations.Address,
        val addressType: AddressType,
        val placesList: List<Place>,
        val recentPlaces: List<Place>,
        val showSearchLocationView: Boolean,
        val showLocationPicker: Boolean,
        val locationPinData: Address?,
        val hasLocationPermission: Boolean,
        val userLocation: Pair<LatLng, Float>?,
        val sheetType: SheetType
    ) : ViewState

    /**
     * Effects are one-off signals, kept apart from State.
     */
    sealed class Effect : ViewSideEffect {
        /**
         * With no argument, message defaults to an empty string.
         */
        class DataLoaded(val message: String = "") : Effect()
        sealed class Navigation : Effect() {
            data object Back : Navigation()
            /**
             * Carries the place type, the action and a key string; this file gives the key no
             * meaning.
             */
            data class NavigateToSavePlace(
                val savePlaceType: SavedPlaceType,
                val savedPlaceAction: SavedPlaceActionType,
                val key: String
            ) :
                Navigation()
        }

        /**
         * ShowProgress() with no argument means true.
         */
        class ShowProgress(val showProgress: Boolean = true) : Effect()

        class ShowToast(val message: String) : Effect()
        /**
         * errorMessage may be null, which is also its default.
         */
        class Error(val errorMessage: String? = null) : Effect()
    }

    /**
     * Events declared as plain classes compare by identity, so two OnSearchChange("a") instances
     * are not equal, while data classes such as OnPinMoved compare by value.
     */
    sealed class Event : ViewEvent {
        data class SetSheet(val sheetType: SheetType) : Event()
        data object OnBackPress : Event()
        class AddAddressClicked(val place: Place, val addressType: AddressType) : Event()
        class EditAddressClicked(val place: Place, val addressType: AddressType) : Event()
        class RemoveAddressClicked(val addressType: AddressType) : Event()
        data object ShowSearchLocation : Event()
        data object CloseSearchLocation : Event()
        data object AddAddressBackClicked : Event()
        data object LocateOnMapClick : Event()
        data object LocationPickerBackClicked : Event()
        data object LocationPermissionGranted : Event()
        data object LocationPermissionDenied : Event()
        class LocationSelected(val place: Place) : Event()

        class OnMapLoaded(val atherMap: AtherMap) : Event()
        data class OnUserLocationReceived(val location: Pair<LatLng, Float>) : Event()
        data class OnPinMoved(val latLng: LatLng) : Event()
        class OnSearchChange(val text: String) : Event()
    }
}
