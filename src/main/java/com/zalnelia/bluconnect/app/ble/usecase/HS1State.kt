/*
 * Holds a battery level reading, which defaults to 0.
 */
package com.zalnelia.bluconnect.app.ble.usecase

data class HS1State(
    val batteryLevel: Int = 0
)
