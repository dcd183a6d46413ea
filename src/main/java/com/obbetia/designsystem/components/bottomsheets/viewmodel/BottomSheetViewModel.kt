package com.obbetia.designsystem.components.bottomsheets.viewmodel

import androidx.lifecycle.ViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel responsible for retrieving content data for different bottom sheets.
 * It acts as a bridge between the UI and the data source (AtherConfigManager).
 */
@HiltViewModel
class BottomSheetViewModel @Inject constructor(
    private val atherConfigManager: AtherConfigManager
) : ViewModel() {

    /**
     * Fetches the data content for a specific bottom sheet identifier.
     *
     * @param identifier The unique identifier for the desired bottom sheet.
     * @return The [SheetDataContent] corresponding to the given identifier.
     */
    fun getSheetData(identifier: SheetIdentifier): SheetDataContent =
        atherConfigManager.extractIdentifierData(identifier.name)
}
