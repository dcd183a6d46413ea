package com.obbetia.ci.ui.knowMoreView.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.ci.ui.knowMoreView.ANCSearch
import com.obbetia.ci.ui.knowMoreView.CIKnowMoreContract
import com.obbetia.designsystem.components.utils.getLearnMoreListData

/**
 * Renders the view with an empty city list, no search query, the sheet closed and the initial search
 * state.
 */
internal val initialKnowMoreView: @Composable () -> Unit = {
    CIKnowMoreView(
        Modifier,
        CIKnowMoreContract.State(
            null,
            null,
            neighbourhoodKnowLearnMoreList = getLearnMoreListData(),
            semiPrivateCityNameList = emptyList(),
            showBottomSheet = false,
            locationHaveLev = ANCSearch.INITIAL,
            searchText = "",
            searchList = emptyList(),
        ),
        {},
    )
}
