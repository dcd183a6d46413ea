package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.CountdownTimer
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.halo.service.HaloService
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.repos.authrepo.AuthRepo
import com.obbetia.repos.cirepo.CIRepo
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.obbetia.repos.tprepo.TripPlannerRepo
import com.obbetia.repos.universalconfigrepo.UniversalConfigRepo
import com.obbetia.repos.userrepo.UserRepo
import com.obbetia.subscription.util.SubscriptionUrlHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val rideStats: RideStatsRepo,
    private val userRepo: UserRepo,
    private val authRepo: AuthRepo,
    private val scooterRepo: ScooterRepo,
    private val universalConfigRepo: UniversalConfigRepo,
    private val remoteConfig: RemoteConfig,
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager,
    private val ciRepo: CIRepo,
    private val tripRepo: TripPlannerRepo,
    private val subscriptionUrlHelper: SubscriptionUrlHelper,
    private val mapRepositoryFactory: MapRepositoryFactory,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val networkMonitor: NetworkMonitor
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>(app) {

    private var mapRepo: AtherMapRepo? = null

    private var navJob: Job? = null

    private var navigationJob: Job? = null

    private val jobList: MutableList<Job> = ArrayList()

    // When the countdown ends while a PMS request is still loading, show the expiry sheet
    private val timer by lazy {
        // Being lazy, the timer and its scope work are created only when first accessed.
        CountdownTimer(viewModelScope, onFinish = {
            if (viewState.value.pmsState.state == HomeContract.PMSState.LOADING_STATE.state) {
                setState {
                    copy(sheetIdentifier = SheetIdentifier.PMS_REQUEST_TIME_EXPIRED)
                }
            }
            updatePMSState(HomeContract.PMSState.IDEAL_STATE.state)
        })
    }

    private var previousSelectedScooter: String?

    override fun setInitialState() = HomeContract.State.initialState

    init {
        sessionManager.lastConnectedHaloFlow
            .onEach { lastConnectedHalo ->
                setState {
                    copy(
                        haloConnectedData = lastConnectedHalo,
                        isHaloConnected = lastConnectedHalo != null
                    )
                }
            }
            .launchIn(viewModelScope)

        // Collect helmet updates for the lifetime of the view model
        viewModelScope.launch {
            // collectLatest cancels the previous helmet's collector when a new helmet is emitted,
            // so only the newest one feeds this view model.
            HaloService.helmetFlow.collectLatest {
                it.helmetCollector(this@HomeViewModel)
            }
        }

        observeSelectedBasicScooterInfo()
        observeSelectedScooter()
        observeUserData()
        observeBLEState()
        getFirebaseData()
        updateFcmToken()
        getFcmToken()
        updateFingerSwipeAction()
        observeStopListData()
        // BLE is started only when every permission is granted and a device was saved before.
        // Otherwise it stays uninitialised.
        if (isAllPermissionGranted() && BLEAppManager.getLastSavedDevice(app) != null) {
            BLEAppManager.initBLE(app)
        }
        getCountryCode()
        observeInternetConnection()

        // Declared without an initializer, so it must be assigned here in init. It records the
        // display id seen at startup, and it is null when the session has no selected scooter.
        previousSelectedScooter = sessionManager.getUserSession().selectedScooter?.displayId
    }

    /**
     * This getter re-reads the session on every access, so it reflects the current selection
     * rather than the one at construction.
     */
    private val selectedScooterId get() = sessionManager.getUserSession().selectedScooterId

    /**
     * This reads the current state snapshot each time and is never cached.
     */
    private val basicScooterInfo get() = viewState.value.basicScooterInfo

}
