/*
 * Serializable reply to an issue report. message has no default, so with default settings JSON
 * lacking it fails to decode.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class ReportIssueResponse(
    var status: String? = null,
    var message: String?
)
