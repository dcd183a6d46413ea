package com.midetia.sharedmodule.utils

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.midetia.sharedmodule.compose.theme.neurialGrotesk

/**
 * Extension method to create text with trailing text that is superscript
 * Use to append superscript to the text
 * @param superScript the text to add as superscript to the given string
 * @param fontSize fontSize for the trailing superscript
 * @param baselineShift defines whether the superscript is above or below the base line
 * @return the text with superscript added
 */
fun String.addTrailingSuperScript(
    superScript : String,
    fontSize: TextUnit = 10.sp,
    baselineShift: BaselineShift = BaselineShift(0.3f)
) : AnnotatedString {
    // The receiver and superScript share one font; only the trailing part gets the smaller size
    // and shifted baseline.
    return buildAnnotatedString {
        withStyle(style = SpanStyle(fontFamily = neurialGrotesk)) {
            append(this@addTrailingSuperScript)
        }
        // With the default BaselineShift(0.3f) the superscript sits raised above the baseline at
        // 10.sp.
        withStyle(
            style = SpanStyle(
                fontSize = fontSize,
                fontFamily = neurialGrotesk,
                baselineShift = baselineShift
            ),
        ) {
            append(superScript)
        }
    }

}


/**
 * Extension method to create text with [targetText] as bold
 * @param targetText string to make as BOLD
 * @return the text with [targetText] as bold
 */
fun String.createBoldString(targetText : String) : AnnotatedString {
    return buildAnnotatedString {
        // If targetText is absent, indexOf returns -1 and the text is kept as it is, with nothing
        // bold; an empty targetText gives 0 and an empty boldText.
        val startPosition = this@createBoldString.indexOf(targetText)
        if (startPosition < 0) {
            append(this@createBoldString)
            return@buildAnnotatedString
        }
        val endPosition = startPosition + targetText.length
        val boldText = this@createBoldString.substring(startPosition,endPosition)

        // The first occurrence of targetText is made bold in its place; the text around it stays
        // as it is.
        append(this@createBoldString.substring(0, startPosition))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            // appendInlineContent uses the whole receiver string as the inline content id and boldText
            // as its alternate text.
            appendInlineContent(this@createBoldString ,boldText)
        }
        append(this@createBoldString.substring(endPosition))
    }
}
