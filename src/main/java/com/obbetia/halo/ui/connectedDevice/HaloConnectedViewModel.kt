/*
 * Drives the connected-helmet screen by turning UI events into calls on the current HALO or
 * haloBit object, session-store updates, screen state changes, navigation effects and analytics
 * events. Live device data arrives through HaloService.helmetFlow and is written into state by
 * HaloDataStateUpdater. Each event handler then reads the device from viewState at the moment the
 * event is dispatched. The reset handlers also write an empty HaloData into the shared
 * HaloService._helmetFlow, which feeds the same collector. Ride-grid actions follow a fixed order:
 * turn chat on if the state shows it off, wait one second, enable music sharing if it is off, then
 * act on groups.
 */
package com.obbetia.halo.ui.connectedDevice

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zalnelia.bluconnect.data.RideGridGroup
import com.zalnelia.bluconnect.data.RideGridGroupInvitation
import com.zalnelia.bluconnect.device.HALO
import com.zalnelia.bluconnect.device.control.Volume
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.toBluetoothDeviceInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.halo.service.HaloService
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Effect.Navigation
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.State
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * sessionManager is internal rather than private, so other code in this module can read it from
 * the view model instance.
 */
@HiltViewModel
class HaloConnectedViewModel @Inject constructor(
    @ApplicationInstance private val app: Application,
    internal val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel<HaloConnectedContract.State, HaloConnectedContract.Event, HaloConnectedContract.Effect>(
    app
) {

    /**
     * The init block below overwrites isAtherUser, configs and storedHaloData straight after this
     * base state is created.
     */
    override fun setInitialState(): State = State.initialState

    init {
        setState {
            copy(
                isAtherUser = sessionManager.userSession.selectedScooter != null,
                configs = remoteConfig.fetchHaloConfigs()
            )
        }

        // storedHaloData has not been loaded yet at this point, so this event's device parameters
        // fall back to "halo_bit", "bit" and null serial and firmware values.
        logHaloEvent("halo_page_viewed")

        // Loads the last connected device from the session and logs the page view again, now with
        // that stored data in the parameters.
        viewModelScope.launch {
            setState {
                copy(storedHaloData = sessionManager.userSession.lastConnectedHalo)
            }
            logHaloEvent("halo_page_viewed")

            // collectLatest suspends this coroutine for as long as helmetFlow keeps emitting, and
            // a new emission cancels any update still running for the previous one.
            HaloService.helmetFlow.collectLatest { data ->
                HaloDataStateUpdater(this@HaloConnectedViewModel).update(data)
            }

            // Copies the halo's whole group list into savedGroups; unlike getAllGroups, it does
            // not filter out non-private groups.
            viewState.value.helmetData.halo?.let { halo ->
                halo.rideGridGroupDataSource?.allGroups?.asFlow()?.collectLatest { groups ->
                    setState { copy(savedGroups = groups) }
                }
            }
        }

    }

    /**
     * HaloOTA and HaloBitOTA events are accepted here but cause no action.
     */
    override fun handleEvents(event: HaloConnectedContract.Event) {
        when (event) {
            is Event.Halo -> handleHaloEvents(event)
            is Event.HaloBit -> handleHaloBitEvents(event)
            is Event.HaloOTA, is Event.HaloBitOTA -> {
            }

            is Event.OpenManual -> {
                // The manual URL depends on the helmet type, for example haloManual when isHaloPro
                // is true and haloBitManual otherwise; with null configs no navigation is emitted,
                // but the analytics event below is still logged.
                viewState.value.configs?.let {
                    if (viewState.value.helmetData.isHaloPro) {
                        setEffect {
                            Navigation.OpenUrl(it.haloManual)
                        }
                    } else {
                        setEffect {
                            Navigation.OpenUrl(it.haloBitManual)
                        }
                    }
                }
                if (event.isScanScreen) {
                    logHaloEvent("halo_another_trouble_connecting_clicked")
                } else {
                    logHaloEvent("halo_page_view_tutorial_clicked")
                }
            }

            // Clears any earlier QR payload so the device-link view opens empty.
            Event.ConnectAnotherHaloClicked -> {
                setState {
                    copy(
                        qrData = "",
                        openDeviceLinkView = true
                    )
                }
                logHaloEvent("halo_another_connect_clicked")
            }

            is Event.ShowBottomSheet -> {
                // The sheet type is stored with the visibility flag; only HALO_SETTINGS and
                // FACTORY_RESET produce an analytics event.
                setState { copy(showBottomSheet = true, sheetType = event.sheetType) }
                when (event.sheetType) {
                    SheetType.HALO_SETTINGS -> logHaloEvent("halo_page_delete_deactivate_ellipses_clicked")
                    SheetType.FACTORY_RESET -> logHaloEvent("halo_page_factory_reset_clicked")
                    else -> {}
                }
            }

            Event.OnBottomSheetDismissed -> {
                // Only visibility is reset; sheetType keeps its last value until the next
                // ShowBottomSheet.
                setState { copy(showBottomSheet = false) }
            }

            Event.OnBackPress -> {
                // Back closes the device-link view first, and a second back leaves the screen.
                if (viewState.value.openDeviceLinkView) {
                    setState {
                        copy(
                            openDeviceLinkView = false,
                            qrData = ""
                        )
                    }
                } else {
                    setEffect { Navigation.Back }
                }
            }
        }
    }

    private fun handleHaloBitEvents(event: Event.HaloBit) {
        // The device is read once when the event arrives, so a null haloBit makes most branches
        // below do nothing through safe calls.
        val haloBit = viewState.value.helmetData.haloBit
        when (event) {
            Event.HaloBit.Connect -> {

            }

            Event.HaloBit.Disconnect -> {}
            is Event.HaloBit.OnDeviceConnected -> {
                logHaloEvent("halo_connected_status", hashMapOf(
                    "connection_type" to "success"
                ))
            }
            Event.HaloBit.Delete -> {
                // Removes only the Bluetooth bond; unlike ResetClicked, this leaves the stored
                // session records in place.
                haloBit?.bluetoothDevice?.let {
                    unpairDevice(it)
                }
            }
            // The order matters: session records are removed and the screen state is cleared
            // before the device is told to reset, and home navigation comes last, after a
            // one-second wait.
            Event.HaloBit.ResetClicked -> {
                viewModelScope.launch {
                    val existingHaloData =
                        sessionManager.userSession.connectedHaloDevices.find {
                            // The live device is converted to BluetoothDeviceInfo so it compares
                            // with the stored type; if haloBit is null, the search looks for a
                            // record whose device is null.
                            it.bluetoothDevice == haloBit?.bluetoothDevice?.toBluetoothDeviceInfo()
                        }
                    existingHaloData?.let {
                        sessionManager.removeConnectedHaloDevice(existingHaloData)
                    }
                    sessionManager.updateLastConnectedHalo(null)
                    setState { copy(helmetData = HaloData(), showBottomSheet = false) }

                    // Writing an empty HaloData to the shared flow reaches the collector in init,
                    // so helmetData stays empty; the same write happens again once factoryReset
                    // returns.
                    HaloService._helmetFlow.value = HaloData()

                    haloBit?.factoryReset()

                    HaloService._helmetFlow.value = HaloData()

                    delay(1000)

                    logHaloEvent("halo_page_factory_reset_continue_clicked")

                    setEffect { Navigation.NavigateToHome }
                }
            }

            is Event.HaloBit.CreateGroup,
            is Event.HaloBit.CheckInvitation,
            is Event.HaloBit.SetGroupActive,
            Event.HaloBit.UnsetCurrentGroup,
            is Event.HaloBit.DeleteGroupClicked -> {
            }

            is Event.HaloBit.EqualizerModeClicked -> {
                // Unlike the Halo equalizer branch, no analytics event is logged here.
                haloBit?.volume?.changeEqualizerBassBoost(event.setting)
            }

            is Event.HaloBit.ToggleChitChat -> {

            }

            is Event.HaloBit.ToggleMusicSharing -> {

            }

            is Event.HaloBit.ReadTTSText -> {
                // The spread operator passes the message array to queueMessage's vararg parameter.
                haloBit?.voiceAnnouncement?.queueMessage(*event.msg)
            }
        }
    }

    private fun handleHaloEvents(event: Event.Halo) {
        val halo = viewState.value.helmetData.halo
        when (event) {
            Event.Halo.Connect -> {

            }

            Event.Halo.Disconnect -> {
                // Disconnect handling is delegated to HaloAnotherDisconnect, which gets this view
                // model and the halo read at dispatch time.
                viewModelScope.launch { HaloAnotherDisconnect(halo, this@HaloConnectedViewModel).run() }
            }
            is Event.Halo.OnDeviceConnected -> {
                viewModelScope.launch {
                    // Refreshes savedGroups with the private groups before logging the successful
                    // connection.
                    val groups = getAllGroups(halo)
                    setState { copy(savedGroups = groups) }
                    logHaloEvent("halo_connected_status", hashMapOf(
                        "connection_type" to "success"
                    ))
                }
            }

            Event.Halo.Unpair -> {
                // The session cleanup runs in a coroutine, while the unbond, state reset, logging
                // and navigation below run straight away, so the NavigateToHome effect can be
                // emitted before the session writes finish.
                viewModelScope.launch {
                    val existingHaloData = sessionManager.userSession.connectedHaloDevices.find {
                        it.bluetoothDevice == halo?.bluetoothDevice?.toBluetoothDeviceInfo()
                    }
                    existingHaloData?.let {
                        sessionManager.removeConnectedHaloDevice(it)
                    }
                    sessionManager.updateLastConnectedHalo(null)
                }
                halo?.bluetoothDevice?.let {
                    unpairDevice(it)
                }
                setState { copy(helmetData = HaloData()) }

                logHaloEvent("halo_page_delete_clicked")

                setEffect { Navigation.NavigateToHome }
            }

            // Unlike the haloBit reset, this one also deletes every ride-grid group, leaves the
            // bottom sheet flag unchanged, and waits one second before calling factoryReset rather
            // than after it.
            Event.Halo.ResetClicked -> {
                viewModelScope.launch {
                    val existingHaloData =
                        sessionManager.userSession.connectedHaloDevices.find {
                            it.bluetoothDevice == halo?.bluetoothDevice?.toBluetoothDeviceInfo()
                        }
                    existingHaloData?.let {
                        sessionManager.removeConnectedHaloDevice(existingHaloData)
                    }
                    sessionManager.updateLastConnectedHalo(null)
                    setState { copy(helmetData = HaloData()) }
                    halo?.rideGridGroupDataSource?.deleteAll()

                    HaloService._helmetFlow.value = HaloData()

                    delay(1000)
                    halo?.factoryReset()

                    logHaloEvent("halo_page_factory_reset_continue_clicked")

                    setEffect { Navigation.NavigateToHome }
                }
            }

            is Event.Halo.CreateGroup -> {
                viewModelScope.launch {

                    // chitChatStatus comes from screen state, not from the device, so a stale
                    // state value can skip turnOn.
                    if (!viewState.value.chitChatStatus) halo?.rideGrid?.turnOn()

                    delay(1000)

                    if (halo?.rideGridGroupDataSource?.isMusicSharingEnabled == false) {
                        halo.rideGrid?.toggleMusicSharing(true)
                    }

                    // If create returns null, the code below does nothing and the state is left
                    // unchanged.
                    val group = halo?.rideGridGroupDataSource?.create(event.name, true)

                    group?.let {
                        halo?.rideGrid?.setActiveGridGroupId(it.groupId)
                    }

                    group?.let {
                        // A null encoding becomes an empty qrData; savedGroups and the active
                        // group are read back from the device after activation.
                        val qrCode = halo?.rideGridGroupDataSource?.encodeToQrCodeData(it)
                        val list = getAllGroups(halo)
                        val activeGroup = halo?.rideGridGroupDataSource?.getActiveGroup()
                        setState {
                            copy(
                                qrData = qrCode ?: "",
                                savedGroups = list,
                                isGroupQrView = true,
                                musicSharingStatus = true,
                                currentActiveGroup = activeGroup
                            )
                        }
                    }
                }
            }

            is Event.Halo.CheckInvitation -> {
                viewModelScope.launch {

                    if (!viewState.value.chitChatStatus) halo?.rideGrid?.turnOn()

                    delay(1000)

                    if (halo?.rideGridGroupDataSource?.isMusicSharingEnabled == false) {
                        halo.rideGrid?.toggleMusicSharing(true)
                    }

                    // A QR string that fails to decode gives null, which skips the join, but the
                    // state is still refreshed and the link view closed; rescanning the already
                    // active group does the same.
                    val invitation =
                        RideGridGroupInvitation.decodeFromQrCodeData(event.invite)
                    // Join only when the scanned group is not already the active one
                    if (invitation != null && invitation.ridegridGroup.groupId != halo?.rideGridGroupDataSource?.getActiveGroup()?.groupId) {
                        val group = halo?.rideGridGroupDataSource?.join(invitation, true)
                        group?.let {
                            halo?.rideGrid?.setActiveGridGroupId(it.groupId)
                            logHaloEvent("halo_qr_scanned")
                        }
                    }
                    val list = getAllGroups(halo)
                    val group = halo?.rideGridGroupDataSource?.getActiveGroup()
                    setState {
                        copy(
                            qrData = "",
                            savedGroups = list,
                            openDeviceLinkView = false,
                            musicSharingStatus = true,
                            currentActiveGroup = group
                        )
                    }
                }
            }

            is Event.Halo.SetGroupActive -> {
                viewModelScope.launch {

                    if (!viewState.value.chitChatStatus) halo?.rideGrid?.turnOn()

                    delay(1000)

                    if (halo?.rideGridGroupDataSource?.isMusicSharingEnabled == false) halo.rideGrid?.toggleMusicSharing(
                        true
                    )
                    // The state takes event.group as the active group directly instead of reading
                    // it back from the device.
                    halo?.rideGrid?.setActiveGridGroupId(event.group.groupId)
                    setState {
                        copy(
                            musicSharingStatus = true,
                            currentActiveGroup = event.group
                        )
                    }
                }
            }

            Event.Halo.UnsetCurrentGroup -> {
                viewModelScope.launch {
                    // Only chat is turned off; musicSharingStatus and savedGroups are left as they
                    // are.
                    halo?.rideGrid?.turnOff()
                    setState { copy(currentActiveGroup = null) }
                }
            }

            is Event.Halo.DeleteGroupClicked -> {
                viewModelScope.launch {
                    val groups = getAllGroups(halo)
                    // The group is looked up by id among private groups only, so an id that
                    // matches no private group deletes nothing and logs nothing.
                    groups?.firstOrNull { it.groupId == event.group.groupId }?.let {
                        halo?.rideGridGroupDataSource?.delete(it)
                        logHaloEvent("halo_another_delete_clicked")
                    }
                    // Groups and the active group are read again after the delete so the state
                    // matches the device.
                    val groupsRef = getAllGroups(halo)
                    val currentActiveGroup = halo?.rideGridGroupDataSource?.getActiveGroup()
                    // A non-private active group stops chat and music sharing
                    if (currentActiveGroup != null && !currentActiveGroup.privateGroup) {
                        halo?.rideGrid?.turnOff()
                        delay(1000)
                        halo?.rideGrid?.toggleMusicSharing(false)

                        setState {
                            copy(
                                isGroupQrView = false,
                                musicSharingStatus = false
                            )
                        }
                    }
                    // currentActiveGroup is kept only when it is private; a non-private or missing
                    // active group becomes null.
                    setState {
                        copy(
                            savedGroups = groupsRef,
                            currentActiveGroup = currentActiveGroup?.takeIf { it.privateGroup }
                        )
                    }
                }
            }

            is Event.Halo.EqualizerModeClicked -> {
                halo?.volume?.changeEqualizerBassBoost(event.setting)
                // REGULAR is logged as "balanced", and every other setting as "bass_boost".
                logHaloEvent(
                    "halo_page_balanced_bass_toggle_clicked",
                    hashMapOf(
                        "toggle_value" to
                                if (event.setting == Volume.EqualizerBassBoost.REGULAR) "balanced" else "bass_boost"
                    )
                )
            }

            is Event.Halo.ToggleChitChat -> {
                // Turning chat off also turns music sharing off on the device, to match the state
                // update below.
                val status = event.status
                halo?.rideGrid?.let {
                    if (status) {
                        it.turnOn()
                    } else {
                        it.turnOff()
                        it.toggleMusicSharing(false)
                    }
                }
                setState {
                    copy(
                        musicSharingStatus = musicSharingStatus.takeIf { status } ?: false
                    )
                }

            }

            is Event.Halo.ToggleMusicSharing -> {
                viewModelScope.launch {
                    // State is updated only after toggleMusicSharing returns, so a thrown
                    // exception leaves musicSharingStatus unchanged.
                    halo?.rideGrid?.toggleMusicSharing(event.status)
                    setState { copy(musicSharingStatus = event.status) }
                }
            }

            is Event.Halo.ReadTTSText -> {
                halo?.voiceAnnouncement?.queueMessage(*event.msg)
            }
        }
    }

    /**
     * Takes only the first value the group LiveData emits as a flow and keeps private groups; it
     * returns null when the device, the data source or that first value is missing.
     */
    internal suspend fun getAllGroups(device: HALO?): List<RideGridGroup>? {
        return device?.rideGridGroupDataSource?.allGroups?.asFlow()?.firstOrNull()?.toMutableList()
            ?.filter { it.privateGroup }
    }

    private fun unpairDevice(device: BluetoothDevice) {
        try {
            // removeBond is a hidden API, so it is called via reflection
            device.javaClass.getMethod("removeBond").invoke(device)
        } catch (e: Exception) {
            // Any failure while looking up or invoking the method is logged and swallowed, so
            // callers go on with their state reset and navigation.
            Timber.e(e.message)
        }
    }

    /**
     * Adds device and user parameters from the current state to every event; serial_number and
     * firmware_version can be null when no stored device is loaded.
     */
    internal fun logHaloEvent(
        event: String,
        customParams: HashMap<String, String> = hashMapOf(),
    ) {
        val state = viewState.value
        val storedHaloData = state.storedHaloData
        val isHaloPro = storedHaloData?.isHaloPro == true
        val defaultParams = hashMapOf(
            "user_type" to if (state.isAtherUser) "ather_owner" else "non_ather",
            "halo_type" to if (isHaloPro) "halo" else "halo_bit",
            "color" to if (storedHaloData?.isHaloPro == true) storedHaloData.haloColor.name.lowercase() else "bit",
            "serial_number" to storedHaloData?.serialNo,
            "firmware_version" to storedHaloData?.firmwareVersion,
        )
        // In customParams + defaultParams the right-hand map wins on duplicate keys, so a custom
        // "halo_type" would be replaced by the default value.
        val allParams = HashMap(customParams + defaultParams)
        logAnalyticEvent(event, customParam = allParams)
    }
}
