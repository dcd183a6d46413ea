/*
 * Bridges a device's buttons in two directions. The click methods send simulated presses out, and
 * transform turns incoming ButtonEvent values into ButtonActionSX values. Each click method builds
 * a ButtonEvent from a fixed integer code and passes it to simulateClick. simulateClick wraps the
 * event in a SimulateClick intent for the injected IntentInterface. transform reads only an
 * event's code and time.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.ButtonClickSX
import com.zalnelia.bluconnect.device.control.ButtonClickSX.ButtonActionSX
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

/**
 * The base VersatileProperty is constructed with ButtonActionSX.Unknown(), and each instance is
 * scoped to DeviceScope.
 */
@DeviceScope
class ButtonClickSXImpl @Inject constructor(val intentInterface: IntentInterface) :
    VersatileProperty<ButtonEvent, ButtonClickSX.ButtonActionSX>(ButtonActionSX.Unknown()), ButtonClickSX {


    /**
     * Each click method differs only in the integer passed to ButtonEvent.build, and none of them
     * changes this property's value directly.
     */
    override fun mainSingleClick() {
        simulateClick(ButtonEvent.build(1))
    }

    override fun mainDoubleClick() {
        simulateClick(ButtonEvent.build(2))
    }

    override fun mainLongClick() {
        simulateClick(ButtonEvent.build(3))
    }

    override fun positiveSingleClick() {
        simulateClick(ButtonEvent.build(4))
    }

    override fun positiveDoubleClick() {
        simulateClick(ButtonEvent.build(5))
    }

    override fun positiveLongClick() {
        simulateClick(ButtonEvent.build(6))
    }

    override fun negativeSingleClick() {
        simulateClick(ButtonEvent.build(7))
    }

    override fun negativeDoubleClick() {
        simulateClick(ButtonEvent.build(8))
    }

    override fun negativeLongClick() {
        simulateClick(ButtonEvent.build(9))
    }

    override fun mainPlusPositiveSingleClick() {
        simulateClick(ButtonEvent.build(11))
    }

    override fun mainPlusNegativeSingleClick() {
        simulateClick(ButtonEvent.build(12))
    }

    override fun positivePlusNegativeSingleClick() {
        simulateClick(ButtonEvent.build(10))
    }

    /**
     * Maps each code from 0 to 12 to its own action and passes the event's time through. For
     * example, code 4 at time t gives PositiveDoubleClick(t). Any other code, including negatives,
     * yields the shared DEFAULT value.
     */
    override fun transform(value: ButtonEvent): ButtonActionSX {
        return when (value.code) {
            0 -> ButtonActionSX.MainSingleClick(value.time)
            1 -> ButtonActionSX.MainDoubleClick(value.time)
            2 -> ButtonActionSX.MainLongClick(value.time)
            3 -> ButtonActionSX.PositiveSingleClick(value.time)
            4 -> ButtonActionSX.PositiveDoubleClick(value.time)
            5 -> ButtonActionSX.PositiveLongClick(value.time)
            6 -> ButtonActionSX.NegativeSingleClick(value.time)
            7 -> ButtonActionSX.NegativeDoubleClick(value.time)
            8 -> ButtonActionSX.NegativeLongClick(value.time)
            9 -> ButtonActionSX.MainPlusPositiveSingleClick(value.time)
            10 -> ButtonActionSX.MainPlusNegativeSingleClick(value.time)
            11 -> ButtonActionSX.PositivePlusNegativeSingleClick(value.time)
            12 -> ButtonActionSX.PositivePlusNegativeLongClick(value.time)


            else -> ButtonActionSX.DEFAULT
        }
    }

    /**
     * The single place where click methods reach the intent sink, so changing how simulated clicks
     * are delivered only needs editing here.
     */
    private fun simulateClick(buttonEvent: ButtonEvent){
        intentInterface.sendIntent(PeripheralContractor.Intent.SimulateClick(buttonEvent))
    }


}
