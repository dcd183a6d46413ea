/*
 * Renders a ticket conversation screen with a small top bar, the conversation view and a
 * close-ticket bottom sheet shown while the state asks for it. On entry it reports the ticket id
 * and subject once. Navigation effects become callbacks, while error and toast effects become one
 * message string that a second effect shows and clears. All user actions leave through
 * onEventSent, so the sheet closes only after the event handler turns off showCloseTicketPopup.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.BottomSheetButtonViewClick
import com.obbetia.designsystem.components.BottomSheetWithTwoButtonViewData
import com.obbetia.designsystem.components.BottomSheetWithTwoButtons
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.mytickets.R
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract.Effect
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract.Event
import com.obbetia.mytickets.myticketsconversations.MyTicketConversationContract.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTicketConversationContent(
    ticketId: Long,
    ticketSubject: String,
    state: State,
    effects: Flow<Effect>?,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit,
) {
    // Sends the ticket details only once, on the first composition.
    var openWelcomeView by remember { mutableStateOf(false) }
    // The flag lives in remember, so it survives recompositions but not leaving composition;
    // re-entering the screen sends the ticket event again.
    if (openWelcomeView.not()) {
        openWelcomeView = true
        onEventSent(Event.OnTicketReceived(ticketId, ticketSubject))
    }

    val context = LocalContext.current
    var message by remember { mutableStateOf("") }

    // A constant key starts collection once and never restarts it, even if a new effects flow or
    // callback is passed; a null flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        effects?.onEach { effect ->
            when (effect) {
                is Effect.Navigation -> onNavigationRequested(effect)
                is Effect.Error -> {
                    // A null error message falls back to this fixed text, so an error effect
                    // always produces a toast.
                    message = effect.errorMessage ?: "Something went wrong"
                }
                is Effect.ShowToast -> {
                    message = effect.message
                }
            }
        }?.collect()
    }
    // The toast fires once per message, which is then cleared so a repeated identical message is
    // shown again.
    LaunchedEffect(message) {
        if (message.isNotBlank()) {
            context.showToast(message)
            message = ""
        }
    }

    Scaffold {
        Column(modifier = Modifier.padding(it)) {
            AtherTopAppBar(
                options = TopAppBarOptions(
                    topAppBarSize = TopAppBarSize.SMALL
                ),
                titleText = "",
                onBackClick = { onNavigationRequested(Effect.Navigation.Back) }
            )
            MyTicketConversationView(state, onEventSent)
            if (state.showCloseTicketPopup) {
                // Swiping or tapping outside the sheet is sent as the same click event with
                // DISMISSED, so the handler treats it like a button choice.
                AtherModalBottomSheet(onDismissRequest = {onEventSent(Event.CloseTicketPopupClick(BottomSheetButtonViewClick.DISMISSED))}
                ) {
                    SheetContent(onEventSent)
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.SheetContent(onEventSent: (Event) -> Unit) {
    val context = LocalContext.current
    // The title and the positive button both read the close_the_ticket resource, so they always
    // show the same text.
    val title = context.getString(R.string.close_the_ticket)
    val positiveButtonText = context.getString(R.string.close_the_ticket)
    val negativeButtonText = context.getString(R.string.cancel_btn)
    val contentText = context.getString(R.string.close_ticket_popup_content)
    // The clicked button value is forwarded unchanged, so deciding between confirm and cancel is
    // left to whoever handles CloseTicketPopupClick.
    BottomSheetWithTwoButtons(
        modifier = Modifier,
        bottomSheetData = BottomSheetWithTwoButtonViewData(
            title = title,
            content = contentText,
            firstBtnText = positiveButtonText,
            secondBtnText = negativeButtonText
        ),
        buttonOnClick = { onEventSent(Event.CloseTicketPopupClick(it)) })
}
