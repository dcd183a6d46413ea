/*
 * Emits the given throwable, wrapped in a GenericError, to collectors of a settings result flow.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Scooter.Settings>>.settingsErrorEmitter(
    e: Throwable
) {
    emit(Result.GenericError(error = e))
}
