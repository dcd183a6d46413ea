/*
 * Declares the contract of a map-based search screen as plain data: one immutable State snapshot
 * with a ready-made starting value, a sealed Event hierarchy for inputs, and a sealed Effect
 * hierarchy for one-off outputs, each tagged with the shared ViewState, ViewEvent and
 * ViewSideEffect marker types. BottomSheetType names the sheet shown and is kept in State twice,
 * as the current and the previous sheet. Events are grouped under intermediate sealed classes by
 * the card or surface they come from. Effects split into screen navigation and in-place actions
 * such as toasts, map recentring and haptics.
 */
package com.midetia.scooternavigation.ui.search

import android.location.Address
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale

/**
 * Serves only as a namespace; it has no members of its own and is never instantiated here.
 */
class SearchContract {
    /**
     * Both State.bottomSheetType and State.previousSheet hold one of these, and both start at
     * SEARCH in initialState.
     */
    enum class BottomSheetType {
        SEARCH,
        CHARGER_DETAILS,
        CHARGERS_LIST,
        RECENT_PLACES,
        SAVED_PLACES,
        LOCATE_MY_SCOOTER,
        MMI_PLACE;

        companion object {
            /**
             * Matches on toString(), which for these constants is the declared name, so lookup is
             * exact and case-sensitive: find("SEARCH") returns SEARCH, while find("search"), an
             * unknown name or an empty string returns null instead of throwing as valueOf would.
             */
            fun find(value: String): BottomSheetType? = entries.firstOrNull { it.toString() == value }
        }
    }

    /**
     * Every property is a val, so each change builds a new instance, normally with copy(). Only
     * selectedRoute has a constructor default, so any other construction must pass every field.
     * chargersList, chargersNearYou, chargersInArea and selectedCharger pair each LocationsData
     * with an AtherMapDirections value. chargerIssues is a mutable HashMap, and copy() passes the
     * same map instance on to the new State unless a new one is given.
     */
    data class State(
        val isFirstRun: Boolean,
        val isFullyExpanded: Boolean,
        val searchText: String,
        val onChargerSelected: Boolean,
        val gridMarkers: List<LocationsData>,
        val chargersList: List<Pair<AtherMapDirections, LocationsData>>,
        val chargersNearYou: List<Pair<AtherMapDirections, LocationsData>>,
        val chargersInArea: List<Pair<AtherMapDirections, LocationsData>>,
        val isGridLoading: Boolean,
        val chargersInAreaLoading: Boolean,
        val selectedScooter: Scooter?,
        val selectedRoute: List<LatLng> = emptyList(),
        val userLocation: Pair<LatLng, Float>?,
        val searchResults: List<Place>,
        val recentPlaces: List<Place>,
        val selectedCharger: Pair<AtherMapDirections, LocationsData>?,
        val bottomSheetType: BottomSheetType,
        val locationType: LocationType,
        val flowType: FlowType,
        val hasLocationPermission: Boolean,
        val hasNotificationPermission: Boolean,
        val atherMap: AtherMap?,
        val latlngBounds: LatLngBounds?,
        val searchedArea: Place?,
        val selectedPlace: Place?,
        val isSendingToScooter: Boolean,
        val scooterName: String,
        val scooterAddress: String,
        val formattedDistance: String,
        val actualDistance: Double,
        val lastSyncText: String,
        val isSynced: Boolean,
        val searchBoxClicked: Boolean,
        val tripPlannerModalBottomSheet: TripPlannerContract.TripPlannerModalBottomSheet,
        val showModalBottomSheet: Boolean,
        val isRoutePlaned: Boolean,
        val previousSheet: BottomSheetType,
        val chargerIssues: HashMap<String, String>,
        val apiCallInProgress: Boolean,
        val showSafetyGuidelines: Boolean,
        val showCallSupportButton: Boolean,
        val showLocationPicker: Boolean,
        val locationPinData: Address?,
    ) : ViewState {
        companion object {
            /**
             * Starting values are empty text and lists, nothing selected, the SEARCH sheet with
             * NORMAL location and CHARGER flow, no permissions, and isFirstRun set to true. Two
             * values are not blank: isSynced starts true, and locationPinData starts as a non-null
             * Address built with Locale.ENGLISH whose fields are unset, so a null check on it
             * passes from the start. The one chargerIssues map created here is shared by every
             * State copied from this one without replacing it.
             */
            val initialState = State(
                isFirstRun = true,
                isFullyExpanded = false,
                searchText = "",
                onChargerSelected = false,
                gridMarkers = emptyList(),
                chargersList = emptyList(),
                chargersNearYou = emptyList(),
                chargersInArea = emptyList(),
                isGridLoading = false,
                chargersInAreaLoading = false,
                selectedScooter = null,
                selectedRoute = emptyList(),
                userLocation = null,
                searchResults = emptyList(),
                recentPlaces = emptyList(),
                selectedCharger = null,
                bottomSheetType = BottomSheetType.SEARCH,
                locationType = LocationType.NORMAL,
                flowType = FlowType.CHARGER,
                hasLocationPermission = false,
                hasNotificationPermission = false,
                atherMap = null,
                latlngBounds = null,
                searchedArea = null,
                selectedPlace = null,
                isSendingToScooter = false,
                scooterName = "",
                scooterAddress = "",
                formattedDistance = "",
                actualDistance = 0.0,
                lastSyncText = "",
                isSynced = true,
                searchBoxClicked = false,
                tripPlannerModalBottomSheet = TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE,
                showModalBottomSheet = false,
                isRoutePlaned = false,
                previousSheet = BottomSheetType.SEARCH,
                chargerIssues = hashMapOf(),
                apiCallInProgress = false,
                showSafetyGuidelines = false,
                showCallSupportButton = false,
                showLocationPicker = false,
                locationPinData = Address(Locale.ENGLISH)
            )
        }
    }

    /**
     * The intermediate sealed classes group events by source (map, charger card, search card, trip
     * planner modal, MMI place card, locate-my-scooter), so a when over one group is exhaustive
     * for that card alone. Events declared directly under Event belong to no group.
     */
    sealed class Event : ViewEvent {
        sealed class MapEvent : Event()
        sealed class ChargerCardEvent : Event()
        sealed class SearchCardEvent : Event()
        sealed class TripPlannerModalBottomSheetEvent : Event()
        sealed class MMIPlaceCardEvent : Event()
        sealed class LocateMyScooterEvent : Event()
        /**
         * Carries the position as a LatLng paired with a Float, the same shape that
         * State.userLocation stores.
         */
        data class OnUserLocationReceived(val location: Pair<LatLng, Float>) : Event()
        data class OnSearchChange(val searchText: String) : SearchCardEvent()
        data object OnChargerSeeAllClick : SearchCardEvent()
        data object OnChargersInAreaClick : SearchCardEvent()
        data object OnRecentSeeAllClick : SearchCardEvent()
        data object OnLocateOnMapClick : SearchCardEvent()
        /**
         * Click events with an index carry the item's position in its list together with the item
         * itself; the same holds for OnSearchResultClick, OnRecentPlaceClick and OnSeeDetailsClick
         * below.
         */
        data class OnNearByChargerClick(val index: Int, val place: Place) : SearchCardEvent()
        /**
         * This is a plain class rather than a data class, so two ShowBottomSheet instances with
         * the same values are never equal and get no generated toString. Its four values line up
         * with State's isFullyExpanded, bottomSheetType, locationType and flowType.
         */
        class ShowBottomSheet(
            val fullyExpanded: Boolean,
            val sheetType: BottomSheetType,
            val locationType: LocationType,
            val flowType: FlowType,
        ) : Event()

        data class OnSearchResultClick(val index: Int, val place: Place) : SearchCardEvent()
        data class OnRecentPlaceClick(val index: Int, val place: Place) : SearchCardEvent()
        data object OnNavigateToMap : ChargerCardEvent()
        data class OnSeeRouteClick(val flowType: FlowType) : ChargerCardEvent()
        data class OnSeeDetailsClick(val index: Int, val locationsData: LocationsData) : ChargerCardEvent()
        data object OnFavoriteClick : ChargerCardEvent()
        data object RecentChargerCloseClick : ChargerCardEvent()
        data object OnAddToRouteClick : ChargerCardEvent()
        data class OnSendToGridScooterClick(val flowType: FlowType) : ChargerCardEvent()
        data class OnMapClick(val latLng: LatLng) : MapEvent()
        data class OnMarkerSelected(val atherMarkerOptions: AtherMarkerOptions) : MapEvent()
        /**
         * Carries a center and radius together with the visible LatLngBounds, so a handler can
         * query either by circle or by box.
         */
        data class OnFetchMarkers(val center: LatLng, val radius: Double, val latLngBounds: LatLngBounds) : MapEvent()
        data class OnMapLoaded(val atherMap: AtherMap) : Event()
        data object OnRecenterClick : MapEvent()
        data object LocationPermissionGranted : Event()
        data object PermissionDenied : Event()
        data object OnBackPress : Event()
        data class OnPinMoved(val latLng: LatLng) : Event()
        data object OnDismiss : TripPlannerModalBottomSheetEvent()
        data class OnPrimaryClick(val tripPlannerModalBottomSheet: TripPlannerContract.TripPlannerModalBottomSheet) : TripPlannerModalBottomSheetEvent()
        data class OnSecondaryClick(val tripPlannerModalBottomSheet: TripPlannerContract.TripPlannerModalBottomSheet) : TripPlannerModalBottomSheetEvent()
        /**
         * Because this data class holds a lambda, equality compares backToHome by reference, so
         * two events with equal flags but separately created lambdas are not equal.
         */
        data class FromVehicleService(val fromVehicleService: Boolean, val backToHome: () -> Unit) : Event()
        /**
         * previousSheet is nullable here while State.previousSheet is not, so a null has to be
         * resolved before it can be stored in State.
         */
        data class SetPreviousBottomSheet(val previousSheet: BottomSheetType?) : Event()
        data object UpdateFirstRunStatus : Event()
        data class SwitchBottomSheetTo(val bottomSheetType: BottomSheetType) : Event()

        //Safety Guidelines
        data object OnSafetyGuidelinesClicked : ChargerCardEvent()
        data object OnSafetyGuidelinesBackClicked : ChargerCardEvent()
        data object OnSafetyGuidelinesCallSupportClicked : ChargerCardEvent()

        //Report Issue
        data object OnReportIssueClicked : ChargerCardEvent()
        /**
         * Carries the ready-built request body, so the event itself holds no form fields.
         */
        data class OnReportChargerSubmitClick(val issues: ReportIssueApiRequest) : ChargerCardEvent()

        //MMI places card
        data class SendToScooter(val place: Place, val flowType: FlowType) : MMIPlaceCardEvent()

        //LocateMyScooter
        data object OnLocateMyScooterNavigateClick : LocateMyScooterEvent()
        data object OnLocateMyScooterCloseClick : LocateMyScooterEvent()

        //Location manual select/add home or work
        data class LocateMapResultClicked(val placeName: String, val address: User.Locations.Address) : Event()
        /**
         * Belongs to MMIPlaceCardEvent even though it sits among the location-picker events.
         */
        data object CloseClick : MMIPlaceCardEvent()
        data object LocationPickerBackClicked : Event()
        data object NavigateToHomeClick : Event()
        data object NavigateToWorkClick : Event()
        data class NavigateToSavedClick(val isEditable: Boolean) : Event()
    }

    /**
     * Holds one-off outputs, which are kept out of State. Navigation subclasses describe moves to
     * other screens, while the rest act on the current screen.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data class TripPlanner(val showMultiStop: Boolean, val locationType: LocationType, val flowType: FlowType) : Navigation()
            data object SendToScooter : Navigation()
            /**
             * The number is passed through as given; this type does no formatting or checking of
             * it.
             */
            data class CallSupport(val number: String) : Navigation()

            //Location
            data class SavedPlace(val isEditable: Boolean): Navigation()
            data object AddHomeOrWork: Navigation()
        }
        /**
         * ResetMarker, ShowToast and RecenterMap are plain classes, so each instance equals only
         * itself, unlike the data-class Vibrate.
         */
        class ResetMarker(val atherMarkerOptions: AtherMarkerOptions) : Effect()
        class ShowToast(val message: String) : Effect()
        class RecenterMap(val atherMap: AtherMap, val latLngList: List<LatLng>) : Effect()
        /**
         * hapticFeedbackType is a raw Int, and no range check is done here.
         */
        data class Vibrate(val hapticFeedbackType: Int) : Effect()
    }

    /**
     * Names three kinds of grid lookup, whose names parallel State's gridMarkers, chargersNearYou
     * and chargersInArea lists.
     */
    enum class GridCriteria { MARKERS, CHARGERS_NEAR_YOU, CHARGERS_IN_AREA }
}
