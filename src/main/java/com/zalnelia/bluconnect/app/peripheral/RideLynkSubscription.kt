package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Streams the ride lynk controller's results for a subscription intent.
class RideLynkSubscription(private val app: PeripheralApp) {

    suspend operator fun invoke(
        downstream: FlowCollector<Any>,
        value: Any
    ) {
        // The cast throws ClassCastException unless the intent filter ran first; the intent's
        // fields are never read.
        val intent = value as PeripheralContractor.Intent.SubscribeRideLynkState

        // Suspends until rideLynkCtrlSx's subscription flow completes, so nothing else reaches
        // this collector meanwhile.
        downstream.emitAll(
            app.rideLynkCtrlSx.subscribe()
        )
    }
}
