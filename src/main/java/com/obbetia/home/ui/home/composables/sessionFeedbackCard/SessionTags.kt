/*
 * Renders one pill-shaped, toggleable chip per entry of the tag map stored under the "tags" key,
 * inside the caller's flow row. Each entry's key is what gets selected, and its value is the text
 * shown. Tapping a chip adds its key to or removes it from the shared selectedTags list. Because
 * that list is snapshot state, the chip's fill and text colors recompose from list membership.
 */
package com.obbetia.home.ui.home.composables.sessionFeedbackCard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

@Composable
internal fun FlowRowScope.SessionTags(
    tags: SnapshotStateMap<String, LinkedHashMap<String, String>?>,
    selectedTags: SnapshotStateList<String>
) {
    // Null when the map has no "tags" entry or that entry is null, and then no chips are drawn.
    val tagsToShow = tags.getTagsAccordingToSelectedLanguage()
    // Chips follow the LinkedHashMap's insertion order.
    tagsToShow?.entries?.map {
        Box(
            modifier = Modifier
                .noRippleClickable {
                    // Keys are only added when absent, so taps never put a key in the list twice.
                    if (selectedTags.contains(it.key)) {
                        selectedTags.remove(it.key)
                    } else {
                        selectedTags.add(it.key)
                    }
                }
                .border(
                    width = 1.dp,
                    color = AtherColorTokens.Stroke.primaryDark,
                    shape = AtherRadius.full
                )
                .background(
                    color = if (selectedTags.contains(it.key)) AtherColorTokens.Surface.Default.primaryDark else AtherColorTokens.Surface.Default.primaryLight,
                    shape = AtherRadius.full
                )
                .padding(horizontal = AtherSpacing.small, vertical = AtherSpacing.small),
            contentAlignment = Alignment.Center,
        ) {
            // Shows the entry's value, while selection is tracked by its key.
            Text(
                it.value,
                color = if (selectedTags.contains(it.key)) AtherColorTokens.Text.primaryOnDark else AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline2Med
            )
        }
    }
}

// The map holds the tag set for the current rating under the "tags" key.
private fun SnapshotStateMap<String, LinkedHashMap<String, String>?>.getTagsAccordingToSelectedLanguage(): LinkedHashMap<String, String>? =
    this["tags"]
