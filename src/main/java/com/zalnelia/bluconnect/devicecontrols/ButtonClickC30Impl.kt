/*
 * Turns ButtonClickC30 presses into simulated peripheral events and decodes incoming ButtonEvents
 * into ButtonActionC30 values. Each of the seventeen press methods passes a fixed number to
 * ButtonEvent.build and hands the result to simulateClick, which wraps it in a SimulateClick
 * intent for intentInterface. transform runs the other way: it picks an action from value.code and
 * carries value.time into it. The press methods use the same numbering as the codes in transform,
 * so the two tables must be edited together.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.ButtonClickC30
import com.zalnelia.bluconnect.device.control.ButtonClickC30.ButtonActionC30
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

/**
 * Scoped per device. The starting value is the same DEFAULT that transform returns for unknown
 * codes, so an untouched instance and an unrecognised event look alike.
 */
@DeviceScope
class ButtonClickC30Impl @Inject constructor(val intentInterface: IntentInterface) :
    VersatileProperty<ButtonEvent, ButtonActionC30>(
        ButtonActionC30.DEFAULT
    ),
    ButtonClickC30 {
    /**
     * Codes run three per button in single, double, long order: center 0–2, left 3–5, right 6–8,
     * top 9–11 and bottom 12–14, then the left-plus-right combinations 15 and 16.
     */
    override fun centerSinglePress() {
        simulateClick(ButtonEvent.build(0))
    }

    override fun centerDoublePress() {
        simulateClick(ButtonEvent.build(1))
    }

    override fun centerLongPress() {
        simulateClick(ButtonEvent.build(2))
    }

    override fun leftSinglePress() {
        simulateClick(ButtonEvent.build(3))
    }

    override fun leftDoublePress() {
        simulateClick(ButtonEvent.build(4))
    }

    override fun leftLongPress() {
        simulateClick(ButtonEvent.build(5))
    }

    override fun rightSinglePress() {
        simulateClick(ButtonEvent.build(6))
    }

    override fun rightDoublePress() {
        simulateClick(ButtonEvent.build(7))
    }

    override fun rightLongPress() {
        simulateClick(ButtonEvent.build(8))
    }

    override fun topSinglePress() {
        simulateClick(ButtonEvent.build(9))
    }

    override fun topDoublePress() {
        simulateClick(ButtonEvent.build(10))
    }

    override fun topLongPress() {
        simulateClick(ButtonEvent.build(11))
    }

    override fun bottomSinglePress() {
        simulateClick(ButtonEvent.build(12))
    }

    override fun bottomDoublePress() {
        simulateClick(ButtonEvent.build(13))
    }

    override fun bottomLongPress() {
        simulateClick(ButtonEvent.build(14))
    }

    override fun leftPlusRightCombPress() {
        simulateClick(ButtonEvent.build(15))
    }

    override fun leftPlusRightCombLongPress() {
        simulateClick(ButtonEvent.build(16))
    }

    /**
     * Every press method funnels through here, so changing how simulated presses are delivered
     * needs only this one call.
     */
    private fun simulateClick(buttonEvent: ButtonEvent) {
        intentInterface.sendIntent(PeripheralContractor.Intent.SimulateClick(buttonEvent))
    }

    /**
     * Lookup is by exact code. Code 7 gives RightDoublePress(value.time), while 17 or -1 gives
     * DEFAULT, which carries no time from the event.
     */
    override fun transform(value: ButtonEvent): ButtonActionC30 {
        // Map the raw button code to its action
        return when (value.code) {
            0 -> {
                (ButtonActionC30.CenterSinglePress(value.time))
            }

            1 -> {
                (ButtonActionC30.CenterDoublePress(value.time))
            }

            2 -> {
                (ButtonActionC30.CenterLongPress(value.time))
            }

            3 -> {
                (ButtonActionC30.LeftSinglePress(value.time))
            }

            4 -> {
                (ButtonActionC30.LeftDoublePress(value.time))
            }

            5 -> {
                (ButtonActionC30.LeftLongPress(value.time))
            }

            6 -> {
                (ButtonActionC30.RightSinglePress(value.time))
            }

            7 -> {
                (ButtonActionC30.RightDoublePress(value.time))
            }

            8 -> {
                (ButtonActionC30.RightLongPress(value.time))
            }

            9 -> {
                (ButtonActionC30.TopSinglePress(value.time))
            }

            10 -> {
                (ButtonActionC30.TopDoublePress(value.time))
            }

            11 -> {
                (ButtonActionC30.TopLongPress(value.time))
            }

            12 -> {
                (ButtonActionC30.BottomSinglePress(value.time))
            }

            13 -> {
                (ButtonActionC30.BottomDoublePress(value.time))
            }

            14 -> {
                (ButtonActionC30.BottomLongPress(value.time))
            }

            15 -> {
                (ButtonActionC30.LeftPlusRightCombPress(value.time))
            }

            // 16 is the highest recognised code. A new action needs its number both here and in a
            // matching press method.
            16 -> {
                (ButtonActionC30.LeftPlusRightCombLongPress(value.time))
            }

            else -> ButtonActionC30.DEFAULT
        }
    }
}
