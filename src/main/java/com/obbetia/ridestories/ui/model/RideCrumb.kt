/*
 * One route point: a required location label and optional time text.
 */
package com.obbetia.ridestories.ui.model

data class RideCrumb(
    val location: String,
    val time: String?
)
