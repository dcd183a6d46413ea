/*
 * Wraps a throwable in a generic error result and emits it into a collector of GPS location
 * results.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Scooter.Bike.GPSLocation>>.emitGpsLocationError(throwable: Throwable) {
    emit(Result.GenericError(error = throwable))
}
