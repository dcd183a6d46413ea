package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handles a media player action intent.
 *
 * This method delegates the intent's action to mediaPlayerCtrlSx and
 * emits all of its results to the collector.
 */
private suspend fun PeripheralApp.handleMediaPlayerAction(
    collector: FlowCollector<Result<Unit>>,
    userIntent: UserIntent
) {
    // Throws ClassCastException if called with any other intent type, so callers must filter
    // first.
    val action = userIntent as PeripheralContractor.Intent.MediaPlayerAction
    val flow =
        mediaPlayerCtrlSx.mediaAction(action.action)
    // Suspends until the action flow completes, forwarding every result in order.
    collector.emitAll(flow)
}
