package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform

/**
 * Each speed-dial intent forwards all results of the call, unchanged, and ignores every
 * other intent type.
 */
internal fun PeripheralApp.dialerSpeedDialConnect(intents: Flow<UserIntent>): Flow<Result<Unit>> = intents
    .filterIsInstance<Intent.DialerSpeedDialConnect>()
    .transform { emitAll(dialerSpeedDialCtrl.call(it.dialerContact)) }
