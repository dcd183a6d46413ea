/*
 * Lists peripheral activity kinds; POWER_CYCLE, built with code 0, is the only one.
 */
package com.zalnelia.bluconnect.data.model

enum class PeripheralActivityType(code: Int) {
    POWER_CYCLE(0)
}
