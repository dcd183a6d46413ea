package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one shared composable lambda that shows AlexaAuthorisationSheet with two empty actions, so
 * callers reuse one instance instead of building a new lambda each recomposition.
 */
object `ComposableSingletons$AlexaAuthorisationSheetKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -26659314,
            false,
            block@{ composer: Composer, changed: Int ->
                if (changed and 0x0003 == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        -26659314,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$AlexaAuthorisationSheetKt.lambda-1.<anonymous> (AlexaAuthorisationSheet.kt:114)",
                    )
                }
                // Each remembered action sits in its own replace group with a fixed key, so its
                // slot stays stable across recompositions and the same lambda instance is
                // returned.
                composer.startReplaceGroup(-670985422)
                var firstRemembered = composer.rememberedValue()
                // Composer.Empty marks the first composition; only then is a new empty action
                // stored, and later passes reuse it.
                if (firstRemembered === Composer.Empty) {
                    firstRemembered = {}
                    composer.updateRememberedValue(firstRemembered)
                }
                val firstAction = firstRemembered as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-670985294)
                var secondRemembered = composer.rememberedValue()
                if (secondRemembered === Composer.Empty) {
                    secondRemembered = {}
                    composer.updateRememberedValue(secondRemembered)
                }
                val secondAction = secondRemembered as () -> Unit
                composer.endReplaceGroup()
                // 54 is the changed mask passed to the sheet for its two action arguments.
                com.obbetia.account.ui.voiceAssistance.composables.AlexaAuthorisationSheet(firstAction, secondAction, composer, 54)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
}
