/*
 * Lets a nullable String result feed a QRData success callback, cast to QRData and sent with the
 * stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class QRDetailsStringAdapter(private val success: (Double, QRData) -> Unit,
                                private val responseTime: Double ) :
( String? ) -> Unit{
    override fun invoke(it: String?) {
        success(responseTime,it as QRData)
    }
}
