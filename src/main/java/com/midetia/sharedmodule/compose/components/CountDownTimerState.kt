package com.midetia.sharedmodule.compose.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * What rememberCountDownTimer hands back: the remaining time, whether it runs, the "mm:ss" text
 * and the start and reset actions.
 */
data class CountDownTimerState(
    val timeData: MutableState<Long>,
    val isRunning: MutableState<Boolean>,
    val formattedTime: State<String>,
    val start: () -> Unit,
    val reset: () -> Unit
)
