/*
 * Asks the connected device to restart: reboot wraps an ApplicationStateRequest with the
 * RESTART_DEVICE action in an AppRequest of type MISCELLANEOUS_APP_ACTION_REQ and writes it
 * through MinimalBleInterface. No reply is read, and nothing in this class writes to
 * resultStateFlow after its initial Progress(0).
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class RebootCtrlSx @Inject constructor(private val minimalBleInterface: MinimalBleInterface) : UseCase<Unit, Unit> {

    override val resultStateFlow = MutableStateFlow<Result<Unit>>(Result.Progress(0))

    fun reboot() = wrapCompletableFlow {
        val builder = AppRequestOuterClass.AppRequest.newBuilder()
                .setAppRequestType(AppRequestOuterClass.AppRequest.AppRequestType.MISCELLANEOUS_APP_ACTION_REQ)

        val applicationStateRequestBuilder = AppRequestOuterClass
                .ApplicationStateRequest
                .newBuilder()
                .setAction(AppRequestOuterClass.ApplicationStateRequest.ApplicationStateAction.RESTART_DEVICE)
                .build()

        // The nested request has to be attached before the outer builder's build(), because
        // build() captures only the fields set up to that point.
        builder.applicationStateRequest = applicationStateRequestBuilder
        minimalBleInterface.write(builder.build())
    }
}
