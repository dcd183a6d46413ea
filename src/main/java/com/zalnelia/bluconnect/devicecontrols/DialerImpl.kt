/*
 * Turns the three phone-call commands into DialerAction intents for the injected IntentInterface,
 * while holding a DialerState property constructed with Idle. None of the command methods touches
 * that state, so any change to it has to come through the base Property.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class DialerImpl @Inject constructor(private val intentInterface: IntentInterface) :
   Dialer, Property<Dialer.DialerState>(Dialer.DialerState.Idle){

    /**
     * Accept, Drop and Reject are the only actions sent; ending a call maps to Drop.
     */
    override fun acceptPhoneCall() {
        intentInterface.sendIntent(PeripheralContractor.Intent.DialerAction(DialerCtrlPeripheral.DialerAction.Accept))
    }

    override fun endPhoneCall() {
        intentInterface.sendIntent(PeripheralContractor.Intent.DialerAction(DialerCtrlPeripheral.DialerAction.Drop))
    }

    override fun rejectPhoneCall() {
        intentInterface.sendIntent(PeripheralContractor.Intent.DialerAction(DialerCtrlPeripheral.DialerAction.Reject))
    }



}
