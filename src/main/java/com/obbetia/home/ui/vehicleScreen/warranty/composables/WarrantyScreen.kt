/*
 * Shows the warranty screen: a small top bar with back and FAQ actions, and a body drawn by
 * WarrantyView from the given state. User taps leave only as events through onEventSent. One-off
 * effects arrive on effectFlow and are collected while the composable stays in composition.
 * Navigation effects go to onNavigationRequested, while error and toast effects write into a local
 * message that a second effect shows as a toast and then clears.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obbetia.common.utils.showToast
import com.obbetia.designsystem.components.common.AtherTopAppBar
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.TopAppBarOptions
import com.obbetia.designsystem.components.common.TopAppBarSize
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun WarrantyScreen(
    state: WarrantyContract.State,
    effectFlow: Flow<WarrantyContract.Effect>?,
    onEventSent: (WarrantyContract.Event) -> Unit,
    onNavigationRequested: (WarrantyContract.Effect.Navigation) -> Unit,
) {
    var showProgress by remember { mutableStateOf(false) }
    // A blank value means no toast is pending.
    var message by remember { mutableStateOf("") }
    val context = LocalContext.current

    // The constant key starts collection once, on first composition, and recomposition does not
    // restart it, so a different effectFlow passed in later is not picked up.
    LaunchedEffect("side-effects_key") {
        // When effectFlow is null, the safe calls skip collection and the effect ends at once;
        // otherwise collect() suspends until the flow completes or the screen leaves composition.
        effectFlow?.onEach { effect ->
            when (effect) {
                is WarrantyContract.Effect.Navigation -> onNavigationRequested(effect)

                is WarrantyContract.Effect.Error -> {
                    showProgress = false
                    // An error without its own text falls back to the localized generic message.
                    message = effect.errorMessage ?: context.getString(R.string.something_went_wrong)
                }

                is WarrantyContract.Effect.ShowToast -> {
                    // The same text sent twice in a row still shows twice, because the message is
                    // reset to empty after each toast.
                    message = effect.message
                }

                is WarrantyContract.Effect.ShowProgress -> {
                    showProgress = effect.showProgress
                }

                is WarrantyContract.Effect.DataLoaded -> {
                }
            }
        }?.collect()
    }

    // This runs once per new message and then clears it, so each effect shows its toast once.
    LaunchedEffect(message) {
        // The blank check stops the reset to empty, which restarts this effect, from showing an
        // empty toast.
        if (message.isNotBlank()) {
            context.showToast(message)
            message = ""
        }
    }

    // The Scaffold's inner padding is passed to WarrantyView so that the content starts below the
    // top bar.
    Scaffold(
        topBar = {
            AtherTopAppBar(
                options = TopAppBarOptions(TopAppBarSize.SMALL),
                titleText = stringResource(com.obbetia.home.R.string.warranty),
                actions = {
                    // The faq view.
                    Row(
                        modifier = Modifier.wrapContentWidth().noRippleClickable {
                            // The tap is only reported; any navigation comes back later as a
                            // Navigation effect.
                            onEventSent(WarrantyContract.Event.FAQClicked)
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = com.obbetia.home.R.string.warranty_faq),
                            color = AtherColorTokens.Text.primaryOnLight,
                            style = AtherTypography.headline2Med,
                        )
                        HorizontalSpacer(AtherSpacing.xxSmall)
                        // Color.Unspecified draws the icon in its own colors, and the label next
                        // to it describes the action.
                        Icon(
                            painter = painterResource(id = com.obbetia.home.R.drawable.ic_faqs_arrow),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                },
                onBackClick = {
                    onEventSent(WarrantyContract.Event.BackButtonClicked)
                },
            )
        },
    ) { innerPadding ->
        WarrantyView(Modifier.padding(innerPadding), state)
    }
}
