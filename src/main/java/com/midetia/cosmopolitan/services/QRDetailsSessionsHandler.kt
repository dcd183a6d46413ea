/*
 * Turns a list of SessionDisplayData into a call of the QRData success callback, casting the list
 * and prefixing the response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class QRDetailsSessionsHandler(private val success: (Double, QRData) -> Unit, private val responseTime: Double) : (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        success(responseTime, it as QRData)
    }
}
