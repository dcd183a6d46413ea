/*
 * Defines the all-highlights screen's contract: one immutable State snapshot, plus the Event and
 * Effect types used with the base ViewState, ViewEvent and ViewSideEffect interfaces. Because
 * State is a data class, an updated screen comes from copy() rather than from mutation.
 */
package com.obbetia.ridestories.ui.allHighlights

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.connectedplatformlib.dataModels.responseModels.LifetimeHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyDistanceData
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsData
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.list.KeyValueItem
import com.obbetia.ridestories.ui.model.ExpectedRangeData

class AllHighlightsContract {

    sealed class Effect: ViewSideEffect{

    }

    sealed class Event : ViewEvent {
        /**
         * item is typed Any, so the compiler checks nothing here, and a handler must test its
         * runtime type. As a plain class, two events with equal items are not equal.
         */
        class ShowBottomSheet(val item : Any) : Event()
        data object HideBottomSheet : Event()
    }

    /**
     * Only isLoading and showNoAnyRecentRide are non-null; every other field can be null.
     */
    data class State(
        val isLoading: Boolean,
        val totalDistanceInKm: String?,
        val totalNoOfDays: Int?,
        val showNoAnyRecentRide: Boolean,
        val monthlyDistanceMap: List<Pair<String, MonthlyDistanceData>>?,
        val lifetimeHighlights: List<LifetimeHighlightsData>?,
        val monthlyHighlights: List<MonthlyHighlightsData>?,
        val otherHighlights: List<KeyValueItem>?,
        val bottomsSheetIdentifier: SheetIdentifier?,
        val sheetDataContent: SheetDataContent?,
        val scooterAge: String?,
        val savings: String?,
        val greenScore: String?,
        val odo: String?,
        val expectedRangeData: List<ExpectedRangeData>?,
        val basicScooterInfo: BasicScooterInfo?
    ) : ViewState
}
