/*
 * Contact-number update body whose fields are serialized as user_id, contact_no and a numeric otp.
 */
package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserContactNoRequest(
    @SerialName("user_id")
    val userId:Int,
    @SerialName("contact_no")
    val contactNo:String,
    val otp:Int
)
