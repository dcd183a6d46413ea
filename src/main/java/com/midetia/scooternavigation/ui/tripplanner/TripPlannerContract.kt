/*
 * Defines the trip planner screen's contract in a state, event and side-effect pattern built on
 * the ViewState, ViewEvent and ViewSideEffect base types. State is one data class holding
 * everything the screen shows, and initialState gives its starting values. User and system actions
 * arrive as Event subclasses, grouped under sealed parents for charger cards, the map, multi-stop
 * editing, search, add-stop cards and modal sheets. One-shot actions such as toasts, haptics, map
 * recentering and navigation are modelled as Effect subclasses. Nested enums choose which bottom
 * sheet or modal sheet is active and tag each route's status.
 */
package com.midetia.scooternavigation.ui.tripplanner

import android.location.Address
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * The outer class only serves as a namespace for the nested types; it declares no properties or
 * functions of its own.
 */
class TripPlannerContract {

    /**
     * The five sheet kinds the main bottom sheet can show; State stores the current one in
     * bottomSheetType and the one to return to in previousSheet.
     */
    @Stable
    enum class TripPlannerBottomSheetType{
        ADD_STOP_DETAILS,
        CHARGER_LIST,
        RECENT_PLACES,
        MULTI_STOPS_SEARCH,
        CHARGER_DETAILS
    }


    /**
     * Compose's Immutable annotation lets recomposition be skipped when a new State equals the old
     * one, and data-class equality compares every property. So any change is made through copy(),
     * which yields an unequal State. Charger lists pair each LocationsData with its
     * AtherMapDirections, while routes and tempRoutes pair a RouteState with that route's point
     * list. Parameters without defaults must always be supplied, which is why initialState spells
     * them all out.
     */
    @Immutable
    data class State(
        val showBottomSheet: Boolean,
        val searchText: String,
        val chargersList: List<Pair<AtherMapDirections, LocationsData>>,
        val chargersNearYou: List<Pair<AtherMapDirections, LocationsData>>,
        val chargersInArea: List<Pair<AtherMapDirections, LocationsData>>,
        val isGridLoading: Boolean,
        val chargersInAreaLoading: Boolean,
        val gridMarkers: List<LocationsData>,
        val selectedScooter: Scooter?,
        val currentPage: Int,
        val suggestedChargers: List<LatLng> = listOf(),
        val userLocation: Pair<LatLng, Float>?,
        val tripLocation: Map<String, List<TripLocation>>,
        val tripData: List<TripData>,
        val searchedArea: Place?,
        val searchResults : List<Place>,
        val recents: List<Place>,
        val showRemoveChargerSuggestion: Boolean,
        var noChargerFoundInSearchResults: Boolean,
        val selectedCharger: Pair<AtherMapDirections, LocationsData>?,
        val selectedPlaceInfo: AtherMapDirections?,
        val bottomSheetType: TripPlannerBottomSheetType,
        val hasLocationPermission: Boolean,
        val hasNotificationPermission: Boolean,
        val showRoute:Boolean,
        val isSendingToScooter:Boolean,
        val atherMap: AtherMap?,
        val multiStopItems: List<RouteItem>,
        val tempTripLocations: Map<String, List<TripLocation>>,
        val tempRoutes: List<Pair<RouteState, List<LatLng>>>,
        val bounds: LatLngBounds?,
        val scooterName:String,
        val scooterAddress:String,
        val lmsDistance:String,
        val lastSyncText: String,
        val locationType: LocationType,
        val flowType: FlowType,
        val isLoading: Boolean,
        val routes: List<Pair<RouteState, List<LatLng>>>,
        val tripPlannerModalBottomSheet: TripPlannerModalBottomSheet,
        val showModalBottomSheet: Boolean,
        val hasRoutePlanned: Boolean,
        val previousSheet: TripPlannerBottomSheetType,
        val chargerIssues: HashMap<String,String>,
        val apiCallInProgress:Boolean,
        val showSafetyGuidelines: Boolean,
        val showCallSupportButton: Boolean,
        val showLocationPicker: Boolean,
        val locationPinData: Address?,
        val removeChargerSuggestions: Boolean = false,
        val openRouteList: Boolean = false,
        val isSeeAllViewOpen: Boolean = false,
        val isCenterOnUserLocation: Boolean = false,
        val selectTripLocations: List<LatLng> = emptyList(),
        val locationsListWithDistance: List<Pair<AtherMapDirections?, LocationsData>> = emptyList(),
        val showChargerDetails: Boolean = false,
        val selectedChargerDetails: LocationsData? = null,
        val offset: List<Float> = emptyList(),
        val scooterResponse: Map<String, Any?> = emptyMap(),
    ): ViewState{

        // Holds the single shared starting State, so callers build later states from it with
        // copy() rather than calling the long constructor.
        companion object {
            /**
             * isGridLoading starts true, so the grid begins in its loading state. Both
             * bottomSheetType and previousSheet start at ADD_STOP_DETAILS. The modal sheet kind is
             * preset to DISCARD_RIDE_PLAN, but showModalBottomSheet is false, so nothing is shown.
             * locationPinData starts as an empty English-locale Address rather than null.
             * Parameters that have defaults, such as suggestedChargers and offset, keep them.
             */
            val initialState: State =
                State(
                    showBottomSheet = false,
                    searchText = "",
                    chargersList = emptyList(),
                    chargersNearYou = emptyList(),
                    chargersInArea = emptyList(),
                    isGridLoading = true,
                    chargersInAreaLoading = false,
                    gridMarkers = emptyList(),
                    selectedScooter = null,
                    currentPage = 0,
                    userLocation = null,
                    tripLocation = mapOf(),
                    tripData = emptyList(),
                    searchedArea = null,
                    searchResults = emptyList(),
                    recents = emptyList(),
                    noChargerFoundInSearchResults = false,
                    showRemoveChargerSuggestion = false,
                    selectedCharger = null,
                    selectedPlaceInfo = null,
                    bottomSheetType = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                    hasLocationPermission = false,
                    hasNotificationPermission = false,
                    showRoute = false,
                    isSendingToScooter = false,
                    atherMap = null,
                    multiStopItems = emptyList(),
                    tempTripLocations = emptyMap(),
                    tempRoutes = emptyList(),
                    bounds = null,
                    scooterName = "",
                    scooterAddress = "",
                    lmsDistance= "",
                    lastSyncText = "",
                    locationType = LocationType.NORMAL,
                    flowType = FlowType.DEFAULT,
                    isLoading = false,
                    routes = emptyList(),
                    tripPlannerModalBottomSheet = TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN,
                    showModalBottomSheet = false,
                    hasRoutePlanned = false,
                    previousSheet = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                    chargerIssues = HashMap<String, String>(),
                    apiCallInProgress = false,
                    showSafetyGuidelines = false,
                    showCallSupportButton = false,
                    showLocationPicker = false,
                    locationPinData = Address(Locale.ENGLISH)
                )
        }
    }

    /**
     * One stop in a multi-stop route. id defaults to a fresh random UUID on every construction, so
     * two items with the same name and LatLng are still unequal unless the same id is passed.
     * copy() carries the existing id over unchanged.
     */
    data class RouteItem (
        val id: String = UUID.randomUUID().toString(),
        val name: String,
        val address: String = "",
        val latLng: LatLng,
        val isCharger:Boolean,
        val locationsV2Item: LocationsV2Item? = null,
        val tag: Char)

    /**
     * Each screen input is a subclass of Event. Event classes are declared side by side inside
     * Event, but each one's group comes from the class it extends. For example, AddChargerToRoute
     * is referenced as Event.AddChargerToRoute yet is a ChargerCardEvent, so a when over a group
     * parent catches it.
     */
    @Stable
    sealed class Event : ViewEvent {

        /**
         * Group parent for actions on the charger card: adding a charger to the route, closing the
         * card, favouriting, reporting an issue, opening details and the safety-guidelines flow.
         */
        @Stable
        sealed class ChargerCardEvent : Event()

        /**
         * Carries the page index at the moment of the click together with the chosen charger and
         * its directions.
         */
        @Stable
        data class AddChargerToRoute(val currentPage: Int, val selectedCharger: Pair<AtherMapDirections, LocationsData>) :ChargerCardEvent()

        @Stable
        data object CloseChargerCard : ChargerCardEvent()

        @Stable
        data object OnFavoriteClick : ChargerCardEvent()

        @Stable
        data class OnReportChargerSubmitClick(val issues: ReportIssueApiRequest) : ChargerCardEvent()

        @Stable
        data object OnReportIssueClicked : ChargerCardEvent()

        @Stable
        data class SeeChargerDetails(val locationsData: LocationsData) : ChargerCardEvent()

        /**
         * Unlike AddChargerToRoute, this variant also names the sheet the add came from, and its
         * charger may be null.
         */
        @Stable
        data class AddChargerToRouteFromTripPlanner(
            val currentPage: Int,
            val bottomSheetType: TripPlannerBottomSheetType,
            var selectedCharger: Pair<AtherMapDirections, LocationsData>?
        ) : ChargerCardEvent()

        @Stable
        data object OnSafetyGuidelinesClicked : ChargerCardEvent()
        @Stable
        data object OnSafetyGuidelinesCallSupportClicked : ChargerCardEvent()
        @Stable
        data object OnSafetyGuidelinesBackClicked : ChargerCardEvent()

        /**
         * Group parent for map callbacks: load, camera movement, taps, marker selection,
         * recentering and the location-picker pin.
         */
        @Stable
        sealed class MapEvent : Event()

        @Stable
        data class MapLoaded(val atherMap: AtherMap) : MapEvent()

        /**
         * Reports the visible area both as a center with a radius and as LatLngBounds, so a
         * handler can use whichever form it needs.
         */
        @Stable
        data class MapMoved(
            val center: LatLng, val radius: Double, val latLngBounds: LatLngBounds
        ) : MapEvent()

        @Stable
        data class MapClick(val latLng: LatLng) : MapEvent()

        @Stable
        data class MarkerSelect(val atherMarkerOptions: AtherMarkerOptions): MapEvent()

        @Stable
        data object RecenterMap : MapEvent()

        /**
         * Carries the user model's saved Address type, not android.location.Address, together with
         * a display name.
         */
        @Stable
        data class LocateMapResultClicked(val placeName: String, val address: User.Locations.Address) : MapEvent()

        @Stable
        data object LocationPickerBackClicked : MapEvent()
        @Stable
        data class OnPinMoved(val latLng: LatLng): MapEvent()

        /**
         * Group parent for editing the stop list. MultiStopItemMoved gives two positions, for
         * example fromIndex 2 and toIndex 0, and PlaceRemovedFromMultiStop gives a single
         * position.
         */
        @Stable
        sealed class MultiStopEvent : Event()

        @Stable
        data class MultiStopItemMoved(val fromIndex: Int, val toIndex: Int) : MultiStopEvent()

        @Stable
        data class PlaceRemovedFromMultiStop(val index: Int) : MultiStopEvent()

        @Stable
        data class AddSavedPlaceToRoute(val savedPlaceKey: String) : MultiStopEvent()

        @Stable
        data object DoneButtonClick : MultiStopEvent()

        @Stable
        data object CancelButtonClick : MultiStopEvent()

        /**
         * Group parent for the search card: text changes, clicks on search results and recent
         * places, the see-all views and locate-on-map.
         */
        @Stable
        sealed class SearchCardEvent : Event()

        @Stable
        data class SearchResultClick(val index:Int,val place : Place) : SearchCardEvent()

        @Stable
        data class SearchTextChanged(val searchText : String) : SearchCardEvent()

        @Stable
        data object SeeAllRecent : SearchCardEvent()

        @Stable
        data object CloseSeeAllView : SearchCardEvent()

        @Stable
        data class OnRecentPlaceClick(val index: Int, val place: Place) : SearchCardEvent()

        @Stable
        data object SeeAllChargers : SearchCardEvent()

        @Stable
        data object OnChargersInAreaClick : SearchCardEvent()

        @Stable
        data object OnLocateOnMapClick : SearchCardEvent()

        @Stable
        data class ChargerSelected(val index: Int,val place: Place) : SearchCardEvent()

        /**
         * Events from here to SetPreviousBottomSheet extend Event directly, so no group parent
         * matches them.
         */
        @Stable
        data object BackPress : Event()

        @Stable
        data object NavHome : Event()

        @Stable
        data class NavSavedPlace(val isEditable: Boolean) : Event()

        @Stable
        data object NavWork : Event()

        @Stable
        data class UserLocReceived(val location: Pair<LatLng, Float>) : Event()

        @Stable
        data class OnPageChanged(val currentPage: Int) : Event()

        /**
         * A null value is allowed here, unlike State.previousSheet, which is non-null.
         */
        @Stable
        data class SetPreviousBottomSheet(val previousBottomSheet: TripPlannerBottomSheetType?) : Event()

        /**
         * AddStopCardEvent is declared further down, and Kotlin resolves the forward reference
         * within the same class body, so the order of declarations does not matter.
         */
        @Stable
        data class AddStopButtonClick(val currentPage: Int): AddStopCardEvent()
        @Stable
        data class SendToScooter(val tripData: TripData): AddStopCardEvent()
        @Stable
        data object RemoveChargerSuggestionClick: AddStopCardEvent()
        @Stable
        data class OnLinkTextClicked(val data: TripState?): AddStopCardEvent()
        @Stable
        data object BottomSheetDismissed: AddStopCardEvent()
        @Stable
        data class ModifyRoute(val currentPage: Int): AddStopCardEvent()
        @Stable
        data object RemoveChargerClick: AddStopCardEvent()

        /**
         * Group parent for the modal sheet. The click events carry the sheet kind, so one handler
         * can act on all six TripPlannerModalBottomSheet values.
         */
        @Stable
        sealed class TripPlannerModalBottomSheetEvent: Event()
        @Stable
        data object OnDismiss: TripPlannerModalBottomSheetEvent()
        @Stable
        data class OnPrimaryClick(val tripPlannerModalBottomSheet: TripPlannerModalBottomSheet): TripPlannerModalBottomSheetEvent()
        @Stable
        data class OnSecondaryClick(val tripPlannerModalBottomSheet: TripPlannerModalBottomSheet): TripPlannerModalBottomSheetEvent()

        /**
         * Outcome of the location permission request, sent as two payload-free events.
         */
        @Stable
        data object LocPermGranted : Event()
        @Stable
        data object LocPermDenied : Event()

        /**
         * Group parent for the add-stop card actions declared above, such as adding stops, sending
         * the trip to the scooter and modifying the route.
         */
        @Stable
        sealed class AddStopCardEvent: Event()
    }

    /**
     * One-shot outputs that are not kept in State. ShowToast and RecenterMap are plain classes
     * rather than data classes, so two toasts with the same message compare as unequal.
     */
    @Stable
    sealed class Effect : ViewSideEffect {

        data class Vibrate(val hapticFeedbackType: Int): Effect()

        class ShowToast(val message: String) : Effect()

        /**
         * Carries the map instance itself along with the points to fit, so the receiver needs no
         * other reference to the map.
         */
        @Stable
        class RecenterMap(val atherMap: AtherMap, val latLngList: List<LatLng>) : Effect()

        /**
         * Nested group for navigation effects, letting a collector handle every Navigation subtype
         * in one branch.
         */
        @Stable
        sealed class Navigation : Effect(){

            @Stable
            data class SavedPlace(val isEditable: Boolean) : Effect.Navigation()

            @Stable
            data object Home : Effect.Navigation()

            @Stable
            data object Back : Effect.Navigation()

            @Stable
            data object AddHomeOrWork : Effect.Navigation()

            @Stable
            data class CallSupport(val number: String) : Navigation()
        }
    }


    /**
     * Status tag paired with each route's point list in State.routes and State.tempRoutes.
     */
    @Stable
    enum class RouteState {
        SELECTED, ALTERNATE, NOT_FEASIBLE
    }

    /**
     * Three query kinds whose names match State's gridMarkers, chargersNearYou and chargersInArea.
     */
    @Stable
    enum class GridCriteria {
        MARKERS,
        CHARGERS_NEAR_YOU,
        CHARGERS_IN_AREA
    }

    /**
     * Six modal sheet kinds. State.tripPlannerModalBottomSheet picks the content, and
     * showModalBottomSheet separately controls whether the sheet is shown.
     */
    @Stable
    enum class TripPlannerModalBottomSheet{
        DISCARD_RIDE_PLAN,
        EDITING_PLANNED_RIDE,
        CONFIRM_RIDE_PLAN_CHANGE,
        REPORT_CHARGER,
        REPORT_CHARGER_SUCCESSFUL,
        TP_API_FAIL
    }
}

/**
 * Sheet type the trip planner sheet is showing for this state.
 */
internal fun TripPlannerContract.State.tripPlannerBottomSheetState(): TripPlannerContract.TripPlannerBottomSheetType =
    bottomSheetType
