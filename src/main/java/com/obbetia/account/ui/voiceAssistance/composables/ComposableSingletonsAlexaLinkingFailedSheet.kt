/*
 * Keeps one stored composable lambda that renders AlexaLinkingFailedSheet with a do-nothing click
 * action, so the same lambda instance is reused.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

object `ComposableSingletons$AlexaLinkingFailedSheetKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -1093046265,
            false,
            @Composable {
                // remember gives back the same empty action on every recomposition, so the sheet
                // sees an unchanged parameter.
                val onClick: () -> Unit = remember { {} }
                AlexaLinkingFailedSheet(
                    onClick,
                )
            },
        ) as (@Composable () -> Unit)
}
