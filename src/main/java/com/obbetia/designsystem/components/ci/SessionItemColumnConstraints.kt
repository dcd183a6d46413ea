/*
 * Vertical chain constraint spanning the full parent height: the chain's head links to the
 * parent's top and its tail to the parent's bottom.
 */
package com.obbetia.designsystem.components.ci

import androidx.constraintlayout.compose.VerticalChainScope

internal object SessionItemColumnConstraints : (VerticalChainScope) -> Unit {

    override fun invoke(scope: VerticalChainScope) {
        with(scope){
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
