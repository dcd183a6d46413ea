/*
 * Sends raw test commands to the peripheral, each wrapped in a TestInterfaceAction intent: pushing
 * bytes, requesting bytes and blinking the RGB LED. The inherited Property holds a ByteArray that
 * starts empty, and no method here assigns it.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.TestInterfaceCtrlSx
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.usecase.Property
import com.zalnelia.bluconnect.device.control.TestInterface
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject

@DeviceScope
class TestInterfaceImpl @Inject constructor(val intentInterface: IntentInterface) :
    Property<ByteArray>(byteArrayOf()),
    TestInterface {

    /**
     * The array is wrapped in Bytes before it is sent, and the same ByteArray instance is handed
     * on without a copy here.
     */
    override fun pushBytes(byteArray: ByteArray) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.TestInterfaceAction(
                TestInterfaceCtrlSx.TestInterfaceActions.PushBytes(
                    Bytes(byteArray)
                )
            )
        )
    }

    /**
     * Despite the name, this sends a RequestBytes action carrying the given bytes. It reads
     * nothing back and does not store any reply.
     */
    override fun refresh(byteArray: ByteArray) {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.TestInterfaceAction(
                TestInterfaceCtrlSx.TestInterfaceActions.RequestBytes(
                    Bytes(byteArray)
                )
            )
        )
    }

    override fun blinkRGBLED() {
        intentInterface.sendIntent(
            PeripheralContractor.Intent.TestInterfaceAction(
                TestInterfaceCtrlSx.TestInterfaceActions.BlinkLED
            )
        )
    }
}
