/*
 * Lets callers subscribe to button actions and trigger single, double or long clicks. Each action
 * carries a private code and a time.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface ButtonClickAH {
    fun observe(observer: PropertyObserver<ButtonActionAH>)
    fun singleClick()
    fun doubleClick()
    fun longClick()

    /**
     * The private constructor limits subtypes to the four nested classes, and each of their times
     * defaults to 0.
     */
    sealed class ButtonActionAH private constructor(
        private val value: Int,
        val time: Long
    ) {
        data class SingleClick(private val _time: Long = 0L) : ButtonActionAH(0, _time)
        data class DoubleClick(private val _time: Long = 0L) : ButtonActionAH(1, _time)
        data class LongClick(private val _time: Long = 0L) : ButtonActionAH(2, _time)
        data class Unknown(private val _time: Long = 0L) : ButtonActionAH(-1, _time)

        companion object {
            /**
             * Unknown has code -1 and time 0.
             */
            internal val DEFAULT = Unknown()
        }
    }
}
