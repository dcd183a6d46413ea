package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun PeripheralApp.handleVolumeAction(
        collector: FlowCollector<@JvmSuppressWildcards Any?>,
        value: @JvmSuppressWildcards Any?
) {

    // Both casts throw if the value is not a VolumeAction, so only filtered values may reach here.
    val input = value as UserIntent

    val action = input as PeripheralContractor.Intent.VolumeAction

    // Every result of the volume action is forwarded in order, and this call suspends until that
    // flow completes.
    collector.emitAll(volumeCtrl.volumeAction(action.action))

}
