/*
 * Draws a panel with a centred title, a divider and a scrolling list with one row per country code
 * item. Each row gets the item's name and code, its position, the list size and the caller's Int
 * callback, passed on unchanged. The caller owns the list and decides what a click does, so the
 * view keeps no state.
 */
package com.obbetia.auth.ui.composables.countryCode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.auth.R
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The modifier applies only to the outer column; the divider and list build their own modifiers.
 */
@Composable
fun CountryCodeSheetView(
    modifier: Modifier = Modifier,
    countryCodeList: List<CountryCodeItem>,
    onCountryCodeItemClick: (Int) -> Unit,
) {
    Column(
        modifier = modifier.background(color = AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(AtherSpacing.medium)

        Text(
            text = stringResource(R.string.select_your_country),
            textAlign = TextAlign.Center,
            style = AtherTypography.headline1Med.copy(lineHeight = 19.2.sp,)
        )

        VerticalSpacer(AtherSpacing.xLarge)

        HorizontalDivider(modifier = Modifier.background(color = AtherColorTokens.Stroke.primaryLight))

        LazyColumn(
            modifier = Modifier
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xxSmall),
        ) {

            // Rows are created by count, with no keys, so each row is identified by its position;
            // reordering the list reuses rows by index.
            items(countryCodeList.size) { index ->
                val countryName = countryCodeList[index].countryName
                val countryCode = countryCodeList[index].countryCode

                // With five countries the rows get indices 0 to 4, and each gets itemCount 5.
                CountryCodeListItemView(
                    index = index,
                    itemCount = countryCodeList.size,
                    countryCode = countryCode,
                    countryName = countryName,
                    onCountryCodeItemClick = onCountryCodeItemClick
                )
            }
        }
    }
}

@Preview
@Composable
private fun CountryCodeSheetPreview() {
    AppTheme {
        // With an empty list the preview shows only the spacers, title and divider, because the
        // lazy list emits no rows.
        CountryCodeSheetView(
            countryCodeList = emptyList(),
            onCountryCodeItemClick = {}
        )
    }
}
