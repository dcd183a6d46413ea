/*
 * Controls a headset through the Realtek BeeProManager SDK: it connects to an advertised device,
 * sends control commands, and republishes SDK callbacks as state flows. connect stores the
 * requested device and starts the SDK connection. The SDK's onStateChanged codes are then mapped
 * onto RTLConnectionState values in resultStateFlow, and connection states are tagged with that
 * stored device. Media, dialer, power, reset and voice-assistant requests are each one MMI request
 * byte sent through the vendor client. Battery indications from onDeviceInfoChanged are logged and
 * published through hS1State. The manager is built lazily on first use, after the init block has
 * set up RtkCore.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral
import com.zalnelia.bluconnect.common.ext.asMutableStateFlow
import com.zalnelia.bluconnect.common.getSimpleName
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.di.scope.AppScope
import com.zalnelia.bluconnect.ext.macAddressWithoutDelimiter
import com.realsil.sdk.bbpro.BeeProManager
import com.realsil.sdk.bbpro.BeeProParams
import com.realsil.sdk.bbpro.BumblebeeCallback
import com.realsil.sdk.bbpro.ConnectionParameters
import com.realsil.sdk.bbpro.model.DeviceInfo
import com.realsil.sdk.bbpro.profile.MmiReq
import com.realsil.sdk.core.RtkConfigure
import com.realsil.sdk.core.RtkCore
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@AppScope
class RTLCtrl @Inject constructor(
    private val context: Context,
    private val logDataSource: LogDataSource
) : UseCase<Unit, RTLCtrl.RTLConnectionState>, RWSInterface {
    /**
     * Set by connect and read by the state callback for codes 261 to 263, so connect must run
     * before those codes arrive; reading this lateinit property earlier throws.
     */
    lateinit var requestedDevice: AdvertisingBluArmorDevice

    init {
        // Runs at construction, before any access to the lazy beeProManager, so RtkCore is already
        // initialized whenever the manager is first built.
        configureRTK(context)
    }

    /**
     * Starts as Disconnected, and this class only ever replaces it with Success values.
     */
    override val resultStateFlow: MutableStateFlow<Result<RTLConnectionState>> =
        MutableStateFlow(Result.Success(RTLConnectionState.Disconnected))
    /**
     * Template that each battery reading is copied into; the template itself is never published.
     */
    private val _hS1State = HS1State()

    /**
     * Stays null until the first handled battery indication arrives.
     */
    override val hS1State = MutableStateFlow<HS1State?>(null)

    private val bumblebeeCallback = object : BumblebeeCallback() {
        override fun onStateChanged(state: Int) {
            super.onStateChanged(state)
            // Raw SDK state codes map to states here, and any code not listed is ignored; for
            // example, 263 publishes Connected(requestedDevice).
            when (state) {
                260 -> {
                    resultStateFlow.value = Result.Success(RTLConnectionState.Disconnected)
                }

                261 -> {
                    resultStateFlow.value =
                        Result.Success(RTLConnectionState.Connecting(requestedDevice))
                }

                262 -> {
                    resultStateFlow.value =
                        Result.Success(RTLConnectionState.Disconnecting(requestedDevice))
                }

                263 -> {
                    resultStateFlow.value =
                        Result.Success(RTLConnectionState.Connected(requestedDevice))
                }

                264 -> {
                    // request bud info
                    beeProManager.vendorClient.budInfo
                }
            }
        }

        override fun onConnectionStateChanged(gatt: BluetoothDevice?, status: Int, newState: Int) {
            super.onConnectionStateChanged(gatt, status, newState)
        }

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?, indication: Int) {
            super.onDeviceInfoChanged(deviceInfo, indication)
            // Only indication 39 is handled, and a null deviceInfo returns without any update.
            when (indication) {
                39 -> { updateBattery(deviceInfo ?: return) }
            }
        }
    }

    /**
     * Built on first access by connect, a command, isConnected or getActiveDevice, which is also
     * when the callback is registered; no SDK callbacks reach this class before then.
     */
    private val beeProManager: BeeProManager by lazy {
        BeeProManager(context).apply {
            initialize(
                BeeProParams.Builder()
                    .syncDataWhenConnected(true)
                    .serverEnabled(false)
                    .connectA2dp(true)
                    .listenHfp(false)
                    .build()
            )
            addManagerCallback(bumblebeeCallback)
        }
    }

    /**
     * Failed carries the nonzero error code returned by startConnect.
     */
    sealed class RTLConnectionState {
        data class Ready(val device: ConnectedBluArmorDevice) : RTLConnectionState()
        data class Connected(val device: AdvertisingBluArmorDevice) : RTLConnectionState()
        data class Connecting(val device: AdvertisingBluArmorDevice) : RTLConnectionState()
        data class Disconnecting(val device: AdvertisingBluArmorDevice) : RTLConnectionState()
        data object Disconnected : RTLConnectionState()
        data class Failed(val device: AdvertisingBluArmorDevice, val reason: Int) : RTLConnectionState()
    }

    /**
     * Each action becomes one MMI request whose single byte is picked below; for example, Next
     * sends 52.
     */
    override fun mediaAction(mediaPlayerAction: MediaPlayerCtrlPeripheral.MediaPlayerAction) {
        beeProManager.vendorClient.sendAppReq(
            MmiReq.Builder(
                when (mediaPlayerAction) {
                    MediaPlayerCtrlPeripheral.MediaPlayerAction.Play -> 50
                    MediaPlayerCtrlPeripheral.MediaPlayerAction.Pause -> 51
                    MediaPlayerCtrlPeripheral.MediaPlayerAction.Next -> 52
                    MediaPlayerCtrlPeripheral.MediaPlayerAction.Previous -> 53
                }.toByte()
            ).build()
        )
    }

    override fun dialerAction(dialerAction: DialerCtrlPeripheral.DialerAction) {
        beeProManager.vendorClient.sendAppReq(
            MmiReq.Builder(
                when (dialerAction) {
                    DialerCtrlPeripheral.DialerAction.Accept -> 3
                    DialerCtrlPeripheral.DialerAction.Drop -> 5
                    DialerCtrlPeripheral.DialerAction.Reject -> 4
                }.toByte()
            ).build()
        )
    }

    /**
     * Sends request byte 118 and then the power-off request 119, in that order, without waiting
     * for any reply to the first.
     */
    override fun factoryReset() {
        beeProManager.vendorClient.sendAppReq(
            MmiReq.Builder(
                118.toByte()
            ).build()
        )
        powerOff()
    }

    override fun powerOff() {
        beeProManager.vendorClient.sendAppReq(
            MmiReq.Builder(
                119.toByte()
            ).build()
        )
    }

    override fun invokeVoiceAssistant() {
        beeProManager.vendorClient.sendAppReq(
            MmiReq.Builder(
                9.toByte()
            ).build()
        )
   }

    /**
     * The level is passed to the SDK unchanged, with no range check in this method.
     */
    override fun changeVolume(level: Int) {
        beeProManager.vendorClient.setVolume(level)
    }

    override fun rename(name: String) {
        val errorCode = beeProManager.changeDeviceName(1.toByte(), name)
        // Any nonzero code leaves the connection as it is and is not reported to callers.
        when (errorCode.code) {
            // 0 means the name was changed; disconnect afterwards
            0 -> beeProManager.disconnect()
        }
    }

    override fun isConnected(): Boolean = beeProManager.isConnected

    /**
     * Returns a device only when the SDK has a connected device whose name starts with HS1. The
     * regex is anchored, so "HS1 Pro" matches but "My HS1" yields null, as do a null name and no
     * connected device.
     */
    fun getActiveDevice(): AdvertisingBluArmorDevice? {
        val activeHS1Device = beeProManager.connectedDevice
        val model = activeHS1Device?.name?.let {
            val regex = "^HS1".toRegex()
            when {
                regex.containsMatchIn(it) -> {
                    Timber.e("getActiveDevice ${activeHS1Device.name} ${activeHS1Device.uuids?.joinToString(", ") {"${it.uuid}" }}")
                    BluArmorModel.HS1
                }
                else -> return null
            }
        } ?: return null
        // The name from macAddressWithoutDelimiter is used only when the name read here is null.
        return AdvertisingBluArmorDevice(
            model = model,
            deviceName = activeHS1Device.name ?: macAddressWithoutDelimiter(activeHS1Device),
            macAddress = activeHS1Device.address,
            device = activeHS1Device
        )
    }

    private fun configureRTK(context: Context) {
        RtkCore.initialize(
            context, RtkConfigure.Builder()
                .debugEnabled(false)
                .printLog(false)
                .build()
        )
    }

    @SuppressLint("MissingPermission")
    fun connect(advertisingBluArmor: AdvertisingBluArmorDevice): kotlinx.coroutines.flow.Flow<Result<Unit>> {
        Timber.d("connect: ${getSimpleName(advertisingBluArmor)} | ${advertisingBluArmor.macAddress}")
        // Inside the wrapped block the device is stored first, so callbacks fired once
        // startConnect runs can tag their states with it.
        return wrapCompletableFlow {
            requestedDevice = advertisingBluArmor
            // Transport 1 and the fixed service UUID are passed to the SDK as given.
            val connectionParameters = ConnectionParameters.Builder(advertisingBluArmor.device)
                .transport(1)
                .uuid(UUID.fromString("6A24EEAB-4B65-4693-986B-3C26C352264F"))
                .build()
            val errorCode: Int = beeProManager.startConnect(connectionParameters)
            // A return of 0 publishes Connecting, and any other value publishes Failed with that
            // code; for example, 5 gives Failed(device, 5). Later state callbacks can overwrite
            // either value.
            if (errorCode != 0) {
                resultStateFlow.value = Result.Success(
                    RTLConnectionState.Failed(advertisingBluArmor, errorCode)
                )
            } else {
                resultStateFlow.value = Result.Success(
                    RTLConnectionState.Connecting(advertisingBluArmor)
                )
            }
        }
    }

    private fun setHS1State(stateFlow: MutableStateFlow<HS1State?>, state: HS1State) {
        stateFlow.asMutableStateFlow()?.value = state
    }

    /**
     * wrapperRwsInfo is called separately for the trace, the log entry and the state. The active
     * battery value is logged under tag BATTERY and passed as the first argument to copy on the
     * template, and the result goes to hS1State.
     */
    private fun updateBattery(data: DeviceInfo) {
        Timber.d("updateBattery: ${data.wrapperRwsInfo()}")
        logDataSource.log(tag = "BATTERY", "${data.wrapperRwsInfo().activeBatteryValue}")
        setHS1State(hS1State, _hS1State.copy(data.wrapperRwsInfo().activeBatteryValue))
    }
}
