/*
 * Provides an empty content lambda that takes a ColumnScope, a Composer and a changed-flags Int
 * directly. It skips its group when allowed, and otherwise only opens and closes a trace section
 * around an empty body.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$VoiceAssistanceScreenKt` {
    // Empty content for the AtherBottomSheetScaffold sheet.
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1511769667,
            false,
            block@{ _: ColumnScope, composer: Composer, changed: Int ->
                if (changed and 0x0011 == 0x0010 && composer.skipping) {
                    // Reached when changed masked with 0x0011 equals 0x0010 and the composer is
                    // skipping; for example, changed 0x0010 skips, while 0x0011 runs on. Jumping
                    // to the group end keeps the composer in step.
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        1511769667,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$VoiceAssistanceScreenKt.lambda-1.<anonymous> (VoiceAssistanceScreen.kt:92)",
                    )
                }
                // Uses the same check as traceEventStart, so each opened section is closed.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function3<ColumnScope, Composer, Int, Unit>
}
