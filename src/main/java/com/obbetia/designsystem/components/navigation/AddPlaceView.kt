/*
 * Renders a form for saving a place. A rounded panel holds either a fixed Home or Work row or an
 * editable name field, then the chosen place row when there is one, with a Save button below. It
 * keeps no state of its own: the text, the flags and the place all come in as parameters, and each
 * user action goes back out through a callback, so the caller owns edits and persistence. Both the
 * keyboard Done action and the button trigger a save, and each is checked against isSaveEnabled.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * The enabled flag serves two purposes: it locks the name field and, when false, turns the Save
 * button into its loading state. focusRequester is attached only to the name field, so it has a
 * target only when savedPlaceType is neither HOME nor WORK.
 */
@Composable
fun AddPlaceView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isSaveEnabled: Boolean,
    savedPlaceTitle: String,
    savedPlaceType: SavedPlaceType,
    saveBtnClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onPlaceClick: () -> Unit,
    place: Place?,
    focusRequester: FocusRequester,
    onTextClearClick:()->Unit
) {
    // The same modifier is also passed to the inner column, both list items and the button, so
    // anything the caller sets on it is applied again to each of those children.
    Column(
        modifier = modifier
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = modifier
                .background(
                    AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // HOME and WORK get a fixed row whose icon and title come from resources. Any other
            // type, such as FAVOURITES, gets an editable name field instead.
            if (savedPlaceType == SavedPlaceType.HOME || savedPlaceType == SavedPlaceType.WORK) {
                AtherListItem(
                    modifier.padding(start = AtherSpacing.medium, top = AtherSpacing.medium, end = AtherSpacing.medium),
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = if (savedPlaceType == SavedPlaceType.HOME) R.drawable.ic_home_20 else R.drawable.ic_work_20),
                            contentDescription = "saved place",
                            tint = AtherColorTokens.Icons.primaryOnLight
                        )
                    }, info = AtherListItemInfo(
                        title = if (savedPlaceType == SavedPlaceType.HOME) stringResource(id = R.string.home) else stringResource(
                            id = R.string.work
                        ),
                        titleStyle = AtherTypography.headline2Reg.copy(color = AtherColorTokens.Text.primaryOnLight),
                        description = "",
                        noOfLines = 1
                    )
                )

            } else {

                // The label follows the current text. A title that is empty or only whitespace
                // shows the name_this_place prompt, and any other title shows save_place_as.
                AtherInputField(
                    Modifier.fillMaxWidth().focusRequester(focusRequester).padding(AtherSpacing.medium).semantics {
                        this.contentDescription = "Edit Place"
                    },
                    value = savedPlaceTitle,
                    label = if (savedPlaceTitle.isBlank()) stringResource(id = R.string.name_this_place) else stringResource(
                        id = R.string.save_place_as
                    ),
                    inputFieldOptions = InputFieldOptions(
                        inputFieldSize = InputFieldSize.LARGE,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                        singleLine = true,
                        enabled = enabled,
                        onDoneImeAction = {
                            if (isSaveEnabled) {
                                // The Done key applies the same isSaveEnabled check as the Save
                                // button, so the keyboard cannot save when the button is disabled.
                                saveBtnClick()
                            }
                        }
                    ),
                    onValueChange = { value ->
                        onTextChange(value)
                    },
                    trailingIcon = {
                        Icon(painter = painterResource(R.drawable.ic_close_20),
                            contentDescription = "Add place clear search",
                            modifier = Modifier.noRippleClickable {
                                // This only reports the tap. The field shows empty only after the
                                // caller passes a blank savedPlaceTitle back in.
                                onTextClearClick()
                            },
                            tint = AtherColorTokens.Icons.secondary)
                    }
                )
                // The divider appears only in the editable branch, where it separates the name
                // field from the place row below.
                HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
            }

            // The place row appears only when place is non-null. Its title is filled only for
            // FAVOURITES, and other types pass an empty title, leaving the long address as the
            // visible line. A CHARGER place gets the charge icon, and every other type gets the
            // location icon.
            place?.let { data ->
                AtherListItem(
                    modifier.padding(AtherSpacing.medium).noRippleClickable {
                        // Tapping the row only notifies the caller, which decides what choosing a
                        // place means.
                        onPlaceClick()
                    },
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = if (place.type == PlaceType.CHARGER) R.drawable.ic_charge_outline_20 else R.drawable.ic_location_outline_20),
                            contentDescription = "Place leading Icon",
                            tint = AtherColorTokens.Icons.primaryOnLight
                        )
                    },
                    info = AtherListItemInfo(
                        title = if (savedPlaceType == SavedPlaceType.FAVOURITES) data.title else "",
                        titleStyle = AtherTypography.headline2Med.copy(
                            color = AtherColorTokens.Text.primaryOnLight, lineHeight = 16.8.sp
                        ),
                        description = data.addressLong,
                        descriptionStyle = AtherTypography.headline3Reg.copy(
                            color = AtherColorTokens.Text.secondary, lineHeight = 14.4.sp
                        ),
                        noOfLines = 1
                    ),
                    trailingContent = {}
                )
            }
        }

        // This separates the panel from the Save button.
        VerticalSpacer(height = AtherSpacing.xLarge)

        // isLoading is the inverse of enabled. For example, enabled = false with isSaveEnabled =
        // false gives a button that is both disabled and loading, which is the combination the
        // preview shows.
        AtherButtons.Button(
            modifier = modifier.fillMaxWidth(),
            text = stringResource(id = R.string.save),
            options = ButtonOptions(
                buttonType = ButtonType.FILLED,
                buttonSize = ButtonSize.LARGE,
                enabled = isSaveEnabled,
                isLoading = !enabled
            ),
            onClick = {
                if (isSaveEnabled) {
                    // onClick checks isSaveEnabled again, matching the Done action, so
                    // saveBtnClick runs only when saving is allowed.
                    saveBtnClick()
                }
            }
        )
    }
}

@Preview
@Composable
fun AddEditSavedPlacePreview() {
    // With the WORK type the name field is never composed, so this requester stays unattached in
    // the preview.
    val focusRequester = FocusRequester()
    // A null place with the WORK type renders only the fixed Work row and the disabled, loading
    // Save button.
    AddPlaceView(enabled = false,
        isSaveEnabled = false,
        savedPlaceTitle = "",
        savedPlaceType = SavedPlaceType.WORK,
        saveBtnClick = {},
        onTextChange = {},
        onPlaceClick = {},
        place = null,
        focusRequester = focusRequester,
        onTextClearClick = {})
}
