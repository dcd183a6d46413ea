/*
 * Wraps the success callback as a one-argument callback over session lists grouped under string
 * keys. The map is passed through unchanged, and the response time is read from the shared holder
 * when invoked.
 */
package com.midetia.coffee.services

import com.midetia.coffee.dataModels.appDataModels.SessionHistoryData

import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

class SessionHistoryListCallback(
    private val success: (
        responseTime: Double,
        response: LinkedHashMap<String, List<SessionHistoryData>>
    ) -> Unit,
    private val responseTime: Ref.DoubleRef,
) : (LinkedHashMap<String, List<SessionHistoryData>>) -> Unit {
    override fun invoke(sessions: LinkedHashMap<String, List<SessionHistoryData>>) {
        success(responseTime.element, sessions)
    }
}
