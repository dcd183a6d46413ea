/*
 * Implements SecondPhone by turning each connection command into a
 * PeripheralContractor.Intent.SecondPhoneAction and handing it to the injected IntentInterface.
 * The connection state lives in the inherited Property, which starts at DISCONNECTED, and no
 * method here writes to it. Each command sends its intent and returns at once, with nothing
 * awaited or returned.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.SecondPhoneCtrlPeripheral
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class SecondPhoneControlSx @Inject constructor(private val intentInterface: IntentInterface) :
    Property<SecondPhone.SecondPhoneState>(SecondPhone.SecondPhoneState.DISCONNECTED), SecondPhone {

    /**
     * Built on first access and then reused for this instance; it starts at Idle, and nothing in
     * this class changes it afterwards.
     */
    override val dialerState by lazy {
        object : Property<Dialer.DialerState>(Dialer.DialerState.Idle) {

        }
    }

    /**
     * Only sends START_ADVERTISING; the inherited state is not set here, so callers should not
     * expect it to change right after this returns.
     */
    override fun startAdvertising() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SecondPhoneAction(
                SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions.START_ADVERTISING
            )
        )
    }

    override fun startServiceDiscovery() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SecondPhoneAction(
                SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions.START_SERVICE_DISCOVERY
            )
        )
    }

    override fun stopAdvertising() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SecondPhoneAction(
                SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions.STOP_ADVERTISING
            )
        )
    }

    /**
     * Sends DISCONNECT even if the state is already DISCONNECTED, because there is no state check
     * before the send.
     */
    override fun disconnect() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.SecondPhoneAction(
                SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions.DISCONNECT
            )
        )
    }
}
