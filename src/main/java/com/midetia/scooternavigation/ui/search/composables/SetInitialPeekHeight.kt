/*
 * Overwrites the shared peek height with 190.dp, so a later RecenterMap effect pads by that height
 * in pixels plus 100.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal suspend fun setInitialPeekHeight(peekHeight: MutableState<Dp>) {
    peekHeight.value = 190.dp
}
