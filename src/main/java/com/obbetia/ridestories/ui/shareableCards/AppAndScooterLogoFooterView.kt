/*
 * Draws a 10.dp-high footer row with the app logo at one edge and, when one can be resolved, the
 * scooter's logo at the other. The logo string is looked up from the config manager for the given
 * scooter info and kept in remembered state keyed on that info. The row reads that state and adds
 * the second image only when the string is non-empty.
 */
package com.obbetia.ridestories.ui.shareableCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.di.rememberAtherConfigManger
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.utils.AtherImage

/**
 * Footer view displaying Ather branding
 */
@Composable
fun AppAndScooterLogoFooterView(
    modifier: Modifier = Modifier,
    info: BasicScooterInfo? = null,
) {
    // Supplies getScooterImage, which is queried below with the SCOOTER_LOGO image type.
    val configManager = rememberAtherConfigManger()
    val scooterLogo =
        remember(info) {
            // Computed once per info value and recomputed when info changes; a null info
            // yields an empty string, which hides the scooter logo.
            mutableStateOf(
                info?.let { configManager.getScooterImage(it, AtherConfigManager.ImageType.SCOOTER_LOGO)
                } ?: "",
            )
        }

    // Both images use fillMaxHeight, so the fixed 10.dp height sets their size, and SpaceBetween
    // pushes the two images to opposite edges.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
            AtherImage(
                modifier = Modifier.fillMaxHeight(),
                resId = R.drawable.ic_ather_app_logo,
            )

        // An empty result from getScooterImage for a non-null info also hides the logo, leaving
        // the app logo alone in the row.
        if (scooterLogo.value.isNotEmpty()) {
            AsyncImageView(
                modifier = Modifier.fillMaxHeight(),
                imageData = scooterLogo.value,
            )
        }
    }
}
