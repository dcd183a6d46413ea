/*
 * Pushes a value into a Result-typed channel without suspending.
 */
package com.obbetia.networkutils.utils.extensions

import com.obbetia.networkutils.Result
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import timber.log.Timber

private fun <T> ProducerScope<Result<T>>.safeSend(data: T) {
    trySend(Result.Success(data))
        .onFailure {
            Timber.e(it)
            trySend(Result.GenericError(it))
        }
}
