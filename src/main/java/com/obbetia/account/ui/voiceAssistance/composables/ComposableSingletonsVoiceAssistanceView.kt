/*
 * Holds three stored composable lambdas for the voice assistance view: a RowScope text label
 * reading the see_all_commands string, and two that render VoiceAssistanceView with the plain
 * Modifier and a no-op event handler. The two view lambdas differ only in state: one copies
 * initialState with true as its first constructor argument, the other uses initialState as is.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract

object `ComposableSingletons$VoiceAssistanceViewKt` {
    /**
     * Row content: the RowScope receiver is unused, and the label comes from string resources, so
     * it follows the device locale, styled as headline3Med.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            1697327075,
            false,
            @Composable { _: RowScope ->
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(com.obbetia.account.R.string.see_all_commands),
                    style = com.obbetia.designsystem.theme.AtherTypography.headline3Med,
                )
            },
        ) as (@Composable RowScope.() -> Unit)

    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            977823227,
            false,
            @Composable {
                val modifier = androidx.compose.ui.Modifier
                // copy(true) sets only the first parameter of State by position; every other field
                // keeps its initialState value.
                val state =
                    VoiceAssistanceContract.State.initialState.copy(
                        true,
                    )
                // The event handler ignores every event and is remembered so its identity stays
                // stable.
                val onEvent: (VoiceAssistanceContract.Event) -> Unit = remember { { _: VoiceAssistanceContract.Event -> } }
                VoiceAssistanceView(
                    modifier,
                    state,
                    onEvent,
                )
            },
        ) as (@Composable () -> Unit)

    /**
     * Renders the unchanged default state, next to the modified state used by lambda_2.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            -753228972,
            false,
            @Composable {
                val modifier = androidx.compose.ui.Modifier
                val state = VoiceAssistanceContract.State.initialState
                // Same no-op handler as the other view lambda, remembered in its own slot.
                val onEvent: (VoiceAssistanceContract.Event) -> Unit = remember { { _: VoiceAssistanceContract.Event -> } }
                VoiceAssistanceView(
                    modifier,
                    state,
                    onEvent,
                )
            },
        ) as (@Composable () -> Unit)
}
