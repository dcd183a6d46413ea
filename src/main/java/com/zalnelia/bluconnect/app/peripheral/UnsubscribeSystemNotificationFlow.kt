/*
 * Adapts a Flow<Result<Unit>> into a Flow of PartialState. Nothing runs until collect is called;
 * each call then collects the wrapped flow through a fresh UnsubscribeSystemNotificationCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeSystemNotificationFlow internal constructor(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        flow.collect(UnsubscribeSystemNotificationCollector(collector))
    }
}
