/*
 * Handles a RequestSosEvents intent by emitting every value of a use-case flow into the given
 * collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SosEventsEmitter {

    suspend operator fun invoke(
        flowScope: FlowCollector<Any?>,
        any: Any?
    ) {
        // Any argument of another type makes this cast throw, so intents must be filtered first.
        any as PeripheralContractor.Intent.RequestSosEvents

        // Completes at once without doing any work.
        val useCase = UseCase.wrapCompletableFlow {

        }

        flowScope.emitAll(useCase)
    }
}
