package com.obbetia.connectedplatformlib.helpers

import kotlinx.datetime.LocalDateTime

/** Receiver form of printLogs. */
fun String.printLogs() = printLogs(this)

/** Receiver forms of the date helpers in Utils.kt. */
fun LocalDateTime.formatDateToString(): String = formatDateToString(this)

fun LocalDateTime.rideFormatDateToString(): String = rideFormatDateToString(this)

fun Long.getRideDateTime(): String = getRideDateTime(this)
