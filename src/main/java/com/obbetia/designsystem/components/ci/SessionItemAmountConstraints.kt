/*
 * Constraint block that anchors an element to the parent's end and bottom, directly below the
 * referenced amount element.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SessionItemAmountConstraints(
    private val amount : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope){
            // With top and bottom both linked, the element is centred vertically between amount's
            // bottom and the parent's bottom.
            top.linkTo(amount.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
