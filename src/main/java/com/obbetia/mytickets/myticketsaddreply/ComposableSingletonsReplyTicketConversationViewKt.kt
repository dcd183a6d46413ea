/*
 * Holds two shared composable lambdas for the reply-ticket conversation screen. One puts a 16 dp
 * horizontal gap into a lazy list. The other shows ReplyTicketConversationView with a sample state
 * that is filled in after it is built, so those state fields must be writable. Its event handler
 * ignores every event.
 */
package com.obbetia.mytickets.myticketsaddreply

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.network.models.request.AttachmentFileData

object `ComposableSingletons$ReplyTicketConversationViewKt` {
    /**
     * Its LazyItemScope receiver means it can only be used as the content of a lazy list item.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        HorizontalSpacer(16.dp)
    }

    // Preview content: a sample state with a reply message and four attachments
    internal val `lambda-2`: @Composable () -> Unit = {

        val state = (ReplyTicketConversationContract.State())
        state.replyMessage = "test"
        state.sendButtonClicked = false
        state.attachmentList = listOf(AttachmentFileData("Name.txt", name = "Name.txt", fileSize = 0), AttachmentFileData("Name.txt", name = "Name1.txt", fileSize = 0), AttachmentFileData("Name.txt", name = "Name2.txt", fileSize = 0), AttachmentFileData("Name.txt", name = "Name3.txt", fileSize = 0))
        val onEvent: (ReplyTicketConversationContract.Event) -> Unit = {}

        ReplyTicketConversationView(
            state = state,
            modifier = Modifier
                .wrapContentWidth(),
            onEventSent = onEvent,
        )
    }
}
