package com.obbetia.halo.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.models.HaloData
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.zalnelia.bluconnect.BluConnectService
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.common.usecase.PropertyObserver
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.HALO
import com.zalnelia.bluconnect.device.HALOBit
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.OtaBinaryPath
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.Volume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The app's host of the helmet SDK. Started with action START (and bound) by MainActivity; STOP
 * disconnects the helmet and stops the service. Everything the app shows about the helmet is read
 * from helmetFlow.
 */
class HaloService : BluConnectService() {

    inner class HaloServiceBinder : Binder() {
        fun getService(): HaloService = this@HaloService
    }

    private val binder = HaloServiceBinder()

    /**
     * The device whose properties are being observed, so a repeated DeviceReady does not
     * re-register the observers.
     */
    private var observedDevice: BluArmorDevice? = null

    /**
     * The helmet firmware that the app carries (res/raw/halo_1_7_8) is side-loaded: every helmet model reads its
     * OTA versions and images from it.
     */
    override fun onCreate() {
        super.onCreate()
        setSideLoadOtaBinaries(OtaBinaryPath.OtaRawResource(R.raw.halo_1_7_8))
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            disconnect()
            _helmetFlow.value = HaloData()
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    override fun onBluArmorDeviceDiscovered(result: Set<AdvertisingBluArmorDevice>) {
        Timber.d("Helmets discovered: ${result.map { it.macAddress }}")
    }

    override fun onConnectionStateChange(state: ConnectionState) {
        Timber.d("Helmet connection: $state")
        when (state) {
            is ConnectionState.DeviceReady -> {
                _helmetFlow.update {
                    it.copy(
                        device = state.device,
                        connectionStatus = HaloState.CONNECTED,
                        hasNearbyPermission = true,
                        hasLocationPermission = true
                    )
                }
                observe(state.device)
            }

            is ConnectionState.Connecting, is ConnectionState.Connected -> {
                _helmetFlow.update { it.copy(connectionStatus = HaloState.CONNECTING) }
            }

            is ConnectionState.ScannerNotReady -> {
                observedDevice = null
                _helmetFlow.value = HaloData(
                    hasNearbyPermission = state.reason != ConnectionState.ScannerNotReady.NotReadyReason.NEARBY_PERMISSION_NEEDED,
                    hasLocationPermission = state.reason != ConnectionState.ScannerNotReady.NotReadyReason.LOCATION_PERMISSION_NEEDED
                )
            }

            is ConnectionState.Discovery, is ConnectionState.Disconnecting, is ConnectionState.Failed -> {
                observedDevice = null
                _helmetFlow.update {
                    HaloData(
                        hasNearbyPermission = it.hasNearbyPermission,
                        hasLocationPermission = it.hasLocationPermission
                    )
                }
            }
        }
    }

    /**
     * Battery, volume, device details and RideGrid (chit-chat) state of a HALO or HALO Bit are
     * copied into helmetFlow as they change.
     */
    private fun observe(device: BluArmorDevice) {
        if (observedDevice === device) return
        observedDevice = device

        val battery: Battery?
        val volume: Volume?
        val deviceInfo: DeviceInfo?
        val rideGrid: RideGrid?
        when (device) {
            is HALO -> {
                battery = device.battery
                volume = device.volume
                deviceInfo = device.deviceInfo
                rideGrid = device.rideGrid
            }
            is HALOBit -> {
                battery = device.battery
                volume = device.volume
                deviceInfo = null
                rideGrid = null
            }
            else -> return
        }

        battery?.observe(PropertyObserver { level ->
            updateFor(device) {
                it.copy(
                    battery = level.level,
                    batteryState = level.batteryState,
                    chargingState = level.chargingState
                )
            }
        })
        volume?.observe(PropertyObserver { level ->
            updateFor(device) {
                it.copy(volume = level.volumeLevel, equalizerSetting = level.equalizerBassBoost)
            }
        })
        deviceInfo?.observe(PropertyObserver { details ->
            if (details != null) updateFor(device) { it.copy(deviceDetails = details) }
        })
        if (device is HALOBit && device !is HALO) { // a HALO reports its own details above
            device.deviceInfoHS1?.observe(PropertyObserver { details ->
                if (details != null) updateFor(device) {
                    it.copy(
                        deviceDetails = DeviceInfo.DeviceDetails(
                            details.macAddress, details.deviceName, details.model,
                            details.firmwareApplicationVersion, details.firmwareOtaVersion,
                            details.hardwareVersion, "", "", ""
                        )
                    )
                }
            })
        }
        rideGrid?.observe(PropertyObserver { rideGridState ->
            updateFor(device) {
                it.copy(chitChatStatus = rideGridState != RideGrid.RideGridState.OFF)
            }
        })
    }

    /**
     * Updates from a device that is no longer the connected one are dropped.
     */
    private fun updateFor(device: BluArmorDevice, change: (HaloData) -> HaloData) {
        _helmetFlow.update { if (it.device === device) change(it) else it }
    }

    companion object {
        const val ACTION_START = "START"
        const val ACTION_STOP = "STOP"

        val _helmetFlow = MutableStateFlow(HaloData())
        val helmetFlow: StateFlow<HaloData> = _helmetFlow.asStateFlow()
    }
}
