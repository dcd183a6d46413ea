/*
 * Gives a device-scoped use case that fetches the OTA update configuration from OtaDataSource and
 * holds the result state that UseCase requires.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase

import android.content.Context
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.OtaDataSource
import com.zalnelia.bluconnect.data.model.ota.OtaUpdateConfig
import com.zalnelia.bluconnect.di.scope.DeviceScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@DeviceScope
class OtaBinaryCtrlSx @Inject constructor(
    val context: Context,
    private val otaDataSource: OtaDataSource
): UseCase<Unit, Unit> {
    /**
     * Begins at Result.Progress(0); no code in this class changes it afterwards.
     */
    override val resultStateFlow: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.Progress(0))

    /**
     * The configuration may be null, and it reaches callers as a Result inside the returned Flow.
     */
    fun pullOtaConfig(): Flow<Result<OtaUpdateConfig?>> {
        return UseCase.wrapSingleFlow { otaDataSource.getOtaUpdateConfig() }
    }
}
