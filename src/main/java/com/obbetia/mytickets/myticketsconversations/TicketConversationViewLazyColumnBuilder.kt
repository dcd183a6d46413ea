/*
 * Builds the content of a ticket conversation LazyColumn. It adds a status card, then a slot for
 * the ticket's description message, then one item per conversation. The builder is a function
 * object on LazyListScope, so an instance can be passed where list content is expected. Each time
 * it is invoked it reads the shared contract State and the isClosed flag, and it never modifies
 * the state. The card's colour, icon and icon size come from helpers keyed on ticketStatus and the
 * current Context.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.mytickets.R
import com.obbetia.mytickets.utils.getDateTimeFromTimestamp
import com.midetia.coronalite.dataModels.responseModels.Conversation

/**
 * Implementing (LazyListScope) -> Unit lets callers hand this object straight to a lazy list as
 * its content lambda.
 */
internal class TicketConversationViewLazyColumnBuilder(private val state: MyTicketConversationContract.State,
                                                       private val isClosed: Boolean) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumnSceneScope: LazyListScope) {
        with(lazyColumnSceneScope) {
            // Item at index 0 is always the status card, whose background, icon and size all
            // follow state.ticketStatus.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 12.dp)
                        .background(
                            color = getCardBackgroundColor(state.ticketStatus, LocalContext.current),
                            shape = AtherRadius.small
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first value of the pair is used as the icon width and the second as its
                    // height.
                    val cardResourceSize = getCardResourceSize(state.ticketStatus, LocalContext.current)
                    Image(
                        painter = painterResource(
                            getCardResourceId(
                                state.ticketStatus,
                                LocalContext.current
                            )
                        ),
                        contentDescription = "ticket_status_icon",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                            .width(cardResourceSize.first)
                            .height(cardResourceSize.second),
                        contentScale = ContentScale.Crop
                    )
                    // A closed ticket shows the localized closed text whatever ticketStatus holds;
                    // otherwise the raw status string is displayed.
                    Text(
                        text = if (isClosed) stringResource(id = R.string.ticket_is_closed) else state.ticketStatus,
                        modifier = Modifier
                            .padding(start = 6.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline3Reg
                    )
                }
            }
            // This item is added even when the description is null or empty, so it always takes
            // index 1 and the conversations start at index 2.
            item {
                if (!state.ticketData?.descriptionMsg.isNullOrEmpty()) {
                    // A missing createdAt gives an empty timestamp, and the description is still
                    // shown.
                    val timeStamp = state.ticketData?.createdAt?.let { getDateTimeFromTimestamp(it) } ?: ""
                    // The description is wrapped as an incoming Conversation with
                    // descriptionMessage set, so it renders through the same composable as the
                    // replies and can carry the ticket's attachments.
                    ConversationListItem(
                        conversation = Conversation(
                            body = state.ticketData?.descriptionMsg ?: "",
                            incoming = true,
                            createdAt = timeStamp,
                            attachments = state.ticketData?.attachments
                        ),
                        state = state,
                        descriptionMessage = true
                    )
                }
            }
            // Conversations are emitted in list order without keys, so Compose identifies each
            // item by its position.
            items(state.ticketConversationList) {
                ConversationListItem(
                    conversation = it,
                    state = state
                )
            }
        }
    }
}
