/*
 * Defines a button control contract: a closed set of press actions, each pairing an integer code
 * with a timestamp, plus a way to observe actions and one call per press kind. Callers register a
 * PropertyObserver typed to ButtonActionMWX1 through observe, and the press methods name the same
 * actions the sealed subclasses model.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface ButtonClickMWX1 {

    @Suppress("ClassName")
    sealed class ButtonActionMWX1(
        private val value: Int,
        val time: Long
    ) {
        companion object {
            /**
             * A shared Unknown with time 0, visible only inside this module.
             */
            internal val DEFAULT = Unknown()
        }

        /**
         * Code -1 lies outside the 0 to 16 range used by every real action.
         */
        data class Unknown(private val _time: Long = 0) : ButtonActionMWX1(-1, _time)

        data class LeftSinglePress(private val _time: Long = 0) : ButtonActionMWX1(0x03, _time) // 3
        data class LeftDoublePress(private val _time: Long = 0) : ButtonActionMWX1(0x04, _time) // 4
        data class LeftLongPress(private val _time: Long = 0) : ButtonActionMWX1(0x05, _time) // 5

        data class RightSinglePress(private val _time: Long = 0) : ButtonActionMWX1(0x06, _time) // 6
        data class RightDoublePress(private val _time: Long = 0) : ButtonActionMWX1(0x07, _time) // 7
        data class RightLongPress(private val _time: Long = 0) : ButtonActionMWX1(0x08, _time) // 8

        data class TopSinglePress(private val _time: Long = 0) : ButtonActionMWX1(0x09, _time) // 9
        data class TopDoublePress(private val _time: Long = 0) : ButtonActionMWX1(0x0a, _time) // 10
        data class TopLongPress(private val _time: Long = 0) : ButtonActionMWX1(0x0b, _time) // 11

        data class BottomSinglePress(private val _time: Long = 0) : ButtonActionMWX1(0x0c, _time) // 12
        data class BottomDoublePress(private val _time: Long = 0) : ButtonActionMWX1(0x0d, _time) // 13
        data class BottomLongPress(private val _time: Long = 0) : ButtonActionMWX1(0x0e, _time) // 14

        /**
         * Combined presses of left and right take codes 15 and 16.
         */
        data class LeftPlusRightCombPress(private val _time: Long = 0) : ButtonActionMWX1(0x0f, _time) // 15
        data class LeftPlusRightCombLongPress(private val _time: Long = 0) : ButtonActionMWX1(0x10, _time) // 16

        /**
         * Center actions hold the lowest codes, 0 to 2, though declared last.
         */
        data class CenterSinglePress(private val _time: Long = 0) : ButtonActionMWX1(0x00, _time) // 0
        data class CenterDoublePress(private val _time: Long = 0) : ButtonActionMWX1(0x01, _time) // 1
        data class CenterLongPress(private val _time: Long = 0) : ButtonActionMWX1(0x02, _time) // 2

    }

    /**
     * The observer receives values of the sealed type, so a when over it can cover every subclass
     * without an else branch.
     */
    fun observe(observer: PropertyObserver<ButtonActionMWX1>)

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

    fun centerSinglePress()
    fun centerDoublePress()
    fun centerLongPress()
}
