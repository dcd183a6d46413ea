/*
 * Declares one package-level, compile-time string constant that other code can share as a fixed
 * key.
 */
package com.obbetia.base

const val SIDE_EFFECTS_KEY = "side-effects_key"
