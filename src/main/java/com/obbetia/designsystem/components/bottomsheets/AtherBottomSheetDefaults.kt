package com.obbetia.designsystem.components.bottomsheets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import com.obbetia.designsystem.theme.AtherColorTokens

/** Defaults shared by the Ather bottom sheets. */
object AtherBottomSheetDefaults {
    /** The grab handle on top of a sheet, in the design system's stroke colour. */
    @Composable
    fun DragHandle() {
        BottomSheetDefaults.DragHandle(color = AtherColorTokens.Stroke.primaryLight)
    }
}
