/*
 * Shows a modal sheet that guides the user through switching off battery optimisation in two
 * swipeable steps. The pager state drives every step-dependent part of the sheet: its current page
 * picks the step number, the instruction sentence and the highlighted dot. Back-press dismissal is
 * turned off. The confirm button is the one path that reports to the caller, through isConfirm,
 * and then hides the sheet. DotsIndicator is a separate row of dots, one per page, where the
 * selected dot is drawn wider than the rest.
 */
package com.obbetia.bluetooth.ui.permission.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obbetia.bluetooth.R
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheet
import com.obbetia.designsystem.components.bottomsheets.AtherModalBottomSheetOptions
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

import kotlinx.coroutines.launch

/**
 * isConfirm is only ever called with true, from the button's onClick. The caller gets no callback
 * when the sheet is dismissed any other way.
 */
@Composable
fun BatterySaverBottomSheet( isConfirm: (Boolean) -> (Unit)) {
    // This is the fallback image for any page index outside the two mapped in the pager's when
    // branch. It starts as the first step's drawable.
    val slideImage = remember { mutableStateOf(R.drawable.battery_saver1) }
    // The page count of 2 is repeated in the "of 2" step text, in totalDots and in the when
    // branches. All of them have to change together.
    val pagerState = rememberPagerState(pageCount = {
        2
    })
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partial state means the sheet opens fully expanded. The show() call in the
    // dismiss handler then brings it back to full height rather than half.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    AtherModalBottomSheet(
        // Dismissal brings the sheet straight back; only the button closes it
        onDismissRequest = { coroutineScope.launch { sheetState.show() } },
        options = AtherModalBottomSheetOptions(
            properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false)
        ),
        state = sheetState
    ) {

        Column(modifier = Modifier.background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = "Please switch off battery optimisation on your phone", modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), color = AtherColorTokens.Text.primaryOnLight, textAlign = TextAlign.Center, style = AtherTypography.headline1Med)

            HorizontalDivider(modifier = Modifier.padding(bottom = AtherSpacing.medium))
            // currentPage is zero-based, so page 0 reads "Step 1 of 2" and page 1 reads "Step 2 of
            // 2".
            Text(
                text = "Step ${pagerState.currentPage + 1} of 2",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AtherSpacing.medium),
                color = AtherColorTokens.Text.primaryOnLight,
                textAlign = TextAlign.Center,
                style = AtherTypography.headline1Med
            )
            // Only page 1 gets the restrictions wording. Page 0, and any other index, shows the
            // toggle-off wording.
            Text(
                text = if(pagerState.currentPage == 1) "Make sure there are no battery optimisation restrictions for the ather app" else  "Toggle off all battery optimisation options on your phone for the ather app",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium),
                color = AtherColorTokens.Text.primaryOnLight,
                textAlign = TextAlign.Center,
                style = AtherTypography.body2Reg
            )
            // The pager is 275dp tall and each image is 273dp, so the image plus its padding fits
            // inside without clipping the pager.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .height(275.dp)
                    .fillMaxWidth()
            ){ page ->
                val pageImage = when (page) {
                    0 -> {
                        R.drawable.battery_saver1
                    }
                    1 -> {
                        R.drawable.battery_saver2
                    }
                    else -> slideImage.value
                }
                // The image is held per page, so pages composed together do not share state.
                val painter = painterResource(id = pageImage)
                Image(
                    painter = painter,
                    contentDescription = "dsf",
                    modifier = Modifier
                        .height(273.dp)
                        .padding(AtherSpacing.medium)
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillBounds
                )
            }
            // Because selectedIndex reads currentPage, swiping to page 1 moves the wide dot from
            // the first position to the second.
            DotsIndicator(totalDots = 2, selectedIndex = pagerState.currentPage, selectedColor = Color.Black, unSelectedColor = Color(0xFFC0C3C6))
            Text(
                text = "These steps may vary depending the the phone you are using. Please switch off battery optimisation as per your phone settings.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.medium),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.body2Reg
            )

            // The caller is notified before the hide animation starts. If the caller drops this
            // sheet from composition in response, the remembered scope is cancelled and the hide
            // may not finish animating.
            AtherButtons.Button(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge), text = "Switch off battery optimisation", options = ButtonOptions(buttonType = ButtonType.FILLED), onClick = {
                    isConfirm(true)
                coroutineScope.launch { sheetState.hide() }
            })
        }
    }
}

@Composable
fun DotsIndicator(totalDots: Int, selectedIndex: Int, selectedColor: Color, unSelectedColor: Color) {
    // The dots are laid out in a row centred across the full width, with height wrapping the 5dp
    // dots.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center

    ) {
        items(totalDots) { index ->
            if (index == selectedIndex) {
                // The 22 by 5dp box clipped to CircleShape rounds its short ends, so the selected
                // dot looks like a pill.
                Box(
                    modifier = Modifier
                        .width(22.dp)
                        .height(5.dp)
                        .clip(CircleShape)
                        .background(selectedColor))
            } else {
                // The 5dp square clipped to CircleShape becomes a round dot.
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(unSelectedColor))
            }

            // A gap follows every dot except the last, so the row has no trailing space. Padding
            // of 2dp on each side gives the Spacer 4dp of width, so two dots are laid out as dot,
            // 4dp gap, dot.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }

    }
}
