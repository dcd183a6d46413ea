/*
 * Connects ButtonClickAH to the peripheral layer in both directions. The three click methods fake
 * presses: each wraps a ButtonEvent from ButtonEvent.build in a SimulateClick intent and sends it
 * through intentInterface. transform goes the other way and turns an incoming ButtonEvent into a
 * ButtonActionAH stamped with the event's time. One instance is shared per DeviceScope, and it
 * starts from a fresh ButtonActionAH.Unknown.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent.Companion.build
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.ButtonClickAH
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

@DeviceScope
class ButtonClickAHImpl @Inject constructor(val intentInterface: IntentInterface) :
    VersatileProperty<ButtonEvent, ButtonClickAH.ButtonActionAH>(ButtonClickAH.ButtonActionAH.Unknown()),
    ButtonClickAH {


    override fun singleClick() {
        simulateClick(build(1))
    }

    override fun doubleClick() {
        simulateClick(build(2))
    }

    override fun longClick() {
        simulateClick(build(3))
    }

    /**
     * Only codes 0, 1 and 2 produce time-stamped actions. Any other code, say 7, returns the
     * shared DEFAULT, and the event's time is dropped.
     */
    override fun transform(value: ButtonEvent): ButtonClickAH.ButtonActionAH {
        // Map the raw button code to its action
        return when (value.code) {
            0 -> {
                (ButtonClickAH.ButtonActionAH.SingleClick(value.time))
            }

            1 -> {
                (ButtonClickAH.ButtonActionAH.DoubleClick(value.time))
            }

            2 -> {
                (ButtonClickAH.ButtonActionAH.LongClick(value.time))
            }
            else -> ButtonClickAH.ButtonActionAH.DEFAULT
        }

    }


    private fun simulateClick(buttonEvent: ButtonEvent) {
        intentInterface.sendIntent(PeripheralContractor.Intent.SimulateClick(buttonEvent))
    }
}
