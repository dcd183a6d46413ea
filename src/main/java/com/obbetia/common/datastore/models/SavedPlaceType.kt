/*
 * Categorises a saved place, with NONE for no category.
 */
package com.obbetia.common.datastore.models

enum class SavedPlaceType {
    HOME,
    WORK,
    FAVOURITES,
    NONE;

    companion object {
        /**
         * Looks up by exact constant name; a non-matching string throws.
         */
        fun find(value: String): SavedPlaceType {
            return entries.first { it.toString() == value }
        }
    }
}
