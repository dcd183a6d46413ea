/*
 * Constraint block that places an element below the referenced listView and anchors it to the
 * parent's start, end and bottom.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Adjusts the constraints for the button view below the list view
 */
internal class SheetFooterConstraints(
    private val listView : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.apply {
            // The vertical links centre it between listView's bottom and the parent's bottom, and
            // the start and end links centre it across the parent's width.
            top.linkTo(listView.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
