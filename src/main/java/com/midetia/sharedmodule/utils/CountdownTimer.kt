package com.midetia.sharedmodule.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A countdown timer that can be used to countdown from 60 to 0 seconds.
 *
 * @param scope The coroutine scope to use for the countdown timer.
 * @param onTick A callback that gets called every second with the remaining time.
 * @param onFinish A callback that gets called when the countdown timer finishes.
 */
class CountdownTimer(
    private val scope: CoroutineScope,
    private val onTick: (Int) -> Unit = {},
    private val onFinish: () -> Unit = {}
) {

    companion object {
        const val STARTING_TIME = 60
        const val TICK_INTERVAL = 1000L
    }

    private var job: Job? = null

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning

    private val _timeLeft = MutableStateFlow(STARTING_TIME)
    val timeLeft: StateFlow<Int> = _timeLeft

    // Splits seconds into minutes and seconds, e.g. 60 becomes "01:00" and 5 becomes "00:05"; it
    // stays empty until subscribed.
    val formattedTimeLeft: StateFlow<String> = _timeLeft.map { timeLeftValue ->
        String.format("%02d:%02d", timeLeftValue / 60, timeLeftValue % 60)
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(0),
        initialValue = ""
    )

    fun start() {
        // Cancelling first means a second start restarts from 60 instead of running two countdowns
        // at once.
        job?.cancel()

        var time = STARTING_TIME

        _isRunning.value = true
        job = scope.launch {
            // Ticks run for 60 down to 1; timeLeft is set to zero once the loop ends, before
            // onFinish.
            while (time > 0) {
                onTick(time)
                _timeLeft.value = time
                delay(TICK_INTERVAL)
                time--
            }
            _timeLeft.value = time
            // onFinish only runs when the loop completes, so a cancel or reset skips it and leaves
            // isRunning to reset.
            onFinish()
            _isRunning.value = false
        }
    }

    fun reset() {
        job?.cancel()
        // Reset reports the full starting time to onTick so listeners show 60 again.
        onTick(STARTING_TIME)
        _timeLeft.value = STARTING_TIME
        _isRunning.value = false
    }
}
