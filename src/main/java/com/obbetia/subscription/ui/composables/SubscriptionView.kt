package com.obbetia.subscription.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.subscription.R
import com.obbetia.subscription.ui.SubscriptionContract
import com.obbetia.subscription.ui.composables.cards.LifetimeSubscriptionCard
import com.obbetia.subscription.ui.composables.cards.SubscriptionCard

/**
 * The subscription list: a loader while plans load, else the
 * lifetime offer card (when shown) followed by one card per plan. Card buttons become events;
 * errors arrive as toasts.
 */
@Composable
internal fun SubscriptionView(
    modifier: Modifier = Modifier,
    state: SubscriptionContract.State,
    onEventSent: (event: SubscriptionContract.Event) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AtherColorTokens.Surface.Default.primaryLight),
    ) {
        when {
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AtherSpacing.medium),
            ) {
                item {
                    Text(
                        modifier = Modifier.padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.small),
                        text = stringResource(R.string.subs_detail),
                        style = AtherTypography.body2Reg,
                    )
                }
                if (state.isLifetimeCard) {
                    item {
                        LifetimeSubscriptionCard(
                            title = state.planTitleText,
                            benefitsUrl = state.benefitsLink,
                            onBenefitsClick = { url ->
                                onEventSent(SubscriptionContract.Event.Button.LifetimeCardBenefitsButtonClicked(url))
                            },
                        )
                    }
                }
                items(state.subscriptions) { plan ->
                    SubscriptionCard(
                        uiData = plan,
                        onRenewClick = { url, type, buttonText ->
                            onEventSent(SubscriptionContract.Event.Button.RenewButtonClicked(url, type, buttonText))
                        },
                        onBenefitsClick = { url, type ->
                            onEventSent(SubscriptionContract.Event.Button.BenefitsButtonClicked(url, type))
                        },
                    )
                }
            }
        }
    }
}
