package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Class that handles [PeripheralContractor.Intent.RequestVolume]
 */
class RequestVolumeHandler(private val app: PeripheralApp)
{
    suspend operator fun invoke(collector: FlowCollector<Result<*>>, intent: UserIntent)
    {
        // Throws ClassCastException unless the intent is RequestVolume, so callers must filter
        // with RequestVolumeFilterFlow first.
        intent as PeripheralContractor.Intent.RequestVolume
        // Returns only after the volume request flow completes, and every Result it produces is
        // re-emitted in order.
        collector.emitAll(app.volumeCtrl.requestVolume())
    }
}
