/*
 * Groups an alphabet, separators and guards; guards default to empty.
 */
package com.zalnelia.bluconnect.common

internal data class AlphabetAndSeparators(val alphabet: String, val separators: String, val guards: String = "")
