/*
 * Backs a connectivity screen for a scooter's Bluetooth link and a Halo helmet. It copies
 * HaloService.helmetFlow and BLEAppManager.isBLEConnected into screen state, takes the user's
 * name, scooter Bluetooth flag and last Halo from the session, and checks six permission and
 * setting conditions. UI events go through handleEvents, which calls BLEAppManager to connect,
 * disconnect or unpair, logs analytics and emits navigation effects. A 10-second connectingJob
 * keeps isConnecting true until the connection collector sees a new value and cancels it.
 */
package com.obbetia.bluetooth.ui.connectivity

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isAppBTEnabled
import com.obbetia.common.utils.isAtherStayConnectEnabled
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.halo.service.HaloService
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ConnectivityViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager
) :
    BaseViewModel<ConnectivityContract.State, ConnectivityContract.Event, ConnectivityContract.Effect>(
        app
    ) {
    /**
     * Holds the most recent timer from connectingDelay so the connection collector can cancel it;
     * each new call overwrites the reference, so only the latest timer can be cancelled here.
     */
    private var connectingJob: Job? = null

    init {
        viewModelScope.launch {
            // Every helmet emission replaces haloData, so the screen always shows the latest value
            // published by HaloService.
            HaloService.helmetFlow.collectLatest { helmet ->
                setState {
                    copy(
                        haloData = helmet
                    )
                }
            }
        }

        // Reads the session once at construction, so later session changes do not refresh these
        // three fields.
        setState {
            copy(
                userName = sessionManager.userSession.firstName,
                hasScooterBT = sessionManager.userSession.selectedScooter.isAppBTEnabled(),
                otherDevice = sessionManager.userSession.lastConnectedHalo
            )
        }

        // Starts the collectors before any auto-connect attempt, and refreshes the permission
        // flags, which opens the bottom sheet if any check fails.
        getDeviceConnectionState()
        checkPermissions()

        // Auto-connects only when all six checks pass, the user has not disconnected by hand and
        // no link exists yet; connectingDelay runs first so isConnecting is already true while
        // initBLE works.
        if (isAllPermissionGranted() && !BLEAppManager.isManualDisconnection && BLEAppManager.isBLEConnected.value.not()) {
            connectingDelay()
            BLEAppManager.initBLE(app)
        }

        // The flag is cleared before the seamless-connection sheet is shown, so the sheet appears
        // once per pairing and not again on the next screen open.
        if (BLEAppManager.isFirstTimePairing) {
            BLEAppManager.isFirstTimePairing = false
            setState { copy(showSeamlessConnectionBS = true) }
        }

        // firstOrNull stops collecting after the first element, so setCallRejectEnableFeature runs
        // once, with the first session value, and not on later scooter changes.
        viewModelScope.launch {
            sessionManager.userSessionFlow
                .map { it.selectedScooter.isAtherStayConnectEnabled() }
                .distinctUntilChanged()
                .onEach {
                    BLEAppManager.setCallRejectEnableFeature(it)
                }
                .firstOrNull()
        }
    }

    override fun setInitialState(): ConnectivityContract.State {
        return ConnectivityContract.State.initialState
    }

    /**
     * Turns each UI event into BLEAppManager calls, analytics events, state changes or one-shot
     * navigation effects.
     */
    override fun handleEvents(event: ConnectivityContract.Event) {
        when (event) {
            ConnectivityContract.Event.OnBackPress -> {
                BLEAppManager.sendBLEEvents(
                    "bt_connectivity_back_clicked", hashMapOf(Pair("back_clicked", true))
                )
                setEffect { ConnectivityContract.Effect.Navigation.OnBackPress }
            }

            ConnectivityContract.Event.AddScooterClicked -> {
                setEffect { ConnectivityContract.Effect.Navigation.AddScooterClicked }
            }

            ConnectivityContract.Event.AddHaloClicked -> {
                setEffect { ConnectivityContract.Effect.Navigation.AddHaloClicked }
            }

            // When connected, the device is unpaired at once; otherwise the bottom sheet opens in
            // unpair mode, and OnUnpairDeviceConfirmation does the actual unpair.
            ConnectivityContract.Event.OnDeleteClicked -> {
                BLEAppManager.sendBLEEvents(
                    "bt_connectivity_delete_clicked",
                    hashMapOf(Pair("delete_clicked", true))
                )
                if (BLEAppManager.isBLEConnected.value) {
                    viewModelScope.launch {
                        BLEAppManager.unpairDevice(app)
                        setEffect { ConnectivityContract.Effect.Navigation.OnDeviceUnpaired }
                    }
                } else {
                    setState { copy(isUnpairDevice = true, showBottomSheet = true) }
                }
            }

            ConnectivityContract.Event.OnDisconnectClicked -> {
                // Taps are ignored while the connecting timer holds isConnecting true, so a
                // repeated tap cannot start a second connect attempt.
                if (viewState.value.isConnecting.not()) {
                    if (BLEAppManager.isBLEConnected.value) {
                        BLEAppManager.sendBLEEvents(
                            "bt_connectivity_disconnect_clicked",
                            hashMapOf(Pair("disconnect_clicked", true))
                        )
                        viewModelScope.launch {
                            BLEAppManager.disconnectDevice(app)
                        }
                    } else {
                        BLEAppManager.sendBLEEvents(
                            "bt_connectivity_connect_clicked",
                            hashMapOf(Pair("connect_clicked", true))
                        )
                        // Connects only when every check passes; otherwise it re-reads the flags,
                        // which opens the bottom sheet showing what is missing.
                        if (isAllPermissionGranted()) {
                            connectingDelay()
                            BLEAppManager.initBLE(app)
                        } else {
                            checkPermissions()
                        }
                    }
                }
            }

            ConnectivityContract.Event.OnBottomSheetClicked -> {
                setState { copy(isUnpairDevice = false, showBottomSheet = false) }
            }

            // The sheet is hidden before the unpair coroutine starts, so it does not stay open
            // while unpairing runs.
            ConnectivityContract.Event.OnUnpairDeviceConfirmation -> {
                BLEAppManager.sendBLEEvents(
                    "bt_connectivity_unpair_clicked",
                    hashMapOf(Pair("unpair_clicked", true))
                )
                setState { copy(isUnpairDevice = false, showBottomSheet = false) }
                viewModelScope.launch {
                    BLEAppManager.unpairDevice(app)
                    setEffect { ConnectivityContract.Effect.Navigation.OnDeviceUnpaired }
                }
            }

            ConnectivityContract.Event.OnBottomSheetSeamlessClicked -> {
                setState { copy(showSeamlessConnectionBS = false) }
            }

            ConnectivityContract.Event.OnBSSeamlessConnection -> {
                setState { copy(showSeamlessConnectionBS = true) }
            }

            ConnectivityContract.Event.OnHaloClicked -> {
                // Navigation happens only for a connected helmet, but the analytics event is
                // logged on every click.
                if (viewState.value.haloData.connectionStatus == HaloState.CONNECTED) {
                    setEffect { ConnectivityContract.Effect.Navigation.NavigateToHalo }
                }
                logAnalyticEvent("halo_bluetooth_clicked")
            }

            ConnectivityContract.Event.UnpairHalo -> {
                // A connected helmet is factory reset through its halo object; otherwise the bond
                // with the last connected Halo's address is removed. Either way, the stored device
                // and lastConnectedHalo are then cleared.
                viewModelScope.launch {
                    val macAddress =
                        sessionManager.userSession.lastConnectedHalo?.bluetoothDevice?.address

                    if (viewState.value.haloData.connectionStatus == HaloState.CONNECTED) {
                        viewState.value.haloData.halo?.factoryReset()
                    } else {
                        macAddress?.let {
                            unpairDevice(it)
                        }
                    }

                    viewState.value.otherDevice?.let {
                        sessionManager.removeConnectedHaloDevice(it)
                    }
                    sessionManager.updateLastConnectedHalo(null)

                    // Reset to default
                    setState {
                        copy(
                            otherDevice = null,
                            haloData = HaloData()
                        )
                    }

                    // Writing the shared backing flow makes the init collector receive an empty
                    // HaloData as well.
                    HaloService._helmetFlow.value = HaloData()
                }
                // Reads device, which the coroutine above never changes; back navigation happens
                // only when no scooter device is in state.
                if (viewState.value.device == null) {
                    setEffect { ConnectivityContract.Effect.Navigation.OnBackPress }
                }
            }
        }
    }


    /**
     * All six conditions must hold; evaluation stops at the first false one.
     */
    private fun isAllPermissionGranted(): Boolean {
        return BLEAppManager.isNearbyPermissionGranted(app) &&
                BLEAppManager.hasNotificationAccess(app) &&
                BLEAppManager.isContactPermissionGranted(app) &&
                BLEAppManager.isBTOn(app) &&
                BLEAppManager.isBatterySaverDisabled(app) &&
                BLEAppManager.isBatteryOptimisedIgnored(app)
    }

    /**
     * Each condition is stored as its own flag so the sheet can show which ones fail;
     * showBottomSheet is true when any of them is false.
     */
    private fun checkPermissions() {
        setState {
            copy(
                isNearbyPermissionGranted = BLEAppManager.isNearbyPermissionGranted(app),
                isContactPermissionGranted = BLEAppManager.isContactPermissionGranted(app),
                isBTAndLocOn = BLEAppManager.isBTOn(app),
                hasNotificationAccess = BLEAppManager.hasNotificationAccess(app),
                isBatteryRestrictionDisabled = BLEAppManager.isBatteryOptimisedIgnored(app),
                isBatterySaverDisabled = BLEAppManager.isBatterySaverDisabled(app),
                showBottomSheet = !isAllPermissionGranted()
            )
        }
    }

    /**
     * Sets isConnecting for at most 10000 ms (10 seconds); an earlier connection emission cancels
     * the job and clears the flag itself.
     */
    private fun connectingDelay() {
        connectingJob = viewModelScope.launch {
            setState { copy(isConnecting = true) }
            delay(10000)
            setState { copy(isConnecting = false) }
        }
    }

    /**
     * Each isBLEConnected emission reloads the last saved device, clears isConnecting and cancels
     * the timer, so the connecting state ends as soon as the link changes.
     */
    private fun getDeviceConnectionState() {
        viewModelScope.launch {
            BLEAppManager.isBLEConnected.collect { connected ->
                setState {
                    copy(
                        device = BLEAppManager.getLastSavedDevice(app),
                        isConnected = connected,
                        isConnecting = false
                    )
                }
                connectingJob?.cancel()
            }
        }
        viewModelScope.launch {
            // Only a true value emits OnDeviceUnpaired; false emissions are ignored.
            BLEAppManager.isUnpaired.collect {
                if (it) setEffect { ConnectivityContract.Effect.Navigation.OnDeviceUnpaired }
            }
        }
    }

    /**
     * removeBond is not part of the public BluetoothDevice API, so it is called through
     * reflection; any exception from the lookup or the call is only logged.
     */
    private fun unpairDevice(macAddress: String) {
        val device: BluetoothDevice? =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
        device?.let {
            try {
                val m = it.javaClass.getMethod("removeBond")
                m.invoke(it)
            } catch (e: Exception) {
                Timber.e( e.message)
            }

        }
    }

}
