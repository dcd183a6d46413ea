package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Handles a Retry intent with a use case that does nothing.
class RetryHandler : suspend (FlowCollector<Result<Unit>>, PeripheralOtaContractor.Intent)-> Unit {
    /**
     * Any intent other than Retry throws ClassCastException at the cast.
     */
    override suspend fun invoke(
        collector: FlowCollector<Result<Unit>>,
        intent: PeripheralOtaContractor.Intent
    ) {
        (intent as PeripheralOtaContractor.Intent.Retry).let {
            // The empty block means a retry does no work here; the flow only reports a completed
            // Unit result or a failure.
            collector.emitAll(UseCase.wrapCompletableFlow {  })
        }
    }
}
