/*
 * Renders a scrollable safety-guidelines screen: a section defining an emergency with a horizontal
 * row of example images, a numbered list of emergency steps, and a warning note, optionally
 * overlaid with a pinned call-support button. The step count and thumbnails come from a private
 * list at the bottom, and the step titles come from a string array resource; the two are paired by
 * index. A Box stacks the scrolling Column underneath the button. When the button is shown, the
 * Column's bottom padding grows so its content stays clear of the button.
 */
package com.obbetia.designsystem.components.safetyguidelines

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The showCallSupportButton flag controls two things together: whether the overlay button is drawn
 * and how much bottom padding the content gets. The caller's modifier is chained after the scroll
 * modifier rather than applied to the outer Box.
 */
@Composable
fun SafetyGuideLinesView(
    modifier: Modifier = Modifier,
    showCallSupportButton: Boolean = true,
    onCallSupportClick : () -> Unit
) {

    // The titles are read from the string array on each composition and indexed by step position
    // below. The array therefore needs at least as many entries as
    // safetyGuidelinesEmergencyImagesList, currently four, or the lookup throws.
    val context = LocalContext.current
    val emergencyListItemsTitlesList =
        context.resources.getStringArray(R.array.safety_guidelines_emergency_title_text)

    // The Box lets the button use align(BottomCenter) and float over the scrolling Column instead
    // of scrolling with it.
    Box {
        // The padding comes before verticalScroll, so it shrinks the scroll viewport. With the
        // button shown, the bottom 104.dp strip never holds scrolled content, leaving that area
        // for the button. The background comes before the padding, so it still fills the padded
        // area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AtherColorTokens.Surface.Default.primaryAccentLight)
                .padding(
                    start = AtherSpacing.medium,
                    end = AtherSpacing.medium,
                    top = AtherSpacing.xLarge,
                    // leaves room for the call support button
                    bottom = if (showCallSupportButton) 104.dp else AtherSpacing.xLarge
                )
                .verticalScroll(rememberScrollState())
                .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Icon(
                R.drawable.ic_danger_32
            )
            VerticalSpacer(
                height = AtherSpacing.medium
            )

            Text(
                text = stringResource(R.string.how_do_you_define_emergency),
                style = AtherTypography.headline1Med.copy(
                    lineHeight = 19.2.sp,
                )
            )

            VerticalSpacer(
                height = AtherSpacing.medium
            )

            Text(
                text = stringResource(R.string.if_you_see_or_hear_sparking_or_observe_any_smoke),
                style = AtherTypography.body2Reg.copy(
                    lineHeight = 19.6.sp
                )
            )

            VerticalSpacer(
                height = AtherSpacing.xLarge
            )

            // The size is captured so each item can tell whether it is the last one and skip its
            // trailing spacer.
            val whatIsEmergencyImagesListSize = safetyGuidelinesWhatIsEmergencyImagesList.size

            LazyRow(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {

                // Each item draws one fixed 98x126 dp rounded image. The description is shared, so
                // every image gets the same accessibility text.
                items(whatIsEmergencyImagesListSize) { index ->
                    Image(
                        painter = painterResource(safetyGuidelinesWhatIsEmergencyImagesList[index]),
                        contentDescription = stringResource(R.string.emergency_images_desc),
                        modifier = Modifier
                            .height(126.dp)
                            .width(98.dp)
                            .clip(AtherRadius.medium)
                    )

                    // The spacer is skipped only for the final index. With the three images listed
                    // below, indices 0 and 1 get a gap after them and index 2 does not, giving two
                    // gaps in total.
                    if (index != whatIsEmergencyImagesListSize.minus(1)) {
                        HorizontalSpacer(
                            width = AtherSpacing.medium
                        )
                    }
                }
            }

            VerticalSpacer(
                height = AtherSpacing.xLarge
            )

            HorizontalDivider(
                modifier = Modifier.background(color = AtherColorTokens.Stroke.primaryLight)
            )

            VerticalSpacer(
                height = AtherSpacing.xLarge
            )

            Text(
                text = stringResource(R.string.what_to_do_in_an_emergency),
                style = AtherTypography.headline1Med.copy(
                    lineHeight = 19.2.sp,
                )
            )

            VerticalSpacer(
                height = AtherSpacing.medium
            )

            Text(
                text = stringResource(R.string.follow_the_steps_mentioned_below),
                style = AtherTypography.body2Reg.copy(
                    lineHeight = 19.6.sp
                )
            )

            VerticalSpacer(
                height = AtherSpacing.xLarge
            )

            // This list's size, not the title array's, decides how many steps are drawn.
            val safetyGuidelinesEmergencyImagesListSize = safetyGuidelinesEmergencyImagesList.size

            Column(
                modifier = Modifier.background(
                    color = AtherColorTokens.Surface.Default.primaryAccentLight
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Labels are 1-based, so index 0 shows "1" and index 3 shows "4". The last step
                // passes a null iconRes. Only the second step, at index 1, receives the info-block
                // text.
                for (index in 0 until safetyGuidelinesEmergencyImagesListSize) {
                    EmergencyListItem(
                        indexText = "${index.plus(1)}",
                        titleText = emergencyListItemsTitlesList[index],
                        iconRes = safetyGuidelinesEmergencyImagesList[index],
                        imageDescription = stringResource(R.string.what_to_do_in_an_emergency_images),
                        infoText = if (index == 1) stringResource(R.string.safety_guidelines_info_block_text) else ""
                    )

                    // The spacer follows every step, including the last, which also separates the
                    // final step from the warning row below.
                    VerticalSpacer(height = AtherSpacing.medium)
                }
            }

            // The border and the background share the same AtherRadius.medium shape so their
            // corners match. The padding comes last, so it sits inside the border: small
            // horizontally and medium vertically.
            Row(horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .border(
                        border = BorderStroke(
                            1.dp, color = AtherColorTokens.Stroke.warning
                        ),
                        shape = AtherRadius.medium
                    )
                    .background(
                        color = AtherColorTokens.Surface.Default.warning, shape = AtherRadius.medium
                    )
                    .padding(AtherSpacing.small, AtherSpacing.medium)) {
                Icon(painter = painterResource(id = R.drawable.ic_info_16),
                    contentDescription = stringResource(R.string.info_icon)
                )

                HorizontalSpacer(width = AtherSpacing.xSmall)

                Text(
                    text = stringResource(R.string.do_not_twist_to_reset_text),
                    style = AtherTypography.body3Reg.copy(
                        lineHeight = 16.8.sp
                    )
                )
            }
        }

        // The button is declared after the Column inside the Box, so it draws on top of the
        // content.
        if (showCallSupportButton){
            AtherButtons.Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = AtherSpacing.medium,
                        end = AtherSpacing.medium,
                        bottom = AtherSpacing.xLarge
                    ),
                text = stringResource(R.string.call_support),
                options = ButtonOptions(
                    buttonSize = ButtonSize.LARGE,
                    trailingIcon = R.drawable.ic_phone_16
                ),
                onClick = { onCallSupportClick() }
            )
        }
    }

}

/**
 * The preview hides the button, so it shows the xLarge bottom-padding variant in both light and
 * dark themes.
 */
@PreviewLightDark
@Composable
private fun SafetyGuideLinesPreview() {
    SafetyGuideLinesView(
        showCallSupportButton = false,
        onCallSupportClick = { }
    )
}

/**
 * The entries are nullable drawable ids, and the list's length sets the number of emergency steps.
 * Adding or removing an entry also requires a matching entry in the
 * safety_guidelines_emergency_title_text array.
 */
private val safetyGuidelinesEmergencyImagesList = listOf(
    R.drawable.safety_guidelines_emergency_red_emergency,
    R.drawable.safety_guidelines_emergency_portable_charger,
    R.drawable.safety_guidelines_emergency_fire,
    null // last step has no thumbnail
)

/**
 * These three images fill the LazyRow under the emergency definition, in this order.
 */
private val safetyGuidelinesWhatIsEmergencyImagesList = listOf(
    R.drawable.ci_emergency_fire,
    R.drawable.ci_emergency_smoke,
    R.drawable.ci_emergency_spark,
)
