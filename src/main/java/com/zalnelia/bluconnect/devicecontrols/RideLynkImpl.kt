/*
 * Forwards rider pairing commands (scan, connect, disconnect, audio channel open and close) as
 * PeripheralContractor.Intent.RideLynkAction intents through intentInterface. The class itself is
 * a Property of RideLynkState starting at Unavailable, and errorResponse holds an optional error
 * starting as null. No method here changes either property or keeps other state.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.RideLynkCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

/**
 * Implementations/Delegate for Rider Paring with Buddy
 * and expose via Device control param
 * */
@DeviceScope
class RideLynkImpl @Inject constructor(
    private val intentInterface: IntentInterface
) : RideLynk, Property<RideLynk.RideLynkState>(initialValue = RideLynk.RideLynkState.Unavailable) {

    /**
     * Created lazily on first access, so the Property object exists only once a caller reads
     * errorResponse; it starts at null, meaning no error.
     */
    override val errorResponse: Property<RideLynk.RideLynkError?> by lazy {
        object : Property<RideLynk.RideLynkError?>(initialValue = null) {}
    }

    override fun startDiscovery() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideLynkAction(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.StartScan
            )
        )
    }

    override fun stopDiscovery() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideLynkAction(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.StopScan
            )
        )
    }

    /**
     * The chosen Buddy is passed unchanged inside the Connect action.
     */
    override fun connect(buddy: Buddy) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideLynkAction(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.Connect(buddy)
            )
        )
    }

    override fun disconnect() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideLynkAction(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.Disconnect
            )
        )
    }

    /**
     * Opens an audio channel with the paired buddy; disconnectCall sends the matching
     * CloseAudioChannel action.
     */
    override fun connectCall() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideLynkAction(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.OpenAudioChannel
            )
        )
    }

    override fun disconnectCall() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RideLynkAction(
                RideLynkCtrlPeripheral.RideLynkCtrlActions.CloseAudioChannel
            )
        )
    }


}
