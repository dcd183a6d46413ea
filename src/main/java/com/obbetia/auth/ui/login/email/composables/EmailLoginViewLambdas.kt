/*
 * Provides a composable lambda that draws the email login view with fixed sample values and no
 * real state or event handling.
 */
package com.obbetia.auth.ui.login.email.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.email.EmailLoginContract

object EmailLoginViewLambdas {
    // Email login screen rendered with a fixed sample state and a no-op event handler.
    internal val sampleEmailLoginView = @Composable {
        // State arguments are positional, so they must follow the State constructor's parameter
        // order, and remember keeps one FocusRequester across recompositions.
        EmailLoginView(
            state = EmailLoginContract.State(
                "",
                false,
                true,
                false,
                "",
                false,
                BottomSheetType.NOT_FOUND,
                "",
                "",
                ""
            ),
            onEventSent = {},
            focusRequester = remember { FocusRequester() }
        )
    }
}
