/*
 * Pairs one month string with one SessionHistoryData, serializable through kotlinx.serialization.
 */
package com.midetia.coffee.dataModels.appDataModels

import kotlinx.serialization.Serializable

@Serializable
data class SessionHistoryList(
    val sessionMonth: String,
    val sessionData : SessionHistoryData
)
