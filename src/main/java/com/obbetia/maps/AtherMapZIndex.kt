package com.obbetia.maps

/**
 * Higher values draw above lower ones; Level11 sits above all other levels.
 */
object AtherMapZIndex{
    // zIndex levels of markers on the map
    const val Level0 = 0.0f
    const val Level1 = 1.0f
    const val Level2 = 2.0f
    const val Level3 = 3.0f
    const val Level4 = 4.0f
    const val Level5 = 5.0f
    const val Level11 = 11.0f
}
