/*
 * Turns DialerAction intents into partial state changes through dialerCtrlSx, dropping every other
 * intent type.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

internal fun PeripheralApp.dialerAction(intents: Flow<UserIntent>): Flow<PartialState>  {

    return intents
        .filterIsInstance<Intent.DialerAction>()
        .transform { emitAll(dialerCtrlSx.dialerAction(it.action)) }
        .map {
            // Only a failure changes state, as Error carrying its error; success and progress both
            // map to NoChange.
            when (it) {
                is Result.Success -> PartialState.NoChange
                is Result.Progress -> PartialState.NoChange
                is Result.Failure -> PartialState.Error(it.error)
            }
        }
}
