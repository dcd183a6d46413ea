/*
 * Draws the conversation screen for one support ticket in Jetpack Compose. While the first load is
 * running and no conversations exist yet, it shows a shimmer skeleton. Otherwise it shows a
 * subject header, a scrolling list of conversation cards and, unless the status is closed, a
 * footer pinned to the bottom. The header style and the one-time scroll to the last conversation
 * share a single LazyListState. ConversationListItem draws one message card, and the top-level
 * helpers map the same localized status strings to a card colour, an icon and an icon size.
 */
package com.obbetia.mytickets.myticketsconversations

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherColorTokens.Stroke
import com.obbetia.designsystem.theme.AtherColorTokens.Surface
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.mytickets.R
import com.obbetia.mytickets.myticketslist.shimmerEffect
import com.obbetia.mytickets.utils.getDateTimeFromTimestamp
import com.midetia.coronalite.dataModels.responseModels.AttachmentData
import com.midetia.coronalite.dataModels.responseModels.Conversation
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.launch
import kotlin.text.trimIndent

/**
 * The skeleton is chosen only when loading is true and the list is empty. A reload that already
 * has data keeps the list on screen: for example, loading true with 3 conversations still goes to
 * TicketConversationView.
 */
@Composable
fun MyTicketConversationView(
    state: MyTicketConversationContract.State,
    onEventSent: (MyTicketConversationContract.Event) -> Unit,
) {
    // Skeletal loader logic
    if (state.isTicketConversationsLoading && state.ticketConversationList.isEmpty()) {
        TicketConversationShimmer()
    } else { // Screen loaded with data
        TicketConversationView(state = state, onEvent = onEventSent)
    }
}

/**
 * Places three children in one ConstraintLayout: the subject at the top, the list between the
 * subject and the footer, and the footer at the bottom. When the ticket is closed the footer is
 * left out.
 */
@Composable
internal fun TicketConversationView(
    state: MyTicketConversationContract.State,
    onEvent: (MyTicketConversationContract.Event) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        // All three refs are created even for a closed ticket. The list only links to
        // grpWriteSomethingView when the footer is composed.
        val (ticketSubject, ticketConversationsListView, grpWriteSomethingView) = createRefs()
        // Created above both users of it, so the header can read the scroll position and the
        // scroll-to-end coroutine can move the same list.
        val ticketConversationsListViewState = rememberLazyListState()
        // Status is compared with the text of localized string resources. A match needs
        // ticketStatus to hold that exact text. A null status is neither resolved nor closed.
        val isTicketResolved = state.ticketStatus == stringResource(R.string.resolved)
        val isTicketClosed = state.ticketStatus == stringResource(R.string.closed)
        /** Ticket Subject **/
        Text(
            text = state.ticketSubject ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 8.dp)
                .constrainAs(ticketSubject) {
                    top.linkTo(parent.top)
                },
            color = AtherColorTokens.Text.primaryOnLight,
            style = if (ticketConversationsListViewState.canScrollBackward) {
                AtherTypography.headline2Med
            } else {
                AtherTypography.title3Med
            }
        )
        /** List of conversations */
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(ticketConversationsListView) {
                    top.linkTo(ticketSubject.bottom)
                    bottom.linkTo(if (isTicketClosed) parent.bottom else grpWriteSomethingView.top)
                    // Fills only the space between the subject and the footer (or the bottom when
                    // there is no footer), so the footer stays pinned to the bottom while the list scrolls.
                    height = Dimension.fillToConstraints
                },
            state = ticketConversationsListViewState,
            contentPadding = PaddingValues(top = 8.dp)
        ) {
            // The builder receives the state and the closed flag. The function it returns is
            // invoked on this LazyListScope, so the items it adds become the list's content.
            TicketConversationViewLazyColumnBuilder(state, isTicketClosed)(this)
        }

        // A closed ticket gets no footer, so the list's bottom is linked to the parent instead.
        if (!isTicketClosed) {
            val coroutineScope = rememberCoroutineScope()
            // Remembered inside the not-closed branch. If the branch leaves composition the flag
            // is forgotten, and the scroll would be launched again when the branch returns.
            var ticketLoadedWithData by remember { mutableStateOf(false) }
            // Trace: the first frame has an empty list, so nothing happens. A later state with 5
            // items sets the flag and launches the scroll. A further update with 6 items does not
            // scroll again.
            if (!ticketLoadedWithData && state.ticketConversationList.isNotEmpty()) {
                ticketLoadedWithData = true
                // The scope is remembered outside this branch, so the scroll keeps running after
                // the guard above stops this branch from composing again.
                coroutineScope.launch {
                    ScrollToLastConversation(ticketConversationsListViewState, state).scrollToEnd()
                }
            }
            // The footer wraps its own height from ticketFooterContent. The 24dp top padding keeps
            // a gap between it and the list above.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 24.dp, bottom = 16.dp)
                    .constrainAs(grpWriteSomethingView) {
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                ticketFooterContent(isTicketResolved, onEvent, state)
            }
        }
    }
}

/**
 * Uses the same 16dp side and 24dp top spacing as the loaded screen. It shows a subject bar, a
 * white box holding a pill, and three placeholder cards.
 */
@Composable
private fun TicketConversationShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(height = 24.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(35.dp)
                .padding(end = 48.dp)
                .background(Stroke.primaryLight, AtherRadius.small)
                .shimmerEffect()
        )
        VerticalSpacer(height = 24.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(43.dp)
                .background(Color.White, AtherRadius.medium)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The parent is 43dp tall with 16dp padding at top and bottom, so fillMaxHeight makes
            // this pill 11dp tall and 80dp wide.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .fillMaxHeight()
                    .background(Stroke.primaryLight, AtherRadius.xLarge)
                    .shimmerEffect()
            )
        }
        VerticalSpacer(height = 24.dp)
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // A fixed count of three placeholders. The index is passed so the middle card can
            // differ in height.
            items(3) {
                ShimmerCardView(it)
            }
        }
    }
}

/**
 * One placeholder card: a row with 80dp pills at each end, a divider, then a 200dp line, all on a
 * white rounded surface.
 */
@Composable
internal fun ShimmerCardView(index: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, AtherRadius.medium)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(11.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(11.dp)
                    .background(Stroke.primaryLight, AtherRadius.xLarge)
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(11.dp)
                    .background(Stroke.primaryLight, AtherRadius.xLarge)
                    .shimmerEffect()
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            thickness = 1.dp,
            color = Stroke.primaryLight
        )
        VerticalSpacer(24.dp)
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(11.dp)
                .background(Stroke.primaryLight, AtherRadius.medium)
                .shimmerEffect()
        )
        // Indices 0, 1 and 2 get 24dp, 70dp and 24dp of bottom space, so the middle placeholder is
        // taller than the other two.
        VerticalSpacer(height = if (index == 1) 70.dp else 24.dp)
    }
    VerticalSpacer(16.dp)
}

/**
 * incoming == true marks the user's own message, shown with the avatar icon and "You". A false or
 * null value shows the support logo and a string resource label. descriptionMessage changes only
 * how the date is shown.
 */
@Composable
fun ConversationListItem(
    conversation: Conversation,
    state: MyTicketConversationContract.State,
    descriptionMessage: Boolean = false
) {
    // Only the container colour differs from the defaults. CardDefaults.cardColors() is called
    // once for each remaining slot.
    val cardColors: CardColors = CardColors(
        containerColor = Surface.Default.primaryLight,
        contentColor = CardDefaults.cardColors().contentColor,
        disabledContainerColor = CardDefaults.cardColors().disabledContainerColor,
        disabledContentColor = CardDefaults.cardColors().disabledContentColor
    )

    // The 16dp bottom padding comes before background, so the gap below each card is not painted
    // with the surface colour.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 16.dp)
            .border(width = 0.dp, color = Color.Transparent)
            .shadow(elevation = 0.dp, spotColor = Color.Transparent)
            .background(color = Surface.Default.primaryLight, shape = AtherRadius.small),
        shape = AtherRadius.medium,
        colors = cardColors

    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(
                        id = if (conversation.incoming == true) R.drawable.ic_avatar else R.drawable.ic_ather_logo_support
                    ),
                    contentDescription = "image description",
                    tint = Color.Unspecified
                )

                Text(
                    text = if (conversation.incoming == true) {
                        "You"
                    } else {
                        LocalContext.current.getString(R.string.ather_energy)
                    },
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline2Reg
                )
                // With descriptionMessage, createdAt is shown as it is. Otherwise it goes through
                // getDateTimeFromTimestamp with false. A null createdAt becomes "" on both paths.
                val date =
                    if (descriptionMessage) conversation.createdAt ?: "" else getDateTimeFromTimestamp(
                        conversation.createdAt ?: "", false
                    )
                Text(
                    text = date,
                    modifier = Modifier.fillMaxWidth(),
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline3Reg,
                    textAlign = TextAlign.Right
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = Stroke.primaryLight
            )
            // A null body shows no text. trimIndent strips indentation shared by every line and
            // blank first and last lines, so a body where all lines start with four spaces is not
            // read as an indented Markdown code block.
            conversation.body?.let { text ->
                MarkdownText(
                    markdown = text.trimIndent(),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 20.dp
                        ),
                    style = AtherTypography.body2Reg.copy(color = AtherColorTokens.Text.primaryOnLight)
                )
            }
            // A null or empty list adds no attachment section. The non-null assertion on the next
            // line relies on this check.
            if (!conversation.attachments.isNullOrEmpty())
                ShowAttachmentView(conversation.attachments!!)
        }

    }
}

/**
 * Has no container of its own. The divider, label, row and spacer are placed straight into the
 * caller's layout, which here is the Column of ConversationListItem.
 */
@Composable
fun ShowAttachmentView(attachments: List<AttachmentData>) {
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        thickness = 1.dp,
        color = Stroke.primaryLight
    )
    Text(
        text = "Attachments",
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                bottom = 16.dp
            ),
        color = AtherColorTokens.Text.primaryOnLight,
        style = AtherTypography.body2Med,
        textAlign = TextAlign.Left
    )
    // Remembered per call, so each card's attachment row keeps its own scroll position across
    // recompositions.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier
            .wrapContentWidth()
            .height(36.dp),
        state = listState,
        contentPadding = PaddingValues(
            start = 12.dp,
            end = 12.dp,
        )
    ) {
        // Each item gets its index and the whole list. The row has a fixed height of 36dp with
        // 12dp padding at each end.
        items(attachments.size) { index ->
            ShowAttachmentItem(index, attachments)
        }
    }
    VerticalSpacer(16.dp)
}

/**
 * Any status other than the resolved or closed text, including null or unknown text, gets the
 * warning surface colour.
 */
fun getCardBackgroundColor(status: String?, context: Context): Color {
    return if (status == context.getString(R.string.resolved)) {
        Surface.Default.success
    } else if (status == context.getString(R.string.closed)) {
        Surface.Default.primaryAccentLight
    } else {
        Surface.Default.warning
    }
}

/**
 * Uses the same three-way choice as the colour helper. For example, a null status falls through to
 * the awaiting-response icon.
 */
fun getCardResourceId(status: String?, context: Context): Int {
    return if (status == context.getString(R.string.resolved)) {
        R.drawable.ic_green_tick
    } else if (status == context.getString(R.string.closed)) {
        R.drawable.ic_info_closed_status
    } else {
        R.drawable.ic_awaiting_response
    }
}

/**
 * Resolved and closed both give 20dp by 20dp. Every other status, null included, gives 12dp as the
 * first value and 16dp as the second.
 */
fun getCardResourceSize(status: String?, context: Context): Pair<Dp, Dp> {
    return if (status == context.getString(R.string.resolved)) {
        Pair(20.dp, 20.dp)
    } else if (status == context.getString(R.string.closed)) {
        Pair(20.dp, 20.dp)
    } else {
        Pair(12.dp, 16.dp)
    }
}

@Preview(showBackground = true)
@Composable
private fun TicketConversationPreView() {
    AppTheme {
    }
}
