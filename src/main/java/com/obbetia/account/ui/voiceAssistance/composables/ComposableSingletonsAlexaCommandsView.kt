/*
 * Keeps one stored composable lambda that renders AlexaCommandsView with the plain Modifier, a
 * fixed one-entry command list and a no-op click handler.
 */
package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

object `ComposableSingletons$AlexaCommandsViewKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            1778037218,
            false,
            @Composable {
                val modifier = androidx.compose.ui.Modifier
                // One CommandType titled "Battery and Range" with two sample phrases; the list is
                // not remembered, so it is rebuilt on every composition of this lambda.
                val commandTypes =
                    kotlin.collections.listOf(
                        com.obbetia.common.datastore.models.CommandType(
                            "Battery and Range",
                            kotlin.collections.listOf(
                                "Alexa, ask my scooter for charge",
                                "Alexa, ask my scooter for range",
                            ),
                        ),
                    )
                // The click lambda is remembered so the same instance survives recomposition.
                val onClick: () -> Unit = remember { {} }
                // Arguments are passed by position, so their order must match the
                // AlexaCommandsView parameter order.
                AlexaCommandsView(
                    modifier,
                    commandTypes,
                    onClick,
                )
            },
        ) as (@Composable () -> Unit)
}
