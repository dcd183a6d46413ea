package com.midetia.scooternavigation.ui.tripplanner

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Features
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.tprepo.TripPlannerRepo
import com.midetia.helpers.SavedPlaceManager
import com.midetia.scooternavigation.navigation.args.TripPlannerArgs
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(FlowPreview::class)
class TripPlannerViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    savedStateHandle: SavedStateHandle,
    private val ciRepo: CIRepo,
    private val tripRepo: TripPlannerRepo,
    private val scooterRepo: ScooterRepo,
    private val remoteConfig: RemoteConfig,
    val sessionManager: SessionManager,
    @Named("api-key-google-places") private val googleMapsKey: String,
    private val mapRepositoryFactory: MapRepositoryFactory,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val appAccessProviderFactory: AppAccessProviderFactory,
    val savedPlaceManager: SavedPlaceManager,
    val inAppReview: InAppReview
) : BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>(app) {

    private var previousRoutePage = 0
    private val args: TripPlannerArgs = TripPlannerArgs(savedStateHandle)
    private var scooterModel: String = ""
    private var scooterVin: String = ""
    /**
     * Created on first access, so it is built from whatever scooterModel and scooterVin hold at
     * that moment; later changes from the selected scooter flow do not rebuild it.
     */
    private val mapRepo: AtherMapRepo by lazy {
        mapRepositoryFactory.createMapRepository(scooterModel, scooterVin)
    }
    private val searchContent = MutableStateFlow("")
    private var supportNumber: String = ""

    /**
     * The state is first filled from the stored user session, and the live observers started below
     * overwrite it as new values arrive.
     */
    init {
        getUserLocation()
        setState {
            copy(
                selectedScooter = sessionManager.userSession.selectedScooter,
                tripLocation = sessionManager.userSession.tripLocations
            )
        }
        observeSelectedScooter()
        observeQueryChange()
        getRecentPlaces()
        observePlannedRoute()
        getChargerIssuesList()
        // Falls back to an empty city when no scooter is selected, so the lookup always receives a
        // non-null string.
        supportNumber = getSupportNumber(sessionManager.userSession.selectedScooter?.city ?: "")
        viewModelScope.launch { savedPlaceManager.getSavedPlaces() }
        requestTripDetails()
    }

    override fun setInitialState(): TripPlannerContract.State = TripPlannerContract.State.initialState

    private fun getUserLocation() {
        sessionManager.userSession.userLocation?.let { userLatLng ->
            setState { copy(userLatLng = userLatLng to 0f) }
        }
    }

    private fun observePlannedRoute() {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            sessionManager.navigationFlow.onEach(plannedRouteCollector(this@TripPlannerViewModel)).launchIn(viewModelScope)
        }
    }

    private fun observeQueryChange() {
        viewModelScope.launch {
            // Waits for 500 ms of no change before collecting, and collectLatest cancels a search
            // still running when a newer query arrives.
            searchContent.debounce(500L).collectLatest(searchQueryCollector(this@TripPlannerViewModel))
        }
    }

    private fun getRecentPlaces() {
        scooterRepo.getRecentPlaces().onEach {
            when (it) {
                is Result.Error -> Timber.e(it.exception)
                // Loading needs no state change here.
                Result.Loading -> {}
                is Result.Success -> {
                    // The success payload is not read; the list shown comes from
                    // savedPlaceManager.
                    setState { copy(recentPlaces = savedPlaceManager.getRecentPlaces()) }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestTripDetails() {
        // Flow and location type are written to state before the trip info request, which also
        // reads args.locationType.
        setState { copy(flow = args.flowType, locationTypeSearch = args.locationType) }
        getTripInfo(
            locationType = args.locationType,
            showMultiStop = args.showEdit
        )
    }

    private fun observeSelectedScooter() {
        sessionManager.selectedScooterFlow.onEach {
            scooterModel = it.model
            scooterVin = it.vin
            val featureAccess = appAccessProviderFactory.createAppAccessProvider(it.vin)
                .getFeatureAccess(Features.CALL_SUPPORT_SAFETY_GUIDELINES)
            setState {
                copy(
                    selectedScooter = it,
                    featureAccess = featureAccess
                )
            }
        }.launchIn(viewModelScope)
        // Only a scooter that differs from the previous emission triggers the nearby grid lookup,
        // so a repeated emission of the same scooter does not refetch.
        sessionManager.selectedScooterFlow.mapNotNull { it }.distinctUntilChanged().onEach {
            getGridLocationsNearToScooter()
        }.launchIn(viewModelScope)
    }
}
