/*
 * Shows the warranty FAQ screen as a scaffold with a small top bar, whose back click sends
 * BackButtonClicked, and a body that hands state.faqData and the event callback to FAQView.
 * One-off effects from effectFlow are collected in a launched effect: navigation effects go to
 * onNavigationRequested, error and toast effects set a local message, and progress effects set a
 * local flag. A second effect turns each non-blank message into a toast.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq.composables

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
import androidx.compose.ui.res.stringResource
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun FAQScreen(
    state : FAQContract.State,
    effectFlow: Flow<FAQContract.Effect>?,
    onEventSent: (event: FAQContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: FAQContract.Effect.Navigation) -> Unit,
){
    // Kept across recompositions and written only by the effect collector below.
    var progress by remember { mutableStateOf(false) }
    // An empty string means no toast is pending.
    var message by remember { mutableStateOf("") }

    var context = LocalContext.current

    // The constant key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves, so recomposition does not restart it. A null flow collects nothing.
    LaunchedEffect(key1 = "side-effects_key") {
        effectFlow?.onEach{ effect ->
            when(effect){
                is FAQContract.Effect.DataLoaded -> {}

                is FAQContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }
                is FAQContract.Effect.Error -> {
                    // An error also clears progress. When errorMessage is null, the generic string
                    // resource is used instead.
                    progress = false
                    message = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }
                is FAQContract.Effect.ShowToast -> {
                    message = (effect.message)
                }
                is FAQContract.Effect.ShowProgress -> {
                    progress = effect.showProgress
                }
            }
        }?.collect()
    }

    // This check runs in an effect keyed on message. The toast is raised once per non-blank
    // message, which is then cleared so a repeated message shows again.
    LaunchedEffect(message) {
        if(message.isNotBlank()){
            context.showToast(message)
            message = ""
        }
    }

    Scaffold(
        topBar = {
            AtherTopAppBar(
                options = TopAppBarOptions(topAppBarSize = TopAppBarSize.SMALL),
                titleText = stringResource(id = R.string.warranty_faq),
                onBackClick = {
                    onEventSent(FAQContract.Event.BackButtonClicked)
                }
            )
        },
        content = {

            FAQView(modifier = Modifier.padding(it),faqData = state.faqData , onEvent = onEventSent)
        }

    )
}
