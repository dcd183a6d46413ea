package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * onSeeAllClick is only reachable when showSeeAll is true; the default no-op callback means the link can
 * be shown without a handler.
 */
@Composable
fun SearchSectionHeader(
    title: String,
    showSeeAll: Boolean = false,
    onSeeAllClick: () -> Unit = {}
) {
    // SpaceBetween with fillMaxWidth pushes the title to the start edge and "See all" to the end
    // edge; with showSeeAll false the title stands alone at the start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = AtherColorTokens.Text.secondary,
            style = AtherTypography.headline2Med
        )
        if (showSeeAll) {
            SeeAllClick(onSeeAllClick)
        }
    }
}


@Composable
@Preview
private fun HeaderWithSeeAllPreview() {
    AppTheme() {
        SearchSectionHeader("Recommendation", true, {})
    }
}

@Composable
private fun SeeAllClick(onClick: () -> Unit) {
    // The whole text-and-arrow row is the tap target, so tapping the arrow also calls onClick;
    // noRippleClickable gives no press ripple.
    Row(
        modifier = Modifier.noRippleClickable(onClick),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xxSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.see_all),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline2Med
        )
        Icon(
            painterResource(R.drawable.ic_right_arrow),
            "Label Icon"
        )
    }
}
