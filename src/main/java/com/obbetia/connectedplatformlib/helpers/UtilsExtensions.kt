package com.obbetia.connectedplatformlib.helpers

import kotlinx.datetime.LocalDateTime

// Receiver forms of the formatting helpers in Utils.kt, as the ride parsers and models call them.

fun Double?.formatIntValue(): String = formatIntValue(this)

fun Double?.formatDoubleValue(decimalPoint: Int = 1): String = formatDoubleValue(this, decimalPoint)

fun Int.getTimeValue(): String = getTimeValue(this)

fun Double?.nepalCurrencyConverter(): String = nepalCurrencyConverter(this)

fun Double?.addIndianRupeeSymbol(): String = addIndianRupeeSymbol(this)

fun Double?.meterToKiloMeter(): String = meterToKiloMeter(this)

fun Int.secondsToMinutes(): String = secondsToMinutes(this)

fun Long?.millisecondsToDate(): LocalDateTime? = millisecondsToDate(this)
