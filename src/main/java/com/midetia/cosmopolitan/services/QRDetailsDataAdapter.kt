/*
 * Wraps a success callback as a plain QRData handler, so each QRData it receives is passed on
 * together with a response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class QRDetailsDataAdapter(private val success: (Double, QRData) -> Unit, private val responseTime:Double ) :
( QRData ) -> Unit{
    override fun invoke(it: QRData) {
        success(responseTime,it)
    }
}
