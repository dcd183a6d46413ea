package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

@Suppress("UNCHECKED_CAST")
internal class SubscribeVoiceNoteRecorderRequestHandler(
    private val app : PeripheralApp,
) {

    /**
     * The intent argument is not read; only the app's controllers determine the emitted values.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        intent: PeripheralContractor.Intent.SubscribeVoiceNoteRecorderRequest
    ) {
        // distinctUntilChanged on each source keeps repeated identical values from re-triggering
        // the combined flow.
        val deviceControlFlows: Array<Flow<Result<*>>> = arrayOf(
            app.mediaPlayerCtrlSx.subscribe().distinctUntilChanged(),
            app.fwAppStateCtrlSx.subscribe().distinctUntilChanged(),
            app.audioFocusCtrl.subscribe().distinctUntilChanged(),
            app.bluetoothScoCtrl.subscribe().distinctUntilChanged(),
            app.voiceNoteRecorderCtrl.subscribe().distinctUntilChanged(),
            app.voiceNotificationCtrl.subscribe().distinctUntilChanged(),
            app.dialerCtrlSx.subscribe().distinctUntilChanged(),
            app.rideLynkCtrlSx.subscribe().distinctUntilChanged(),
            app.rideGridCtrl.subscribe().distinctUntilChanged()
        )

        // Array order here is the order the combining function receives the flows in, so
        // reordering entries changes which index each controller maps to.
        val combinedFlow = VoiceNoteRecorderRequestFlow(deviceControlFlows, app)
        flowCollector.emitAll(combinedFlow as Flow<Nothing>)
    }
}
