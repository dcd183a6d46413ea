/*
 * Immutable value holding an alphabet, a salt and two integer counters.
 */
package com.zalnelia.bluconnect.common

internal data class ShuffleData(val alphabet: List<Char>, val salt: String, val cumulative: Int, val saltReminder: Int)
