/*
 * Draws the home screen's settings row. When the state holds info tiles, a narrow column of them
 * sits left of a wider settings card; otherwise the card fills the row alone. Taps go out through
 * onEventSent: each tile sends its own clickEvent, and the card sends OnSettingsCardClicked.
 * Whether infoTileList is empty also sets the card image's corner rounding, offset and content
 * scale, so the tile column and the card must be changed together.
 */
package com.obbetia.home.ui.home.composables.scooterInfoTiles.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.ChipColors
import com.obbetia.designsystem.components.common.ChipOptions
import com.obbetia.designsystem.components.common.ChipSize
import com.obbetia.designsystem.components.common.CornerRadius
import com.obbetia.designsystem.components.common.StatusChip
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.utils.endRoundedCornerShape
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.startRoundedCornerShape
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.composables.scooterInfoTiles.InfoTiles

/**
 * Holds no state of its own, so the whole row is redrawn from the state and scooterConfigData
 * passed in.
 */
@Composable
fun ScooterSettings(
    state: HomeContract.State,
    onEventSent: (event: HomeContract.Event) -> Unit,
    scooterConfigData: HomeContract.ScooterConfigData
) {
    val scooterSettingsCardImage = scooterConfigData.scooterSettingsCardImage
    // Serves as the background shape of both the settings card and the gear icon behind it.
    val roundedCornerRadiusLarge = AtherRadius.medium
    // spaceSmall is both the gap between neighbours and the radius of inner corners, while
    // spaceLarge rounds the row's outer corners and pads the icon column.
    val spaceSmall = AtherSpacing.xSmall
    val spaceLarge = AtherSpacing.medium
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spaceSmall),
        verticalAlignment = Alignment.Top
    ) {
        // With no tiles the column is left out, so the card's weight is the only weight in the row
        // and it takes the full width. With tiles, 0.29 against 0.69 gives roughly a 30/70 split.
        if (state.infoTileList.isNotEmpty()) {
            Column(
                modifier = Modifier.weight(0.29f),
                verticalArrangement = Arrangement.spacedBy(spaceSmall),
                horizontalAlignment = Alignment.Start
            ) {
                // Worked out once, outside the loop, so every tile uses the same text colour for
                // the model's theme.
                val textColor = if (scooterConfigData.isDarkThemeModel) AtherColorTokens.Text.primaryOnDark else AtherColorTokens.Text.primaryOnLight
                // Only the stack's outer left corners get spaceLarge. With 3 tiles, index 0 rounds
                // top-start, index 2 rounds bottom-start and index 1 keeps small corners. With a
                // single tile, index 0 is also size - 1, so both left corners are large. Clip
                // comes before background so the colour fills the rounded shape. Equal weights
                // split the column height evenly among tiles.
                state.infoTileList.forEachIndexed { index, tile ->
                    InfoTiles(
                        modifier = Modifier
                            .testTag("InfoTiles")
                            .clip(
                                RoundedCornerShape(
                                    topStart = if (index == 0) spaceLarge else spaceSmall,
                                    topEnd = spaceSmall,
                                    bottomEnd = spaceSmall,
                                    bottomStart = if (index == state.infoTileList.size - 1) {
                                        spaceLarge
                                    } else {
                                        spaceSmall
                                    }
                                )
                            )
                            .background(scooterConfigData.scooterColorToken.secondary)
                            .weight(0.49f),
                        icon = tile.drawableRes,
                        lottieResId = tile.animationId,
                        additionalData = tile.text,
                        additionalDataBackgroundColor = scooterConfigData.scooterColorToken.primary,
                        textColor = textColor,
                        showTooltip = tile.showToolTip,
                        tooltipMsg = tile.toolTipText,
                        onClick = { onEventSent(tile.clickEvent) }
                    )
                }
            }
        }

        // The card shares the tiles' secondary colour and sends OnSettingsCardClicked on tap, with
        // no ripple.
        Box(
            modifier = Modifier
                .weight(0.69f)
                .background(
                    color = scooterConfigData.scooterColorToken.secondary,
                    shape = roundedCornerRadiusLarge
                )
                .noRippleClickable { onEventSent(HomeContract.Event.OnSettingsCardClicked) },
            contentAlignment = Alignment.TopStart
        ) {
            // With no tiles, the image gets large start corners, no horizontal shift, a 70dp drop
            // and FillHeight. With tiles, its start corners stay small where it faces the tiles,
            // and it moves 10dp left, drops 40dp and uses Crop. The 1.4 scale is applied when
            // drawing, so it enlarges the image without changing the space it takes in layout.
            AsyncImageView(
                modifier = Modifier
                    .fillMaxWidth()
                    .startRoundedCornerShape(
                        if (state.infoTileList.isEmpty()) {
                            spaceLarge
                        } else spaceSmall
                    )
                    .endRoundedCornerShape(spaceLarge)
                    .offset(
                        x = if (state.infoTileList.isEmpty()) 0.dp else (-10).dp,
                        y = if (state.infoTileList.isEmpty()) 70.dp else 40.dp
                    )
                    .graphicsLayer { scaleX = 1.4f; scaleY = 1.4f },
                imageData = scooterSettingsCardImage,
                placeholderRes = R.drawable.ic_default_scooter_base_variant,
                contentScale = if (state.infoTileList.isEmpty()) ContentScale.FillHeight else ContentScale.Crop
            )

            // Placed after the image inside the Box, so it draws on top of it, pinned to the
            // top-end corner behind spaceLarge padding.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(spaceLarge),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The chip appears above the gear only while showNewChipInSettings is set. Its
                // label is the localized string in upper case.
                if (state.showNewChipInSettings) {
                    val text = stringResource(id = R.string.new_text).uppercase()
                    StatusChip(
                        label = text,
                        colors = ChipColors(
                            backgroundColor = AtherColorTokens.Surface.Default.primaryDark,
                            labelColor = AtherColorTokens.Text.primaryOnDark
                        ),
                        options = ChipOptions(
                            chipSize = ChipSize.SMALL,
                            cornerRadius = CornerRadius.SMALL
                        )
                    )
                }

                // Decorative, so it has no content description. The card itself handles taps.
                // Padding comes after background so the light surface extends spaceSmall around
                // the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_setting_round),
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = roundedCornerRadiusLarge
                        )
                        .padding(spaceSmall)
                )
            }
        }
    }
}
