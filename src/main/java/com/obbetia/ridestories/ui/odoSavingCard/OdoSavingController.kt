/*
 * Shows two stacked highlight cards, one for savings and one for the odometer, inside a fixed 330
 * dp box, with a round arrow button that brings the other card to the front. The controller keeps
 * its own copy of the card list, passes it to OdoSavingAnimation, and has OdoSavingCard draw each
 * item by choosing a view from the item's title. A click reorders the list, which recomposes the
 * animation, and logs a click event. The animation reports whether it is running through a
 * callback, and that flag hides the button while it runs.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.common.utils.orFalse
import com.obbetia.common.utils.swap
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

@Composable
fun OdoSavingCardController(
    list: List<OdoSavingCardContent>?,
    odo: String,
    countryCode: String,
    saving: String,
    onCalculateSavingClick: (() -> Unit)
) {

    // Taken from list only on first composition, because remember has no key; after that, clicks
    // reorder this local copy and a new list argument is not picked up.
    var cardContentList by remember { mutableStateOf(list) }
    // Set by the animation's animationState callback; while it is true the arrow button is hidden.
    val isAnimationStart = remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(330.dp)
    ) {
        // Items are keyed by their title, and each one is drawn by OdoSavingCard with the shared
        // odo, country code and saving values.
        OdoSavingAnimation(
            modifier = Modifier,
            items = cardContentList,
            itemKey = { it.title },
            options = OdoSavingAnimationOptions(
                animationState = { started -> isAnimationStart.value = started }
            )
        ) { item, _ ->
            OdoSavingCard(item, odo, countryCode, saving, onCalculateSavingClick)
        }

        // No enter or exit transition, so the button appears and disappears at once when the flag
        // changes.
        AnimatedVisibility(
            visible = !isAnimationStart.value,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = AtherSpacing.large)
                .offset(y = -82.dp)
        ) {
            IconButton(
                onClick = {
                    cardContentList = cardContentList?.swap(0, 1)
                    logAnalyticEvent(
                        eventName = if (cardContentList?.first()?.title?.equals(OdoSavingPath.SAVING.path)
                                .orFalse()
                        ) "home_highlights_odo"
                        else "home_highlights_savings",
                        eventType = EventType.CLICKED
                    )
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(color = AtherColorTokens.Surface.Default.primaryDark, shape = AtherRadius.full)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_direction_arrow),
                    contentDescription = "Direction Icon",
                    modifier = Modifier
                        .height(AtherSpacing.medium)
                        .align(Alignment.Center),
                    tint = Color.White
                )
            }
        }
    }
}

@Composable
fun OdoSavingCard(
    content: OdoSavingCardContent?,
    odo: String,
    countryCode: String,
    saving: String,
    onCalculateSavingClick: (() -> Unit)
) {
    content?.run {
        // The title decides the view; a null content or a title matching neither path draws
        // nothing.
        when (content.title) {
            OdoSavingPath.SAVING.path -> {
                SavingCardView(content, countryCode, saving, onCalculateSavingClick)
            }

            OdoSavingPath.ODO.path -> {
                OdoCardView(content, odo)
            }

            else -> {}
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
@Composable
private fun OdoSavingControllerPreview() {
    AppTheme {
    }
}
