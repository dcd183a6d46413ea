package com.obbetia.mytickets.myticketsconversations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.mytickets.R

/**
 * Footer of an open ticket: reply to it, and once support marks it resolved, close it.
 */
@Composable
internal fun ticketFooterContent(
    isTicketResolved: Boolean,
    onEvent: (MyTicketConversationContract.Event) -> Unit,
    state: MyTicketConversationContract.State,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (isTicketResolved) {
            AtherButtons.Button(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.close_the_ticket),
                options = ButtonOptions(buttonType = ButtonType.OUTLINE),
            ) {
                onEvent(MyTicketConversationContract.Event.CloseTicketButtonClicked)
            }
        }
        AtherButtons.Button(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.add_a_reply),
        ) {
            onEvent(MyTicketConversationContract.Event.AddReplyButtonClicked(state.ticketId?.toString() ?: ""))
        }
    }
}
