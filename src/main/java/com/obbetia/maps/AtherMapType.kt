package com.obbetia.maps

/**
 * The possible map types
 */
enum class AtherMapType(val mapType: String) {
    /**
     * mapType holds the string code for each provider.
     */
    MMI("mmi"),
    GOOGLE_MAP("gmap")
}
