package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.obbetia.account.R
import com.obbetia.account.model.AtherOptions
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/** Key of an option row: its title resource, which is unique within the profile menu. */
internal val AccountOptionId: (Int, AtherOptions) -> Any = { _, option -> option.title }

/** Click handler of an option row: sends the option's own event. */
internal class OptionClick(
    private val onEvent: (AccountContract.Event) -> Unit,
    private val option: AtherOptions,
) : () -> Unit {
    override fun invoke() = onEvent(option.clickEvent)
}

/** Name of the signed-in user and the selected scooter; a tap opens the profile editor. */
@Composable
internal fun ProfileHeader(modifier: Modifier = Modifier, state: AccountContract.State) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
            .padding(AtherSpacing.medium)
            .testTag("profile header"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(state.userName, style = AtherTypography.title3Med)
        Text(stringResource(R.string.my_profile), style = AtherTypography.body2Reg)
        if (state.selectedScooterName.isNotBlank()) {
            VerticalSpacer(AtherSpacing.small)
            Text(
                "${state.selectedScooterName} ${state.selectedScooterRegNumber}".trim(),
                style = AtherTypography.headline2Reg,
            )
        }
    }
}

/** One group of the profile menu (keyed by its position): its visible options in a card. */
@Composable
internal fun LazyItemScope.AccountViewOptionItem(
    option: Pair<Int, List<AtherOptions>>,
    screenHeight: Dp,
    onEvent: (AccountContract.Event) -> Unit,
) {
    val visible = option.second.filter { it.showOption }
    if (visible.isEmpty()) return
    VerticalSpacer(AtherSpacing.medium)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
            .padding(AtherSpacing.medium),
    ) {
        visible.forEachIndexed { index, item ->
            AtherListItem.WithTrailingIcon(
                Modifier.testTag(stringResource(item.title)),
                AtherListItemInfo(
                    title = stringResource(item.title),
                    description = item.description?.let { stringResource(it) }.orEmpty(),
                    leadingIcon = item.leadingIcon,
                ),
                item.trailingIcon,
                showChip = item.showChip,
                onClick = remember(onEvent, item) { OptionClick(onEvent, item) },
            )
            ShowDivider(index != visible.size - 1)
        }
    }
}

/** The account actions below the menu: logout. */
@Composable
internal fun LazyItemScope.AccountActions(onEvent: (AccountContract.Event) -> Unit) {
    LogoutItem(onEvent)(this)
}

/** The app version line that ends the profile menu. */
@Composable
internal fun LazyItemScope.AccountFooter(state: AccountContract.State) {
    AppVersionItem(state)(this)
}
