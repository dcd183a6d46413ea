/*
 * Renders a two-tab screen of support tickets, one tab for open tickets and one for closed, from a
 * state object, and reports user actions through a single event callback. MyTicketsListView builds
 * one PagerState that TabLayout and TabContent both read. Tapping a tab scrolls the pager, and
 * swiping the pager moves the tab selection and indicator. Each page shows one of three things: an
 * empty message, three shimmer placeholders while loading, or a lazy list of ticket cards. While a
 * list is shown, its last visible item index is streamed to that tab's load-more check, and card
 * taps go out through the same callback.
 */
package com.obbetia.mytickets.myticketslist

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.mytickets.R
import com.obbetia.mytickets.utils.getDateTimeFromTimestamp
import com.midetia.coronalite.dataModels.responseModels.Ticket

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MyTicketsListView(
    state: MyTicketsListContract.State,
    onEventSent: (MyTicketsListContract.Event) -> Unit
) {
    // The order of these titles fixes the page indices, open at 0 and closed at 1, and TabContent
    // relies on that order when it picks the view for each page.
    val tabData = listOf(
        stringResource(R.string.open_tickets),
        stringResource(R.string.closed_tickets)
    )
    // The page count is given lazily as the number of titles, 2 here. This one state is shared by
    // the tabs and the pager, so neither keeps a selection of its own.
    val pagerState = rememberPagerState { tabData.size }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AtherColorTokens.Background.neutral)
    ) {
        TabLayout(tabData, pagerState)
        TabContent(state, onEventSent, pagerState)
    }
}

@Composable
fun TabLayout(tabData: List<String>, pagerState: PagerState) {
    // animateScrollToPage suspends and click handlers do not, so taps launch it in this scope; the
    // scope's coroutines are cancelled when TabLayout leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Selection and indicator both follow pagerState.currentPage, so a swipe that changes the
    // current page also moves them without any tap. The indicator sits under the current tab's
    // position and is inset 10dp on each side.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Background.neutral),
        backgroundColor = AtherColorTokens.Background.neutral,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                height = AtherSpacing.xxSmall,
                color = AtherColorTokens.Text.primaryOnLight,
            )
        },
        divider = {
            Divider(
                color = AtherColorTokens.Background.neutral,
                thickness = 1.dp,
                modifier = Modifier
                    .padding(horizontal = AtherSpacing.medium)
                    .fillMaxWidth()
            )
        }) {
        // One Tab per title. For example, tapping the second title starts an animated scroll to
        // page 1. When currentPage becomes 1, that tab's selected flag and the indicator move with
        // it.
        tabData.forEachIndexed { index, text ->
            val selected = pagerState.currentPage == index
            Tab(
                selected,
                onClick = {
                    coroutineScope.launch {
                        // Animated rather than instant, so the highlight changes once the pager's
                        // current page changes, not at the moment of the tap.
                        pagerState.animateScrollToPage(page = index)
                    }
                },
                modifier = Modifier.background(AtherColorTokens.Background.neutral),
                text = {
                    TabItemText(text, pagerState, index)
                },
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabContent(
    state: MyTicketsListContract.State,
    onEvent: (MyTicketsListContract.Event) -> Unit,
    pagerState: PagerState
) {
    // Pages are composed by index with the shared state; any index other than 0 or 1 renders
    // nothing.
    HorizontalPager(state = pagerState) { index ->
        when (index) {
            0 -> TicketsView(isOpenTickets = true, state, onEvent)
            1 -> TicketsView(isOpenTickets = false, state, onEvent)
            else -> {}
        }
    }
}

/**
 * Shown in place of the list when a tab is not loading and its list is empty. Only the message
 * text differs between the open and closed tabs.
 */
@Composable
fun EmptyTicketsView(isOpenTickets: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AtherSpacing.large, horizontal = AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_no_tickets),
            contentDescription = "img_no_tickets"
        )
        VerticalSpacer(height = AtherSpacing.large)
        // The open-tab message breaks onto two lines at the embedded newline and is centred under
        // the image.
        Text(
            text = if (isOpenTickets)
                "Good to see that,\n" +
                        "you’ve no open tickets :)" else "Nothing to see here",
            color = AtherColorTokens.Text.primaryOnLight,
            lineHeight = 19.6.sp,
            textAlign = TextAlign.Center,
            style = AtherTypography.body2Reg,
        )
    }
}

/**
 * Both branches apply the same rule to their own list and loading flag. The empty view is chosen
 * only when the tab is not loading and its list is empty; otherwise a LazyColumn is shown. While
 * loading, the column shows three placeholders even if the list already holds items. For example,
 * loading false with 0 tickets gives the empty view, while loading true with 4 tickets gives three
 * shimmers.
 */
@Composable
private fun TicketsView(
    isOpenTickets: Boolean = true,
    state: MyTicketsListContract.State,
    onEvent: (MyTicketsListContract.Event) -> Unit
) {
    if (isOpenTickets) {
        if (!state.isOpenTicketsLoading && state.openTicketsList.isEmpty()) {
            EmptyTicketsView(isOpenTickets)
        } else {
            // Remembered inside this branch, so switching to the empty view drops it, and the
            // scroll position starts at the top when the list comes back.
            val lazyListState = rememberLazyListState()
            // Padding is 16dp at start, top and end and none at the bottom, since each card adds
            // its own 16dp bottom padding.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                state = lazyListState,
                contentPadding = PaddingValues(
                    16.dp,
                    16.dp,
                    16.dp,
                    0.dp,
                )
            ) {
                if (state.isOpenTicketsLoading) {
                    // Fixed count of three placeholders; it does not depend on how many tickets
                    // the list holds.
                    items(3) {
                        TicketShimmer(isOpenTickets)
                    }
                } else {
                    // One slot per list entry, nulls included; a null entry emits no card. For
                    // example, 5 entries with one null give 4 cards, and the other entries keep
                    // their indices 0 to 4.
                    items(state.openTicketsList.size) {
                        state.openTicketsList[it]?.let { t -> TicketItemView(isOpenTickets, t, onEvent) }
                    }
                }
            }
            // Keyed on the list state, so this collector survives recompositions and is restarted
            // only if the list state object changes. collectLatest drops a pending call when a
            // newer last-visible index arrives. The state passed in is always the latest one, so
            // later updates to the lists are seen here.
            val currentState by rememberUpdatedState(state)
            LaunchedEffect(key1 = lazyListState) {
                // snapshotFlow re-reads the layout info whenever it changes and emits only when
                // the index differs from the last one. For example, scrolling until entry 9 is the
                // bottom-most visible item emits 9 once; null is emitted when nothing is visible.
                snapshotFlow {
                    lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                }.collectLatest {
                    // Whether more tickets are requested is decided in checkOpenTicketsLoadMore,
                    // which gets the index, the latest state and the event callback.
                    checkOpenTicketsLoadMore(it, currentState, onEvent)
                }
            }
        }
    } else {
        // Mirrors the open branch using closedTicketsList and isClosedTicketsLoading, and passes
        // false to the empty view, placeholders and cards.
        if (!state.isClosedTicketsLoading && state.closedTicketsList.isEmpty()) {
            EmptyTicketsView(isOpenTickets)
        } else {
            val lazyListState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                state = lazyListState,
                contentPadding = PaddingValues(
                    16.dp,
                    16.dp,
                    16.dp,
                    0.dp,
                )
            ) {
                if (state.isClosedTicketsLoading) {
                    items(3) {
                        TicketShimmer(isOpenTickets)
                    }
                } else {
                    items(state.closedTicketsList.size) {
                        state.closedTicketsList[it]?.let { t -> TicketItemView(isOpenTickets, t, onEvent) }
                    }
                }
            }
            // The effect below is keyed only on the list state and is not restarted by
            // recomposition. It reads the state through this holder so it sees the newest closed
            // list.
            val currentState by rememberUpdatedState(state)
            LaunchedEffect(key1 = lazyListState) {
                snapshotFlow {
                    lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                }.collectLatest {
                    // The closed-tab counterpart of the open-tab check, given the same three
                    // arguments.
                    checkClosedTicketsLoadMore(it, currentState, onEvent)
                }
            }
        }
    }
}

/**
 * Draws one ticket as a flat white rounded card: a header with the number and creation time, a
 * divider, the subject and, in the open tab only, a status strip. A tap anywhere on the card sends
 * TicketListItemClicked with this ticket, without a ripple.
 */
@Composable
internal fun TicketItemView(
    isOpenTickets: Boolean, ticket: Ticket, onEvent: (MyTicketsListContract.Event) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp)
            .shadow(0.dp, spotColor = Color.Transparent)
            .background(color = Color.White, shape = AtherRadius.medium)
            .noRippleClickable { onEvent(MyTicketsListContract.Event.TicketListItemClicked(ticket)) },
        shape = AtherRadius.medium,
        backgroundColor = Color.White,
        border = BorderStroke(
            0.dp,
            Color.Transparent,
        ),
        elevation = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // "Ticket " and the number use regular and medium weights. The date text after
                // them fills the rest of the row and is right-aligned, so it sits at the row's
                // end.
                Text(
                    text = "Ticket ",
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline3Reg
                )
                Text(
                    text = "#${ticket.ticketId}",
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline3Med
                )
                // A missing createdAt shows empty text; otherwise getDateTimeFromTimestamp formats
                // it.
                Text(
                    text = ticket.createdAt?.let { getDateTimeFromTimestamp(it, true) } ?: "",
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .fillMaxWidth(),
                    color = AtherColorTokens.Text.secondary,
                    textAlign = TextAlign.Right,
                    style = AtherTypography.headline3Reg
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Divider(
                color = AtherColorTokens.Background.neutral,
                thickness = 1.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // A null subject shows as empty text, so the card keeps its height and spacing.
            Text(
                text = ticket.ticketSubject ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                lineHeight = 19.6.sp,
                style = AtherTypography.headline1Reg
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Closed-tab cards end after the subject spacer; only open-tab cards get the status
            // strip.
            if (isOpenTickets) {
                // A ticket counts as resolved only when its status equals the text of the resolved
                // string resource exactly. Any other value, null included, gets the warning
                // background, icon and colour.
                val isResolved = ticket.ticketStatus == LocalContext.current.getString(R.string.resolved)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            color = if (isResolved)
                                AtherColorTokens.Surface.Default.success
                            else
                                AtherColorTokens.Surface.Default.warning,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon size depends on status: 20 by 20dp when resolved, 12 wide by 16 tall
                    // otherwise, with 12dp vertical padding that sets the strip's height.
                    Image(
                        painter = painterResource(
                            id = if (isResolved) R.drawable.ic_green_tick
                            else R.drawable.ic_awaiting_response
                        ),
                        contentDescription = "ticket_status_icon",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 12.dp)
                            .width(
                                if (isResolved) 20.dp
                                else 12.dp
                            )
                            .height(
                                if (isResolved) 20.dp
                                else 16.dp
                            ),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = ticket.ticketStatus ?: "",
                        modifier = Modifier.padding(start = 6.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                        color = if (isResolved) AtherColorTokens.Text.success
                        else AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline3Reg
                    )
                    // Only resolved tickets get this extra caption, which fills the remaining
                    // width and is right-aligned at the strip's end.
                    if (isResolved) {
                        Text(
                            text = stringResource(id = R.string.closed_ticket_time_text),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 4.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                            color = AtherColorTokens.Text.success,
                            textAlign = TextAlign.Right,
                            style = AtherTypography.caption1Reg
                        )
                    }
                }
            }
        }
    }
}

/**
 * Placeholder card that copies TicketItemView's layout, with the same 24, 12, 24 and 24dp spacers
 * and the same 16dp side insets. Swapping in real cards after loading therefore keeps the list's
 * spacing.
 */
@Composable
private fun TicketShimmer(
    isOpenTickets: Boolean
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp)
            .border(
                0.dp,
                Color.Transparent,
            )
            .shadow(0.dp, spotColor = Color.Transparent)
            .background(color = Color.White, shape = AtherRadius.medium),
        shape = AtherRadius.medium,
        backgroundColor = Color.White,
        border = null,
        elevation = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Two 80 by 11dp bars pushed to the row's ends by SpaceBetween, in place of the
                // ticket number and the date.
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(11.dp).shimmerEffect()
                )
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(11.dp).shimmerEffect()
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Divider(
                thickness = 1.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp).shimmerEffect()
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Padding comes after the width, so the shimmer draws only in the inner 168dp of the
            // 200dp box (200 minus 16 on each side).
            Box(modifier = Modifier
                .width(200.dp)
                .height(11.dp).padding(horizontal = 16.dp).shimmerEffect())
            Spacer(modifier = Modifier.height(24.dp))
            if (isOpenTickets) {
                // A full-width 32dp strip with a translucent fill under the shimmer. withShape is
                // false so the corners stay square, like the status row it stands in for.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .background(
                            color = Color(0x66E6E9EB),
                            shape = AtherRadius.none
                        )
                        .shimmerEffect(false),
                )
            }
        }
    }
}

/**
 * composed gives each element that uses this modifier its own remembered size and transition. The
 * size starts at zero, so the first frame's gradient has no extent. Once onGloballyPositioned
 * stores the measured size, the element recomposes with its real bounds.
 */
fun Modifier.shimmerEffect(withShape: Boolean = true): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "")
    // Gradient start sweeps from two widths left to two widths right of the element
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000)),
        label = ""
    )
    // The gradient runs diagonally over one element width, from the top at the moving offset to
    // the bottom one width further right. For an element 100 by 11 px, it starts at (-200,0) to
    // (-100,11), fully off the left edge. At offset 0 it spans the element exactly. It restarts
    // after the 1000 ms sweep.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFFB9B5B5),
                Color(0xFF837F7F),
                Color(0xFFC2C1C1),
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        ),
        shape = if (withShape) AtherRadius.medium else AtherRadius.none
    ).onGloballyPositioned {
        // Writing an equal size does not invalidate the state, so recomposition happens only when
        // the measured size actually changes.
        size = it.size
    }
}

@Preview(showBackground = true)
@Composable
private fun TicketsPreview() {
    // Renders the closed-tab branch with a state built from one constructor argument; the trailing
    // lambda is a no-op event callback.
    TicketsView(
        isOpenTickets = false,
        state = MyTicketsListContract.State(true)
    ) {}
}

@Preview(showBackground = true)
@Composable
private fun TicketsItemPreview() {
    // Uses a Ticket with its default field values in the open tab, so the status strip is drawn as
    // well.
    TicketItemView(
        isOpenTickets = true,
        ticket = Ticket(),
        onEvent = {}
    )
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun NoTicketsPreview() {
    // Wrapped in AppTheme and limited to 360dp width so the centred open-tab message shows as it
    // would on a phone-sized screen.
    AppTheme {
        EmptyTicketsView(isOpenTickets = true)
    }
}
