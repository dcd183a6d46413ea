/*
 * Declares a contract for button input across five button positions and a left-plus-right
 * combination. Callers register an observer for ButtonActionC30 values. Seventeen press methods
 * are declared, one for each action other than Unknown. Each action is a sealed subtype that
 * carries a fixed integer code from -1 to 16 and a time value.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface ButtonClickC30 {

    /**
     * The sealed class with a private constructor limits actions to the nested subtypes; value is
     * private, so outside code tells actions apart by subtype, not by code.
     */
    sealed class ButtonActionC30 private constructor(private val value: Int, val time: Long) {

        /**
         * Data-class equality compares only the class and _time, so Unknown(5) equals Unknown(5)
         * but never CenterSinglePress(5); time is 0 when omitted.
         */
        data class Unknown(private val _time: Long = 0L) : ButtonActionC30(-1, _time)

        data class CenterSinglePress(private val _time: Long = 0L) : ButtonActionC30(0, _time)
        data class CenterDoublePress(private val _time: Long = 0L) : ButtonActionC30(1, _time)
        data class CenterLongPress(private val _time: Long = 0L) : ButtonActionC30(2, _time)

        data class LeftSinglePress(private val _time: Long = 0L) : ButtonActionC30(3, _time)
        data class LeftDoublePress(private val _time: Long = 0L) : ButtonActionC30(4, _time)
        data class LeftLongPress(private val _time: Long = 0L) : ButtonActionC30(5, _time)

        data class RightSinglePress(private val _time: Long = 0L) : ButtonActionC30(6, _time)
        data class RightDoublePress(private val _time: Long = 0L) : ButtonActionC30(7, _time)
        data class RightLongPress(private val _time: Long = 0L) : ButtonActionC30(8, _time)

        data class TopSinglePress(private val _time: Long = 0L) : ButtonActionC30(9, _time)
        data class TopDoublePress(private val _time: Long = 0L) : ButtonActionC30(10, _time)
        data class TopLongPress(private val _time: Long = 0L) : ButtonActionC30(11, _time)

        data class BottomSinglePress(private val _time: Long = 0L) : ButtonActionC30(12, _time)
        data class BottomDoublePress(private val _time: Long = 0L) : ButtonActionC30(13, _time)
        data class BottomLongPress(private val _time: Long = 0L) : ButtonActionC30(14, _time)

        /**
         * Combination presses take codes 15 and 16, after five groups of three codes covering 0 to
         * 14.
         */
        data class LeftPlusRightCombPress(private val _time: Long = 0L) : ButtonActionC30(15, _time)
        data class LeftPlusRightCombLongPress(private val _time: Long = 0L) : ButtonActionC30(16, _time)

        companion object {
            // A shared Unknown with time 0, visible only inside this module.
            internal val DEFAULT = Unknown()

        }
    }

    /**
     * The observer is typed to the sealed class, so received values can be matched exhaustively
     * with a when over its subtypes.
     */
    fun observe(observer: PropertyObserver<ButtonActionC30>)

    /**
     * Each press method pairs with the action subtype of the same name; none takes a time
     * argument.
     */
    fun centerSinglePress()

    fun centerDoublePress()

    fun centerLongPress()

    fun leftSinglePress()

    fun leftDoublePress()

    fun leftLongPress()

    fun rightSinglePress()

    fun rightDoublePress()

    fun rightLongPress()

    fun topSinglePress()

    fun topDoublePress()

    fun topLongPress()

    fun bottomSinglePress()

    fun bottomDoublePress()

    fun bottomLongPress()

    fun leftPlusRightCombPress()

    fun leftPlusRightCombLongPress()

}
