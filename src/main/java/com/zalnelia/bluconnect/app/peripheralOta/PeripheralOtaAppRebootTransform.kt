/*
 * Handles an Intent.Reboot by calling reboot on the relay's stmBinaryStream inside
 * UseCase.wrapCompletableFlow. Every Result that flow emits is forwarded to the given collector.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.Intent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PeripheralOtaAppRebootTransform(
    private val intentRelay: PeripheralOtaApp,
) {

    /**
     * The intent's contents are never read; it only selects this handler.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>, intent: Intent.Reboot) {
        val flow = UseCase.wrapCompletableFlow {
            intentRelay.stmBinaryStream.reboot()
        }

        collector.emitAll(flow)
    }
}
