/*
 * Sorts an integer speed into one of four bands by testing the bands in order.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import kotlin.ranges.IntRange

enum class RidingSpeed(val index: Int, val speedRange: IntRange) {
    RIDING_SPEED_0_TO_10(0, IntRange(0, 10)),
    RIDING_SPEED_11_TO_60(1, IntRange(10, 60)),
    RIDING_SPEED_61_TO_100(2, IntRange(60, 100)),
    RIDING_SPEED_ABOVE_100(3, IntRange(100, Integer.MAX_VALUE))

    ;

    companion object {

        /**
         * The ranges share the endpoints 10, 60 and 100, and the first match wins: 10 gives
         * RIDING_SPEED_0_TO_10, 60 gives RIDING_SPEED_11_TO_60, 100 gives RIDING_SPEED_61_TO_100,
         * and 101 reaches the final return.
         */
        fun valueOf(speed: Int): RidingSpeed {
            RIDING_SPEED_0_TO_10.speedRange.apply {
                if (speed in this) return RIDING_SPEED_0_TO_10
            }
            RIDING_SPEED_11_TO_60.speedRange.apply {
                if (speed in this) return RIDING_SPEED_11_TO_60
            }

            RIDING_SPEED_61_TO_100.speedRange.apply {
                if (speed in this) return RIDING_SPEED_61_TO_100
            }

            return RIDING_SPEED_ABOVE_100

        }
    }
}
