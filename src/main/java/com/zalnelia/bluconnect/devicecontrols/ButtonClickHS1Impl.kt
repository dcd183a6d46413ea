/*
 * Connects ButtonClickHS1 to the peripheral layer: the press methods fake button events, and
 * transform decodes real ones. Each press method builds a ButtonEvent from a fixed number and
 * sends it as a SimulateClick intent through intentInterface. transform holds no literal codes. It
 * reads them from the value of each ButtonActionHS1 subtype, so that numbering lives with the
 * action classes.
 */
package com.zalnelia.bluconnect.devicecontrols

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent.Companion.build
import com.zalnelia.bluconnect.common.usecase.VersatileProperty
import com.zalnelia.bluconnect.device.control.ButtonClickHS1
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.MainDoubleClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.MainLongClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.MainSingleClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.NegativeDoubleClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.NegativeLongClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.NegativeSingleClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.PositiveDoubleClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.PositiveLongClick
import com.zalnelia.bluconnect.device.control.ButtonClickHS1.ButtonActionHS1.PositiveSingleClick
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

/**
 * One instance exists per device scope. It starts from a fresh Unknown() rather than the DEFAULT
 * that transform returns for codes it does not recognise.
 */
@DeviceScope
class ButtonClickHS1Impl @Inject constructor(val intentInterface: IntentInterface) :
    VersatileProperty<ButtonEvent, ButtonClickHS1.ButtonActionHS1>(ButtonClickHS1.ButtonActionHS1.Unknown()),
    ButtonClickHS1 {
    /**
     * Main presses use 1–3, positive 4–6 and negative 7–9, in single, double, long order. The
     * two-button presses take 10 to 12, with positivePlusNegative on 10.
     */
    override fun mainSingleClick() {
        simulateClick(build(1))
    }

    override fun mainDoubleClick() {
        simulateClick(build(2))
    }

    override fun mainLongClick() {
        simulateClick(build(3))
    }

    override fun positiveSingleClick() {
        simulateClick(build(4))
    }

    override fun positiveDoubleClick() {
        simulateClick(build(5))
    }

    override fun positiveLongClick() {
        simulateClick(build(6))
    }

    override fun negativeSingleClick() {
        simulateClick(build(7))
    }

    override fun negativeDoubleClick() {
        simulateClick(build(8))
    }

    override fun negativeLongClick() {
        simulateClick(build(9))
    }

    override fun mainPlusPositiveSingleClick() {
        simulateClick(build(11))
    }

    override fun mainPlusNegativeSingleClick() {
        simulateClick(build(12))
    }

    override fun positivePlusNegativeSingleClick() {
        simulateClick(build(10))
    }

    /**
     * Each branch builds a throwaway instance with time 0 just to read its value. The branches are
     * tried top to bottom, so if two subtypes shared a value, the earlier branch would win. The
     * nine branches cover only main, positive and negative actions, and a code equal to none of
     * their values returns DEFAULT.
     */
    override fun transform(value: ButtonEvent): ButtonClickHS1.ButtonActionHS1 {
        return when (value.code) {
            MainSingleClick(0).value -> MainSingleClick(value.time)
            MainDoubleClick(0).value -> {
                MainDoubleClick(value.time)
            }
            MainLongClick(0).value -> {
                MainLongClick(value.time)
            }
            PositiveSingleClick(0).value -> {
                PositiveSingleClick(value.time)
            }
            PositiveDoubleClick(0).value -> {
                PositiveDoubleClick(value.time)
            }
            PositiveLongClick(0).value -> {
                PositiveLongClick(value.time)
            }
            NegativeSingleClick(0).value -> {
                NegativeSingleClick(value.time)
            }
            NegativeDoubleClick(0).value -> {
                NegativeDoubleClick(value.time)
            }
            NegativeLongClick(0).value -> {
                NegativeLongClick(value.time)
            }
            else -> ButtonClickHS1.ButtonActionHS1.DEFAULT
        }
    }

    /**
     * All twelve press methods route through here, so the delivery path of simulated presses is
     * changed in one place.
     */
    private fun simulateClick(buttonEvent: ButtonEvent) {
        intentInterface.sendIntent(PeripheralContractor.Intent.SimulateClick(buttonEvent))
    }
}
