/*
 * Renders a themed on/off switch by wrapping the Material 3 Switch with the design system's color
 * tokens, a test tag and an optional uniform shrink. The switch keeps no state of its own. It
 * shows the caller's checked value and reports each toggle through onClick, so the caller must
 * pass the new value back in for the thumb to move.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AppTheme

/**
 * Switch is a selection control. Switches toggle a single item on or off.
 * Switches immediately put settings into effect.

 * Sizing:
 * ----
 * Switches are available in the following size:
 * - [SwitchSize.DEFAULT] | default size
 * - [SwitchSize.SMALL] | 40% smaller than default size
*/
@Composable
fun AtherSwitch(
    modifier: Modifier = Modifier,
    size: SwitchSize = SwitchSize.DEFAULT,
    checked: Boolean = false,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit
) {
    // Colors not set here, such as the checked border and the icon colors, keep the SwitchDefaults
    // values. A null thumbContent leaves the thumb without an icon.
    Switch(
        modifier = modifier
            .testTag("Switch")
            .scale(
                scaleX = when (size) {
                    // Scale changes only how the switch is drawn, not its measured size, so a
                    // SMALL switch still takes up full-size layout space. The factor 0.6f gives
                    // the 40% shrink, and it is applied equally on both axes so the shape is kept.
                    SwitchSize.DEFAULT -> 1f
                    SwitchSize.SMALL -> 0.6f
                },
                scaleY = when (size) {
                    SwitchSize.DEFAULT -> 1f
                    SwitchSize.SMALL -> 0.6f
                }
            ),
        checked = checked,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AtherColorTokens.Surface.Default.primaryLight,
            checkedTrackColor = AtherColorTokens.Surface.Default.primaryDark,
            uncheckedThumbColor = AtherColorTokens.Surface.Default.primaryDark,
            uncheckedTrackColor = AtherColorTokens.Surface.Default.primaryAccentLight,
            uncheckedBorderColor = AtherColorTokens.Stroke.primaryDark,
            disabledCheckedThumbColor = AtherColorTokens.Surface.Default.disabledAccent,
            disabledCheckedTrackColor = AtherColorTokens.Surface.Default.disabled,
            disabledUncheckedBorderColor = AtherColorTokens.Stroke.disabled,
            disabledUncheckedThumbColor = AtherColorTokens.Surface.Default.disabled,
            disabledUncheckedTrackColor = AtherColorTokens.Surface.Default.disabledAccent,
        ),
        onCheckedChange = onClick,
        thumbContent = null
    )
}

/**
 * AtherSwitch - Enabled
 */
@ThemeAllModesPreview
@Composable
private fun AtherSwitchPreview() {
    AppTheme {
        // The empty handler ignores toggles, so the preview always stays checked.
        AtherSwitch(checked = true) {}
    }
}
