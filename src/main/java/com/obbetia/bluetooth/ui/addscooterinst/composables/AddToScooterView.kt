/*
 * Shows the intro screen for pairing a phone with the scooter. It has a headline with one bold
 * phrase, a five-page swipeable carousel of instruction images with a dot indicator below it, a
 * permissions message, and a "Get started" button. A single pager state drives the image pages,
 * the dot indicator and the per-page analytics events. Analytics fire only after a swipe settles,
 * while the dots follow the page nearest the viewport. Screen actions reach the caller only
 * through onEvent, which receives GetStartedPress when the button is tapped.
 */
package com.obbetia.bluetooth.ui.addscooterinst.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.obbetia.base.BLEAppManager
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.addscooterinst.AddScooterInstContract
import com.obbetia.bluetooth.ui.permission.composables.DotsIndicator
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun AddToScooterView(
    modifier: Modifier = Modifier,
    state: AddScooterInstContract.State,
    onEvent: (AddScooterInstContract.Event) -> Unit,
   ){
    // The page count of 5 has to match the five when branches below and totalDots in the
    // indicator; a page index with no branch would keep the battery_saver1 default image.
    val pagerState = rememberPagerState { 5 }

    // Segments are appended in order, so the spaces around the bold "3 steps" live in the plain
    // segments; dropping them would run the words together.
    val styledText = buildAnnotatedString {
        append("Pair your phone to your ather in ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append("3 steps")
        }
        append(" to experience features such as")
    }

    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = styledText,
            textAlign = TextAlign.Center,
            style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.primaryOnLight
            ),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Weight 1f gives the carousel all the height left after the fixed texts, spacers and
        // button, so those stay on screen and the carousel shrinks on short displays.
        Box(Modifier.weight(1f)) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start
            ) {
                // The pager takes the inner column's height minus the 16dp spacer and the dots row
                // beneath it.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f)
                ) { page ->
                    // Each page keeps its own drawable holder, which its branch overwrites with an
                    // instruction image before the Image below reads it.
                    val slideImage = remember { mutableStateOf(R.drawable.battery_saver1) }
                    when (page) {
                        // Each branch runs whenever the pager composes that page, so the image is
                        // set on every composition of the page, while the analytics event is sent
                        // once each time that page becomes the settled page.
                        0 -> {
                            slideImage.value = R.drawable.instruction1
                            // LaunchedEffect keyed on Unit starts once when it enters composition.
                            // The settledPage guard removes it when the user swipes away and adds
                            // it back on return, so swiping 0 to 1 and back to 0 sends page_name
                            // 0, then 1, then 0. Adjacent pages the pager composes early fail the
                            // guard and send nothing.
                            if (pagerState.settledPage == 0) LaunchedEffect(Unit) { BLEAppManager.sendBLEEvents(eventName = "connect_device_swiped_right", hashMapOf("page_name" to 0)) }
                        }
                        1 -> {
                            slideImage.value = R.drawable.instruction2
                            if (pagerState.settledPage == 1) LaunchedEffect(Unit) { BLEAppManager.sendBLEEvents(eventName = "connect_device_swiped_right", hashMapOf("page_name" to 1)) }
                        }
                        2 -> {
                            slideImage.value = R.drawable.instruction3
                            if (pagerState.settledPage == 2) LaunchedEffect(Unit) { BLEAppManager.sendBLEEvents(eventName = "connect_device_swiped_right", hashMapOf("page_name" to 2)) }
                        }
                        3 -> {
                            slideImage.value = R.drawable.instruction4
                            if (pagerState.settledPage == 3) LaunchedEffect(Unit) { BLEAppManager.sendBLEEvents(eventName = "connect_device_swiped_right", hashMapOf("page_name" to 3)) }
                        }
                        4 -> {
                            slideImage.value = R.drawable.instruction5
                            if (pagerState.settledPage == 4) LaunchedEffect(Unit) { BLEAppManager.sendBLEEvents(eventName = "connect_device_swiped_right", hashMapOf("page_name" to 4)) }
                        }
                    }
                    // ContentScale.Fit scales the whole instruction image into the page without
                    // cropping, letterboxing it if the aspect ratios differ.
                    Image(
                        painter = painterResource(slideImage.value),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                // currentPage changes partway through a drag, once the next page is closer to the
                // snap position, so the highlighted dot can move before the settledPage analytics
                // event fires.
                DotsIndicator(
                    totalDots = 5,
                    selectedIndex = pagerState.currentPage,
                    selectedColor = Color.Black,
                    unSelectedColor = Color(0xFFC0C3C6),
                )
            }
        }

        Spacer(modifier = Modifier.height(60.dp))

        Text(
            text = stringResource(R.string.addto_scooter_set_of_permissions),
            textAlign = TextAlign.Center,
            style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.primaryOnLight
            ),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The button sends GetStartedPress to onEvent and does nothing else here; whatever handles
        // onEvent decides the next step.
        AtherButtons.Button(
            modifier = Modifier.fillMaxWidth(),
            text = "Get started",
            options = ButtonOptions(buttonType = ButtonType.FILLED),
            onClick = { onEvent(AddScooterInstContract.Event.GetStartedPress) }
        )

    }

}
