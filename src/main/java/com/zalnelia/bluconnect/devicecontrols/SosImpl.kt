/*
 * Forwards SOS commands to the peripheral as SosAction intents through IntentInterface: cancelling
 * the timer, setting the contact number and setting the message. The inherited Property holds the
 * SOS state, which starts at DEFAULT, and none of these methods update it.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.SosCtrl
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.Sos
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class SosImpl @Inject constructor(val intentInterface: IntentInterface) :
    Property<Sos.SosState>(Sos.SosState.DEFAULT),
    Sos {
    override fun cancelSosTimer() {
        intentInterface.sendIntent(PeripheralContractor.Intent.SosAction(SosCtrl.SosActions.CancelSos))
    }

    /**
     * The number is wrapped in SetContact exactly as given, with no format or empty-string check
     * here.
     */
    override fun updateNumber(number: String) {
        intentInterface.sendIntent(PeripheralContractor.Intent.SosAction(SosCtrl.SosActions.SetContact(number)))
    }

    override fun updateMessage(msg: String) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SosAction(
                SosCtrl.SosActions.SetMessage(msg)
            )
        )
    }
}
