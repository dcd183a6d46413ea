/*
 * Pairs a button code with the wall-clock time in milliseconds when build ran.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

data class ButtonEvent private constructor(
    val code: Int,
    val time: Long
) {
    companion object {
        fun build(code: Int) = ButtonEvent(code, System.currentTimeMillis())
    }
}
