/*
 * Builds a bottom sheet from a SheetDataContent model as a vertical stack of up to four sections:
 * a centred header with optional images, an optional sub-heading row, a lazily laid-out item list,
 * and a footer with an optional note and buttons. BottomSheetView is the entry point. It asks the
 * identifier once whether descriptions need the secondary colour and passes that flag to the
 * header and the list, so both sections use the same spacing rule. Each section is left out when
 * its part of the model is null, or the list is empty. Item taps report the item title, and footer
 * buttons report their ButtonType, through the two callbacks.
 */
package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obbetia.common.datastore.models.FooterContent
import com.obbetia.common.datastore.models.HeaderContent
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.common.datastore.models.SubHeaderContent
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.utils.LoadImage
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The sheetHeader slot is placed only as the first item of the list. It is therefore invisible
 * whenever dataList is empty, and its default is a zero-height spacer that adds nothing.
 */
@Composable
fun BottomSheetView(
    sheetHeader: @Composable () -> Unit = { Spacer(modifier = Modifier.height(0.dp)) },
    model: SheetDataContent,
    identifier: SheetIdentifier,
    onButtonClick: ((ButtonType) -> Unit),
    onSheetItemClick: ((String) -> Unit)
) {
    Column(
        modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flag is computed once here and shared, so the header's gap after an image and the
        // list's spacing and description colour all follow one decision.
        val shouldApplySecondaryColor =
            identifier.descriptionRequiresSecondaryColor()

        model.headerContent?.let { headerContent ->
            HeaderView(
                headerContent,
                shouldApplySecondaryColor
            )
        }

        model.subHeadlineContent?.let {
            // The sub-heading is drawn only when the title is non-null and both icons are non-null
            // and non-empty. A model with just a title, or with a single icon, shows no
            // sub-heading at all, even though SubHeadingView itself handles each part being
            // absent.
            if (it.title != null &&
                it.trailingIcon.isNullOrEmpty().not() &&
                it.leadingIcon.isNullOrEmpty().not()
            ) {
                // With no header above, the sub-heading gets an XLarge top gap. When a header
                // exists, it already ends with its own spacing, so None is added.
                VerticalSpacer(
                    if (model.headerContent == null) {
                        AtherSpacing.XLarge
                    } else {
                        AtherSpacing.None
                    }
                )
                SubHeadingView(it)
                VerticalSpacer(AtherSpacing.XxLarge)
            }
        }

        // The list is composed only when dataList has at least one entry.
        if (model.dataList.isEmpty().not()) {
            SheetDataView(
                content = model,
                sheetHeader = sheetHeader,
                descriptionRequiresSecondaryColor = shouldApplySecondaryColor,
                identifier = identifier,
                onSheetItemClick = onSheetItemClick
            )
        }

        model.footerContent?.let {
            FooterView(it, onButtonClick)
        }
    }
}

/**
 * Lays the header out in a full-width, horizontally centred column: optional title and divider, a
 * fixed XLarge gap, then up to two images.
 */
@Composable
private fun HeaderView(
    content: HeaderContent,
    descriptionRequiresSecondaryColor: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content.header?.let { header ->
            BottomSheetHeader(header)
        }
        // This gap is always emitted, even when both the header text and the images are null.
        VerticalSpacer(AtherSpacing.XLarge)
        // The image and imageUrl fields are independent, so both can render one after the other:
        // image through LoadImage, imageUrl through AsyncImageView. Both are pinned to the start
        // edge with Large padding, overriding the column's centring. Both carry the same
        // "HeaderImage" test tag.
        content.image?.let { imageUrl ->
            LoadImage(
                imageUrl,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = AtherSpacing.Large)
                    .testTag("HeaderImage")
                    .wrapContentHeight()
            )
            // The gap after an image shrinks to Small when secondary-colour descriptions follow,
            // otherwise it is XxLarge.
            VerticalSpacer(
                if (descriptionRequiresSecondaryColor) {
                    AtherSpacing.Small
                } else {
                    AtherSpacing.XxLarge
                }
            )
        }
        content.imageUrl?.let { imageUrl ->
            AsyncImageView(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = AtherSpacing.Large)
                    .testTag("HeaderImage"),
                imageData = imageUrl
            )
            VerticalSpacer(
                if (descriptionRequiresSecondaryColor) {
                    AtherSpacing.Small
                } else {
                    AtherSpacing.XxLarge
                }
            )
        }
    }
}

/**
 * Shows the title centred between a Medium gap above and an XLarge gap below, then draws a divider
 * across the full width.
 */
@Composable
fun BottomSheetHeader(header: String) {
    VerticalSpacer(AtherSpacing.Medium)
    Text(
        text = header,
        color = AtherColorTokens.Text.primaryOnLight,
        textAlign = TextAlign.Center,
        style = AtherTypography.headline1Med
    )
    VerticalSpacer(AtherSpacing.XLarge)
    HorizontalDivider(
        color = AtherColorTokens.Stroke.primaryLight
    )
}

@Composable
private fun SubHeadingView(
    content: SubHeaderContent
) {
    // SpaceBetween pushes the leading icon and title group to the start and the trailing icon to
    // the end of the padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SubHeader")
            .padding(horizontal = AtherSpacing.Medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.Small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content.leadingIcon?.let {
                LoadImage(
                    it,
                    modifier = Modifier.size(AtherSpacing.Large)
                )
            }

            content.title?.let { title ->
                Text(
                    text = title,
                    color = AtherColorTokens.Text.secondary,
                    style = AtherTypography.headline2Reg
                )
            }
        }

        content.trailingIcon?.let {
            LoadImage(
                it,
                modifier = Modifier.size(AtherSpacing.Large)
            )
        }
    }
}

@Composable
private fun SheetDataView(
    content: SheetDataContent,
    sheetHeader: @Composable () -> Unit = { Spacer(modifier = Modifier.height(0.dp)) },
    descriptionRequiresSecondaryColor: Boolean,
    identifier: SheetIdentifier,
    onSheetItemClick: ((String) -> Unit)
) {
    // The list scrolls on its own inside the column. Horizontal padding is applied to the whole
    // list, not per item.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = AtherSpacing.Large)
            .testTag("ListView")
    ) {
        // The caller's header is the first lazy item, so it scrolls together with the entries.
        item {
            sheetHeader.invoke()
        }
        content.let { content ->
            itemsIndexed(
                items = content.dataList
            ) { index, item ->
                Row(
                    modifier = Modifier.clickable {
                        item.title?.let {
                            onSheetItemClick.invoke(it)
                        }
                    },
                    horizontalArrangement = Arrangement.spacedBy(AtherSpacing.Small),
                    verticalAlignment = Alignment.Top
                ) {
                    item.icon?.let { icon ->
                        LoadImage(
                            icon,
                            modifier = Modifier
                                .testTag("TitleIcon")
                                .size(AtherSpacing.Large)
                        )
                    }
                    item.title?.let { title ->
                        Text(
                            text = title,
                            color = AtherColorTokens.Text.primaryOnLight,
                            textAlign = TextAlign.Start,
                            style = AtherTypography.headline1Med
                        )
                    }
                }

                val title = item.title
                // The gap under the title row is chosen like this. If the secondary flag is set or
                // a sub-heading model exists, the gap is Small. Otherwise it is XLarge when the
                // title has text, and None when the title is null or empty. For example, an
                // untitled item in a plain sheet starts its description with no gap.
                if (descriptionRequiresSecondaryColor || content.subHeadlineContent != null) {
                    VerticalSpacer(AtherSpacing.Small)
                } else {
                    VerticalSpacer(
                        if (title.isNullOrEmpty()) {
                            AtherSpacing.None
                        } else {
                            AtherSpacing.XLarge
                        }
                    )
                }
                item.description?.let { description ->
                    Text(
                        text = description,
                        color = if (descriptionRequiresSecondaryColor) {
                            AtherColorTokens.Icons.secondary
                        } else {
                            AtherColorTokens.Text.primaryOnLight
                        },
                        textAlign = TextAlign.Start,
                        style = if (identifier.isContactSupportIdentifier) {
                            AtherTypography.body1Reg
                        } else {
                            AtherTypography.body2Reg
                        }
                    )
                    // The XLarge gap after a description is added only when a description exists.
                    VerticalSpacer(AtherSpacing.XLarge)
                }

                // Dividers separate items but are skipped after the last one. For example, three
                // items produce two dividers.
                if (index != content.dataList.lastIndex) {
                    HorizontalDivider(
                        color = AtherColorTokens.Stroke.primaryLight
                    )
                    VerticalSpacer(AtherSpacing.XLarge)
                }
            }
        }
    }
}

@Composable
private fun FooterView(content: FooterContent, onButtonClick: ((ButtonType) -> Unit)) {
    Column(
        modifier = Modifier.padding(horizontal = AtherSpacing.Large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A note is set off from the list above by a divider and an XLarge gap, and is followed by
        // an XxLarge gap before any buttons.
        content.note?.let { note ->
            HorizontalDivider(
                color = AtherColorTokens.Stroke.primaryLight
            )
            VerticalSpacer(AtherSpacing.XLarge)
            Text(
                text = note,
                modifier = Modifier.testTag("Note"),
                color = AtherColorTokens.Text.primaryOnLight,
                textAlign = TextAlign.Start,
                style = AtherTypography.headline3Med
            )
            VerticalSpacer(AtherSpacing.XxLarge)
        }
        // Buttons render only when the list is non-null and non-empty. The layout is horizontal
        // only for the exact, case-sensitive value "HORIZONTAL"; any other value, including null,
        // gives the vertical layout.
        if (content.buttonLists.isNullOrEmpty().not()) {
            content.buttonLists?.let { buttonLists ->
                if (content.buttonAlignment == "HORIZONTAL") {
                    AtherButtons.HorizontalButton(
                        list = buttonLists,
                        onButtonClick = onButtonClick
                    )
                } else {
                    AtherButtons.VerticalButton(
                        list = buttonLists,
                        onButtonClick = onButtonClick
                    )
                }
            }
        }
        // This bottom gap is always added, even when the footer has neither a note nor buttons.
        VerticalSpacer(AtherSpacing.XLarge)
    }
}

/**
 * Renders a sample model with no-op click handlers.
 */
@Composable
private fun BottomSheetPreview() {
    // The sample model sets only the header text. The sub-heading, list and footer sections are
    // therefore all skipped, and just the header title, its divider and the fixed gap appear.
    AppTheme {
        BottomSheetView(
            model = SheetDataContent(headerContent = HeaderContent(header = "Queueing up soon")),
            identifier = SheetIdentifier.CHARGING,
            onButtonClick = {
            },
            onSheetItemClick = {}
        )
    }
}
