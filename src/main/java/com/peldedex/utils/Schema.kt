/*
 * Holds the name of the "geo" URI scheme for location links.
 */
package com.peldedex.utils

object Schema {
    const val GEO = "geo"
}
