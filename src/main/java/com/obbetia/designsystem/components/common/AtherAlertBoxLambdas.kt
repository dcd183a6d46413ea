package com.obbetia.designsystem.components.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the cached composable lambda for the sample alert box content, created once instead of
 * on every recomposition.
 */
@Suppress("ktlint:standard:property-naming")
object AtherAlertBoxLambdas {
    /**
     * The integer key identifies this group to the Compose runtime and the false flag marks it as
     * not tracked. The cast only narrows the returned lambda type for direct invocation.
     */
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val dualButtonAlertBox: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1001229246,
            false,
            ComposableSingletonsAtherAlertBoxKt1.content,
        ) as Function2<Composer, Int, Unit>
}
