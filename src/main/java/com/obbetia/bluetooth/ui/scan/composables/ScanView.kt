/*
 * Draws a connection screen from ScanContract.State: a three-segment strip, a card with a Lottie
 * animation, and a status line. The isConnected flag chooses between the connected and scanning
 * animations, and pairingState chooses the status text on its own. When the connected animation
 * reaches its end, a keyed LaunchedEffect sends OnDeviceConnected through onEvent once. The view
 * holds no state of its own beyond what the Lottie helpers remember.
 */
package com.obbetia.bluetooth.ui.scan.composables

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.ui.scan.ScanContract
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Everything shown comes from state, and the only output is the OnDeviceConnected event, so the
 * caller owns the state and must handle that event.
 */
@Composable
fun ScanView(
    modifier: Modifier = Modifier,
    state: ScanContract.State,
    onEvent: (ScanContract.Event) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The three equal-weight segments split the row width, with 4.dp gaps between them. The
        // first two are always filled, so only the third reflects the connection.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF16B45E)),
            )

            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF16B45E)),
            )

            // This segment matches the first two when connected and uses a dark color otherwise,
            // so a connection completes the strip.
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(if (state.isConnected) Color(0xFF16B45E) else Color(0xFF18191A)),
            )
        }

        Box(
            modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifier.fillMaxSize(),
            ) {

                // Each branch remembers its own composition and progress, so switching isConnected
                // from false to true starts the connected animation from 0 instead of carrying
                // over the scanning progress.
                if (state.isConnected) {
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.connected))
                    val progress by animateLottieCompositionAsState(composition)

                    // This runs on every recomposition, so it logs a line for each frame in which
                    // progress changes.
                    Log.i("progressScanLottie", progress.toString())
                    // Animation finished: report the connection
                    val animationFinished = progress.toInt() == 1
                    // toInt() truncates, so a progress such as 0.98f gives 0 and only the final 1f
                    // counts as finished.
                    LaunchedEffect(animationFinished) {
                        // progress reaches 1f at the end and stays there; the effect is keyed on
                        // that, so later recompositions do not send the event again.
                        if (animationFinished) onEvent(ScanContract.Event.OnDeviceConnected)
                    }

                    // The card takes 60% of the column height and its full width, the same size as
                    // the scanning card, so the layout does not jump when the branch switches.
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        modifier = Modifier.fillMaxHeight(0.6f).fillMaxWidth()

                    ) {
                        // FillBounds stretches the animation to the card's bounds and ignores its
                        // aspect ratio.
                        LottieAnimation(
                            composition = composition,
                            progress = progress,
                            modifier = Modifier
                                .fillMaxWidth().fillMaxHeight(),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                } else {
                    val connectingComposition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(
                            R.raw.scanning
                        )
                    )
                    val connectingLoaderProgress by animateLottieCompositionAsState(
                        composition = connectingComposition
                    )
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        modifier = Modifier.fillMaxHeight(0.6f).fillMaxWidth()
                    ) {
                        LottieAnimation(
                            composition = connectingComposition,
                            progress = connectingLoaderProgress,
                            modifier = Modifier
                                .fillMaxWidth().fillMaxHeight(),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }

                // Integer codes map to text. For example, pairingState 2 shows "Pairing
                // successfully", while an unlisted code such as 3 falls through to the else text.
                // The text never reads isConnected, so text and animation can disagree.
                val status = when(state.pairingState){
                    -1-> "Pairing failed"
                    1-> "Pairing"
                    2-> "Pairing successfully"
                    0-> "Scanning"
                    else -> "Reaching out to your scooter"
                }

                // The 48.dp top padding sets the status text apart from the animation card above
                // it.
                Text(
                    modifier = Modifier.padding(top = 48.dp),
                    textAlign = TextAlign.Center,
                    style = AtherTypography.title2Med.copy(color = AtherColorTokens.Text.primaryOnLight),
                    text = status
                )


            }
        }
    }
}

@Preview
@Composable
fun PrevScanView() {
    AppTheme {
        // The preview uses fixed values and a no-op handler, so the finished-animation event goes
        // nowhere.
        ScanView(Modifier, ScanContract.State(false, false, 0, emptyList()), {})
    }
}
