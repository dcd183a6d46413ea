/*
 * Constraint block that puts an element directly below the referenced title element.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SessionItemSubtitleConstraints(
    private val title : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(title.bottom)
            // Sharing title's start edge keeps the subtitle start-aligned with the title, whatever
            // their widths.
            start.linkTo(title.start)
        }
    }
}
