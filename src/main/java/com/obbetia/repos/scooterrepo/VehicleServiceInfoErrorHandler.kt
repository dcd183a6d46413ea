package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps any upstream exception to a GenericError value, so collectors receive it as data instead of
 * the flow terminating with a throw.
 */
private class VehicleServiceInfoErrorHandler {
    /**
     * Custom error handler to return a generic error for any exceptions
     */
    suspend fun FlowCollector<Result<Scooter.VehicleService>>.handleError(e: Throwable) {
        emit(
            Result.GenericError(
                error = e,
            ),
        )
    }
}
