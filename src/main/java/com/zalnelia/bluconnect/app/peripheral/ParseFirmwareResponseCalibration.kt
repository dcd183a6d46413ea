/*
 * Suspends for 30 seconds, then emits InitMusicPeakCalibration to the receiving collector;
 * cancellation during the wait skips the emit.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UserIntent>.emitInitMusicPeakCalibration() {
    delay(30000L)
    emit(PeripheralContractor.Intent.InitMusicPeakCalibration)
}
