/*
 * Renders the body of a bottom sheet from a BottomSheetWithSingleButtonViewData: an optional icon,
 * a title, a subtitle and one full-width button, stacked top-down on a light surface with 16dp
 * side padding. Data flows one way from the view-data object into the composables. The only thing
 * sent back is the button click, which is forwarded to the caller's callback.
 */
package com.obbetia.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun SingleButtonBottomSheet(
    modifier: Modifier,
    bottomSheetData: BottomSheetWithSingleButtonViewData,
    buttonOnClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any size it sets encloses both the
    // background and the inner padding.
    Column(
        modifier = modifier
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(24.dp)
        // The icon is drawn only when resId is non-null. Without it, the title's top padding
        // follows the spacer directly, so the title starts 24 + 12 = 36dp below the top edge.
        if (bottomSheetData.resId != null)
            // The padding comes after the 28dp size, so it takes space inside that box. The
            // painter is laid out in a 24×28dp area, not a 28×28 one.
            Image(
                painter = painterResource(bottomSheetData.resId),
                contentDescription = null,
                modifier = Modifier
                    .width(28.dp)
                    .height(28.dp)
                    .padding(start = 4.dp),
            )

        Text(
            text = bottomSheetData.title,
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 12.dp),
            color = AtherColorTokens.Text.primaryOnLight,
            textAlign = TextAlign.Start,
            style = AtherTypography.headline1Med
        )
        Text(
            text = bottomSheetData.subTitle,
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 12.dp),
            color = AtherColorTokens.Icons.secondary,
            textAlign = TextAlign.Start,
            style = AtherTypography.body2Reg
        )
        VerticalSpacer(24.dp)
        // The lambda calls buttonOnClick again on each tap, so the callback passed in is used
        // every time.
        AtherButtons.Button(
            Modifier.fillMaxWidth(),
            bottomSheetData.buttonText,
            bottomSheetData.buttonOptions,
            onClick = { buttonOnClick() }
        )
        // This bottom spacer matches the top one, so the content is framed by 24dp above and
        // below.
        VerticalSpacer(24.dp)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@PreviewLightDark
@Composable
private fun BottomSheetViewPreView() {


    val state = rememberModalBottomSheetState()
    LaunchedEffect(Unit) {
        state.show()
    }

    AppTheme {
    }
}
