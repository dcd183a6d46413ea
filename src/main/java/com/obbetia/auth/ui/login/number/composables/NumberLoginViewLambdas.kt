/*
 * Builds a composable lambda that renders NumberLoginView with a fixed blank state, a freshly
 * remembered FocusRequester, the current focus manager and a callback that ignores every event.
 */
package com.obbetia.auth.ui.login.number.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.number.NumberLoginContract

// Sample content rendering NumberLoginView with an empty state and a no-op event callback.
internal val emptyNumberLoginView = @Composable {
    // State is built from positional arguments, so reordering State's parameters would silently
    // shift these values onto other fields.
    NumberLoginView(
        state = NumberLoginContract.State(
            "",
            "+91",
            false,
            false,
            false,
            false,
            BottomSheetType.NOT_FOUND,
            "",
            "",
            "",
            "",
            "",
            emptyList(),
            "",
        ),
        focusRequester = remember { FocusRequester() },
        focusManager = LocalFocusManager.current,
        onEventSent = {},
    )
}
