/*
 * Checks whether a firmware update exists for the given firmware version and rideGridVersion, and
 * publishes on resultStateFlow a Success pair of that flag and the change log, which is empty when
 * there is no update. A chosen update file is published separately on otaUpdatedStateFlow; both
 * flows start at Progress(0).
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.OtaDataSource
import com.zalnelia.bluconnect.di.scope.DeviceScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class OtaUpdateCheckCtrl @Inject constructor(
    private val otaDataSource: OtaDataSource
) : UseCase<Unit, Pair<Boolean, ArrayList<String>>> {

    override val resultStateFlow = MutableStateFlow<Result<Pair<Boolean, ArrayList<String>>>>(Result.Progress(0))

    val otaUpdatedStateFlow = MutableStateFlow<Result<File>>(Result.Progress(0))

    /**
     * Runs inside wrapCompletableFlow, and getChangeLogs is only called when isOtaAvailable
     * returns true.
     */
    fun checkOta(firmwareVersion: String, rideGridVersion: String?) = wrapCompletableFlow {
        val available = otaDataSource.isOtaAvailable(firmwareVersion, rideGridVersion)
        if (available) {
            resultStateFlow.emit(Result.Success(Pair(true, otaDataSource.getChangeLogs())))
        } else {
            resultStateFlow.emit(Result.Success(Pair(false, arrayListOf())))
        }
    }

    /**
     * Does the same check and emission as checkOta, but the caller runs it directly as a suspend
     * call instead of getting a flow back.
     */
    suspend fun checkOta2(firmwareVersion: String, rideGridVersion: String?) {
        val available = otaDataSource.isOtaAvailable(firmwareVersion, rideGridVersion)
        if (available) {
            resultStateFlow.emit(Result.Success(Pair(true, otaDataSource.getChangeLogs())))
        } else {
            resultStateFlow.emit(Result.Success(Pair(false, arrayListOf())))
        }

    }

    fun updateOta(otaFilePath: File) = wrapCompletableFlow {
        otaUpdatedStateFlow.tryEmit(Result.Success(otaFilePath))
    }
}
