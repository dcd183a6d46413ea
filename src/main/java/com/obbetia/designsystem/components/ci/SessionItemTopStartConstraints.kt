/*
 * Constraint block pinning an element to the parent's top-start corner, the same links as
 * SessionItemIconConstraints.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope

internal object SessionItemTopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
