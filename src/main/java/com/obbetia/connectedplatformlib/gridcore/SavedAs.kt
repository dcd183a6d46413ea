/*
 * Two save markers, favorite and recent, declared with lowercase names.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class SavedAs {
    favorite,
    recent
}
