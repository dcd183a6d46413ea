/*
 * Renders a full-width rounded card with an icon, a title and a chevron, and shows the caller's
 * content below them only while the card is expanded. Expansion is local remembered state that a
 * ripple-free tap on the card flips, after first reporting the new value to the caller as a
 * FAQContract CategoryClicked event. Size changes are animated over 500 ms, so the card grows and
 * shrinks smoothly.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQContract

@Composable
fun ExpandableCard(
    title: String,
    @DrawableRes icon: Int,
    onEvent: (FAQContract.Event) -> Unit,
    content: @Composable ColumnScope.() -> Unit = {},
) {

    // Held only inside this composable, so the caller cannot set or reset it; the card starts
    // collapsed each time it enters composition and keeps its state across recompositions.
    val expanded = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight, AtherRadius.medium)
            .padding(16.dp)
            .noRippleClickable {
                // The event carries the value the card is about to take, computed before the flip
                // below; a collapsed card sends true and then becomes expanded.
                onEvent(FAQContract.Event.CategoryClicked(!expanded.value))
                expanded.value = !expanded.value
            }
            .animateContentSize(animationSpec = tween(500, easing = LinearOutSlowInEasing))
            .shadow(elevation = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Color.Unspecified skips tinting, so the drawable keeps its own colours,
                    // unlike the chevron below, which uses the default Icon tint.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        tint = Color.Unspecified,

                        )

                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = title,
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.headline2Reg
                    )
                }


                // The chevron is re-chosen on each recomposition from the same state, so it always
                // matches whether the content is shown.
                val chevron = if (expanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                Icon(
                    painter = painterResource(chevron),
                    contentDescription = null,
                    )

            }

            // Content leaves composition when the card collapses, so any state remembered inside
            // it is lost and starts fresh on the next expand.
            if (expanded.value) {
                content()
            }
        }
    }
}
