/*
 * Renders the reply screen of a ticket conversation as stateless Compose UI. Everything it shows
 * comes from a ReplyTicketConversationContract.State, and every user action goes back through the
 * onEventSent callback as a ReplyTicketConversationContract.Event. ReplyTicketConversationView
 * lays out a message card with a label, a text field, a divider and, when there are attachments, a
 * horizontal strip of them, followed by an add-attachment row and a send button.
 * AttachmentListItem draws one attachment chip and reports a close tap by list position. The
 * sendButtonClicked flag acts as a shared lock: while it is true, typing, adding, removing and
 * sending again are all blocked.
 */
package com.obbetia.mytickets.myticketsaddreply

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.mytickets.R
import com.obbetia.network.models.request.AttachmentFileData

/**
 * Keeps no copy of the message or attachments, so typed characters appear only after the caller
 * handles OnReplyMessageTextChange and passes back a State with the updated replyMessage.
 */
@Composable
fun ReplyTicketConversationView(
    modifier: Modifier,
    state: ReplyTicketConversationContract.State,
    onEventSent: (event: ReplyTicketConversationContract.Event) -> Unit,
) {

    // Sets a 16dp side inset and a 24dp top inset, then stacks the card, the attachment row, a
    // spacer and the button from top to bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp)
    ) {
        // Groups the label, input, divider and attachment strip on one white rounded background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape = AtherRadius.medium)
        ) {
            // Acts as a placeholder too. When replyMessage is "" it shows type_your_message_here.
            // Once any character is present it switches to your_message, even if that character is
            // a single space, because it tests isEmpty and not isBlank.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = AtherTypography.headline3Reg,
                text = stringResource(id = if (state.replyMessage.isEmpty()) R.string.type_your_message_here else R.string.your_message),
                color = AtherColorTokens.Text.secondary,
                textAlign = TextAlign.Start
            )

            // Is 100dp high and drawn 16dp higher so it sits close under the label. It is disabled
            // while sendButtonClicked is true, so the text can't change during a send. The
            // disabled text colour matches the other states, so locked text looks the same, and
            // the transparent containers and indicators let the field blend into the card.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .offset(0.dp, (-16).dp)
                    .focusRequester(FocusRequester()),
                value = state.replyMessage,
                onValueChange = { onEventSent(ReplyTicketConversationContract.Event.OnReplyMessageTextChange(it)) },
                enabled = !state.sendButtonClicked,
                textStyle = AtherTypography.body2Reg,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AtherColorTokens.Text.primaryOnLight,
                    unfocusedTextColor = AtherColorTokens.Text.primaryOnLight,
                    disabledTextColor = AtherColorTokens.Text.primaryOnLight,
                    errorTextColor = AtherColorTokens.Text.primaryOnLight,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // Separates the typed text from the attachment strip and is drawn whether or not
            // attachments exist.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = AtherColorTokens.Stroke.primaryLight
            )

            // Composes the strip only when at least one attachment exists. When the list becomes
            // empty, the remembered list state and the scroll effect below leave composition, so
            // the next attachment starts from a fresh scroll position.
            if (state.attachmentList.isNotEmpty()) {
                val listState = rememberLazyListState()
                LazyRow(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = 16.dp),
                    state = listState,
                ) {

                    // Places a decorative gallery icon at lazy index 0, which shifts every
                    // attachment's lazy index up by one.
                    item {
                        Image(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(R.drawable.ic_gallery_icon),
                            contentDescription = null
                        )
                    }

                    // Uses pos as an index into state.attachmentList, not as the lazy-list index,
                    // and it is the value a chip reports when it is removed.
                    items(state.attachmentList.size) { pos ->

                        val data = state.attachmentList[pos]

                        // Passes the whole state, but the chip reads only sendButtonClicked from
                        // it.
                        AttachmentListItem(
                            state = state,
                            pos = pos,
                            attachmentFileData = data,
                            onEvent = onEventSent,
                        )
                        // Puts the spacer inside each item, so a 16dp gap also follows the last
                        // chip.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }

                // Scroll to the last entry so the newest attachment is visible
                LaunchedEffect(state.attachmentList.size) {
                    // Because of the leading icon item, the last attachment's lazy index equals
                    // attachmentList.size. With 3 attachments they sit at indices 1, 2 and 3, so
                    // scrolling to 3 shows the newest. The effect is keyed on the size, so it
                    // reruns when the count changes, but not when an attachment is swapped for
                    // another at the same count.
                    listState.animateScrollToItem(state.attachmentList.size)
                }
            }

        }

        // Makes the whole row one tap target that only emits AddAttachButtonClicked, and ignores
        // taps while sending. File picking is left to whoever handles the event.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .noRippleClickable { if (!state.sendButtonClicked) onEventSent(ReplyTicketConversationContract.Event.AddAttachButtonClicked) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Uses Color.Unspecified so the drawable keeps its own colours instead of taking the
            // content tint.
            Icon(
                painter = painterResource(id = R.drawable.ic_attachment_icon),
                contentDescription = "image description",
                tint = Color.Unspecified
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    style = AtherTypography.headline2Med,
                    text = stringResource(id = R.string.add_attachments),
                    color = AtherColorTokens.Text.primaryOnLight,
                    textAlign = TextAlign.Start
                )
                // Shows the support_file_formats text as static copy, and nothing in this view
                // checks attachments against it.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    style = AtherTypography.headline3Reg,
                    text = stringResource(id = R.string.support_file_formats),
                    color = AtherColorTokens.Text.secondary,
                    textAlign = TextAlign.Start
                )
            }

        }

        // Adds 16dp between the attachment row and the send button.
        Spacer(
            Modifier
                .height(16.dp)
        )
//CTA
        AtherButtons.Button(
            modifier = Modifier
                .fillMaxWidth(),
            text = "Send",
            options = ButtonOptions(
                buttonType = ButtonType.FILLED,
                buttonSize = ButtonSize.MEDIUM,
                borderColor = Color.Transparent,
                trailingIcon = R.drawable.ic_arrow_right,
                trailingIconColor = if (state.sendButtonClicked || state.replyMessage.isBlank()) AtherColorTokens.Icons.secondary else AtherColorTokens.Icons.primaryOnDark,
                enabled = state.sendButtonClicked || state.replyMessage.isNotBlank(),
                isLoading = state.sendButtonClicked
            ),
            onClick = {
                if (!state.sendButtonClicked) {
                    // Needs this guard because the button's enabled flag is also true while
                    // sending, so that isLoading can show on an active button. The guard stops a
                    // second SendButtonClicked from being emitted. With replyMessage "  " and no
                    // send in progress, the button is disabled and the arrow uses the secondary
                    // colour. Attachments alone never enable sending.
                    onEventSent(ReplyTicketConversationContract.Event.SendButtonClicked)
                }
            }
        )
    }

}

/**
 * Draws one fixed-width chip with a file icon, a single-line name and a close icon, and reports
 * removal by pos.
 */
@Composable
fun AttachmentListItem(
    state: ReplyTicketConversationContract.State,
    pos: Int,
    attachmentFileData: AttachmentFileData,
    onEvent: (event: ReplyTicketConversationContract.Event) -> Unit,
) {
    // Uses a fixed 137dp width, so long names are truncated rather than widening the chip.
    ConstraintLayout(modifier = Modifier
        .width(137.dp)
        .wrapContentHeight()
        .background(
            color = AtherColorTokens.Surface.Default.primaryAccentLight,
            shape = AtherRadius.xSmall
        )
        .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)
    ) {
        val (fileIconView, fileNameTextview, closeIconView) = createRefs()

        Image(
            modifier = Modifier
                .size(16.dp)
                .constrainAs(fileIconView) {
                    // Links each child to the parent's top and bottom, which centres it vertically
                    // in the chip.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(R.drawable.ic_gallery_icon),
            contentDescription = null
        )

        Text(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 4.dp, end = 4.dp)
                .constrainAs(fileNameTextview) {
                    start.linkTo(fileIconView.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(closeIconView.start)
                    // Gives the name exactly the space between the icon's end and the close icon's
                    // start, minus its 4dp padding. With maxLines 1 and Ellipsis, a long name ends
                    // in an ellipsis instead of pushing the close icon out of the chip.
                    width = Dimension.fillToConstraints
                },
            style = AtherTypography.headline3Reg,
            text = attachmentFileData.name,
            color = AtherColorTokens.Text.secondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Image(
            modifier = Modifier
                .size(12.dp)
                .constrainAs(closeIconView) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(fileNameTextview.end)
                }.noRippleClickable {
                    // Emits AttachListCloseIconClicked with this chip's position when the 12dp
                    // close icon is tapped. The tap is ignored while sendButtonClicked is true, so
                    // this view can't change the attachments during a send.
                    if (!state.sendButtonClicked) onEvent(
                        ReplyTicketConversationContract.Event.AttachListCloseIconClicked(
                            pos
                        )
                    )
                },
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null
        )
    }
}


/**
 * Renders the view inside AppTheme with a default State and a no-op callback, so typing and taps
 * in the preview change nothing.
 */
@Preview(showBackground = true)
@Composable
private fun TicketConversationPreView() {
    AppTheme {
        ReplyTicketConversationView(
            Modifier,
            ReplyTicketConversationContract.State(),
            {}
        )
    }
}
