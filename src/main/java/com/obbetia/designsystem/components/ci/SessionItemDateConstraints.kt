/*
 * Constraint block that puts an element directly below the referenced date element.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SessionItemDateConstraints(
    private val date : ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope){
            top.linkTo(date.bottom)
            // Sharing date's start edge keeps both elements start-aligned, whatever their widths.
            start.linkTo(date.start)
        }
    }
}
