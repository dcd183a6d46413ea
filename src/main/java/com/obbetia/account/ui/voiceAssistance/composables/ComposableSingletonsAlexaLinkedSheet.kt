/*
 * Keeps one stored composable lambda that renders AlexaLinkedSheet with a remembered no-op click
 * action.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

object `ComposableSingletons$AlexaLinkedSheetKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            1364915507,
            false,
            @Composable {
                // The empty action is created once and then reused.
                val onClick: () -> Unit = remember { {} }
                // Only the false case of the first parameter is shown; the true case would need a
                // separate lambda.
                AlexaLinkedSheet(
                    false,
                    onClick,
                )
            },
        ) as (@Composable () -> Unit)
}
