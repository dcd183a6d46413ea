/*
 * Holds one serializable schedule service entry; during decoding, id and icon fall back to null
 * when absent.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleService(
    var id:Int? = null,
    val show: Boolean?,
    var info: String?,
    var linkLabel: String?,
    var linkURL: String?,
    var icon: String?=null,
    var type: String?
)
