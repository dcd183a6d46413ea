package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shared composable lambda rendering AlexaCommandsView with one sample command group and a no-op
 * click.
 */
object `ComposableSingletons$AlexaCommandsViewKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1778037218,
            false,
            block@{ composer: Composer, changed: Int ->
                if (changed and 0x0003 == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        1778037218,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$AlexaCommandsViewKt.lambda-1.<anonymous> (AlexaCommandsView.kt:107)",
                    )
                }
                val modifier = androidx.compose.ui.Modifier
                // A single "Battery and Range" group with two phrases; the list is rebuilt each
                // time the body runs, unlike the remembered click action.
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
                // The click lambda is remembered under a fixed group key so the same instance
                // survives recomposition.
                composer.startReplaceGroup(1766538084)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                com.obbetia.account.ui.voiceAssistance.composables.AlexaCommandsView(
                    modifier,
                    commandTypes,
                    onClick,
                    composer,
                    (com.obbetia.common.datastore.models.CommandType.`$stable` shl 3) or 0x186,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
}
