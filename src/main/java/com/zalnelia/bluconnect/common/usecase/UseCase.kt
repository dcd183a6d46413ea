/*
 * Defines a contract for use cases that publish results through a mutable state flow, plus helpers
 * that turn channels, flows, state flows, suspend calls and throwables into flows of Result. The
 * stream wrappers emit Progress first, then one Success per upstream value, and turn an upstream
 * exception into a single Failure that ends the stream.
 */
package com.zalnelia.bluconnect.common.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

interface UseCase<in RequestT, ResponseT> {

    /**
     * Implementations supply this holder, and subscribe hands callers a read-only view of it.
     */
    val resultStateFlow: MutableStateFlow<Result<ResponseT>>

    fun subscribe(): Flow<Result<ResponseT>> {
        return resultStateFlow.asStateFlow()
    }

    /**
     * The companion's wrappers, callable unqualified inside an implementation.
     */
    fun wrapCompletableFlow(c: suspend () -> Unit): Flow<Result<Unit>> = Companion.wrapCompletableFlow(c)

    fun <T> wrapFlow(s: Flow<T>): Flow<Result<T>> = Companion.wrapFlow(s)

    companion object {

        fun <ResponseT> wrapChannel(s: Channel<ResponseT>): Flow<Result<ResponseT>> {
            // A flow from consumeAsFlow can be collected only once, so each returned flow is
            // single-use.
            return s.consumeAsFlow()
                .map<ResponseT, Result<ResponseT>> { Result.Success(it) }
                .onStart { emit(Result.Progress()) }
                .catch { emit(Result.Failure(it)) }
        }

        fun <ResponseT> wrapFlow(s: Flow<ResponseT>): Flow<Result<ResponseT>> {
            return s
                .map<ResponseT, Result<ResponseT>> { Result.Success(it) }
                .onStart { emit(Result.Progress()) }
                .catch { emit(Result.Failure(it)) }
        }

        // A StateFlow never completes, so this emits Progress, the current value and later changes
        // until the collector cancels.
        fun <ResponseT> wrapStateFlow(s: StateFlow<ResponseT>): Flow<Result<ResponseT>> {
            return s
                .map<ResponseT, Result<ResponseT>> { Result.Success(it) }
                .onStart { emit(Result.Progress()) }
                .catch { emit(Result.Failure(it)) }
        }

        // No Progress is emitted, so this yields exactly one Success or one Failure.
        fun <ResponseT> wrapSingleFlow(s: suspend () -> ResponseT): Flow<Result<ResponseT>> {
            return flow<Result<ResponseT>> { emit(Result.Success(s())) }
                .catch { emit(Result.Failure(it)) }
        }

        fun <ResponseT> wrapThrowable(throwable: Throwable): Flow<Result<ResponseT>> {
            return flowOf(Result.Failure(throwable))
        }

        // Only Exception subclasses become a Failure, and other Throwables propagate to the
        // collector.
        fun wrapCompletableFlow(c : suspend () -> Unit) : Flow<Result<Unit>> {
            return flow {
                try {
                    c.invoke()
                    emit(Result.Success(Unit))
                } catch (e: Exception) {
                    emit(Result.Failure(e))
                }
            }
        }
    }
}
