package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.NotificationType
import com.obbetia.common.utils.getLocation
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.networkutils.Result
import com.obbetia.repos.userrepo.UserRepo
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HomeViewModel @Inject internal constructor(
    private val mapProvider: AtherMapProviderDelegate,
    private val userRepo: UserRepo,
    private val sessionManager: SessionManager,
    private val commonUtils: CommonUtils,
    private val scooterRepo: ScooterRepo,
    private val bookingRepo: BookingRepo,
    private val scooterShardsRepo: ScooterShardsRepo,
    private val lsApiRepo: LSApiRepo,
    private val scooterDbRepo: AtherScooterDbRepo,
    private val scooterDetailsRepo: ScooterDetailsRepo
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private var mapRepo: AtherMapRepo? = null

    private fun drawPreloadRoute(position: LatLng, isHome: Boolean) {
        // Does nothing until mapRepo has been assigned.
        mapRepo?.getDirections(
            options = RouteOptions(
                origin = viewState.value.scooter.getLocation()!!,
                destination = position
            )
        )?.onEach { result ->
            when (result) {
                Result.Loading -> Unit

                is Result.CustomError -> {
                    setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                    Timber.e(result.exception)
                }

                is Result.GenericError -> Timber.e(result.exception)
                is Result.Success -> {
                    val directionResult = result.data
                    // A successful result with no data takes the same fallback as a short route.
                    if (directionResult == null) {
                        getScooterParkedDistance()
                        return@onEach
                    }
                    // Destinations within 100 m get no preload route and fall back to the
                    // parked-distance view instead.
                    if (directionResult.distanceInMeters > 100.0) {
                        setState {
                            copy(
                                routes = directionResult.routes,
                                navModeType = NavStatusType.Preload(
                                    isHome = isHome,
                                    distance = directionResult.formattedDistance,
                                    duration = directionResult.formattedDuration
                                )
                            )
                        }
                    } else
                        getScooterParkedDistance()
                }
            }
        }?.launchIn(viewModelScope)
    }

    private fun checkAndFetchScooterShards() {
        viewModelScope.launch {
            val scooterDbUrls = sessionManager.userSession.scooterDbUrls
            // No cached db urls means nothing to read from, so shards are fetched again instead.
            if (scooterDbUrls.isEmpty()) {
                getScooterShards()
                return@launch
            }

            val scooterId = checkAndUpdateScooterId(scooterDbUrls)
            getBasicScooterDetails(scooterDbUrls.map { it.key })
            getSelectedScooterDetail(scooterId)
        }
    }

    private suspend fun checkAndUpdateScooterId(scooterDbUrls: PersistentMap<String, String>): String {
        var scooterId = sessionManager.userSession.selectedScooterId
        if (scooterId.isBlank()) {
            // With no saved selection, the first key in the map is picked and persisted, so later
            // calls reuse the same scooter. The map must be non-empty, which the only caller
            // ensures.
            scooterId = scooterDbUrls.keys.first()
            sessionManager.updateSelectedScooterId(scooterId)
        }
        return scooterId
    }

    /**
     * Observes the user's details and syncs them into the session and the view state.
     */
    private fun getFirebaseData() {
        // When db urls are already cached, the loading indicator is not shown for this emission,
        // so a returning user keeps seeing cached content while details refresh.
        val skipLoading = sessionManager.userSession.scooterDbUrls.isNotEmpty()
        userRepo.getUserDetails().onEach {

            if(it is Result.Error) {
                setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                Timber.e(it.exception)
                setState { copy(isFetchingData = false) }
                return@onEach
            }
            if (it == Result.Loading) {
                this@HomeViewModel.setState {
                    copy(
                        isFetchingData = !skipLoading
                    )
                }
                return@onEach
            }

            // Error and Loading have returned above, so any other result here is treated as
            // Success; a new result type would throw a cast exception.
            val user = (it as Result.Success).data
            saveUserDetailsToSession(user)

            updateUserAppVersion(user)

            val savedScooterDbUrls = sessionManager.userSession.scooterDbUrls
            val linkedScooterDbUrls = user.scooters.keys


            sessionManager.updateUserSession { copy(linkedBookingId = user.app) }

            setState { copy(userFirstName = user.fName) }

            // update notifications
            sessionManager.updateNotifications(user.settings.notifications.navigation, NotificationType.NAVIGATION)
            sessionManager.updateNotifications(user.settings.notifications.charging, NotificationType.CHARGING)

            // Until shards have been reloaded once in this session, the cached db urls are not
            // relied on and shards are always refetched, even if the ids match.
            if(!sessionManager.userSession.isScooterSharedReloaded) {
                getScooterShards()
                return@onEach
            }

            // user is linked to a scooter
            if(user.scooters.isNotEmpty()) {
                // It ensure that scooterIds are same in firebase and db
                if(areScooterIdsSame(savedScooterDbUrls, linkedScooterDbUrls)) {
                    checkAndFetchScooterShards()
                } else {
                    getScooterShards()
                }
            } else {
                // Clearing the saved urls keeps a later call from reading scooters the user is no
                // longer linked to.
                sessionManager.updateScooterDbUrls(emptyMap())
                setState { copy(isFetchingData = false) }
                setEffect { HomeContract.Effect.Navigation.NavigateToScooterNotLinkOrBooked }
            }
        }.launchIn(viewModelScope)
    }

    private fun areScooterIdsSame(scooterDbUrls: PersistentMap<String, String>, linkedScooterDbUrls: Set<String>): Boolean {
        // Both sizes must match and every linked id must be saved; with equal sizes and set keys
        // this means the two id sets are equal. An empty saved map always counts as different, so
        // a first login refetches shards.
        return scooterDbUrls.isNotEmpty() && scooterDbUrls.size == linkedScooterDbUrls.size && scooterDbUrls.keys.containsAll(linkedScooterDbUrls)
    }

}
