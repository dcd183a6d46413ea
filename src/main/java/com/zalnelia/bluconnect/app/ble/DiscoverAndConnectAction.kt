/*
 * Handles a discover-and-connect intent by running a new DiscoverAndConnectStep inside
 * UseCase.wrapCompletableFlow and passing every Result it yields to the collector.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DiscoverAndConnectAction(): suspend (FlowCollector<Result<*>>, UserIntent) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<*>>, userIntent: UserIntent) {
        // Any intent other than DiscoverAndConnect makes this cast throw.
        val cmd = userIntent as BleAppContractor.Intent.DiscoverAndConnect
        // A new step object is created and invoked on each call.
        val flow = UseCase.wrapCompletableFlow { DiscoverAndConnectStep()() }
        collector.emitAll(flow)
    }
}
