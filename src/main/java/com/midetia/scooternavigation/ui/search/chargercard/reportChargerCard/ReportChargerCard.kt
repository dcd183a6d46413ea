/*
 * Renders a form where the user ticks charger issues from a key-to-label map, may type a free-text
 * reason, and submits. The ticked issues are kept as Int keys, parsed from the map's String keys,
 * in a remembered snapshot list. Whether any ticked label contains "other" in any letter case
 * decides two things: whether the text field is shown, and whether Submit needs non-blank text.
 * Submit hides the soft keyboard and then hands the ticked keys and the reason text to the
 * caller's callback.
 */
package com.midetia.scooternavigation.ui.search.chargercard.reportChargerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.AdjustSoftInputMode
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.currentScreenHeight
import com.midetia.scooternavigation.R
import java.util.HashMap

/**
 * Every key in issuesList must parse with toInt, or building a row throws NumberFormatException.
 * Keys should also be canonical integers such as "4" rather than "04", because a ticked issue is
 * looked up again with toString.
 */
@Composable
fun ReportChargerCard(location: String, issuesList: HashMap<String, String>, onSubmitClicked: (List<Int>, otherReason: String) -> Unit, isLoading: Boolean) {
    // A snapshot list, so each add or remove recomposes the checkboxes, the "other" check and the
    // Submit state. It is held with remember, so it survives recomposition but not a configuration
    // change.
    val selectedIssuesList = remember {  mutableStateListOf<Int>() }
    // The typed text is not cleared when the "other" issue is unticked, so it is still passed to
    // onSubmitClicked with whatever keys remain ticked.
    val otherReason = remember { mutableStateOf("") }
    val scrollState  = rememberScrollState()
    // Holds the software keyboard controller, not an Android Context. It may be null, which is why
    // the submit handler calls hide through a safe call.
    val context = LocalSoftwareKeyboardController.current
    AdjustSoftInputMode()
    // True when any selected issue is an "other" type, which needs a free-text reason
    val isOtherSelected = selectedIssuesList.any {
         // For example, if key 4 is ticked and issuesList["4"] is "Other Issue 1", the lowercase
         // form "other issue 1" contains "other", so this is true. A ticked key with no map entry
         // gives null and counts as false.
         issuesList[it.toString()]?.lowercase()?.contains("other") == true
    }
    // The content column is pinned to the top and the button column to the bottom of this
    // fixed-height box, so the button stays visible while the list scrolls beneath it.
    Box(modifier = Modifier
        .height(currentScreenHeight - 90.dp)
        .background(AtherColorTokens.Surface.Default.primaryLight)
        .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge), contentAlignment = Alignment.Center){
        Column(modifier = Modifier.align(Alignment.TopCenter),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.what_is_the_issue_with_the_charger_at, location),
                modifier = Modifier
                    .padding(bottom = AtherSpacing.small),
                style = AtherTypography.headline1Med
            )
            VerticalSpacer(AtherSpacing.small)
            // Only this inner column scrolls. The heading above it stays in place.
            Column(modifier = Modifier.verticalScroll(scrollState), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                VerticalSpacer(AtherSpacing.small)
                // HashMap iteration order follows hashing, not insertion order, so rows may appear
                // in a different order from the map literal. Each pair has the key as first and
                // the display label as second.
                issuesList.toList().forEach { issue ->
                    AtherListItem(
                        modifier = Modifier
                            .background(AtherColorTokens.Background.neutral, AtherRadius.medium)
                            .padding(AtherSpacing.large),
                        info = AtherListItemInfo(issue.second, AtherTypography.body2Reg),
                        leadingContent = {
                            Checkbox(
                                checked = selectedIssuesList.contains(issue.first.toInt()),
                                onCheckedChange = null,
                                modifier = Modifier.clip(AtherRadius.small),
                                colors = CheckboxColors(
                                    checkedCheckmarkColor = AtherColorTokens.Stroke.primaryLight,
                                    uncheckedCheckmarkColor = AtherColorTokens.Stroke.primaryLight,
                                    checkedBoxColor = AtherColorTokens.Stroke.primaryDark,
                                    checkedBorderColor = AtherColorTokens.Stroke.primaryDark,
                                    uncheckedBoxColor = AtherColorTokens.Stroke.primaryLight,
                                    uncheckedBorderColor = AtherColorTokens.Stroke.primaryDark,
                                    disabledCheckedBoxColor = AtherColorTokens.Stroke.secondary,
                                    disabledUncheckedBoxColor = AtherColorTokens.Stroke.secondary,
                                    disabledIndeterminateBoxColor = AtherColorTokens.Stroke.error,
                                    disabledBorderColor = AtherColorTokens.Stroke.disabled,
                                    disabledUncheckedBorderColor = AtherColorTokens.Stroke.secondary,
                                    disabledIndeterminateBorderColor = AtherColorTokens.Stroke.error)
                            )
                        },
                        onClick =  {
                            if(selectedIssuesList.contains(issue.first.toInt())){
                                // The Checkbox has a null onCheckedChange, so the whole row's
                                // click is what toggles it. On a list of Int, remove takes a
                                // value, not an index, so this drops the key itself.
                                selectedIssuesList.remove(issue.first.toInt())
                            }else{
                                // Added only when the key is absent, so the list never holds
                                // duplicates.
                                selectedIssuesList.add(issue.first.toInt())
                            }
                        }
                    )
                    VerticalSpacer(AtherSpacing.xSmall)
                }
                // Multi-line text field with a custom height, shown only while an "other" issue is
                // ticked.
                if (isOtherSelected) {
                    AtherInputField(
                        value = otherReason.value,
                        label = stringResource(R.string.tell_us_what_went_wrong),
                        inputFieldOptions = InputFieldOptions(InputFieldSize.CUSTOM(150.dp), true, singleLine = false, keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
                        onValueChange = { otherReason.value = it },
                    )
                }
                // Extra bottom space lets the last rows and the text field scroll clear of the
                // Submit column drawn over them.
                VerticalSpacer(AtherSpacing.xxHuge + AtherSpacing.xLarge)
            }
        }
        // Declared after the content, so it draws on top. Its opaque background hides the rows
        // scrolling behind it.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .padding(top = AtherSpacing.small)
            .align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // Enabled only if at least one issue is ticked and, when "other" is ticked, the reason
            // is not blank. For example, ticked [1] enables it, ticked [4] with only spaces
            // disables it, and nothing ticked disables it.
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.submit),
                options = ButtonOptions(
                    buttonSize = ButtonSize.LARGE,
                    enabled = (isOtherSelected && otherReason.value.isBlank()).not() && selectedIssuesList.isNotEmpty(),
                    isLoading = isLoading
                ),
                onClick = {
                    context?.hide()
                    onSubmitClicked(selectedIssuesList, otherReason.value)
                }
            )
        }
    }
}

@Preview
@Composable
private fun ReportChargerCardPreview() {
    AppTheme {
        // The fourth label contains "Other", so ticking it in the preview shows the reason field.
        ReportChargerCard("Sample Charging Point", hashMapOf("1" to "Charger 1","2" to "Charger 2", "3" to "Charger 3", "4" to "Other Issue 1"), {_, _->}, isLoading = false)
    }
}
