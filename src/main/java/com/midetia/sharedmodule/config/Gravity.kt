/*
 * Declares two gravity options, auto and center, as plain enum constants.
 */
package com.midetia.sharedmodule.config

enum class Gravity {
    auto,
    center,
}
