/*
 * Turns user intents into a stream of UI states. Intents passed to attachIntents are relayed into
 * a shared flow that subclasses filter by type through intent and bind. The partial states from
 * handle are folded through reduce, starting from initialState, and each state that differs from
 * the previous one goes to a replayed flow exposed by state.
 */
package com.zalnelia.bluconnect.common.app

import com.zalnelia.bluconnect.common.getType
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BasePresenter<S : UiState, P : UiState.Partial<S>>(
    private val initialState: S,
    private val intentCoroutineScope: CoroutineScope,
    private val stateCoroutineScope: CoroutineScope,
) : Presenter<S> {

    /**
     * Has no replay, so an intent emitted while nothing collects is dropped; up to 10 intents can
     * queue behind a slow collector before emit suspends.
     */
    private val intentRelay: MutableSharedFlow<UserIntent> by lazy {
        MutableSharedFlow(extraBufferCapacity = 10)
    }
    /**
     * Replay of 1, seeded with initialState, gives each new collector of state() the latest state
     * at once.
     */
    private val stateRelay: MutableSharedFlow<S> by lazy {
        MutableSharedFlow<S>(replay = 1, extraBufferCapacity = 10).apply {
            tryEmit(initialState)
        }
    }

    override fun state(): SharedFlow<S> = stateRelay.asSharedFlow()

    fun intents(): Flow<UserIntent> = intentRelay

    /**
     * Removes every "Presenter" substring from getType's result, for use in log lines.
     */
    fun name() = getType(this).replace("Presenter", "")

    override fun attachIntents(intents: Flow<UserIntent>) {
        intentCoroutineScope.launch {
            // Forwarding starts after 50 ms, and the logging collect below starts only once
            // emitAll returns, after the intents flow completes.
            delay(50)
            intentRelay.emitAll(intents)
            intents.collect {
                Timber.d("attach/${name()}/intent ${getType(it)}")
            }
        }
    }

    protected abstract fun handle(): Flow<UiState.Partial<S>>

    protected abstract fun reduce(
        currentState: S,
        partialState: P
    ): S

    init {
        // handle is called from this constructor, and scan emits initialState before the first
        // reduced state.
        handle()
            .scan(initialState) { state, partial ->
                // A failing reduce keeps the previous state
                try {
                    reduce(state, partial as P)
                } catch (ex: Exception) {
                    state
                }
            }
            .distinctUntilChanged()
            .onEach(stateRelay::emit)
            .launchIn(stateCoroutineScope)
    }

    protected inline fun <reified I : UserIntent> intent(): Flow<I> {
        return intents().filterIsInstance()
    }

    /**
     * transformLatest cancels the running action flow when a newer IntentT arrives, so only the
     * latest intent's results are mapped to partial states.
     */
    @Suppress("UNCHECKED_CAST")
    protected inline fun <reified IntentT : UserIntent, ResponseT> bind(
        crossinline action: suspend (intent: IntentT) -> Flow<Result<ResponseT>>,
        crossinline success: suspend (response: ResponseT) -> P,
        crossinline fail: suspend (throwable: Throwable) -> P,
        crossinline progress: suspend (current: Int, max: Int, item: ResponseT?) -> P,
    ) = intent<IntentT>()
        .transformLatest { emitAll(action(it)) }
        .map { result ->
            when (result) {
                is Result.Failure -> fail(result.error)
                is Result.Progress -> progress(
                    result.currentProgress,
                    result.maxProgressValue,
                    result.value
                )

                is Result.Success -> success(result.value)
            }
        }
}
