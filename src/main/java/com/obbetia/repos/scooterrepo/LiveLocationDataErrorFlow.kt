/*
 * Lets a live-location flow report any throwable as a GenericError in its collector's stream.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Scooter.LiveLocationSharing?>>.emitLiveLocationError(ex: Throwable) {
    emit(Result.GenericError(ex))
}
