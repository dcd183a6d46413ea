/*
 * Turns each HS1 notification packet into an optional firmware-state success for a downstream
 * collector. Non-zero 20-byte packets are also logged as vitals before HS1State.build parses the
 * bytes. An exception during logging or parsing yields null rather than ending the flow.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.ble.data.Data
import timber.log.Timber

class GattSubscribeHs1Collector<T>(private val collector: FlowCollector<Result.Success<HS1State.FWState>?>, private val app: PeripheralApp): FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        // A value that is not Data throws here, before the try, so nothing is emitted for it.
        val notification = value as Data
        Timber.d("NOTIFICATION: HS1 ${notification.size()}: ${notification.value?.byteToHexString()}")
        var success: Result.Success<HS1State.FWState>? = null
        try {
            if(notification.value?.size == 20){
                val count = notification.value?.count { it.toInt() == 0 }
                // An all-zero packet carries no vital data to log
                if(count != 20){
                    // Bytes at indexes 1 and 2 are reversed, so index 2 is the first byte passed
                    // to byteArrayToLong.
                    val barList = notification.value?.slice(IntRange(1, 2))
                    val barBytes = barList?.reversed()?.toByteArray()
                    val byteAsLong = barBytes?.let { HS1State.byteArrayToLong(it) }
                    Timber.e("VITAL DATA: LOG ${barList} ${byteAsLong}")
                    Timber.d("NOTIFICATION: HS1 ${notification.size()}: ${notification.value?.byteToHexString()}")


                    notification.value?.byteToHexString()?.let { app.logDataSource.log("VITALS", it) }
                }
            }
            // A null payload is parsed as an empty array, and a null result from build leaves
            // success null.
            val fwState = HS1State.build(notification.value ?: byteArrayOf(), GattSubscribeHs1VitalsReporter(app))
            fwState?.let {
                Timber.d("NOTIFICATION: 2 ${fwState}")
                success = Result.Success(it)
            }
        }catch (e: Exception){
            e.printStackTrace()
            Timber.e("gattSubscribeHs1: ${Unit}")
        }
        // Emitted outside the try, so downstream receives null whenever parsing fails or yields
        // nothing.
        collector.emit(success)
    }
}
