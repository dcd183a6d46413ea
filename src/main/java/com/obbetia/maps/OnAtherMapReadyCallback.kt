/*
 * Callback that receives either a ready AtherMap or an error code with an optional message.
 */
package com.obbetia.maps

interface OnAtherMapReadyCallback {
    fun onMapError(code: Int, msg: String?)
    fun onMapReady(map: AtherMap)
}
