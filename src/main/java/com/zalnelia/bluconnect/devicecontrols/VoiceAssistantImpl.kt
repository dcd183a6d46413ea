/*
 * Lets callers trigger the phone's voice assistant on the peripheral and reports whether it is
 * running. invokeAssistant sends an Activate action through IntentInterface. transform turns a
 * Boolean flag into VoiceAssistantState, which starts at Idle.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceAssistantCtrlSx
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class VoiceAssistantImpl @Inject constructor(private val intentInterface: IntentInterface) :
    VersatileProperty<Boolean, VoiceAssistant.VoiceAssistantState>(
        VoiceAssistant.VoiceAssistantState.Idle
    ),
    VoiceAssistant {

    /**
     * Activate is the only action sent from here, and it goes out even when the state is already
     * Active.
     */
    override fun invokeAssistant() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.VoiceAssistantAction(
                VoiceAssistantCtrlSx.VoiceAssistantAction.Activate
            )
        )
    }

    override fun transform(value: Boolean): VoiceAssistant.VoiceAssistantState {
        // true maps to Active and false maps to Idle; the two branches cover every Boolean, so no
        // else is needed.
        return when (value) {
            true -> VoiceAssistant.VoiceAssistantState.Active
            false -> VoiceAssistant.VoiceAssistantState.Idle
        }
    }

}
