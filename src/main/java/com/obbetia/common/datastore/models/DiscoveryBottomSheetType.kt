/*
 * Pairs each discovery bottom sheet kind with the string key held in sheetType.
 */
package com.obbetia.common.datastore.models

enum class DiscoveryBottomSheetType(val sheetType: String) {
    LIVE_LOCATION("manual_live_location"),
    PMS("pms"),
    ALEXA("alexa"),
    DEFAULT("")
}
