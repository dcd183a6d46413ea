/*
 * Shows a map route's color legend as a tappable card. The legend buckets are fetched once from
 * the map, and then the card shows either a compact row of overlapping dots or a vertical list of
 * range labels with dots. The caller owns the expanded flag. LegendsCard reads legendDefaultState
 * to choose the layout and padding, and on tap it reports the inverted value through isExpanded,
 * expecting the caller to pass it back in. Nothing is drawn until the legend data has arrived.
 */
package com.obbetia.ridestories.ui.rideDetails.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obbetia.common.datastore.models.ColorBucket
import com.obbetia.common.utils.convertToComposeColor
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.maps.AtherMap
import com.obbetia.ridestories.R

@Composable
fun LegendsCard(
    legendDefaultState: Boolean = false,
    atherMap: AtherMap,
    isExpanded:(expandedState:Boolean)->Unit
) {
    // While this stays null the whole card is skipped, so no empty placeholder appears before
    // loading finishes.
    val polylineData = remember { mutableStateOf<List<ColorBucket>?>(null) }
    // Keyed on Unit, so the fetch runs once while this composable stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        polylineData.value = atherMap.getPolylineLegendData()
    }
    // Starts with the collapsed padding so the first frame matches the default collapsed layout
    // before the effect below runs.
    val paddingValues = remember { mutableStateOf(
        PaddingValues(
            horizontal = AtherSpacing.XSmall,
            vertical = AtherSpacing.Medium
        )
    ) }

    // The effect here starts only once data exists and restarts whenever the flag changes: Small
    // on all sides when expanded, XSmall horizontal and Medium vertical when collapsed.
    polylineData.value?.let {polyLineList ->
        LaunchedEffect(legendDefaultState) {
            paddingValues.value = if (legendDefaultState) PaddingValues(AtherSpacing.Small)
            else PaddingValues(horizontal = AtherSpacing.XSmall, vertical = AtherSpacing.Medium)
        }
        // Modifier order matters here. The background is drawn first, so the padding sits inside
        // the rounded surface. Clickable comes after padding, so its touch area is inset.
        // animateContentSize eases the size change over 150 ms when the layout switches.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = AtherColorTokens.Surface.Default.primaryDark,
                    shape = AtherRadius.Medium
                )
                .padding(paddingValues.value)
                .clickable {
                    // This never flips the state itself; if the parent ignores the callback, the
                    // card stays as it is.
                    isExpanded(!legendDefaultState)
                }
                .animateContentSize(
                    animationSpec = tween(
                        easing = FastOutLinearInEasing,
                        durationMillis = 150
                    )
                )
        ) {
            // True selects the expanded vertical list; false selects the dot row.
            if (legendDefaultState) {
                VerticalLegends(polyLineList)
            } else {
                HorizontalLegends(polyLineList)
            }

        }
    }
}

@Composable
fun HorizontalLegends(polylineData: List<ColorBucket>) {

    Row(
        modifier = Modifier
            .offset(x = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each dot moves left by 3 dp per index, so four dots sit at 0, -3, -6 and -9 dp. The Row
        // still measures them unshifted, and the 6 dp offset on the Row nudges the whole group
        // right.
        polylineData.forEachIndexed { idx, item ->
            Icon(
                painter = painterResource(R.drawable.ic_dot),
                contentDescription = null,
                // Shift each dot left so consecutive dots overlap
                modifier = Modifier
                    .height(AtherSpacing.Small)
                    .offset(x = if (idx != 0) (-(idx * 3)).dp else 0.dp),
                tint = item.color.convertToComposeColor() ?: Color.White
            )
        }
    }
}

@Composable
fun VerticalLegends(polylineData: List<ColorBucket>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AtherSpacing.XSmall),
        horizontalAlignment = Alignment.End,
        modifier = Modifier
    ) {
        // One right-aligned row per bucket, in list order, spaced XSmall apart, so labels of
        // different widths line up against their dots.
        polylineData.forEach { item ->
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                // A missing range label goes through orNotAvailable instead of leaving the row
                // without text.
                Text(
                    text = item.rangeText.orNotAvailable(),
                    color = AtherColorTokens.Text.secondary,
                    textAlign = TextAlign.Right,
                    style = AtherTypography.body3Reg
                )
                HorizontalSpacer(AtherSpacing.XxSmall)
                // Uses the same white fallback as the horizontal dots, with a fixed 10 dp size
                // here.
                Icon(
                    painter = painterResource(id = R.drawable.ic_dot),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = item.color.convertToComposeColor() ?: Color.White
                )
            }
        }
    }
}
