package com.midetia.cosmopolitan.helpers

/**
 * Receiver form of printLogs, used by the request helpers.
 */
fun String.printLogs() = printLogs(this)
