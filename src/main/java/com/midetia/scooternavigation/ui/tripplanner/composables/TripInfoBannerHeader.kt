/*
 * Builds a two-line trip banner header: a top row with an optional leading icon, the title and an
 * optional clickable trailing icon, then a small spacer, then a row with the subtitle and, when
 * isActive is true, a clock icon and the duration. These three pieces are emitted at the top level
 * with no container of their own, so the caller's layout decides how they stack, for example a
 * Column placing them vertically.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun TripInfoBannerHeader(
    title: String,
    subtitle:String?="",
    duration:String?="",
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    isActive: Boolean = false,
    onTrailingIconClicked: () -> Unit = {}
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
        verticalAlignment = Alignment.CenterVertically
    ){
        leadingIcon?.let {
            // Color.Unspecified applies no tint, so the drawable keeps its own colors.
            Icon(
                painter = painterResource(id = leadingIcon),
                contentDescription = "Label Icon",
                tint = Color.Unspecified
            )
        }

        // This inner row fills the remaining width and uses SpaceBetween, so the title sits at the
        // start and the trailing icon is pushed to the far end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Med
            )
            trailingIcon?.let {
                // A click on the trailing icon runs onTrailingIconClicked, with no ripple.
                Icon(
                    painter = painterResource(id = trailingIcon),
                    contentDescription = "Label Icon", modifier = Modifier
                        .noRippleClickable { onTrailingIconClicked.invoke() },
                    tint = Color.Unspecified
                )
            }
        }
    }
    VerticalSpacer(height = AtherSpacing.xSmall)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Only a null subtitle is skipped, and the default is non-null, so this Text is emitted
        // unless the caller passes null. When isActive is true, it uses the success color.
        subtitle?.let {
        Text(
            text = it,
            color = if (isActive) AtherColorTokens.Text.success else AtherColorTokens.Text.primaryOnLight,
            style = AtherTypography.headline3Med
        ) }
        // The clock icon and duration appear only when isActive is true, and a null duration hides
        // just the duration text.
        if (isActive) {
            Icon(R.drawable.ellipsee)
            Icon(
                painter = painterResource(id = R.drawable.ic_clock),
                contentDescription = "Label Icon",
                tint = Color.Black
            )
            duration?.let {
                Text(
                    text = duration,
                    style = AtherTypography.headline3Med
                )
            }
        }
    }
}
