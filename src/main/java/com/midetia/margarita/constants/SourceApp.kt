/*
 * Lists the two possible source apps as a closed enum set.
 */
package com.midetia.margarita.constants

enum class SourceApp {
    GRID_APP,
    ATHER_APP
}
