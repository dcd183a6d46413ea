package com.obbetia.base

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obbetia.networkutils.sessionExpiredFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The general ViewModel class that handles events, effects and data state.
 * This class follows the MVI structure.
 *
 * [Event]s corresponds to the actions that originate from the user.
 * [UiState] corresponds to the data that is represented in the UI
 * [Effect] corresponds to the events that are fired after the data has been modified.
 *
 * Every event updates the data state (and/or) fires effects.
 */
abstract class BaseViewModel<UiState : ViewState, Event : ViewEvent, Effect : ViewSideEffect>(app: Application) :
    AndroidViewModel(app) {

    /**
     * Declared above the fields, so this runs first; onSessionExpired must not rely on them.
     */
    init {
        sessionExpiredFlow.onEach { shouldClearData ->
            if (shouldClearData) onSessionExpired()
        }.launchIn(viewModelScope)
    }

    private val initialState: UiState by lazy { setInitialState() }

    /**
     * Reading initialState here runs setInitialState during construction, before subclass
     * properties are set.
     */
    private val _viewState: MutableState<UiState> = mutableStateOf(value = initialState)

    val viewState: State<UiState> = _viewState

    /**
     * Rendezvous channels: send suspends until a receiver takes the value, so sends are launched.
     */
    private val _event: Channel<Event> = Channel()
    private val _effect: Channel<Effect> = Channel()

    /**
     * Each effect reaches one collector only; none is replayed to later collectors.
     */
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    // Runs after the channels exist, since collection may start immediately.
    init {
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        viewModelScope.launch {
            withContext(kotlinx.coroutines.Dispatchers.Main.immediate) {
                // Events are handled one at a time, in arrival order, on the main thread.
                _event.receiveAsFlow().collect { handleEvents(it) }
            }
        }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.send(event) }
    }

    /** `setState { copy(..) }`: receiver-only, so an enclosing lambda's `it` stays visible inside. */
    fun setState(transform: UiState.() -> UiState) {
        val current = viewState.value
        _viewState.value = current.transform()
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    abstract fun setInitialState(): UiState

    abstract fun handleEvents(event: Event)

    open fun onSessionExpired() {}
}
