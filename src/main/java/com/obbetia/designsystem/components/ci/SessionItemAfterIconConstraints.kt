/*
 * Constraint block placing an element at the parent's top, just after the referenced charger icon.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.obbetia.designsystem.theme.AtherSpacing

internal class SessionItemAfterIconConstraints(
    private val chargerIcon : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            // AtherSpacing.xSmall is the start margin, so the element keeps a small gap from the
            // icon's end edge.
            start.linkTo(chargerIcon.end, AtherSpacing.xSmall)
        }
    }
}
