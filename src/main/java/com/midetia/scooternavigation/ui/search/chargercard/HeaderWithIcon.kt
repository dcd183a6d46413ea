/*
 * Draws a full-width header with a leading icon and title taken from GridHeaderInfo, and optional
 * favourite and close buttons pushed to the far end. It keeps no state of its own: the caller
 * supplies isSaved and the show flags, and gets clicks back through the two callbacks. A favourite
 * click reports the current saved value, and the icon changes only when the caller passes a new
 * isSaved.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R
import com.obbetia.designsystem.R as DesignSystemR
import com.midetia.scooternavigation.data.model.GridHeaderInfo

@Composable
fun HeaderWithIcon(titleInfo: GridHeaderInfo, showFavorite : Boolean = false, isSaved : Boolean = false,showClose: Boolean, onFavClick:(Boolean)->Unit, onCloseClick:()->Unit) {
    // SpaceBetween places the icon-and-title group at the start and the action buttons at the end,
    // with free width between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AtherSpacing.xSmall)
        ){
            // ✅ Choose URL if non-blank, else fallback to resource
            val imageUrl = titleInfo.imageUrl?.takeIf { !it.isNullOrBlank() } ?: titleInfo.imageRes
            // A non-blank URL is loaded remotely; a null, empty or blank one such as "  " sends
            // imageRes as the model, so the local drawable is shown instead. ContentScale.None
            // draws the image at its own size without scaling.
            AsyncImage(
                model = imageUrl,
                contentDescription = "Label Icon",
                fallback = painterResource(titleInfo.imageRes),
                contentScale = ContentScale.None
            )

            Text(
                text = titleInfo.name,
                color = AtherColorTokens.Text.secondary,
                style = AtherTypography.headline2Reg
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
            if(showFavorite){
                // Zero content padding lets the 16dp icon sit centred in the 32dp square; the
                // button's default padding would leave little or no room for it.
                Button(
                    onClick = {
                        onFavClick(isSaved)
                    },
                    modifier =  Modifier.size(32.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AtherColorTokens.Background.neutral),
                    contentPadding = PaddingValues(0.dp)
                ) {

                    // The lambda's isSaved shadows the parameter on purpose: during the transition
                    // the outgoing content keeps its old icon and the incoming one shows the new
                    // icon.
                    AnimatedContent(
                        targetState = isSaved,
                        label = "isSaved",
                    ) { isSaved ->
                        if (isSaved) {
                            Icon(
                                painterResource(DesignSystemR.drawable.ic_saved),
                                modifier = Modifier.size(16.dp),
                                contentDescription = "Saved Favourite Icon",
                                tint = AtherColorTokens.Text.primaryOnLight
                            )
                        }else{
                            Icon(
                                painterResource(DesignSystemR.drawable.ic_not_saved_20),
                                modifier = Modifier.size(16.dp),
                                contentDescription = "Favourite Icon",
                                tint = AtherColorTokens.Text.primaryOnLight
                            )
                        }
                    }
                    
                }
            }
            // onCloseClick is passed straight through, so any close handling is done by the
            // caller.
            if(showClose){
                IconButton(
                    onClick = onCloseClick,
                    content = {
                        Icon(
                            painter = painterResource(id = DesignSystemR.drawable.ic_close_20),
                            contentDescription = "Close",
                            tint = AtherColorTokens.Text.primaryOnLight
                        )
                    }
                )
            }

        }
    }
}


@Preview
@Composable
private fun HeaderPreview() {
    AppTheme {
        // The preview shows both action buttons with the saved icon; its callbacks do nothing, so
        // clicks leave the icon unchanged.
        HeaderWithIcon(
            GridHeaderInfo("Home", DesignSystemR.drawable.ic_home_20),
            showFavorite = true,
            isSaved = true,
            showClose = true,
            onFavClick = {},
            onCloseClick = {}
        )
    }
}
