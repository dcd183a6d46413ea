/*
 * Passes only InitMusicPeakCalibration intents to a collector typed for intents and drops all
 * other values, so the downstream type holds.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class InitMusicPeakCalibrationCollector<T>(private val collector: FlowCollector<PeripheralContractor.Intent>): FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        if(value is PeripheralContractor.Intent.InitMusicPeakCalibration){
            collector.emit(value)
        }
    }
}
