/*
 * Runs playMedia on the app's volume peak calibration controller through
 * UseCase.wrapCompletableFlow and emits each resulting Result to the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Plays the calibration media and forwards the use case results.
internal class InitMusicPeakCalibrationIntentHandler(
    private val app: PeripheralApp
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>, model: PeripheralContractor.Intent) {
        // Any other intent throws ClassCastException, so callers must route only this intent here.
        model as PeripheralContractor.Intent.InitMusicPeakCalibration
        collector.emitAll(UseCase.wrapCompletableFlow { app.volumePeakCalibrationCtrl.playMedia() })
    }
}
