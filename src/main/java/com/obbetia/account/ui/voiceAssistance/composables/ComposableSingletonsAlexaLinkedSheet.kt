package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shared composable lambda rendering AlexaLinkedSheet in its false state with a no-op click.
 */
object `ComposableSingletons$AlexaLinkedSheetKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1364915507,
            false,
            block@{ composer: Composer, changed: Int ->
                if (changed and 0x0003 == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        1364915507,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$AlexaLinkedSheetKt.lambda-1.<anonymous> (AlexaLinkedSheet.kt:130)",
                    )
                }
                composer.startReplaceGroup(1594120235)
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the empty action is created once
                // and then reused.
                if (remembered === Composer.Empty) {
                    remembered = {}
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // The literal false and the remembered action never change, so 54 is passed as the
                // changed mask for both.
                com.obbetia.account.ui.voiceAssistance.composables.AlexaLinkedSheet(
                    false,
                    onClick,
                    composer,
                    54,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
}
