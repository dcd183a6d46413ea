/*
 * Serializable record of a charging session, in which the charging flag, hours and minutes can
 * change while the identifiers, pod type and fare stay fixed.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a field uses that default instead of
 * failing.
 */
@Serializable
data class ChargingData(
    var charging: Boolean = false,
    val uuid: String = "",
    var hours: Int = 0,
    var minutes: Int = 0,
    val dbUuid: String = "",
    val podUuid: String = "",
    val locationUuid: String = "",
    val sessionUuid: String = "",
    val sessionId: String = "",
    val podType: String = "",
    val fareCost: String = ""
)
