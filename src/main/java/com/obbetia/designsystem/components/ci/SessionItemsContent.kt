/*
 * Renders one lazy-list row by taking the held list's entry at the given index and showing it as
 * an always visible SessionItem.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

internal class SessionItemsContent(
    private val sessionDisplayData : List<SessionDisplayData>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must lie in 0 until the list's size, otherwise the list lookup throws.
            SessionItem(
                sessionDisplayData = sessionDisplayData[index],
                visible = true,
            )
        }
    }
}
