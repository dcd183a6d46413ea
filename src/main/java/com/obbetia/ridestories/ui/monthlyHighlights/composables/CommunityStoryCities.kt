/*
 * Defines four fixed city constants, each constructed with a capitalised city-name string.
 */
package com.obbetia.ridestories.ui.monthlyHighlights.composables

enum class CommunityStoryCities(path: String){
    BOMBAY("Bombay"),
    DELHI("Delhi"),
    AHMEDABAD("Ahmedabad"),
    TRIVANDRUM("Trivandrum"),
}
