/*
 * Keeps one stored composable lambda that renders AlexaAuthorisationSheet with two no-op actions,
 * so the same instance is reused instead of being rebuilt.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

object `ComposableSingletons$AlexaAuthorisationSheetKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -26659314,
            false,
            @Composable {
                // Each remembered action keeps its slot across recompositions, so the same lambda
                // instance is returned.
                val firstAction: () -> Unit = remember { {} }
                // Remember slots are matched by call order, so these two calls must stay
                // unconditional and in this order.
                val secondAction: () -> Unit = remember { {} }
                AlexaAuthorisationSheet(firstAction, secondAction)
            },
        ) as (@Composable () -> Unit)
}
