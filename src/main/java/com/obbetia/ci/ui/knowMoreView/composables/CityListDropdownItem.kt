/*
 * Draws one row of a lazy city dropdown and keeps the dropdown's open state and chosen city in two
 * MutableState holders that the caller owns. Tapping the row flips the open state, records the
 * row's city as selected, and then reports it through onCitySelected. The selected city is drawn
 * in the primary text colour and every other city in secondary. Rows other than the last are
 * followed by a divider.
 */
package com.obbetia.ci.ui.knowMoreView.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun LazyItemScope.CityListDropdownItem(
    i: Int,
    item: String,
    cityList: List<String>,
    onCitySelected: (String) -> Unit,
    selectedCityDelegate: MutableState<String>,
    expandedDelegate: MutableState<Boolean>,
) {
    // Edge rows get small outer padding and medium elsewhere. For a three-city list, row 0 gets
    // small top and medium bottom padding, and row 2 gets medium top and small bottom. A one-city
    // list gets small padding on both sides. The click toggles the open state rather than forcing
    // it closed.
    AtherListItem.WithTrailingIcon(
        modifier = Modifier
            .background(color = AtherColorTokens.Background.neutral)
            .padding(
                top = if (i == 0) AtherSpacing.small else AtherSpacing.medium,
                bottom = if (i == cityList.size - 1) AtherSpacing.small else AtherSpacing.medium,
            )
            .fillMaxWidth(),
        headlineContent = AtherListItemInfo(
            title = item,
            titleStyle = AtherTypography.headline2Reg.copy(
                color = if (item != selectedCityDelegate.value) AtherColorTokens.Text.secondary
                else AtherColorTokens.Text.primaryOnLight
            )
        ),
        onClick = {
            expandedDelegate.value = !expandedDelegate.value
            selectedCityDelegate.value = item
            onCitySelected(item)
        }
    )

    // No divider is drawn under the last row, so a one-city list shows none.
    if (i != cityList.size - 1) HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
}
