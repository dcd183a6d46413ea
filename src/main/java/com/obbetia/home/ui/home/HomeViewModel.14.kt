package com.obbetia.home.ui.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.common.datastore.models.UserSession
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.hasPMSAccess
import com.obbetia.common.utils.isTPMSEnabled
import com.obbetia.home.R
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.obbetia.designsystem.R as UiR

class HomeViewModel @Inject constructor(
    private val app: Application,
    internal val scooterRepo: ScooterRepo,
    internal val sessionManager: SessionManager
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private val jobList = mutableListOf<Job>()
    private suspend fun saveUserDetailsToSession(user: User) : UserSession {
        // The session copy runs on the default dispatcher, and the returned UserSession comes from
        // updateUserSession.
        return withContext(Dispatchers.default) {
            sessionManager.updateUserSession {
                it.copy(
                    fName = user.fName,
                    lName = user.lName,
                    contactNo = user.contactNo,
                    isContactNoVerified = user.isContactNoVerified,
                    isEmailVerified = user.isEmailVerified,
                    registeredEmail = user.email,
                    school = user.locations.home,
                    office = user.locations.work
                )
            }
        }

    }
    private fun getBasicScooterDetails(
        scooterIds: List<String>
    ) {
        viewModelScope.launch {
            loadBasicScooterDetails(scooterIds)
        }
    }

    suspend fun updateBasicScooterInfo(
        scooters: List<BasicScooterInfo>?
    ) {
        sessionManager.updateAllScooters(scooters)
        // A blank or null selected id is skipped, so the selection is only re-applied when one
        // already exists after the scooter list is replaced.
        sessionManager.userSession.selectedScooterId?.takeIf { it.isNotBlank() }?.let {
            sessionManager.updateSelectedScooterId(it)
            sessionManager.updateSelectedBasicScooter(it)
        }
        // Runs after the selection update so the view receives the scooter that the refreshed
        // session now holds.
        sessionManager.userSession.selectedScooter?.toBasicScooterInfo()?.let {
            setScooterBasicDetails(it)
        }
    }
    private fun getRealtimeScooterDataFromDb(scooter: Scooter){
        // The combine transform returns nothing; collecting it only keeps the eight repository
        // flows active while the job runs.
        val commonFlows = combine(
            scooterRepo.observeLastSyncTime(),
            scooterRepo.observeBikeObject(),
            scooterRepo.observeScooterFeatures(),
            scooterRepo.observeScooterNavigation(),
            scooterRepo.observeScooterAppModel(),
            scooterRepo.observeScooterCharging(),
            scooterRepo.observeScooterSettings(),
            scooterRepo.observeScooterNotificationSettings()
        ) { flows -> }

        val tpmsFlow = if (scooter.isTPMSEnabled()) {
            scooterRepo
                .observeTPMSObject()
                .onEach {
                    // Only a successful TPMS result replaces the stored value; loading and error
                    // results keep the previous tpms on the selected scooter.
                    sessionManager.updateSelectedScooter { scooter ->
                        scooter.copy(tpms = (it as? Result.Success)?.data ?: scooter.tpms)
                    }
                }
        } else {
            // Scooters without TPMS get a single-value flow, so the three launches below stay
            // uniform whatever the feature set.
            flowOf(Unit)
        }

        val pmsFlow = if (scooter.hasPMSAccess())
            scooterRepo
                .observePMSStatus()
                // React only when the PMS state value or the result type changes
                .distinctUntilChangedBy {
                    when (it) {
                        is Result.Success -> Result.Success(it.data.state)
                        is Result.GenericError -> Result.GenericError(it.exception, it.errorMessage, it.errorCode)
                        is Result.CustomError -> Result.CustomError(it.errorResponse, it.errorCode, it.exception, it.errorMessage)
                        is Result.Loading -> Result.Loading
                    }
                }
                .onEach {
                    (it as? Result.Success)?.data?.let {
                        updatePmsInfo(it)
                    }
                }
        else flowOf(Unit)

        // Each collector runs in viewModelScope and is recorded in jobList, so it stops when the
        // view model is cleared or when the list is used to cancel it.
        jobList.add(commonFlows.launchIn(viewModelScope))
        jobList.add(tpmsFlow.launchIn(viewModelScope))
        jobList.add(pmsFlow.launchIn(viewModelScope))
    }

    private suspend fun updateScooterLocation(gpsLocation: Scooter.Bike.GPSLocation) {
        sessionManager.updateScooterLocation {
            gpsLocation
        }
    }


    private fun updateInfoTiles(
        isConnected: Boolean = false,
        showToolTip: Boolean = false,
    ) {
        // Without a scooter in the state no tiles are built and the existing tiles stay as they
        // are.
        val scooter = viewState.value.scooter ?: return
        val isBaseVariant = viewState.value.visibility.isBaseVariant
        val showUnlockCopilotBanner = viewState.value.visibility.showUnlockCopilotBanner
        val deviceName = BLEAppManager.devName.value
        val infoTiles =
            arrayListOf<InfoTile>()
        // Base variants and the unlock-copilot banner state show only the Bluetooth tile; PMS
        // takes priority over locate-my-scooter when both are allowed.
        if (!isBaseVariant && !showUnlockCopilotBanner) {
            if (scooter.hasPMSAccess()) {
                // Offline wins over every PMS state; a tile uses either a static drawable or a
                // Lottie animation, never both.
                val (image, lottie) = when {
                    !viewState.value.isOnline -> R.drawable.ic_pms_disabled to null
                    viewState.value.pmsState.state == HomeContract.PMSState.LOADING_STATE.state -> null to R.raw.pms_loader
                    viewState.value.pmsState.state == HomeContract.PMSState.PINGING_STATE.state-> null to R.raw.pms_ping
                    else -> R.drawable.ic_pms_ideal  to null
                }
                infoTiles.add(
                    InfoTile(
                        drawableRes = image,
                        animationId = lottie,
                        clickEvent = HomeContract.Event.PingMyScooterClicked,
                        infoTilesType = InfoTilesType.PMS,
                        showToolTip = showToolTip,
                        toolTipText = app.getString(R.string.pms_tooltip_msg)
                    )
                )
                // The scooter image follows the PMS tile, so the pinging picture only shows while
                // the state is PINGING_STATE.
                setScooterConfigData(
                    if (viewState.value.pmsState.state == HomeContract.PMSState.PINGING_STATE.state) {
                        AtherConfigManager.ImageType.PMS_SCOOTER_PINGING_IMG
                    } else {
                        AtherConfigManager.ImageType.VEHICLE_SETTING_SCREEN
                    }
                )
            } else if (scooter.hasNavigationAccess()) {
                infoTiles.add(
                    InfoTile(
                        drawableRes = UiR.drawable.ic_location_outline_20,
                        clickEvent = HomeContract.Event.OnLocateMyScooterClicked,
                        infoTilesType = InfoTilesType.LMS,
                    )
                )
            }
        }
        // The Bluetooth tile is always added last. The device name is shown only when connected
        // and the name is non-empty; otherwise base variants show empty text.
        infoTiles.add(
            InfoTile(
                drawableRes = UiR.drawable.ic_bluetooth_connect_20,
                clickEvent = HomeContract.Event.OnBluetoothClick,
                text = if (isConnected && deviceName.isNotEmpty()) {
                    app.getString(R.string.connected_to, deviceName)
                } else if (!isBaseVariant) {
                    app.getString(R.string.tap_to_connect)
                } else {
                    ""
                },
                infoTilesType = InfoTilesType.BT
            )
        )
        setState {
            updateInfoTiles(
                infoTiles
            )
        }
    }

}
