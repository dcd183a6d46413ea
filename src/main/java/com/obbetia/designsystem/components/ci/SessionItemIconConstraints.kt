/*
 * Constraint block pinning an element to the parent's top-start corner, the same links as
 * SessionItemTopStartConstraints.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope

internal object SessionItemIconConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
