/*
 * Suffixes that logAnalyticEvent adds to event names, with DEFAULT adding nothing.
 * getFormattedEventName joins the name and the suffix and then cuts the result to 40 characters.
 */
package com.obbetia.firebase.analytics

import kotlin.math.min

enum class EventType(
    val type: String
) {
    DEFAULT(type = ""),
    CLICKED(type = "_clicked"),
    VIEWED(type = "_viewed"),
    CLOSE(type = "_close"),
    SWIPE(type = "_swiped"),
    SWIPE_UP(type = "_swipe_up"),
    SWIPE_DOWN(type = "_swipe_down"),
    SWIPE_RIGHT(type = "_swipe_right"),
    SWIPE_LEFT(type = "_swipe_left"),
    SUCCESS(type = "_success"),
    FAILURE(type = "_failure"),
    API_CALLED(type = "_called"),
    STARTED(type = "_started"),
    FAILED(type = "_failed"),
    ENDED(type = "_ended");

    /**
     * Event name with the type suffix, cut to at most 40 characters.
     */
    fun getFormattedEventName(eventName: String): String {
        val name = eventName + type
        // Cutting after the join can drop the suffix: a 36-character name plus "_clicked" is 44
        // characters and keeps only "_cli".
        return name.substring(0, min(40, name.length))
    }
}
