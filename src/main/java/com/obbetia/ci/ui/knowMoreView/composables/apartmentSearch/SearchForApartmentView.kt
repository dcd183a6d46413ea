/*
 * Draws an apartment or office search screen as one scrolling list, built entirely from a
 * CIKnowMoreContract.State. All user input goes back out through onEventSent, so the view keeps no
 * state of its own. A header item holds the search bar and a banner chosen by
 * state.locationHaveLev. Result rows for state.searchList come next. A footer shows an
 * installation request only when no chargers were found.
 */
package com.obbetia.ci.ui.knowMoreView.composables.apartmentSearch

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.ci.R
import com.obbetia.ci.ui.knowMoreView.ANCSearch
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.ci.ChargerRequestInstallationView
import com.obbetia.designsystem.components.ci.InformationBanner
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.map.AtherSearchBar
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.getLearnMoreListData
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent

@Composable
fun SearchForApartmentView(
    modifier: Modifier = Modifier,
    state: CIKnowMoreContract.State,
    onEventSent: (event: CIKnowMoreContract.Event) -> Unit,
) {
    // The background is applied before the padding, so it fills the whole width, padding included.
    // The caller's modifier is chained last with then, so it adds to these defaults rather than
    // replacing them.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .then(modifier)
    ) {
        item {
            // The field only echoes state.searchText. Each keystroke is sent as OnSearchChange, so
            // the text changes on screen only once the event handler updates the state. The
            // trailing icon sends OnClearTextField.
            AtherSearchBar(
                value = state.searchText,
                readOnly = false,
                onValueChange = { onEventSent(CIKnowMoreContract.Event.OnSearchChange(it)) },
                label = stringResource(R.string.search_for_your_apartment_office),
                onTrailingIconClick = {
                    onEventSent(
                        CIKnowMoreContract.Event.OnClearTextField
                    )
                }

            )
            VerticalSpacer(height = AtherSpacing.medium)

            // There are three cases. LEV_FOUND shows a success banner and NO_LEV_FOUND shows an
            // error banner, each with the current search text inserted into its message. Any other
            // value, such as INITIAL, shows a plain prompt with the banner's default colours.
            when (state.locationHaveLev) {
                ANCSearch.LEV_FOUND -> {
                    InformationBanner(
                        iconRes = DesignSystemR.drawable.ic_charge,
                        infoBannerIconDesc = stringResource(R.string.charge_icon_desc),
                        title = stringResource(
                            R.string.good_news_we_have_chargers_available_at,
                            state.searchText
                        ),
                        borderColor = AtherColorTokens.Stroke.success,
                        backgroundColor = AtherColorTokens.Surface.Default.success,
                    )
                }

                ANCSearch.NO_LEV_FOUND -> {
                    InformationBanner(
                        iconRes = DesignSystemR.drawable.ic_exclamation_20,
                        infoBannerIconDesc = stringResource(R.string.exclamation_icon_desc),
                        title = stringResource(
                            R.string.looks_like_there_are_no_neighbourhood_chargers_at,
                            state.searchText
                        ),
                        borderColor = AtherColorTokens.Stroke.error,
                        backgroundColor = AtherColorTokens.Surface.Default.error,
                    )
                }

                else -> {

                    InformationBanner(
                        iconRes = DesignSystemR.drawable.ic_exclamation_20,
                        infoBannerIconDesc = stringResource(R.string.exclamation_icon_desc),
                        title = stringResource(R.string.enter_your_location_in_the_search_bar),
                    )
                }
            }

            VerticalSpacer(height = AtherSpacing.xLarge)

            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)

            VerticalSpacer(height = AtherSpacing.xLarge)

        }

        // Rows are built by index, and each row reads state.searchList at that index. For an empty
        // list no rows are drawn, but the header and footer items still appear.
        items(state.searchList.size) {
            // Each row shows locationName above locationAddress, with fixed line heights of 16.8sp
            // and 14.4sp. It passes an empty leadingContent lambda.
            AtherListItem(
                info = AtherListItemInfo(
                    state.searchList[it].locationName,
                    AtherTypography.headline2Med.copy(
                        lineHeight = 16.8.sp,
                        color = AtherColorTokens.Text.primaryOnLight
                    ),
                    state.searchList[it].locationAddress,
                    AtherTypography.headline3Reg.copy(
                        lineHeight = 14.4.sp,
                        color = AtherColorTokens.Text.secondary
                    )
                ), leadingContent = { },
            )
            // This spacer follows every row, including the last one before the footer.
            VerticalSpacer(height = AtherSpacing.xLarge)
        }
        item {
            // This repeats the NO_LEV_FOUND check from the banner, so the installation request
            // only ever appears together with the error banner.
            if (state.locationHaveLev == ANCSearch.NO_LEV_FOUND) {
                ChargerRequestInstallationView(
                    modifier = Modifier.padding(
                        start = AtherSpacing.medium, end = AtherSpacing.medium
                    ),
                    logEvents = {
                        logAnalyticEvent("apartment_raise_request", EventType.CLICKED)
                    },
                )
            }
        }
    }
}

@Preview(
    showSystemUi = true, showBackground = true, uiMode = UI_MODE_NIGHT_NO
)
@Composable
private fun SearchForApartmentPreview() {
    // With INITIAL status and an empty list, the preview shows the neutral prompt and no rows. Its
    // onEventSent ignores every event, so typing in the preview never changes the field.
    SearchForApartmentView(state = CIKnowMoreContract.State(
        scooter = null,
        atherMap = null,
        showBottomSheet = true,
        locationHaveLev = ANCSearch.INITIAL,
        searchText = "Bengaluru",
        searchList = emptyList()
    ),
        onEventSent = {

        })
}
