/*
 * Defines the contract for an HS1 button control, where a caller registers a PropertyObserver for
 * ButtonActionHS1 values and the click methods trigger single, double, long and two-button
 * presses. Each reported action carries an integer code and a time.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface ButtonClickHS1 {
    fun observe(observer: PropertyObserver<ButtonActionHS1>)

    fun positiveSingleClick()
    fun negativeSingleClick()
    fun positiveDoubleClick()
    fun negativeDoubleClick()
    fun positiveLongClick()
    fun negativeLongClick()

    fun mainSingleClick()
    fun mainDoubleClick()
    fun mainLongClick()

    fun mainPlusPositiveSingleClick()
    fun mainPlusNegativeSingleClick()
    fun positivePlusNegativeSingleClick()

    /**
     * Each subtype passes a fixed code to value: 14 to 22 for the nine known actions, -1 for
     * Unknown; time defaults to 0.
     */
    sealed class ButtonActionHS1(
        internal val value: Int,
        val time: Long
    ) {
        companion object {
            /**
             * One shared Unknown instance with time 0, usable as a starting value before any real
             * action arrives.
             */
            internal val DEFAULT = Unknown()
        }

        // Data class equality compares the subtype and _time only, because value lives in the base
        // class and is outside the generated equals.
        data class PositiveSingleClick(private val _time: Long = 0) :
            ButtonActionHS1(14, _time)

        data class NegativeSingleClick(private val _time: Long = 0) :
            ButtonActionHS1(15, _time)

        data class MainSingleClick(private val _time: Long = 0) :
            ButtonActionHS1(16, _time)

        data class PositiveDoubleClick(private val _time: Long = 0) :
            ButtonActionHS1(17, _time)

        data class NegativeDoubleClick(private val _time: Long = 0) :
            ButtonActionHS1(18, _time)

        data class MainDoubleClick(private val _time: Long = 0) :
            ButtonActionHS1(19, _time)

        data class PositiveLongClick(private val _time: Long = 0) :
            ButtonActionHS1(20, _time)

        data class NegativeLongClick(private val _time: Long = 0) :
            ButtonActionHS1(21, _time)

        data class MainLongClick(private val _time: Long = 0) :
            ButtonActionHS1(22, _time)

        // Its code -1 lies outside the 14 to 22 range of the known actions.
        data class Unknown(private val _time: Long = 0) :
            ButtonActionHS1(-1, _time)
    }
}
