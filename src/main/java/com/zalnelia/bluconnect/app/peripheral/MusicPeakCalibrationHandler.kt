/*
 * Runs music peak calibration for an intent by wrapping the controller's calibration request with
 * UseCase.wrapCompletableFlow and relaying every value of that flow to the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MusicPeakCalibrationHandler(
    private val app: PeripheralApp
) {
    suspend fun handle(collector: FlowCollector<Any>, intent: Any) {
        // Any other intent type makes this cast throw ClassCastException.
        val calibrationIntent = intent as PeripheralContractor.Intent.RequestMusicPeakCalibration

        val flow = UseCase.wrapCompletableFlow {
            app.volumePeakCalibrationCtrl.requestCalibratedValue()
        }

        collector.emitAll(flow)
    }
}
