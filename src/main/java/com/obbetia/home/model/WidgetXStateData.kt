/*
 * Bundles one widget state's content as two integer icons and five strings, including a log
 * action.
 */
package com.obbetia.home.model

data class WidgetXStateData(
    val stateIcon: Int,
    val title: String,
    val message: String,
    val actionInfo: String,
    val actionIcon: Int,
    val widgetXid: String,
    val widgetXActionToLog: String
)
