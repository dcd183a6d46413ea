/*
 * Hands a QRData result to the wrapped success callback along with the response time given at
 * construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class AllIssuesSuccess3(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (QRData) -> Unit {
    override fun invoke(it: QRData) {
        success(responseTime, it)
    }
}
