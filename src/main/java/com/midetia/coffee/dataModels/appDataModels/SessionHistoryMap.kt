/*
 * Wraps a HashMap from string keys to SessionHistoryData lists, serializable with
 * kotlinx.serialization.
 */
package com.midetia.coffee.dataModels.appDataModels

import kotlinx.serialization.Serializable

@Serializable
data class SessionHistoryMap(
    val sessionsMap : HashMap<String,List<SessionHistoryData>>
)
