/*
 * Constraint block anchoring an element to the parent's top and end, above the referenced
 * sessionType element.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SessionItemTypeConstraints(
    private val sessionType : ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // With top and bottom both linked, the element is centred vertically between the
            // parent's top and sessionType's top.
            bottom.linkTo(sessionType.top)
        }
    }
}
