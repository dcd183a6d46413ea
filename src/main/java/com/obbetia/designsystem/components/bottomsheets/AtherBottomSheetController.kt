/*
 * Shows a modal bottom sheet for a SheetIdentifier. It takes its data from the caller, or else
 * from the Hilt-injected BottomSheetViewModel, and skips the sheet when that data is null or has
 * an empty list. One remembered visibility flag drives the flow: a dismiss request or a finished
 * hide after a click sets it to false. A LaunchedEffect keyed on that flag then logs analytics and
 * calls onDismiss. Each click is reported to onItemInteraction before the hide animation starts.
 */
package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.designsystem.components.bottomsheets.viewmodel.BottomSheetViewModel
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import kotlinx.coroutines.launch

@Composable
fun AtherBottomSheetController(
    identifier: SheetIdentifier,
    content: SheetDataContent? = null,
    countryCode: String? = null,
    onItemInteraction: (InteractionType) -> Unit = {},
    innerComposable: @Composable (() -> Unit) = {},
    onDismiss: () -> Unit = {}
) {

    // Starts true, so the sheet opens on first composition; nothing here sets it back to true, so
    // a closed sheet stays closed.
    var isBottomSheetVisible by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val viewModel = hiltViewModel<BottomSheetViewModel>()
    // Caller-supplied content wins; the view model is asked only when content is null.
    val data = content ?: viewModel.getSheetData(identifier)
    // Outside "+91", support entries and the footer's second field are dropped for these sheets
    val sheetDataWithoutButton = if(!countryCode.equals("+91",  true)) {
        when (identifier) {
            SheetIdentifier.OUT_OF_SYNC, SheetIdentifier.NOT_CHARGING -> {
                data?.copy(
                    footerContent = data.footerContent?.copy(buttonLists = null),
                    dataList = (data.dataList.filter {
                    // Comparison ignores case, so "raise an issue" is dropped as well.
                    !it.title.equals("Raise an issue",true)
                            &&
                    !it.title.equals("Need support?",true)
                })
                )
            }

            else -> data
        }
    }else data
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs once at first composition with true, logging a view, and again when the flag turns
    // false, which calls onDismiss and logs a close.
    LaunchedEffect(isBottomSheetVisible) {
        if(!isBottomSheetVisible)
            onDismiss()
        // For PMS identifiers only the view uses btm_sheet; their close still falls to the else
        // branch as bsheet_ with CLOSE.
        if(identifier.isPmsIdentifier && isBottomSheetVisible) {
            logAnalyticEvent("btm_sheet", EventType.VIEWED, hashMapOf(Pair("type", identifier.getSheetType()), Pair("source", "home")))
        } else {
            logAnalyticEvent("bsheet_$identifier", if(isBottomSheetVisible) EventType.VIEWED else EventType.CLOSE)
        }
    }

    if (isBottomSheetVisible) {
        // Checked against the filtered data, so a list emptied by the title filter also counts as
        // invalid.
        val isDataValid = sheetDataWithoutButton != null && sheetDataWithoutButton.dataList.isNotEmpty()

        if (isDataValid) {
            AtherModalBottomSheet(
                onDismissRequest = {
                    isBottomSheetVisible = false
                },
                state = modalBottomSheetState
            ) {
                val onButtonClick: (ButtonType) -> Unit = { buttonType ->
                    if(identifier.isPmsIdentifier)
                        logAnalyticEvent("btm_sheet_cta_clicked", customParam = hashMapOf(Pair("cta_type",sheetDataWithoutButton?.footerContent?.buttonLists?.getOrNull(0)?.title), Pair("type", identifier.getSheetType()), Pair("source", "home")))
                    onItemInteraction(InteractionType.ButtonClick(buttonType))
                    scope.launch {
                        modalBottomSheetState.hide()
                    }.invokeOnCompletion {
                        // invokeOnCompletion runs even if hide is cancelled, so the flag is
                        // cleared only when the sheet actually ended hidden.
                        if (!modalBottomSheetState.isVisible) {
                            isBottomSheetVisible = false
                        }
                    }
                }

                val onItemClick: (String) -> Unit = { itemId ->
                    onItemInteraction(InteractionType.SheetItemClick(itemId))
                    scope.launch {
                        modalBottomSheetState.hide()
                    }.invokeOnCompletion {
                        if (!modalBottomSheetState.isVisible) {
                            isBottomSheetVisible = false
                        }
                    }
                }



                BottomSheetView(
                    sheetHeader = innerComposable,
                    model = sheetDataWithoutButton,
                    identifier = identifier,
                    onButtonClick = onButtonClick,
                    onSheetItemClick = onItemClick
                )
            }
        } else {
            // Called during composition while the flag stays true, so it runs again on each
            // recomposition with invalid data.
            onDismiss()
        }
    }
}
