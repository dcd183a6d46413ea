/*
 * Mutable, non-serializable holder pairing OdoSavingsHighlightsData with RidesData; both stay null
 * until assigned.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

data class HomeScreenApisResponse(
    var odoSavingsHighlightsData: OdoSavingsHighlightsData? = null,
    var ridesData: RidesData? = null,
)
