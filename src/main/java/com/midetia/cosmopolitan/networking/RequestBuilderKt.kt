/*
 * Declares two private string constants: a fetch-failure message and the letter R as a string.
 */
package com.midetia.cosmopolitan.networking

private const val UNABLE_TO_FETCH_RESPONSE = "Unable to fetch Response"
private val R_VALUE = 'R'.toString()
