/*
 * Constraint block that pins a chevron to the parent's end, vertically centred.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope

internal val ChevronConstraints: (ConstrainScope.() -> Unit) = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}
