/*
 * Saved-item kinds, favorite or recent, both named in lower case.
 */
package com.midetia.cosmopolitan.gridcore

enum class SavedAs {
    favorite,
    recent
}
