package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Holds no state and needs no dependencies, unlike the other second stages that take the app.
 */
internal class RecheckOtaUpdateHandler() {
    /*
     * Input: PeripheralContractor.Intent.RecheckOtaUpdate
     * Outputs:
     *   usecase: UseCase.wrapCompletableFlow { }: Flow<Result<Unit>>
     * Converted Outputs:
     *   PartialState.Error(otaUpdateCheckErr)
     *   PartialState.NoChange
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        intent: PeripheralContractor.Intent.RecheckOtaUpdate,
    ) {
        // The wrapped block is empty, so the flow holds only what wrapCompletableFlow itself
        // emits; the intent is not read.
        flowCollector.emitAll(
            UseCase.wrapCompletableFlow {
            }
        )
    }
}
