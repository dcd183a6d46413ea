/*
 * Draws trip badges from a list of TripTagsData in several layouts: a single badge image, an
 * overlapping stack, a summary row that opens a bottom sheet, a share-card strip, and a detail
 * card or carousel. Data flows from the tag list down to the single-URL BadgeView, which every
 * other layout calls for images, while names and descriptions are read straight from each tag with
 * null turned into empty text. All state is local and remembered inside a composable: a shimmer
 * flag per image, the sheet's visibility flag, and the tallest carousel page height. Nothing here
 * fetches tags; callers pass them in.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.obbetia.common.utils.fetchImage
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripTagsData
import com.obbetia.designsystem.components.CarousalView
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.AtherImage
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.components.utils.toDp
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.RideStatsTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.ridestories.R
import com.obbetia.ridestories.utils.Constants

/**
 * Shows one badge image with a shimmer placeholder. The flag starts true and is set false either
 * by the trailing lambda given to fetchImage or by onError after a failed load, and nothing sets
 * it back to true. When loading fails, the error painter shows ic_badge_default. The large flag
 * picks 41x48 dp over the default 37x42 dp.
 */
@Composable
fun BadgeView(
    modifier: Modifier = Modifier,
    badgeUrl: String,
    large: Boolean = false
) {
    val context = LocalContext.current
    // remember has no key here, so if badgeUrl changes on recomposition the flag keeps its old
    // value and the shimmer does not start again.
    val shimmer = remember { mutableStateOf(true) }
    AsyncImage(
        modifier = modifier
            .size(if (large) DpSize(41.dp, 48.dp) else DpSize(37.dp, 42.dp))
            .shimmer(shimmer.value),
        model = fetchImage(
            context,
            badgeUrl,
            com.obbetia.ridestories.R.drawable.ic_badge_default
        ) { shimmer.value = false },
        contentDescription = null,
        error = painterResource(com.obbetia.ridestories.R.drawable.ic_badge_default),
        contentScale = ContentScale.Fit,
        onError = { shimmer.value = false }
    )
}

/**
 * Shows at most two badge shapes from a list of URLs: one URL gives one badge, two give the second
 * badge overlapping the first, and three or more give the first badge plus a fixed two-plus icon.
 * For example, five URLs show the first badge and ic_badge_two_plus, and the other four URLs are
 * never loaded. An empty list draws nothing at all, not even the Row.
 */
@Composable
fun BadgeView(
    modifier: Modifier = Modifier,
    badgeUrls: List<String>
) {
    if (badgeUrls.isNotEmpty()) {
        // Pulls the second badge left so it overlaps the first one
        val badgeOffset = Modifier.offset(x = -(12).dp, y = 0.dp)
        Row(
            modifier = modifier
        ) {
            BadgeView(
                badgeUrl = badgeUrls.first()
            )
            // The greater-than-two check must come before the equals-two check, since three or
            // more URLs take the icon branch and never load badgeUrls[1].
            if (badgeUrls.size > 2) {
                // Uses the same 37x42 dp as the small BadgeView, so the icon lines up with the
                // badge it overlaps.
                AtherImage(
                    modifier = badgeOffset.size(width = 37.dp, height = 42.dp),
                    resId = com.obbetia.ridestories.R.drawable.ic_badge_two_plus
                )
            } else if (badgeUrls.size == 2) {
                BadgeView(
                    modifier = badgeOffset,
                    badgeUrl = badgeUrls[1]
                )
            }
        }
    }
}

/**
 * Summary row for a trip's badges: a badge stack, an earned label, and an info icon that opens the
 * full list in a modal sheet. A null or empty list returns before any state is created or anything
 * is drawn.
 */
@Composable
fun BadgeCardView(
    tripTagsData: List<TripTagsData>?,
) {
    if(tripTagsData.isNullOrEmpty()) return
    // Set true by the info icon and false by both dismiss paths of the sheet below; it is the only
    // thing that decides whether the sheet is in the composition.
    val showListInBottomSheet = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.padding(horizontal = AtherSpacing.XLarge, vertical = AtherSpacing.Medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // mapNotNull drops tags with no image URL, so the stack can show fewer badges than there
        // are tags. For example, three tags with one null URL give two URLs, which show as one
        // badge overlapped by a second.
        val imageUrls = tripTagsData.mapNotNull { it.tagImageUrl }
        BadgeView(
            badgeUrls = imageUrls
        )
        HorizontalSpacer(width = AtherSpacing.XSmall)
        // Singular or plural is chosen from the full tag count, not from imageUrls, so three tags
        // give the plural label even if only one has an image.
        Text(
            text = stringResource(id = if (tripTagsData.size > 1) com.obbetia.ridestories.R.string.badges_earned else com.obbetia.ridestories.R.string.badge_earned),
            modifier = Modifier.width(155.dp),
            color = AtherColorTokens.Text.PrimaryOnDark,
            style = AtherTypography.Body3Reg,
        )
        // The weighted spacer takes the leftover width and pushes the info icon to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        // clickable comes before size and padding, so the whole XHuge square responds to taps
        // while the icon is drawn inside 10 dp of padding. Each tap opens the sheet and logs one
        // clicked event.
        Icon(
            painter = painterResource(R.drawable.ic_circle_info),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = {
                    showListInBottomSheet.value = true
                    logAnalyticEvent(
                        "home_badges_earned_info",
                        EventType.CLICKED
                    )
                })
                .size(AtherSpacing.XHuge)
                .padding(10.dp),
            tint = Color.White
        )
    }
    // The sheet closes through onDismissRequest, for example after a swipe or an outside tap, or
    // through the OK button passed in as the callback. Both clear the same flag.
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    if (showListInBottomSheet.value) {
        AtherModalBottomSheet(
            onDismissRequest = { showListInBottomSheet.value = false },
            state = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            content = {
                EarnedBadgesBottomSheet(tripTagsData = tripTagsData) {
                    showListInBottomSheet.value = false
                }
            },
        )
    }
}


/**
 * Content of the earned-badges sheet: one lazy list holding a title, one BadgeEarnedItem per tag
 * in list order, and an OK button, all spaced XLarge apart. Because the title and button are list
 * items, they scroll with the badges. The title always uses the plural string, and the button uses
 * the platform's built-in OK text and only calls onDismissRequest.
 */
@Composable
fun EarnedBadgesBottomSheet(tripTagsData: List<TripTagsData>, onDismissRequest: () -> Unit) {
    Column(
        modifier = Modifier
            .background(AtherColorTokens.Surface.Default.PrimaryLight)
            .padding(horizontal = AtherSpacing.Medium, vertical = AtherSpacing.XLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(AtherSpacing.XLarge)
        ) {
            item {
                Text(
                    text = stringResource(id = R.string.badges_earned),
                    color = AtherColorTokens.Text.PrimaryOnDark,
                    style = AtherTypography.Headline1Reg,
                )
            }
            items(tripTagsData) { badgeData ->
                BadgeEarnedItem(
                    badgeData = badgeData
                )
            }
            item {
                TextButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            }
        }
    }
}

/**
 * Draws a row of badges for the share card. It keeps only the first
 * MAX_VISIBLE_BADGES_IN_SHARE_CARD tags, and a null list or a list that is empty after the cut
 * draws nothing. Each cell has weight 1f, so all cells share the row width equally, and the name
 * is clipped to two lines with an ellipsis.
 */
@Composable
fun ShareCardBadgeView(
    modifier: Modifier = Modifier,
    list: List<TripTagsData>?
) {

    val badgeList = list?.take(Constants.MAX_VISIBLE_BADGES_IN_SHARE_CARD) ?: listOf()
    if (badgeList.isEmpty()) return
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.Small),
        verticalAlignment = Alignment.Top,
    ) {
        badgeList.forEach {
            // The size checked here is badgeList's and does not change inside the loop, so every
            // cell gets the same layout. Above MAX_HORIZONTAL_BADGES_IN_SHARE_CARD, each cell
            // stacks the image over a centered name to fit narrower widths. Otherwise the image
            // sits beside the name.
            if (badgeList.size > Constants.MAX_HORIZONTAL_BADGES_IN_SHARE_CARD) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BadgeView(
                        badgeUrl = it.tagImageUrl.orEmpty(),
                        large = true
                    )
                    VerticalSpacer(height = AtherSpacing.XSmall)
                    Text(
                        text = it.tagName.orEmpty(),
                        color = AtherColorTokens.Text.Secondary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AtherTypography.Headline2Reg
                    )
                }
            } else {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BadgeView(
                        badgeUrl = it.tagImageUrl.orEmpty(),
                        large = true
                    )
                    HorizontalSpacer(width = AtherSpacing.XSmall)
                    Text(
                        text = it.tagName.orEmpty(),
                        color = AtherColorTokens.Text.Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AtherTypography.Headline2Reg
                    )
                    // Adds a small gap after the name, which keeps a clipped name clear of the
                    // next cell.
                    HorizontalSpacer(width = AtherSpacing.XxSmall)
                }
            }
        }
    }
}

/**
 * Row with the large badge image on the left and the name above the description on the right. A
 * null name or description becomes empty text rather than removing the line. The sheet uses it for
 * each item, and BadgeDetailView uses it when there is exactly one tag.
 */
@Composable
fun SingleBadgeDetailView(
    modifier: Modifier = Modifier,
    tripTagsData: TripTagsData
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BadgeView(
            badgeUrl = tripTagsData.tagImageUrl.orEmpty(),
            large = true
        )
        HorizontalSpacer(width = AtherSpacing.Small)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = tripTagsData.tagName.orEmpty(),
                color = AtherColorTokens.Text.PrimaryOnDark,
                style = AtherTypography.Headline2Med,
            )
            VerticalSpacer(height = AtherSpacing.Small)
            Text(
                text = tripTagsData.tagDescription.orEmpty(),
                color = AtherColorTokens.Text.Secondary,
                style = AtherTypography.Caption1Reg,
            )
        }
    }
}

/**
 * Detail card for a trip's badges: exactly one tag gives a single row card, and any other count,
 * including zero, goes to the carousel with one card per tag. defaultModifier carries the
 * background with medium corner radius, full width and XLarge padding, and the carousel branch
 * applies it to each page separately.
 */
@Composable
fun BadgeDetailView(
    modifier: Modifier = Modifier,
    tripTagsData: List<TripTagsData>
) {
    val defaultModifier = modifier
        .background(AtherColorTokens.Surface.Default.PrimaryAccentDark, AtherRadius.Medium)
        .fillMaxWidth()
        .padding(AtherSpacing.XLarge)
    if (tripTagsData.size == 1) {
        SingleBadgeDetailView(
            modifier = Modifier.then(defaultModifier),
            tripTagsData = tripTagsData.first()
        )
    } else {
        // Tallest page height measured so far, so all pages share the same minimum height
        val maxHeight = remember { mutableStateOf(0) }
        CarousalView(
            list = tripTagsData,
            edgePadding = AtherSpacing.None,
            content = { index ->
                Column(
                    modifier = defaultModifier
                        .heightIn(min = maxHeight.value.toDp())
                        .onSizeChanged { size ->
                            if (size.height > maxHeight.value) {
                                maxHeight.value = size.height
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(AtherSpacing.Small),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each page reads its own tag by the index the carousel passes in, so the
                    // index must stay within tripTagsData.
                    BadgeView(
                        badgeUrl = tripTagsData[index].tagImageUrl.orEmpty(),
                        large = true
                    )
                    Text(
                        text = tripTagsData[index].tagName.orEmpty(),
                        color = AtherColorTokens.Text.PrimaryOnDark,
                        style = AtherTypography.Headline2Med,
                    )
                    Text(
                        text = tripTagsData[index].tagDescription.orEmpty(),
                        color = AtherColorTokens.Text.Secondary,
                        style = AtherTypography.Caption1Reg,
                    )
                }
            }
        )
    }
}

/**
 * Preview of the summary row on a magenta background, with two empty URLs so the overlapping
 * second badge shows. The label is fixed text, not the plural string used by BadgeCardView.
 */
@Preview
@Composable
private fun SingleBadgeViewPreview() {
    RideStatsTheme {
        Column(
            modifier = Modifier.background(Color.Magenta),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(AtherSpacing.XHuge))
            Row(
                modifier = Modifier.padding(horizontal = AtherSpacing.XHuge),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val imageUrls = listOf("", "")
                BadgeView(
                    badgeUrls = imageUrls
                )
                HorizontalSpacer(width = AtherSpacing.XSmall)
                Text(
                    text = "3 Badges earned",
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.Headline2Reg,
                )
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_circle_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.height(AtherSpacing.XHuge))
        }
    }
}

@Preview
@Composable
private fun ShareCardBadgeViewPreview() {
    // Four sample tags, the last with a long description, so the share strip can be tried with
    // every count from four down to zero.
    val list = listOf(
        TripTagsData(
            "Long Distancetag",
            "Ride your vehicle above 70kmph for 2km straight",
            "https://gcsurl.com"
        ),
        TripTagsData(
            "Smooth Cruise",
            "Ride your vehicle above 50kmph for 5km straight",
            "https://gcsurll.com"
        ),
        TripTagsData(
            "Joy Ride",
            "Ride your vehicle above 50kmph for 5km straight",
            "https://gcsurlll.com"
        ),
        TripTagsData(
            "Joy Ride",
            "Ride your vehicle above 50kmph for 5km straight vehicle above 50kmph for 5km straigh",
            "https://gcsurlll.com"
        )
    )
    RideStatsTheme {
        Column(
            modifier = Modifier.padding(horizontal = AtherSpacing.XHuge),
            verticalArrangement = Arrangement.spacedBy(AtherSpacing.Small),
            horizontalAlignment = Alignment.Start
        ) {
            // Each line uses one fewer tag, so both the stacked and side-by-side cell layouts
            // appear. take(0) gives an empty list, so the last call draws nothing.
            ShareCardBadgeView(list = list.take(4))
            ShareCardBadgeView(list = list.take(3))
            ShareCardBadgeView(list = list.take(2))
            ShareCardBadgeView(list = list.take(1))
            ShareCardBadgeView(list = list.take(0))
        }
    }
}

/**
 * Three tags, so the preview takes the carousel branch with equal-height pages rather than the
 * single-card layout.
 */
@Preview
@Composable
private fun BadgeDetailViewPreview() {
    RideStatsTheme {
        BadgeDetailView(
            modifier = Modifier.padding(AtherSpacing.XLarge),
            tripTagsData = listOf(
                TripTagsData(
                    "Long Distance",
                    "Ride your vehicle above 70kmph for 2km straight",
                    "https://gcsurl.com"
                ),
                TripTagsData(
                    "Smooth Cruise",
                    "Ride your vehicle above 50kmph for 5km straight",
                    "https://gcsurll.com"
                ),
                TripTagsData(
                    "Smooth Cruise",
                    "Ride your vehicle above 50kmph for 5km straight",
                    "https://gcsurll.com"
                ),
            )
        )
    }
}

/** One earned badge in the earned-badges sheet: its image, name and description. */
@Composable
fun BadgeEarnedItem(
    badgeData: TripTagsData,
) {
    // Delegates everything to SingleBadgeDetailView without its own modifier, so spacing between
    // items comes only from the sheet's list arrangement.
    SingleBadgeDetailView(tripTagsData = badgeData)
}
