/*
 * Ble forwards presenter state to outside callers, sending on only the fields that changed since
 * the last rendered state. The changed fields go to a weakly held service callback, the
 * Bluetooth-classic helper and the location helper. Connect and disconnect requests are turned
 * into intents for the inherited presenter.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.BluConnectServiceCallBack
import com.zalnelia.bluconnect.client.utility.BluetoothClassic
import com.zalnelia.bluconnect.client.utility.LocationService
import com.zalnelia.bluconnect.common.app.BaseScreen
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.NoDevice
import com.zalnelia.bluconnect.di.qualifier.BleUiThread
import com.zalnelia.bluconnect.di.scope.AppScope
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

@AppScope
class Ble @Inject constructor(
    val bluetoothClassic: BluetoothClassic,
    val locationService: LocationService,
    app: BleApp,
    @BleUiThread uiCoroutineScope: CoroutineScope
) : BaseScreen<BleAppContractor.State>(app, uiCoroutineScope = uiCoroutineScope) {

    /**
     * Held weakly, so once the callback is collected every notification is silently dropped.
     */
    var listener: WeakReference<BluConnectServiceCallBack>? = null
    private var oldState : BleAppContractor.State = BleAppContractor.State()
    /**
     * Stays NoDevice until a rendered state carries a different device.
     */
    var device: BluArmorDevice = NoDevice


    /**
     * Emits a single Load intent after a one-second delay.
     */
    override fun userIntents(): Flow<UserIntent> = flow {
        delay(1000)
        emit(BleAppContractor.Intent.Load)
    }

    override fun render(state: BleAppContractor.State) {
        if(oldState.bluArmorDevice != state.bluArmorDevice) {
            this.device = state.bluArmorDevice
        }
        if(oldState.connectionState != state.connectionState) {
            listener?.get()?.onConnectionStateChange(state.connectionState)
        }
        if(oldState.scanResult != state.scanResult) {
            listener?.get()?.onBluArmorDeviceDiscovered(state.scanResult)
        }
        if(oldState.btState != state.btState) {
            bluetoothClassic.onUpdate(state.btState)
        }
        if(oldState.locationState != state.locationState) {
            locationService.onUpdate(state.locationState)
        }
        // Must stay last so each comparison above sees the previous state.
        oldState = state
    }
    fun setListener(callback: BluConnectServiceCallBack) {
        listener = WeakReference(callback)
        render(oldState)
        // Replays the current connection state and scan result only when they differ from a
        // default State, so a late listener still learns what earlier renders reported.
        val initial = BleAppContractor.State()
        if(oldState.connectionState != initial.connectionState) {
            callback.onConnectionStateChange(oldState.connectionState)
        }
        if(oldState.scanResult != initial.scanResult) {
            callback.onBluArmorDeviceDiscovered(oldState.scanResult)
        }
    }

    fun disconnect(){
        presenter.attachIntents(flowOf(BleAppContractor.Intent.DisconnectDevice))
    }

    fun connect(macAddress: String){
        // The MAC is uppercased first, so "aa:bb:cc:dd:ee:ff" passes as "AA:BB:CC:DD:EE:FF", while
        // "AABBCCDDEEFF" has no colons and throws.
        val regex = """^[A-F0-9]{2}:[A-F0-9]{2}:[A-F0-9]{2}:[A-F0-9]{2}:[A-F0-9]{2}:[A-F0-9]{2}$""".toRegex()
        val mac = macAddress.uppercase()
        if(regex.matches(mac)){
            presenter.attachIntents(flowOf(BleAppContractor.Intent.DiscoverAndConnect(mac)))
        } else{
            throw IllegalArgumentException("MAC address is invalid: $macAddress")
        }
    }


    internal override fun dispose() {

    }

    fun getActiveDevice(): BluArmorDevice {
        return device
    }

}
