/*
 * Drives the Bluetooth pairing scan screen by turning screen events into calls on the shared
 * BLEAppManager object and into navigation effects. On creation it resets pairing, marks pairing
 * as in progress, logs a view event and mirrors BLEAppManager.pairingState into state for the life
 * of viewModelScope. A TokenReceived event passes a chain of checks (Bluetooth on, permissions, a
 * saved device) before it picks an advertising token and starts a fresh connection. Advertising
 * stops on back press, on success and when the view model is cleared.
 */
package com.obbetia.bluetooth.ui.scan

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance

import javax.inject.Inject

import kotlinx.coroutines.launch


@HiltViewModel
class ScanViewModel @Inject constructor(@ApplicationInstance val app: Application, private val sessionManager: SessionManager) :
    BaseViewModel<ScanContract.State, ScanContract.Event, ScanContract.Effect>(app) {



    init {
        // Runs before getDeviceConnectionState starts collecting pairingState.
        BLEAppManager.resetPairingState()
        setState {
            copy(isPairing = true)
        }
        BLEAppManager.sendBLEEvents("pairing_scanning_viewed", hashMapOf("scanning_viewed" to true))
        getDeviceConnectionState()
    }



    override fun setInitialState(): ScanContract.State {
        // The screen starts idle with no devices, but init immediately sets isPairing to true.
        return ScanContract.State(isPairing = false, false, 0 , emptyList())
    }

    override fun handleEvents(event: ScanContract.Event) {
        when (event) {
            ScanContract.Event.OnBackPress -> {
                BLEAppManager.sendBLEEvents("pairing_back_clicked", hashMapOf("back_clicked" to true))
                BLEAppManager.stopAdvertising()
                setEffect { ScanContract.Effect.Navigation.OnBackPress }
            }
            ScanContract.Event.OnDeviceConnected -> {
                BLEAppManager.isFirstTimePairing = true
                BLEAppManager.sendBLEEvents("pairing_succesfull_viewed", hashMapOf("success_viewed" to true))

                BLEAppManager.stopAdvertising()
                setEffect { ScanContract.Effect.Navigation.OnDeviceConnected }
            }

            is ScanContract.Event.TokenReceived -> {

                // With Bluetooth off, the user is sent home and the token is not stored.
                if(!BLEAppManager.isBTOn(app)){
                    Toast.makeText(app, "Turn on bluetooth and try again", Toast.LENGTH_SHORT).show()
                    setEffect { ScanContract.Effect.Navigation.OnHomeScreen }
                    return
                }

                if(!isAllPermissionGranted()){
                    // The token is kept even while permissions are missing, so a later
                    // TokenReceived with an empty token can reuse it; the literal string "null"
                    // counts as no token.
                    if(event.token.isNotEmpty() && event.token != "null") BLEAppManager.token = event.token
                    setEffect { ScanContract.Effect.Navigation.OnPermissionScreen }
                    return
                }

                // A saved device while the link is disconnected skips advertising and goes
                // straight to the connected screen.
                if(BLEAppManager.getLastSavedDevice(app) != null && BLEAppManager.pairingState.value == BluetoothGatt.STATE_DISCONNECTED){
                    setEffect { ScanContract.Effect.Navigation.OnDeviceConnected }
                    return
                }

                if(event.token.isNotEmpty() && event.token != "null") {
                    BLEAppManager.token = event.token
                    BLEAppManager.setAdvertisingToken(BLEAppManager.token)
                    BLEAppManager.initiateFreshConnection(app)
                }
                else{

                    // A name-based token is built only when no token is already stored.
                    if(BLEAppManager.token.isEmpty()){
                        // Fall back to the user's first name, without whitespace, limited to 11 bytes
                        val userName = sessionManager.getUserSession().firstName.replace("\\s".toRegex(),"")
                        // The cut counts bytes, not characters: a 14-byte ASCII name keeps its
                        // first 11 bytes, and a multibyte character split at the cut decodes as a
                        // replacement character.
                        if(userName.toByteArray(Charsets.UTF_8).size > 11) BLEAppManager.token = String(userName.toByteArray(Charsets.UTF_8).take(11).toByteArray() , Charsets.UTF_8)
                        else BLEAppManager.token = userName
                    }
                    BLEAppManager.setAdvertisingToken(BLEAppManager.token)

                    BLEAppManager.initiateFreshConnection(app)
                }
            }
        }
    }

    private fun getDeviceConnectionState(){
        viewModelScope.launch {
            BLEAppManager.pairingState.collect {
                val pairingValue = it
                setState {
                    copy( pairingState = pairingValue )
                }

                // Only STATE_CONNECTED changes the flags; any other value leaves isPairing and
                // isConnected as they are.
                if(it == BluetoothGatt.STATE_CONNECTED)  setState {
                    copy(isPairing = false, isConnected = true)
                }
            }
        }
    }





    // all permissions granted
    private fun isAllPermissionGranted() = BLEAppManager.isNearbyPermissionGranted(app) &&  BLEAppManager.hasNotificationAccess(app)  && BLEAppManager.isContactPermissionGranted(app) && BLEAppManager.isBTOn(app) && BLEAppManager.isBatterySaverDisabled(app) &&
            BLEAppManager.isBatteryOptimisedIgnored(app)
    /**
     * Stops any advertising started by TokenReceived once the screen's view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        BLEAppManager.stopAdvertising()
        // Stop advertising when the ViewModel is cleared
    }


}
