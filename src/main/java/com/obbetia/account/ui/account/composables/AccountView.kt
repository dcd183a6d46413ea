/*
 * Builds the account screen from an AccountContract.State and sends user taps back through the
 * onEvent callback. A fixed title sits above a lazy list whose rows come in a set order: profile
 * header, optional loading spinner, one row per option, an optional PWA row, actions and footer.
 * Every visibility choice is read from the passed state on each recomposition. ShowDivider draws a
 * spaced divider only when asked.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.account.R
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun AccountView(
    modifier: Modifier = Modifier,
    state: AccountContract.State,
    onEvent: (AccountContract.Event) -> Unit,
) {
    // The caller's modifier is applied to the inner list, not to this Column, so the title keeps
    // its own background and padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.my_account),
            modifier = Modifier
                .background(AtherColorTokens.Background.neutral)
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
            style = AtherTypography.title2Med
        )

        // Read from the current configuration and passed to every option row, so rows measure
        // against the whole screen height rather than the list's height.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp

        LazyColumn(
            modifier = modifier
                .background(AtherColorTokens.Background.neutral)
                .padding(
                    start = AtherSpacing.medium,
                    end = AtherSpacing.medium,
                    top = AtherSpacing.medium,
                    bottom = 0.dp,
                )
                .testTag("profile view")
        ) {
            item {
                // Ripple-free click that ignores repeated taps for a short while
                ProfileHeader(
                    modifier = Modifier.noRippleClickable {
                        onEvent(AccountContract.Event.EditProfileClicked)
                    },
                    state = state,
                )
            }

            // The spinner is an extra row between the header and the options, so options still
            // render below it while loading.
            if (state.showLoading) {
                item {
                    CircularProgressIndicator()
                }
            }

            // Each option's first component is its list key; LazyColumn requires keys to be
            // unique, so two options sharing one throw at runtime.
            itemsIndexed(
                state.optionsList.toList(),
                key = { _, item -> item.first },
            ) { _, option ->
                AccountViewOptionItem(option, screenHeight, onEvent)
            }

            // Shown only when enabled and either no version is pinned or the trimmed pinned
            // version equals the app version, e.g. a pinned " 3.2 " matches "3.2";
            // state.appVersion itself is not trimmed.
            state.pwaProfileOption.let { pwaProfileOption ->
                if (
                    pwaProfileOption.enabled && (
                        pwaProfileOption.appVersion == null ||
                            pwaProfileOption.appVersion?.trim() == state.appVersion
                    )
                ) {
                    item {
                        // PwaProfileItem returns a function, which is invoked here with the
                        // current item scope.
                        PwaProfileItem(pwaProfileOption, onEvent)(this)
                    }
                }
            }

            item {
                AccountActions(onEvent = onEvent)
            }
            item {
                AccountFooter(state = state)
            }
        }
    }
}

@Composable
fun ShowDivider(showDivider: Boolean) {
    when (showDivider) {
        true -> HorizontalDivider(
            modifier = Modifier.padding(vertical = AtherSpacing.xLarge),
            color = AtherColorTokens.Surface.Default.primaryAccentLight,
        )

        false -> {}
    }
}


@Preview
@Composable
private fun MyAccountPreview() {
    AppTheme {
        Surface(modifier = Modifier.padding(horizontal = 16.dp)) {
        }
    }
}
