/*
 * Location categories; find matches the constant name and throws when none matches.
 */
package com.obbetia.navigation.models

enum class LocationType {
    NORMAL,
    CACHED,
    HOME,
    WORK,
    SERVICE;

    companion object {
        fun find(value: String) = entries.first { it.toString() == value }
    }

}
