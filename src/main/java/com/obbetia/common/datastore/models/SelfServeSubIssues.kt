/*
 * Serializable response wrapping a SubIssuesData payload; decoding requires data and message,
 * since they have no defaults.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SelfServeSubIssues(
    var success: Boolean? = null,
    val data: SubIssuesData,
    var message : String,
)
