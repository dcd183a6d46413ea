/*
 * Constraint block fixing the sheet body between the header above and the button below, starting
 * at the parent's start.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Adjusts the constraints for the dynamic body content
 */
internal class SheetBodyConstraints(
    private val headerView: ConstrainedLayoutReference,
    private val buttonView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(headerView.bottom)
            start.linkTo(parent.start)
            bottom.linkTo(buttonView.top)
            // preferredWrapContent wraps the content but still honours the header and button
            // links, so tall content shrinks to the gap between them instead of overlapping
            // either.
            height = Dimension.preferredWrapContent
        }
    }
}
