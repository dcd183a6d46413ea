package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.UseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun PeripheralApp.handleVolumeCtrlAdditionalAction(
        collector: FlowCollector<@JvmSuppressWildcards Any?>,
        value: @JvmSuppressWildcards Any?
) {

    // Both casts throw unless the value is a VolumeCtrlAdditionalAction, so the upstream filter is
    // required.
    val input = value as UserIntent

    val action = input as PeripheralContractor.Intent.VolumeCtrlAdditionalAction

    // The action is wrapped as a completable flow, and all its results are forwarded before this
    // returns.
    collector.emitAll(UseCase.wrapCompletableFlow { volumeCtrl.additionalAction(action.action) })

}
