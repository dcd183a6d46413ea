/*
 * Draws a fixed-height card with a label on the left and a radio button on the right, as one
 * choice in a list. The card keeps no selection state: the caller passes isSelected and must
 * change it in response to onClick. Only the radio button itself triggers onClick. A preview
 * renders one unselected card.
 */
package com.midetia.sharedmodule.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun RadioButtonCard(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .shadow(3.dp, spotColor = Color.Black, ambientColor = Color.Black)
            .background(Color.White, MaterialTheme.shapes.small)
            .fillMaxWidth()
            .height(58.dp)
    ) {
        // With 15dp of vertical padding on each side, the 58dp card height leaves 28dp for the
        // row's content.
        Row(
            modifier = androidx.compose.ui.Modifier.padding(
                horizontal = 12.dp,
                vertical = 15.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 10 and 1 split the width left after the 10dp spacer, so the label gets ten
            // elevenths and the button one eleventh.
            Text(
                modifier = androidx.compose.ui.Modifier.weight(10f),
                text = text,
                style = MaterialTheme.typography.caption
            )

            Spacer(
                modifier = androidx.compose.ui.Modifier.width(10.dp)
            )

            RadioButton(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                selected = isSelected,
                onClick = onClick
            )
        }
    }
}

@Preview
@Composable
fun RadioButtonCardPreview() {
    PreviewBox {
        // The empty lambda never changes isSelected, so tapping in the preview leaves the button
        // unselected.
        RadioButtonCard(text = "6,880 -Rated", isSelected = false) {}
    }
}
