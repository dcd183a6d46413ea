package com.obbetia.home.ui.home.composables.firebaseCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.common.datastore.models.BannerData

@Composable
internal fun BannerCardPreviewContent() {
    // The description text colour is an empty string, and the title leaves its colour at the default.
    val fireBaseBannerCardModel = BannerData(
        title = BannerData.TextConfigModel(text = "Firebase banner title"),
        description = BannerData.TextConfigModel(
            color = "",
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do."
        ),
    )
    // The index and the vehicle service flag are fixed values here; the callbacks ignore both
    // arguments.
    BannerCard(
        fireBaseData = fireBaseBannerCardModel,
        onBannerCardCLicked = { _, _ -> },
        index = 1,
        onTrailingIconClicked = { _, _ -> },
        isVehicleServiceCard = false,
        modifier = Modifier,
    )
}
