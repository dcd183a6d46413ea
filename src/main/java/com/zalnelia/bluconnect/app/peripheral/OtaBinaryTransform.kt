/*
 * Runs the OTA update for a chosen binary file and relays every result it produces to the given
 * collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OtaBinaryTransform(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>,
        value: PeripheralContractor.Intent
    ) {
        // Throws ClassCastException for any intent other than SetOtaBinary.
        value as PeripheralContractor.Intent.SetOtaBinary
        collector.emitAll(
            app.otaUpdateCheckCtrl.updateOta(value.otaFilePath)
        )
    }
}
