/*
 * Shows a fixed prefix in front of text-field content without adding it to the stored value.
 * PrefixTransformation hands each filter call to prefixFilter, which builds the displayed text and
 * maps cursor offsets both ways.
 */
package com.obbetia.common.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixTransformation(private val prefix: String) : VisualTransformation {
        override fun filter(
            text: AnnotatedString
        ): TransformedText = prefixFilter(text, prefix)

    }

fun prefixFilter(
        number: AnnotatedString,
        prefix: String
    ): TransformedText {
        val transformedText = prefix + number.text

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // add the length of the prefix to the original offset
                return offset + prefix.length
            }

            // Offsets inside the prefix clamp to 0. With prefix "ab", displayed offset 1 maps to 0
            // and offset 4 maps to 2.
            override fun transformedToOriginal(offset: Int): Int {
                // subtract the length of the prefix from the transformed offset
                return (offset - prefix.length).coerceAtLeast(0)
            }
        }

        // Only the plain text is rebuilt, so any styling in the input is dropped.
        return TransformedText(AnnotatedString(transformedText), offsetMapping)
    }
