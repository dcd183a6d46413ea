/*
 * Moves the pager to page index with animation, suspending until the scroll ends.
 */
package com.obbetia.mytickets.myticketslist

import androidx.compose.foundation.pager.PagerState

suspend fun scrollTabToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
