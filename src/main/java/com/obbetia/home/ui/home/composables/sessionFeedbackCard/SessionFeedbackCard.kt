/*
 * Renders a card that collects a 1–5 star rating for a charging session, then tags and an optional
 * comment, and hands a SessionFeedbackRequest to the caller on submit. SessionFeedbackCard owns
 * all form state. StarRatingBar reports a tapped star back to it, and the rating picks which tag
 * map from FeedbackTagsResponse is shown. Picking a tag whose label is "other" reveals a comment
 * field, and changing the rating clears both tags and comment. The submit column is drawn over the
 * bottom of the scrolling form, and its enabled state is recomputed on every composition from
 * rating, tags and comment.
 */
package com.obbetia.home.ui.home.composables.sessionFeedbackCard

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.ThemePreview
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.AdjustSoftInputMode
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import java.util.Locale

/**
 * The card keeps its own rating, tags and comment in remembered state; the caller supplies the tag
 * labels, gets each rating change through onRatingChanged and the finished request through
 * onSubmitClicked, and controls only the button's loading indicator through isLoading.
 */
@Composable
fun SessionFeedbackCard(
    sessionUuid: String,
    location: String,
    feedbackTags: FeedbackTagsResponse,
    onSubmitClicked: (SessionFeedbackRequest) -> Unit,
    onRatingChanged: (Float) -> Unit,
    isLoading:Boolean
) {
    // 0f means no star has been picked yet; it hides the tag section and keeps the submit button
    // disabled.
    var rating by remember { mutableFloatStateOf(0f) }
    // Holds a single entry under the key "tags"; keeping it in a state map lets readers of that
    // entry recompose when it is replaced.
    val tagsMap = remember { mutableStateMapOf<String, LinkedHashMap<String, String>?>() }
    // Holds tag keys, not labels; labels are looked up in tagsMap["tags"] whenever the "other"
    // check runs.
    val selectedTags = remember { mutableStateListOf<String>() }
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val keyboardController = LocalSoftwareKeyboardController.current
    AdjustSoftInputMode()
    val scrollState = rememberScrollState()
    // Reassigned on every composition from the current rating, which is compared to exact whole
    // values, so anything other than 1f to 5f, including the starting 0f, yields an empty map;
    // tapping the third star sets rating to 3f and loads threeStars.
    tagsMap["tags"] = when (rating) {
        1f -> feedbackTags.oneStar
        2f -> feedbackTags.twoStars
        3f -> feedbackTags.threeStars
        4f -> feedbackTags.fourStars
        5f -> feedbackTags.fiveStars
        else -> linkedMapOf()
    }
    var comment by remember { mutableStateOf("") }

    // Runs on first composition and again whenever rating takes a new value, so keys picked under
    // the old star level, which may not exist in the new tag map, never reach the request. Tapping
    // the already selected star sets the same value, so the effect does not rerun and selections
    // stay.
    LaunchedEffect(rating) {
        selectedTags.clear()
        comment = ""
    }

    // The height is capped at the screen height minus 100dp; the two children overlap, with the
    // scrolling form aligned to the top and the submit column aligned to the bottom above it.
    Box(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
            )
            .fillMaxWidth()
            .heightIn(max = screenHeight - 100.dp)
            .padding(AtherSpacing.medium),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.rate_your_charging_experience_at),
                color = AtherColorTokens.Text.primaryOnLight,
                style = AtherTypography.headline1Med
            )
            VerticalSpacer(height = AtherSpacing.xLarge)
            HorizontalDivider(
                color = AtherColorTokens.Stroke.primaryLight
            )

            // Only this inner column scrolls, so the title and divider above it stay fixed while
            // location, stars, tags and comment move.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer(height = AtherSpacing.xLarge)
                Text(
                    text = location,
                    modifier = Modifier.fillMaxWidth(),
                    color = AtherColorTokens.Text.primaryOnLight,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AtherTypography.title3Med
                )
                VerticalSpacer(height = AtherSpacing.xxLarge)
                // The card stores the new rating first, then reports the same value to the caller.
                StarRatingBar(rating = rating, onRatingChanged = { rating = it
                    onRatingChanged(it)
                } )
                VerticalSpacer(height = AtherSpacing.medium)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(R.string.very_bad), color = AtherColorTokens.Text.secondary,
                        style = AtherTypography.body2Reg
                    )
                    Text(
                        stringResource(R.string.very_good),
                        color = AtherColorTokens.Text.secondary,
                        style = AtherTypography.body2Reg
                    )
                }
                // Tags appear only after a star is picked; at 0f tagsMap["tags"] is empty anyway.
                if (rating != 0f) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = AtherSpacing.xxLarge), color =
                            AtherColorTokens.Stroke.primaryLight
                    )
                    VerticalSpacer(height = AtherSpacing.xxLarge)
                    Text(
                        stringResource(R.string.what_can_we_do_better),
                        color = AtherColorTokens.Text.secondary,
                        style = AtherTypography.headline1Reg
                    )
                    VerticalSpacer(height = AtherSpacing.medium)
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            AtherSpacing.small
                        ),
                        verticalArrangement = Arrangement.spacedBy(
                            AtherSpacing.xSmall
                        )
                    ) {
                        // The whole state map and the mutable selection list are passed in;
                        // because this card uses selected entries as keys into tagsMap["tags"],
                        // anything put into selectedTags must be a key of that map.
                        SessionTags(tags = tagsMap, selectedTags = selectedTags)
                    }
                }
                // Each selected key's label is lowercased with Locale.ROOT, so "Other" and "OTHER"
                // both match whatever the device locale; a key absent from the current map gives
                // null and never matches.
                if (selectedTags.any { tagsMap["tags"]?.get(it)?.lowercase(Locale.ROOT) == "other" }) {
                    VerticalSpacer(height = AtherSpacing.xxLarge)
                    AtherInputField(
                        modifier = Modifier
                            .background(
                                AtherColorTokens.Background.neutral,
                                shape = AtherRadius.medium
                            ),
                        value = comment,
                        label = stringResource(R.string.tell_us_what_went_wrong),
                        options = InputFieldOptions(
                            inputFieldSize = InputFieldSize.CUSTOM(
                                height = 150.dp
                            ),
                            keyboardType = KeyboardType.Text
                        ),
                        onValueChange = {
                            comment = it
                        }
                    )
                    VerticalSpacer(height = AtherSpacing.xSmall)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = com.obbetia.common.R.drawable.ic_info_feedback),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        HorizontalSpacer(width = AtherSpacing.xxSmall)
                        // The 10-character minimum shown here is enforced by isButtonEnabled
                        // below, where spaces count toward the length.
                        Text(
                            stringResource(R.string.minimum_10_characters),
                            color = AtherColorTokens.Text.secondary,
                            style = AtherTypography.headline3Reg
                        )

                    }
                }
                // Leaves blank space at the end of the scrolling content so its last element can
                // be scrolled above the submit column that overlaps the bottom of the box.
                VerticalSpacer(height = AtherSpacing.xHuge * 2)
            }
        }
        // The opaque background keeps scrolled content from showing through behind the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AtherColorTokens.Surface.Default.primaryLight)
                .padding(top = AtherSpacing.small)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start
        ) {
            val isRatingEnabled = stringResource(R.string.submit)

            // Uses the same "other" test that shows the comment field, so the field's visibility
            // and the comment rule agree.
            val shouldShowComment = selectedTags.any {
                tagsMap["tags"]?.get(it)?.lowercase(Locale.ROOT) == "other"
            }
            // Ratings up to 3 need a tag; an "other" tag needs a comment of at least 10 characters
            val isButtonEnabled = rating != 0f && ((rating > 3) || selectedTags.isNotEmpty()) &&
                    (!shouldShowComment || (comment.isNotBlank() && comment.length >= 10))
            // Worked cases: rating 2 with no tags is disabled; rating 4 with no tags is enabled;
            // rating 3 with an "other" tag and comment "too slow" (8 characters) stays disabled
            // until two more characters are typed; ten spaces fail isNotBlank. rating.toInt() is
            // exact because stars report whole values, and toList copies the selection at click
            // time.
            AtherButtons.Button(
                modifier = Modifier.fillMaxWidth(),
                text = isRatingEnabled,
                options = ButtonOptions(
                    enabled = isButtonEnabled,
                    isLoading = isLoading
                ),
                onClick = {
                    keyboardController?.hide()

                    onSubmitClicked(
                        SessionFeedbackRequest(
                            sessionUUID = sessionUuid,
                            reviewCategory = "charging",
                            reviewRatings = rating.toInt(),
                            comment = comment,
                            source = "ATHER_APP",
                            tags = selectedTags.toList(),
                            isDismissed = false
                        )
                    )
                }
            )
        }
    }
}

/**
 * Draws starCount tappable stars and reports the 1-based index of the tapped star as a Float; it
 * keeps no state, so the fill shown comes only from the rating passed in.
 */
@Composable
fun StarRatingBar(
    starCount: Int = 5,
    onRatingChanged: (Float) -> Unit,
    rating: Float
) {
    // selectableGroup marks the stars as one group of selectable items for accessibility services.
    Row(
        modifier = Modifier
            .selectableGroup()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (1..starCount).forEach { i ->
            val isSelected = i <= rating
            // Colour depends on the whole rating, not on each star: with rating 2, stars one and
            // two are red and the rest grey; with rating 4, stars one to four are yellow and star
            // five grey.
            val starIcon = when {
                isSelected && rating <= 2 -> painterResource(id = com.obbetia.common.R.drawable.ic_star_red)
                isSelected && rating > 2 -> painterResource(id = com.obbetia.common.R.drawable.ic_star_yellow)
                else -> painterResource(id = com.obbetia.common.R.drawable.ic_star_grey)
            }
            // indication = null removes the press ripple; each star's interaction source is
            // remembered by its position in the loop.
            Icon(
                painter = starIcon,
                contentDescription = null,
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onRatingChanged(i.toFloat()) }),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Previews the card in the app theme at rating 0f, so the tag section and comment field are not
 * drawn.
 */
@ThemePreview
@Composable
fun SessionFeedBackCardPreview() {
    AppTheme {
        SessionFeedbackCardPreviewContent()
    }
}

@Composable
private fun SessionFeedbackCardPreviewContent() {
    // Empty strings and a default FeedbackTagsResponse suffice because the tag map is only read
    // for ratings 1 to 5.
    SessionFeedbackCard(
        sessionUuid = "",
        location = "",
        feedbackTags = FeedbackTagsResponse(),
        onSubmitClicked = {},
        onRatingChanged = {},
        isLoading = false
    )
}
