/*
 * Handles an OTA update check by passing the intent's firmware and ridegrid versions to checkOta
 * and relaying each value of the returned flow.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OtaUpdateCheckHandler(
    private val app: PeripheralApp
) {
    suspend fun handle(collector: FlowCollector<Any>, intent: Any) {
        // Other intent types throw ClassCastException here.
        val otaIntent = intent as PeripheralContractor.Intent.RequestOtaUpdateCheck

        val flow = app.otaUpdateCheckCtrl.checkOta(
            otaIntent.firmwareVersion,
            otaIntent.ridegridVersion
        )

        collector.emitAll(flow)
    }
}
