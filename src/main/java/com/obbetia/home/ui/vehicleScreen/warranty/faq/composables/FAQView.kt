/*
 * Shows warranty FAQ sections as a scrolling list of expandable cards, one per map key, with each
 * card's body listing that key's question-and-answer items through QnACardHandler. The same
 * onEvent callback goes to both the card and its handler, so every user event reaches the caller
 * through one path.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQContract
import com.obbetia.home.ui.vehicleScreen.warranty.models.QA

/**
 * An empty faqData map renders only the styled empty column.
 */
@Composable
internal fun FAQView(
    modifier: Modifier = Modifier,
    faqData: Map<String, List<QA>>,
    onEvent: (FAQContract.Event) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = AtherColorTokens.Background.neutral,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cards appear in the map's iteration order, and the entries are copied into a list
        // because this items overload takes a List.
        items(faqData.entries.toList()) { entry ->
            val title = entry.key

            ExpandableCard(
                title = entry.key,
                // Section icon is chosen by matching the title against the localized section names
                icon = when (title) {
                    // Titles are compared against the current locale's strings on each
                    // recomposition, and a title that matches none falls through to the charger
                    // icon.
                    stringResource(R.string.vehicle_warranty) -> R.drawable.ic_scooter_warranty
                    stringResource(R.string.battery_warranty) -> R.drawable.ic_battery_warranty
                    stringResource(R.string.charger_warranty) -> R.drawable.ic_charger_warranty
                    else -> R.drawable.ic_charger_warranty
                },
                onEvent = onEvent,
                content = {
                    QnACardHandler(
                        list = entry.value,
                        onEvent = onEvent
                    )
                }
            )

            // A spacer follows every card, including the last one.
            VerticalSpacer(AtherSpacing.medium)
        }
    }
}
