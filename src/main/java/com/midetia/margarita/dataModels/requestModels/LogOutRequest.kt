/*
 * Serializable logout payload holding only the FCM token, written under the key grid_fcm_token.
 */
package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogOutRequest(
    @SerialName("grid_fcm_token")
    val gridFcmToken: String
)
