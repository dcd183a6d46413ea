/*
 * Gives the peek height a 100.dp floor only when it is exactly 0.dp, and leaves other values as
 * they are.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal suspend fun raisePeekHeightIfZero(peekHeight: MutableState<Dp>) {
    if (peekHeight.value == 0.dp) {
        peekHeight.value = 100.dp
    }
}
