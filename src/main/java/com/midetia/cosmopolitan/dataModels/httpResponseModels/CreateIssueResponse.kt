/*
 * Serializable reply with status and message, each defaulting to an empty string when absent.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class CreateIssueResponse(
        val status:String?="",
        val message:String?=""

)
