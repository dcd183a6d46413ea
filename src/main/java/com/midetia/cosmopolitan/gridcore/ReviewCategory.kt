/*
 * Review categories; charging is the only value and is named in lower case.
 */
package com.midetia.cosmopolitan.gridcore

enum class ReviewCategory {
    charging
}
