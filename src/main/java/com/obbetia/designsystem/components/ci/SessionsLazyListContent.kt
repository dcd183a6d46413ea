/*
 * Fills a lazy list with charging sessions. A non-empty list yields one row per session, drawn
 * through SessionItemsContent. A null or empty list yields a single item holding a
 * no-charging-data header between two large spacers.
 */
package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherSpacing
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

internal class SessionsLazyListContent(
    private val sessionDisplayData : List<SessionDisplayData>?
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // A null list and an empty list both go to the empty state; with three sessions, three
            // rows are created with indices 0, 1 and 2.
            if ( null != sessionDisplayData && sessionDisplayData.isNotEmpty()) {

                // A single content object is built for the whole list and shared by every row, so
                // the rows differ only in the index passed.
                val rowContent = SessionItemsContent(sessionDisplayData)
                items(sessionDisplayData.size, itemContent = { index -> rowContent(this, index) })

            } else {
                // Empty state when there are no sessions to show
                item {
                    Spacer(modifier = Modifier.height(AtherSpacing.xxxHuge))

                    // The message comes from the common module's string resources, not this
                    // module's R.
                    AtherHeader(atherTitle = stringResource(id = com.obbetia.common.R.string.no_charging_data))

                    Spacer(Modifier.height(AtherSpacing.xxxHuge))

                }
            }
        }
    }

}
