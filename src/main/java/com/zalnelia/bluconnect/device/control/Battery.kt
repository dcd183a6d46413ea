/*
 * Gives the latest battery reading and lets observers subscribe to changes. Each reading pairs a
 * raw level with a charging state and derives a BatteryState once, when it is built.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface Battery {
    val value: BatteryLevel
    fun observe(observer: PropertyObserver<BatteryLevel>)

    data class BatteryLevel(val level: Int, val chargingState: ChargingState) {
        // The first matching branch wins, so overlapping ranges resolve as: 0 or less NO_UPDATE,
        // 1–5 CRUCIAL, 6–10 CRITICAL, 11–15 VERY_LOW, 16–20 LOW, 21–95 NORMAL, 96 and above FULL.
        // For example, a level of 10 gives CRITICAL.
        val batteryState: BatteryState =
            when (level) {
                in Int.MIN_VALUE until 1 -> BatteryState.NO_UPDATE
                in 0 until 6 -> BatteryState.CRUCIAL
                in 5 until 11 -> BatteryState.CRITICAL
                in 10 until 16 -> BatteryState.VERY_LOW
                in 15 until 21 -> BatteryState.LOW
                in 20 until 96 -> BatteryState.NORMAL
                else -> BatteryState.FULL
            }

        companion object {
            /**
             * Level 0 derives NO_UPDATE.
             */
            internal val DEFAULT = BatteryLevel(0, ChargingState.UNKNOWN)
        }
    }

    enum class BatteryState {
        FULL,
        NORMAL,
        LOW,
        VERY_LOW,
        CRITICAL,
        CRUCIAL,
        NO_UPDATE
    }

    enum class ChargingState {
        UNKNOWN,
        CHARGING,
        FULL,
        DRAINING
    }

}
