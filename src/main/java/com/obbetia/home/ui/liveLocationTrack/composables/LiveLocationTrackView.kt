/*
 * Renders the body of the live location tracking screen in Compose. It shows an emergency contact
 * heading and field, followed by a card built from ManualLiveLocationCardInfo.
 * LiveLocationTrackView reads everything it shows from the contract State and reports taps on the
 * contact field through editEmergencyContact. ManualLocationView draws the card and calls
 * getSpannableText to bold the listed phrases in the incognito banner text. A private preview
 * builds a State positionally with the no-op callback.
 */
package com.obbetia.home.ui.liveLocationTrack.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obbetia.common.datastore.models.ManualLiveLocationCardInfo
import com.obbetia.common.utils.convertToComposeColor
import com.obbetia.designsystem.components.common.AtherInputField
import com.obbetia.designsystem.components.common.InputFieldOptions
import com.obbetia.designsystem.components.common.InputFieldSize
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.shimmer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract

import androidx.compose.ui.res.stringResource

@Composable
fun LiveLocationTrackView(
    state: LiveLocationTrackContract.State,
    modifier: Modifier,
    editEmergencyContact: (Boolean) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.padding(horizontal = AtherSpacing.medium)) {
            // The heading and contact field appear only when showAddEmergencyContact is false;
            // otherwise the column holds just the manual location card. The field's value joins
            // country code and number with no separator, so "+1" and "5550100" show as
            // "+15550100".
            if (!state.showAddEmergencyContact) {
                Text(
                    text = stringResource(id = R.string.emergency_contact),
                    style = AtherTypography.headline1Med.copy(
                        color = AtherColorTokens.Text.primaryOnLight,
                        lineHeight = 19.2.sp
                    ),
                    modifier = Modifier.shimmer(showShimmer = state.isLoading)
                )
                // The field is display-only: onValueChange ignores input and taps go through
                // noRippleClickable to open the edit flow.
                AtherInputField(
                    modifier = Modifier
                        .shimmer(showShimmer = state.isLoading)
                        .padding(top = AtherSpacing.small, bottom = AtherSpacing.large)
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryLight,
                            shape = AtherRadius.medium
                        )
                        .fillMaxWidth()
                        .semantics {
                            // The accessibility label is a fixed literal, not a string resource,
                            // so it stays the same in every locale.
                            this.contentDescription = "Emergency Contact Text"
                        }
                        .noRippleClickable {
                            // Always reports true; nothing in this view sends false through the
                            // callback.
                            editEmergencyContact.invoke(true)
                        },
                    value = state.emergencyCountryCode + state.emergencyPhoneNumber,
                    label = state.emergencyContactName,
                    options = InputFieldOptions(
                        InputFieldSize.LARGE,
                        readOnly = true,
                        textStyle = AtherTypography.caption1Reg.copy(color = AtherColorTokens.Text.primaryOnLight),
                    ),
                    onValueChange = {}
                )
            }
            // A bare Modifier is passed, so the card keeps only its own background and padding,
            // inset by this column's horizontal padding.
            ManualLocationView(modifier = Modifier, state.manualLiveLocationCardInfo)
        }
    }
}

@Composable
fun ManualLocationView(modifier: Modifier, info: ManualLiveLocationCardInfo) {
    // The card's background and padding come before then(modifier), so any caller modifier is
    // applied inside the padded, rounded surface rather than around it.
    Column(
        modifier = Modifier
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(
                vertical = AtherSpacing.large,
                horizontal = AtherSpacing.medium
            )
            .then(modifier)
    ) {
        Row(modifier = Modifier) {
            // The icon is square, with both sides equal to the large spacing token, and it comes
            // from the trailingIconUrl field.
            AsyncImageView(
                modifier = Modifier.size(AtherSpacing.large),
                imageData = info.trailingIconUrl,
            )
            // Keeps a small gap between the icon and the title in the row.
            HorizontalSpacer(width = AtherSpacing.small)
            Text(
                text = info.title,
                style = AtherTypography.headline1Med.copy(
                    color = AtherColorTokens.Text.primaryOnLight,
                    lineHeight = 19.2.sp
                )
            )
        }
        // The description uses the disabled text color and sits a medium gap below the icon row.
        Text(
            text = info.description,
            style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.disabled,
                lineHeight = 16.8.sp
            ),
            modifier = Modifier.padding(top = AtherSpacing.medium)
        )
        // Padding comes before height, so the image content is 300dp tall below the top gap. The
        // clip is outermost, so it bounds the whole padded area. FillWidth scales the image to the
        // full width.
        AsyncImageView(
            modifier = Modifier
                .clip(RoundedCornerShape(AtherSpacing.large))
                .padding(top = AtherSpacing.medium)
                .height(300.dp)
                .fillMaxWidth(), imageData = info.bannerImageUrl,
            contentScale = ContentScale.FillWidth
        )
        // Combines the banner title with the phrases to bold, so the Text below gets styled spans
        // instead of a plain string.
        val spannableText: AnnotatedString =
            getSpannableText(
                info.incognitoBannerData.title,
                info.incognitoBannerData.attributedTexts
            )
        // The first padding is an outer gap above the colored box, and the second is inner spacing
        // around the text. If convertToComposeColor yields null for bgColor, the elvis falls back
        // to disabledAccent.
        Text(
            text = spannableText,
            style = AtherTypography.body2Med.copy(
                color = AtherColorTokens.Text.primaryOnLight,
                lineHeight = 19.6.sp
            ),
            modifier = Modifier
                .padding(top = AtherSpacing.medium)
                .background(
                    color = info.incognitoBannerData.bgColor.convertToComposeColor()
                        ?: AtherColorTokens.Surface.Default.disabledAccent,
                    shape = AtherRadius.small
                )
                .padding(AtherSpacing.small)
                .fillMaxWidth()
        )
    }
}

/**
 * Appends the title once, then bolds the first occurrence of each listed phrase. For the title
 * "Turn on Incognito mode" and the list ["Incognito"], indexOf gives 8 and the end is 8 + 9 = 17,
 * so characters 8 through 16 become bold. An empty list yields the title unstyled.
 */
fun getSpannableText(title: String, attributedTextsList: List<String>): AnnotatedString {
    val spannableTextBuilder = AnnotatedString.Builder()
    spannableTextBuilder.append(title)
    for (attributedText in attributedTextsList) {
        // Find the start and end index of the attributedText within the title
        val startIdx = title.indexOf(attributedText)
        // A phrase that is not found returns -1 and is skipped, so absent phrases never make an
        // invalid span.
        if (startIdx != -1) {
            // The end index is exclusive, matching the range convention of addStyle.
            val endIdx = startIdx + attributedText.length
            spannableTextBuilder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                ), startIdx, endIdx
            )
        }
    }
    // Later occurrences of a repeated phrase stay regular weight, because indexOf only finds the
    // first one.
    return spannableTextBuilder.toAnnotatedString()
}

/**
 * The State arguments are positional, so their order must follow the State constructor. Every flag
 * is false and every string is empty, which makes the emergency contact field render with blank
 * values.
 */
@Composable
private fun LiveLocationTrackPreview() {
    LiveLocationTrackView(
        state = LiveLocationTrackContract.State(
            false,
            ManualLiveLocationCardInfo(),
            false,
            LiveLocationTrackContract.BottomSheetType.DEFAULT,
            false,
            "",
            "",
            "",
            false,
            "",
            "",
            "",
            false
        ),
        modifier = Modifier,
        {}
    )
}
