/*
 * Pairs a hash string with a current Long; equality compares both.
 */
package com.zalnelia.bluconnect.common

internal data class HashData(val hash: String, val current: Long)
