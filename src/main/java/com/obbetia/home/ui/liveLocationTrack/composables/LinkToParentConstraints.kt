/*
 * Shared constraint block that pins a composable's top, start and end edges to its parent, using
 * the none spacing token as every margin and leaving the bottom free.
 */
package com.obbetia.home.ui.liveLocationTrack.composables

import androidx.constraintlayout.compose.ConstrainScope
import com.obbetia.designsystem.theme.AtherSpacingTokens

val LinkToParentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = AtherSpacingTokens.none)
    start.linkTo(parent.start, margin = AtherSpacingTokens.none)
    end.linkTo(parent.end, margin = AtherSpacingTokens.none)
}
