/*
 * A composable lambda that renders MultipleEmailFoundView with a fixed sample state, a remembered
 * focus requester and a no-op event handler, for previewing the screen.
 */
package com.obbetia.auth.ui.multipleEmail.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract

val multipleEmailFoundViewPreview = @Composable {
    MultipleEmailFoundView(
        state = MultipleEmailFoundContract.State("", "+91 1234567890", false, true, false, "", false),
        focusRequester = remember { FocusRequester() },
        onEventSent = {}
    )
}
