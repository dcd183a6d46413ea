/*
 * Shows a Material 3 modal bottom sheet that lists image-source options and reports the user's
 * choice as a list index. BottomSheetForImagePicker hosts the sheet, ImagePickerPopupContent lays
 * out a header, a divider and a lazy list, and PopupItemView draws each row. A tapped row passes
 * its index to clickedPosition, and dismissing the sheet passes -1. The caller owns the
 * SheetState, and nothing here hides the sheet after a tap. getImagePickerPopupListItems supplies
 * the default entries, and the preview wires everything together.
 */
package com.obbetia.mytickets.utils

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.mytickets.R

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("InternalInsetResource", "DiscouragedApi")
@Composable
fun BottomSheetForImagePicker(
    sheetState: SheetState,
    bottomSheetDate: List<ImagePickerPopupListItem>,
    clickedPosition: (Int) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val resources = context.resources
    // The height is looked up by name in the framework's "android" package, which is why the
    // DiscouragedApi and InternalInsetResource lint checks are suppressed above.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Converts pixels to dp using the current density; for example, 126 px at density 3.0 gives 42
    // dp.
    val navigationBarHeight = with(density) { resources.getDimensionPixelSize(resourceId).toDp() }

    // An empty dragHandle lambda draws no handle. onDismissRequest sends -1, so callers can tell a
    // dismissal apart from a real row index of 0 or more.
    ModalBottomSheet(
        onDismissRequest = {
            clickedPosition(-1)
        },
        dragHandle = {},
        // Keep the sheet content above the system navigation bar
        contentWindowInsets = { WindowInsets(bottom = navigationBarHeight) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        ) {
        ImagePickerPopupContent(bottomSheetDate, clickedPosition)
    }
}


/**
 * Draws the sheet body: a centred "Upload from" title, a full-width divider, then one row per list
 * entry.
 */
@Composable
fun ImagePickerPopupContent(bottomSheetData: List<ImagePickerPopupListItem>, clickedPosition: (Int) -> Unit){
    Column (   modifier = Modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text (modifier = Modifier
            .wrapContentHeight()
            .padding(top = 16.dp, bottom = 24.dp), text = "Upload from",
            color = AtherColorTokens.Text.primaryOnLight,
            textAlign = TextAlign.Start,
            style = AtherTypography.headline1Med
        )
        Divider(modifier = Modifier.fillMaxWidth(), color = AtherColorTokens.Stroke.primaryLight,
            thickness = 1.dp)
            LazyColumn {
                // Rows are generated by count, and each index is used both to read bottomSheetData
                // and as the value reported on click. Every row, including the last, is followed
                // by a divider inset 16 dp on each side, so three items give indices 0, 1 and 2
                // and three dividers.
                items (
                    itemContent = {index ->
                        PopupItemView(bottomSheetData[index], index, clickedPosition)
                        Divider(modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp), color = AtherColorTokens.Stroke.primaryLight,
                            thickness = 1.dp)
                    },
                    count = bottomSheetData.size
                )
            }
    }
}


@Composable
fun PopupItemView(imagePickerPopupListItem: ImagePickerPopupListItem,
                  position: Int,
                  clickedPosition: (Int) -> Unit,) {
    // The whole row is clickable, so a tap on either the icon or the label reports this row's
    // position.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { clickedPosition(position) }, verticalAlignment = Alignment.CenterVertically) {
        // resId is nullable. When it is null, no icon is drawn and the label starts at its own 12
        // dp padding.
        imagePickerPopupListItem.resId?.let { painterResource(id = it) }?.let {
            Image(modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 24.dp), painter = it,
                contentDescription = "handlebar", alignment = Alignment.Center, contentScale = ContentScale.None)
        }
        Text(text = imagePickerPopupListItem.buttonText, modifier =
        Modifier
            .wrapContentHeight()
            .padding(start = 12.dp, end = 16.dp),
            color = AtherColorTokens.Text.primaryOnLight,
            textAlign = TextAlign.Start,
            style = AtherTypography.headline2Med
        )
    }
}


/**
 * List order sets the indices callers receive: 0 for "Take a photo", 1 for "Upload a photo", 2 for
 * "Browse". Reordering these entries changes what each index means.
 */
fun getImagePickerPopupListItems(): List<ImagePickerPopupListItem> {
    val itemList: ArrayList<ImagePickerPopupListItem> = ArrayList()
    itemList.add( ImagePickerPopupListItem(R.drawable.ic_camera, "Take a photo"))
    itemList.add( ImagePickerPopupListItem(R.drawable.ic_gallery_popup, "Upload a photo"))
    itemList.add( ImagePickerPopupListItem(R.drawable.ic_browse, "Browse"))
    return itemList
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview(showSystemUi = false)
private fun BottomSheetViewPreView() {
    val sheetState = rememberModalBottomSheetState()
    // rememberModalBottomSheetState starts hidden, so this effect runs once on first composition
    // and expands the sheet in the preview.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    AppTheme {
        val itemList = getImagePickerPopupListItems()
        BottomSheetForImagePicker(sheetState = sheetState, bottomSheetDate = itemList, clickedPosition = {})
    }
}
