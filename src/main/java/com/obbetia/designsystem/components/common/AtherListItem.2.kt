package com.obbetia.designsystem.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherSpacing

/**
 *
 *  A customizable list item composable that can display a leading composable, 
 *  title, description, and trailing composable. Supports click interactions 
 *  and handles text overflow for single-line display.
 *
 *  @Sample
 *
 *  AtherListItem(
 *      info = AtherListItemInfo(
 *          title = "List Item Title",
 *          description = "List Item Description"
 *      ),
 *      onClick = { /* Handle click */ }
 *  )
 *
 */
@Composable
fun AtherListItem(modifier: Modifier = Modifier, leading: (@Composable () -> Unit)? = null, info: AtherListItemInfo = AtherListItemInfo(), trailing: (@Composable RowScope.() -> Unit)? = null, onClick: (() -> Unit)? = null) {
    // The caller's modifier is chained after fillMaxWidth and the click handler, so caller padding
    // falls inside the tappable area. The click handler is attached even when onClick is null, in
    // which case a tap does nothing.
    Row(modifier = Modifier
        .fillMaxWidth()
        .noRippleClickable(onClick = { onClick?.invoke() })
        .then(modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives this inner row all the width the trailing content leaves, so the
        // trailing content keeps its own size at the end of the row.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            leading?.let {
                it()
                HorizontalSpacer(AtherSpacing.small)
            }
            ListHeader(title = info.title, titleStyle = info.titleStyle, description = info.description, descriptionStyle = info.descriptionStyle, noOfLines = info.noOfLines)
        }
        trailing?.let {
            // The gap exists only when trailing content is given, so an item without it ends at
            // the text.
            HorizontalSpacer(10.dp)
            it()
        }
    }
}

@Composable
internal fun ListHeader(modifier: Modifier = Modifier, title: String, titleStyle: TextStyle, description: String, descriptionStyle: TextStyle, noOfLines: Int = Int.MAX_VALUE, horizontalAlignment: Alignment.Horizontal = Alignment.Start) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = horizontalAlignment) {
        // Blank strings are not rendered, so an empty title or description takes up no space.
        if (title.isNotBlank()) Text(text = title, style = titleStyle)
        // The gap is tied to the description, so it still appears above it when the title is
        // blank.
        if (description.isNotBlank()) {
            VerticalSpacer(AtherSpacing.xxSmall)
            // The description is ellipsized only when noOfLines is 1. Any other limit clips the
            // text, and the default Int.MAX_VALUE sets no limit.
            Text(
                text = description,
                overflow = if (noOfLines == 1) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = noOfLines,
                style = descriptionStyle
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun AtherListItemPreview() {
    AppTheme {
        val listItems = listOf(
            AtherListItemInfo(
                title = "Settings",
                description = "Hello"
            ),
            AtherListItemInfo(
                title = "Routes",
                description = "Hi"
            )
        )
        Column {
            listItems.forEach { item ->
                AtherListItem(info = item)
            }
        }
    }
}
