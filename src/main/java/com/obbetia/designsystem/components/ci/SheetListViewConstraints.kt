package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Adjusts the constraints for the header placed above the list view
 */
internal class SheetListViewConstraints(
    private val listView : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Pins the header to the parent's top and start, and its bottom to the list's top, so the
     * header sits between those two edges.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(listView.top)
        }
    }
}
