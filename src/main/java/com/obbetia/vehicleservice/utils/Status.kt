/*
 * The three states a Resource can carry, set by its factories.
 */
package com.obbetia.vehicleservice.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
