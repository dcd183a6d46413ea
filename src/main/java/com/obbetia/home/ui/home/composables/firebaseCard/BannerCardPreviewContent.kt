package com.obbetia.home.ui.home.composables.firebaseCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.common.datastore.models.BannerData

@Composable
internal fun BannerCardPreviewContent() {
    // The message text colour is an empty string, and the title leaves its colour at the default.
    val fireBaseBannerCardModel = BannerData(
        title = BannerData.TextConfigModel(value = "Firebase banner title"),
        message = BannerData.TextConfigModel(
            textColor = "",
            value = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do."
        ),
    )
    // The index and the Koto indicator flag are fixed values here; the callbacks ignore both
    // arguments.
    BannerCard(
        bannerData = fireBaseBannerCardModel,
        onClick = { _, _ -> },
        currentIndex = 1,
        onDismiss = { _, _ -> },
        hasKotoIndicator = false,
        modifier = Modifier,
    )
}
