package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * A home-screen banner card, from the database's firebase_banners or the vehicle_service_banner
 * Remote Config value (keyed by service sub-status).
 */
@Serializable
data class BannerData(
    var type: String = "",
    var source: String = "",
    var title: TextConfigModel = TextConfigModel(),
    var description: TextConfigModel = TextConfigModel(),
    var backgroundColor: String? = null,
    var leadingIcon: String? = null,
    var trailingMenu: TrailingMenu = TrailingMenu(),
    var deeplink: String = "",
    var isClosable: Boolean = true,
    var multipleInteractionsEnabled: Int? = null,
    var dateAndMonth: Pair<String, String> = "" to "",
    /** Home banner list shows only entries switched on (HomeViewModel.observeFireBaseData). */
    var isEnabled: Boolean? = null,
) {
    /** Text and its colour (hex RGB), optionally its size in sp. */
    @Serializable
    data class TextConfigModel(
        val color: String? = null,
        val text: String = "",
        val fontSize: Int? = null,
    )

    @Serializable
    data class TrailingMenu(
        val icon: String? = null,
        val deeplink: String = "",
    )
}

typealias TitleInfo = BannerData.TextConfigModel
