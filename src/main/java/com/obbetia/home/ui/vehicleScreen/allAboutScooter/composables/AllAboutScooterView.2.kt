/*
 * Shows the "all about scooter" section as a column of tappable card rows for the vehicle screen.
 * It reads state from the VehicleScreenViewModel and starts BLE subscription once. Most rows hand
 * a VehicleScreenNavigationEvent to the model, so the model decides where the user goes. The
 * features row is different: it flips a local flag, and that flag shows a bottom sheet with the
 * feature summary. The additional-key row logs a tracking event, then opens a deep link that
 * carries the BLE public key.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter.composables

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbetia.base.BLEAppManager
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.detailVehicleScreen.VehicleScreenViewModel
import com.obbetia.designsystem.R as DesignSystemR

/**
 * Each instance from AllAboutScooterViewPreviewProvider is rendered inside MaterialThemePreview,
 * using the default isTabletScreen of null.
 */
@Preview(showBackground = true)
@Composable
private fun AllAboutScooterViewPreviewDefault(
    @PreviewParameter(AllAboutScooterViewPreviewProvider::class) previewModel: VehicleScreenViewModelImpl,
) {
    MaterialThemePreview {
        AllAboutScooterView(model = previewModel)
    }
}

/**
 * isTabletScreen is used only by the feature-summary bottom sheet and its content, not by the
 * rows; null is passed through unchanged.
 */
@Composable
fun AllAboutScooterView(model: VehicleScreenViewModel, isTabletScreen: Boolean? = null) {
    val state by model.state.collectAsStateWithLifecycle()
    // Held with remember, so it survives recomposition but not removal of this composable from the
    // tree; false means the sheet is hidden.
    val showFeatureSummaryListPopUp = remember { mutableStateOf(false) }
    // This runs in the composition body, so init is called on every recomposition until the state
    // reports hasInitialized. The vehicle name it passes may be null when no vehicle is selected.
    if (state.hasInitialized.not()) {
        model.init(state.selectedVehicle?.vehicleName)
    }

    // Keyed on Unit, the effect runs once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.subscribeToBles()
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        WarrantyInfoView(onClicked = {
            model.warrantyInfoOnClicked()
        }, memberSinceYear = state.memberSinceYear)
        Spacer(modifier = Modifier.height(16.dp))
        // Unlike the other rows, this one sends nothing to the model; it only sets the local flag
        // that shows the bottom sheet.
        AtherCardListRow(
            title = stringResource(id = R.string.features_title),
            trailingIcon = rightArrow,
            onClicked = {
                showFeatureSummaryListPopUp.value = true
            }
        )
        Spacer(modifier = Modifier.height(12.dp))
        AtherCardListRow(
            title = stringResource(id = R.string.stay_connect_title),
            trailingIcon = rightArrow,
            onClicked = {
                model.onNavigationEvent(VehicleScreenNavigationEvent.StayConnectInfoView())
            }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The click is tracked before navigating. The public key is added with
        // appendQueryParameter, which encodes it, so the result looks like
        // DEEPLINK_ADDITIONAL_KEY?<KEY_CODE>=<encoded key>.
        AtherCardListRow(
            title = stringResource(id = R.string.new_additional_key_title),
            subTitle = stringResource(id = R.string.new_additional_key_subtitle),
            trailingIcon = rightArrow,
            onClicked = {
                TrackerUtils.trackEvent(
                    TrackerBase.TrackerFeature.USER_ACCOUNT,
                    TrackerBase.TrackerEvent.CLICK_EVENT,
                    TrackerPageName.ADDITIONAL_KEY.pageName,
                    TrackerElementName.ADDITIONAL_KEY.elementName,
                    hashMapOf(AppConstants.PAGE_NAME to TrackerPageName.ADDITIONAL_KEY.pageName)
                )
                val publicKey = BLEAppManager.getPublicKey()
                val deepLink = Uri.parse(AppConstants.DEEPLINK_ADDITIONAL_KEY)
                    .buildUpon()
                    .appendQueryParameter(AppConstants.KEY_CODE, publicKey).build().toString()
                model.onNavigationEvent(VehicleScreenNavigationEvent.Deeplink(deepLink))
            }
        )
        Spacer(modifier = Modifier.height(12.dp))
        AtherCardListRow(
            title = stringResource(id = R.string.all_about_scooter_eazydrive_title),
            trailingIcon = rightArrow,
            showBeta = true,
            onClicked = {
                model.onNavigationEvent(VehicleScreenNavigationEvent.EazyDriveInfoView())
            }
        )

        // If there is no selected scooter or its platform is null, the manual request falls back
        // to Platform.Gen2.
        AtherCardListRow(

            title = stringResource(id = R.string.all_about_scooter_vehicle_manual_title),

            subTitle = stringResource(id = R.string.all_about_scooter_vehicle_manual_subtitle),

            leadingIcon = vehicleManualIcon,

            trailingIcon = manualRightArrow,

            onClicked = {

                model.onNavigationEvent(
                    VehicleScreenNavigationEvent.VehicleUserManual(
                        state.selectedScooter?.platform ?: Platform.Gen2
                    )
                )

            }

        )



    }
    // The sheet sits outside the Column, so it is not part of the row layout. Both the sheet's own
    // dismiss and the popup's close button clear the same flag.
    if(showFeatureSummaryListPopUp.value) {
        BottomSheet(
            isTabletScreen = isTabletScreen,
            isDynamicHeightInCaseOfPhone = true,
            backgroundColor = AtherTheme.colors.black80,
            onDismiss = {
                showFeatureSummaryListPopUp.value = false
            },
            content = {
                FeatureSummaryListPopUp(
                    isTabletScreen = isTabletScreen,
                    closeClicked = {
                        showFeatureSummaryListPopUp.value = false
                    }
                )
            }
        )
    }


}

private val warrantyIcon = @Composable {
    Icon(
        painter = painterResource(id = DesignSystemR.drawable.ic_warranty_20),
        contentDescription = stringResource(id = R.string.warranty_icon)
    )
}

/**
 * The RowScope receiver lets this lambda fill the trailingIcon slot of AtherCardListRow.
 */
private val rightArrow: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = DesignSystemR.drawable.ic_right_arrow_20),
        contentDescription = stringResource(id = R.string.right_arrow_icon)
    )
}

/**
 * Used as the leadingIcon of the vehicle manual row.
 */
private val vehicleManualIcon = @Composable {

    Icon(

        painter = painterResource(id = DesignSystemR.drawable.ic_vehicle_manual_20),

        contentDescription = stringResource(id = R.string.right_arrow_icon)

    )

}



/**
 * Uses the same drawable and content description as rightArrow and is passed only to the manual
 * row.
 */
private val manualRightArrow: @Composable RowScope.() -> Unit = {

    Icon(

        painter = painterResource(id = DesignSystemR.drawable.ic_right_arrow_20),

        contentDescription = stringResource(id = R.string.right_arrow_icon)

    )

}
