/*
 * Shared helpers that keep no state: a guard that runs a block only when both values are non-null,
 * metre or kilometre text, dotted version comparison and a fallback for the scooter display name.
 */
package com.obbetia.common.utils

import com.obbetia.common.datastore.models.BasicScooterInfo
import java.text.DecimalFormat

fun <T : Any, R : Any, V : Any> ifBothNotNull(s1: T?, s2: R?, block: (n1: T, n2: R) -> V) =
    if (s1 != null && s2 != null) block(s1, s2) else null

fun convertMeterToKm(value: Number): String {
    val formatter = DecimalFormat("#,##0.0")
    // Values below 1000 are truncated to whole metres, so 999.9 gives "999 m", while 1500 gives
    // "1.5 km".
    return if (value.toDouble() < 1000)
        "${value.toInt()} m"
    else
        "${formatter.format(value.toDouble() / 1000)} km"
}

fun compareWithConstantVersion(version: String?, constantVersion: String): Int {
    if (version.isNullOrBlank()) return -1 // Consider null or blank as less than the constant version

    val versionParts = version.split(".")
    val constantVersionParts = constantVersion.split(".")

    val maxLength = maxOf(versionParts.size, constantVersionParts.size)

    for (index in 0 until maxLength) {
        // Missing parts count as 0, so "1.2" equals "1.2.0" and "1.10" is greater than "1.9"; a
        // non-numeric part makes toInt throw.
        val versionPartInt = versionParts.getOrElse(index) { "0" }.toInt()
        val constantVersionPartInt = constantVersionParts.getOrElse(index) { "0" }.toInt()

        if (versionPartInt != constantVersionPartInt) {
            return versionPartInt.compareTo(constantVersionPartInt)
        }
    }

    return 0 // Equal version numbers
}

fun BasicScooterInfo?.getScooterDisplayName(scooterName: String?) =
    this?.displayName?.ifEmpty { null } ?: scooterName
