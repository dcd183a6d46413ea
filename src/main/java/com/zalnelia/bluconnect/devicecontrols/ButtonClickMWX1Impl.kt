/*
 * Acts as a two-way adapter for ButtonClickMWX1: seventeen press methods inject simulated presses,
 * and transform maps incoming ButtonEvents to ButtonActionMWX1 values. A press method hands a
 * fixed number to ButtonEvent.build and passes the event to simulateClick, which sends it to
 * intentInterface inside a SimulateClick intent. transform picks the action by value.code and
 * copies value.time into it. Press numbers and transform codes share one numbering, identical to
 * that in ButtonClickC30Impl, so a change on one side needs the matching change on the other.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.ButtonClickMWX1
import com.zalnelia.bluconnect.device.control.ButtonClickMWX1.ButtonActionMWX1
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

/**
 * Per-device instance whose starting value is DEFAULT, the same DEFAULT that transform returns for
 * unmatched codes. As a result, an untouched instance and an unrecognised event both yield
 * DEFAULT.
 */
@DeviceScope
class ButtonClickMWX1Impl @Inject constructor(val intentInterface: IntentInterface) :
    VersatileProperty<ButtonEvent, ButtonActionMWX1>(
        ButtonActionMWX1.DEFAULT
    ),
    ButtonClickMWX1 {
    /**
     * Numbering goes three per button as single, double, long: center 0–2, left 3–5, right 6–8,
     * top 9–11 and bottom 12–14. The left-plus-right pair ends the range at 15 and 16.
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
     * Single exit for all seventeen press methods. Nothing here touches the action value; it only
     * emits the intent.
     */
    private fun simulateClick(buttonEvent: ButtonEvent) {
        intentInterface.sendIntent(PeripheralContractor.Intent.SimulateClick(buttonEvent))
    }

    /**
     * Matching is by exact code. Code 12 yields BottomSinglePress(value.time), whereas a code
     * outside 0–16, such as 20, yields DEFAULT and the event time is lost.
     */
    override fun transform(value: ButtonEvent): ButtonActionMWX1 {
        // Map the raw button code to its action
        return when (value.code) {
            0 -> {
                (ButtonActionMWX1.CenterSinglePress(value.time))
            }

            1 -> {
                (ButtonActionMWX1.CenterDoublePress(value.time))
            }

            2 -> {
                (ButtonActionMWX1.CenterLongPress(value.time))
            }

            3 -> {
                (ButtonActionMWX1.LeftSinglePress(value.time))
            }

            4 -> {
                (ButtonActionMWX1.LeftDoublePress(value.time))
            }

            5 -> {
                (ButtonActionMWX1.LeftLongPress(value.time))
            }

            6 -> {
                (ButtonActionMWX1.RightSinglePress(value.time))
            }

            7 -> {
                (ButtonActionMWX1.RightDoublePress(value.time))
            }

            8 -> {
                (ButtonActionMWX1.RightLongPress(value.time))
            }

            9 -> {
                (ButtonActionMWX1.TopSinglePress(value.time))
            }

            10 -> {
                (ButtonActionMWX1.TopDoublePress(value.time))
            }

            11 -> {
                (ButtonActionMWX1.TopLongPress(value.time))
            }

            12 -> {
                (ButtonActionMWX1.BottomSinglePress(value.time))
            }

            13 -> {
                (ButtonActionMWX1.BottomDoublePress(value.time))
            }

            14 -> {
                (ButtonActionMWX1.BottomLongPress(value.time))
            }

            15 -> {
                (ButtonActionMWX1.LeftPlusRightCombPress(value.time))
            }

            // Highest recognised code. Extending the range means adding a branch here and a press
            // method that uses the same number.
            16 -> {
                (ButtonActionMWX1.LeftPlusRightCombLongPress(value.time))
            }

            else -> ButtonActionMWX1.DEFAULT
        }
    }
}
