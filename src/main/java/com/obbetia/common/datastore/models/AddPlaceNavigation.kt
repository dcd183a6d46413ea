/*
 * Three navigation targets, looked up by their names.
 */
package com.obbetia.common.datastore.models

enum class AddPlaceNavigation {
    SAVED_PLACE,
    PROFILE,
    NONE;

    companion object {
        fun find(value: String): AddPlaceNavigation {
            // Compares against each entry's name exactly; an unmatched string makes first throw
            // NoSuchElementException.
            return entries.first { it.toString() == value }
        }
    }
}
