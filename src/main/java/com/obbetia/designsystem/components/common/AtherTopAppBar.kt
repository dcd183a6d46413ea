/*
 * Builds a screen header from a Material 3 TopAppBar placed inside a padded Row, with its size and
 * light or dark mode taken from TopAppBarOptions. Each private helper maps one enum to one value.
 * The size picks the height, title style and padding, while the mode picks the single color used
 * for the title, navigation icon and action icons. The bar's container is transparent, so any
 * background comes from the modifier passed to the Row. A back icon is drawn only when the options
 * carry a navigation icon resource, and that icon is the only path to onBackClick.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

/**
 * Top app bars display information and actions relating to a screen.

 * A few types of TopAppBars:
 * ----
 * - [TopAppBarSize.LARGE] | height of 64 dp, and [TopAppBarSize.SMALL] | height of 56 dp
 * - [TopAppBarMode.LIGHT], and [TopAppBarMode.DARK]
 */
@Composable
fun AtherTopAppBar(
    modifier: Modifier = Modifier,
    options: TopAppBarOptions = TopAppBarOptions(),
    titleText: String,
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: () -> Unit,
) {
    val size = options.topAppBarSize
    val mode = options.topAppBarMode
    val navIconSize = options.navIconSize
    val navigationIcon = options.navigationIcon
    val titleTextStyle = getTitleTextStyle(topAppBarSize = size)

    // The Row's minimum height equals the bar's fixed height, for example 64 dp for LARGE, so the
    // padded wrapper is never shorter than the bar. Its padding is horizontal only, so it narrows
    // the bar without adding height.
    Row(
        modifier = modifier
            .heightIn(min = getTopAppBarHeight(topAppBarSize = size))
            .padding(paddingValues = getPaddingValues(topAppBarSize = size)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TopAppBar(
            modifier = Modifier.height(getTopAppBarHeight(topAppBarSize = size)),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                scrolledContainerColor = getTopAppBarColor(mode),
                navigationIconContentColor = getTopAppBarColor(mode),
                titleContentColor = getTopAppBarColor(mode),
                actionIconContentColor = getTopAppBarColor(mode)
            ),
            title = {
                Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(start = AtherSpacing.xSmall),
                    style = titleTextStyle
                )
            },
            navigationIcon = {
                if (navigationIcon != null) {
                    // Clicking the icon calls onBackClick with no ripple. When navigationIcon is
                    // null the slot stays empty, and this bar never calls onBackClick.
                    Icon(
                        modifier = Modifier
                            .size(navIconSize)
                            .noRippleClickable(onBackClick),
                        painter = painterResource(id = navigationIcon),
                        contentDescription = "Back navigation button"
                    )
                }
            },
            actions = actions
        )
    }
}

/**
 * @param topAppBarMode [TopAppBarMode]
 * @return Color based on [TopAppBarMode]
 */
private fun getTopAppBarColor(topAppBarMode: TopAppBarMode): Color {
    // LIGHT gives the text color meant for light backgrounds and DARK the one meant for dark
    // backgrounds, so the mode names the surface behind the bar rather than the color of its
    // content.
    return when (topAppBarMode) {
        TopAppBarMode.LIGHT -> AtherColorTokens.Text.primaryOnLight
        TopAppBarMode.DARK -> AtherColorTokens.Text.primaryOnDark
    }
}

/**
 * @param topAppBarSize [TopAppBarSize]
 * @return TextStyle based on [TopAppBarSize]
 */
private fun getTitleTextStyle(topAppBarSize: TopAppBarSize): TextStyle {
    return when (topAppBarSize) {
        TopAppBarSize.LARGE -> AtherTypography.title2Med
        TopAppBarSize.SMALL -> AtherTypography.title3Med
    }
}

/**
 * @param topAppBarSize [TopAppBarSize]
 * @return PaddingValues based on [TopAppBarSize]
 */
private fun getPaddingValues(topAppBarSize: TopAppBarSize): PaddingValues {
    // Both sizes give the same start and end padding of AtherSpacing.medium and no vertical
    // padding.
    return when (topAppBarSize) {
        TopAppBarSize.LARGE -> PaddingValues(
            start = AtherSpacing.medium,
            end = AtherSpacing.medium
        )

        TopAppBarSize.SMALL -> PaddingValues(horizontal = AtherSpacing.medium)
    }
}

/**
 * @param topAppBarSize [TopAppBarSize]
 * @return Height Dp value based on the [TopAppBarSize]
 */
private fun getTopAppBarHeight(topAppBarSize: TopAppBarSize): Dp {
    // This value is used both as the Row's minimum height and as the TopAppBar's exact height, so
    // the two stay in step when a value here changes.
    return when (topAppBarSize) {
        TopAppBarSize.LARGE -> 64.dp
        TopAppBarSize.SMALL -> 56.dp
    }
}

/**
 * AtherTopAppBar Preview
 */
@ThemeAllModesPreview
@Composable
private fun AtherTopAppBarPreview() {
    // Uses the default TopAppBarOptions and a back handler that does nothing.
    AppTheme {
        AtherTopAppBar(
            titleText = "TopAppBar",
            onBackClick = {}
        )
    }
}
