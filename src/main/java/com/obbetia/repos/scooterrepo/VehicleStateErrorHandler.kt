package com.obbetia.repos.scooterrepo

import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps any upstream exception in a GenericError so the state flow ends with an error result
 * rather than an exception.
 */
private class VehicleStateErrorHandler {
    /**
     * Custom error handler to return a generic error for any exceptions
     */
    suspend fun FlowCollector<Result<String>>.handleError(e: Throwable) {
        emit(
            Result.GenericError(
                error = e,
            ),
        )
    }
}
