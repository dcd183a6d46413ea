package com.obbetia.maps

/**
 * Each load reports through one of these two callbacks.
 */
interface OnAtherMapReadyCallback {
    fun onMapError(errorCode: Int, errorMessage: String)
    fun onMapReady(map: AtherMap)
}
