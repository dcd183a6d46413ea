/*
 * Asks the connected device to switch into OTA mode. It does this by writing a default OtaRequest,
 * wrapped by buildAppRequest, over the BLE interface inside a completable flow.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class OtaSwitchCtrlSx @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface
) : UseCase<Int, Unit> {
    override val resultStateFlow: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.Progress())

    fun switchToOtaMode(): Flow<Result<Unit>> {
        return UseCase.wrapCompletableFlow {
            // The default instance has no fields set, so only the request type reaches the device.
            minimalBleInterface.write(buildAppRequest(AppRequestOuterClass.OtaRequest.getDefaultInstance()))
        }
    }
}
