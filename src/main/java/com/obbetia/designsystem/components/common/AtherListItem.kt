package com.obbetia.designsystem.components.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.Icon
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AppTheme
/**
 * Builds list-item variants that all delegate to one AtherListItem call. Each variant rebuilds
 * AtherListItemInfo from headlineContent, copying only title, titleStyle, description,
 * descriptionStyle and noOfLines. Any other fields of headlineContent are not passed on; only
 * leadingIcon is read separately, to decide the leading slot. A leading icon slot exists only when
 * headlineContent.leadingIcon is non-null. Only WithTrailingIcon forwards leadingIconTintColor;
 * the other variants draw the leading icon with the Icon default tint.
 */
object AtherListItem {

    /**
     * list item composable with configurable leading icon, text info, and trailing components
     *
     * @param modifier applied to the root composable
     * @param headlineContent foundational item info, with configurable defaults, for composable content between leading and trailing content
     * @param trailingIcon possible trailing icon
     * @param chipText possible status text to the left of the trailing icon
     * @param showChip whether to [StatusChip] the [chipText]
     * @param trailingIconTintColor tint color for the [trailingIcon]
     * @param onClick invoked when the item is clicked
     */
    @Composable
    fun WithTrailingIcon(
        modifier: Modifier = Modifier,
        headlineContent: AtherListItemInfo,
        trailingIcon: Int? = null,
        chipText: String = stringResource(id = R.string.new_text),
        showChip: Boolean = false,
        trailingIconTintColor: Color? = null,
        onClick: (() -> Unit)?,
    ) = AtherListItem(
        modifier = modifier,
        leadingContent = if (headlineContent.leadingIcon != null) {
            { Icon(headlineContent.leadingIcon, "Leading Icon", headlineContent.leadingIconTintColor) }
        } else null,
        info = AtherListItemInfo(
            title = headlineContent.title,
            titleStyle = headlineContent.titleStyle,
            description = headlineContent.description,
            descriptionStyle = headlineContent.descriptionStyle,
            noOfLines = headlineContent.noOfLines
        ),
        trailingContent = if (trailingIcon != null) {
            {
                // The chip is drawn only inside the trailing slot, so showChip has no effect when
                // trailingIcon is null. chipText defaults to the R.string.new_text resource. That
                // default is resolved through stringResource, which is why the parameter can only
                // be defaulted inside composition.
                if (showChip) {
                    // The chip colours are fixed to the dark primary surface with on-dark text.
                    // Callers can change the text but not the colours.
                    StatusChip(
                        label = chipText,
                        colors = ChipColors(
                            backgroundColor = AtherColorTokens.Surface.Default.primaryDark,
                            labelColor = AtherColorTokens.Text.primaryOnDark
                        ),
                    )
                    // Keeps a xSmall gap between the chip and the icon. It sits inside the
                    // showChip branch so there is no stray gap when the chip is hidden.
                    HorizontalSpacer(AtherSpacing.xSmall)
                }
                Icon(trailingIcon, "Trailing Icon", trailingIconTintColor)
            }
       } else null,
       onClick = { onClick?.invoke() }
    )


    /**
     *list item composable with configurable leading icon, text info, and trailing components
     *
     * @param modifier applied to the root composable
     * @param headlineContent foundational item info, with configurable defaults, for composable content between leading and trailing content
     * @param trailingTitleText trailing title, shown only when not blank
     * @param trailingTitleTextStyle configure to match your specific use-case
     * @param trailingDescriptionText for display under [trailingTitleText]
     * @param trailingDescriptionStyle configure to match your specific use-case
     * @param onClick invoked when the item is clicked
     */
    @Composable
    fun WithTitleDescription(
        modifier: Modifier = Modifier,
        headlineContent: AtherListItemInfo,
        trailingTitleText: String,
        trailingTitleTextStyle: TextStyle = AtherTypography.headline2Med.copy(
            color = AtherColorTokens.Text.primaryOnLight
        ),
        trailingDescriptionText: String? = "",
        trailingDescriptionStyle: TextStyle = AtherTypography.body3Reg.copy(
            color = AtherColorTokens.Text.secondary,
            lineHeight = 14.sp
        ),
        onClick: (() -> Unit)?
    ) = AtherListItem(
        modifier = modifier,
        leadingContent = if (headlineContent.leadingIcon != null) {
            { Icon(headlineContent.leadingIcon, "Leading Icon") }
        } else null,
        info = AtherListItemInfo(
            title = headlineContent.title,
            titleStyle = headlineContent.titleStyle,
            description = headlineContent.description,
            descriptionStyle = headlineContent.descriptionStyle,
            noOfLines = headlineContent.noOfLines
        ),
        trailingContent = if(trailingTitleText.isNotBlank()) {
            { ListHeader(
                title = trailingTitleText,
                titleStyle = trailingTitleTextStyle,
                description = trailingDescriptionText.orEmpty(),
                descriptionStyle = trailingDescriptionStyle,
                noOfLines = headlineContent.noOfLines,
                horizontalAlignment = Alignment.End
            ) }

        } else null,
        onClick = { onClick?.invoke() }
    )



    /**
     *list item composable with configurable leading icon, text info, and trailing components
     *
     * @param modifier applied to the root composable
     * @param headlineContent foundational item info, with configurable defaults, for composable content between leading and trailing content
     * @param subtext possible trailing status text e.g. "New"
     * @param subtextStyle typography styling to match the design specs
     * @param onClick invoked when the item is clicked
     */
    @Composable
    fun WithSubtext(
        modifier: Modifier = Modifier,
        headlineContent: AtherListItemInfo,
        subtext: String,
        subtextStyle: TextStyle = AtherTypography.body3Reg.copy(color = AtherColorTokens.Text.secondary),
        onClick: (() -> Unit)?
    ) = AtherListItem(
        modifier = modifier,
        leadingContent = if (headlineContent.leadingIcon != null) {
            { Icon(headlineContent.leadingIcon, "Leading Icon") }
        } else null,
        info = AtherListItemInfo(
            title = headlineContent.title,
            titleStyle = headlineContent.titleStyle,
            description = headlineContent.description,
            descriptionStyle = headlineContent.descriptionStyle,
            noOfLines = headlineContent.noOfLines
        ),
        trailingContent = if(subtext.isNotBlank()) {
            { Text(subtext, modifier = Modifier.align(Alignment.Top), style = subtextStyle) }
        } else null,
        onClick = { onClick?.invoke() }
    )

    /**
     * list item composable with switch view as its trailing content
     *
     * @param modifier applied to the root composable
     * @param headlineContent - Info for Component
     * @param switchState - State of the switch can be ON/OFF
     * @param enabled - Flag to enable or disable switch
     * @param switchSize - size of the switch
     * @param onSwitchClicked - Callback for Switch on click event
     */
    @Composable
    fun WithSwitch(
        modifier: Modifier = Modifier,
        headlineContent: AtherListItemInfo,
        switchState: Boolean = false,
        enabled : Boolean = true,
        switchSize : SwitchSize = SwitchSize.DEFAULT,
        onSwitchClicked : (Boolean) -> Unit
    ) = AtherListItem(
        modifier = modifier,
        leadingContent = if (headlineContent.leadingIcon != null) {
            { Icon(headlineContent.leadingIcon, "Leading Icon") }
        } else null,
        info = AtherListItemInfo(
            title = headlineContent.title,
            titleStyle = headlineContent.titleStyle,
            description = headlineContent.description,
            descriptionStyle = headlineContent.descriptionStyle,
            noOfLines = headlineContent.noOfLines
        ),
        trailingContent = { AtherSwitch(
            modifier = Modifier.testTag("Switch"),
            size = switchSize,
            checked = switchState,
            enabled = enabled,
            onClick = { onSwitchClicked(it) }
        ) }
    )


    /**
     * list item composable with configurable leading icon, text info, and trailing components
     *
     * @param modifier applied to the root composable
     * @param headlineContent foundational item info, with configurable defaults, for composable content between leading and trailing content
     * @param linkButtonText text of the trailing link button, which is shown only when set
     * @param onLinkClicked invoked when the link button is clicked
     */
    @Composable
    fun WithLinkButton(
        modifier: Modifier = Modifier,
        headlineContent: AtherListItemInfo,
        linkButtonText: String? = null,
        onLinkClicked: () -> Unit
    ) = AtherListItem(
        modifier = modifier,
        leadingContent = if (headlineContent.leadingIcon != null) {
            { Icon(headlineContent.leadingIcon, "Leading Icon") }
        } else null,
        info = AtherListItemInfo(
            title = headlineContent.title,
            titleStyle = headlineContent.titleStyle,
            description = headlineContent.description,
            descriptionStyle = headlineContent.descriptionStyle,
            noOfLines = headlineContent.noOfLines
        ),
        trailingContent = if(linkButtonText != null)  {{ AtherButtons.TextButton(
            modifier = Modifier.testTag("Link Button"),
            text = linkButtonText,
            options = TextButtonOptions(
                buttonType = TextButtonType.LINK_BUTTON,
                trailingIcon = R.drawable.ic_arrow_right_20,
            ),
            onClick = { onLinkClicked() }
        )
        }} else null
    )
}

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
fun AtherListItem(modifier: Modifier = Modifier, leadingContent: (@Composable () -> Unit)? = null, info: AtherListItemInfo = AtherListItemInfo(), trailingContent: (@Composable RowScope.() -> Unit)? = null, onClick: (() -> Unit)? = null) {
    // The caller's modifier is chained after fillMaxWidth and the click handler, so caller padding
    // falls inside the tappable area. The click handler is attached even when onClick is null, in
    // which case a tap does nothing.
    Row(modifier = Modifier
        .fillMaxWidth()
        .noRippleClickable(onClick = { onClick?.invoke() })
        .then(modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives this inner row all the width the trailingContent content leaves, so the
        // trailingContent content keeps its own size at the end of the row.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            leadingContent?.let {
                it()
                HorizontalSpacer(AtherSpacing.small)
            }
            ListHeader(title = info.title, titleStyle = info.titleStyle, description = info.description, descriptionStyle = info.descriptionStyle, noOfLines = info.noOfLines)
        }
        trailingContent?.let {
            // The gap exists only when trailingContent content is given, so an item without it ends at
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
