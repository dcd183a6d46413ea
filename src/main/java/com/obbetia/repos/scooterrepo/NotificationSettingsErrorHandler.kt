package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function to emit error while fetching the [Scooter.NotificationSettings] value
 */
internal suspend fun FlowCollector<Result<Scooter.NotificationSettings>>.emitNotificationSettingsError(
    e: Throwable
) {
    // Wraps any throwable, cancellation included, as a generic error value instead of rethrowing
    // it.
    emit(Result.GenericError(e))
}
