/*
 * Shows a list as a horizontal pager in which several pages can be visible at once. The page count
 * follows the list size. The content lambda receives only the page index, so callers read the item
 * from their own list. Content padding changes with the current page and adds edgePadding at the
 * outer ends. A single item drops page spacing and uses edgePadding alone.
 */
package com.obbetia.designsystem.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.theme.AtherSpacing

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> CarousalView(
    modifier: Modifier = Modifier,
    list: List<T>,
    itemPadding: Dp = AtherSpacing.medium,
    itemsPerScreen: Int = 2,
    pageSpacing: Dp = AtherSpacing.small,
    edgePadding: Dp = AtherSpacing.none,
    content: @Composable PagerScope.(page: Int) -> Unit
) {

    // The page count lambda reads list.size, so the pager follows the list length, and an empty
    // list gives zero pages.
    val pagerState = rememberPagerState { list.size }

    val paddingValues = if (list.size == 1) {
        PaddingValues(horizontal = edgePadding)
    } else {
        // Reading currentPage here recomputes the padding as the user scrolls. With 16.dp edge,
        // 16.dp item and 8.dp spacing, page 0 gets start 32.dp and end 16.dp, and the last page
        // gets start 16.dp and end 8.dp. With two items, page 1 takes the last-page branch.
        when (pagerState.currentPage) {
            0 -> PaddingValues(
                start = edgePadding + itemPadding,
                end = itemPadding
            )

            // End padding subtracts pageSpacing from edgePadding and is held at zero or more,
            // since the default zero edgePadding would otherwise make it negative.
            list.size - 1 -> PaddingValues(
                start = itemPadding,
                end = maxOf(edgePadding - pageSpacing, 0.dp)
            )

            else -> PaddingValues(horizontal = itemPadding)
        }
    }

    // Splits the available space evenly so that itemsPerScreen pages are visible at once
    val pageSize = if (itemsPerScreen == 1) {
        PageSize.Fill
    } else object : PageSize {
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int
        ): Int {
            // Spacing is subtracted twice before dividing. With 1000 px available, 16 px spacing
            // and two pages per screen, this gives (1000 - 32) / 2 = 484 px per page.
            return ((availableSpace - 2 * pageSpacing) * (1.toFloat() / itemsPerScreen)).toInt()
        }
    }

    // Spacing is dropped for a single item so that it matches that item's edge-only padding.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = paddingValues,
        pageSize = pageSize,
        pageSpacing = if (list.size == 1) 0.dp else pageSpacing,
        pageContent = content
    )
}


@Preview(showBackground = true)
@Composable
private fun CarousalViewPreview() {
    // Four sample strings shown two per screen let scrolling reach the first, middle and last
    // padding cases.
    val list = mutableListOf("434", "434", "343", "43")
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CarousalView(
            modifier = Modifier,
            list = list,
            itemsPerScreen = 2,
            edgePadding = AtherSpacing.medium
        ) { page ->
            // Content that should be displayed in each slide
            Text(
                text = "Sample Text ${list[page]}",
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
            )
        }
    }
}
