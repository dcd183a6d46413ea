/*
 * Models button input as a sealed set of click actions for three buttons (main, positive,
 * negative) and some two-button combinations, each carrying a fixed integer code and a time value.
 * Implementers expose one trigger method per gesture and accept PropertyObserver instances typed
 * on these actions.
 */
package com.zalnelia.bluconnect.device.control

import com.zalnelia.bluconnect.common.usecase.PropertyObserver

interface ButtonClickSX {

    /*
        BUTTON ACTION SEALED
     */

    sealed class ButtonActionSX(private val value: Int, private val _time: Long) {

        companion object {
            /**
             * Unknown with time 0.
             */
            internal val DEFAULT = Unknown()
        }

        fun getTime(): Long {
            return _time
        }

        /**
         * Each subclass declares its own _time as a data-class property and passes it to the base,
         * so equality includes the time: MainSingleClick(5) differs from MainSingleClick(6).
         */
        data class Unknown(private val _time: Long = 0) : ButtonActionSX(-1, _time)
        data class MainSingleClick(private val _time: Long = 0) : ButtonActionSX(0, _time)
        data class MainDoubleClick(private val _time: Long = 0) : ButtonActionSX(1, _time)
        data class MainLongClick(private val _time: Long = 0) : ButtonActionSX(2, _time)

        data class PositiveSingleClick(private val _time: Long = 0) : ButtonActionSX(3, _time)
        data class PositiveDoubleClick(private val _time: Long = 0) : ButtonActionSX(4, _time)
        data class PositiveLongClick(private val _time: Long = 0) : ButtonActionSX(5, _time)

        data class NegativeSingleClick(private val _time: Long = 0) : ButtonActionSX(6, _time)
        data class NegativeDoubleClick(private val _time: Long = 0) : ButtonActionSX(7, _time)
        data class NegativeLongClick(private val _time: Long = 0) : ButtonActionSX(8, _time)

        data class MainPlusPositiveSingleClick(private val _time: Long = 0) : ButtonActionSX(9, _time)
        data class MainPlusNegativeSingleClick(private val _time: Long = 0) : ButtonActionSX(10, _time)

        data class PositivePlusNegativeSingleClick(private val _time: Long = 0) :
            ButtonActionSX(11, _time)

        data class PositivePlusNegativeLongClick(private val _time: Long = 0) : ButtonActionSX(12, _time)

    }

    fun mainDoubleClick()

    fun mainSingleClick()

    fun mainLongClick()

    fun positiveDoubleClick()

    fun positiveSingleClick()

    fun positiveLongClick()

    fun mainPlusPositiveSingleClick()

    fun negativeDoubleClick()

    fun negativeSingleClick()

    fun negativeLongClick()

    fun mainPlusNegativeSingleClick()

    fun positivePlusNegativeSingleClick()

    /**
     * The observer is typed on ButtonActionSX, so it handles action values rather than the trigger
     * methods.
     */
    fun observe(observer: PropertyObserver<ButtonActionSX>)


}
