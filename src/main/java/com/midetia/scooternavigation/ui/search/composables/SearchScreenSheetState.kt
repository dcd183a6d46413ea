package com.midetia.scooternavigation.ui.search.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.obbetia.designsystem.components.utils.KeyboardState
import com.midetia.scooternavigation.ui.search.SearchContract
import kotlinx.coroutines.CoroutineScope

/*
 * Small readers, writers and effect bodies for the search sheet's shared UI state (peek height,
 * keyboard request, last shown sheet type), used by SearchScreenBottomSheetContent.
 */

internal fun MutableState<Dp>.setSearchScreenPeekHeight(value: Dp) {
    this.value = value
}

internal fun searchScreenOpenKeyboard(openKeyboard: MutableState<Boolean>): Boolean = openKeyboard.value

internal fun setSearchScreenOpenKeyboard(openKeyboard: MutableState<Boolean>, value: Boolean) {
    openKeyboard.value = value
}

internal fun searchScreenKeyboardState(keyboardState: State<KeyboardState>): KeyboardState = keyboardState.value

internal fun searchScreenCurrentSheetType(
    currentSheetType: MutableState<SearchContract.BottomSheetType?>
): SearchContract.BottomSheetType? = currentSheetType.value

internal fun setSearchScreenCurrentSheetType(
    currentSheetType: MutableState<SearchContract.BottomSheetType?>,
    value: SearchContract.BottomSheetType?,
) {
    currentSheetType.value = value
}

/** Search sheet: the initial peek height */
internal fun searchSheetPeekEffect(peekHeight: MutableState<Dp>): suspend CoroutineScope.() -> Unit =
    { setInitialPeekHeight(peekHeight) }

/** Chargers list: keeps a visible peek when none is set */
internal fun chargersListPeekEffect(peekHeight: MutableState<Dp>): suspend CoroutineScope.() -> Unit =
    { raisePeekHeightIfZero(peekHeight) }

/** Recent places: the taller peek height */
internal fun recentPlacesPeekEffect(peekHeight: MutableState<Dp>): suspend CoroutineScope.() -> Unit =
    { setExpandedPeekHeight(peekHeight) }

@OptIn(ExperimentalMaterial3Api::class)
internal fun searchSheetExpandEffect(bottomSheetState: SheetState): suspend CoroutineScope.() -> Unit =
    { expandBottomSheet(bottomSheetState) }
