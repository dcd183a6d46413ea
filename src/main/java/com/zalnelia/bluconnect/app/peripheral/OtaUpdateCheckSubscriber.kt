/*
 * Emits every result of the OTA update check controller's subscription into the given collector
 * and suspends until it ends; any intent other than SubscribeOtaUpdateCheck makes the cast throw.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OtaUpdateCheckSubscriber(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>, intent: UserIntent) {
        intent as PeripheralContractor.Intent.SubscribeOtaUpdateCheck
        collector.emitAll(app.otaUpdateCheckCtrl.subscribe())
    }
}
