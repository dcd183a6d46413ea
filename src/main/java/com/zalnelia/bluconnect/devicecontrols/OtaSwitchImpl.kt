/*
 * Issues the three over-the-air update commands as intents through the injected IntentInterface,
 * and holds an OtaSwitchState property constructed with NoUpdateAvailable. None of the methods
 * updates that state directly.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.SwitchCtrlSx
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.di.scope.DeviceScope

import java.io.File

import javax.inject.Inject

@DeviceScope
class OtaSwitchImpl @Inject constructor(private val intentInterface: IntentInterface) :
    Property<OtaSwitch.OtaSwitchState>(OtaSwitch.OtaSwitchState.NoUpdateAvailable), OtaSwitch {

    override fun recheckOtaUpdate() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.RecheckOtaUpdate
        )
    }

    /**
     * Sent as a generic SwitchAction carrying RebootInOtaMode rather than as a dedicated intent.
     */
    override fun switchToOtaMode() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SwitchAction(SwitchCtrlSx.SwitchCtrlAction.RebootInOtaMode)
        )
    }

    /**
     * The File is passed on unchanged, and its existence is not checked here.
     */
    override fun setOtaBinary(otaFilePath: File) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SetOtaBinary(otaFilePath)
        )
    }
}
