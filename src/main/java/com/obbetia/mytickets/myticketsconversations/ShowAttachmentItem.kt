/*
 * Renders a single attachment as a chip inside a lazy list item: a 20dp gallery icon and the
 * attachment's name on one line, over a tinted rounded background 36dp tall. A 12dp horizontal
 * spacer follows the chip. The caller passes the whole list and an index, and the item reads only
 * the entry at that index.
 */
package com.obbetia.mytickets.myticketsconversations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.mytickets.R
import com.midetia.coronalite.dataModels.responseModels.AttachmentData

/**
 * The index must lie within attachments, or the lookup at the Text throws
 * IndexOutOfBoundsException.
 */
@Composable
fun LazyItemScope.ShowAttachmentItem(
    index: Int, attachments: List<AttachmentData>
) {

    // The width wraps its content, so the chip is as wide as icon plus name plus 12dp padding on
    // each side.
    ConstraintLayout(
        modifier = Modifier
            .wrapContentWidth()
            .height(36.dp)
            .background(
                color = AtherColorTokens.Surface.Default.primaryAccentLight, shape = AtherRadius.small
            ).padding(start = 12.dp, end = 12.dp)
    ) {
        val (fileIconView, ticketNameView) = createRefs()

        VerticalSpacer(height = 16.dp)


        // Linking both top and bottom to the parent centres the fixed 20dp icon in the 36dp chip,
        // leaving 8dp above and below.
        Image(modifier = Modifier.constrainAs(fileIconView) {
            width = Dimension.value(20.dp)
            height = Dimension.value(20.dp)
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        },
            painter = painterResource(id = R.drawable.ic_gallery_icon),
            contentDescription = null)

        // The name is forced onto one line and ends with an ellipsis when it is cut short.
        Text(
            attachments[index].name.toString(),
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 8.dp, end = 12.dp)
                .constrainAs(ticketNameView) {
                    // Anchoring start to the icon's end keeps the name to the right of the icon,
                    // and the top and bottom links centre it vertically like the icon.
                    start.linkTo(fileIconView.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                }, color = AtherColorTokens.Text.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AtherTypography.headline2Reg
        )
    }

    // This spacer sits outside the ConstraintLayout, so the tinted background does not cover it.
    HorizontalSpacer(width = 12.dp)

}
