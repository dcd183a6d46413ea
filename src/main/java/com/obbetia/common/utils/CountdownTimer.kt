/*
 * Counts down seconds in a coroutine launched on the given scope, calling onTick and publishing
 * each value to timeLeft, then onFinish at zero. start, reset and stop each cancel the current job
 * first, so a new call replaces any countdown in progress; formattedTimeLeft derives mm:ss from
 * timeLeft.
 */
package com.obbetia.common.utils

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CountdownTimer(
    private val scope: CoroutineScope,
    private val onTick: (Int) -> Unit = {},
    private val onFinish: () -> Unit = {}
) {
    private var job: Job? = null

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> get() = _isRunning

    private val _timeLeft = MutableStateFlow(STARTING_TIME)
    val timeLeft: StateFlow<Int> get() = _timeLeft

    fun start(startTime: Int = STARTING_TIME) {
        // Without this cancel, two loops would both write timeLeft.
        job?.cancel()
        var timeLeft = startTime
        _isRunning.value = true

        job = scope.launch {
            // A startTime of zero or less skips the loop and finishes at once. The time left that
            // the loop ends on is published before onFinish.
            while (timeLeft > 0) {
                onTick(timeLeft)
                _timeLeft.value = timeLeft
                delay(TICK_INTERVAL)
                // For example, start(3) publishes 3, 2 and 1, then 0 after the loop.
                timeLeft--
            }
            _timeLeft.value = timeLeft

            onFinish()
            _isRunning.value = false
        }
    }

    // The cancelled job never reaches onFinish, and timeLeft shows startTime until the next start.
    fun reset(startTime: Int = STARTING_TIME) {
        job?.cancel()
        onTick(startTime)
        _timeLeft.value = startTime
        _isRunning.value = false
    }

    fun stop() {
        job?.cancel()
        _isRunning.value = false
    }

    // Remaining time rendered as "mm:ss"
    val formattedTimeLeft: StateFlow<String> = _timeLeft.map { timeInSeconds ->
        val minutes = TimeUnit.SECONDS.toMinutes(timeInSeconds.toLong())
        // For example, 125 seconds gives 2 minutes and 125 % 60 = 5 seconds, so "02:05"; minutes
        // are not capped at 59.
        val seconds = TimeUnit.SECONDS.toSeconds(timeInSeconds.toLong()) % 60
        String.format("%02d:%02d", minutes, seconds)
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ""
    )

    companion object {
        // These are seconds, while TICK_INTERVAL is milliseconds for delay.
        const val STARTING_TIME = 60
        const val TICK_INTERVAL = 1_000L
    }
}
