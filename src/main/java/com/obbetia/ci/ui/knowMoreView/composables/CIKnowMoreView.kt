/*
 * Renders one vertically scrolling information page about charging, built entirely from a State
 * value and reporting user choices through an onEvent callback. CIKnowMoreView stacks the content
 * in this order: an intro card, a neighbourhood card whose city dropdown overlays a map of charger
 * locations, a horizontal pager of NeighbourhoodCarouselView cards, and an installation-request
 * view. CityListDropdown keeps its own expanded flag and shown city, and hands each pick back to
 * the caller, which turns it into a SemiPrivateCitySelection event. The map camera, markers,
 * charger count and carousel pages are all recomputed from lists in State whenever the page
 * recomposes.
 */
package com.obbetia.ci.ui.knowMoreView.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obbetia.ci.R
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract.Event
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract.State
import com.obbetia.designsystem.R as DesignR
import com.obbetia.designsystem.components.ci.ChargerRequestInstallationView
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.models.LearnMoreClass
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.AtherMarkerIcon
import com.obbetia.maps.MapPadding
import com.obbetia.maps.composables.AtherMapView
import com.obbetia.maps.composables.Markers
import com.obbetia.maps.rememberAtherMap
import com.obbetia.maps.models.AtherMarkerOptions
import com.obbetia.maps.utils.getLatLng
import com.google.android.gms.maps.model.LatLng

/**
 * Holds no state of its own apart from scroll and pager positions, so every visible value comes
 * from state and every action leaves through onEvent; the installation-request view is the one
 * exception, since it only logs an analytics event.
 */
@Composable
fun CIKnowMoreView(modifier: Modifier, state: State, onEvent: (Event) -> Unit) {
    // The whole page scrolls as one column, so any vertically scrolling child inside it needs a
    // bounded height, as the city list in CityListDropdown has.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(AtherColorTokens.Background.neutral)
            .padding(
                horizontal = AtherSpacing.medium,
                vertical = AtherSpacing.xLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(DesignR.string.ci_know_more_title),
            modifier = Modifier.fillMaxWidth(),
            color = AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.title2Med,
        )
        VerticalSpacer(height = AtherSpacing.xLarge)
        Column(
            Modifier
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium,
                )
                .padding(AtherSpacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(DesignR.string.ci_lev_charge_title),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline1Med,
            )
            VerticalSpacer(height = AtherSpacing.medium)
            Text(
                text = stringResource(DesignR.string.ci_know_more_card_text),
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.body3Reg,
            )
            // The brush spans 0 to 500 px while the box below is 183 dp tall; at a density of 3
            // that box is 549 px, so with the default clamp tile mode its last 49 px are painted
            // in the second color.
            val gradientColors = listOf(
                Color(0xFFAAAAAA),
                Color(0xFF818180),
            )

            // Create a vertical gradient brush
            val brush = Brush.verticalGradient(
                colors = gradientColors,
                startY = 0f,
                endY = 500f,
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            // The height is fixed at 183 dp and the image uses ContentScale.Fit, so the picture
            // keeps its aspect ratio and the gradient shows wherever the picture does not cover
            // the box.
            Box(
                modifier = Modifier
                    .height(183.dp)
                    .background(
                        brush = brush,
                        shape = AtherRadius.medium,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painterResource(
                        id = DesignR.drawable.know_more_lev,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(
                            shape = RoundedCornerShape(AtherSpacing.medium),
                        ),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        VerticalSpacer(height = AtherSpacing.xLarge)
        Column(
            Modifier
                .background(
                    color = AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.medium,
                )
                .padding(AtherSpacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(DesignR.string.ci_know_neighbourhood_chargers_text),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline1Med,
            )
            VerticalSpacer(height = AtherSpacing.large)
            // The dropdown and the map column are both aligned TopCenter in the same Box, so they
            // overlap, and zIndex 1 draws the dropdown above the map.
            Box(contentAlignment = Alignment.TopStart) {
                // Each pick is forwarded as a SemiPrivateCitySelection event carrying the chosen
                // name, while the dropdown also updates the name it shows by itself.
                CityListDropdown(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .zIndex(1f),
                    currentCity = state.selectedCityName,
                    cityList = state.semiPrivateCityNameList,
                ) { cityName ->
                    onEvent(Event.SemiPrivateCitySelection(cityName = cityName))
                }
                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This spacer reserves the space that the collapsed dropdown header occupies,
                    // so the map starts below the header; when the dropdown expands, its list is
                    // drawn over the map.
                    VerticalSpacer(height = AtherSpacing.xxxHuge)
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The 199 dp box keeps its size and background even when state.scooter is
                        // null, so the card keeps the same layout while the map is absent.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(199.dp)
                                .background(
                                    AtherColorTokens.Text.secondary,
                                    shape = AtherRadius.medium,
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The map, camera move and markers appear only when state.scooter is
                            // set; the local val gives a single non-null read that AtherMapView
                            // and rememberAtherMap both use.
                            if (state.scooter != null) {
                                val scooter = state.scooter
                                AtherMapView(
                                    modifier = Modifier.clip(shape = AtherRadius.medium),
                                    scooter = scooter,
                                    map = rememberAtherMap(
                                        scooter = scooter,
                                    ),
                                ) { atherMap ->
                                    LaunchedEffect(Unit) {
                                        // Keyed on Unit, this effect runs mapLoadedEffect once
                                        // each time the map content enters composition, not on
                                        // every recomposition, and is cancelled when the content
                                        // leaves.
                                        mapLoadedEffect(onEvent, atherMap)
                                    }
                                    // Unlike the effect above, this camera move is issued directly
                                    // in the content lambda, so it runs again on every
                                    // recomposition of the map content, each time with all current
                                    // locations.
                                    if (state.locationDataList.isNotEmpty()) {
                                        // The value 50 goes into MapPadding, and moveCamera
                                        // receives it together with the coordinates of every
                                        // location; an empty list skips the move, so the camera
                                        // stays wherever rememberAtherMap placed it.
                                        val padding = 50

                                        atherMap.moveCamera(
                                            state.locationDataList.map {
                                                LatLng(
                                                    it.latitude,
                                                    it.longitude,
                                                )
                                            },
                                            MapPadding(padding),
                                        )
                                    }
                                    // One marker is built per entry in state.locationDataList,
                                    // each with the ChargerKnowMore icon; with three locations,
                                    // Markers receives three options.
                                    if (state.locationDataList.isNotEmpty()) {
                                        val markerOptions = state.locationDataList.map {
                                            // return@map returns the options from the map lambda
                                            // only, not from the composable.
                                            return@map AtherMarkerOptions(
                                                getLatLng(it),
                                                icon = AtherMarkerIcon.ChargerKnowMore,
                                            )
                                        }
                                        Markers(
                                            map = atherMap,
                                            atherMarkerOptions = markerOptions,
                                        )
                                    }
                                }
                            }
                        }
                        VerticalSpacer(height = AtherSpacing.xLarge)

                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The count uses the list size even when no scooter is set and no map
                            // is drawn, so an empty list shows the string formatted with 0.
                            Text(
                                text = stringResource(R.string.ci_anc_chargers_count, state.locationDataList.size),
                                color = AtherColorTokens.Text.primaryOnLight,
                                style = AtherTypography.display2Med,
                            )
                            HorizontalSpacer(width = AtherSpacing.medium)
                            Text(
                                text = stringResource(DesignR.string.ci_know_map_view_text),
                                color = AtherColorTokens.Text.primaryOnLight,
                                style = AtherTypography.body3Reg,
                            )
                        }
                        VerticalSpacer(height = AtherSpacing.xLarge)
                        // The outline button sends only Event.SearchYourApartment; the event
                        // carries no data, not even the city picked above.
                        AtherButtons.Button(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(DesignR.string.ci_know_search_apartment_text),
                            options = ButtonOptions(buttonType = ButtonType.OUTLINE),
                            onClick = {
                                onEvent(Event.SearchYourApartment)
                            },
                        )
                    }
                }
            }
        }
        VerticalSpacer(height = AtherSpacing.xLarge)
        // The page count is read through a lambda, so a change in the size of
        // state.neighbourhoodKnowLearnMoreList changes the number of pages; an empty list gives no
        // pages and the page content is never called, so indexing the list by page stays in range.
        val pagerState = rememberPagerState(pageCount = { state.neighbourhoodKnowLearnMoreList.size })
        // Though named for height, this value goes to PageSize.Fixed in a horizontal pager, where
        // it sets each page's width; the page height follows the card content.
        val cardHeight = 310.dp
        HorizontalPager(
            state = pagerState,
            pageSize = PageSize.Fixed(cardHeight),
            pageSpacing = AtherSpacing.medium,
            verticalAlignment = Alignment.Top,
        ) { page ->
            NeighbourhoodCarouselView(loadMoreData = state.neighbourhoodKnowLearnMoreList[page])
        }
        VerticalSpacer(height = AtherSpacing.xLarge)
        // The trailing lambda passed here logs a CLICKED analytics event named
        // know_more_anc_raise_request and sends nothing to onEvent.
        ChargerRequestInstallationView {
            logAnalyticEvent(
                eventName = "know_more_anc_raise_request",
                eventType = EventType.CLICKED,
            )
        }
    }
}

// <editor-fold desc="[SUB_VIEWS]">
@Composable
fun NeighbourhoodCarouselView(modifier: Modifier = Modifier, loadMoreData: LearnMoreClass) {
    // One carousel card: a text column that takes the width left after a fixed 145 dp media box on
    // the end side; the row paints the card color, while the media box paints its own white
    // background with only its end corners rounded.
    Row(
        modifier = modifier.background(
            color = AtherColorTokens.Surface.Default.primaryAccentLight,
            shape = AtherRadius.medium,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        ) {
        // weight(1f) gives the text whatever width remains once the 145 dp box is measured, so
        // long titles wrap instead of pushing the box out.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // title and subTitle are resource ids resolved here, so LearnMoreClass carries ids
            // rather than text.
            Text(
                text = stringResource(loadMoreData.title),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Med,
            )
            VerticalSpacer(height = AtherSpacing.medium)
            Text(
                text = stringResource(loadMoreData.subTitle),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.caption1Reg,
            )
        }
        Box(
            modifier = Modifier
                .width(145.dp)
                .fillMaxHeight()
                .offset(x = (2).dp, y = 0.dp)
                .then(
                    Modifier.background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = AtherSpacing.medium,
                            bottomEnd = AtherSpacing.medium,
                            bottomStart = 0.dp,
                        ),
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The same image field is read as a drawable for a still picture and as a raw resource
            // for a Lottie file, so its resource type has to match isLottie.
            if (loadMoreData.isLottie.not()) {
                Image(
                    painter = painterResource(
                        id = loadMoreData.image,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(145.dp)
                        .fillMaxHeight(),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // The composition loads asynchronously, so the delegated value is null until
                // loading finishes.
                val lottieComposition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(
                        resId = loadMoreData.image,
                    ),
                )
                // The animation loops forever at twice its authored speed and restarts from the
                // beginning when play resumes; with useCompositionFrameRate false, it advances on
                // every display frame rather than at the file's own frame rate.
                val lottieAnimationState =
                    animateLottieCompositionAsState(
                        composition = lottieComposition,
                        isPlaying = true,
                        restartOnPlay = true,
                        reverseOnRepeat = false,
                        clipSpec = null,
                        speed = 2f,
                        iterations = LottieConstants.IterateForever,
                        useCompositionFrameRate = false,
                    )

                // The state value is read inside the progress lambda, which defers the read to
                // drawing, so each progress tick redraws the animation without recomposing the
                // card.
                LottieAnimation(
                    composition = lottieComposition,
                    progress = {
                        lottieAnimationState.value
                    },
                    modifier = Modifier
                        .width(145.dp)
                        .fillMaxHeight(),
                )
            }
        }
    }
}

/**
 * A collapsible city picker: tapping the header toggles a fixed-height list of cityList below it,
 * and choosing a city changes the header, closes the list and calls onCitySelected.
 */
@Composable
fun CityListDropdown(
    modifier: Modifier,
    currentCity: String,
    cityList: List<String>,
    onCitySelected: (String) -> Unit,
) {
    // expanded starts false each time this enters composition; only a header click or a city pick
    // changes it.
    var expanded by remember { mutableStateOf(false) }
    // remember has no key, so currentCity only seeds this value on first composition; after that,
    // the shown city changes only through a pick in this list, not when the caller passes a
    // different currentCity.
    var selectedCity by remember { mutableStateOf(currentCity) }
    var textColor by remember { mutableStateOf(AtherColorTokens.Text.primaryOnLight) }
    // The up arrow here and the primary color above are only initial values. The effect below runs
    // after the first composition and, with expanded false, switches to the down arrow; so the
    // collapsed header shows the down arrow, and the expanded one shows the up arrow with
    // secondary text.
    var downIcon by remember { mutableIntStateOf(DesignR.drawable.ic_arrow_up_16) }

    // Keyed on expanded, the effect reruns on every toggle and always sets the color and the icon
    // together.
    LaunchedEffect(expanded) {
        if (expanded) {
            textColor = AtherColorTokens.Text.secondary
            downIcon = DesignR.drawable.ic_arrow_up_16
        } else {
            textColor = AtherColorTokens.Text.primaryOnLight
            downIcon = DesignR.drawable.ic_arrow_down_16
        }
    }
    // animateContentSize animates the column's height over 500 ms with LinearOutSlowInEasing as
    // the list appears or disappears.
    Column(
        modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Background.neutral,
                shape = AtherRadius.medium,
            )
            .padding(horizontal = AtherSpacing.medium, vertical = 0.dp)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 500,
                    delayMillis = 0,
                    easing = LinearOutSlowInEasing,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AtherListItem.WithTrailingIcon(
            modifier = Modifier
                .background(color = AtherColorTokens.Background.neutral)
                .padding(horizontal = 0.dp, vertical = AtherSpacing.small)
                .fillMaxWidth(),
            headlineContent = AtherListItemInfo(
                title = if (expanded) {
                    // While the list is expanded, the header shows the select-a-city prompt
                    // instead of the chosen name.
                    stringResource(R.string.select_a_city)
                } else {
                    selectedCity
                },
                titleStyle = AtherTypography.headline2Reg.copy(color = textColor),
            ),
            trailingIcon = downIcon,
            onClick = {
                expanded = !expanded
            },
        )
        if (expanded) {
            HorizontalDivider(
                color = AtherColorTokens.Stroke.primaryLight,
            )
            // The fixed 240 dp height is needed because this lazy list sits inside the page's
            // verticalScroll column, which would otherwise give it an unbounded height; a longer
            // list scrolls within these 240 dp.
            LazyColumn(modifier = Modifier.height(240.dp)) {
                // Each city is one text row, and every row whose name equals selectedCity is drawn
                // in the primary color, so duplicate names in cityList would all be highlighted.
                itemsIndexed(cityList) { index, city ->
                    // Picking a city updates the shown name, collapses the list and reports the choice
                    Text(
                        text = city,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Picking the city that is already shown still calls
                                // onCitySelected, so the caller gets a SemiPrivateCitySelection
                                // event even when the name has not changed.
                                selectedCity = cityList[index]
                                expanded = false
                                onCitySelected(cityList[index])
                            }
                            .padding(vertical = AtherSpacing.small),
                        color = if (city == selectedCity) {
                            AtherColorTokens.Text.primaryOnLight
                        } else {
                            AtherColorTokens.Text.secondary
                        },
                        style = AtherTypography.headline2Reg,
                    )
                }
            }
        }
    }
}

// </editor-fold>

// <editor-fold desc="[PREVIEWS]">

@Composable
private fun CIKnowMorePreview() {
    AppTheme {
    }
}

// </editor-fold>
