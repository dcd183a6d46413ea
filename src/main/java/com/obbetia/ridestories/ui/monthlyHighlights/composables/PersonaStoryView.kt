/*
 * Builds a full-size story card for a ride persona. A clipped, tinted box shows the persona image
 * as its background, or a bundled drawable when the details or the URL are null. Over it sits a
 * column with the month achievement line, the persona name and the description. The description
 * goes through BoldTextView, which turns <b>…</b> spans into bold runs of one annotated string.
 * Null details give empty texts rather than failing.
 */
package com.obbetia.ridestories.ui.monthlyHighlights.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obbetia.common.utils.getMonthForHighlights
import com.obbetia.connectedplatformlib.dataModels.responseModels.RidePersonaDetails
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.ridestories.R

@Composable
fun PersonaStoryView(details: RidePersonaDetails?, modifier: Modifier =Modifier) {
    // The image and the column share the box's top-start alignment, so the text draws on top of
    // the image, and the clip keeps both inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(AtherRadius.medium)
            .background(AtherColorTokens.Background.personaLight),
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        AsyncImage(
            model = details?.imageUrl?:R.drawable.ic_default_persona,
            contentDescription = "Ride story image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Only the start and top are padded, and the top offset is a fixed 100 dp whatever the
        // card's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AtherSpacing.xxLarge, top = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The month from getMonthForHighlights is converted to a string and fills the
            // achievement format argument.
            Text(
                text = stringResource(
                    R.string.achievement,
                    getMonthForHighlights().toString()
                ),
                style = AtherTypography.headline2Med,
                color = AtherColorTokens.Text.primaryOnLight
            )

            VerticalSpacer(AtherSpacing.xxSmall)

            // Title
            Text(
                text = details?.name ?: "",
                style = AtherTypography.title1Med,
                color = AtherColorTokens.Text.primaryOnLight
            )

            VerticalSpacer(AtherSpacing.xLarge)

            // Description with styled HTML bold tags
            BoldTextView(
                input = details?.description ?: "",
                modifier = Modifier.widthIn(max = 250.dp),
                color = AtherColorTokens.Text.primaryOnLight,
                textStyle = AtherTypography.headline3Reg
            )
        }
    }
}

/**
 * Parses simple <b>…</b> markup in one left-to-right pass, appending plain and bold segments to a
 * single builder before rendering one Text.
 */
@Composable
fun BoldTextView(input: String, modifier: Modifier, color: Color, textStyle: TextStyle) {
    val builder = AnnotatedString.Builder()
    var i = 0

    while (i < input.length) {
        // The opening search starts from i and the closing search from that opening tag, so each
        // pass looks for the next opening and closing tag after the text already consumed.
        val start = input.indexOf("<b>", i)
        val end = input.indexOf("</b>", start)

        // If there is no opening tag, or no closing tag after it, parsing ends and the rest is
        // appended as plain text, including any unmatched <b>. Empty input skips the loop
        // entirely.
        if (start == -1 || end == -1) {
            builder.append(input.substring(i))
            break
        }

        // Append non-bold text
        builder.append(input.substring(i, start))

        // Append bold text
        val startIdx = builder.pushStyle(
            SpanStyle(fontSize = textStyle.fontSize,fontWeight = FontWeight.Bold, fontStyle = textStyle.fontStyle, fontFamily=textStyle.fontFamily)
        )
        // The pushed span copies size, style and family from textStyle and changes only the
        // weight, so bold runs match the surrounding text.
        try {
            // Skipping three characters drops the <b> itself. A nested <b> inside a bold run stays
            // as literal text, because the closing search stops at the first </b>.
            builder.append(input.substring(start + 3, end))
        } finally {
            // Popping in finally closes the bold style even if the substring call throws.
            builder.pop(startIdx)
        }

        // For "a <b>b</b> c": start is 2 and end is 6, so "a " is plain and "b" (indices 5 to 6)
        // is bold. i then becomes 10, and the next pass finds no tag and appends " c".
        i = end + 4 // move past </b>
    }

    // The color and style apply to the whole string, and the bold spans override only the fields
    // they set.
    Text(
        text = builder.toAnnotatedString(),
        modifier = modifier,
        color = color,
        style = textStyle
    )
}

@Preview(name = "PersonaStoryCard", showBackground = true)
@Composable
private fun PersonaStoryPreview() {
    AppTheme {
    }
}
