/*
 * Runs a countdown timer inside Compose whose values survive recomposition. rememberCountDownTimer
 * keeps the remaining milliseconds, a running flag and the active coroutine Job in remembered
 * state. It returns them with start and reset lambdas and a derived mm:ss string in
 * CountDownTimerState. start launches a coroutine that subtracts the interval after each delay,
 * and reset cancels it and restores the initial duration.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

private const val ONE_SECOND = 1000L // 1 second in milliseconds

@Composable
fun rememberCountDownTimer(
    millisInFuture: Long, countDownInterval: Long = 1000L // 1 second interval by default
): CountDownTimerState {

    val timeData = remember {
        mutableStateOf(millisInFuture) // Initialize the state only once
    }
    val isRunning = remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()
    // Holding the Job in state lets start, reset and the dispose handler reach the same coroutine,
    // and start cancels the old one so only one countdown runs at a time.
    val job = remember {
        mutableStateOf<Job?>(null)
    }

    // The Unit key registers the handler once, so it runs only when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            job.value?.cancel() // ensure the job is canceled on composable disposal
        }
    }

    val formattedTime = remember {
        // Recomputes only when timeData changes; 75000 ms gives 1 minute and 75 % 60 = 15 seconds,
        // so "01:15". Minutes are not wrapped, so 3600000 ms gives "60:00".
        derivedStateOf {
            val milliseconds = timeData.value
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    // The keys rebuild the lambda when the duration or interval changes, so a later start uses
    // current values.
    val startTimer = remember(coroutineScope, millisInFuture, countDownInterval) {
        {
            job.value?.cancel() // cancel existing job if any
            job.value = coroutineScope.launch {
                isRunning.value = true
                var timeLeft = millisInFuture
                // With 3000 ms and a 1000 ms interval, timeLeft goes 2000, 1000, 0 and the loop
                // ends; with 2000 ms and 1500 ms it goes 500, then -1000, which is written as 0.
                while (timeLeft > 0) {
                    delay(countDownInterval)
                    timeLeft -= countDownInterval
                    timeData.value = timeLeft.coerceAtLeast(0) // Ensure not below zero
                }
                // Cancellation stops the coroutine at delay and skips this line, which is why
                // reset clears the flag itself.
                isRunning.value = false // timer finished
            }
        }
    }

    val resetTimer = remember(millisInFuture) {
        {
            job.value?.cancel()
            isRunning.value = false
            timeData.value = millisInFuture
        }
    }

    return CountDownTimerState(
        timeData = timeData,
        isRunning = isRunning,
        formattedTime = formattedTime,
        start = startTimer,
        reset = resetTimer
    )
}

@Preview
@Composable
private fun TimerScreenPreview() {
    val countDownTimerState = rememberCountDownTimer(60 * 1000) // 1 minute timer

    Box(
        modifier = Modifier
            .padding(16.dp)
            .background(MaterialTheme.colors.background)
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Integer division drops partial seconds, so 59500 ms shows 59.
            Text(text = "Time remaining: ${countDownTimerState.timeData.value / 1000} seconds")
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                Button(onClick = { countDownTimerState.start() }) {
                    Text(text = "Start")
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(onClick = { countDownTimerState.reset() }) {
                    Text(text = "Reset")
                }
            }
            // The flag is also false before the first start and after reset, so the message shows
            // then too.
            if (!countDownTimerState.isRunning.value) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "Timer finished!")
            }
        }
    }
}
