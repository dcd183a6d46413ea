package com.obbetia.account.ui.voiceAssistance.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obbetia.account.ui.voiceAssistance.VoiceAssistanceContract

/**
 * Shared composable lambdas for VoiceAssistanceView: a button label and two view variants with
 * different states.
 */
object `ComposableSingletons$VoiceAssistanceViewKt` {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1697327075,
            false,
            block@{ _: RowScope, composer: Composer, changed: Int ->
                if (changed and 0x0011 == 0x0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        1697327075,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$VoiceAssistanceViewKt.lambda-1.<anonymous> (VoiceAssistanceView.kt:107)",
                    )
                }
                // The label comes from string resources, so it follows the device locale and is
                // styled with headline3Med.
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(com.obbetia.account.R.string.see_all_commands),
                    style = com.obbetia.designsystem.theme.AtherTypography.headline3Med,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Renders the view with the first State field set to true on a copy of initialState; every
     * other field keeps its initial value.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_2: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            977823227,
            false,
            block@{ composer: Composer, changed: Int ->
                if (changed and 0x0003 == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        977823227,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$VoiceAssistanceViewKt.lambda-2.<anonymous> (VoiceAssistanceView.kt:119)",
                    )
                }
                val modifier = androidx.compose.ui.Modifier
                // copy(true) sets only the first positional State parameter, so reordering State's
                // constructor would change which field this sets.
                val state =
                    VoiceAssistanceContract.State.initialState.copy(
                        true,
                    )
                // The event handler ignores every event and is remembered under a fixed key so its
                // identity stays stable.
                composer.startReplaceGroup(465738118)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = { _: VoiceAssistanceContract.Event -> }
                    composer.updateRememberedValue(remembered)
                }
                val onEvent = remembered as (VoiceAssistanceContract.Event) -> Unit
                composer.endReplaceGroup()
                // 390 is the changed mask covering modifier, state and onEvent.
                VoiceAssistanceView(
                    modifier,
                    state,
                    onEvent,
                    composer,
                    390,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * Same as lambda_2 but with initialState unchanged, showing the view's default state.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val lambda_3: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -753228972,
            false,
            block@{ composer: Composer, changed: Int ->
                if (changed and 0x0003 == 0x0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        -753228972,
                        changed,
                        -1,
                        "com.obbetia.account.ui.voiceAssistance.composables.ComposableSingletons\$VoiceAssistanceViewKt.lambda-3.<anonymous> (VoiceAssistanceView.kt:127)",
                    )
                }
                val modifier = androidx.compose.ui.Modifier
                // Uses initialState as is, in contrast to the copied state in lambda_2.
                val state = VoiceAssistanceContract.State.initialState
                composer.startReplaceGroup(1973295783)
                var remembered = composer.rememberedValue()
                // The no-op handler is stored on first composition only, so later passes reuse the
                // same instance.
                if (remembered === Composer.Empty) {
                    remembered = { _: VoiceAssistanceContract.Event -> }
                    composer.updateRememberedValue(remembered)
                }
                val onEvent = remembered as (VoiceAssistanceContract.Event) -> Unit
                composer.endReplaceGroup()
                VoiceAssistanceView(
                    modifier,
                    state,
                    onEvent,
                    composer,
                    390,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
}
