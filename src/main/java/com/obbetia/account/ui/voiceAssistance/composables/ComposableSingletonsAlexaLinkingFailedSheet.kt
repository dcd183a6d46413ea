package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shared composable lambda rendering AlexaLinkingFailedSheet with a no-op click.
 */
object `ComposableSingletons$AlexaLinkingFailedSheetKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1093046265,
            false,
            block@{ composer: Composer, changed: Int ->
                if (changed and 0x0003 == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1093046265,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$AlexaLinkingFailedSheetKt.lambda-1.<anonymous> (AlexaLinkingFailedSheet.kt:73)",
                    )
                }
                composer.startReplaceGroup(-149065993)
                var remembered = composer.rememberedValue()
                // The action is created only on first composition; later passes reuse the stored
                // instance.
                if (remembered === Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // 6 is the changed mask for the single action argument.
                com.obbetia.account.ui.voiceAssistance.composables.AlexaLinkingFailedSheet(
                    onClick,
                    composer,
                    6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
}
