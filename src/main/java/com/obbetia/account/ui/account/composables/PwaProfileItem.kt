/*
 * Renders one profile entry styled like the logout item, with no leading icon. Its title is the
 * option's text used as given rather than looked up as a string resource. Tapping it sends
 * PwaProfileClicked, and unlike the logout item, only a leading spacer is drawn.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obbetia.account.R
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.common.datastore.models.PwaProfileOption
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing

internal class PwaProfileItem(
    private val option: PwaProfileOption,
    private val onEvent: (AccountContract.Event) -> Unit
) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        VerticalSpacer(AtherSpacing.medium)
        AtherListItem.WithTrailingIcon(
            headlineContent = AtherListItemInfo(
                title = option.text
            ),
            trailingIcon = R.drawable.ic_enter,
            modifier = Modifier
                .background(color = AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium)
                .padding(vertical = AtherSpacing.large, horizontal = AtherSpacing.medium),
        ) {
            // The option itself is not included in the event.
            onEvent(AccountContract.Event.PwaProfileClicked)
        }
    }
}
