/*
 * Draws the footer row of the account list: a tag icon, a small horizontal gap and the app version
 * text from the screen state. The state is captured when the object is built, so showing a changed
 * version needs a new instance.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obbetia.account.R
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

internal class AppVersionItem(private val state: AccountContract.State) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(top = AtherSpacing.xLarge, bottom = AtherSpacing.huge)
        ) {
            Icon(painter = painterResource(R.drawable.ic_ather_tag), contentDescription = "ather tag")
            HorizontalSpacer(AtherSpacing.xSmall)
            Text(
                text = stringResource(R.string.app_version, state.appVersion),
                style = AtherTypography.headline2Reg,
                color = AtherColorTokens.Text.primaryOnLight,
                modifier = Modifier.align(Alignment.Bottom),
            )
        }
    }
}
