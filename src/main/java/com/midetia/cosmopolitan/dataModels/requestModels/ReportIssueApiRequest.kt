/*
 * Serializable issue report; each property name, loc_uuid included, serves directly as its JSON
 * key.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class ReportIssueApiRequest(
    val comment:String,
    val source:String,
    val issues: List<Int>,
    val loc_uuid:String
)
