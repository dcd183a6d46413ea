/*
 * Overwrites the shared peek height with 220.dp, which is 30.dp above the 190.dp initial setting.
 */
package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal suspend fun setExpandedPeekHeight(peekHeight: MutableState<Dp>) {
    peekHeight.value = 220.dp
}
