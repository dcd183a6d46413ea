/*
 * Lists the source app values that the code can pick between.
 */
package com.midetia.coffee.constants

enum class SourceApp {
    GRID_APP,
    ATHER_APP,
}
