/*
 * Holds one session's display values, mostly as strings; only sessionStatus may be null.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

data class SessionDisplayData(
    val id: Long,
    val dateAndTime: String,
    val sessionStatus: String?,
    val amount: String,
    val vehicleName: String,
    val isFastCharge: Boolean,
    val duration: String,
    val locationName: String,
    val address: String
)
