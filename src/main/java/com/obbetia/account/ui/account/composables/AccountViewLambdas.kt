/*
 * Supplies preview and placeholder content for the account screen as composable lambdas held in
 * properties of a singleton object, so each lambda is created once and reused. The shimmer
 * placeholder has a LazyItemScope receiver, so it can only be called from a lazy list item, and
 * that scope provides the animateItem modifier on its rows. The empty view passes AccountView a
 * State in which every collection is empty, every string is blank, every flag is false and every
 * model uses its default constructor, along with an onEvent handler that ignores all events. Both
 * properties are internal vars, so code in the same module can replace either lambda.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obbetia.account.ui.account.AccountContract
import com.obbetia.common.datastore.models.FeaturesStatus
import com.obbetia.common.datastore.models.PwaProfileOption
import com.obbetia.common.datastore.models.TermsConditionsUrl
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * Cached composable lambdas used by [AccountView].
 */
object AccountViewLambdas {
    /**
     * Shimmering placeholder block with three empty list items
     */
    internal var shimmerPlaceholder: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(AtherSpacing.medium)
        Column(modifier = Modifier
            .shimmer()
            .background(
                AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Draws exactly three skeleton rows inside one rounded, shimmering surface, and the
            // index `it` runs 0, 1, 2.
            repeat(3){
                // The title, description and click handler are all empty, so a row shows only its
                // layout under the shimmer and does nothing when tapped.
                AtherListItem.WithTrailingIcon(
                    modifier = Modifier.animateItem(),
                    headlineContent = AtherListItemInfo(
                        title = "",
                        description = "",
                        ),
                    onClick = {},
                )
                // The flag is true for indices 0 and 1 and false for index 2, the last row.
                ShowDivider(it<2)
            }
        }
    }

    /**
     * Renders [AccountView] with an empty sample state
     */
    internal var emptyAccountView: @Composable () -> Unit = {
        AccountView(
            onEvent = { },
            state =
            AccountContract.State(
                optionsList = mapOf(),
                scooterList = listOf(),
                scooterImagesList = mapOf(),
                scooterNamesList = listOf(),
                termsUrls = TermsConditionsUrl(),
                showScooterSelectionSheet = false,
                showLogoutSheet = false,
                selectedScooterId = "",
                selectedScooterVin = "",
                selectedScooterName = "",
                selectedScooterRegNumber = "",
                appVersion = "",
                userName = "",
                pwaProfileOption = PwaProfileOption(),
                featureStatus = FeaturesStatus(),
                showLoading = false
            )
        )
    }
}
