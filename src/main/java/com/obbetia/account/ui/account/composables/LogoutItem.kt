/*
 * Renders the logout entry as one rounded, filled list item between two medium vertical spacers.
 * Tapping it sends LogoutClicked through the supplied event callback and does nothing else here.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing

internal class LogoutItem(
    private val onEvent: (AccountContract.Event) -> Unit
) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        VerticalSpacer(AtherSpacing.medium)
        AtherListItem.WithTrailingIcon(
            headlineContent = AtherListItemInfo(
                title = stringResource(R.string.logout),
                leadingIcon = R.drawable.ic_logout,
            ),
            trailingIcon = R.drawable.ic_enter,
            modifier = Modifier
                .background(color = AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium)
                .padding(vertical = AtherSpacing.large, horizontal = AtherSpacing.medium),
        ) {
            // The event carries no data, and the logout itself is handled by whoever receives
            // onEvent.
            onEvent(AccountContract.Event.LogoutClicked)
        }
        VerticalSpacer(AtherSpacing.medium)
    }
}
