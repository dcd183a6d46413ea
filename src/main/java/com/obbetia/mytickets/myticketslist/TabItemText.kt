/*
 * Shows a tab label in the primary colour when its index is the pager's current page, otherwise in
 * the secondary colour.
 */
package com.obbetia.mytickets.myticketslist

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun TabItemText(item: String, pagerState: PagerState, index: Int) {
    // Reading currentPage here makes the label recompose when the page changes.
    Text(
        text = item,
        color = if (pagerState.currentPage == index) AtherColorTokens.Text.primaryOnLight
        else AtherColorTokens.Text.secondary,
        style = AtherTypography.Headline2Med
    )
}
