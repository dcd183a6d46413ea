/*
 * Review categories; charging is the only constant, declared lowercase.
 */
package com.obbetia.connectedplatformlib.gridcore

enum class ReviewCategory {
    charging
}
