/*
 * Holds two event-name string constants for app open and backgrounding.
 */
package com.midetia.sharedmodule.utils

object Events {
    const val APPLICATION_BACKGROUNDED = "application_backgrounded"
    const val APPLICATION_OPENED = "application_opened"
}
