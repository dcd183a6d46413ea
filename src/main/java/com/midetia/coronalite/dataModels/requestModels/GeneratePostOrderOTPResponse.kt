/*
 * Serializable response whose missing fields decode as empty strings, or as zero for errorCode.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class GeneratePostOrderOTPResponse(
    val status: String = "",
    val message: String = "",
    val data: String = "",
    val errorCode: Int = 0
)
