/*
 * Lets several listeners share the single camera-idle callback the map accepts. Each idle event is
 * passed on in the order the listeners were added. A listener added twice runs twice, and one
 * remove call drops only one of its entries.
 */
package com.obbetia.maps

import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener

class CameraIdleListenerManager : OnCameraIdleListener {
    private val listeners = mutableListOf<OnCameraIdleListener>()

    fun addListener(listener: OnCameraIdleListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnCameraIdleListener) {
        listeners.remove(listener)
    }

    fun removeAllListeners(){
        listeners.clear()
    }

    override fun onCameraIdle() {
        listeners.forEach {
            it.onCameraIdle()
        }
    }
}
