/*
 * Pins a composable's four edges to its parent. The height uses fillToConstraints, which fills the
 * span between the top and bottom links, so both links must stay.
 */
package com.obbetia.designsystem.components.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object MapWidgetFillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.height = Dimension.fillToConstraints
    }
}
